/*
 * Checks the edge rules behind the me-tab jobs: falling ranks, score ratings from whole points,
 * refused logout and changes, paging of older messages, and which stored call the message centre
 * shows. It reuses MyJobsTest's static helpers for list rows and message read flags. Tests that
 * add a record to a server list remove it in finally, and the running-patrol test also clears the
 * Const task fields, so other tests meet the seeded data.
 */
package com.cylario.xhy.my;

import static com.cylario.xhy.my.MyJobsTest.readFlags;
import static com.cylario.xhy.my.MyJobsTest.restoreReadFlags;
import static com.cylario.xhy.my.MyJobsTest.row;
import static com.cylario.xhy.my.MyJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;
import com.cylario.xhy.my.activity.ChangePasswordActivity;
import com.cylario.xhy.my.activity.ChangePhoneNumberActivity;
import com.cylario.xhy.my.activity.ExamineListActivity;
import com.cylario.xhy.my.activity.MessageActivity;
import com.cylario.xhy.my.activity.MessageDetailActivity;
import com.cylario.xhy.my.activity.SetActivity;
import com.cylario.xhy.my.fragment.MyFragment;
import com.cylario.xhy.widget.ColorArcProgressBar;

import org.junit.Test;

import java.util.Map;

/** The rules the me jobs rest on: ranks, refusals, paging of messages, whose calls show. */
public class MyRulesTest extends AppTestCase {

    @Test
    public void aFallenMonthRankShowsAsADropAndFlag13HidesTheScore() {
        // hz001's month rank fell: the lift count shows 1 with the down arrow as its left compound
        // drawable, and this account's flag hides the score block.
        MainActivity main = start(MainActivity.class, login("hz001", "123456"));
        click(main, R.id.btn_my);
        View me = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView();
        TextView lift = me.findViewById(R.id.tv_user_lift_num);
        waitFor("the profile", () -> "王清河".equals(MyJobsTest.text(me, R.id.tv_user_name)));
        assertEquals("3", MyJobsTest.text(me, R.id.tv_user_rank));
        assertEquals("3", MyJobsTest.text(me, R.id.tv_user_rank_month));
        assertEquals("1", lift.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable; the shadow reports which resource
        // it was made from.
        assertEquals(R.drawable.per_down, shadowOf(lift.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(View.GONE, me.findViewById(R.id.ll_allScore).getVisibility());
    }

    @Test
    public void aScoreWithDecimalsIsRatedByItsWholePointsOnTheMeTabAndInTheHistory() throws Exception {
        // An added assessment of 855.5 becomes the newest; its rating comes from the whole points
        // 855, while the history shows the raw 855.5.
        JSONObject decimal = JSON.parseObject("{\"userid\":\"u1\",\"testdate\":\"2025-06-30\",\"testscore\":\"855.5\"}");
        server.list("assessments").add(decimal);
        try {
            MainActivity main = start(MainActivity.class, login("hz001", "123456"));
            click(main, R.id.btn_my);
            View me = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MyFragment).findFirst().get().getView();
            waitFor("the profile", () -> "王清河".equals(MyJobsTest.text(me, R.id.tv_user_name)));
            java.lang.reflect.Field rating = ColorArcProgressBar.class.getDeclaredField("unit");
            rating.setAccessible(true);
            assertEquals("良好", rating.get(me.findViewById(R.id.progressBar)));
            ExamineListActivity history = start(ExamineListActivity.class, new Intent(app, ExamineListActivity.class));
            ListView list = history.findViewById(R.id.listView);
            // Four seeded assessments plus the added one give five rows, with the added one first
            // as the newest.
            waitFor("the history", () -> rows(list) == 5);
            assertEquals("855.5", MyJobsTest.text(row(list, 0), R.id.tv_grade));
            assertEquals("良好", MyJobsTest.text(row(list, 0), R.id.tv_name));
        } finally {
            server.list("assessments").remove(decimal);
        }
    }

    @Test
    public void logoutIsRefusedWhileAPatrolRuns() {
        // A task for u3 with status 1 is what makes the app treat a patrol as running once hz003
        // logs in.
        JSONObject task = JSON.parseObject("{\"id\":\"t-r3\",\"userid\":\"u3\",\"status\":\"1\",\"starttime\":\"2025-06-01 08:00:00\","
                + "\"riverType\":\"1\",\"hdbm\":\"R001-01\",\"hdmc\":\"清水河东岭镇段\",\"rvnm\":\"清水河\",\"rvcd\":\"R001\","
                + "\"zongtime\":\"600\",\"zonglength\":\"1200\",\"userPosition\":[]}");
        server.list("tasks").add(task);
        try {
            login("hz003", "123456");
            SetActivity set = start(SetActivity.class, new Intent(app, SetActivity.class));
            shadowOf(app).clearNextStartedActivities();
            click(set, R.id.exit);
            // The refusal is shown at once, without a server round trip, so no waitFor is needed;
            // after idling, nothing has been started and the account stays stored.
            assertEquals("正在巡查中，请先结束巡查再退出登录", dialogContent());
            idleFor(500);
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals("hz003", SPUtil.get(app, "USERACCOUNT", ""));
        } finally {
            server.list("tasks").remove(task);
            // Logging in copies the running task into these Const fields; clearing them keeps
            // later tests from seeing a patrol in progress.
            Const.taskStatus = "";
            Const.taskId = "";
            Const.IsRecordTrack = false;
        }
    }

    @Test
    public void refusedChangesLeaveTheAccountAsItWas() {
        login("hz003", "123456");
        ChangePhoneNumberActivity phone = start(ChangePhoneNumberActivity.class, new Intent(app, ChangePhoneNumberActivity.class));
        ((TextView) phone.findViewById(R.id.et_new_phone)).setText("13800000001");
        click(phone, R.id.btn_submit);
        waitFor("the refusal", () -> "该手机号已被使用".equals(dialogContent()));
        assertEquals("13800000003", Const.userBean.telphone);
        assertEquals("13800000003", server.find("users", "id", "u3").getString("telphone"));
        assertFalse(phone.isFinishing());

        ChangePasswordActivity password = start(ChangePasswordActivity.class, new Intent(app, ChangePasswordActivity.class));
        ((TextView) password.findViewById(R.id.et_old_password)).setText("654321");
        ((TextView) password.findViewById(R.id.et_new_password)).setText("river99");
        ((TextView) password.findViewById(R.id.et_confirm_password)).setText("river99");
        click(password, R.id.btn_submit);
        waitFor("the refusal", () -> "原密码不正确".equals(dialogContent()));
        assertEquals("123456", SPUtil.get(app, "PASSWORD", ""));
        assertFalse(password.isFinishing());
    }

    @Test
    public void olderMessagesLoadAboveOnScrollingToTheTop() {
        Map<String, Boolean> read = readFlags();
        try {
            login("hz002", "123456");
            MessageDetailActivity detail = start(MessageDetailActivity.class, new Intent(app, MessageDetailActivity.class));
            ListView list = detail.findViewById(R.id.listView);
            // The newest page shows ten rows with its oldest message on top.
            waitFor("the newest page", () -> rows(list) == 10);
            assertEquals("请于本周内完成巡河任务", content(row(list, 0)));
            // Scrolling to the top, not the end, asks for the older page, which is inserted above:
            // row 0 becomes the oldest and row 11 stays the newest.
            MyJobsTest.scrollTo(list, 0);
            waitFor("the older page", () -> rows(list) == 12);
            assertEquals("4月河长考核结果已发布", content(row(list, 0)));
            assertEquals("您管辖河段有新上报的事件", content(row(list, 11)));
        } finally {
            restoreReadFlags(read);
        }
    }

    @Test
    public void patrollersMainScreenOpensTheirMessages() {
        Map<String, Boolean> read = readFlags();
        try {
            // The patroller's main screen has its own message button; its list shows u5's three
            // messages and marks them all read.
            com.cylario.xhy.xhy.activity.MainActivity main = start(com.cylario.xhy.xhy.activity.MainActivity.class, login("xh001", "123456"));
            shadowOf(app).clearNextStartedActivities();
            click(main, R.id.tv_message);
            MessageDetailActivity detail = start(MessageDetailActivity.class, nextStarted("the message list"));
            ListView list = detail.findViewById(R.id.listView);
            waitFor("the messages", () -> rows(list) == 3);
            assertEquals("汛期巡河注意安全", content(row(list, 2)));
            assertEquals(0, MyJobsTest.unread("u5"));
        } finally {
            restoreReadFlags(read);
        }
    }

    @Test
    public void anotherUsersCallShowsNeitherNameNorTime() {
        login("hz002", "123456");
        // MSG_CYLXR holds name, number, time and user id separated by slashes; its last field is
        // u1, not the logged-in u2, so the centre must not show this call.
        SPUtil.putAndApply(app, "MSG_CYLXR", "王清河/13800000001/2025-06-01 10:00/u1");
        MessageActivity centre = start(MessageActivity.class, new Intent(app, MessageActivity.class));
        // The views are looked up from the activity's content root.
        assertNotEquals("最近通话：王清河", MyJobsTest.text(centre.findViewById(android.R.id.content), R.id.tv_content));
        assertNotEquals("2025-06-01 10:00", MyJobsTest.text(centre.findViewById(android.R.id.content), R.id.tv_time));
    }

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.msg_content)).getText().toString();
    }
}
