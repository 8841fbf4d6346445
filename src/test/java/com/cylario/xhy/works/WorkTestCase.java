package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
    protected static ListAdapter rows(android.widget.AbsListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The i-th row of a list as its adapter draws it, with its click handlers. */
    protected static View row(android.widget.AbsListView list, int i) {
        return rows(list).getView(i, null, list);
    }

    /** The position of the row whose item has the id, or -1. */
    protected static int indexOf(android.widget.AbsListView list, String id) {
        for (int i = 0; i < rows(list).getCount(); i++) {
            Object item = rows(list).getItem(i);
            try {
                if (id.equals(item.getClass().getField("id").get(item))) {
                    return i;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return -1;
    }

    /** Scrolls a paged list to its end, as a user does, so that it loads its next page. */
    protected static void scrollToEnd(ListView list) {
        int count = rows(list).getCount();
        ListView scrolled = new ListView(list.getContext()) {
            @Override
            public int getLastVisiblePosition() {
                return getCount() - 1;
            }
        };
        shadowOf(list).getOnScrollListener().onScrollStateChanged(scrolled, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor("the next page", () -> rows(list).getCount() > count);
    }

    /** The list of the "waiting for me" tab of the tasks screen. */
    protected static ListView todoList(com.cylario.xhy.works.activity.TaskActivityNew tasks) {
        for (android.support.v4.app.Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.cylario.xhy.works.fragment.TaskTodoFragmentNew) {
                return f.getView().findViewById(R.id.listView);
            }
        }
        throw new AssertionError("no todo tab");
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

    /**
     * The next steps of a handling (EventApp-queryPost) are the patrol part's endpoint (PatrolApi);
     * where this tree lacks it, a stand-in of the same shape answers: hand down to the reach's
     * lower chiefs, report to its upper chiefs, finish.
     */
    protected static void nextStepsServed() throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + server.port() + "/hzsysqz/app-EventApp-queryPost.do").openConnection();
        if (c.getResponseCode() != 404) {
            return;
        }
        server.on("app-EventApp-queryPost", r -> {
            com.alibaba.fastjson.JSONObject event = server.find("events", "id", r.get("eventBean.workflowId"));
            if (event == null) {
                return server.refused("事件不存在");
            }
            int level = Integer.parseInt(server.find("users", "id", r.get("userDevBean.telphone")).getString("xzcj"));
            com.alibaba.fastjson.JSONArray lower = new com.alibaba.fastjson.JSONArray();
            com.alibaba.fastjson.JSONArray upper = new com.alibaba.fastjson.JSONArray();
            for (Object id : server.find("reaches", "hdbm", event.getString("hdbm")).getJSONArray("chiefs")) {
                com.alibaba.fastjson.JSONObject chief = server.find("users", "id", (String) id);
                if (!id.equals(r.get("userDevBean.telphone"))) {
                    com.alibaba.fastjson.JSONObject p = new com.alibaba.fastjson.JSONObject();
                    p.put("userId", id);
                    p.put("name", chief.getString("realname"));
                    p.put("duty", chief.getString("duty"));
                    p.put("checkStatus", "0");
                    (Integer.parseInt(chief.getString("xzcj")) > level ? lower : upper).add(p);
                }
            }
            com.alibaba.fastjson.JSONArray steps = new com.alibaba.fastjson.JSONArray();
            steps.add(step(event, "交办", lower));
            if (!upper.isEmpty()) {
                steps.add(step(event, "上报", upper));
            }
            steps.add(step(event, "办结", new com.alibaba.fastjson.JSONArray()));
            com.alibaba.fastjson.JSONObject post = server.ok();
            post.put("govlist", steps);
            com.alibaba.fastjson.JSONObject answer = server.ok();
            answer.put("appPost", post);
            return answer;
        });
    }

    private static com.alibaba.fastjson.JSONObject step(com.alibaba.fastjson.JSONObject event, String transition, com.alibaba.fastjson.JSONArray persons) {
        com.alibaba.fastjson.JSONObject step = new com.alibaba.fastjson.JSONObject();
        step.put("taskId", event.getString("id"));
        step.put("transition", transition);
        step.put("data", persons);
        return step;
    }

    /** Waits for the dialog with the text, telling the text shown instead when it does not come. */
    protected static void waitForDialog(String expected) {
        try {
            waitFor(expected, () -> expected.equals(dialogContent()));
        } catch (AssertionError e) {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals(expected, dialogContent() + " / toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + " / dialog " + (dialog == null ? null : dialog.isShowing()));
        }
    }

    protected static void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        idleFor(0);
    }
}
