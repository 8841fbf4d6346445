/*
 * Tests cover the river list and its search, a river's file tabs, the problem list, the reservoir
 * screen and its menu, paging and region filtering, using Robolectric shadows to read web views,
 * toasts, popups and started activities. Each test logs in through the shared base, starts screens
 * from the intents that clicks produced, and polls counts or texts with waitFor. The helpers count
 * ListView rows without footers and build rows through the adapter. They tap RecyclerView rows on
 * their name view, open reservoir menu items through the latest popup window, and force the list's
 * scroll-idle callback so paging runs.
 */
package com.cylario.xhy.rivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;
import com.cylario.xhy.rivers.activity.MapSelectActivity;
import com.cylario.xhy.rivers.activity.MyRiverListSearchActivity;
import com.cylario.xhy.rivers.activity.RiverInfoActivity;
import com.cylario.xhy.rivers.activity.RiverInfoSKActivity;
import com.cylario.xhy.rivers.activity.SsjcSqActivity;
import com.cylario.xhy.rivers.activity.YhycProblemActivity;
import com.cylario.xhy.rivers.activity.YhydSzActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The river list and search, one river one file, one river one policy, reservoir info; then the paging rules. */
public class RiverJobsTest extends AppTestCase {

    @Test
    public void riverTabListsMyReachesAndLakesAndSearchNarrowsThem() {
        MainActivity main = start(MainActivity.class, login("hz001", "123456"));
        click(main, R.id.btn_river);
        ListView list = main.findViewById(R.id.lv_hhlist);
        // rows() leaves out footer views, so 12 counts data rows only.
        waitFor("the first page", () -> rows(list) == 12);
        View reach = row(list, 0);
        assertEquals("清水河", text(reach, R.id.rivertitle));
        assertEquals("(清水河东岭镇段)", text(reach, R.id.riverdz));
        assertEquals("河长：李东岸(镇级河长)", text(reach, R.id.riveruser));
        // Row 10 is a lake: it shows the reservoir name and the river it lies on.
        assertEquals("所在河流 : 清水河", text(row(list, 10), R.id.riverqd));
        assertEquals("翠湖水库", text(row(list, 10), R.id.rivertitle));

        click(main, R.id.et_search);
        Intent intent = nextStarted("the search screen");
        // The search screen is told its source through the SOURCE extra.
        assertEquals("RIVERINFO", intent.getStringExtra("SOURCE"));
        MyRiverListSearchActivity search = start(MyRiverListSearchActivity.class, intent);
        ((TextView) search.findViewById(R.id.et_search)).setText("白沙");
        search.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView found = search.findViewById(R.id.listView);
        waitFor("the search results", () -> rows(found) == 4);
        assertEquals("(白沙河西坡镇段)", text(row(found, 0), R.id.riverdz));
    }

    @Test
    public void riverRowOpensItsFileWithIntroBasicsAndFacilities() {
        MainActivity main = start(MainActivity.class, login("hz001", "123456"));
        click(main, R.id.btn_river);
        ListView list = main.findViewById(R.id.lv_hhlist);
        waitFor("the river list", () -> rows(list) > 0);
        row(list, 0).findViewById(R.id.myRiver).performClick();
        Intent intent = nextStarted("river info");
        assertEquals(RiverInfoActivity.class.getName(), intent.getComponent().getClassName());
        RiverInfoActivity info = start(RiverInfoActivity.class, intent);

        WebView intro = info.findViewById(R.id.webview);
        // String.valueOf turns a URL that has not loaded yet into "null", which fails the suffix
        // test without throwing.
        waitFor("the intro page", () -> String.valueOf(shadowOf(intro).getLastLoadedUrl()).endsWith("hzz_file/rvjj/R001.html"));
        click(info, R.id.tv_yhyd_tab1);
        RecyclerView rv = info.findViewById(R.id.rv_yhyd);
        waitFor("the tributaries", () -> count(rv) == 3);
        assertEquals("清水河", text(info, R.id.tv_hdmc));
        assertEquals("38.5km", text(info, R.id.tv_hdcd));

        click(info, R.id.tv_yhyd_tab5);
        waitFor("the sluices", () -> count(rv) == 2);
        // tap clicks the row's name view, which is where the adapter's child click is attached.
        tap(rv, 0);
        Intent detail = nextStarted("the sluice");
        assertEquals("SZ001", detail.getStringExtra("bm"));
        YhydSzActivity sluice = start(YhydSzActivity.class, detail);
        waitFor("the sluice detail", () -> "东岭节制闸".equals(text(sluice, R.id.szmc)));
        assertEquals("是", text(sluice, R.id.sfwcqq));
        assertEquals("否", text(sluice, R.id.sfwchj));
    }

    @Test
    public void policyTabListsProblemsAndOpensOne() {
        start(MainActivity.class, login("hz001", "123456"));
        RiverInfoActivity info = start(RiverInfoActivity.class, riverInfo("R001", "清水河"));
        click(info, R.id.tv_menu_yhyc);
        RecyclerView rv = info.findViewById(R.id.rv_yhyc);
        // 20 rows is the first page of problems.
        waitFor("the problems", () -> count(rv) == 20);
        tap(rv, 0);
        YhycProblemActivity problem = start(YhycProblemActivity.class, nextStarted("the problem"));
        assertEquals("河道淤积", text(problem, R.id.wtmc));
        assertEquals("河道淤积问题1", text(problem, R.id.wtlx));
        assertEquals("清水河1号桥附近", text(problem, R.id.szhdbw));
    }

    @Test
    public void lakeRowOpensReservoirInfoAndItsMenu() {
        MainActivity main = start(MainActivity.class, login("hz001", "123456"));
        click(main, R.id.btn_river);
        ListView list = main.findViewById(R.id.lv_hhlist);
        waitFor("the river list", () -> rows(list) == 12);
        // A lake row opens the reservoir screen rather than the river info screen.
        row(list, 10).findViewById(R.id.myRiver).performClick();
        Intent intent = nextStarted("reservoir info");
        assertEquals(RiverInfoSKActivity.class.getName(), intent.getComponent().getClassName());
        RiverInfoSKActivity reservoir = start(RiverInfoSKActivity.class, intent);
        waitFor("the reservoir", () -> "翠湖水库".equals(text(reservoir, R.id.jbqk_skmc)));
        assertEquals("中型水库", text(reservoir, R.id.jbqk_sklx));
        assertEquals("否", text(reservoir, R.id.glqk_qq));

        // Menu item 0 opens the point map; item 1 opens the level screen with the reservoir's code
        // under "bm".
        assertEquals(MapSelectActivity.class.getName(), menu(reservoir, 0).getComponent().getClassName());
        Intent regimen = menu(reservoir, 1);
        assertEquals(SsjcSqActivity.class.getName(), regimen.getComponent().getClassName());
        assertEquals("SK01", regimen.getStringExtra("bm"));
    }

    @Test
    public void aReservoirTheServerLacksHasNoLocationToOpen() {
        login("hz001", "123456");
        RiverInfoSKActivity reservoir = start(RiverInfoSKActivity.class,
                new Intent(app, RiverInfoSKActivity.class).putExtra("bm", "L404"));
        waitFor("the refusal", () -> "水库不存在".equals(dialogContent()));
        pick(reservoir, 0);
        assertEquals("无位置信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void listsPageByTheSizeTheyAskFor() {
        MainActivity main = start(MainActivity.class, login("hz001", "123456"));
        click(main, R.id.btn_river);
        ListView list = main.findViewById(R.id.lv_hhlist);
        waitFor("the first page", () -> rows(list) == 12);
        scrollToEnd(list);
        // The second page adds only two rows, from 12 to 14, so the lakes already shown are not
        // appended again.
        waitFor("the second page, lakes not repeated", () -> rows(list) == 14);

        RiverInfoActivity info = start(RiverInfoActivity.class, riverInfo("R001", "清水河"));
        RecyclerView file = info.findViewById(R.id.rv_yhyd);
        click(info, R.id.tv_yhyd_tab7);
        // Each tab keeps its own paging: projects go from 20 to 25 and water sources from 20 to 23
        // on the same RecyclerView.
        waitFor("20 projects", () -> count(file) == 20);
        scrollToEnd(file);
        waitFor("the projects' second page", () -> count(file) == 25);
        click(info, R.id.tv_yhyd_tab8);
        waitFor("20 water sources", () -> count(file) == 20);
        scrollToEnd(file);
        waitFor("the water sources' second page", () -> count(file) == 23);

        RecyclerView policy = info.findViewById(R.id.rv_yhyc);
        click(info, R.id.tv_menu_yhyc);
        waitFor("20 problems", () -> count(policy) == 20);
        scrollToEnd(policy);
        waitFor("the problems' second page", () -> count(policy) == 25);
        click(info, R.id.tv_yhyc_tab2);
        waitFor("15 targets", () -> count(policy) == 15);
        scrollToEnd(policy);
        // 15 of the 20 rows asked for is the last page: no further request comes back empty
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; idleFor(50)) {
            assertNotEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void approvalTabLoadsTheDocumentPageTheServerHolds() throws Exception {
        // This test does not log in; it checks only the page that the approval tab loads.
        RiverInfoActivity info = start(RiverInfoActivity.class, riverInfo("R001", "清水河"));
        click(info, R.id.tv_menu_yhyc);
        click(info, R.id.tv_yhyc_tab8);
        // The loaded URL is read right after the tab click and fetched over a real HTTP
        // connection; readAllBytes needs Java 9 or later.
        String url = shadowOf((WebView) info.findViewById(R.id.wv_pifu)).getLastLoadedUrl();
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        String html = new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html.contains("关于清河区一河一策实施方案的批复"));
    }

    @Test
    public void facilitiesKeepToTheChiefsRegion() {
        // hz002 is a second login, whose region limits which facilities come back.
        start(MainActivity.class, login("hz002", "123456"));
        RiverInfoActivity info = start(RiverInfoActivity.class, riverInfo("R001", "清水河"));
        RecyclerView rv = info.findViewById(R.id.rv_yhyd);
        click(info, R.id.tv_yhyd_tab7);
        // every third project lies in 东岭镇, the chief's town
        waitFor("the town's projects", () -> count(rv) == 8);
        click(info, R.id.tv_yhyd_tab5);
        waitFor("the town's sluice", () -> count(rv) == 1);
    }

    @Test
    public void missingIntroAndMissingFacilityShowWhatTheServerHolds() {
        RiverInfoActivity info = start(RiverInfoActivity.class, riverInfo("R003", "青龙河"));
        // R003 has no intro, so the empty view must be visible and show the no-intro message.
        waitFor("no intro", () -> "暂无河流概况信息".equals(text(info, R.id.error_title))
                && info.findViewById(R.id.lay_emptyview).getVisibility() == View.VISIBLE);
        // SZ999 is a sluice code the server does not hold; the screen must show the refusal
        // dialog.
        Intent intent = new Intent(app, YhydSzActivity.class).putExtra("bm", "SZ999");
        start(YhydSzActivity.class, intent);
        waitFor("the refusal", () -> "水闸不存在".equals(dialogContent()));
    }

    /** The intent RiverhhListAdapter builds for a reach row. */
    private Intent riverInfo(String rvcd, String name) {
        // riverid and hdbm both get the reach code, the river code plus "-01".
        return new Intent(app, RiverInfoActivity.class).putExtra("riverid", rvcd + "-01").putExtra("riverCode", rvcd)
                .putExtra("hdbm", rvcd + "-01").putExtra("rivername", name);
    }

    /** Picks the reservoir menu's item and answers the screen it opens. */
    private Intent menu(Activity screen, int item) {
        pick(screen, item);
        return nextStarted("the menu's screen");
    }

    private void pick(Activity screen, int item) {
        click(screen, R.id.toolbar_right_txt);
        // The menu is taken from the latest popup window the shadowed application saw; the item's
        // view is built by the adapter, and the same index is passed as both position and id.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.pop_list);
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
    }

    private static int rows(ListView list) {
        // Footer views, such as a loading row, count in the adapter but are not data rows.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view through the adapter rather than reading one on screen, so it
        // works before layout and for rows not visible.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        // Answers 0 until an adapter is set, so waits can start polling before the tab has loaded.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the name of a shown row, as the adapters' child clicks take it. */
    private static void tap(RecyclerView rv, int position) {
        // The short idle lets layout create view holders; a row that is not shown has no holder,
        // and the call fails.
        idleFor(10);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name).performClick();
    }

    /** Scrolls the list to its last row and lets it settle, as a user reaching the end. */
    private static void scrollToEnd(ListView list) {
        // setSelection jumps straight to the last row and does not report a change of scroll state
        // itself, so after the assertion the private mOnScrollListener is read by reflection and
        // told the list is idle; if the field is missing, the failure is rethrown unchecked.
        list.setSelection(list.getCount() - 1);
        idleFor(10);
        assertTrue(list.getLastVisiblePosition() == list.getCount() - 1);
        // the list reacts when scrolling comes to rest
        try {
            java.lang.reflect.Field field = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
            field.setAccessible(true);
            ((android.widget.AbsListView.OnScrollListener) field.get(list))
                    .onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void scrollToEnd(RecyclerView rv) {
        // No idle callback is forced here; the pages the callers wait for follow from this scroll
        // and a short idle alone.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idleFor(10);
    }
}
