/*
 * Shows event-resolution statistics for one selected river: a total, resolved and unresolved
 * counts, a percentage arc and a combined line-and-bar chart with one group per river section.
 * Once the view is inflated, the fragment builds a river list from Const.rvListBean, selects the
 * first entry and asks the presenter for data. It asks again when the user picks a river in the
 * popup, or when IntellAnalyzeActivity reports a new period through the registered callback.
 * Results come back through getSjzt, which checks the status and fills the labels, the arc and the
 * chart. The request, the popup and the callback all read the fields riverCode and tab1time.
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
import com.cylario.xhy.widget.ColorArcProgressBar;
import com.cylario.xhy.works.activity.IntellAnalyzeActivity;
import com.cylario.xhy.works.i.IChartDataListView;
import com.cylario.xhy.works.presenter.ChartDateListPresent;
import com.cylario.xhy.works.vo.ChartDataBean;
import com.cylario.xhy.works.vo.ChartSjtjBean;
import com.cylario.xhy.works.vo.ChartSjztBean;
import com.cylario.xhy.works.vo.ChartSztjBean;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

/**
 * The nucleus annotation names the presenter class that getPresenter() returns an instance of.
 */
@RequiresPresenter(ChartDateListPresent.class)
public class IntellEventRateFragment extends BasePresentFragment<ChartDateListPresent> implements IChartDataListView {
    private static final String TAG = IntellEventRateFragment.class.getName();
    @BindView(R.id.tab1time)
    TextView tab1time;
    @BindView(R.id.rvnm)
    TextView rvnm;
    @BindView(R.id.progress)
    ColorArcProgressBar progress;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.sjzs)
    TextView sjzs;
    @BindView(R.id.yjj)
    TextView yjj;
    @BindView(R.id.wjj)
    TextView wjj;
    @BindView(R.id.tab1lable)
    TextView tab1lable;
    @BindView(R.id.combinechart)
    CombinedChart combinechart;
    @BindView(R.id.lintab1)
    LinearLayout lintab1;
    @BindView(R.id.main)
    LinearLayout main;
    private Unbinder unbinder;
    private Context context;
    /**
     * Stays "" until initData or the river popup chooses a river, and is sent with every request.
     */
    private String riverCode = "";//当前选择河段代码
    /**
     * Rebuilt by generateLineData for each response and read by index in the x-axis formatter, so
     * the labels always match the current data.
     */
    protected List<String> axisTags = new ArrayList<>();//用于存储x轴名称

    /**
     * Each map holds "key" for the river name and "rvcd" for its code; the same list feeds the
     * popup in onClick.
     */
    List<Map<String, String>> myRiverList = new ArrayList<>();//存放河段列表

    public static IntellEventRateFragment newInstance() {
        IntellEventRateFragment fragment = new IntellEventRateFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_intell_eventrate, container, false);
        // Kept so that onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // The callback is registered before the first request is sent.
        initListenr();
        initData();
        return view;
    }

    private void initListenr() {
        // The call goes through the class name, so the listener is registered statically on
        // IntellAnalyzeActivity rather than on one instance.
        IntellAnalyzeActivity.setTjListener1(new IntellAnalyzeActivity.TjListener1() {
            @Override
            public void getData(String time) {
                // The text is set before the request because both Const.getTime calls read the
                // period back from tab1time.
                tab1time.setText(time);
                getPresenter().getSjztBean(Const.getTime("1", tab1time.getText().toString()), Const.getTime("2", tab1time.getText().toString()), riverCode,deviceid,"sjjjl");
            }
        });
    }

    private void initData() {
        // The default period text, which the first request below reads back through Const.getTime.
        tab1time.setText("近一个月");
        for (int i = 0; i < Const.rvListBean.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("key", Const.rvListBean.get(i).rvnm);
            map.put("rvcd", Const.rvListBean.get(i).rvcd);
            myRiverList.add(map);
        }

        // With an empty river list no request is made, riverCode stays "" and the widgets keep
        // their layout defaults.
        if (myRiverList.size() > 0) {
            riverCode = myRiverList.get(0).get("rvcd");
            rvnm.setText(myRiverList.get(0).get("key"));
            tab1lable.setText(myRiverList.get(0).get("key") + "河段统计");
            getPresenter().getSjztBean(Const.getTime( "1", tab1time.getText().toString()), Const.getTime("2", tab1time.getText().toString()), riverCode,deviceid,"sjjjl");
        }
    }

    @OnClick(R.id.rvnm)
    public void onClick() {
        DialogUtil.showZntjTopPopWindow(context, rvnm, myRiverList, new ITjListener() {
            @Override
            public void getTjdata(String rv, String rvcd) {
                // The chosen code replaces riverCode, so later period changes from the activity
                // callback also query this river.
                riverCode = rvcd;
                rvnm.setText(rv);
                tab1lable.setText(rv + "河段统计");
                // Only this path opens the progress dialog before it requests; getSjzt and
                // showError close the dialog in every case.
                showProgress();
                getPresenter().getSjztBean(Const.getTime( "1", tab1time.getText().toString()), Const.getTime("2", tab1time.getText().toString()), riverCode,deviceid,"sjjjl");

            }
        });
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
        // The progress dialog is closed before the error notice opens.
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    public void getSjtj(ChartSjtjBean data) {

    }

    @Override
    public void getSztj(ChartSztjBean data) {

    }

    @Override
    public void getSjzt(ChartSjztBean data) {
        dismissProgress();
        // A status of "-1" opens the exit dialog and "0" shows the server message; any other
        // status goes on to render.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            // An empty section list leaves the previous figures and chart on screen.
            if (data.riverHdList.size() > 0) {
                setData(data);
            }
        }
    }

    private void setData(ChartSjztBean data) {
        // The same null-to-integer-string conversion feeds the Integer.valueOf calls in the rate
        // arithmetic below.
        sjzs.setText(StringUtil.setNulltoIntstr(data.sjzs));
        yjj.setText(StringUtil.setNulltoIntstr(data.ycls));
        wjj.setText(StringUtil.setNulltoIntstr(data.wcls));
        int ratevalues = 0;
        //判断事件总数是否为0
        if (Integer.valueOf(StringUtil.setNulltoIntstr(data.sjzs)) == 0) {
            ratevalues = 0;
        } else {
            // Integer arithmetic truncates the result: 7 resolved of 9 total gives 700 / 9 = 77,
            // shown as "77%".
            ratevalues = Integer.valueOf(StringUtil.setNulltoIntstr(data.ycls)) * 100 / Integer.valueOf(StringUtil.setNulltoIntstr(data.sjzs));
        }
        rate.setText(ratevalues + "%");
        progress.setCurrentValuesProgerss(ratevalues);
        progress.setBgArcWidth(5);
        progress.setCurrentValues("");
        showSJjjlChart(data);

    }

    @Override
    public void getClickSjzt(ChartSjztBean data) {

    }

    @Override
    public void getSigleSjtj(ChartSjtjBean data) {

    }

    /**
     * Resets the chart's styling on each call, then builds fresh line and bar data from the
     * response and replaces whatever the chart held before.
     */
    void showSJjjlChart(ChartSjztBean result) {
        combinechart.getDescription().setEnabled(false);
        combinechart.setBackgroundColor(Color.WHITE);
        combinechart.setDrawGridBackground(false);
        combinechart.setDrawBarShadow(false);
        combinechart.setHighlightFullBarEnabled(false);
        Legend l = combinechart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        YAxis rightAxis = combinechart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        //右侧Y坐标轴（不显示）
        rightAxis.setAxisMinimum(0f);
        // The right axis stays hidden because every data set below depends on the left axis.
        rightAxis.setEnabled(false);
        //左侧Y坐标轴,  表示垂直坐标轴对应的值
        YAxis leftAxis = combinechart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        // A granularity of 1 and the int formatter keep the left-axis ticks on whole event counts.
        leftAxis.setGranularity(1);
        leftAxis.setXOffset(15);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + (int) value;
            }
        });
        XAxis myAxis = combinechart.getXAxis();
        myAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        myAxis.setAxisMinimum(0f);
        myAxis.setGranularity(1f);
        // Centred labels fall between whole x values, at group centres such as 0.5 and 1.5, which
        // is where the line points and bar groups sit.
        myAxis.setCenterAxisLabels(true);
        //设置x轴标注倾斜角度
        myAxis.setLabelRotationAngle(25f);
        myAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // A label at x = 2.5 becomes index 2 and shows the third section name; the modulo
                // keeps any larger index inside axisTags, which is non-empty because setData runs
                // only for a non-empty list.
                if ((int)value >= 0) {
                    return axisTags.get(((int)value) % axisTags.size());
                } else {
                    return "";
                }
            }
        });
        CombinedData data = new CombinedData();
        // The line data is generated first because generateLineData is what refills axisTags for
        // the x-axis formatter.
        data.setData(generateLineData(result));
        data.setData(generateBarData(result));
        // Extends the axis a quarter unit past the largest x in the combined data, so the last
        // group is not drawn against the edge.
        myAxis.setAxisMaximum(data.getXMax() + 0.25f);
        combinechart.animateXY(2000, 2000);
        combinechart.setData(data);
        combinechart.invalidate();
    }

    private LineData generateLineData(ChartSjztBean result) {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        // x轴名称只对应本次数据
        axisTags.clear();
        for (int i = 0; i < result.riverHdList.size(); i++) {
            axisTags.add(StringUtil.setNulltostr(result.riverHdList.get(i).hdmc));
            // Section i is placed at x = i + 0.5, the middle of the one-unit slot its bar group
            // fills.
            entries.add(new Entry(i + 0.5f, Float.valueOf(StringUtil.setNulltoIntstr(result.riverHdList.get(i).etznum))));
        }
        LineDataSet set = new LineDataSet(entries, "总数");
        set.setColor(Color.parseColor("#2BD7FF"));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.parseColor("#2BD7FF"));
        set.setCircleRadius(5f);
        set.setFillColor(Color.parseColor("#2BD7FF"));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.BLACK);
        set.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Zero counts get no label; other counts show as the integer followed by "件".
                if ((int)value == 0) {
                    return "";
                } else {
                    return (int)value + "件";
                }
            }
        });
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineData d = new LineData();
        d.addDataSet(set);
        return d;
    }

    private BarData generateBarData(ChartSjztBean result) {
        ArrayList<BarEntry> entries1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> entries2 = new ArrayList<BarEntry>();
        for (int index = 0; index < result.riverHdList.size(); index++) {
            // The x of 0 is only a placeholder, because groupBars below assigns each bar's real x
            // position.
            entries1.add(new BarEntry(0, Float.valueOf(result.riverHdList.get(index).etwnum)));
            entries2.add(new BarEntry(0, Float.valueOf(result.riverHdList.get(index).etmnum)));
        }
        BarDataSet set1 = new BarDataSet(entries1, "已解决");
        set1.setColor(Color.rgb(60, 220, 78));
        set1.setValueTextColor(Color.rgb(60, 220, 78));
        set1.setValueTextSize(10f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if ((int)value == 0) {
                    return "";
                } else {
                    return (int)value + "件";
                }
            }
        });

        BarDataSet set2 = new BarDataSet(entries2, "未解决");
        set2.setColor(Color.parseColor("#F26666"));
        set2.setValueTextColor(Color.parseColor("#F26666"));
        set2.setValueTextSize(10f);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if ((int)value == 0) {
                    return "";
                } else {
                    return (int)value + "件";
                }
            }
        });


        // Two bars of 0.45 plus two bar spaces of 0.02, plus the 0.06 group space, make each group
        // exactly one x unit wide, matching the line's spacing.
        float groupSpace = 0.06f;
        float barSpace = 0.02f; // x2 dataset
        float barWidth = 0.45f;// x2 dataset
        // (0.45 + 0.02) * 2 + 0.06 = 1.00 -> interval per "group"
        BarData d = new BarData(set1, set2);
        d.setBarWidth(barWidth);
        // make this BarData object grouped
        d.groupBars(0, groupSpace, barSpace); // start at x = 0

        return d;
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
        // The bindings are cleared before the superclass tears the view down; unbinding twice
        // throws.
        unbinder.unbind();
        super.onDestroyView();
    }

}
