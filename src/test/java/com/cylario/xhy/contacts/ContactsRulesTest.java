/*
 * Robolectric tests of the rules that the contact jobs depend on. Const.setContact and
 * Const.addCallRecords are called directly and their returned strings are checked. The UI tests
 * log in through AppTestCase, open the contact activities, wait with the until helper shared from
 * ContactsJobsTest, and read the recent-contact record back from SPUtil under the key "CYLXR".
 * Dialler launches are captured with nextStarted instead of being run.
 */
package com.cylario.xhy.contacts;

import static com.cylario.xhy.contacts.ContactsJobsTest.child;
import static com.cylario.xhy.contacts.ContactsJobsTest.find;
import static com.cylario.xhy.contacts.ContactsJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.contacts.activity.ContactRiverDetailActivity;
import com.cylario.xhy.contacts.activity.LakeContactActivity;
import com.cylario.xhy.contacts.activity.RiverContactActivity;
import com.cylario.xhy.contacts.activity.RiverContactSearchActivity;
import com.cylario.xhy.contacts.activity.WorkContactSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rules the contact jobs rest on: the recent-contact and call-record lists, packed rows, region scope, misses. */
public class ContactsRulesTest extends AppTestCase {

    @Test
    public void recentContactsKeepTheEightLatestEachOnce() {
        // Nine distinct entries in "name/id/user" form are stored one after another, so the list
        // overflows its limit of eight by exactly one and c1, the oldest, has to be dropped.
        for (int i = 1; i <= 9; i++) {
            Const.setContact("c" + i + "/u" + i + "/u1");
        }
        // Oldest first, comma-joined, with no trailing separator: c2 through c9 are the eight
        // latest of the nine.
        String latestEight = "c2/u2/u1,c3/u3/u1,c4/u4/u1,c5/u5/u1,c6/u6/u1,c7/u7/u1,c8/u8/u1,c9/u9/u1";
        // Storing the newest entry a second time returns the same string, so a repeat is neither
        // added twice nor moved.
        assertEquals(latestEight, Const.setContact("c9/u9/u1"));
        // Repeating an entry from the middle (c5) also leaves the order unchanged; an entry
        // already on the list keeps its place.
        assertEquals(latestEight, Const.setContact("c5/u5/u1"));
    }

    @Test
    public void callRecordsKeepTheTenLatestInOrderEachCallOnItsOwn() {
        StringBuilder expected = new StringBuilder();
        String stored = "";
        // Eleven calls are recorded. For i = 1 the call is "p1/13800000011/2026-01-01 10:11/u1",
        // and the number and minute rise with i.
        for (int i = 1; i <= 11; i++) {
            String call = "p" + i + "/138000000" + (10 + i) + "/2026-01-01 10:" + (10 + i) + "/u1";
            stored = Const.addCallRecords(call);
            // Call 1 is left out of the expected string because eleven calls overflow the limit of
            // ten, so the oldest one is dropped.
            if (i > 1) {
                // The comma is written only before the second and later kept calls, so the
                // expected string has no leading separator.
                expected.append(expected.length() > 0 ? "," : "").append(call);
            }
        }
        assertEquals(expected.toString(), stored);
        // This is exactly the same string as call 11. It must be stored again as its own record,
        // not merged with the earlier one.
        String again = "p11/13800000021/2026-01-01 10:21/u1";
        // The result drops the oldest kept call (p2), which is everything up to the first comma,
        // and appends the repeat at the end. The list stays at ten, with p11 appearing twice.
        assertEquals(expected.substring(expected.indexOf(",") + 1) + "," + again, Const.addCallRecords(again));
    }

    @Test
    public void aRowOfSeveralChiefsCallsAndRecordsEachOfThemOnTheListAndInTheSearch() {
        login("hz001", "123456");
        RiverContactActivity rivers = start(RiverContactActivity.class, new Intent(app, RiverContactActivity.class));
        ExpandableListView list = rivers.findViewById(R.id.listView);
        until("the rivers", () -> list.getExpandableListAdapter() != null);
        // Child 1 of group 0 is a row that packs several chiefs. callSecond taps the second of
        // them and confirms the call.
        callSecond(child(list, 0, 1));
        Intent dial = nextStarted("the dialler");
        // The dialler intent carries the second chief's number, not the first person's number in
        // the row.
        assertEquals("tel:13800000002", dial.getDataString());
        // Calling records the person under "CYLXR" in the same "name/id/user" form that setContact
        // takes.
        assertEquals("李东岸/u2/u1", SPUtil.get(app, "CYLXR", ""));

        RiverContactSearchActivity search = start(RiverContactSearchActivity.class,
                new Intent(app, RiverContactSearchActivity.class).putExtra("type", "1"));
        ((TextView) search.findViewById(R.id.search)).setText("李东岸");
        search.findViewById(R.id.xheader).findViewById(R.id.toolbar_right_txt).performClick();
        ExpandableListView found = search.findViewById(R.id.listView);
        until("the found chiefs", () -> found.getExpandableListAdapter() != null);
        callSecond(child(found, 0, 1));
        assertEquals("tel:13800000002", nextStarted("the dialler").getDataString());
        // The search result row must dial and record just as the list row does.
        assertEquals("李东岸/u2/u1", SPUtil.get(app, "CYLXR", ""));
    }

    @Test
    public void aTownChiefSeesTheRiversAndReservoirsOfHisTown() {
        login("hz002", "123456");
        RiverContactActivity rivers = start(RiverContactActivity.class, new Intent(app, RiverContactActivity.class));
        ExpandableListView list = rivers.findViewById(R.id.listView);
        until("the rivers", () -> list.getExpandableListAdapter() != null);
        // Logged in as hz002, the town chief's scope yields three river groups, and the first
        // group has the child count given here.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1 + 2, list.getExpandableListAdapter().getChildrenCount(0));

        LakeContactActivity lakes = start(LakeContactActivity.class, new Intent(app, LakeContactActivity.class));
        ListView staff = lakes.findViewById(R.id.listview);
        // The reservoir list is polled until its adapter reports seven rows, because the data
        // arrives asynchronously.
        until("the reservoirs", () -> staff.getAdapter().getCount() == 6 + 1);
    }

    @Test
    public void anUnknownContactAndASearchWithoutHitsSaySo() {
        login("hz001", "123456");
        // A contact id that the fake server does not know is opened on purpose, so the detail
        // screen must refuse it with a dialog.
        start(ContactRiverDetailActivity.class, new Intent(app, ContactRiverDetailActivity.class)
                .putExtra("id", "u404").putExtra("name", "旧联系人"));
        until("the refusal", () -> "未找到该联系人,稍后请下拉刷新试试".equals(dialogContent()));

        WorkContactSearchActivity search = start(WorkContactSearchActivity.class, new Intent(app, WorkContactSearchActivity.class));
        ((TextView) search.findViewById(R.id.et_search)).setText("无此人");
        search.findViewById(R.id.xheader).findViewById(R.id.toolbar_right_txt).performClick();
        // Several TextViews sit inside the multi-state view, so the empty state is detected by any
        // visible one with the empty-contacts text.
        until("no contacts", () -> find(search.findViewById(R.id.multiview), TextView.class).stream()
                .anyMatch(t -> t.isShown() && "暂无联系人".equals(t.getText().toString())));
    }

    /** Calls the second person of a row of several and confirms. */
    private static void callSecond(View row) {
        // The row's "userdetail" container holds one child view per person, and index 1 is the
        // second person.
        View second = ((ViewGroup) row.findViewById(R.id.userdetail)).getChildAt(1);
        // The name is checked first so that a change in row order fails here instead of dialling
        // the wrong person.
        assertEquals("李东岸", ((TextView) second.findViewById(R.id.user_name)).getText().toString());
        second.findViewById(R.id.iv_item_user_call).performClick();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.confirm);
        // Asserting on the confirm button makes a missing dialog fail as an assertion instead of
        // as a NullPointerException on the click.
        assertTrue(confirm != null);
        confirm.performClick();
    }
}
