/*
 * Robolectric tests of the rules that the home lists and cards follow: paging stops at the last
 * page, empty and failed loads show MultiStateView states, a retry reloads, each chief sees only
 * his own region, and following an event adds it to or removes it from the follow list. Server
 * data that a test replaces or mutates is saved first and put back in finally, so the other tests
 * still see the stock data. Like HomeJobsTest, each flow clicks on the main screen, starts the
 * launched intent and polls with waitFor for asynchronous answers.
 */
package com.cylario.xhy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.FavorEventListActivity;
import com.cylario.xhy.home.activity.HzpmListActivity;
import com.cylario.xhy.home.activity.KhfxActivity;
import com.cylario.xhy.home.activity.MainActivity;
import com.cylario.xhy.home.activity.WarnInfoListActivity;
import com.cylario.xhy.home.adapter.MyViewPagerAdapter;
import com.cylario.xhy.widget.CustomViewPager;
import com.cylario.xhy.works.activity.EventDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the home lists and cards rest on: paging to the end, empty lists, server errors, regions, follows. */
public class HomeListRulesTest extends HomeTestCase {

    @Test
    public void listsPageToTheirLastPageAndStop() {
        MainActivity main = home("hz001");
        main.findViewById(R.id.autoTextView).performClick();
        WarnInfoListActivity warnings = start(WarnInfoListActivity.class, nextStarted("the warning list"));
        ListView list = warnings.findViewById(R.id.listView);
        waitFor("the first page", () -> rows(list) == 10);
        // Scrolling to the end requests the next page. Thirteen warnings mean a first page of ten
        // and a last page of three.
        scrollToEnd(list);
        waitFor("the last page", () -> rows(list) == 13);
        assertEquals("没有更多内容了...", text(warnings, R.id.more));
        // A further scroll after the last page must not request or add anything, so the count
        // stays at 13 after idling.
        scrollToEnd(list);
        idleFor(500);
        assertEquals(13, rows(list));

        click(main, R.id.tv_wdgz);
        FavorEventListActivity follows = start(FavorEventListActivity.class, nextStarted("my follows"));
        ListView followed = follows.findViewById(R.id.listView);
        waitFor("the first page", () -> rows(followed) == 10);
        scrollToEnd(followed);
        // The follow list has eleven entries, so the second page adds exactly one row.
        waitFor("the last page", () -> rows(followed) == 11);
        assertEquals("河道垃圾", text(row(followed, 10), R.id.tv_title));
        scrollToEnd(followed);
        idleFor(500);
        assertEquals(11, rows(followed));
    }

    @Test
    public void emptyListsShowTheirEmptyState() {
        // hz003 has no warnings and no followed events, so each list must reach its empty state.
        MainActivity main = home("hz003");
        // the home tab's answers come in their own time: the rivers and the warnings after the ranking
        waitFor("the chief's rivers", () -> "村级河湖".equals(text(main, R.id.tv_specriver)));
        waitFor("no warnings", () -> main.findViewById(R.id.no_warn).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.autoTextView).performClick();
        WarnInfoListActivity warnings = start(WarnInfoListActivity.class, nextStarted("the warning list"));
        MultiStateView state = warnings.findViewById(R.id.multiview);
        waitFor("the empty state", () -> "暂无数据".equals(errorText(state)));
        // An empty result hides the retry button. A server error shows it, as the next test
        // checks.
        assertEquals(View.GONE, retry(state).getVisibility());

        click(main, R.id.tv_wdgz);
        FavorEventListActivity follows = start(FavorEventListActivity.class, nextStarted("my follows"));
        MultiStateView followState = follows.findViewById(R.id.multiview);
        waitFor("the empty state", () -> "暂无数据".equals(errorText(followState)));
        assertEquals(View.GONE, retry(followState).getVisibility());
    }

    @Test
    public void serverErrorShowsTheRetryStateAndRetryLoads() {
        MainActivity main = home("hz001");
        // The real data is saved before it is replaced, because both the restore before the retry
        // and the finally block need it.
        Object warnings = server.data.get("warnings");
        Object scores = server.data.get("hzScores");
        try {
            // Replacing a list with a plain string makes the fake server fail these requests, and
            // the screens show the maintenance message.
            server.data.put("warnings", "broken");
            server.data.put("hzScores", "broken");
            main.findViewById(R.id.autoTextView).performClick();
            WarnInfoListActivity warnList = start(WarnInfoListActivity.class, nextStarted("the warning list"));
            MultiStateView state = warnList.findViewById(R.id.multiview);
            waitFor("the error state", () -> "服务器维护中".equals(errorText(state)));
            assertEquals(View.VISIBLE, retry(state).getVisibility());

            click(main, R.id.lin_hzpm);
            HzpmListActivity ranking = start(HzpmListActivity.class, nextStarted("the ranking"));
            MultiStateView rankingState = ranking.findViewById(R.id.multiview);
            waitFor("the error state", () -> "服务器维护中".equals(errorText(rankingState)));

            // The data is restored before retry is clicked, so the retry gets a normal answer and
            // the error state clears, leaving errorText null.
            server.data.put("warnings", warnings);
            server.data.put("hzScores", scores);
            retry(state).performClick();
            ListView list = warnList.findViewById(R.id.listView);
            waitFor("the list after retry", () -> rows(list) == 10);
            assertEquals(null, errorText(state));
            retry(rankingState).performClick();
            ListView ranked = ranking.findViewById(R.id.listView);
            waitFor("the ranking after retry", () -> rows(ranked) == 10);
        } finally {
            server.data.put("warnings", warnings);
            server.data.put("hzScores", scores);
        }
    }

    @Test
    public void riverCardsSeparateTheChiefsWatersFromTheOthers() {
        MainActivity main = home("hz002");
        waitFor("the river cards", () -> "我的河湖(4)".equals(text(main, R.id.tv_myriver)));
        // The patrol-task tab is hidden for this chief.
        assertEquals(View.GONE, main.findViewById(R.id.btn_task).getVisibility());
        click(main, R.id.tv_otherriver);
        CustomViewPager cards = main.findViewById(R.id.riverviewpager);
        // Clicking the "other waters" tab moves the card pager to index 1.
        assertEquals(1, cards.getCurrentItem());
        View others = ((MyViewPagerAdapter) cards.getAdapter()).getItem(1).getView();
        waitFor("the other card's sections", () -> others.findViewById(R.id.lay_emptyview).getVisibility() == View.VISIBLE);
        // A water body with no sections shows zero sections and the no-monitoring text in its
        // empty view.
        assertEquals("石门水库 0 暂无监测数据", text(others, R.id.rvnm) + " " + text(others, R.id.tv_dm_num) + " "
                + text(others, R.id.error_title));
    }

    @Test
    public void rankingKeepsToTheChiefsRegionAndTheLastHasNoRate() {
        MainActivity main = home("hz002");
        click(main, R.id.lin_hzpm);
        HzpmListActivity ranking = start(HzpmListActivity.class, nextStarted("the ranking"));
        ListView list = ranking.findViewById(R.id.listView);
        waitFor("the ranking", () -> rows(list) == 5);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            names.append(text(row(list, i), R.id.hzpm_name)).append(' ');
        }
        // Only the five chiefs of hz002's region are listed, in ranking order.
        assertEquals("周翠湖 李东岸 孙东岭 张西坡 吴白沙 ", names.toString());
        row(list, 4).performClick();
        KhfxActivity last = start(KhfxActivity.class, nextStarted("the last chief's analysis"));
        waitFor("the scores", () -> text(last, R.id.zpdf).equals("790"));
        // For the last chief in the ranking, the rate row is hidden but still takes up its space.
        assertEquals(View.INVISIBLE, last.findViewById(R.id.lin_rate).getVisibility());

        Intent nobody = new Intent(app, KhfxActivity.class);
        nobody.putExtra("hzid", "nobody");
        start(KhfxActivity.class, nobody);
        // An id that has no assessment data gets a refusal dialog instead of empty scores.
        waitFor("the refusal", () -> "暂无该河长的考核信息".equals(dialogContent()));
    }

    @Test
    public void followFromTheEventDetailLeavesAndRejoinsTheFollowList() {
        JSONObject event = server.find("events", "id", "h11");
        // The followers array is cloned because following and unfollowing change this server event
        // in place, and the clone is put back in finally.
        JSONArray followers = (JSONArray) event.getJSONArray("followers").clone();
        try {
            MainActivity main = home("hz001");
            click(main, R.id.tv_wdgz);
            FavorEventListActivity follows = start(FavorEventListActivity.class, nextStarted("my follows"));
            ListView list = follows.findViewById(R.id.listView);
            waitFor("the first page", () -> rows(list) == 10);
            row(list, 0).performClick();
            EventDetailActivity detail = start(EventDetailActivity.class, nextStarted("the event"));
            click(detail, R.id.toolbar_right_txt);
            // The toolbar text toggles the follow state. The toast confirms the change and the
            // server array loses u1.
            waitFor("left", () -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(event.getJSONArray("followers").contains("u1"));

            FavorEventListActivity again = start(FavorEventListActivity.class, new Intent(app, FavorEventListActivity.class));
            ListView after = again.findViewById(R.id.listView);
            waitFor("the list without it", () -> rows(after) == 10);
            // A fresh list no longer has h11, so 河道堵塞 moves to the top, while the count stays at a
            // full first page of ten.
            assertEquals("河道堵塞", text(row(after, 0), R.id.tv_title));

            // The first detail activity is still usable after the list was reopened, and toggling
            // again adds u1 back.
            click(detail, R.id.toolbar_right_txt);
            waitFor("rejoined", () -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(event.getJSONArray("followers").contains("u1"));
        } finally {
            event.put("followers", followers);
        }
    }
}
