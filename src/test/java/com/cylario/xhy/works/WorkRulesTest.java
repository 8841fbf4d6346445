/*
 * Checks the work rules against the shared test server that WorkTestCase provides. Task lists are
 * fetched directly through ApiService and awaited with answer. Screens are started with
 * Robolectric and driven by clicks on their rows and buttons. Tests that add events or process
 * steps to the server's lists take them out again in finally blocks, so the seeded data stays as
 * it was. The handling test calls nextStepsServed before its screens ask for next steps, and
 * finish always submits the last step offered. The download test runs a raw socket on a second
 * thread that sends a short body and then resets the connection.
 */
package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.R;
import com.cylario.xhy.my.vo.ChangePhoneNumResult;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.works.activity.EventDetailActivity;
import com.cylario.xhy.works.activity.EventRecordListActivity;
import com.cylario.xhy.works.activity.EventUpdateActivity;
import com.cylario.xhy.works.activity.OfficePreviewActivity;
import com.cylario.xhy.works.activity.TaskActivityNew;
import com.cylario.xhy.works.vo.TaskListResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** The rules the work jobs rest on: which tasks a chief sees, how an event's state changes, and a document's download. */
public class WorkRulesTest extends WorkTestCase {

    @Test
    public void tasksAreSortedIntoWaitingReportedAndHandedOnWithTheirFilters() {
        login("hz001", "123456");
        // "wfq" with no status filter gives the tasks this user reported, so every row's reporter
        // must be u1 and seeds E013 to E015 must be present.
        TaskListResult reported = tasks("wfq", "");
        assertTrue(ids(reported.rows).containsAll(ids("E013", "E014", "E015")));
        for (TaskListResult.RowsEntity task : reported.rows) {
            assertEquals("u1", task.reporterid);
        }
        // A status of "2" narrows the same list to rows whose status is "2", and E015 must pass
        // that filter.
        for (TaskListResult.RowsEntity task : tasks("wfq", "2").rows) {
            assertEquals("2", task.status);
        }
        assertTrue(ids(tasks("wfq", "2").rows).contains("E015"));
        // "wzj" lists the tasks handed on. E016 and E017 appear there, but E018 must not.
        TaskListResult handedOn = tasks("wzj", "");
        assertTrue(ids(handedOn.rows).containsAll(ids("E016", "E017")));
        assertTrue(!ids(handedOn.rows).contains("E018"));
        // "dwcl" rows must each name u1 among their handlers and have a status other than "2". The
        // row id is the assertion message, so a failure names the row.
        TaskListResult all = tasks("dwcl", "");
        List<TaskListResult.RowsEntity> waiting = all.rows;
        for (TaskListResult.RowsEntity task : waiting) {
            assertTrue(task.id, task.sprid.contains("u1") && !"2".equals(task.status));
        }
        assertTrue(ids(waiting).contains("E021"));
        assertTrue(!ids(waiting).contains("E018") && !ids(waiting).contains("E020"));

    }

    @Test
    public void filteringTheTasksByRiverKeepsThatRiversOnly() {
        // Tile 0 of the event-management tile row opens the tasks screen.
        TaskActivityNew tasks = start(TaskActivityNew.class, tile(workTab(), R.id.task_layout_sjgl, 0, TaskActivityNew.class));
        ListView list = todoList(tasks);
        waitFor("the tasks", () -> rows(list).getCount() > 0);
        click(tasks, R.id.toolbar_right_txt);
        // The filter is the latest popup the app showed. Index 1 of its grid is the second river,
        // and the sub button applies the choice.
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        android.widget.GridView rivers = filter.findViewById(R.id.gridview);
        clickIn(row(rivers, 1), R.id.river);
        filter.findViewById(R.id.sub).performClick();
        // The wait ends only once the first row belongs to R002, which shows that the filtered
        // answer has replaced the unfiltered list.
        waitFor("the filtered tasks", () -> rows(list).getCount() > 0
                && "R002".equals(((TaskListResult.RowsEntity) rows(list).getItem(0)).rvcd));
        // The expected count uses the same rule as the waiting list (u1 among the handlers, status
        // not "2") plus the river code.
        int expected = 0;
        for (Object o : server.list("events")) {
            JSONObject e = (JSONObject) o;
            expected += "R002".equals(e.getString("rvcd")) && e.getString("sprid").contains("u1") && !"2".equals(e.getString("status")) ? 1 : 0;
        }
        assertEquals(expected, rows(list).getCount());
        // After filtering, the toolbar shows the picked river's name instead of its filter label.
        assertEquals("白沙河", text(tasks, R.id.toolbar_right_txt));
    }

    @Test
    public void theReporterOfATaskHasNoHandlingEntry() throws Exception {
        // T701 is reported by u1 and waits for u1, so the reporter is also the handler.
        JSONObject event = newEvent("T701", "u1", "u1", "0", "R001-01");
        try {
            TaskActivityNew tasks = start(TaskActivityNew.class, tile(workTab(), R.id.task_layout_sjgl, 0, TaskActivityNew.class));
            ListView list = todoList(tasks);
            waitFor("the tasks", () -> rows(list).getCount() > 0);
            clickIn(row(list, 0), R.id.event_lay);
            EventDetailActivity detail = start(EventDetailActivity.class, nextStarted("the detail"));
            // The id check makes the test fail if the first row was not the new event T701.
            waitFor("the detail", () -> "T701".equals(detail.getIntent().getStringExtra("id"))
                    && text(detail, R.id.tv_event_reporter).startsWith("王清河"));
            assertEquals(View.GONE, detail.findViewById(R.id.lin_operate).getVisibility());
        } finally {
            // The event is removed by identity, the same object newEvent added.
            server.list("events").remove(event);
        }
    }

    @Test
    public void urgingAddsAStepAndLeavesTheEventWhereItIs() {
        // E020 is changed in place on the server, so only its step count is saved and restored.
        JSONObject event = server.find("events", "id", "E020");
        JSONArray steps = event.getJSONArray("eventProcess");
        int before = steps.size();
        try {
            EventRecordListActivity records = start(EventRecordListActivity.class,
                    tile(workTab(), R.id.task_layout_sjgl, 1, EventRecordListActivity.class));
            ListView list = records.findViewById(R.id.listview);
            waitFor("the events", () -> rows(list).getCount() == 10);
            // Each scrollToEnd loads one more page or fails its own wait, so the loop cannot spin
            // once the pages run out.
            while (indexOf(list, "E020") < 0) {
                scrollToEnd(list);
            }
            View row = row(list, indexOf(list, "E020"));
            assertEquals(View.VISIBLE, row.findViewById(R.id.event_process_txt).getVisibility());
            clickIn(row, R.id.event_process_txt);
            EventUpdateActivity urge = start(EventUpdateActivity.class, nextStarted("the urge screen"));
            assertEquals("事件催办", text(urge, R.id.toolbar_title));
            assertEquals(View.GONE, urge.findViewById(R.id.lin_update_person).getVisibility());
            ((TextView) urge.findViewById(R.id.et_opinion)).setText("请尽快处理");
            click(urge, R.id.btn_submit);
            waitForDialog("催办成功");
            // Urging keeps the status and the handler unchanged. The new step lands at the old
            // size as its index, for example index 3 if E020 had three steps.
            assertEquals("0", event.getString("status"));
            assertEquals("u4", event.getString("sprid"));
            assertEquals("催办", steps.getJSONObject(before).getString("statusname"));
        } finally {
            // Trimming back to the saved size returns E020 to its seeded steps even when the test
            // fails midway.
            while (steps.size() > before) {
                steps.remove(steps.size() - 1);
            }
        }
    }

    @Test
    public void onlyTheCurrentHandlerMovesAnUnfinishedEventOn() throws Exception {
        nextStepsServed();
        // This account is not the current handler of E001, so the submit is refused and the status
        // stays "0".
        login("hz002", "123456");
        finish(start(EventUpdateActivity.class, handling("E001")));
        waitForDialog("您不是该事件的当前处理人");
        assertEquals("0", server.find("events", "id", "E001").getString("status"));

        // E018 is already finished, so the same handling path ends in the finished dialog instead.
        login("hz001", "123456");
        finish(start(EventUpdateActivity.class, handling("E018")));
        waitForDialog("事件已办结");
    }

    @Test
    public void onlyOwnUnhandledEventsAreDeletedAndFollowingToggles() {
        // T702 is reported by u1, waits for u2 and is still unhandled, so u1 may delete it.
        JSONObject mine = newEvent("T702", "u1", "u2", "0", "R001-01");
        try {
            login("hz001", "123456");
            Intent intent = new Intent(app, EventRecordListActivity.class);
            // The "my" extra limits the list to events the logged-in user reported.
            intent.putExtra("ismy", "my");
            EventRecordListActivity records = start(EventRecordListActivity.class, intent);
            ListView list = records.findViewById(R.id.listview);
            waitFor("my events", () -> indexOf(list, "E014") >= 0);
            // E014 shows no delete entry, and the direct API call below confirms that the server
            // refuses it too.
            assertEquals(View.GONE, row(list, indexOf(list, "E014")).findViewById(R.id.event_process_del).getVisibility());
            View row = row(list, indexOf(list, "T702"));
            assertEquals(View.VISIBLE, row.findViewById(R.id.event_process_del).getVisibility());
            clickIn(row, R.id.event_process_del);
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            waitFor("deleted", () -> indexOf(list, "T702") < 0);
            assertNull(server.find("events", "id", "T702"));

            // A status of "0" in the answer marks the refusal, and E014 must still be stored.
            ChangePhoneNumResult refused = answer(ApiService.getInstance().deleteEvent("E014", "delete"));
            assertEquals("0", refused.status);
            assertTrue(server.find("events", "id", "E014") != null);

            Intent detailIntent = new Intent(app, EventDetailActivity.class);
            detailIntent.putExtra("id", "E014");
            EventDetailActivity detail = start(EventDetailActivity.class, detailIntent);
            waitFor("the detail", () -> text(detail, R.id.tv_event_content).length() > 0);
            // The toolbar entry toggles following. Two clicks follow and then unfollow, which
            // leaves u1 out of E014's followers.
            detail.findViewById(R.id.toolbar_right_txt).performClick();
            waitFor("followed", () -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
            detail.findViewById(R.id.toolbar_right_txt).performClick();
            waitFor("unfollowed", () -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(!server.find("events", "id", "E014").getJSONArray("followers").contains("u1"));
        } finally {
            server.list("events").remove(mine);
        }
    }

    /** Chooses the finishing step on the handling screen and submits. */
    private static void finish(EventUpdateActivity update) {
        MyListView steps = update.findViewById(R.id.person_listview);
        waitFor("the next steps", () -> rows(steps).getCount() > 0);
        int finish = rows(steps).getCount() - 1;
        // The row view, the position and an id equal to the position are passed as a real item tap
        // would pass them.
        steps.performItemClick(row(steps, finish), finish, finish);
        ((TextView) update.findViewById(R.id.et_opinion)).setText("已处理");
        click(update, R.id.btn_submit);
    }

    @Test
    public void aDocumentWhoseDownloadBreaksOffLeavesNoPartBehind() throws Exception {
        // Marking external storage mounted lets the preview screen write its download there.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The download is saved under the docName extra in the download folder. This is the file
        // that must be gone at the end.
        File part = new File(android.os.Environment.getExternalStorageDirectory(), "fencerdownload/broken.docx");
        // Port 0 takes any free port, and the backlog of one and the loopback address keep the
        // socket to this single local connection.
        ServerSocket host = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread breaksOff = new Thread(() -> {
            try (Socket socket = host.accept()) {
                // The headers promise 1000 bytes, but only ten are sent.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n0123456789".getBytes("UTF-8"));
                // The reset waits until the app has written those ten bytes, so a part file exists
                // when the connection breaks.
                while (part.length() < 10) {
                    Thread.sleep(10);
                }
                // The zero linger takes effect when try-with-resources closes the socket.
                socket.setSoLinger(true, 0); // the connection is reset after the first ten bytes
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // As a daemon, the thread cannot keep the test JVM alive if accept never returns.
        breaksOff.setDaemon(true);
        breaksOff.start();
        Intent intent = new Intent(app, OfficePreviewActivity.class);
        intent.putExtra("docName", "broken.docx");
        intent.putExtra("docUrl", "http://127.0.0.1:" + host.getLocalPort() + "/broken.docx");
        start(OfficePreviewActivity.class, intent);
        // Both conditions must hold: the server thread has ended, so the reset was sent, and the
        // app has deleted the part file.
        waitFor("the broken download cleared", () -> !breaksOff.isAlive() && !part.exists());
        host.close();
        com.cylario.xhy.util.DialogUtil.hideDialog(); // the user backs out of the spinner
    }

    /** The handling screen for an event, with the extras the detail's handling entry puts. */
    private Intent handling(String id) {
        // The extras are copied from the server's current record, so the status sent matches the
        // stored one.
        JSONObject event = server.find("events", "id", id);
        Intent intent = new Intent(app, EventUpdateActivity.class);
        intent.putExtra("eventid", id);
        intent.putExtra("eventstatus", event.getString("status"));
        intent.putExtra("hdbm", event.getString("hdbm"));
        intent.putExtra("hdmc", event.getString("hdmc"));
        intent.putExtra("operate", "");
        intent.putExtra("fromxhy", "false");
        return intent;
    }

    private TaskListResult tasks(String which, String status) {
        // Only page "1" of size "10" is asked for, so the membership checks assume the seeds fall
        // within those ten rows.
        return answer(ApiService.getInstance().getTaskListNew("1", "10", which, status, "", "1", "tasks"));
    }

    /**
     * Subscribes and waits through waitFor until the first item arrives, and later items are
     * ignored. An error is rethrown as an AssertionError.
     */
    private static <T> T answer(Observable<T> request) {
        List<T> got = new ArrayList<>();
        request.subscribe(got::add, e -> {
            throw new AssertionError(e);
        });
        waitFor("the answer", () -> !got.isEmpty());
        return got.get(0);
    }

    /**
     * Turns the expected ids into a list so that containsAll can compare them with the returned
     * rows.
     */
    private static List<String> ids(String... ids) {
        return java.util.Arrays.asList(ids);
    }

    /**
     * Collects the row ids in the order the server returned them.
     */
    private static List<String> ids(List<TaskListResult.RowsEntity> rows) {
        List<String> ids = new ArrayList<>();
        for (TaskListResult.RowsEntity row : rows) {
            ids.add(row.id);
        }
        return ids;
    }

}
