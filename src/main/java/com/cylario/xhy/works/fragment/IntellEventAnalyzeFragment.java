/*
 * Shows event statistics for one river over a chosen time range: a radar chart of event types and
 * a bar chart of per-segment counts, both fetched through ChartDateListPresent. onCreateView binds
 * the views, registers the time-range callback with IntellAnalyzeActivity and loads the river
 * list, then requests event-type totals for the first river. Each successful getSjtj reply draws
 * the radar chart and then requests segment counts for the tab held in currentItemClickTab, which
 * getSigleSjtj draws as bars. Picking another river or time range restarts this chain, while a tab
 * click refetches only the bar data; riverCode, the range label in tab3time and
 * currentItemClickTab are the shared state every request reads.
 */
package com.cylario.xhy.works.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.listener.ITjListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.works.activity.IntellAnalyzeActivity;
import com.cylario.xhy.works.i.IChartDataListView;
import com.cylario.xhy.works.presenter.ChartDateListPresent;
import com.cylario.xhy.works.vo.ChartDataBean;
import com.cylario.xhy.works.vo.ChartSjtjBean;
import com.cylario.xhy.works.vo.ChartSjztBean;
import com.cylario.xhy.works.vo.ChartSztjBean;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

/**
 * 智能事件分析
 */
@RequiresPresenter(ChartDateListPresent.class)
public class IntellEventAnalyzeFragment extends BasePresentFragment<ChartDateListPresent> implements IChartDataListView {
    private static final String TAG = IntellEventAnalyzeFragment.class.getName();

    @BindView(R.id.rachart)
    RadarChart radarchart;
    @BindView(R.id.tab3time)
    TextView tab3time;
    @BindView(R.id.tab3_rvnm)
    TextView tab3Rvnm;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.sjtj_tab1)
    TextView sjtjTab1;
    @BindView(R.id.sjtj_tab2)
    TextView sjtjTab2;
    @BindView(R.id.sjtj_tab3)
    TextView sjtjTab3;
    @BindView(R.id.sjtj_tab4)
    TextView sjtjTab4;
    @BindView(R.id.sjtj_tab5)
    TextView sjtjTab5;
    @BindView(R.id.sjtj_tab6)
    TextView sjtjTab6;
    @BindView(R.id.sjtj_tab7)
    TextView sjtjTab7;
    @BindView(R.id.sjtj_tab8)
    TextView sjtjTab8;
    @BindView(R.id.lintab3)
    LinearLayout lintab3;
    @BindView(R.id.barchart)
    BarChart barchart;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after unbinding,
     * the bound view fields are null, which is why the time callback checks tab3time before using
     * it.
     */
    private Unbinder unbinder;
    /**
     * Code of the selected river, sent with every request; it stays empty when Const.rvListBean is
     * empty, and in that case initData sends no request.
     */
    private String riverCode = "";

    private Context context;
    /**
     * Type code sent as the segment-statistics argument; it starts at 1 to match sjtjTab1, which
     * initData marks selected, and it is kept across river and time changes so a new river's bars
     * use the last chosen tab.
     */
    private int currentItemClickTab = 1;
    /**
     * Bar chart x labels rebuilt by setSjtjData, so index i names riverHdList entry i, which is
     * drawn at x position i.
     */
    protected List<String> axisTags = new ArrayList<>();
    /**
     * Radar axis labels in eventlist order, each the type name followed by its count in
     * parentheses, e.g. a type with count 12 gives name(12).
     */
    List<String> radarAxisTags = new ArrayList<>();
    /**
     * One map per river, with the display name under key and the code under rvcd; initData fills
     * it and the river popup reads it.
     */
    List<Map<String, String>> myriverlist = new ArrayList<>();

    public static IntellEventAnalyzeFragment newInstance() {
        IntellEventAnalyzeFragment fragment = new IntellEventAnalyzeFragment();
        return fragment;
    }

    public IntellEventAnalyzeFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intell_eventanalyze, container, false);
        // Binding must come before initListener and initData, which both touch the bound views.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initListener();
        initData();
        return view;
    }

    private void initListener() {
        // The callback is stored on IntellAnalyzeActivity and can fire after this fragment's view
        // is gone; the null check on tab3time, which unbind clears, skips those calls.
        IntellAnalyzeActivity.setTjListener3(new IntellAnalyzeActivity.TjListener3() {
            @Override
            public void getData(String time) {
                if (tab3time == null) {
                    return;
                }
                // The label is written first because both time arguments are then derived from
                // tab3time's text; the selected river is reused as is.
                tab3time.setText(time);
                getPresenter().getSjtjBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                        , riverCode, deviceid, "sjlx");
            }
        });
    }

    private void initData() {
        // Default range label; Const.getTime turns this text, with selector "1" or "2", into the
        // two time arguments of every request.
        tab3time.setText("近一个月");
        sjtjTab1.setSelected(true);
        // Copies the global river list into myriverlist in order; duplicate rivers stay as
        // separate entries.
        for (int i = 0; i < Const.rvListBean.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("key", Const.rvListBean.get(i).rvnm);
            map.put("rvcd", Const.rvListBean.get(i).rvcd);
            myriverlist.add(map);
        }
        // With no rivers, nothing is requested and both charts stay empty.
        if (myriverlist.size() > 0) {
            riverCode = myriverlist.get(0).get("rvcd");
            tab3Rvnm.setText(myriverlist.get(0).get("key"));
            getPresenter().getSjtjBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                    , riverCode, deviceid, "sjlx");
        }


    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    @Override
    public void getResult(ChartDataBean data) {

    }

    @Override
    public void showError(String error) {
        // Closes the progress dialog before showing the notice so a failed request does not leave
        // it open.
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    public void getSjtj(ChartSjtjBean data) {
        dismissProgress();
        // Status "-1" shows the exit dialog and "0" shows the server message. Any other status
        // with a non-empty event list counts as success, and an empty list clears both charts.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else if (data.eventlist.size() > 0) {
            // The bar request is chained here, after the radar is drawn, so segment counts are
            // only fetched after a successful type query for the same river and range.
            showRadarChart(data);
            //请求分段统计单个
            getPresenter().getSignleSjztBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                    , riverCode, currentItemClickTab + "", deviceid, "singlesjtj");
        } else {
            radarchart.clear();
            barchart.clear();
        }
    }

    /**
     * Sets up the radar chart as a non-interactive display and fills it through setRadarData; it
     * is only called when eventlist is non-empty.
     */
    void showRadarChart(ChartSjtjBean data) {
        radarchart.getDescription().setEnabled(false);
        radarchart.setWebLineWidth(1f);
        radarchart.setWebColor(Color.parseColor("#15AAF1"));
        radarchart.setWebLineWidthInner(1f);
        radarchart.setWebColorInner(Color.parseColor("#15AAF1"));
        radarchart.setWebAlpha(100);

        radarchart.setDragDecelerationEnabled(false);
        radarchart.setHorizontalScrollBarEnabled(false);
        radarchart.setClickable(false);
        radarchart.setEnabled(false);
        radarchart.setSelected(false);
        radarchart.setFocusable(false);
        radarchart.setFocusableInTouchMode(false);
        // All touch, click and focus handling is off, so the chart cannot be dragged, rotated or
        // highlighted.
        radarchart.setTouchEnabled(false);


        radarchart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);


        XAxis myAxis = radarchart.getXAxis();
        myAxis.setTextSize(9f);
        myAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps a radar x index to its label; the modulo wraps an index past the end, e.g.
                // with 5 tags index 6 shows tag 1. The list has entries here because this chart is
                // only built when eventlist is non-empty.
                return radarAxisTags.get((int) value % radarAxisTags.size());
            }
        });
        myAxis.setTextColor(Color.BLACK);


        YAxis myYAxis = radarchart.getYAxis();
        myYAxis.setLabelCount(5, false);
        myYAxis.setTextSize(9f);
        // The radius starts at zero so each spoke's length is proportional to its count; labels
        // are hidden because counts already appear in the axis labels.
        myYAxis.setAxisMinimum(0f);
        myYAxis.setDrawLabels(false);

        Legend l = radarchart.getLegend();
        l.setEnabled(false);
        setRadarData(data);
    }

    /**
     * Rebuilds the single radar data set on each call and replaces any earlier data, with one
     * spoke per event type in eventlist order.
     */
    public void setRadarData(ChartSjtjBean data) {
        ArrayList<RadarEntry> entries1 = new ArrayList<RadarEntry>();
        // Cleared and refilled in the same loop as the entries so label i always matches entry i.
        radarAxisTags.clear();
        for (int i = 0; i < data.eventlist.size(); i++) {
            radarAxisTags.add(data.eventlist.get(i).eventtypemc + "(" + data.eventlist.get(i).count + ")");
            entries1.add(new RadarEntry(Float.valueOf(data.eventlist.get(i).count)));
        }


        RadarDataSet set2 = new RadarDataSet(entries1, "图例");

        set2.setColor(Color.parseColor("#EA6B73"));
        set2.setFillColor(Color.parseColor("#EA6B73"));
        set2.setDrawFilled(true);
        set2.setFillAlpha(180);
        set2.setLineWidth(2f);
        set2.setDrawHighlightCircleEnabled(true);
        set2.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
        sets.add(set2);

        RadarData radarData = new RadarData(sets);

        radarData.setValueTextSize(8f);
        // Values are not drawn on the chart, so the text size and color set around this line have
        // no visible effect while this stays false.
        radarData.setDrawValues(false);
        radarData.setValueTextColor(Color.BLACK);

        radarchart.setData(radarData);
        // Makes the chart redraw with the new data.
        radarchart.invalidate();
    }

    @Override
    public void getSztj(ChartSztjBean data) {

    }

    @Override
    public void getSjzt(ChartSjztBean data) {

    }

    @Override
    public void getClickSjzt(ChartSjztBean data) {

    }

    @Override
    public void getSigleSjtj(ChartSjtjBean data) {
        dismissProgress();
        // Same status handling as getSjtj: -1 exits, 0 shows the server message, a non-empty
        // riverHdList is drawn, and an empty one clears only the bar chart.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else if (data.riverHdList.size() > 0) {
            showSjtjChart(data);
        } else {
            barchart.clear();
        }
    }

    /**
     * Sets up a bar chart that cannot be zoomed or dragged and has integer axes, fills it via
     * setSjtjData, then animates it; the animation also triggers the redraw.
     */
    private void showSjtjChart(ChartSjtjBean data) {
        barchart.setDrawBarShadow(false);
        barchart.setDrawValueAboveBar(true);
        barchart.getDescription().setEnabled(false);
        // Following the library rule, value labels are drawn only while fewer than 60 entries are
        // visible.
        barchart.setMaxVisibleValueCount(60);
        barchart.setPinchZoom(false);
        barchart.setDragEnabled(false);
        barchart.setScaleEnabled(false);
        barchart.setDrawGridBackground(false);

        XAxis myAxis = barchart.getXAxis();
        myAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        myAxis.setDrawGridLines(false);
        // Labels are tilted 25 degrees so long segment names overlap less.
        myAxis.setLabelRotationAngle(25f);
        myAxis.setGranularity(1f);         // minimum axis-step (interval) is 1
        myAxis.setLabelCount(7);
        myAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Label for a bar's x value; entries use x equal to their index, so value 2 gives
                // axisTags entry 2, and the modulo wraps larger values.
                return axisTags.get((int) value % axisTags.size());

            }
        });


        YAxis leftAxis = barchart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent of the axis range above the tallest bar for its value label.
        leftAxis.setSpaceTop(15f);
        leftAxis.setGranularity(1f);
        leftAxis.setXOffset(15f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates axis values to whole numbers, e.g. 2.7 prints as 2; granularity 1
                // keeps truncated labels from repeating.
                return (int) value + "";
            }
        });
        leftAxis.setAxisMinimum(0f);


        barchart.getAxisRight().setEnabled(false);
        barchart.getAxisRight().setDrawGridLines(false);


        Legend l = barchart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        setSjtjData(data);


        barchart.animateXY(2000, 2000);

    }

    /**
     * Builds one bar per riverHdList entry and either updates the existing data set or creates it
     * on first use.
     */
    private void setSjtjData(ChartSjtjBean data) {
        axisTags.clear();
        ArrayList<BarEntry> myYValues = new ArrayList<>();
        for (int i = 0; i < data.riverHdList.size(); i++) {
            axisTags.add(StringUtil.setNulltostr(data.riverHdList.get(i).hdmc));
            // x is the list index so each bar lines up with its axisTags label; each entry carries
            // a drawable, but icon drawing is turned off on the data set created below.
            myYValues.add(new BarEntry(i, Float.valueOf(StringUtil.setNulltoIntstr(data.riverHdList.get(i).count)), getResources().getDrawable(R.drawable.waterlev1)));
        }

        // After barchart.clear() the chart has no data, so a cleared chart takes the creation
        // branch again. Otherwise only the values are swapped, and the color, formatter and label
        // set at first creation remain.
        if (barchart.getData() != null &&
                ((BarData) barchart.getData()).getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) ((BarData) barchart.getData()).getDataSetByIndex(0);
            set1.setValues(myYValues);
            ((BarData) barchart.getData()).notifyDataChanged();
            // Both notifications are needed: the data object recalculates its bounds, then the
            // chart recalculates its axes before the next draw.
            barchart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(myYValues, "各段问题统计");

            set1.setDrawIcons(false);
            set1.setHighLightColor(Color.parseColor("#F26666"));
            set1.setColors(new int[]{Color.parseColor("#F26666")});
            set1.setHighlightEnabled(false);//设置是否可以点击高亮
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Zero bars get no label; others show the truncated count with the 件 suffix,
                    // e.g. 3.0 becomes 3件.
                    return ((int) value == 0) ? "" : ((int) value + "件");
                }
            });
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData res = new BarData(dataSets);
            res.setValueTextSize(10f);
            // A bar width of 0.9 of the unit x step leaves a small gap between neighbouring bars.
            res.setBarWidth(0.9f);
            barchart.setData(res);
        }
    }


    /**
     * One handler for the river selector and the eight segment tabs.
     */
    @OnClick({R.id.tab3_rvnm, R.id.sjtj_tab1, R.id.sjtj_tab2, R.id.sjtj_tab3, R.id.sjtj_tab4, R.id.sjtj_tab5, R.id.sjtj_tab6,
            R.id.sjtj_tab7, R.id.sjtj_tab8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab3_rvnm:
                // The popup returns the chosen name and code; the new river restarts the full
                // chain through getSjtj, so the bar chart follows with the current tab.
                DialogUtil.showZntjTopPopWindow(context, tab3Rvnm, myriverlist, new ITjListener() {
                    @Override
                    public void getTjdata(String rv, String rvcd) {
                        riverCode = rvcd;
                        tab3Rvnm.setText(rv);
                        showProgress();
                        getPresenter().getSjtjBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                                , riverCode, deviceid, "sjlx");
                    }
                });
                break;

            case R.id.sjtj_tab1:
                // Each tab case clears all selections, marks its own tab and requests only the
                // segment counts for the current river and range; the radar chart is not
                // refetched.
                currentItemClickTab = 1;
                initSjtjTab();
                sjtjTab1.setSelected(true);
                getPresenter().getSignleSjztBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                        , riverCode, currentItemClickTab + "", deviceid, "singlesjtj");

                break;
            case R.id.sjtj_tab2:
                currentItemClickTab = 2;
                initSjtjTab();
                sjtjTab2.setSelected(true);
                getPresenter().getSignleSjztBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                        , riverCode, currentItemClickTab + "", deviceid, "singlesjtj");

                break;
            case R.id.sjtj_tab3:
                currentItemClickTab = 3;
                initSjtjTab();
                sjtjTab3.setSelected(true);
                getPresenter().getSignleSjztBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                        , riverCode, currentItemClickTab + "", deviceid, "singlesjtj");

                break;
            case R.id.sjtj_tab4:
                currentItemClickTab = 4;
                initSjtjTab();
                sjtjTab4.setSelected(true);
                getPresenter().getSignleSjztBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                        , riverCode, currentItemClickTab + "", deviceid, "singlesjtj");

                break;
            case R.id.sjtj_tab5:
                currentItemClickTab = 5;
                initSjtjTab();
                sjtjTab5.setSelected(true);
                getPresenter().getSignleSjztBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                        , riverCode, currentItemClickTab + "", deviceid, "singlesjtj");

                break;
            case R.id.sjtj_tab6:
                currentItemClickTab = 6;
                initSjtjTab();
                sjtjTab6.setSelected(true);
                getPresenter().getSignleSjztBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                        , riverCode, currentItemClickTab + "", deviceid, "singlesjtj");
                break;
            case R.id.sjtj_tab7:
                // This tab sends code 8 while sjtjTab8 sends 7, so for these two the tab order and
                // the request code differ.
                currentItemClickTab = 8;
                initSjtjTab();
                sjtjTab7.setSelected(true);
                getPresenter().getSignleSjztBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                        , riverCode, currentItemClickTab + "", deviceid, "singlesjtj");
                break;
            case R.id.sjtj_tab8:
                currentItemClickTab = 7;
                initSjtjTab();
                sjtjTab8.setSelected(true);
                getPresenter().getSignleSjztBean(Const.getTime("1", tab3time.getText().toString()), Const.getTime("2", tab3time.getText().toString())
                        , riverCode, currentItemClickTab + "", deviceid, "singlesjtj");
                break;
            default:
                break;
        }
    }

    /**
     * Clears the selected state on all eight tabs so the caller can then mark exactly one.
     */
    private void initSjtjTab() {
        sjtjTab1.setSelected(false);
        sjtjTab2.setSelected(false);
        sjtjTab3.setSelected(false);
        sjtjTab4.setSelected(false);
        sjtjTab5.setSelected(false);
        sjtjTab6.setSelected(false);
        sjtjTab7.setSelected(false);
        sjtjTab8.setSelected(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views, which the activity-held time callback relies on to
        // ignore updates after the view is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }
}
