/*
 * Tests drive the river screen's monitoring tab, the station chart screens, live video, the ArcGIS
 * map and the point map, and compare what they show with the seed records the test server answers
 * with. Each test logs in, starts activities from intents, clicks views, polls conditions with
 * waitFor and compares lists of floats or strings. The helpers turn seed JSON and chart data sets
 * into Float lists, convert map coordinates to screen pixels for taps, and read callouts, labels
 * and layers from the MapView. settle runs the looper for real time, so a test can assert that
 * something did not happen.
 */
package com.cylario.xhy.rivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;
import com.cylario.xhy.rivers.activity.ArcGisActivity;
import com.cylario.xhy.rivers.activity.MapSelectActivity;
import com.cylario.xhy.rivers.activity.RiverInfoActivity;
import com.cylario.xhy.rivers.activity.SsjcPwkActivity;
import com.cylario.xhy.rivers.activity.SsjcSqActivity;
import com.cylario.xhy.rivers.activity.SsjcSzActivity;
import com.cylario.xhy.rivers.activity.SsjcYqActivity;
import com.cylario.xhy.rivers.fragment.RiverListFragment;
import com.cylario.xhy.rivers.live.LiveActivity;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.hikvision.vmsnetsdk.VMSNetSDK;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Monitoring lists and station charts, live video, the GIS map, the point map; then the chart series
 * and limit lines built from the answers, the theme layers the map shows and the unpaged water-quality list.
 */
public class MonitorMapJobsTest extends AppTestCase {

    @Test
    public void monitoringTabListsTheRiversStationsAndOpensOneWithItsLevelChart() {
        login("hz001", "123456");
        RiverInfoActivity info = start(RiverInfoActivity.class, riverInfo());
        click(info, R.id.tv_menu_ssjc);
        RecyclerView list = info.findViewById(R.id.rv_ssjc);
        // The row count is only bounded below, and only the first row is checked in detail,
        // against the SQ01 seed record.
        waitFor("the water-level stations", () -> list.getAdapter().getItemCount() >= 20);
        JSONObject first = station("sqStations", "STCD", "SQ01");
        assertEquals(first.getString("STNM"), rowText(list, 0, R.id.sqcz_name));
        // last() takes series[size - 1], so the list's level is the station's latest reading.
        assertEquals(last(first, "series").getString("rz"), rowText(list, 0, R.id.sq_sw));

        // The click should start a screen; nextStarted hands back its Intent, and the test then
        // starts that screen itself with that Intent.
        rowView(list, 0, R.id.sq_item).performClick();
        Intent intent = nextStarted("the water-level station");
        assertEquals("SQ01", intent.getStringExtra("bm"));
        SsjcSqActivity sq = start(SsjcSqActivity.class, intent);
        BarLineChartBase<?> chart = sq.findViewById(R.id.water_chart);
        waitFor("the level chart", () -> chart.getData() != null);
        assertEquals(first.getString("STNM"), text(sq, R.id.water_czname));
        // The header shows the same latest rz with "m" appended; for example, rz "2.35" would show
        // as "2.35m".
        assertEquals(last(first, "series").getString("rz") + "m", text(sq, R.id.hdsw));
        // Both sides are Float lists: seed strings are parsed with Float.valueOf and chart entries
        // are read with getY, so the first data set must hold every series point in seed order.
        assertEquals(ys(first.getJSONArray("series"), "rz"), ys(chart.getData().getDataSetByIndex(0)));
    }

    @Test
    public void cameraRowOpensLiveVideoOnceThePlatformLoginSucceeded() {
        // The flag is static and shared across tests; resetting it first means the later wait
        // proves that this run's platform login set it.
        Const.isLoginCamera = false;
        login("hz001", "123456");
        RiverInfoActivity info = start(RiverInfoActivity.class, riverInfo());
        click(info, R.id.tv_menu_ssjc);
        click(info, R.id.tv_ssjc_tab5);
        RecyclerView list = info.findViewById(R.id.rv_ssjc);
        waitFor("the cameras", () -> list.getAdapter().getItemCount() == 3);
        waitFor("the video platform login", () -> Const.isLoginCamera);
        assertEquals("清水河东岭镇1号监控", rowText(list, 0, R.id.tv_name));

        rowView(list, 0, R.id.tv_name).performClick();
        Intent intent = nextStarted("the live video");
        assertEquals("CAM0001", intent.getStringExtra("camindexcode"));
        LiveActivity live = start(LiveActivity.class, intent);
        // The Center button's label changing to the stop text is the only sign used that the
        // preview is running.
        waitFor("the live preview", () -> "停止".equals(text(live, R.id.Center)));

        View up = live.findViewById(R.id.top);
        // A DOWN must come before its UP: the SDK instance reports the current PTZ command per
        // camera code, and the wait checks that it turns up and then returns to none on release.
        up.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        waitFor("the camera turning up", () -> VMSNetSDK.getInstance().getPTZCommand("CAM0001") == VMSNetSDK.PTZ_UP);
        up.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0, 0));
        waitFor("the camera stopping", () -> VMSNetSDK.getInstance().getPTZCommand("CAM0001") == VMSNetSDK.PTZ_NONE);

        // The first click starts recording, checked through the label and the record indicator;
        // the second click stops it before playback is switched on.
        click(live, R.id.liveRecordBtn);
        assertEquals("停止录像", text(live, R.id.liveRecordBtn));
        assertEquals(View.VISIBLE, live.findViewById(R.id.recordView).getVisibility());
        click(live, R.id.liveRecordBtn);
        click(live, R.id.playBack);
        assertEquals("实时预览", text(live, R.id.playBack));
        assertEquals(View.GONE, live.findViewById(R.id.selectionArea).getVisibility());
    }

    @Test
    public void gisMapShowsStationAndRiverPopupsSearchesByNameAndOpensTheRiver() {
        // login returns the intent for the home screen, which is started from it here.
        Intent main = login("hz001", "123456");
        MainActivity home = start(MainActivity.class, main);
        click(home, R.id.btn_river);
        // The river list fragment is found by class among the activity's support fragments; its
        // left toolbar text opens the map.
        View rivers = fragment(home, RiverListFragment.class).getView();
        rivers.findViewById(R.id.toolbar_left_text).performClick();
        Intent intent = nextStarted("the GIS map");
        assertEquals(ArcGisActivity.class.getName(), intent.getComponent().getClassName());
        ArcGisActivity gis = start(ArcGisActivity.class, intent);
        MapView map = gis.findViewById(R.id.mapView);

        // the rain theme answers the first tap; the neighbouring area's station beside it is left out by
        // the layers' definition expression
        tapAt(map, feature("HEZHANG_370700/hz_sljc/MapServer/3", "YQ01"));
        // The seed record YQ01 gives the expected popup name and, through its last day, the
        // expected daily rainfall.
        JSONObject rain = station("yqStations", "STCD", "YQ01");
        waitFor("the rain popup", () -> map.getCallout().isShowing()
                && rain.getString("STNM").equals(popupText(map, R.id.yqst_name)));
        assertEquals(last(rain, "days").getString("drp"), popupText(map, R.id.yqst_dayDrop));

        EditText search = gis.findViewById(R.id.searchstring);
        search.setText("清水");
        // Enter on the search field runs the search; matches are drawn as text graphics, and
        // labels() collects the text of every graphic in every overlay, so a single-entry list
        // means one match.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the search labels", () -> !map.getGraphicsOverlays().isEmpty());
        assertEquals(Collections.singletonList("清水河"), labels(map));

        // These are raw map coordinates on the river, not a seed feature; the popup's "more" link
        // must open the river screen with the river's code and name.
        tapAt(map, 118.50, 36.697);
        waitFor("the river popup", () -> map.getCallout().isShowing()
                && "清河区清水河".equals(popupText(map, R.id.river_name)));
        assertEquals("王清河", popupText(map, R.id.river_person));
        assertEquals("12.0km", popupText(map, R.id.river_length));
        map.getCallout().getContent().findViewById(R.id.river_more).performClick();
        Intent river = nextStarted("the river info");
        assertEquals(RiverInfoActivity.class.getName(), river.getComponent().getClassName());
        assertEquals("R001", river.getStringExtra("riverCode"));
        assertEquals("清水河", river.getStringExtra("rivername"));
    }

    @Test
    public void stationPositionOpensThePointMapWithItsAddress() {
        login("hz001", "123456");
        // The station screen is started directly with only its code, without going through the
        // list.
        Intent station = new Intent(app, SsjcSqActivity.class);
        station.putExtra("bm", "SQ01");
        SsjcSqActivity sq = start(SsjcSqActivity.class, station);
        JSONObject st = station("sqStations", "STCD", "SQ01");
        waitFor("the station", () -> st.getString("STNM").equals(text(sq, R.id.water_czname)));

        click(sq, R.id.toolbar_right_txt);
        Intent intent = nextStarted("the point map");
        // The x extra carries the seed longitude string unchanged.
        assertEquals(st.getString("lgtd"), intent.getStringExtra("x"));
        MapSelectActivity point = start(MapSelectActivity.class, intent);
        // the device's geocoder knows no address here, so the reverse geocoding answers the coordinates
        String near = Double.valueOf(st.getString("lttd")) + "," + Double.valueOf(st.getString("lgtd")) + "附近";
        waitFor("the address", () -> near.equals(text(point, R.id.address)));
        assertEquals(st.getString("STNM"), text(point, R.id.name));
        // This is the AMap MapView, fully qualified because the imported MapView is the ArcGIS
        // one; its camera must be centred on the station within 1e-9.
        LatLng target = ((com.amap.api.maps.MapView) point.findViewById(R.id.map_view))
                .getMap().getCameraPosition().target;
        assertEquals(st.getDoubleValue("lttd"), target.latitude, 1e-9);
        assertEquals(st.getDoubleValue("lgtd"), target.longitude, 1e-9);
    }

    @Test
    public void rainOutfallAndQualityChartsDrawTheAnswersSeriesAndLimits() {
        login("hz001", "123456");
        RiverInfoActivity info = start(RiverInfoActivity.class, riverInfo());
        click(info, R.id.tv_menu_ssjc);

        // openFromTab shows the tab, taps its first row and returns the Intent that the row
        // started.
        SsjcYqActivity yq = start(SsjcYqActivity.class, openFromTab(info, R.id.tv_ssjc_tab2, R.id.yq_item));
        BarLineChartBase<?> bars = yq.findViewById(R.id.chart_rain);
        waitFor("the rain bars", () -> bars.getData() != null);
        JSONArray days = station("yqStations", "STCD", "YQ01").getJSONArray("days");
        // Only the last seven days are drawn: with 30 seed days, subList(23, 30) gives indices 23
        // to 29, and fewer than seven days would make the start index negative.
        JSONArray week = new JSONArray(days.subList(days.size() - 7, days.size()));
        assertEquals(ys(week, "drp"), ys(bars.getData().getDataSetByIndex(0)));
        // Index 6 is the seventh and last bar; the axis formatter turns it into a month-day label.
        assertEquals("07-10", bars.getXAxis().getValueFormatter().getFormattedValue(6, bars.getXAxis()));

        SsjcPwkActivity pwk = start(SsjcPwkActivity.class, openFromTab(info, R.id.tv_ssjc_tab3, R.id.pwk_item));
        BarLineChartBase<?> outfall = pwk.findViewById(R.id.pwk_chart);
        waitFor("the COD line", () -> outfall.getData() != null);
        JSONObject smsc = station("pwkStations", "SMSCD", "PWK01");
        assertEquals(ys(smsc.getJSONArray("samples"), "cod"), ys(outfall.getData().getDataSetByIndex(0)));
        // The left axis holds one limit line per pollutant, so the limit changing from 50 to 5 is
        // the sign that the chart was rebuilt for ammonia before the data is compared.
        assertEquals(Collections.singletonList(50f), limits(outfall));
        click(pwk, R.id.pwk_flue);
        waitFor("the ammonia line", () -> limits(outfall).equals(Collections.singletonList(5f)));
        assertEquals(ys(smsc.getJSONArray("samples"), "nh3"), ys(outfall.getData().getDataSetByIndex(0)));

        SsjcSzActivity sz = start(SsjcSzActivity.class, openFromTab(info, R.id.tv_ssjc_tab4, R.id.sz_item));
        BarLineChartBase<?> quality = sz.findViewById(R.id.sz_chart);
        waitFor("the COD line", () -> quality.getData() != null);
        JSONObject szst = station("szStations", "stCd", "SZ01");
        assertEquals(ys(szst.getJSONArray("samples"), "cod"), ys(quality.getData().getDataSetByIndex(0)));
        // The limit lines are compared in the order they were added to the left axis.
        assertEquals(Arrays.asList(20f, 30f, 40f), limits(quality));
        // the latest COD (40) is class V, shown in class V's colour
        assertEquals(sz.getResources().getColor(R.color.water_5), ((TextView) sz.findViewById(R.id.sz_hxxyl_txt)).getCurrentTextColor());
        click(sz, R.id.sz_ph);
        // pH gets two limit lines, 9 before 6.
        assertEquals(Arrays.asList(9f, 6f), limits(quality));
        assertEquals(ys(szst.getJSONArray("samples"), "ph"), ys(quality.getData().getDataSetByIndex(0)));
    }

    @Test
    public void reservoirStationAsksForTheReservoirSeries() {
        login("hz001", "123456");
        Intent intent = new Intent(app, SsjcSqActivity.class);
        // SK01 is a reservoir code found in the same sqStations seed; the level screen must still
        // fetch and draw its series.
        intent.putExtra("bm", "SK01");
        SsjcSqActivity sq = start(SsjcSqActivity.class, intent);
        BarLineChartBase<?> chart = sq.findViewById(R.id.water_chart);
        waitFor("the reservoir level chart", () -> chart.getData() != null);
        assertEquals(ys(station("sqStations", "STCD", "SK01").getJSONArray("series"), "rz"),
                ys(chart.getData().getDataSetByIndex(0)));
    }

    @Test
    public void themeTabsShowOnlyTheirLayerAndItsKindOfFeature() {
        login("hz001", "123456");
        ArcGisActivity gis = start(ArcGisActivity.class, new Intent(app, ArcGisActivity.class));
        MapView map = gis.findViewById(R.id.mapView);
        String river = "hezhang/qzriver/MapServer/1";
        // layers() reports any non-feature layer as "QZxzqh", so the base boundary is the first
        // entry, then the river layer and the default theme layer.
        assertEquals(Arrays.asList("QZxzqh", river, "hz_sljc/MapServer/3"), layers(map));

        // Each theme tab replaces only the last layer; sax shows no theme layer until one of its
        // circle tabs is chosen.
        click(gis, R.id.swr);
        assertEquals(Arrays.asList("QZxzqh", river, "hezhang/MapServer/9"), layers(map));
        click(gis, R.id.sax);
        assertEquals(Arrays.asList("QZxzqh", river), layers(map));

        // 违法活动 (illegal activity, FL 5) and 违章建筑 (illegal building, FL 4) share one layer
        String layer = "HEZHANG_370700/hezhang/MapServer/5";
        // The circle tab's items are found by the view ids 101 and 102.
        gis.findViewById(R.id.circletab).findViewById(101).performClick();
        assertEquals(Arrays.asList("QZxzqh", river, "hezhang/MapServer/5"), layers(map));
        tapAt(map, feature(layer, "P01"));
        waitFor("the illegal activity popup", () -> "违法采砂".equals(popupText(map, R.id.sax_wfhd_name)));

        gis.findViewById(R.id.circletab).findViewById(102).performClick();
        // No callout can be waited for, so settle lets real time pass before checking that the tap
        // on P01 under tab 102 opened nothing.
        tapAt(map, feature(layer, "P01"));
        settle(1000);
        assertFalse("an illegal activity is no illegal building", map.getCallout().isShowing());
        tapAt(map, feature(layer, "P02"));
        waitFor("the illegal building popup", () -> map.getCallout().isShowing()
                && "违章建房".equals(popupText(map, R.id.sax_wzjz_name)));
    }

    @Test
    public void waterQualityTabShowsEveryStationOnce() {
        login("hz001", "123456");
        RiverInfoActivity info = start(RiverInfoActivity.class, riverInfo());
        click(info, R.id.tv_menu_ssjc);
        click(info, R.id.tv_ssjc_tab4);
        RecyclerView list = info.findViewById(R.id.rv_ssjc);
        waitFor("the water-quality stations", () -> list.getAdapter().getItemCount() == 12);
        // reaching the end of the list asks for more only when there is more
        list.scrollToPosition(11);
        settle(1000);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("清水河南湖街道12号水质站", rowText(list, 11, R.id.szcz_name));
    }

    // ---- helpers ----

    /** The river info screen as the river list's row opens it. */
    private Intent riverInfo() {
        // These extras match the ones a river list row puts on its intent; riverid and hdbm are
        // the reach code and riverCode is the river code.
        Intent intent = new Intent(app, RiverInfoActivity.class);
        intent.putExtra("riverid", "R001-01");
        intent.putExtra("riverCode", "R001");
        intent.putExtra("hdbm", "R001-01");
        intent.putExtra("rivername", "清水河");
        return intent;
    }

    /** Shows the monitoring tab's list and taps its first row; answers the screen the row opens. */
    private Intent openFromTab(Activity info, int tab, int item) {
        click(info, tab);
        RecyclerView list = info.findViewById(R.id.rv_ssjc);
        // The wait also needs the row's item view, because rowView answers null until the row has
        // been laid out.
        waitFor("the tab's stations", () -> list.getAdapter().getItemCount() > 0 && rowView(list, 0, item) != null);
        rowView(list, 0, item).performClick();
        return nextStarted("the station");
    }

    private static View rowView(RecyclerView list, int position, int id) {
        // View holders exist only for laid-out rows; if the row is missing, the list scrolls to
        // it, idles 100 ms and tries once more, then answers null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            idleFor(100);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) rowView(list, position, id)).getText().toString();
    }

    private static JSONObject station(String key, String field, String code) {
        // Looks up the seed record under key whose field equals code; tests use it as the expected
        // value.
        return server.find(key, field, code);
    }

    private static JSONObject last(JSONObject row, String key) {
        // An empty array makes the index -1, so the get fails.
        JSONArray list = row.getJSONArray(key);
        return list.getJSONObject(list.size() - 1);
    }

    /**
     * Parsing through Float means "1.50" and "1.5" compare equal; a non-numeric field throws
     * NumberFormatException.
     */
    private static List<Float> ys(JSONArray rows, String field) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            values.add(Float.valueOf(rows.getJSONObject(i).getString(field)));
        }
        return values;
    }

    private static List<Float> ys(IDataSet<?> set) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            values.add(set.getEntryForIndex(i).getY());
        }
        return values;
    }

    private static List<Float> limits(BarLineChartBase<?> chart) {
        List<Float> values = new ArrayList<>();
        // Only the left axis is read, in the order the lines were added.
        for (LimitLine line : chart.getAxisLeft().getLimitLines()) {
            values.add(line.getLimit());
        }
        return values;
    }

    private static Fragment fragment(AppCompatActivity activity, Class<? extends Fragment> cls) {
        // Returns the first fragment of that class, and throws AssertionError when none is
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are the same instant and the meta state is zero, which is
        // enough for a single synthetic event.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** The point {x, y} of a seed feature of the GIS layer, by its STCD or ID. */
    private static JSONObject feature(String layer, String code) {
        // The seed "gis" object is keyed by layer path; a feature matches on either its STCD or
        // its ID attribute, and its geometry holds x and y in map units.
        for (Object o : server.data.getJSONObject("gis").getJSONArray(layer)) {
            JSONObject f = (JSONObject) o;
            JSONObject attributes = f.getJSONObject("attributes");
            if (code.equals(attributes.getString("STCD")) || code.equals(attributes.getString("ID"))) {
                return f.getJSONObject("geometry");
            }
        }
        throw new AssertionError("no feature " + code);
    }

    private static void tapAt(MapView map, JSONObject point) {
        tapAt(map, point.getDoubleValue("x"), point.getDoubleValue("y"));
    }

    /** A single tap where the map shows the point, confirmed once no second tap follows. */
    private static void tapAt(MapView map, double x, double y) {
        // Two probes 100 px apart give the map units per 100 px on each axis, for a linear
        // conversion. For example, origin x 118.40 and step x 118.45 give 0.05 per 100 px, so x
        // 118.50 lands at (0.10 × 100 / 0.05) = 200 px. When map y falls going down the screen,
        // both differences are negative and the ratio stays positive.
        com.esri.arcgisruntime.geometry.Point origin = map.screenToLocation(new android.graphics.Point(0, 0));
        com.esri.arcgisruntime.geometry.Point step = map.screenToLocation(new android.graphics.Point(100, 100));
        float px = (float) ((x - origin.getX()) * 100 / (step.getX() - origin.getX()));
        float py = (float) ((y - origin.getY()) * 100 / (step.getY() - origin.getY()));
        map.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, px, py));
        map.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, px, py));
        // The 400 ms idle lets the map take the DOWN and UP as a single tap, not the first half of
        // a double tap.
        idleFor(400);
    }

    private static String popupText(MapView map, int id) {
        View content = map.getCallout().getContent();
        // Answers null when there is no callout content or no view with that id, so waits that
        // compare against an expected string keep polling.
        TextView view = content == null ? null : content.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static List<String> labels(MapView map) {
        List<String> labels = new ArrayList<>();
        for (GraphicsOverlay overlay : map.getGraphicsOverlays()) {
            for (com.esri.arcgisruntime.mapping.view.Graphic graphic : overlay.getGraphics()) {
                labels.add(((TextSymbol) graphic.getSymbol()).getText());
            }
        }
        return labels;
    }

    /** The map's operational layers: feature layers by their path after MapServer's service, others by name. */
    private static List<String> layers(MapView map) {
        List<String> names = new ArrayList<>();
        for (Layer layer : map.getMap().getOperationalLayers()) {
            if (layer instanceof FeatureLayer) {
                String uri = ((FeatureLayer) layer).getFeatureTable().getUri();
                // Keeps the path after "/services/" and then drops a leading "HEZHANG_370700/", so
                // both services' layers compare by their short paths.
                String path = uri.substring(uri.indexOf("/services/") + "/services/".length());
                names.add(path.startsWith("HEZHANG_370700/") ? path.substring("HEZHANG_370700/".length()) : path);
            } else {
                names.add("QZxzqh");
            }
        }
        return names;
    }

    /** Runs the main looper for a while of real time, for answers that should not come. */
    private static void settle(long millis) {
        // Measured in wall-clock time: each pass runs the looper for 20 ms and then sleeps 20 ms,
        // so work on other threads can post its results; an interrupt becomes an unchecked
        // exception.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idleFor(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
