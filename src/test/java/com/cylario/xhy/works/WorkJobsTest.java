/*
 * Drives the work tab's tiles from the chief's login through the event, patrol log, policy,
 * experience, assessment and analysis screens, and checks what each screen shows or stores against
 * the server's data. Each test opens a tile, waits on the screen's asynchronous loads with
 * waitFor, starts the screen the last click asked for, and compares fields with server rows. Tests
 * that add or change rows undo that in a finally block, so the shared server lists keep their
 * seeded state for the next test.
 */
package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.works.activity.AssesListActivity;
import com.cylario.xhy.works.activity.ComplaintEventListActivity;
import com.cylario.xhy.works.activity.DaiylRecordDetailActivity;
import com.cylario.xhy.works.activity.DaiylRecordHisActivity;
import com.cylario.xhy.works.activity.EventDetailActivity;
import com.cylario.xhy.works.activity.EventRecordListActivity;
import com.cylario.xhy.works.activity.EventUpdateActivity;
import com.cylario.xhy.works.activity.ExperienceExchangeActivity;
import com.cylario.xhy.works.activity.IntellAnalyzeActivity;
import com.cylario.xhy.works.activity.JyjlDetailActivity;
import com.cylario.xhy.works.activity.JyjlListActivity;
import com.cylario.xhy.works.activity.NewsListActivity;
import com.cylario.xhy.works.activity.OfficePreviewActivity;
import com.cylario.xhy.works.activity.PersonSelectListActivity;
import com.cylario.xhy.works.activity.PolicyActivity;
import com.cylario.xhy.works.activity.PolicyDetailNewActivity;
import com.cylario.xhy.works.activity.TaskActivityNew;
import com.cylario.xhy.works.activity.VideoPlayerNewActivity;
import com.cylario.xhy.works.vo.TaskListResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The jobs of the work tab, run from the chief's login. */
public class WorkJobsTest extends WorkTestCase {

    @Test
    public void eventRecordsOpenTheDetailWithItsProgressAndFollow() {
        MainActivity main = workTab();
        EventRecordListActivity records = start(EventRecordListActivity.class,
                tile(main, R.id.task_layout_sjgl, 1, EventRecordListActivity.class));
        ListView list = records.findViewById(R.id.listview);
        // Ten rows is a full first page; later rows arrive only as the list is scrolled.
        waitFor("the first page", () -> rows(list).getCount() == 10);
        // E001 is looked up only after scrolling to the list's end, since it need not be on the
        // first page.
        scrollToEnd(list);
        int at = indexOf(list, "E001");
        assertEquals("河面漂浮物", text(row(list, at), R.id.eventitle));

        clickIn(row(list, at), R.id.linecontent);
        EventDetailActivity detail = start(EventDetailActivity.class, nextStarted("the event detail"));
        waitFor("the detail", () -> "河面有大片漂浮垃圾".equals(text(detail, R.id.tv_event_content)));
        JSONObject event = server.find("events", "id", "E001");
        // The detail's progress list must show one row per entry in the event's eventProcess
        // array.
        assertEquals(event.getJSONArray("eventProcess").size(), rows((MyListView) detail.findViewById(R.id.progress_listview)).getCount());

        // Following writes u1 into the seeded event's followers, so the finally block takes it out
        // again whether or not the asserts pass.
        try {
            detail.findViewById(R.id.toolbar_right_txt).performClick();
            waitFor("followed", () -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(event.getJSONArray("followers").contains("u1"));
        } finally {
            event.getJSONArray("followers").remove("u1");
        }
    }

    @Test
    public void handlingAnEventFromItsDetailFinishesIt() throws Exception {
        // The next steps are served before the event is made, so the handling screen has steps to
        // list.
        nextStepsServed();
        JSONObject event = newEvent("T601", "u5", "u1", "0", "R001-01");
        try {
            EventDetailActivity detail = todoDetail();
            assertEquals("办理", text(detail, R.id.tv_operate));
            click(detail, R.id.tv_operate);
            EventUpdateActivity update = start(EventUpdateActivity.class, nextStarted("the handling screen"));
            MyListView steps = update.findViewById(R.id.person_listview);
            waitFor("the next steps", () -> rows(steps).getCount() > 0);
            // The finishing step is the last one listed: with 3 steps, finish is 2.
            int finish = rows(steps).getCount() - 1;
            assertEquals("办结", text(row(steps, finish), R.id.tv_step_name));
            // The row's position is passed as its id as well.
            steps.performItemClick(row(steps, finish), finish, finish);
            ((TextView) update.findViewById(R.id.et_opinion)).setText("已清理完毕");
            click(update, R.id.btn_submit);
            waitForDialog("办结成功");
            // Finishing sets status 2, clears the waiting person and appends a process entry that
            // carries the typed opinion.
            assertEquals("2", event.getString("status"));
            assertEquals("", event.getString("sprid"));
            JSONObject last = last(event.getJSONArray("eventProcess"));
            assertEquals("王清河", last.getString("handlperson"));
            assertEquals("已清理完毕", last.getString("opinion"));
        } finally {
            // The event is taken out even when an assert fails, so later task lists start from the
            // seed.
            server.list("events").remove(event);
        }
    }

    @Test
    public void tasksWaitingForTheChiefOpenFromTheWorkTab() {
        TaskActivityNew tasks = start(TaskActivityNew.class, tile(workTab(), R.id.task_layout_sjgl, 0, TaskActivityNew.class));
        ListView list = todoList(tasks);
        waitFor("the first page", () -> rows(list).getCount() == 10);
        // Each of the first page's 10 rows must name u1 in sprid and must not have status 2.
        for (int i = 0; i < 10; i++) {
            TaskListResult.RowsEntity task = (TaskListResult.RowsEntity) rows(list).getItem(i);
            assertTrue(task.sprid.contains("u1") && !"2".equals(task.status));
        }
    }

    @Test
    public void complaintsShowAnonymousReportsAndTheirDetail() {
        ComplaintEventListActivity complaints = start(ComplaintEventListActivity.class,
                tile(workTab(), R.id.task_layout_sjgl, 2, ComplaintEventListActivity.class));
        ListView list = complaints.findViewById(R.id.listView);
        waitFor("the first page", () -> rows(list).getCount() == 10);
        // Row 0 of the complaint list has no named reporter, so the row and the detail both show
        // the anonymous label.
        assertEquals("上报人：匿名", text(row(list, 0), R.id.event_reporter));
        clickIn(row(list, 0), R.id.event_lay);
        EventDetailActivity detail = start(EventDetailActivity.class, nextStarted("the complaint detail"));
        waitFor("the detail", () -> "河里有死鱼".equals(text(detail, R.id.tv_event_content)));
        assertEquals("投诉详情", text(detail, R.id.toolbar_title));
        assertEquals("匿名", text(detail, R.id.tv_event_reporter));
    }

    @Test
    public void dailyRecordsListAndDetail() {
        DaiylRecordHisActivity records = start(DaiylRecordHisActivity.class,
                tile(workTab(), R.id.task_layout_xkgl, 1, DaiylRecordHisActivity.class));
        ListView list = records.findViewById(R.id.listview);
        waitFor("the first page", () -> rows(list).getCount() == 10);
        // The row is found by its id, not its position, since rows that other tests leave can
        // shift the order.
        int at = indexOf(list, "L001");
        assertEquals("赵巡河巡查日志1", text(row(list, at), R.id.tv_daily_title));
        list.performItemClick(row(list, at), at, at);
        DaiylRecordDetailActivity detail = start(DaiylRecordDetailActivity.class, nextStarted("the record detail"));
        assertEquals("赵巡河巡查日志1", text(detail, R.id.title));
        assertEquals("赵巡河", text(detail, R.id.username));
        // The detail's body must equal the description stored for L001 on the server.
        assertEquals(server.find("xhLogs", "id", "L001").getString("description"), text(detail, R.id.content));
    }

    @Test
    public void policiesAndNewsOpenTheirArticles() throws Exception {
        MainActivity main = workTab();
        PolicyActivity policies = start(PolicyActivity.class, tile(main, R.id.task_layout_gzdt, 3, PolicyActivity.class));
        ListView list = policies.findViewById(R.id.listview);
        waitFor("the first page", () -> rows(list).getCount() == 10);
        assertEquals("关于全面推行河长制的意见", text(row(list, 0), R.id.policy_title));
        clickIn(row(list, 0), R.id.policy_2);
        PolicyDetailNewActivity article = start(PolicyDetailNewActivity.class, nextStarted("the policy article"));
        // The article is loaded in a WebView, so the test reads the URL it was given.
        String url = shadowOf((android.webkit.WebView) article.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL carries the logged-in user's id as its last parameter.
        assertTrue(url.endsWith("&userDevBean.telphone=u1"));
        // The same URL is fetched directly to check that the server's page holds the policy's
        // title.
        assertTrue(read(url).contains("关于全面推行河长制的意见"));

        // The news list's items come from the home part's news endpoint (HomeApi).
        tile(main, R.id.task_layout_gzdt, 2, NewsListActivity.class);
    }

    @Test
    public void experienceListDetailAndSubmit() {
        JyjlListActivity posts = start(JyjlListActivity.class, tile(workTab(), R.id.task_layout_bczc, 1, JyjlListActivity.class));
        ListView list = posts.findViewById(R.id.listView);
        waitFor("the first page", () -> rows(list).getCount() == 10);
        clickIn(row(list, 0), R.id.jyjl_lay);
        JyjlDetailActivity detail = start(JyjlDetailActivity.class, nextStarted("the post"));
        assertEquals("汛前沿堤防和排涝闸逐段巡查，重点看险工险段。", text(detail, R.id.content));

        // The toolbar's right action of the post list opens the screen for a new post.
        posts.findViewById(R.id.toolbar_right_txt).performClick();
        ExperienceExchangeActivity submit = start(ExperienceExchangeActivity.class, nextStarted("the submit screen"));
        try {
            ((TextView) submit.findViewById(R.id.title)).setText("冬季巡河要点");
            ((TextView) submit.findViewById(R.id.content)).setText("注意冰面安全。");
            // style_2 picks the post type that the server stores as the second category checked
            // below.
            click(submit, R.id.style_2);
            click(submit, R.id.wtsb);
            // The submit screen finishes only after the server has accepted the post.
            waitFor("submitted", submit::isFinishing);
            // The new post is expected at index 0, so the server must add new posts to the front
            // of the list.
            JSONObject post = server.list("jyjl").getJSONObject(0);
            assertEquals("冬季巡河要点", post.getString("title"));
            assertEquals("事件处理", post.getString("type"));
            assertEquals("u1", post.getString("creater"));
        } finally {
            // Every post with this title is removed, covering repeated runs as well.
            server.list("jyjl").removeIf(o -> "冬季巡河要点".equals(((JSONObject) o).getString("title")));
        }
    }

    @Test
    public void assessmentRankingOfTheYear() {
        // The ranking is for the current calendar year, so the added score uses the same
        // four-digit year.
        String year = new SimpleDateFormat("yyyy").format(new Date());
        JSONObject score = new JSONObject();
        score.put("year", year);
        score.put("chiefid", "u4");
        score.put("khdf", "99.5");
        // A high score for u4 is added so that u4 tops the ranking that the first-place fields
        // show.
        server.list("khScores").add(score);
        try {
            AssesListActivity ranking = start(AssesListActivity.class, tile(workTab(), R.id.task_layout_gzdt, 1, AssesListActivity.class));
            waitFor("the ranking", () -> "刘河办".equals(text(ranking, R.id.one_name)));
            assertEquals("99.5", text(ranking, R.id.one_score));
            int count = 0;
            for (Object o : server.list("khScores")) {
                count += year.equals(((JSONObject) o).getString("year")) ? 1 : 0;
            }
            // The ranking list must hold one row per score of this year, the added one included.
            assertEquals(count, rows((MyListView) ranking.findViewById(R.id.mylistview)).getCount());
        } finally {
            server.list("khScores").remove(score);
        }
    }

    @Test
    public void analysisCountsTheFirstRiversEventsOfTheLastMonth() {
        // One finished and one open event are added so that both the solved and the unsolved
        // totals are exercised.
        JSONObject done = newEvent("T1401", "u5", "", "2", "R001-01");
        JSONObject open = newEvent("T1402", "u5", "u1", "0", "R001-02");
        try {
            IntellAnalyzeActivity analysis = start(IntellAnalyzeActivity.class, tile(workTab(), R.id.task_layout_sjgl, 4, IntellAnalyzeActivity.class));
            java.util.Calendar monthAgo = java.util.Calendar.getInstance();
            monthAgo.add(java.util.Calendar.MONTH, -1);
            // Dates in this zero-padded, fixed-width pattern sort as strings in time order, so
            // compareTo below works as a date comparison.
            String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(monthAgo.getTime());
            int all = 0;
            int finished = 0;
            for (Object o : server.list("events")) {
                JSONObject e = (JSONObject) o;
                // Only events of river R001 reported within the last month count, matching the
                // screen's first river and period.
                if ("R001".equals(e.getString("rvcd")) && e.getString("reportdate").compareTo(since) >= 0) {
                    all++;
                    finished += "2".equals(e.getString("status")) ? 1 : 0;
                }
            }
            String total = String.valueOf(all);
            waitFor("the totals", () -> total.equals(text(analysis, R.id.sjzs)));
            assertEquals(String.valueOf(finished), text(analysis, R.id.yjj));
            // The unsolved total is the difference of the other two: 5 events with 3 finished show
            // 2.
            assertEquals(String.valueOf(all - finished), text(analysis, R.id.wjj));
            assertEquals("清水河", text(analysis, R.id.rvnm));
        } finally {
            server.list("events").remove(done);
            server.list("events").remove(open);
        }
    }

    @Test
    public void attachedDocumentsAndEventVideosOpenInTheirViewers() throws Exception {
        // External storage is marked mounted because the document preview writes its converted
        // page to a local file.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(app, EventDetailActivity.class);
        intent.putExtra("id", "E015");
        intent.putExtra("flag", "eventrecord");
        // The detail is started straight from an intent, so the login has to happen first to give
        // it a user.
        login("hz001", "123456");
        EventDetailActivity detail = start(EventDetailActivity.class, intent);
        MyListView progress = detail.findViewById(R.id.progress_listview);
        waitFor("the progress", () -> rows(progress).getCount() == 2);
        // The second progress entry carries the attached files in its own nested list.
        MyListView files = row(progress, 1).findViewById(R.id.mylistview);
        assertEquals("整改方案.docx", rows(files).getItem(0));
        clickIn(row(files, 0), R.id.tv_office_name);
        OfficePreviewActivity preview = start(OfficePreviewActivity.class, nextStarted("the document preview"));
        android.webkit.WebView page = preview.findViewById(R.id.webview);
        waitFor("the converted document", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("整改方案", text(preview, R.id.toolbar_title));
        String html = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                shadowOf(page).getLastLoadedUrl().substring("file://".length()))), StandardCharsets.UTF_8);
        assertTrue(html.contains("一、拆除河道内违建房屋两间。"));

        // The same intent is reused; putExtra replaces id, so only the event changes while the
        // flag stays.
        intent.putExtra("id", "E016");
        EventDetailActivity filmed = start(EventDetailActivity.class, intent);
        waitFor("the event's video", () -> filmed.findViewById(R.id.tv_event_video).getVisibility() == android.view.View.VISIBLE);
        click(filmed, R.id.tv_event_video);
        VideoPlayerNewActivity player = start(VideoPlayerNewActivity.class, nextStarted("the video player"));
        assertEquals("排污口异常排放", text(player, R.id.tv_vide_title));
        // The player adds its VideoView as the first child of the controller layout.
        VideoView video = (VideoView) ((android.view.ViewGroup) player.findViewById(R.id.videocontroller1)).getChildAt(0);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("hzz_file/seed/event16.mp4"));
    }

    @Test
    public void handlingHandsOnToThePersonsPickedInTheList() throws Exception {
        nextStepsServed();
        // On a reach with two town chiefs, the person list shows exactly those two.
        JSONObject event = newEvent("T1601", "u5", "u1", "0", "R003-02"); // the seed reach of two town chiefs
        try {
            EventDetailActivity detail = todoDetail();
            click(detail, R.id.tv_operate);
            EventUpdateActivity update = start(EventUpdateActivity.class, nextStarted("the handling screen"));
            MyListView steps = update.findViewById(R.id.person_listview);
            waitFor("the next steps", () -> rows(steps).getCount() > 0);
            // Step 0 hands the event on to a person, so clicking it asks for the person list.
            steps.performItemClick(row(steps, 0), 0, 0);
            Intent pick = nextStarted("the person list");
            assertEquals(PersonSelectListActivity.class.getName(), pick.getComponent().getClassName());
            PersonSelectListActivity persons = start(PersonSelectListActivity.class, pick);
            ListView list = persons.findViewById(R.id.listview);
            assertEquals(2, rows(list).getCount());
            assertEquals("李东岸", text(row(list, 0), R.id.tv_person_name));
            clickIn(row(list, 0), R.id.lin_person);
            persons.findViewById(R.id.toolbar_right_txt).performClick();
            // The result goes back with the same intent that was started, so the handling screen
            // receives it as the answer to its own request.
            shadowOf(update).receiveResult(pick, shadowOf(persons).getResultCode(), shadowOf(persons).getResultIntent());

            // The step row now shows the picked chief in place of its empty person.
            assertEquals("黄东岭(镇级副河长)", text(row(steps, 0), R.id.tv_step_person));

            ((TextView) update.findViewById(R.id.et_opinion)).setText("请镇级副河长核实");
            click(update, R.id.btn_submit);
            waitForDialog("交办成功");
            // Handing on keeps the event open in status 1 and makes u12 the one it now waits for.
            assertEquals("1", event.getString("status"));
            assertEquals("u12", event.getString("sprid"));
        } finally {
            server.list("events").remove(event);
        }
    }

    /** Opens the newest task waiting for hz001 (from the work tab) and its detail. */
    private EventDetailActivity todoDetail() {
        // Opens u1's task list from the first tile of the event grid.
        TaskActivityNew tasks = start(TaskActivityNew.class, tile(workTab(), R.id.task_layout_sjgl, 0, TaskActivityNew.class));
        ListView list = todoList(tasks);
        waitFor("the tasks", () -> rows(list).getCount() > 0);
        // Row 0 is the newest task, which is the event the calling test has just made.
        clickIn(row(list, 0), R.id.event_lay);
        EventDetailActivity detail = start(EventDetailActivity.class, nextStarted("the task's detail"));
        // The operation bar appears only once the detail has loaded and allows handling, so
        // waiting on it keeps the next click from being lost.
        waitFor("the detail", () -> detail.findViewById(R.id.lin_operate).getVisibility() == android.view.View.VISIBLE);
        return detail;
    }


    private static JSONObject last(JSONArray rows) {
        // Needs at least one row; an empty array throws instead of returning null.
        return rows.getJSONObject(rows.size() - 1);
    }

    private static String read(String url) throws Exception {
        // Reads the whole response body and decodes it as UTF-8, closing the stream afterwards.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
