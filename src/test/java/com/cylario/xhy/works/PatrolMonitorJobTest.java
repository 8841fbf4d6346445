package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.amap.api.maps.MapView;
import com.cylario.xhy.R;
import com.cylario.xhy.works.activity.RiverwayMonitorActivity;

import org.junit.Test;

/** The patrol monitor shows the persons patrolling the chief's reaches now, at their latest point. */
public class PatrolMonitorJobTest extends PatrolTestCase {

    @Test
    public void monitorShowsThePatrolsOnTheChiefsReaches() {
        task("w3-not-his", "u5", "1", "R002-01", 118.4500, 36.7050);
        task("w3-paused", "u7", "3", "R001-04");
        task("w3-walking", "u6", "1", "R001-01", 118.4100, 36.6850, 118.4110, 36.6855); // listed first
        Activity main = workTab("hz002");
        clickItem(main, R.id.task_layout_xkgl, 2);
        Activity monitor = open(RiverwayMonitorActivity.class, nextStarted("the monitor"));
        waitFor("the persons patrolling", () -> findText(monitor.getWindow().getDecorView(), "(共2人)"));
        // the map centres on the first patroller's first point
        MapView map = monitor.findViewById(R.id.map);
        assertEquals(36.6850, map.getMap().getCameraPosition().target.latitude, 1e-6);
    }
}
