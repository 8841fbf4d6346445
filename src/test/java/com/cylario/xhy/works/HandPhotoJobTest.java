/*
 * Tests the hand photo screens reached from hz001's work tab. The first test checks the list's
 * like toggle and a comment posted from the detail screen. The second shares a new photo with its
 * river and position, and the third checks that picked photos survive a cancelled second pick. The
 * server records found by id or description are the objects the server holds, so results are read
 * straight from them and reset or removed afterwards. openList is the shared route to
 * HandPhotoListActivity, and riverPick finds the picker dialog by searching each shown dialog's
 * views for a NumberPicker.
 */
package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.R;
import com.cylario.xhy.works.activity.HandPhotoActivity;
import com.cylario.xhy.works.activity.HandPhotoListActivity;
import com.cylario.xhy.works.activity.HandPhotoPlActivity;
import com.cylario.xhy.works.vo.HandPhotoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Hand photos: the list with like and unlike, the detail with comments, and sharing a new one. */
public class HandPhotoJobTest extends PatrolTestCase {

    @Test
    public void handPhotoIsLikedUnlikedAndCommented() {
        JSONObject newest = server.find("handPhotos", "id", "x001");
        JSONArray comments = newest.getJSONArray("comments");
        try {
            Activity list = openList();
            ListView listView = list.findViewById(R.id.listview);
            // The ListView wraps its adapter to hold header or footer views; rows and counts are
            // read from the wrapped one.
            ListAdapter rows = ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
            // 10 rows means the first page has loaded, so this also waits for the server's reply.
            waitFor("the first page", () -> rows.getCount() == 10);
            HandPhotoBean.RowsBean row = (HandPhotoBean.RowsBean) rows.getItem(0);
            assertEquals("清水河畔的晨雾", row.decription);

            // getView with no recycled view builds a fresh row bound to the current item; clicking
            // lin_zan once likes, and the same click again unlikes.
            rows.getView(0, null, listView).findViewById(R.id.lin_zan).performClick();
            waitFor("liked", () -> "1".equals(row.zanflag));
            // The like is stored as the user id "u1" in zans, and the second click empties the
            // array again.
            assertTrue(newest.getJSONArray("zans").contains("u1"));
            rows.getView(0, null, listView).findViewById(R.id.lin_zan).performClick();
            waitFor("unliked", () -> "0".equals(row.zanflag));
            assertEquals(0, newest.getJSONArray("zans").size());

            rows.getView(0, null, listView).findViewById(R.id.lin_pl).performClick();
            HandPhotoPlActivity detail = forResult(list, HandPhotoPlActivity.class);
            ((TextView) detail.findViewById(R.id.et_pl)).setText("拍得真好");
            click(detail, R.id.send);
            // comments is the array inside the server record, so its size shows that the post
            // arrived.
            waitFor("the comment on the server", () -> comments.size() == 1);
            assertEquals("王清河", comments.getJSONObject(0).getString("xingming"));
            ListView shown = detail.findViewById(R.id.listview);
            waitFor("the comment shown", () -> shown.getAdapter().getCount() > 0);
        } finally {
            // Resets likes and comments on the shared record even when an assertion failed, so
            // other tests start from an empty record.
            newest.put("zans", new JSONArray());
            comments.clear();
        }
    }

    @Test
    public void newHandPhotoIsSharedWithItsRiverAndPlace() throws Exception {
        Activity list = openList();
        clickText(list.getWindow().getDecorView(), "发布");
        HandPhotoActivity share = open(HandPhotoActivity.class, nextStarted("the share screen"));
        fix(118.4205, 36.6901); // the screen asks the platform where it is
        // The click is retried on each poll only while no picker dialog shows, so at most one
        // picker is opened.
        waitFor("the river pick", () -> { // a toast until the user's rivers are loaded
            if (riverPick() == null) {
                click(share, R.id.hlmc);
            }
            return riverPick() != null;
        });
        // the first river, all its reaches (the home tab's notice of open tasks may show above it)
        clickText(riverPick().getWindow().getDecorView(), "确定");
        photo("w10.png");
        pickPhotos(share, R.id.addView);
        ((TextView) share.findViewById(R.id.et_des)).setText("河边新栽的柳树");
        click(share, R.id.wtsb);
        waitFor("the shared photo", () -> server.find("handPhotos", "decription", "河边新栽的柳树") != null);
        JSONObject shared = removedAfter("handPhotos", server.find("handPhotos", "decription", "河边新栽的柳树"));
        // River name and position must match the position given after the share screen opened, and
        // there must be one photo.
        assertEquals("清水河", shared.getString("rvnm"));
        assertEquals("118.4205", shared.getString("lgtd"));
        assertEquals("36.6901", shared.getString("lttd"));
        assertEquals(1, shared.getJSONArray("photoArrays").size());
    }

    @Test
    public void aCancelledSecondPickKeepsThePhotosPickedBefore() throws Exception {
        Activity list = openList();
        clickText(list.getWindow().getDecorView(), "发布");
        HandPhotoActivity share = open(HandPhotoActivity.class, nextStarted("the share screen"));
        photo("w10-kept.png");
        pickPhotos(share, R.id.addView);
        ViewGroup photos = share.findViewById(R.id.img_continter);
        assertEquals(1, photos.getChildCount());
        click(share, R.id.addView);
        // Answers the second pick with RESULT_CANCELED and no data, then idles the looper so the
        // screen handles the result before the count is read.
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Still one child: the cancelled pick must not clear the photos already added.
        assertEquals(1, photos.getChildCount());
    }

    /** The open dialog with the picker's wheels. */
    private static Dialog riverPick() {
        // Returns the first showing dialog whose view tree holds a NumberPicker, or null if there
        // is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && hasWheel(dialog.getWindow().getDecorView())) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Depth-first: true if view is a NumberPicker or any descendant is; for a view that is not a
     * ViewGroup the loop condition fails at once, so it returns false.
     */
    private static boolean hasWheel(View view) {
        if (view instanceof NumberPicker) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasWheel(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private Activity openList() {
        // Item 0 of the task_layout_bczc grid on hz001's work tab starts the hand photo list.
        Activity main = workTab("hz001");
        clickItem(main, R.id.task_layout_bczc, 0);
        return open(HandPhotoListActivity.class, nextStarted("the hand photos"));
    }
}
