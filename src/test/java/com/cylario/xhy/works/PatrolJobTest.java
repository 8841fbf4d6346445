/*
 * Tests a chief's patrol from start to end, and then patrol photos. The first test opens the
 * patrol screen with the extras a reach row would set, answers the mobile data question and starts
 * the patrol. It then gives positions and reads the server task record it holds, tracking status
 * and points through pause ("3"), continue ("1") and end ("2"). The second test puts a running
 * task for u1 on the server so the login resumes it. It then uploads one photo against a standard
 * of two and deletes it again.
 */
package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.works.activity.DaiylRecordEditActivity;
import com.cylario.xhy.works.activity.InspectionReportActivity;
import com.cylario.xhy.works.activity.RiverSelectListActivity;
import com.cylario.xhy.works.activity.RiverwayInspectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A chief picks a reach, starts a patrol, walks it with pause and continue, and stops it; patrol photos. */
public class PatrolJobTest extends PatrolTestCase {

    @Test
    public void patrolRecordsTheTrackWithPauseAndContinueAndEnds() {
        Activity main = workTab("hz002");
        clickItem(main, R.id.task_layout_xkgl, 3);
        // Only the started intent is checked; the pick screen is not opened, and its row's intent
        // is built below.
        assertEquals(RiverSelectListActivity.class.getName(), nextStarted("the river pick").getComponent().getClassName());
        // a row of the pick list opens the patrol screen as RiverSelectListAdapter builds it
        Intent intent = new Intent(app, RiverwayInspectionActivity.class);
        Bundle reach = new Bundle();
        reach.putString("title", "清水河");
        reach.putString("hdmc", "清水河东岭镇段");
        reach.putString("rvcode", "R001");
        reach.putString("hdbm", "R001-01");
        reach.putString("rvlength", "3.0");
        intent.putExtras(reach);
        RiverwayInspectionActivity patrol = open(RiverwayInspectionActivity.class, intent);
        runLocationService();

        fix(118.4100, 36.6850);
        waitForTheReach(patrol);
        clickForDialog(patrol, R.id.tv_start, "继续巡查"); // on mobile data the app asks first
        dialogButton("继续巡查");
        // Both the static recording flag and an active task for u2 must hold before the patrol
        // counts as started.
        waitFor("the patrol started", () -> Const.IsRecordTrack && activeTask("u2") != null);
        confirmPhotoStandard();
        JSONObject task = removedAfter("tasks", activeTask("u2"));
        fix(118.4110, 36.6850);
        fix(118.4120, 36.6852);
        // Two moves give two points; the position held at the start is not among them.
        waitFor("the track points", () -> task.getJSONArray("userPosition").size() == 2);

        click(patrol, R.id.tv_paus_goon);
        waitFor("paused", () -> "3".equals(task.getString("status")) && !Const.IsRecordTrack);
        // Pausing marks the latest point, index 1, with suspend "1".
        assertEquals("1", task.getJSONArray("userPosition").getJSONObject(1).getString("suspend"));
        fix(118.4130, 36.6855); // not recorded while paused
        click(patrol, R.id.tv_paus_goon);
        waitFor("continued", () -> "1".equals(task.getString("status")) && Const.IsRecordTrack);
        fix(118.4140, 36.6857);
        fix(118.4150, 36.6860);
        // Four points: the two before the pause and the two after; the position given while paused
        // adds none.
        waitFor("the track after continuing", () -> task.getJSONArray("userPosition").size() == 4);

        click(patrol, R.id.tv_end);
        dialogButton("结束巡查");
        waitFor("ended", () -> "2".equals(task.getString("status")));
        // three steps of about 90 m: the way walked while paused is not counted
        double length = Double.parseDouble(task.getString("zonglength"));
        assertTrue("length " + length, length > 250 && length < 300);
        // Answering 是 to the follow-up question opens the daily record editor for this task.
        dialogButton("是");
        Intent record = nextStarted("the daily record");
        assertEquals(DaiylRecordEditActivity.class.getName(), record.getComponent().getClassName());
        // The record editor receives the ended task's id under "taskId".
        assertEquals(task.getString("id"), record.getStringExtra("taskId"));
    }

    @Test
    public void patrolPhotosAreUploadedToThePatrolAndDeleted() throws Exception {
        JSONObject task = task("w2-photos", "u1", "1", "R001-01", 118.4100, 36.6850);
        Activity main = workTab("hz001");
        clickItem(main, R.id.task_layout_xkgl, 3); // the login resumed the running patrol
        RiverwayInspectionActivity patrol = open(RiverwayInspectionActivity.class, nextStarted("the patrol"));
        click(patrol, R.id.iv_photo_report);
        Activity report = open(InspectionReportActivity.class, nextStarted("the photo report"));
        // The count text starts at a standard of two photos, none uploaded.
        waitFor("the photo standard", () -> "要求上传2张，已上传0张".equals(text(report, R.id.tv_report_count)));

        photo("w2-photo.png");
        pickPhotos(report, R.id.btn_report_photo);
        // The photos array of the shared task record grows when the upload lands.
        waitFor("the photo on the server", () -> task.getJSONArray("photos").size() == 1);
        waitFor("the count", () -> "要求上传2张，已上传1张".equals(text(report, R.id.tv_report_count)));

        GridView grid = report.findViewById(R.id.gv_report_photo);
        waitFor("the photo shown", () -> grid.getAdapter().getCount() == 1);
        // The delete icon asks for confirmation, and the latest dialog's confirm button carries
        // out the delete.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_report_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("the photo deleted", () -> task.getJSONArray("photos").isEmpty());
    }
}
