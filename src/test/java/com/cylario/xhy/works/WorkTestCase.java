package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;

/** The chief's work tab and the lists its screens show. */
abstract class WorkTestCase extends AppTestCase {

    /** Robolectric installs no content provider of the manifest: the one Picasso takes its context from is set up here. */
    @org.junit.Before
    public void setUpPicasso() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /** Logs in as the chief hz001 and opens the work tab of the main screen. */
    protected MainActivity workTab() {
        MainActivity main = start(MainActivity.class, login("hz001", "123456"));
        click(main, R.id.btn_task);
        return main;
    }

    /** Clicks the i-th tile of a tile row (TaskCkglLayout, TaskSjglLayout, ...) and takes the screen it opens. */
    protected Intent tile(Activity screen, int layout, int i, Class<?> opens) {
        ((ViewGroup) ((ViewGroup) screen.findViewById(layout)).getChildAt(0)).getChildAt(i).performClick();
        Intent intent = nextStarted(opens.getSimpleName());
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The rows of a list, without its header and footer. */
    protected static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The i-th row of a list as its adapter draws it, with its click handlers. */
    protected static View row(ListView list, int i) {
        return rows(list).getView(i, null, list);
    }

    protected static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Adds an event of the test's own (a copy of a seed event) reported by the reporter now and
     * waiting for the handlers; the caller removes it.
     */
    protected static com.alibaba.fastjson.JSONObject newEvent(String id, String reporter, String handlers, String status, String hdbm) {
        com.alibaba.fastjson.JSONObject e = com.alibaba.fastjson.JSON.parseObject(server.find("events", "id", "E001").toJSONString());
        com.alibaba.fastjson.JSONObject user = server.find("users", "id", reporter);
        com.alibaba.fastjson.JSONObject reach = server.find("reaches", "hdbm", hdbm);
        e.put("id", id);
        e.put("reporterid", reporter);
        e.put("reporter", user.getString("realname"));
        e.put("reportdate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        e.put("sprid", handlers);
        e.put("handlperson", handlers);
        e.put("status", status);
        e.put("hdbm", hdbm);
        e.put("rvcd", reach.getString("rvcd"));
        e.getJSONArray("eventProcess").getJSONObject(0).put("handlerid", reporter);
        server.list("events").add(e);
        return e;
    }

    protected static void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        idleFor(0);
    }
}
