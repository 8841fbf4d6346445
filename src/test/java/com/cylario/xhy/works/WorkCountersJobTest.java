/*
 * Checks the chief's work tab against the server's data. It seeds four patrols in different
 * statuses and one open event, logs in as hz002, and expects the patrol counter and the event
 * counter to equal counts worked out from the server's lists with the same rules. Expected values
 * are computed over every row, so rows that other tests leave behind still agree. It then clicks
 * three patrol tiles and checks which screen each one starts.
 */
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

/** The work tab shows the patrols running on the chief's reaches and the chief's open events, and opens the patrol screens. */
public class WorkCountersJobTest extends PatrolTestCase {

    @Test
    public void workTabCountsPatrolsAndTodoEventsAndOpensThePatrolScreens() {
        // Only status 1 (w1-running) and 3 (w1-paused) should count, so w1-ended with status 2
        // must stay out of the counter even though it shares a reach with w1-running.
        task("w1-running", "u6", "1", "R001-01", 118.41, 36.685);
        task("w1-paused", "u7", "3", "R001-04");
        task("w1-elsewhere", "u5", "1", "R001-02"); // a reach hz002 is not chief of
        task("w1-ended", "u5", "2", "R001-01");
        JSONObject todo = new JSONObject(true);
        todo.put("id", "w1-event");
        todo.put("status", "0");
        todo.put("hdbm", "R001-01");
        todo.put("reporterid", "u6");
        todo.put("handlperson", "u3,u2");
        add("events", todo);

        Activity main = workTab("hz002");
        TextView patrolling = item(main, R.id.task_layout_xkgl, 2).findViewById(R.id.tip);
        // A patrol counts when it is in status 1 or 3 and either belongs to u2 or lies on a reach
        // or lake whose chiefs include u2.
        String expected = String.valueOf(count("tasks", t -> ("1".equals(t.getString("status")) || "3".equals(t.getString("status")))
                && ("u2".equals(t.getString("userid")) || chiefs(t.getString("hdbm")).contains("u2"))));
        // The counter fills in only after the tab's request answers, so it is polled until it
        // matches.
        waitFor("the patrol counter " + expected, () -> expected.equals(patrolling.getText().toString()));
        // Padding with commas makes the match whole-id: u3,u2 becomes ,u3,u2, which contains ,u2,
        // while u21 would not match, and a missing sprid becomes ,null, and never matches.
        assertEquals(String.valueOf(count("events", e -> !"2".equals(e.getString("status"))
                        && (("," + e.getString("handlperson") + ",").contains(",u2,") || ("," + e.getString("sprid") + ",").contains(",u2,")))),
                ((TextView) item(main, R.id.task_layout_sjgl, 0).findViewById(R.id.tip)).getText().toString());

        // Tiles 0, 2 and 3 of the patrol grid each start their own screen, checked through the
        // next started intent.
        clickItem(main, R.id.task_layout_xkgl, 0);
        assertEquals(RiverwayHisListActivity.class.getName(), nextStarted("history").getComponent().getClassName());
        clickItem(main, R.id.task_layout_xkgl, 2);
        assertEquals(RiverwayMonitorActivity.class.getName(), nextStarted("monitor").getComponent().getClassName());
        clickItem(main, R.id.task_layout_xkgl, 3);
        assertEquals(RiverSelectListActivity.class.getName(), nextStarted("river pick").getComponent().getClassName());
    }

    /**
     * Looks the code up as a reach first and then as a lake; when neither exists it yields an
     * empty list, so the rule is false instead of throwing.
     */
    private static java.util.List<Object> chiefs(String hdbm) {
        JSONObject place = server.find("reaches", "hdbm", hdbm);
        place = place != null ? place : server.find("lakes", "lakeCode", hdbm);
        return place == null ? new java.util.ArrayList<>() : place.getJSONArray("chiefs");
    }

    /** The rows of the server's list that the rule counts (other tests leave rows of their own). */
    private static int count(String key, java.util.function.Predicate<JSONObject> rule) {
        int n = 0;
        for (Object o : server.list(key)) {
            // Each row is tested once, so n ends as the number of matches, or 0 for an empty list.
            n += rule.test((JSONObject) o) ? 1 : 0;
        }
        return n;
    }
}
