/*
 * Shows detail fields for the record whose code arrives as the "bm" extra, plus a trend line chart
 * for it. Creation asks the presenter for the detail, and a successful reply fills the text views,
 * points the header's 位置 button at the map screen and then requests the chart data. The two tab
 * views set currentpwkchartTabIndex, which decides whether the chart reply's codcrList or yList is
 * plotted, and each tab click asks for the chart again. axisTags is filled while the entries are
 * built and read by the X-axis formatter, so the labels always follow the last plotted list.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.cylario.xhy.rivers.i.ISsjcinfoPwkView;
import com.cylario.xhy.rivers.presenter.SsjcinfoPwkPresent;
import com.cylario.xhy.rivers.vo.PwkChartBean;
import com.cylario.xhy.rivers.vo.YhydPwkBean;
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.MyMarkerView2;
import com.cylario.xhy.widget.XHeader;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 实时监测 排污口
 */

@RequiresPresenter(SsjcinfoPwkPresent.class)
public class SsjcPwkActivity extends BasePresentActivity<SsjcinfoPwkPresent> implements ISsjcinfoPwkView {

    @BindView(R.id.xheader)
    XHeader xheader;

    /**
     * Chart tab views whose selected state mirrors currentpwkchartTabIndex: pwkLevel for 0 and
     * pwkFlue for 1.
     */
    @BindView(R.id.pwk_level)
    TextView pwkLevel;
    @BindView(R.id.pwk_flue)
    TextView pwkFlue;

    @BindView(R.id.pwk_chart)
    LineChart pwkChart;

    @BindView(R.id.pwk_czname)
    TextView pwkCzname;
    @BindView(R.id.pwk_wz)
    TextView pwkWz;
    @BindView(R.id.pwk_hlmc)
    TextView pwkHlmc;
    @BindView(R.id.pwk_czjd)
    TextView pwkCzjd;
    @BindView(R.id.pwk_czwd)
    TextView pwkCzwd;
    @BindView(R.id.pwfs)
    TextView pwfs;
    @BindView(R.id.pfgl)
    TextView pfgl;
    @BindView(R.id.prsylb)
    TextView prsylb;
    @BindView(R.id.wszyly)
    TextView wszyly;
    @BindView(R.id.wsfl)
    TextView wsfl;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.pznpfl)
    TextView pznpfl;
    @BindView(R.id.npfl)
    TextView npfl;
    @BindView(R.id.sfdcps)
    TextView sfdcps;
    @BindView(R.id.sfsgnq)
    TextView sfsgnq;

    @BindView(R.id.pwk_hxxyl)
    TextView pwkHxxyl;
    @BindView(R.id.pwk_andan)
    TextView pwkAndan;
    @BindView(R.id.pwk_jcsj)
    TextView pwkJcsj;

    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.pwk_lay)
    LinearLayout pwkLay;

    /**
     * Kept so the bindings can be released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Same object as this, kept so dialogs and intents built inside anonymous listeners get the
     * activity rather than the listener.
     */
    private Context context;
    /**
     * Record code sent with every presenter request; it stays empty when the starting intent has
     * no "bm" extra.
     */
    private String bm = "";

    /**
     * One X-axis label per entry index: setPwkData rewrites it on each plot and the axis formatter
     * reads it, so the point at x = i gets label axisTags.get(i).
     */
    private List<String> axisTags=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyd_pwk_new);

        // Binding has to follow setContentView, because the binding looks views up in the window's
        // decor view, and has to come before initView, which uses bound fields.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        // Marks the level tab as chosen to match the default index 0, so the first chart drawn
        // after getResult is the codcrList series.
        pwkLevel.setSelected(true);
    }

    private void initView() {
        // Without the extra, bm stays "" and the requests go out with an empty code.
        if (getIntent().hasExtra("bm")) {
            bm = getIntent().getStringExtra("bm");
        }

        xheader.setTitle("排污口");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);

        pwkChart.setNoDataText("暂无详细数据");
        // 0xffffffff is opaque white in ARGB, the same colour used for the axis lines and the
        // curve.
        pwkChart.setNoDataTextColor(0xffffffff);
    }

    private void initData() {
        // The dialog is closed by getResult or showError, whichever the presenter calls back.
        this.showProgress();
        getPresenter().getPwkResult(bm, Const.deviceId, Const.userBean.telphone, "pwk");
    }

    /**
     * 0 plots codcrList against codBz and 1 plots yList against nh3Bz; read by pwkJcDataChart and
     * setPwkData when the reply arrives.
     */
    private int currentpwkchartTabIndex=0;
    /**
     * Both tabs fetch the same "pwkchart" reply, and only the index set here decides which list is
     * drawn. No progress dialog is shown for these requests, though getPwkChartResult still calls
     * dismissProgress.
     */
    @OnClick({R.id.pwk_level, R.id.pwk_flue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pwk_level:
                currentpwkchartTabIndex=0;
                pwkFlue.setSelected(false);
                pwkLevel.setSelected(true);
                getPresenter().getPwkChartResult(bm, Const.deviceId, Const.userBean.telphone, "pwkchart");
                break;
            case R.id.pwk_flue:
                currentpwkchartTabIndex=1;
                pwkFlue.setSelected(true);
                pwkLevel.setSelected(false);
                getPresenter().getPwkChartResult(bm, Const.deviceId, Const.userBean.telphone, "pwkchart");
                break;
            default:
                break;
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

    /**
     * Status "-1" shows the exit dialog and "0" shows the server message; any other status is
     * treated as success and fills the views.
     */
    @Override
    public void getResult(final YhydPwkBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {

            // Prefixing "" turns each field into text first, so a null field reaches StringUtil as
            // the string "null".
            pwkCzname.setText(StringUtil.setNulltostr("" + data.pwkBean.smsnm));
            pwfs.setText(StringUtil.setNulltostr("" + data.pwkBean.rhhpwfs_name));
            prsylb.setText(StringUtil.setNulltostr("" + data.pwkBean.prsylb_name));
            wszyly.setText(StringUtil.setNulltostr("" + data.pwkBean.wszyly_name));
            wsfl.setText(StringUtil.setNulltostr("" + data.pwkBean.wsfl_name));
            pwkHlmc.setText(StringUtil.setNulltostr("" + data.pwkBean.rvnm));
            date.setText(StringUtil.setNulltostr("" + data.pwkBean.qdpwxkny));
            pznpfl.setText(StringUtil.setNulltostr("" + data.pwkBean.pzfwsnpfl));
            npfl.setText(StringUtil.setNulltostr("" + data.pwkBean.pwsl));
            sfsgnq.setText(StringUtil.setNulltostr("" + data.pwkBean.if_wfr));
            sfdcps.setText(StringUtil.setNulltostr("" + data.pwkBean.sfdcwps));
            pfgl.setText(StringUtil.setNulltostr("" + data.pwkBean.pfgl_name));
            pwkWz.setText(StringUtil.setNulltostr("" + data.pwkBean.smsaddress));
            pwkCzjd.setText(StringUtil.setNulltostr("" + data.pwkBean.lgtd));
            pwkCzwd.setText(StringUtil.setNulltostr("" + data.pwkBean.lttd));
            pwkJcsj.setText("截至--");

            // The header button is bound again on each successful load and captures this reply, so
            // it opens the map for the latest record.
            xheader.setRightText("位置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A coordinate that is empty or exactly "0.0" counts as missing. For example,
                    // lgtd 0.0 with lttd 30.5 shows the 无位置信息 toast instead of opening the map.
                    if (!TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.pwkBean.lgtd)) && !TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.pwkBean.lttd))
                            && !StringUtil.setNulltonullstr("" + data.pwkBean.lgtd).equals("0.0") && !StringUtil.setNulltonullstr("" + data.pwkBean.lttd).equals("0.0")
                    ) {
                        Intent intent = new Intent(context, MapSelectActivity.class);
                        intent.putExtra("x", StringUtil.setNulltostr("" + data.pwkBean.lgtd));
                        intent.putExtra("y", StringUtil.setNulltostr("" + data.pwkBean.lttd));
                        intent.putExtra("addr", StringUtil.setNulltostr("" + data.pwkBean.smsnm));
                        startActivity(intent);
                    } else {
                        SsjcPwkActivity.this.showToast("无位置信息");
                    }
                }
            });

            // The chart is requested only after the detail succeeds, so it never loads after a
            // failed or exit reply.
            getPresenter().getPwkChartResult(bm, Const.deviceId, Const.userBean.telphone, "pwkchart");
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    public void getPwkChartResult(PwkChartBean data) {
        dismissProgress();
        // Any status other than "1" leaves the chart as it was and shows no message.
        if (data.status.equals("1")) {
            pwkJcDataChart(data);
        }
    }

    /**
     * Sets up touch, the marker and both axes, and adds the standard-value limit line for the
     * chosen tab. It then loads the entries through setPwkData and animates the Y axis over 1500
     * ms.
     */
    private void pwkJcDataChart(PwkChartBean result) {
        pwkChart.setNoDataTextColor(0xffffffff);
        pwkChart.setDrawGridBackground(false);
        pwkChart.getDescription().setEnabled(false);    // no description text
        pwkChart.setTouchEnabled(true);
        pwkChart.setDragEnabled(true);
        pwkChart.setScaleEnabled(true);
        pwkChart.setPinchZoom(true);
        MyMarkerView2 mv = new MyMarkerView2(this, R.layout.custom_sz_marker_view);
        mv.setChartView(pwkChart); // For bounds control
        pwkChart.setMarker(mv); // Set the marker to the chart

        XAxis myAxis=pwkChart.getXAxis();
        myAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        myAxis.setAxisLineColor(0xffffffff);
        myAxis.setDrawGridLines(false);
        // A granularity of 1, together with the index-based X values, keeps labels on whole
        // entries, so the formatter below is asked for indices such as 0, 1 and 2.
        myAxis.setGranularity(1f);
        myAxis.setLabelCount(4);
        myAxis.enableGridDashedLine(10f, 10f, 0f);
        myAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Casts the axis value to an index: 2.0 with five tags returns axisTags.get(2),
                // while a negative value or one at or past the list size gives an empty label.
                if(axisTags.size()>(int)value&&value>=0){
                    return axisTags.get((int)value);
                }else{
                    return "";
                }
            }
        });

        YAxis leftAxis = pwkChart.getAxisLeft();
        // Old limit lines are cleared first so that switching tabs never leaves the other tab's
        // standard line on the chart.
        leftAxis.removeAllLimitLines();

        if(currentpwkchartTabIndex==0){
            // An empty list returns here, after the limit lines are gone but before setPwkData
            // runs, so the curve plotted earlier stays on the chart.
            if(result.codcrList.size()==0)return;
            if(!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.codBz))){
                // Added only when a standard value is present; getLimit parses the value as a
                // float.
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.codBz), "标准值"));
            }
        }else{
            if(result.yList.size()==0)return;
            if(!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.nh3Bz))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.nh3Bz), "标准值"));
            }
        }

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(0xffffffff);
        leftAxis.setAxisLineColor(0xffffffff);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);
        pwkChart.getAxisRight().setEnabled(false);

        setPwkData(result);
        pwkChart.animateY(1500);
        Legend l =pwkChart.getLegend();

        l.setForm(Legend.LegendForm.LINE);      // 图例形状为线
        l.setDrawInside(true);                  // 图例绘制在图表内部
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);   // 图例方向排列
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);   //图例水平位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); // 图例垂直位置
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);      // 图例排列方式
    }

    /**
     * Builds a dashed limit line of width 2 with its label at the top right. The value must parse
     * as a float: "30" puts the line at y = 30.
     */
    LimitLine getLimit(String value, String tab) {
        LimitLine ll = new LimitLine(Float.valueOf(value), tab);
        ll.setLineWidth(2f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);
        return ll;
    }

    /**
     * Rebuilds axisTags and one entry per item of the chosen list, using the list index as X so
     * labels and points line up; the raw time string is kept as each entry's data object.
     */
    private void setPwkData(PwkChartBean result) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        axisTags.clear();

        if(currentpwkchartTabIndex==0){
            for (int i=0;i<result.codcrList.size();i++){
                // Timestamps in yyyy-MM-dd HH:mm:ss form are shortened to MM-dd HH:mm for the axis
                // label.
                axisTags.add(DateUtil.strToDatetoStr(StringUtil.setNulltonullstr(result.codcrList.get(i).name),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm"));
                // Float.valueOf needs the text returned by setNulltoIntstr to be numeric.
                float val = Float.valueOf(StringUtil.setNulltoIntstr(result.codcrList.get(i).value));
                values.add(new Entry(i, val, StringUtil.setNulltonullstr(result.codcrList.get(i).name)));
            }
        }else{
            for (int i=0;i<result.yList.size();i++){
                axisTags.add(DateUtil.strToDatetoStr(StringUtil.setNulltonullstr(result.yList.get(i).name),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm"));
                float val = Float.valueOf(StringUtil.setNulltoIntstr(result.yList.get(i).value));
                values.add(new Entry(i, val, StringUtil.setNulltonullstr(result.yList.get(i).name)));
            }
        }

        LineDataSet set1;
        // Once a data set exists it is reused and only its values and legend label change. Both
        // notify calls are needed so the chart recomputes its bounds and redraws. The styling
        // below is applied only on the first plot.
        if (pwkChart.getData() != null && pwkChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) pwkChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setLabel(currentpwkchartTabIndex==0?"化学需氧量(mg/L)":"氨氮(mg/L)");
            pwkChart.getData().notifyDataChanged();
            pwkChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, currentpwkchartTabIndex==0?"化学需氧量(mg/L)":"氨氮(mg/L)");
            set1.setDrawIcons(false);
            set1.setColor(0xffffffff);
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(1f);
            set1.setCircleRadius(0f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//绘制平滑曲线
            set1.setValueTextSize(9f);

            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value+"级";
                }
            });
            // 渐变填充需要 API 18 及以上
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_white);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData linedata = new LineData(dataSets);
            pwkChart.setData(linedata);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the bound fields, and a second call would throw, so it runs only here.
        unbinder.unbind();
    }
}
