/*
 * Opens the patrol history from item 0 of the task_layout_xkgl grid on hz001's work tab. The first
 * page must hold 20 rows, with the newest patrol first. The test then searches for the river 白沙河
 * and checks that every row found belongs to that river. The expected number of rows is counted
 * from the shared server tasks of that river that have status "2".
 */
package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cylario.xhy.R;
import com.cylario.xhy.works.activity.RiverwayHisListActivity;
import com.cylario.xhy.works.activity.RiverwayHisListSearchActivity;
import com.cylario.xhy.works.vo.RiverwayHisBean;

import org.junit.Test;

/** The patrol history of the chief's reaches, newest first and paged, and its search. */
public class PatrolHistoryJobTest extends PatrolTestCase {

    @Test
    public void historyListsThePatrolsOfTheChiefsReachesAndSearchFindsByRiver() {
        Activity main = workTab("hz001");
        clickItem(main, R.id.task_layout_xkgl, 0);
        Activity history = open(RiverwayHisListActivity.class, nextStarted("the history"));
        ListAdapter rows = rows(history);
        // 20 rows means a full first page, so this also waits for the server's reply.
        waitFor("the first page", () -> rows.getCount() == 20);
        RiverwayHisBean.RowsBean newest = (RiverwayHisBean.RowsBean) rows.getItem(0);
        assertEquals("2026-11-26 08:01:00", newest.starttime);
        assertEquals("钱巡查", newest.username);

        clickText(history.getWindow().getDecorView(), "搜索");
        Activity search = open(RiverwayHisListSearchActivity.class, nextStarted("the search"));
        ((TextView) search.findViewById(R.id.et_search)).setText("白沙河");
        clickText(search.getWindow().getDecorView(), "搜索");
        ListAdapter found = rows(search);
        waitFor("the patrols of 白沙河", () -> found.getCount() > 0);
        for (int i = 0; i < found.getCount(); i++) {
            assertTrue(((RiverwayHisBean.RowsBean) found.getItem(i)).rvnm.equals("白沙河"));
        }
        // The search must return every task of that river with status "2", not just some of them.
        assertEquals(count("白沙河"), found.getCount());
    }

    private static ListAdapter rows(Activity screen) {
        // Unwraps the adapter that the ListView wraps to hold header or footer views.
        return ((HeaderViewListAdapter) ((ListView) screen.findViewById(R.id.listView)).getAdapter()).getWrappedAdapter();
    }

    private static int count(String rvnm) {
        int n = 0;
        for (Object o : server.list("tasks")) {
            com.alibaba.fastjson.JSONObject task = (com.alibaba.fastjson.JSONObject) o;
            // Adds 1 for each task whose rvnm equals the argument and whose status is "2"; a task
            // with no rvnm yields null and is not counted.
            n += rvnm.equals(task.getString("rvnm")) && "2".equals(task.getString("status")) ? 1 : 0;
        }
        return n;
    }
}
