/*
 * Tests the rules the patrol screen enforces. A start about 11 km from the reach waits for a
 * second confirmation, and a patrol of about 9 m is refused and can only be discarded. A start
 * that fails with the network down can be tried again. While offline, a track point or a failed
 * event report is kept in the local store and sent once UploadService runs. Each networkDown(true)
 * is undone in finally, so later steps and tests have a network again, and the tasks and events
 * created are passed to removedAfter.
 */
package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.works.activity.RiverwayInspectionActivity;
import com.cylario.xhy.works.activity.RiverwayReportActivity;

import org.junit.Test;

/** The rules the patrol jobs rest on: where a patrol may start, when it may be kept, and what an offline device keeps. */
public class PatrolRulesTest extends PatrolTestCase {

    @Test
    public void startFarFromTheReachIsConfirmedAndATooShortPatrolCanOnlyBeDiscarded() {
        login("hz002", "123456");
        RiverwayInspectionActivity patrol = open(RiverwayInspectionActivity.class, reach("R001-01", "清水河东岭镇段"));
        runLocationService();
        fix(118.5000, 36.7500); // about 11 km away
        waitForTheReach(patrol);
        clickForDialog(patrol, R.id.tv_start, "继续巡查");
        dialogButton("继续巡查");
        waitFor("the question", () -> dialogShows("继续开始"));
        // No task exists yet: the far start is held until 继续开始 is pressed.
        assertNull("not started before the user confirms", activeTask("u2"));
        dialogButton("继续开始");
        waitFor("started", () -> Const.IsRecordTrack && activeTask("u2") != null);
        JSONObject task = removedAfter("tasks", activeTask("u2"));
        confirmPhotoStandard();

        fix(118.5001, 36.7500); // about 9 m: too short to keep
        click(patrol, R.id.tv_end);
        dialogButton("结束巡查");
        waitFor("the refusal", () -> dialogShows("丢弃"));
        // The refusal leaves the task running with status "1", and 丢弃 is the only way out shown.
        assertEquals("1", task.getString("status"));
        dialogButton("丢弃");
        waitFor("discarded", patrol::isFinishing);
        // Discarding both finishes the screen and removes the task record from the server.
        assertFalse(server.list("tasks").contains(task));
    }

    @Test
    public void aStartLostToTheNetworkCanBeTriedAgain() throws Exception {
        login("hz002", "123456");
        RiverwayInspectionActivity patrol = open(RiverwayInspectionActivity.class, reach("R001-01", "清水河东岭镇段"));
        runLocationService();
        fix(118.4100, 36.6850);
        waitForTheReach(patrol);
        // The network goes down only after the reach has loaded, so only the start request fails.
        networkDown(true);
        try {
            clickForDialog(patrol, R.id.tv_start, "继续巡查");
            dialogButton("继续巡查");
            waitFor("the failure", () -> dialogShows("出错了"));
        } finally {
            networkDown(false);
        }
        // The retry uses the same patrol screen; no new one is opened.
        clickForDialog(patrol, R.id.tv_start, "继续巡查");
        dialogButton("继续巡查");
        waitFor("started", () -> Const.IsRecordTrack && activeTask("u2") != null);
        removedAfter("tasks", activeTask("u2"));
    }

    @Test
    public void pointsWhileOfflineAreKeptAndSentToThePatrolWhenTheNetworkIsBack() throws Exception {
        JSONObject task = task("r-offline", "u1", "1", "R001-01", 118.4100, 36.6850);
        login("hz001", "123456");
        open(RiverwayInspectionActivity.class, reach("R001-01", "清水河东岭镇段"));
        runLocationService();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Both the platform's active network and the test's networkDown switch are turned off, and
        // both are restored in finally.
        shadowOf(cm).setActiveNetworkInfo(null);
        networkDown(true);
        try {
            fix(118.4110, 36.6852);
            waitFor("the point kept", () -> ApiService.readDataFromDB("u1").size() == 1);
            // The server still holds only the task's first point; the new one is in the local
            // store.
            assertEquals(1, task.getJSONArray("userPosition").size());
        } finally {
            networkDown(false);
            shadowOf(cm).setActiveNetworkInfo(network);
        }
        runUploadService();
        waitFor("the point sent", () -> task.getJSONArray("userPosition").size() == 2);
        // The kept longitude 118.4110 arrives in the server record as "118.411".
        assertEquals("118.411", task.getJSONArray("userPosition").getJSONObject(1).getString("lgtd"));
        waitFor("the store emptied", () -> ApiService.readDataFromDB("u1").isEmpty());
    }

    @Test
    public void aReportWhoseUploadFailsIsKeptWithThePatrolAndSentLater() throws Exception {
        task("r-failed", "u1", "1", "R001-01", 118.4100, 36.6850);
        login("hz001", "123456");
        RiverwayInspectionActivity patrol = open(RiverwayInspectionActivity.class, reach("R001-01", "清水河东岭镇段"));
        runLocationService();
        fix(118.4110, 36.6852);
        click(patrol, R.id.iv_event_report);
        RiverwayReportActivity report = open(RiverwayReportActivity.class, nextStarted("the report screen"));
        fix(118.4112, 36.6853);
        waitFor("the event types", () -> Const.eventTypeBean != null);
        click(report, R.id.tv_type1);
        dialogButton("确定");
        photo("r-failed.png");
        pickPhotos(report, R.id.addView);
        ((TextView) report.findViewById(R.id.et_des)).setText("岸边堆放建筑垃圾");
        networkDown(true);
        try {
            click(report, R.id.zxcl);
            // The failed submit leaves one row in the store read by readEventDataFromDB.
            waitFor("the report kept", () -> ApiService.readEventDataFromDB("u1").size() == 1);
        } finally {
            networkDown(false);
        }
        // Nothing reached the server while the network was down.
        assertNull(server.find("events", "taskid", "r-failed"));

        runUploadService();
        waitFor("the report sent", () -> server.find("events", "taskid", "r-failed") != null);
        JSONObject event = removedAfter("events", server.find("events", "taskid", "r-failed"));
        assertEquals("R001-01", event.getString("hdbm"));
        assertEquals("118.4112", event.getString("lgtd"));
        assertEquals("岸边堆放建筑垃圾", event.getString("eventcontent"));
        // The report sent later still carries its one photo.
        assertEquals(1, event.getJSONArray("beforeImgArray").size());
        // After sending, nothing is left in the store for u1.
        waitFor("the store emptied", () -> ApiService.readDataFromDB("u1").isEmpty());
    }

    /** The patrol screen as a river pick row opens it. */
    private Intent reach(String hdbm, String hdmc) {
        // Only the reach code and reach name vary; the river title, code R001 and length 3.0 are
        // fixed, as on the river card in EventReportJobTest.
        Intent intent = new Intent(app, RiverwayInspectionActivity.class);
        intent.putExtra("title", "清水河");
        intent.putExtra("hdmc", hdmc);
        intent.putExtra("rvcode", "R001");
        intent.putExtra("hdbm", hdbm);
        intent.putExtra("rvlength", "3.0");
        return intent;
    }
}
