/*
 * Shows a rainfall record and a bar chart of its readings, fetched through the presenter in two
 * requests keyed by bm. onCreate binds the views, styles the header and the chart's empty state,
 * reads bm from the intent and asks for the summary. getResult fills the text fields, wires the
 * header's 位置 button to open a map, and then requests the chart data. getYqChartResult passes a
 * successful reply to showYqJcDataChart, which styles the chart and calls setYqData; setYqData
 * refills axisTags, the list the x-axis formatter reads its labels from. Tapping rain_level
 * repeats only the chart request.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.rivers.i.ISsjcinfoYqView;
import com.cylario.xhy.rivers.presenter.SsjcinfoYqPresent;
import com.cylario.xhy.rivers.vo.YhydYqBean;
import com.cylario.xhy.rivers.vo.YqChartBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.MyMarkerView;
import com.cylario.xhy.widget.XHeader;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * The annotation tells the Nucleus base activity which presenter type to create and return from
 * getPresenter.
 */
@RequiresPresenter(SsjcinfoYqPresent.class)
public class SsjcYqActivity extends BasePresentActivity<SsjcinfoYqPresent> implements ISsjcinfoYqView {
    @BindView(R.id.yq_czname)
    TextView yqCzname;
    @BindView(R.id.yq_czdz)
    TextView yqCzdz;
    @BindView(R.id.yc_hlmc)
    TextView ycHlmc;
    @BindView(R.id.czjd)
    TextView czjd;
    @BindView(R.id.czwd)
    TextView czwd;
    @BindView(R.id.sdjyl)
    TextView sdjyl;
    @BindView(R.id.sdc)
    TextView sdc;
    @BindView(R.id.rjyl)
    TextView rjyl;
    @BindView(R.id.bzjyl)
    TextView bzjyl;
    @BindView(R.id.byjyl)
    TextView byjyl;
    @BindView(R.id.bjjyl)
    TextView bjjyl;
    @BindView(R.id.bnjyl)
    TextView bnjyl;
    @BindView(R.id.tqjyl)
    TextView tqjyl;
    @BindView(R.id.rain_level)
    TextView rainLevel;
    @BindView(R.id.yq_jyl)
    TextView yqJyl;
    @BindView(R.id.chart_rain)
    BarChart chartRain;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.yq_lay)
    LinearLayout yqLay;

    /**
     * Kept so that onDestroy can release the bindings made in onCreate.
     */
    private Unbinder unbinder;
    private Context context;
    /**
     * Key sent with both requests; it stays empty when the intent has no bm extra, and the
     * presenter then receives the empty string.
     */
    private String bm = "";
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.rain_jcsj)
    TextView rainJcsj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyd_yq_new);
        // Binding must come after setContentView, because the views are looked up in that content,
        // and before initView, which uses xheader and chartRain.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        // context must already be set here, because showProgress and every dialog use it.
        initData();
        rainLevel.setSelected(true);
    }

    private void initView() {
        xheader.setTitle("雨情");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        chartRain.setNoDataText("暂无详细数据");
        chartRain.setNoDataTextColor(Color.WHITE);
    }

    private void initData() {
        if (getIntent().hasExtra("bm")) {
            bm = getIntent().getStringExtra("bm");
        }
        // The dialog opened here is closed by dismissProgress in getResult or in showError.
        showProgress();
        // The trailing string differs between the two requests: yq here, and Yqchart for the
        // chart.
        getPresenter().getYqResult(bm, Const.deviceId, Const.userBean.telphone, "yq");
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
    public void getResult(final YhydYqBean data) {
        dismissProgress();
        // A status of -1 shows the exit dialog, 0 shows the server's message, and any other value
        // counts as success; only that last case fills the fields and requests the chart.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            // Concatenating with an empty string turns each field, whatever its type, into a
            // String before it reaches StringUtil.setNulltostr; at this step a null field becomes
            // the text null.
            yqCzname.setText(StringUtil.setNulltostr("" + data.yqBean.stNm));
            czjd.setText(StringUtil.setNulltostr("" + data.yqBean.lgtd));
            czwd.setText(StringUtil.setNulltostr("" + data.yqBean.lttd));
            yqCzdz.setText(StringUtil.setNulltostr("" + data.yqBean.stlc));
            ycHlmc.setText(StringUtil.setNulltostr("" + data.yqBean.rvNm));
            sdjyl.setText(StringUtil.setNulltostr("" + data.yqBean.drp));
            sdc.setText(StringUtil.setNulltostr("" + data.yqBean.intv));//时段长
            rjyl.setText(StringUtil.setNulltostr("" + data.yqBean.rjyl));//日降雨量
            bzjyl.setText(StringUtil.setNulltostr("" + data.yqBean.wjyl));//本周降雨量
            byjyl.setText(StringUtil.setNulltostr("" + data.yqBean.mjyl));//月降雨量
            bjjyl.setText(StringUtil.setNulltostr("" + data.yqBean.jjyl));//本季降雨量
            bnjyl.setText(StringUtil.setNulltostr("" + data.yqBean.njyl));//本年降雨量
            tqjyl.setText(StringUtil.setNulltostr("" + data.yqBean.qnmjyl));//同期降雨量
            rainJcsj.setText("截至" + StringUtil.setNulltostr(data.yqBean.tm));
            // The listener captures this result, so the map opens with the coordinates of the
            // result that was current when the listener was set.
            xheader.setRightText("位置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates count as missing when either one is empty after conversion or
                    // reads exactly 0.0; for example, lgtd 120.3 with lttd 0.0 shows the toast
                    // instead of opening the map.
                    if (TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.yqBean.lgtd))
                            || TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.yqBean.lttd))
                            || StringUtil.setNulltonullstr("" + data.yqBean.lgtd).equals("0.0")
                            || StringUtil.setNulltonullstr("" + data.yqBean.lttd).equals("0.0")) {
                        showToast("无位置信息");
                    } else {
                        Intent intent;
                        intent = new Intent(context, MapSelectActivity.class);
                        intent.putExtra("x", StringUtil.setNulltostr("" + data.yqBean.lgtd));
                        intent.putExtra("y", StringUtil.setNulltostr("" + data.yqBean.lttd));
                        intent.putExtra("addr", StringUtil.setNulltostr("" + data.yqBean.stNm));
                        context.startActivity(intent);
                    }
                }
            });
            // The summary's dialog was already dismissed above, and no new one is shown, so no
            // dialog is visible while this chart request runs.
            getPresenter().getYqChartResult(bm, Const.deviceId, Const.userBean.telphone, "Yqchart");
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        // The bindings are released after super.onDestroy, and all bound view fields are null from
        // then on.
        super.
                onDestroy();
        unbinder.unbind();
    }

    @Override
    public void getYqChartResult(YqChartBean data) {
        // This closes the dialog opened by onClick; a status other than 1 leaves the chart
        // unchanged and shows no message.
        dismissProgress();
        if (data.status.equals("1")) {
            showYqJcDataChart(data);
        }
    }

    private void showYqJcDataChart(YqChartBean result) {
        dismissProgress();
        // All of this styling is applied again on every successful reply, including each
        // rain_level refresh, before setYqData puts in the new values.
        chartRain.setDrawGridBackground(false);
        chartRain.getDescription().setEnabled(false);
        chartRain.setTouchEnabled(true);
        // 设置推动
        chartRain.setDragEnabled(true);
        // 是否可以缩放
        chartRain.setScaleEnabled(true);
        chartRain.setPinchZoom(true);

        //设置我的标记
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        // Set the marker to the chart
        mv.setChartView(chartRain);
        chartRain.setMarker(mv);

        //设置x轴
        XAxis myAxis = chartRain.getXAxis();
        myAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        myAxis.setAxisLineColor(Color.WHITE);
        myAxis.setDrawGridLines(false);
        myAxis.setDrawLabels(true);
        // A granularity of 1 keeps the x labels on whole numbers, which matches the integer x
        // value setYqData gives each bar.
        myAxis.setGranularity(1f);
        myAxis.enableGridDashedLine(10f, 10f, 0f);
        myAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Maps an x value back to the time text stored at that index; negative or
                // past-the-end values get an empty label. With axisTags holding a, b, c, the value
                // 1.0 yields b and 3.0 yields an empty string.
                return value >= 0 && axisTags.size() > (int) value ? axisTags.get((int) value) : "";
            }

        });
        //设置y轴
        YAxis leftAxis = chartRain.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setGranularity(1f);
        leftAxis.setDrawLimitLinesBehindData(true);

        chartRain.getAxisRight().setEnabled(false);

        chartRain.setDrawValueAboveBar(false);
        setYqData(result);
        // The animation starts after setYqData, so the one-second rise applies to the new bars.
        chartRain.animateY(1000);

        Legend l = chartRain.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(3f);
        l.setDrawInside(true);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    }

    /**
     * Shared by setYqData, which fills it, and the x-axis formatter, which reads it while drawing;
     * index i holds the label for bar i.
     */
    private List<String> axisTags = new ArrayList<>();

    private void setYqData(YqChartBean result) {
        ArrayList<BarEntry> values = new ArrayList<>();
        // Cleared before refilling, so a reply with fewer readings leaves no old labels at the
        // end.
        axisTags.clear();

        for (int i = 0; i < result.list.size(); i++) {
            axisTags.add(StringUtil.setNulltonullstr(result.list.get(i).tm));
            // The drp text returned by StringUtil.setNulltoIntstr must parse as a float;
            // Float.valueOf throws NumberFormatException otherwise.
            float val = (float) Float.valueOf(StringUtil.setNulltoIntstr(result.list.get(i).drp));
            // Each bar's x is its list index, which is how the formatter finds its label; every
            // entry gets the drawable, but a newly built set has icon drawing turned off.
            values.add(new BarEntry(i, val, getResources().getDrawable(R.drawable.circle_solid)));
        }
        // The first reply builds a styled data set. Later replies reuse data set 0: they replace
        // its values and notify both the data and the chart, so the axis ranges are recomputed
        // before the redraw.
        if (chartRain.getData() != null &&
                ((BarData) chartRain.getData()).getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) ((BarData) chartRain.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            ((BarData) chartRain.getData()).notifyDataChanged();
            chartRain.notifyDataSetChanged();
        } else {
            BarDataSet set1;

            set1 = new BarDataSet(values, "降雨量(mm)");

            set1.setDrawIcons(false);

            set1.setColor(Color.WHITE);
            set1.setHighLightColor(getResources().getColor(R.color.title_back_n));
            set1.setDrawValues(true);//数据条上面的数字
            set1.setValueTextSize(12f);
            set1.setFormLineWidth(1f);//图例大小
            set1.setFormSize(12.f);

            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Shows the plain float text, so 3 appears as 3.0 and 2.5 as 2.5.
                    return value + "";
                }
            });

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            BarData linedata = new BarData(dataSets);
            chartRain.setData(linedata);
        }
    }

    @OnClick(R.id.rain_level)
    public void onClick() {
        showProgress();
        getPresenter().getYqChartResult(bm, Const.deviceId, Const.userBean.telphone, "Yqchart");
    }
}
