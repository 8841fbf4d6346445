package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.works.activity.EventDetailActivity;
import com.cylario.xhy.works.activity.EventRecordListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs W6-W9, W11-W16 of the work tab, run from the chief's login. */
public class WorkJobsTest extends WorkTestCase {

    @Test
    public void eventRecordsOpenTheDetailWithItsProgressAndFollow() {
        MainActivity main = workTab();
        EventRecordListActivity records = start(EventRecordListActivity.class,
                tile(main, R.id.task_layout_sjgl, 1, EventRecordListActivity.class));
        ListView list = records.findViewById(R.id.listview);
        waitFor("the first page", () -> rows(list).getCount() == 10);
        assertEquals("漂浮垃圾", text(row(list, 0), R.id.eventitle));

        clickIn(row(list, 0), R.id.linecontent);
        EventDetailActivity detail = start(EventDetailActivity.class, nextStarted("the event detail"));
        waitFor("the detail", () -> "河面有大片漂浮垃圾".equals(text(detail, R.id.tv_event_content)));
        JSONObject event = server.find("events", "id", "E001");
        assertEquals(event.getJSONArray("eventProcess").size(), rows((MyListView) detail.findViewById(R.id.progress_listview)).getCount());

        try {
            detail.findViewById(R.id.toolbar_right_txt).performClick();
            waitFor("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(event.getJSONArray("followers").contains("u1"));
        } finally {
            event.getJSONArray("followers").remove("u1");
        }
    }
}
