/*
 * Follows one event report from the patrol screen to the server. A running task "w5-task" is put
 * on the server, and the patrol screen is opened with the extras a river card sets. The intent
 * from the report button must carry that task id. On the report screen the test picks the first
 * event type, attaches one photo, writes a description, chooses the reach's first chief and
 * submits. It then checks the stored event's reach, river, position, type name, handling person
 * and photo count, and passes the event to removedAfter.
 */
package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.R;
import com.cylario.xhy.works.activity.PersonSelectListReportActivity;
import com.cylario.xhy.works.activity.RiverwayInspectionActivity;
import com.cylario.xhy.works.activity.RiverwayReportActivity;

import org.junit.Test;

/**
 * An event a professional patroller (flag 21) reports during a patrol carries the patrol's task,
 * river and place, a photo and the handling chief.
 */
public class EventReportJobTest extends PatrolTestCase {

    @Test
    public void reportDuringAPatrolCarriesThePatrolsTaskRiverAndPlace() throws Exception {
        task("w5-task", "u6", "1", "R001-01", 118.4100, 36.6850);
        login("xh002", "123456"); // the login resumes the running patrol
        // the patroller's river card opens the patrol screen as xhy RiverListAdapter builds it
        Intent card = new Intent(app, RiverwayInspectionActivity.class);
        card.putExtra("title", "清水河");
        card.putExtra("hdmc", "清水河东岭镇段");
        card.putExtra("rvcode", "R001");
        card.putExtra("hdbm", "R001-01");
        card.putExtra("rvlength", "3.0");
        RiverwayInspectionActivity patrol = open(RiverwayInspectionActivity.class, card);
        runLocationService();
        fix(118.4110, 36.6852);

        click(patrol, R.id.iv_event_report);
        Intent reportIntent = nextStarted("the report screen");
        // The card extras carry no task id, so this one comes from the patrol already running, not
        // from the card.
        assertEquals("w5-task", reportIntent.getStringExtra("taskid"));
        RiverwayReportActivity report = open(RiverwayReportActivity.class, reportIntent);
        fix(118.4112, 36.6853); // the report screen asks the platform for the place's address
        // The type picker is used only once the static Const.eventTypeBean has been set.
        waitFor("the event types", () -> com.cylario.xhy.Const.eventTypeBean != null);
        click(report, R.id.tv_type1);
        dialogButton("确定");
        photo("w5.png");
        pickPhotos(report, R.id.addView);
        ((TextView) report.findViewById(R.id.et_des)).setText("河面有大片漂浮垃圾");

        click(report, R.id.tv_add_per);
        PersonSelectListReportActivity persons = forResult(report, PersonSelectListReportActivity.class);
        ExpandableListView list = persons.findViewById(R.id.listview);
        waitFor("the chiefs of the reach", () -> list.getExpandableListAdapter() != null);
        // getChildView(0, 0, ...) builds the first child row of the first group, the first chief
        // listed, and clicks it directly instead of through the list.
        list.getExpandableListAdapter().getChildView(0, 0, true, null, list).performClick();
        clickText(persons.getWindow().getDecorView(), "完成");
        returnResult(report, persons);

        click(report, R.id.zxcl);
        waitFor("the event on the server", () -> server.find("events", "taskid", "w5-task") != null);
        JSONObject event = removedAfter("events", server.find("events", "taskid", "w5-task"));
        assertEquals("R001-01", event.getString("hdbm"));
        assertEquals("R001", event.getString("rvcd"));
        // The expected position is the one given with the report screen open (118.4112, 36.6853),
        // not the patrol screen's 118.4110, 36.6852.
        assertEquals("118.4112", event.getString("lgtd"));
        assertEquals("36.6853", event.getString("lttd"));
        assertEquals("河面漂浮物", event.getString("eventnamemc"));
        assertEquals("u1", event.getString("sprid"));
        assertEquals(1, event.getJSONArray("beforeImgArray").size());
        // Drains the main looper so work queued by the submit runs before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
