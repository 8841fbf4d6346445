/*
 * Covers the me tab and the screens reached from it (subordinates, assessments, messages,
 * settings, logout, version) against the shared test server. The helpers at the bottom read list
 * rows past header and footer, settle a scroll so paging listeners fire, end a phone call, read
 * private fields by reflection, and snapshot and restore the server's message read flags. Setup
 * and teardown clear the Const call fields because the app's call listener logs a call as soon as
 * it is registered. Tests that change a server record put the seeded value back in a finally
 * block.
 */
package com.cylario.xhy.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;
import com.cylario.xhy.login.activity.LoginActivity;
import com.cylario.xhy.my.activity.ChangePasswordActivity;
import com.cylario.xhy.my.activity.ChangePhoneNumberActivity;
import com.cylario.xhy.my.activity.ExamineListActivity;
import com.cylario.xhy.my.activity.LowerleverListActivity;
import com.cylario.xhy.my.activity.MessageActivity;
import com.cylario.xhy.my.activity.MessageContactActivity;
import com.cylario.xhy.my.activity.MessageDetailActivity;
import com.cylario.xhy.my.activity.SetActivity;
import com.cylario.xhy.my.activity.VersionActivity;
import com.cylario.xhy.my.fragment.MyFragment;
import com.cylario.xhy.works.activity.EventDetailActivity;
import com.cylario.xhy.works.activity.RiverwayHisListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** The me tab, subordinates, assessments, messages, settings, logout and version. */
public class MyJobsTest extends AppTestCase {

    /** No call is left from an earlier test: the call listener, registered at start, logs one at once. */
    @Before
    public void forgetCalls() {
        // Emptying the dialed name and number and the call list keeps a call from an earlier test
        // out of this test's call history and message centre.
        Const.curDialPerson = "";
        Const.curDialNum = "";
        Const.callRecordList.clear();
        // MSG_CYLXR holds the last call shown in the message centre; blanking it keeps a stored
        // call from leaking in.
        SPUtil.putAndApply(app, "MSG_CYLXR", "");
    }

    @After
    public void leaveNoDialedPerson() {
        // Clearing the dialed person afterwards stops the next test's call listener from logging a
        // call at startup.
        Const.curDialPerson = "";
        Const.curDialNum = "";
    }

    @Test
    public void meTabShowsProfileAndScoreAndOpensItsLinks() {
        MainActivity main = start(MainActivity.class, login("hz002", "123456"));
        click(main, R.id.btn_my);
        // The me tab is found among the main screen's fragments; get() throws if the tab was never
        // created.
        View me = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView();
        // The profile comes from the server, so the test polls until the name appears before
        // reading the other fields.
        waitFor("the profile", () -> "李东岸".equals(text(me, R.id.tv_user_name)));
        assertEquals("镇级河长", text(me, R.id.tv_river_post));
        assertEquals("13800000002", text(me, R.id.tv_user_phone));
        assertEquals("2", text(me, R.id.tv_user_rank));
        assertEquals("2", text(me, R.id.tv_user_lift_num));
        assertEquals("1", text(me, R.id.tv_user_rank_month));
        assertEquals("1", text(me, R.id.tv_user_rank_date));
        // ColorArcProgressBar keeps its score and rating in private fields, read here by
        // reflection: a score of 955 carries the top rating.
        assertEquals("955", field(me.findViewById(R.id.progressBar), "currentValues"));
        assertEquals("优秀", field(me.findViewById(R.id.progressBar), "unit"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_allScore).getVisibility());

        // Clearing the queue makes each nextStarted below return the intent of the click just
        // before it.
        shadowOf(app).clearNextStartedActivities();
        me.findViewById(R.id.tv_xhjl).performClick();
        Intent patrols = nextStarted("patrol records");
        assertEquals(RiverwayHisListActivity.class.getName(), patrols.getComponent().getClassName());
        // The ismy extra set to my is what marks the patrol list as the user's own records.
        assertEquals("my", patrols.getStringExtra("ismy"));
        me.findViewById(R.id.lay_kkjl).performClick();
        assertEquals(ExamineListActivity.class.getName(), nextStarted("assessments").getComponent().getClassName());
        me.findViewById(R.id.tv_xj).performClick();
        assertEquals(LowerleverListActivity.class.getName(), nextStarted("subordinates").getComponent().getClassName());
        me.findViewById(R.id.fra_personal_msg).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted("messages").getComponent().getClassName());
        me.findViewById(R.id.iv_aqtc).performClick();
        assertEquals(SetActivity.class.getName(), nextStarted("settings").getComponent().getClassName());
    }

    @Test
    public void subordinatesPageByTenOpenTheirDetailAndDialIntoTheCallHistory() {
        login("hz001", "123456");
        LowerleverListActivity list = start(LowerleverListActivity.class, new Intent(app, LowerleverListActivity.class));
        ListView rows = list.findViewById(R.id.listView);
        // Pages hold ten rows; scrolling to the end fetches the second page, which brings the
        // total to 11.
        waitFor("the first page", () -> rows(rows) == 10);
        scrollToEnd(rows);
        waitFor("the second page", () -> rows(rows) == 11);
        View first = row(rows, 0);
        assertEquals("李东岸", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("(镇级河长)", ((TextView) first.findViewById(R.id.tv_duty)).getText().toString());
        assertEquals("清水河东岭镇段", ((TextView) first.findViewById(R.id.tv_hd)).getText().toString());

        // Tapping a row opens the contact detail with that person's id and name as extras.
        first.findViewById(R.id.lincontent).performClick();
        Intent detail = nextStarted("the contact detail");
        assertEquals("u2", detail.getStringExtra("id"));
        assertEquals("李东岸", detail.getStringExtra("name"));

        // The phone icon first shows a confirm dialog; confirming starts an ACTION_DIAL intent
        // with a tel: URI of the row's number.
        first.findViewById(R.id.im_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Intent dial = nextStarted("the dialer");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        // Going idle ends the call, which makes the app record it, so the call history screen then
        // lists this person.
        hangUp();
        MessageContactActivity calls = start(MessageContactActivity.class, new Intent(app, MessageContactActivity.class));
        // texts gathers every TextView in the first row, so the check does not depend on which
        // view holds the name.
        View call = ((ListView) calls.findViewById(R.id.listview)).getAdapter().getView(0, null, null);
        assertTrue(texts(call).contains("李东岸"));
    }

    @Test
    public void assessmentHistoryPagesNewestFirst() {
        login("hz002", "123456");
        ExamineListActivity list = start(ExamineListActivity.class, new Intent(app, ExamineListActivity.class));
        ListView rows = list.findViewById(R.id.listView);
        // The first page holds the ten newest assessments; the second page adds two older ones for
        // 12, the last of which carries the lowest rating.
        waitFor("the first page", () -> rows(rows) == 10);
        View newest = row(rows, 0);
        assertEquals("955", ((TextView) newest.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("优秀", ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2025-05-31", ((TextView) newest.findViewById(R.id.tv_sj)).getText().toString());
        scrollToEnd(rows);
        waitFor("the second page", () -> rows(rows) == 12);
        assertEquals("合格", ((TextView) row(rows, 11).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void messageCentreShowsTheBadgeAndNewestAndTheListReadsThemAll() {
        // Opening the message list marks messages read on the server; the flags are saved here and
        // put back in finally so other tests see them unread.
        Map<String, Boolean> read = readFlags();
        try {
            login("hz002", "123456");
            // A dialed person plus hangUp logs a call, which the centre then shows as the most
            // recent call.
            Const.curDialPerson = "王清河";
            Const.curDialNum = "13800000001";
            hangUp();
            MessageActivity centre = start(MessageActivity.class, new Intent(app, MessageActivity.class));
            waitFor("the newest message", () -> "您管辖河段有新上报的事件".equals(text(centre, R.id.tv_msg_content)));
            assertEquals("9+", text(centre, R.id.tv_msg_num));
            assertEquals("最近通话：王清河", text(centre, R.id.tv_content));

            click(centre, R.id.rel_msg_lay);
            MessageDetailActivity detail = start(MessageDetailActivity.class, nextStarted("the message list"));
            ListView rows = detail.findViewById(R.id.listView);
            // getCount counts raw positions here; the newest message sits at the last position,
            // 10, which is read below.
            waitFor("the newest page", () -> rows.getCount() == 11);
            // Opening the list clears the badge and Const.msgCount and marks the user's messages
            // read, while messages of another user stay unread.
            waitFor("the badge hidden", () -> centre.findViewById(R.id.tv_msg_num).getVisibility() == View.GONE);
            assertEquals(0, Const.msgCount);
            assertEquals(0, unread("u2"));
            assertEquals(2, unread("u5"));

            View newest = rows.getAdapter().getView(10, null, rows);
            assertEquals("所在河段：清水河东岭镇段", ((TextView) newest.findViewById(R.id.msg_event_river)).getText().toString());
            newest.findViewById(R.id.msg_lay).performClick();
            Intent event = nextStarted("the event detail");
            assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
            // The id extra is stored as a CharSequence, so it is read through getExtras rather
            // than getStringExtra.
            assertEquals("E013", event.getExtras().getCharSequence("id").toString());
            assertEquals("Message", event.getStringExtra("flag"));
            assertTrue(event.getBooleanExtra("toprocess", false));
            assertFalse(event.getBooleanExtra("fromxhy", true));
            EventDetailActivity shown = start(EventDetailActivity.class, event);
            waitFor("the event", () -> "东岭镇桥下岸坡垃圾未清".equals(text(shown, R.id.tv_event_content)));
        } finally {
            restoreReadFlags(read);
        }
    }

    @Test
    public void settingsShowThePhoneCacheAndSwitches() throws Exception {
        login("hz002", "123456");
        // A 2048-byte file in the cache directory makes the cache size read 2.0K; after clearing,
        // the file is gone and the size reads 0.0M.
        File cached = new File(app.getCacheDir(), "tiles.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SetActivity set = start(SetActivity.class, new Intent(app, SetActivity.class));
        // The stored phone is shown with its middle four digits masked.
        assertEquals("138****0002", text(set, R.id.phone_txt));
        assertEquals("2.0K", text(set, R.id.cache_size));
        click(set, R.id.clearcache);
        assertEquals("0.0M", text(set, R.id.cache_size));
        assertFalse(cached.exists());

        ((Switch) set.findViewById(R.id.msgtip_switch)).setChecked(false);
        assertEquals(false, SPUtil.get(app, "MSGTIP", true));
        assertEquals("", pushAlias());
        ((Switch) set.findViewById(R.id.msgtip_switch)).setChecked(true);
        assertEquals("u2", pushAlias());
        ((Switch) set.findViewById(R.id.updata_switch)).setChecked(false);
        assertEquals(false, SPUtil.get(app, "UPDATA", true));
    }

    @Test
    public void changedPhoneReachesTheServer() {
        // The record is captured first so the finally block can restore its seeded phone for other
        // tests.
        JSONObject user = server.find("users", "id", "u3");
        try {
            login("hz003", "123456");
            SetActivity set = start(SetActivity.class, new Intent(app, SetActivity.class));
            click(set, R.id.changephone);
            ChangePhoneNumberActivity change = start(ChangePhoneNumberActivity.class, nextStarted("change phone"));
            ((TextView) change.findViewById(R.id.et_new_phone)).setText("13900000003");
            click(change, R.id.btn_submit);
            waitFor("the answer", () -> "成功".equals(dialogContent()));
            // The change must land both in the server's record and in the app's in-memory
            // Const.userBean.
            assertEquals("13900000003", user.getString("telphone"));
            assertEquals("13900000003", Const.userBean.telphone);
        } finally {
            user.put("telphone", "13800000003");
        }
    }

    @Test
    public void changedPasswordIsTheOneALaterLoginUses() {
        // The record is captured so its password can be reset in finally; other tests log in as
        // hz003 with 123456.
        JSONObject user = server.find("users", "id", "u3");
        try {
            login("hz003", "123456");
            SetActivity set = start(SetActivity.class, new Intent(app, SetActivity.class));
            click(set, R.id.password);
            ChangePasswordActivity change = start(ChangePasswordActivity.class, nextStarted("change password"));
            ((TextView) change.findViewById(R.id.et_old_password)).setText("123456");
            ((TextView) change.findViewById(R.id.et_new_password)).setText("river99");
            ((TextView) change.findViewById(R.id.et_confirm_password)).setText("river99");
            click(change, R.id.btn_submit);
            waitFor("the answer", () -> "成功".equals(dialogContent()));
            // The new password replaces the stored one, and a fresh login with it still routes to
            // the chief's main screen.
            assertEquals("river99", SPUtil.get(app, "PASSWORD", ""));
            assertEquals(MainActivity.class.getName(), login("hz003", "river99").getComponent().getClassName());
        } finally {
            user.put("password", "5a14817f0e7eb191a1cbaf0dba7e5b3b");
        }
    }

    @Test
    public void logoutFromThePatrollersScreenReturnsToLoginAndForgetsTheAccount() {
        com.cylario.xhy.xhy.activity.MainActivity main = start(com.cylario.xhy.xhy.activity.MainActivity.class, login("xh002", "123456"));
        assertEquals("xh002", SPUtil.get(app, "USERACCOUNT", ""));
        // Clearing the queue makes nextStarted return the settings intent from the click below.
        shadowOf(app).clearNextStartedActivities();
        click(main, R.id.tv_set);
        SetActivity set = start(SetActivity.class, nextStarted("settings"));
        click(set, R.id.exit);
        // The server acknowledges the logout first; only confirming the dialog's save button
        // starts the login screen.
        waitFor("the answer", () -> "成功".equals(dialogContent()));
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted("login").getComponent().getClassName());
        // The default x tells a missing key apart from one emptied by logout: the key must be
        // present and empty.
        assertEquals("", SPUtil.get(app, "USERACCOUNT", "x"));
    }

    @Test
    public void versionScreenShowsTheVersionAndAsksTheServer() {
        login("hz002", "123456");
        VersionActivity version = start(VersionActivity.class, new Intent(app, VersionActivity.class));
        assertEquals("V1.0", text(version, R.id.tv_verName));
        click(version, R.id.tv_checkVer);
        // The server's version for the chief flag equals the app's, so the check ends in the
        // already-newest toast.
        waitFor("the answer", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject chief = server.find("versions", "flag", "chief");
        // Raising the server's version above the app's makes the same check offer an update;
        // finally sets it back to 10000.
        chief.put("version", "10001");
        try {
            click(version, R.id.tv_checkVer);
            // The latest dialog may not be the update dialog yet and have no title view, so null
            // is checked before reading its text.
            waitFor("the update offer", () -> ShadowDialog.getLatestDialog().findViewById(R.id.title) != null
                    && "发现新版本".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString()));
        } finally {
            chief.put("version", "10000");
        }
    }

    // ---- helpers ----

    /** Rows of a list without its header and footer. */
    static int rows(ListView list) {
        // getCount includes header and footer views, so both are subtracted to count data rows
        // only.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View row(ListView list, int position) {
        // Positions are shifted past the headers, so position 0 is the first data row.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** Scrolls to the list's footer and lets it settle, as a user's fling does. */
    static void scrollToEnd(ListView list) {
        // The last position is the footer when one is shown.
        scrollTo(list, list.getCount() - 1);
    }

    /** Scrolls the list to the position and lets it settle. */
    static void scrollTo(ListView list, int position) {
        // setSelection alone does not update which rows are visible; measuring and laying out at
        // 480 by 800 does, and the idle scroll state is where the list's listener checks the
        // position and asks for a page.
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The call the app dialed ends: the phone goes idle. */
    void hangUp() {
        // Setting the shadow TelephonyManager's state to idle notifies the app's call-state
        // listener that the call has ended.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_IDLE);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth first, appending each TextView's text and a newline; views of
     * other kinds add nothing.
     */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static Object field(Object target, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so the field must be
            // declared there, not in a superclass.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String pushAlias() {
        // The switch's alias change may be posted, so the looper runs 10 ms before the push
        // library's static alias field is read.
        idleFor(10);
        try {
            java.lang.reflect.Field f = cn.jpush.android.api.JPushInterface.class.getDeclaredField("alias");
            f.setAccessible(true);
            return (String) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static int unread(String userid) {
        int count = 0;
        for (Object o : server.list("messages")) {
            JSONObject m = (JSONObject) o;
            // A message without a read field counts as unread, since getBooleanValue yields false
            // for it.
            if (userid.equals(m.getString("userid")) && !m.getBooleanValue("read")) {
                count++;
            }
        }
        return count;
    }

    static Map<String, Boolean> readFlags() {
        Map<String, Boolean> read = new HashMap<>();
        for (Object o : server.list("messages")) {
            // Keyed by message id, so restoreReadFlags can match each message back to its flag.
            read.put(((JSONObject) o).getString("id"), ((JSONObject) o).getBooleanValue("read"));
        }
        return read;
    }

    static void restoreReadFlags(Map<String, Boolean> read) {
        for (Object o : server.list("messages")) {
            JSONObject m = (JSONObject) o;
            // Writes each message's saved flag back, undoing what opening the message list did.
            m.put("read", read.get(m.getString("id")));
        }
    }
}
