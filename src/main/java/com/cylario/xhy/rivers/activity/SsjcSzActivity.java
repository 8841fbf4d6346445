/*
 * Shows water-quality readings for one monitoring station. It takes a station code, name and
 * address from the launching intent, asks the presenter for chart data, and fills seven reading
 * labels and a line chart from the returned SzChartBean. The first successful response is cached
 * in szChartBean. Tapping one of seven metric tabs calls updateTag to set currentSzchartTabIndex,
 * then loadData, which redraws from the cache or requests again if nothing is cached yet.
 * showJcDataChart and setSzData both read currentSzchartTabIndex, so the index must be set before
 * a redraw, and axisTags is filled by setSzData and read by the x-axis formatter.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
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
import com.cylario.xhy.rivers.i.ISsjcSzCzView;
import com.cylario.xhy.rivers.presenter.SsjcinfoSzczPresent;
import com.cylario.xhy.rivers.vo.SzChartBean;
import com.cylario.xhy.rivers.vo.SzczBean;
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
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Implements the ISsjcSzCzView callbacks for the presenter returned by getPresenter(); every
 * callback closes the progress dialog before acting on its result.
 */
@RequiresPresenter(SsjcinfoSzczPresent.class)
public class SsjcSzActivity extends BasePresentActivity<SsjcinfoSzczPresent> implements ISsjcSzCzView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.sz_czname)
    TextView szCzname;
    @BindView(R.id.sz_wz)
    TextView szWz;
    @BindView(R.id.sz_jcsj)
    TextView szJcsj;
    @BindView(R.id.sz_hxxyl)
    TextView szHxxyl;
    @BindView(R.id.sz_hxxyl_txt)
    TextView szHxxylTxt;
    @BindView(R.id.sz_ad)
    TextView szAd;
    @BindView(R.id.sz_ad_txt)
    TextView szAdTxt;
    @BindView(R.id.sz_rjy)
    TextView szRjy;
    @BindView(R.id.sz_rjy_txt)
    TextView szRjyTxt;
    @BindView(R.id.sz_zd)
    TextView szZd;
    @BindView(R.id.sz_zd_txt)
    TextView szZdTxt;
    @BindView(R.id.sz_ph)
    TextView szPh;
    @BindView(R.id.sz_ph_txt)
    TextView szPhTxt;
    @BindView(R.id.sz_ddl)
    TextView szDdl;
    @BindView(R.id.sz_ddl_txt)
    TextView szDdlTxt;
    @BindView(R.id.sz_wd)
    TextView szWd;
    @BindView(R.id.sz_wd_txt)
    TextView szWdTxt;
    @BindView(R.id.dmsz_lay)
    LinearLayout dmszLay;
    @BindView(R.id.sz_chart)
    LineChart szChart;
    @BindView(R.id.content)
    LinearLayout content;
    private Unbinder unbinder;
    private Context context;
    /**
     * Each stays "" when the intent lacks the matching extra, so in that case the request still
     * goes out with an empty station code.
     */
    private String bm = "";
    private String czname = "";
    private String czdz = "";
    /**
     * Filled by setSzData with one reformatted timestamp per chart entry, at the same index as
     * that entry's x value.
     */
    private List<String> axisTags = new ArrayList<>();//横坐标标签
    /**
     * Position in this array is the metric index used throughout the activity, so its order must
     * match currentSzchartTabIndex and the branches in setSzData and showJcDataChart.
     */
    private TextView[] szChartTabs;
    private int currentSzchartTabIndex = 0;//0化学需氧量 1氨氮 2电导率 3溶解氧 4ph 5浊度 6温度
    /**
     * Holds the last response whose status was "1" and stays null until one arrives, which makes
     * loadData send a request instead of redrawing.
     */
    private SzChartBean szChartBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyd_dmsz_new);
        // Binding must happen before initView, which uses the bound views; the Unbinder is kept so
        // onDestroy can release the bindings.
        unbinder=ButterKnife.bind(this);
        context=this;
        initView();
        initData();
    }
    private void initView(){
        xheader.setTitle("水质");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        szChart.setNoDataText("暂无详细数据");
        szChart.setNoDataTextColor(Color.WHITE);
        // Seven tabs, one per metric; for example szWd at index 6 matches the wdList branch in
        // setSzData.
        szChartTabs = new TextView[7];
        szChartTabs[0] = szHxxyl;
        szChartTabs[1] = szAd;
        szChartTabs[2] = szDdl;
        szChartTabs[3] = szRjy;
        szChartTabs[4] = szPh;
        szChartTabs[5] = szZd;
        szChartTabs[6] = szWd;
        // Selects the first metric, so the chart drawn from the first response shows the codList
        // series.
        updateTag(0);
    }
    private void initData(){
        if (getIntent().hasExtra("bm")) {
            bm = getIntent().getStringExtra("bm");
        }
        if (getIntent().hasExtra("czname")) {
            czname = getIntent().getStringExtra("czname");
            szCzname.setText(StringUtil.setNulltostr(czname));
        }
        if (getIntent().hasExtra("czdz")) {
            czdz = getIntent().getStringExtra("czdz");
            szWz.setText(StringUtil.setNulltostr(czdz));
        }
        // Whichever callback answers the request below closes this dialog.
        showProgress();
        // The last argument names the request kind; Const.userBean must already be set, because
        // its telphone field is read here.
        getPresenter().getSzChartResult(bm, Const.deviceId, Const.userBean.telphone, "szchart");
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
     * Status "-1" shows the exit dialog and "0" shows the server message; any other status only
     * closes the progress dialog.
     */
    @Override
    public void getResult(SzczBean data) {
        dismissProgress();
        if (data.status.equals("-1")){
            DialogUtil.showExitDialog(context);
        }else if(data.status.equals("0")){
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        }
    }

    /**
     * A failed request shows its error text in a notice dialog.
     */
    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

    /**
     * Maps view ids to metric indexes, and the case order differs from the index order: sz_wd maps
     * to 6 while sz_rjy maps to 3. Each case sets the index first so that loadData draws the newly
     * chosen series.
     */
    @OnClick({R.id.sz_hxxyl, R.id.sz_ad, R.id.sz_ddl, R.id.sz_wd, R.id.sz_rjy, R.id.sz_ph, R.id.sz_zd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sz_hxxyl:
                updateTag(0);
                loadData();
                break;
            case R.id.sz_ad:
                updateTag(1);
                loadData();
                break;
            case R.id.sz_ddl:
                updateTag(2);
                loadData();
                break;
            case R.id.sz_wd:
                updateTag(6);
                loadData();
                break;
            case R.id.sz_rjy:
                updateTag(3);
                loadData();
                break;
            case R.id.sz_ph:
                updateTag(4);
                loadData();
                break;
            case R.id.sz_zd:
                updateTag(5);
                loadData();
                break;
        }
    }


    /**
     * 选择不同数据类型
     */
    void updateTag(int index) {
        // Leaves exactly one tab selected; an index outside 0..6 would clear every tab but still
        // be stored.
        for (int i = 0; i < szChartTabs.length; i++) {
            if (index == i) {
                szChartTabs[i].setSelected(true);
            } else {
                szChartTabs[i].setSelected(false);
            }
        }

        currentSzchartTabIndex = index;
    }

    //更新图表
    void loadData() {
        // With no cached response, a new request is sent, this time without showing the progress
        // dialog. With a cache, the chart and all seven reading labels are redrawn from it without
        // a network call.
        if (szChartBean == null) {
            getPresenter().getSzChartResult(bm, Const.deviceId, Const.userBean.telphone, "szchart");
        } else {
            showJcDataChart(szChartBean);
            szHxxylTxt.setText(StringUtil.setNulltostr(szChartBean.realtime.cod));
            szAdTxt.setText(StringUtil.setNulltostr(szChartBean.realtime.nh3));
            szDdlTxt.setText(StringUtil.setNulltostr(szChartBean.realtime.ddl));
            szRjyTxt.setText(StringUtil.setNulltostr(szChartBean.realtime.rjy));
            szPhTxt.setText(StringUtil.setNulltostr(szChartBean.realtime.ph));
            szZdTxt.setText(StringUtil.setNulltostr(szChartBean.realtime.zd));
            szWdTxt.setText(StringUtil.setNulltostr(szChartBean.realtime.wd));
        }
    }
    /**
     * Acts only on status "1": it caches the bean, draws the chart for the current tab, shows the
     * seven latest readings and prefixes the timestamp. Any other status leaves the screen as it
     * was, apart from closing the progress dialog.
     */
    @Override
    public void getSzChartResult(SzChartBean data) {
        dismissProgress();
        if (data.status.equals("1")) {
            szChartBean = data;
            showJcDataChart(data);
            szHxxylTxt.setText(StringUtil.setNulltostr(data.realtime.cod));
            szAdTxt.setText(StringUtil.setNulltostr(data.realtime.nh3));
            szDdlTxt.setText(StringUtil.setNulltostr(data.realtime.ddl));
            szRjyTxt.setText(StringUtil.setNulltostr(data.realtime.rjy));
            szPhTxt.setText(StringUtil.setNulltostr(data.realtime.ph));
            szZdTxt.setText(StringUtil.setNulltostr(data.realtime.zd));
            szWdTxt.setText(StringUtil.setNulltostr(data.realtime.wd));
            szJcsj.setText("截至" + StringUtil.setNulltostr(szChartBean.realtime.tm));
            // Only the cod, nh3 and rjy readings are coloured by grade. getColor returns a
            // resource id that getResources().getColor turns into a colour; for example, a
            // cod_type of "2" paints szHxxylTxt with R.color.water_2.
            szHxxylTxt.setTextColor(this.getResources().getColor(getColor(StringUtil.setNulltonullstr(data.cod_type))));
            szAdTxt.setTextColor(this.getResources().getColor(getColor(StringUtil.setNulltonullstr(data.nh3_type))));
            szRjyTxt.setTextColor(this.getResources().getColor(getColor(StringUtil.setNulltonullstr(data.rjy_type))));
        }
    }

    /**
     * Maps a grade string to a colour resource id: "1" to "5" give water_1 to water_5, "-5" gives
     * water_6, and any other string keeps R.color.contact. It is an overload taking a String,
     * separate from the framework getColor(int).
     */
    int getColor(String dj) {
        int color = R.color.contact;

        switch (dj) {
            case "1":
                color = R.color.water_1;
                break;
            case "2":
                color = R.color.water_2;
                break;
            case "3":
                color = R.color.water_3;
                break;
            case "4":
                color = R.color.water_4;
                break;
            case "5":
                color = R.color.water_5;
                break;
            case "-5":
                color = R.color.water_6;
                break;
        }
        return color;
    }
    /**
     * Reapplies all chart settings on every call, then loads the current metric's series and its
     * standard-value limit lines. It runs both on the first response and on later tab switches, so
     * every setting here must be safe to apply again.
     */
    private void showJcDataChart(SzChartBean result) {
        // Closes the dialog opened before the request when this runs from getSzChartResult.
        dismissProgress();
        szChart.setDrawGridBackground(false); //设置是否显示表格颜色
        szChart.getDescription().setEnabled(false);
        szChart.setTouchEnabled(true);
        szChart.setDragEnabled(true);
        szChart.setScaleEnabled(true);
        szChart.setPinchZoom(true);    //若设置为true，则图表在x轴和y轴上的缩放是关联的。默认是false

        MyMarkerView2 mv = new MyMarkerView2(this, R.layout.custom_sz_marker_view);
        mv.setChartView(szChart); // For bounds control
        szChart.setMarker(mv); // Set the marker to the chart
        //x
        XAxis myAxis = szChart.getXAxis(); //获取X轴的标尺
        myAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        myAxis.setAxisLineColor(Color.WHITE);
        myAxis.setDrawGridLines(false);
        // A step of 1 keeps axis labels on whole x values, which are the entry indexes the
        // formatter below looks up in axisTags.
        myAxis.setGranularity(1f);
        myAxis.enableGridDashedLine(10f, 10f, 0);//虚线(dashLineLength,dashSpaceLength,phase)
        myAxis.setLabelCount(4);//x轴数值数量 4个

        myAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Turns an x value back into its timestamp label. With 5 tags, 2.0 gives
                // axisTags.get(2), while 7.0 or -1.0 give "", so labels beyond the data never
                // index out of range.
                return (axisTags.size() > (int) value && (int) value >= 0) ? axisTags.get((int) value) : "";
            }

        });

        // Runs before the limit lines and legend are set up; it also refills axisTags, so the
        // formatter above reads the tags of the series now shown.
        setSzData(result);

        //y左轴
        YAxis leftAxis = szChart.getAxisLeft();//获取左边Y轴
        // Limit lines build up on the axis across calls, so without this a tab switch would keep
        // the previous metric's standard lines.
        leftAxis.removeAllLimitLines(); //这里如果有显示该地图对应等级标准的话，就先移除所有的限制线才能再次添加
        // Each metric adds its own standard values: indexes 0 to 3 add up to three lines (classes
        // III, IV and V), pH adds a maximum and a minimum line, and indexes 5 and 6 add none. A
        // line is added only when its field is non-empty after setNulltonullstr.
        if (currentSzchartTabIndex == 0) {
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.codBz3))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.codBz3), "Ⅲ类标准值"));
            }
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.codBz4))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.codBz4), "Ⅳ类标准值"));
            }
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.codBz5))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.codBz5), "v类标准值"));
            }
        } else if (currentSzchartTabIndex == 1) {
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.nh3Bz3))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.nh3Bz3), "Ⅲ类标准值"));
            }
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.nh3Bz4))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.nh3Bz4), "Ⅳ类标准值"));
            }
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.nh3Bz5))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.nh3Bz5), "v类标准值"));
            }
        } else if (currentSzchartTabIndex == 2) {
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.ddlBz3))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.ddlBz3), "Ⅲ类标准值"));
            }
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.ddlBz4))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.ddlBz4), "Ⅳ类标准值"));
            }
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.ddlBz5))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.ddlBz5), "v类标准值"));
            }
        } else if (currentSzchartTabIndex == 3) {
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.rjyBz3))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.rjyBz3), "Ⅲ类标准值"));
            }
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.rjyBz4))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.rjyBz4), "Ⅳ类标准值"));
            }
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.rjyBz5))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.rjyBz5), "v类标准值"));
            }
        } else if (currentSzchartTabIndex == 4) {
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.phBzMax))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.phBzMax), "最大标准值"));
            }
            if (!TextUtils.isEmpty(StringUtil.setNulltonullstr(result.phBzMin))) {
                leftAxis.addLimitLine(getLimit(StringUtil.setNulltoIntstr(result.phBzMin), "最小标准值"));
            }
        } else if (currentSzchartTabIndex == 5) {

        }

        leftAxis.enableGridDashedLine(10f, 10f, 0);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setDrawZeroLine(false);
        // Draws limit lines beneath the data curve, so they do not cover points.
        leftAxis.setDrawLimitLinesBehindData(true);

        //y右轴 隐藏
        YAxis axisRight = szChart.getAxisRight();
        // Only the left axis carries values and limit lines.
        axisRight.setEnabled(false); //关闭右侧Y轴

        //动画
        szChart.animateY(1500);
        // get the legend (only possible after setting data)
        Legend l = szChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setDrawInside(true);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//水平对齐位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直对齐位置
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);//水平方向
    }

    /**
     * Builds one dashed standard-value line with its label at the top right. The value must be
     * numeric text, since Float.valueOf throws NumberFormatException otherwise.
     */
    LimitLine getLimit(String value, String tab) {
        LimitLine ll = new LimitLine(Float.valueOf(value), tab);
        ll.setLineWidth(2f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);
        return ll;
    }

    //赋值
    private void setSzData(SzChartBean result) {
        // Builds the series for the current metric: entry i gets x = i, y = the parsed value, and
        // the raw timestamp string from the item's name as its data object.
        ArrayList<Entry> values = new ArrayList<Entry>();
        // Cleared before refilling so the labels always match the series being built; an index
        // outside 0..6 leaves both the tags and the entries empty.
        axisTags.clear();
        if (currentSzchartTabIndex == 0) {
            for (int i = 0; i < result.codList.size(); i++) {
                // Reformats each timestamp from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm:ss",
                // dropping the year from axis labels. Float.valueOf on the next line needs each
                // value to be numeric text after setNulltoIntstr.
                axisTags.add(DateUtil.strToDatetoStr(StringUtil.setNulltonullstr(result.codList.get(i).name), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"));
                float val = Float.valueOf(StringUtil.setNulltoIntstr(result.codList.get(i).value));
                values.add(new Entry(i, val, StringUtil.setNulltonullstr(result.codList.get(i).name)));
            }
        } else if (currentSzchartTabIndex == 1) {
            // Same pattern for the other metrics; each branch reads the list whose index matches
            // szChartTabs.
            for (int i = 0; i < result.nh3List.size(); i++) {
                axisTags.add(DateUtil.strToDatetoStr(StringUtil.setNulltonullstr(result.nh3List.get(i).name), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"));
                float val = Float.valueOf(StringUtil.setNulltoIntstr(result.nh3List.get(i).value));
                values.add(new Entry(i, val, StringUtil.setNulltonullstr(result.nh3List.get(i).name)));
            }
        } else if (currentSzchartTabIndex == 2) {
            for (int i = 0; i < result.ddlList.size(); i++) {
                axisTags.add(DateUtil.strToDatetoStr(StringUtil.setNulltonullstr(result.ddlList.get(i).name), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"));
                float val = Float.valueOf(StringUtil.setNulltoIntstr(result.ddlList.get(i).value));
                values.add(new Entry(i, val, StringUtil.setNulltonullstr(result.ddlList.get(i).name)));
            }
        } else if (currentSzchartTabIndex == 3) {
            for (int i = 0; i < result.rjyList.size(); i++) {
                axisTags.add(DateUtil.strToDatetoStr(StringUtil.setNulltonullstr(result.rjyList.get(i).name), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"));
                float val = Float.valueOf(StringUtil.setNulltoIntstr(result.rjyList.get(i).value));
                values.add(new Entry(i, val, StringUtil.setNulltonullstr(result.rjyList.get(i).name)));
            }
        } else if (currentSzchartTabIndex == 4) {
            for (int i = 0; i < result.phList.size(); i++) {
                axisTags.add(DateUtil.strToDatetoStr(StringUtil.setNulltonullstr(result.phList.get(i).name), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"));
                float val = Float.valueOf(StringUtil.setNulltoIntstr(result.phList.get(i).value));
                values.add(new Entry(i, val, StringUtil.setNulltonullstr(result.phList.get(i).name)));
            }
        } else if (currentSzchartTabIndex == 5) {
            for (int i = 0; i < result.zdList.size(); i++) {
                axisTags.add(DateUtil.strToDatetoStr(StringUtil.setNulltonullstr(result.zdList.get(i).name), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"));
                float val = Float.valueOf(StringUtil.setNulltoIntstr(result.zdList.get(i).value));
                values.add(new Entry(i, val, StringUtil.setNulltonullstr(result.zdList.get(i).name)));
            }
        } else if (currentSzchartTabIndex == 6) {
            for (int i = 0; i < result.wdList.size(); i++) {
                axisTags.add(DateUtil.strToDatetoStr(StringUtil.setNulltonullstr(result.wdList.get(i).name), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"));
                float val = Float.valueOf(StringUtil.setNulltoIntstr(result.wdList.get(i).value));
                values.add(new Entry(i, val, StringUtil.setNulltonullstr(result.wdList.get(i).name)));
            }
        }
        // reuse the existing dataset if the chart already has one
        if (szChart.getData() != null &&
                ((LineData) szChart.getData()).getDataSetCount() > 0) {
            // Once a dataset exists, its styling is kept and only its values and label are
            // replaced, so style changes in the else branch take effect only on the first draw.
            LineDataSet set1 = (LineDataSet) ((LineData) szChart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            if (currentSzchartTabIndex == 0) {
                set1.setLabel("化学需氧量(mg/L)");
            } else if (currentSzchartTabIndex == 1) {
                set1.setLabel("氨氮(mg/L)");
            } else if (currentSzchartTabIndex == 2) {
                set1.setLabel("电导率(ps/m)");
            } else if (currentSzchartTabIndex == 3) {
                set1.setLabel("溶解氧(umol/L)");
            } else if (currentSzchartTabIndex == 4) {
                set1.setLabel("ph");
            } else if (currentSzchartTabIndex == 5) {
                set1.setLabel("浊度(NTU)");
            } else if (currentSzchartTabIndex == 6) {
                set1.setLabel("温度(℃)");
            }
            ((LineData) szChart.getData()).notifyDataChanged();
            // The LineData must recompute its bounds first, then the chart refreshes its axes from
            // them; skipping either step keeps the previous series' axis range.
            szChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");
            // First draw: the label comes from the current index, the same labels the reuse branch
            // above applies.
            if (currentSzchartTabIndex == 0) {
                set1.setLabel("化学需氧量(mg/L)");
            } else if (currentSzchartTabIndex == 1) {
                set1.setLabel("氨氮(mg/L)");
            } else if (currentSzchartTabIndex == 2) {
                set1.setLabel("电导率(ps/m)");
            } else if (currentSzchartTabIndex == 3) {
                set1.setLabel("溶解氧(umol/L)");
            } else if (currentSzchartTabIndex == 4) {
                set1.setLabel("ph");
            } else if (currentSzchartTabIndex == 5) {
                set1.setLabel("浊度(NTU)");
            } else if (currentSzchartTabIndex == 6) {
                set1.setLabel("温度(℃)");
            }
            set1.setDrawIcons(false);
            // white lines and points
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.WHITE);
            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(2f);
            // draw points as solid circles
            set1.setDrawCircleHole(false);

            //显示圆点
            set1.setDrawCircles(true);
            //不显示点对应值
            set1.setDrawValues(false);
            // Cubic Bezier smooths the line between points, so between entries the drawn curve can
            // pass above or below the recorded values.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);    //设置曲线为圆滑的线
            set1.setValueTextSize(9f);
            // set the filled area
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);

            set1.setFormSize(15.f);
            // Value text is turned off above, so this formatter is used only if setDrawValues is
            // later enabled; it prints the float as is, so 7.5 becomes "7.5".
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return value + "";
                }
            });
            // The chart holds a single dataset at index 0, which is the one the reuse branch
            // fetches.
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets
            // create a data object with the data sets
            LineData linedata = new LineData(dataSets);
            // set data
            szChart.setData(linedata);
        }
    }
}
