/*
 * Robolectric tests that drive the main screen, its home tab and the screens the home tab opens,
 * against the fake server from HomeTestCase. Expected counts are computed from the server's data
 * lists (messages, events, warnings, tips) rather than fixed, so they follow the data set. Each
 * flow logs in, clicks a view, takes the launched intent with nextStarted and starts the target
 * activity with it, polling with waitFor because answers arrive asynchronously. Records a test
 * adds to the server, and the static Const flags it changes, are restored in finally blocks so the
 * tests that run afterwards see the stock state.
 */
package com.cylario.xhy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.bean.MsgCountbean;
import com.cylario.xhy.home.activity.FavorEventListActivity;
import com.cylario.xhy.home.activity.GovernTaskActivity;
import com.cylario.xhy.home.activity.HzpmListActivity;
import com.cylario.xhy.home.activity.KhfxActivity;
import com.cylario.xhy.home.activity.MainActivity;
import com.cylario.xhy.home.activity.NoticeListActivity;
import com.cylario.xhy.home.activity.ScreenOffActivity;
import com.cylario.xhy.home.activity.WarnInfoListActivity;
import com.cylario.xhy.my.fragment.MyFragment;
import com.cylario.xhy.works.activity.EventDetailActivity;
import com.cylario.xhy.works.activity.PolicyDetailNewActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

/** The river chief's main screen, its home tab and the screens the home tab opens. */
public class HomeJobsTest extends HomeTestCase {

    @Test
    public void mainScreenHasFiveTabsAndTheUnreadBadge() {
        // An unread message for u1 is added before the main screen starts, so the badge shows at
        // least one.
        JSONObject message = new JSONObject();
        message.put("id", "m-home");
        message.put("userid", "u1");
        message.put("read", false);
        server.list("messages").add(message);
        try {
            MainActivity main = start(MainActivity.class, login("hz001", "123456"));
            for (int id : new int[]{R.id.btn_msg, R.id.btn_contacts, R.id.btn_task, R.id.btn_river, R.id.btn_my}) {
                assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
            }
            click(main, R.id.btn_my);
            MyFragment my = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // The loop keeps the last visible MyFragment. Fragments of other tabs stay in the
                // manager but are not visible after the "my" tab is clicked.
                my = f instanceof MyFragment && f.isVisible() ? (MyFragment) f : my;
            }
            // The expected badge is the number of u1's unread messages on the server, counted the
            // same way the server filters them.
            int unread = count("messages", m -> "u1".equals(m.getString("userid")) && !m.getBooleanValue("read"));
            assertEquals(String.valueOf(unread), text(my.getView(), R.id.tv_msg_num));
            MsgCountbean more = new MsgCountbean();
            more.count = 12;
            // A MsgCountbean posted on the default EventBus updates the badge directly. A count of
            // 12 is shown as "9+".
            EventBus.getDefault().post(more);
            assertEquals("9+", text(my.getView(), R.id.tv_msg_num));
        } finally {
            // The message is removed again even if an assertion fails, so it cannot inflate later
            // unread counts.
            server.list("messages").remove(message);
        }
    }

    @Test
    public void homeTabShowsNewsWarningsCountersNoticesAndRiverCards() {
        MainActivity main = home("hz001");
        // Open tasks are events whose comma-separated "sprid" list contains u1 and whose status is
        // not "2". The pending counter and the reminder dialog both use this figure.
        int open = count("events", e -> Arrays.asList(e.getString("sprid").split(",")).contains("u1") && !"2".equals(e.getString("status")));
        // the tab's requests go out together and are answered in any order
        waitFor("the news, warnings, counters and notice", () -> "全面推行河长制工作推进会召开".equals(text(main, R.id.tv_title))
                && "东岭雨量站1小时雨量52.5mm".equals(((TextView) ((TextSwitcher) main.findViewById(R.id.autoTextView)).getCurrentView()).getText().toString())
                && String.valueOf(open).equals(text(main, R.id.tv_dbsx_num)) && !"".equals(SPUtil.get(app, "eventnotice", "")));
        // The banner view wraps its ViewPager as the first child, and five news pages are
        // expected.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        assertEquals(5, banner.getAdapter().getCount());
        // The task counter counts every event assigned to u1, open or not. The report counter
        // below counts events whose "reporterid" is u1.
        assertEquals(String.valueOf(count("events", e -> Arrays.asList(e.getString("sprid").split(",")).contains("u1"))),
                text(main, R.id.tv_wdrw_num));
        assertEquals(String.valueOf(count("events", e -> "u1".equals(e.getString("reporterid")))), text(main, R.id.tv_sjsb_num));
        // A dialog reports the same open-task count that the counter shows.
        assertTrue(shown("您有" + open + "条待办任务未处理，请及时处理"));
        // The saved event notice is the content of the type "1" tip, prefixed with four tab
        // characters.
        assertEquals("\t\t\t\t" + server.find("tips", "type", "1").getString("content"), SPUtil.get(app, "eventnotice", ""));

        waitFor("the river cards", () -> "我的河湖(5)".equals(text(main, R.id.tv_myriver)));
        ListView sections = main.findViewById(R.id.lv_river_list);
        waitFor("the first card's sections", () -> sections.getAdapter() != null);
        assertEquals("清水河", text(main, R.id.rvnm));
        // The three counters of the first river card are joined with slashes so one assertion
        // checks all three together.
        assertEquals("3/2/1", text(main, R.id.tv_dm_num) + "/" + text(main, R.id.tv_hg_num) + "/" + text(main, R.id.tv_bhg_num));
        assertEquals(3, sections.getAdapter().getCount());
        assertEquals("清水河东岭桥断面", text(row(sections, 0), R.id.tv_dmsz));

        main.findViewById(R.id.iv_banner).performClick();
        Intent news = nextStarted("the news article");
        assertEquals(PolicyDetailNewActivity.class.getName(), news.getComponent().getClassName());
        // Only the fixed part of the article URL is compared: the local server's port, the news id
        // and the device-id parameter name. The device id that follows varies.
        assertTrue(news.getStringExtra("url").startsWith("http://127.0.0.1:" + server.port() + "/hzz_file/news/n1.html?newsBean.id=n1&userDevBean.deviceid="));
    }

    @Test
    public void warningTickerOpensTheWarningList() {
        MainActivity main = home("hz001");
        main.findViewById(R.id.autoTextView).performClick();
        WarnInfoListActivity warnings = start(WarnInfoListActivity.class, nextStarted("the warning list"));
        ListView list = warnings.findViewById(R.id.listView);
        // The warning list loads in pages of ten.
        waitFor("the first page", () -> rows(list) == 10);
        // The toolbar shows the total number of warnings on the server, not the size of the loaded
        // page.
        assertEquals("共" + server.list("warnings").size() + "条", text(warnings, R.id.toolbar_right_txt));
        View first = row(list, 0);
        assertEquals("【雨情】 清水河 东岭雨量站 2024-06-20 08:00:00", text(first, R.id.type_name) + " " + text(first, R.id.river_name)
                + " " + text(first, R.id.station_name) + " " + text(first, R.id.warn_time));
        assertEquals("1小时雨量：52.5mm 预警值：50mm", text(first, R.id.item_key) + text(first, R.id.item_value) + " "
                + text(first, R.id.warn_key) + text(first, R.id.warn_value));
    }

    @Test
    public void myTasksListTheEventsGivenToTheChief() {
        MainActivity main = home("hz001");
        click(main, R.id.lin_wdrw);
        NoticeListActivity tasks = start(NoticeListActivity.class, nextStarted("my tasks"));
        ListView list = tasks.findViewById(R.id.listView);
        waitFor("the tasks", () -> list.getAdapter() != null);
        // The row count must equal every event assigned to u1, which is the same filter the home
        // counter uses.
        assertEquals(count("events", e -> Arrays.asList(e.getString("sprid").split(",")).contains("u1")), rows(list));
        View own = null;
        boolean dispatched = false;
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            // The chief's own task is found by its title, status and reporter label, which avoids
            // depending on the row position.
            if ("河道堵塞 已办结 上报人：王清河".equals(text(row, R.id.tv_title) + " " + text(row, R.id.tv_status) + " "
                    + text(row, R.id.tv_reporter))) {
                own = row;
            }
            // At least one row must show the dispatcher label instead of a reporter.
            dispatched |= "派发人：刘河办".equals(text(row, R.id.tv_reporter));
        }
        assertTrue(dispatched);
        own.performClick();
        Intent detail = nextStarted("the task's event");
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        // This intent carries the id as a CharSequence extra, so it is read with
        // getCharSequenceExtra.
        assertEquals("h05", detail.getCharSequenceExtra("id").toString());
        // The default passed here is true, so the assertion also fails if the extra is missing.
        assertEquals(false, detail.getBooleanExtra("toprocess", true));
    }

    @Test
    public void lockScreenPageOpensOnceOnScreenOffWhileAPatrolRecords() {
        // A task with status "1" for u1 is added before login, so the app finds a patrol in
        // progress and treats the screen-off broadcast as happening during recording.
        JSONObject task = new JSONObject();
        task.put("id", "t-lock");
        task.put("userid", "u1");
        task.put("status", "1");
        task.put("starttime", "2024-06-20 08:00:00");
        task.put("riverType", "1");
        task.put("hdbm", "R001-01");
        task.put("zongtime", "3725");
        // Duration and length are stored as strings: 3725 seconds must show as "01:02:05" (1 h, 2
        // min, 5 s) and 1234.5 as "1234.50".
        task.put("zonglength", "1234.5");
        task.put("userPosition", new JSONArray());
        server.list("tasks").add(task);
        try {
            start(MainActivity.class, login("hz001", "123456"));
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            Intent lock = nextStarted("the lock-screen page");
            assertEquals(ScreenOffActivity.class.getName(), lock.getComponent().getClassName());
            // A second screen-off while the page is still open must not start another one. The
            // brief idle lets any launch take place before the check.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            idleFor(100);
            assertNull(shadowOf(app).getNextStartedActivity());

            ScreenOffActivity page = start(ScreenOffActivity.class, lock);
            assertEquals("正在巡查", text(page, R.id.tv_status));
            waitFor("the patrol's distance", () -> "1234.50".equals(text(page, R.id.dis)));
            assertEquals("01:02:05", text(page, R.id.times));
            swipeRight(page);
            assertTrue(page.isFinishing());
            // After the swipe has finished the page, the next screen-off opens it again.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            assertEquals(ScreenOffActivity.class.getName(), nextStarted("the page again").getComponent().getClassName());
        } finally {
            server.list("tasks").remove(task);
            // These static Const fields are set by the patrol and the lock page and persist across
            // tests in the same process, so they are reset here.
            Const.IsRecordTrack = false;
            Const.HasOpenScrAct = false;
            Const.taskId = "";
            Const.taskStatus = "";
        }
    }

    @Test
    public void rankingOpensTheChiefsAssessmentAnalysis() {
        MainActivity main = home("hz001");
        // The home card's ranking text lists entries as "rank. name  river  score", one per line.
        assertTrue(text(main, R.id.tv_hzpm).startsWith("1. 陈北岸  清水河  968\n2. 冯南湖"));
        click(main, R.id.lin_hzpm);
        HzpmListActivity ranking = start(HzpmListActivity.class, nextStarted("the ranking"));
        ListView list = ranking.findViewById(R.id.listView);
        waitFor("the first page", () -> rows(list) == 10);
        View fourth = row(list, 3);
        assertEquals("4. 清河区 王清河 区级河长 915", text(fourth, R.id.hzpm_num) + " " + text(fourth, R.id.hzpm_city) + " "
                + text(fourth, R.id.hzpm_name) + " " + text(fourth, R.id.hzpm_duty) + " " + text(fourth, R.id.hzpm_grade));
        fourth.performClick();
        Intent intent = nextStarted("the assessment analysis");
        // The row passes the chief's id, name and a rate flag of "1" on to the analysis screen.
        assertEquals("u1 王清河 1", intent.getStringExtra("hzid") + " " + intent.getStringExtra("hzname") + " " + intent.getStringExtra("rateflag"));

        KhfxActivity analysis = start(KhfxActivity.class, intent);
        // The year's total score arrives asynchronously, and the chart is filled after it.
        waitFor("the yearly scores", () -> text(analysis, R.id.zpdf).equals("930"));
        idleFor(500);
        LineChart chart = analysis.findViewById(R.id.linechart);
        waitFor("the chart", () -> chart.getData() != null);
        assertEquals("王清河 905 915 33%", text(analysis, R.id.hzname) + " " + text(analysis, R.id.sjpg) + " "
                + text(analysis, R.id.zhdf) + " " + text(analysis, R.id.rate));
        assertEquals("879.2", text(analysis, R.id.zpdfpj));
        assertEquals(3, ((ViewPager) analysis.findViewById(R.id.khfxviewpage)).getAdapter().getCount());
        // The entry at index 3 of the 12 points carries the icon_wjx marker, checked through the
        // resource that the drawable was created from.
        Entry mine = chart.getData().getDataSetByIndex(0).getEntryForIndex(3);
        assertEquals(12, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(R.drawable.icon_wjx, shadowOf(mine.getIcon()).getCreatedFromResId());
        // The right arrow switches the analysis to another year, whose total score is 900.
        click(analysis, R.id.img_right);
        assertEquals("900", text(analysis, R.id.zpdf));

        // A separate instance is built from the same intent and loaded before recreate is called,
        // so rebuilding the pages with data already present must not throw.
        ActivityController<KhfxActivity> restored = Robolectric.buildActivity(KhfxActivity.class, intent).setup();
        waitFor("the yearly scores again", () -> text(restored.get(), R.id.zpdf).equals("930"));
        restored.recreate(); // the system rebuilds the year pages without their scores
    }

    @Test
    public void governancePagesOpenTheTaskCharts() {
        MainActivity main = home("hz001");
        ViewPager pages = main.findViewById(R.id.zlrw_viewpager);
        waitFor("the governance pages", () -> pages.getAdapter() != null);
        assertEquals(3, pages.getAdapter().getCount());
        // The governance pager holds one fragment per river, and the first page belongs to 清水河.
        View page = ((com.cylario.xhy.home.adapter.MyViewPagerAdapter) pages.getAdapter()).getItem(0).getView();
        assertEquals("清水河", text(page, R.id.rvnm));
        ListView tasks = page.findViewById(R.id.zhzllist);
        assertEquals(6, tasks.getAdapter().getCount());
        View third = row(tasks, 2);
        assertEquals("水污染防治 80%", text(third, R.id.tv_hh) + " " + text(third, R.id.progerss));
        third.performClick();

        Intent opened = nextStarted("the governance charts");
        GovernTaskActivity charts = start(GovernTaskActivity.class, opened);
        assertEquals("水污染防治 清水河", text(charts, R.id.tv_type) + " " + text(charts, R.id.river_name));
        ViewPager chartPages = charts.findViewById(R.id.zlrwviewpager);
        // The third task row was clicked, and the chart pager opens on index 2.
        assertEquals(2, chartPages.getCurrentItem());
        RadarChart radar = ((com.cylario.xhy.home.adapter.MyViewPagerAdapter) chartPages.getAdapter()).getItem(2).getView()
                .findViewById(R.id.radarchart);
        // every spoke plots the count its label names, as a share of the page's total (28)
        for (int i = 0; i < 5; i++) {
            // The digits inside the parentheses of each axis label are the count for that spoke.
            // For example, a label with "(7)" must match a y value of 25, because 25 × 28 / 100 =
            // 7.
            Matcher label = Pattern.compile("\\((\\d+)\\)").matcher(
                    radar.getXAxis().getValueFormatter().getFormattedValue(i, radar.getXAxis()));
            assertTrue(label.find());
            assertEquals(Float.parseFloat(label.group(1)), radar.getData().getDataSetByIndex(0).getEntryForIndex(i).getY() * 28 / 100, 0.01f);
        }
        assertEquals(3, ((ListView) charts.findViewById(R.id.mylistview)).getAdapter().getCount());
        Robolectric.buildActivity(GovernTaskActivity.class, opened).setup().recreate(); // the chart pages rebuilt without their data
    }

    @Test
    public void myFollowsListTheFollowedEvents() {
        MainActivity main = home("hz001");
        click(main, R.id.tv_wdgz);
        FavorEventListActivity follows = start(FavorEventListActivity.class, nextStarted("my follows"));
        ListView list = follows.findViewById(R.id.listView);
        waitFor("the first page", () -> rows(list) == 10);
        View newest = row(list, 0);
        assertEquals("河道垃圾 河道：青龙河 上报人：孙护河 2024-05-11 09:11:00 处理中", text(newest, R.id.tv_title) + " "
                + text(newest, R.id.tv_river) + " " + text(newest, R.id.tv_reporter) + " " + text(newest, R.id.tv_time) + " "
                + text(newest, R.id.tv_status));
        newest.performClick();
        Intent detail = nextStarted("the followed event");
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Unlike the task list, the follow list passes the id as a String extra.
        assertEquals("h11", detail.getStringExtra("id"));
    }

    /** Shown dialogs with this content. */
    static boolean shown(String content) {
        // Every shown dialog is checked, not just the latest one. Dialogs without a content view
        // are skipped, and only an exact text match counts.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.content);
            if (view != null && content.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private static void swipeRight(ScreenOffActivity page) {
        // Every event shares the same down time. Only the event time advances, by 20 ms per step.
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down at x 50 and moves right in 100-pixel steps to x 350 at a fixed y.
        // The events are passed straight to the activity's onTouchEvent.
        page.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 300, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 250, 300, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 350, 300, 0));
    }
}
