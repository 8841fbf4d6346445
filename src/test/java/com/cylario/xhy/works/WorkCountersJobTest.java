package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.R;
import com.cylario.xhy.works.activity.RiverSelectListActivity;
import com.cylario.xhy.works.activity.RiverwayHisListActivity;
import com.cylario.xhy.works.activity.RiverwayMonitorActivity;

import org.junit.Test;

/** W1: the work tab shows the counters the server counts and opens the patrol screens. */
public class WorkCountersJobTest extends PatrolTestCase {

    @Test
    public void workTabCountsPatrolsAndTodoEventsAndOpensThePatrolScreens() {
        task("w1-running", "u6", "1", "R001-01", 118.41, 36.685);
        task("w1-paused", "u7", "3", "R001-04");
        task("w1-elsewhere", "u5", "1", "R001-02"); // a reach hz002 is not chief of
        JSONObject todo = new JSONObject(true);
        todo.put("id", "w1-event");
        todo.put("status", "0");
        todo.put("hdbm", "R001-01");
        todo.put("reporterid", "u6");
        todo.put("handlperson", "u3,u2");
        add("events", todo);

        Activity main = workTab("hz002");
        TextView patrolling = item(main, R.id.task_layout_xkgl, 2).findViewById(R.id.tip);
        waitFor("the patrol counter", () -> "2".equals(patrolling.getText().toString()));
        assertEquals("1", ((TextView) item(main, R.id.task_layout_sjgl, 0).findViewById(R.id.tip)).getText().toString());

        clickItem(main, R.id.task_layout_xkgl, 0);
        assertEquals(RiverwayHisListActivity.class.getName(), nextStarted("history").getComponent().getClassName());
        clickItem(main, R.id.task_layout_xkgl, 2);
        assertEquals(RiverwayMonitorActivity.class.getName(), nextStarted("monitor").getComponent().getClassName());
        clickItem(main, R.id.task_layout_xkgl, 3);
        assertEquals(RiverSelectListActivity.class.getName(), nextStarted("river pick").getComponent().getClassName());
    }
}
