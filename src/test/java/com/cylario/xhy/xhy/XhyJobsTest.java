/*
 * Drives the patroller and clear-violation screens with Robolectric against the shared test
 * server. The tests log in, start screens and click as a user would. They then check both the
 * views and the records the server stored. Records the tests add or create are removed in finally
 * blocks, and the Const statics a test changes are reset before the next test starts. Helpers at
 * the end fill the report form through its river and reach pickers, feed a photo through the media
 * picker, give GPS fixes after the two-second update interval and confirm picker dialogs by their
 * button text.
 */
package com.cylario.xhy.xhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.service.UploadService;
import com.cylario.xhy.works.activity.RiverwayInspectionActivity;
import com.cylario.xhy.works.activity.RiverwayReportActivity;
import com.cylario.xhy.xhy.activity.ClearEventRecordDetailActivity;
import com.cylario.xhy.xhy.activity.ClearViolationListActivity;
import com.cylario.xhy.xhy.activity.ClearViolationReportActivity;
import com.cylario.xhy.xhy.activity.MainActivity;
import com.cylario.xhy.xhy.activity.ProspectAddActivity;
import com.cylario.xhy.xhy.activity.RiverSelectListActivity;
import com.cylario.xhy.xhy.activity.RiverwayProspectActivity;
import com.luck.picture.lib.PictureSelectorActivity;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The patroller main screen, the clear-violation report with its river pick and history, surveys. */
public class XhyJobsTest extends AppTestCase {

    /** Android creates the manifest's providers at start; Robolectric does not: Picasso.get() needs its own. */
    // ---- the patroller main screen ----

    @Test
    public void mainScreenShowsMyRiverCardsThatOpenThePatrol() throws Exception {
        // The patroller account is the user u5, so the first card's reach must list u5 among its
        // patrols.
        MainActivity main = start(MainActivity.class, login("xh001", "123456"));
        ListView cards = main.findViewById(R.id.listview);
        waitFor("the river cards", () -> cards.getAdapter().getCount() > 0);
        View card = cards.getAdapter().getView(0, null, cards);
        // The card's item supplies the hdbm. The server reach found by that hdbm is the source of
        // the expected title and start text.
        JSONObject reach = server.find("reaches", "hdbm", ((com.cylario.xhy.home.vo.RiverBean.RowsBean) cards.getAdapter().getItem(0)).hdbm);
        assertTrue(reach.getJSONArray("patrols").contains("u5"));
        assertEquals(reach.getString("rvnm"), ((TextView) card.findViewById(R.id.rivertitle)).getText().toString());
        assertEquals("起点 : " + reach.getString("startpos"), ((TextView) card.findViewById(R.id.riverqd)).getText().toString());

        // The patrol link must open the inspection screen with the same reach code the card shows.
        card.findViewById(R.id.insp_text).performClick();
        Intent patrol = nextStarted("the patrol screen");
        assertEquals(RiverwayInspectionActivity.class.getName(), patrol.getComponent().getClassName());
        assertEquals(reach.getString("hdbm"), patrol.getStringExtra("hdbm"));
    }

    @Test
    public void backKeyIsRefusedWhilePatrollingElseAskedTwice() {
        // A task for u5 with status "1" counts as a patrol under way. It is added before login so
        // the main screen finds it when it loads.
        JSONObject task = new JSONObject();
        task.put("id", "t-r9");
        task.put("userid", "u5");
        task.put("status", "1");
        task.put("riverType", "1");
        task.put("hdbm", "R001-02");
        task.put("userPosition", new JSONArray());
        server.list("tasks").add(task);
        try {
            MainActivity main = start(MainActivity.class, login("xh001", "123456"));
            // onKeyDown returns true, which means the key was consumed. The screen shows the
            // refusal dialog and does not finish.
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals("当前有正在巡河的任务，请先暂停或结束后再退出哦", dialogContent());
            assertFalse(main.isFinishing());
        } finally {
            server.list("tasks").remove(task);
            // The patrol state the main screen kept in these statics is cleared along with the
            // task, so the second start sees no patrol under way.
            Const.taskStatus = "";
            Const.rvReachCode = "";
        }
        // With no patrol, exiting takes two presses: the first shows a toast and the second
        // finishes the screen.
        MainActivity main = start(MainActivity.class, login("xh001", "123456"));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void pendingPointsAreResumedByTheMainScreen() {
        Intent intent = login("xh001", "123456");
        ApiService.getInstance();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // While there is no active network, the point below is kept in the local store instead of
        // being sent. The network is restored before the screen starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        // a point kept while offline (the app was closed before it was sent)
        ApiService.putLocatePont("u5", "t-r9", "118.41", "36.68", "2026-12-17 10:00:00", "R001-01", "R001", "", "", false);
        shadowOf(cm).setActiveNetworkInfo(network);
        try {
            // getNextStartedService removes each intent it returns, so this loop empties the
            // queue. The check below then sees only what the main screen starts.
            while (shadowOf(app).getNextStartedService() != null) {
                // services started before this screen
            }
            start(MainActivity.class, intent);
            Intent service = shadowOf(app).getNextStartedService();
            assertNotNull("no upload started", service);
            // The main screen resumes the kept point by starting the upload service with this
            // action.
            assertEquals("com.cylario.uploadservice", service.getAction());
        } finally {
            // The kept point is removed by its time key whether or not the upload ran.
            ApiService.deleteGoodsFromDB("2026-12-17 10:00:00");
        }
    }

    // ---- the clear-violation report ----

    @Test
    public void reportTileKeepsTheEventReportForOtherPatrollers() {
        MainActivity main = start(MainActivity.class, login("xh001", "123456"));
        // For a patroller, the report tile still opens the general event report and not the
        // clear-violation one.
        click(main, R.id.lay_sbsj);
        assertEquals(RiverwayReportActivity.class.getName(), nextStarted("the event report").getComponent().getClassName());
    }

    @Test
    public void clearViolationReportIsStoredAndTheOpenHistoryShowsIt() {
        // For this account the same tile opens the clear-violation report.
        MainActivity main = start(MainActivity.class, login("qsl001", "123456"));
        click(main, R.id.lay_sbsj);
        Intent reportIntent = nextStarted("the clear-violation report");
        assertEquals(ClearViolationReportActivity.class.getName(), reportIntent.getComponent().getClassName());
        ClearViolationReportActivity report = start(ClearViolationReportActivity.class, reportIntent);

        click(report, R.id.toolbar_right_txt);
        // The history is built with a controller, so it can be stopped while the report is filled
        // and resumed later to prove that it reloads.
        ActivityController<ClearViolationListActivity> history =
                Robolectric.buildActivity(ClearViolationListActivity.class, nextStarted("the history")).setup();
        ListView rows = history.get().findViewById(R.id.listview);
        waitFor("the first page", () -> rows.getAdapter().getCount() == 11); // 10 rows and the footer
        history.pause().stop();

        fillReport(report, "河道内违规搭建彩钢棚");
        click(report, R.id.zxcl);
        // The stored report is found by its description, which is unique to this test.
        waitFor("the report on the server", () -> server.find("clearReports", "dxms", "河道内违规搭建彩钢棚") != null);
        JSONObject stored = server.find("clearReports", "dxms", "河道内违规搭建彩钢棚");
        try {
            // This is the local waitForDialog, which idles between checks because the dialog comes
            // a moment after the answer.
            waitForDialog("成功");
            assertEquals("u8", stored.getString("userid"));
            assertEquals("qsl001", stored.getString("username"));
            assertEquals("R001-01", stored.getString("hdbm"));
            assertEquals("乱占-围垦河道", stored.getString("wtlxmc"));
            assertTrue(stored.getString("photo").startsWith("http://"));
            // Save in the success dialog closes the report screen.
            ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
            assertTrue(report.isFinishing());

            // On resume the history reloads. The wait ends when the first row's time equals the
            // stored report's wttime, which puts the new report on top.
            history.start().resume();
            waitFor("the history reloaded", () -> rows.getAdapter().getCount() > 0
                    && stored.getString("wttime").equals(rowText(rows, 0, R.id.tv_time)));
            // The row shows the river with its reach in brackets, taken from the pick fillReport
            // made.
            assertEquals("清水河(清水河东岭镇段)", rowText(rows, 0, R.id.tv_river));
        } finally {
            server.list("clearReports").remove(stored);
        }
    }

    @Test
    public void historyOpensTheDetailAndDeletesARecord() {
        // This record belongs to u8, the account below. It has an empty reach name and area, a
        // length of "40" and no photo.
        JSONObject mine = JSONObject.parseObject("{\"id\":\"q-r9\",\"userid\":\"u8\",\"rvnm\":\"青龙河\",\"hdmc\":\"\","
                + "\"wtlxmc\":\"乱建-违法建筑\",\"address\":\"青龙河入河口\",\"dxms\":\"滩地违建房屋\",\"syaxcd\":\"40\","
                + "\"syaxmj\":\"\",\"tj\":\"12\",\"username\":\"周清四乱\",\"wttime\":\"2026-12-17 08:00:00\",\"photo\":\"\"}");
        server.list("clearReports").add(mine);
        try {
            login("qsl001", "123456");
            ClearViolationListActivity history = start(ClearViolationListActivity.class,
                    new Intent(app, ClearViolationListActivity.class));
            ListView rows = history.findViewById(R.id.listview);
            // Eleven is ten rows plus the footer, and the added record is expected to be the first
            // row.
            waitFor("the first page", () -> rows.getAdapter().getCount() == 11);
            assertEquals("青龙河", rowText(rows, 0, R.id.tv_river));

            rows.getAdapter().getView(0, null, rows).findViewById(R.id.lin_content).performClick();
            ClearEventRecordDetailActivity detail = start(ClearEventRecordDetailActivity.class, nextStarted("the detail"));
            waitFor("the detail", () -> "滩地违建房屋".equals(text(detail, R.id.tv_dxms)));
            // The length gets its unit, for example "40" becomes "40米", while the empty area stays
            // empty with no unit.
            assertEquals("40米", text(detail, R.id.tv_syaxcd));
            assertEquals("", text(detail, R.id.tv_syaxmj));

            rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            // Idling lets the confirm click send the delete request before the waits start
            // polling.
            idleFor(300);
            waitFor("the record deleted", () -> server.find("clearReports", "id", "q-r9") == null);
            // The list counts as reloaded once its first row is no longer the deleted record.
            waitFor("the list reloaded", () -> !"青龙河".equals(rowText(rows, 0, R.id.tv_river)));
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        } finally {
            server.list("clearReports").remove(mine);
        }
    }

    @Test
    public void offlineClearReportIsKeptAndSentWhenTheNetworkIsBack() {
        start(MainActivity.class, login("qsl001", "123456"));
        ClearViolationReportActivity report = start(ClearViolationReportActivity.class,
                new Intent(app, ClearViolationReportActivity.class));
        fillReport(report, "离线上报的采砂船");
        // The network is cut only after the form is filled, because the pickers in fillReport load
        // their data from the server.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        click(report, R.id.zxcl);
        assertEquals("当前无可用网络，已保存至上传列表中", dialogContent());
        // Exactly one record is expected in u8's local store, so the store must hold nothing else
        // of this user.
        assertEquals(1, ApiService.readClearEventDataFromDB("u8").size());
        assertNull(server.find("clearReports", "dxms", "离线上报的采砂船"));

        shadowOf(cm).setActiveNetworkInfo(network);
        // Once the network is back, the upload service is created and started with start id 1. The
        // wait below ends when it has sent the report and emptied the store.
        ServiceController<UploadService> upload = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        try {
            waitFor("the report sent and dropped from the local store", () -> ApiService.readClearEventDataFromDB("u8").isEmpty());
            assertEquals("乱占-围垦河道", server.find("clearReports", "dxms", "离线上报的采砂船").getString("wtlxmc"));
        } finally {
            upload.destroy();
            // The sent report is removed from the server's list so later tests do not see it.
            server.list("clearReports").remove(server.find("clearReports", "dxms", "离线上报的采砂船"));
        }
    }

    // ---- surveys ----

    @Test
    public void surveyStartsTracksAndStops() {
        MainActivity main = start(MainActivity.class, login("xh001", "123456"));
        click(main, R.id.lay_kc);
        RiverwayProspectActivity survey = start(RiverwayProspectActivity.class, nextStarted("the survey screen"));
        // A fix is given before start, so the screen has a position when the survey begins.
        locate(118.4300, 36.7000);
        click(survey, R.id.tv_start);
        // Starting sets IsProSpect and puts the new server row's id in proSpectId, and the row is
        // looked up by that id.
        waitFor("the survey started", () -> Const.IsProSpect);
        JSONObject row = server.find("surveys", "id", Const.proSpectId);
        try {
            assertEquals("u5", row.getString("userId"));
            assertEquals("1", row.getString("status"));
            locate(118.4303, 36.7002);
            // A second fix adds a second track point, giving the start point plus this one.
            waitFor("the track point", () -> row.getJSONArray("locus").size() == 2);
            // The longitude is stored as text, so 118.4303 must come back as "118.4303".
            assertEquals("118.4303", row.getJSONArray("locus").getJSONObject(1).getString("lgtd"));

            click(survey, R.id.tv_stop);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.content)).setText("清水河");
            dialog.findViewById(R.id.save).performClick();
            waitFor("the start button back", () -> survey.findViewById(R.id.tv_start).getVisibility() == View.VISIBLE);
            assertEquals("2", row.getString("status"));
            assertEquals("清水河", row.getString("rvnm"));
            assertFalse(Const.IsProSpect);
        } finally {
            server.list("surveys").remove(row);
        }
    }

    @Test
    public void surveyUnderWayIsRestoredAtLoginAndCanBeDeleted() {
        // s2 is a seeded survey under way for the xh003 account. The object is kept so it can be
        // put back after the test deletes it.
        JSONObject s2 = server.find("surveys", "id", "s2");
        try {
            start(MainActivity.class, login("xh003", "123456"));
            RiverwayProspectActivity survey = start(RiverwayProspectActivity.class, new Intent(app, RiverwayProspectActivity.class));
            // The start button is hidden because the running survey was restored at login, with
            // its three track points and a distance above zero.
            assertEquals(View.GONE, survey.findViewById(R.id.tv_start).getVisibility());
            assertEquals(3, Const.proSpectTrackList.size());
            assertFalse(text(survey, R.id.tv_length).equals("勘查距离：0.0米"));

            // Stop offers delete, and delete asks for confirmation, so two dialogs are clicked in
            // order.
            click(survey, R.id.tv_stop);
            ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            idleFor(300);
            waitFor("the survey deleted", () -> server.find("surveys", "id", "s2") == null);
            waitFor("the start button back", () -> survey.findViewById(R.id.tv_start).getVisibility() == View.VISIBLE);

            // a survey under way on the server that the app does not know of refuses a second start
            server.list("surveys").add(s2);
            // The flag is cleared by hand, so only the server's s2 can block the next start.
            Const.IsProSpect = false;
            locate(118.4300, 36.7000);
            click(survey, R.id.tv_start);
            waitFor("the refusal", () -> "当前有正在进行的勘查，请先结束".equals(dialogContent()));
        } finally {
            // Removing and then adding puts s2 back exactly once, whether or not the test deleted
            // it before failing.
            server.list("surveys").remove(s2);
            server.list("surveys").add(s2);
        }
    }

    @Test
    public void surveyRecordIsAddedToTheSurveyUnderWay() throws Exception {
        start(MainActivity.class, login("xh001", "123456"));
        RiverwayProspectActivity survey = start(RiverwayProspectActivity.class, new Intent(app, RiverwayProspectActivity.class));
        locate(118.4400, 36.7000);
        click(survey, R.id.tv_start);
        waitFor("the survey started", () -> Const.IsProSpect);
        JSONObject row = server.find("surveys", "id", Const.proSpectId);
        try {
            click(survey, R.id.tv_add);
            ProspectAddActivity add = start(ProspectAddActivity.class, nextStarted("the survey record screen"));
            // The project types arrive in Const.prospectBean, and the type picker can only be
            // confirmed once they are there.
            waitFor("the project types", () -> Const.prospectBean != null && Const.prospectBean.list != null);
            click(add, R.id.tv_gclb);
            // Confirming without scrolling takes the first type, which must show as a bridge and
            // be stored under code KC01.
            confirmPicker();
            assertEquals("涉河桥梁", text(add, R.id.tv_gclb));
            ((TextView) add.findViewById(R.id.et_gcmc)).setText("东岭镇4号桥");
            click(add, R.id.tv_szhl);
            // The river picker is ready only when its dialog is showing and its confirm button
            // exists.
            waitFor("the river picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
            confirmPicker();
            pickPhoto(add);
            click(add, R.id.zxcl);
            waitFor("the record on the server", () -> server.find("surveyProjects", "gcmc", "东岭镇4号桥") != null);
            JSONObject project = server.find("surveyProjects", "gcmc", "东岭镇4号桥");
            // The record is tied to the running survey by its id. Its longitude comes from the
            // 118.4400 fix, which as a double prints as "118.44".
            assertEquals(row.getString("id"), project.getString("surveyId"));
            assertEquals("KC01", project.getString("gclb"));
            assertEquals("118.44", project.getString("lgtd"));
            assertTrue(project.getString("photo").startsWith("http://"));
            waitForDialog("勘查记录已提交");
        } finally {
            server.list("surveys").remove(row);
            // Every record that points at this survey is removed, not only the one checked above.
            server.list("surveyProjects").removeIf(p -> row.getString("id").equals(((JSONObject) p).getString("surveyId")));
            Const.IsProSpect = false;
            Const.proSpectId = "";
        }
    }

    // ---- helpers ----

    /** Fills the report as a user does: river and reach picked, type, place, a photo and the description. */
    private void fillReport(ClearViolationReportActivity report, String description) {
        // The river pick has two levels: a river's child entry opens a list of its reaches, and
        // the toolbar confirm closes both pickers at once.
        click(report, R.id.tv_hlmc);
        RiverSelectListActivity rivers = start(RiverSelectListActivity.class, nextStarted("the river pick"));
        ListView riverRows = rivers.findViewById(R.id.listview);
        waitFor("the rivers", () -> riverRows.getAdapter().getCount() == 3);
        riverRows.getAdapter().getView(0, null, riverRows).findViewById(R.id.tv_child).performClick();
        RiverSelectListActivity reaches = start(RiverSelectListActivity.class, nextStarted("the reaches"));
        ListView reachRows = reaches.findViewById(R.id.listview);
        waitFor("the reaches", () -> reachRows.getAdapter().getCount() == 4);
        reachRows.getAdapter().getView(0, null, reachRows).findViewById(R.id.lin_content).performClick();
        click(reaches, R.id.toolbar_right_txt);
        assertTrue(rivers.isFinishing() && reaches.isFinishing());
        assertEquals("清水河(清水河东岭镇段)", text(report, R.id.tv_hlmc));

        // The type picker can only be confirmed once the problem types have loaded into
        // Const.clearEventTypeBean.
        waitFor("the problem types", () -> Const.clearEventTypeBean != null);
        click(report, R.id.tv_type1);
        confirmPicker();
        assertEquals("乱占-围垦河道", text(report, R.id.tv_type1));
        // A fix is given before the photo, so the report has a position to send.
        locate(118.4120, 36.6860);
        pickPhoto(report);
        ((TextView) report.findViewById(R.id.et_des_dx)).setText(description);
    }

    private void pickPhoto(Activity screen) {
        // An 8 by 8 PNG is written to the public pictures folder so the media picker has an image
        // to return.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "site.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        click(screen, R.id.addView);
        Intent pick = nextStarted("the media picker");
        // The picker is only created. Its result code and intent are then handed to the screen as
        // if the picker had returned them.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).create().get();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleFor(100);
    }

    /** Waits for a dialog the screen shows a moment after the server's answer. */
    private static void waitForDialog(String content) {
        // This version idles 100 ms before each check, so a dialog posted after the answer gets
        // time to appear.
        waitFor("the dialog " + content, () -> {
            idleFor(100);
            return content.equals(dialogContent());
        });
    }

    /** A position from the device's GPS (updates are asked for every 2 s). */
    private void locate(double lgtd, double lttd) {
        // Waiting 2100 ms, just over the two-second update interval, lets the next fix be accepted
        // as a new update.
        idleFor(2100);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lgtd);
        location.setLatitude(lttd);
        // Both timestamps are set, as a real fix has them, before the fix is fed to the location
        // manager.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idleFor(100);
    }

    private static void confirmPicker() {
        // Takes the latest dialog's button labelled 确定 and clicks it, then idles so the picked
        // value reaches the screen.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idleFor(100);
    }

    /**
     * Searches the view tree depth first and returns the first Button whose text matches exactly,
     * or null if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Draws the row again through the adapter and reads one of its text views, so the text
     * reflects the current data.
     */
    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
