/*
 * Shows one monitoring point's water data: the activity asks its presenter for the point's
 * details, fills the text fields from the reply, then asks for a water-level series and draws it
 * as a line chart. Control runs from onCreate through initData to the presenter's getSqResult,
 * whose reply arrives in getResult. getResult picks a chart type from the reply and requests the
 * series, which comes back in getSqChartResult and is drawn by showDataChart and setData. The
 * fields bm and tag carry the code and chart type between these requests, and axisTags ties each
 * chart point to its x-axis label.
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
import com.cylario.xhy.rivers.i.ISsjcinfoSqView;
import com.cylario.xhy.rivers.presenter.SsjcinfoSqPresent;
import com.cylario.xhy.rivers.vo.SqChartBean;
import com.cylario.xhy.rivers.vo.YhydSqBean;
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.MyMarkerView2;
import com.cylario.xhy.widget.XHeader;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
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

@RequiresPresenter(SsjcinfoSqPresent.class)
public class SsjcSqActivity extends BasePresentActivity<SsjcinfoSqPresent> implements ISsjcinfoSqView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.water_czname)
    TextView waterCzname;
    @BindView(R.id.water_czdz)
    TextView waterCzdz;
    @BindView(R.id.water_hlmc)
    TextView waterHlmc;
    @BindView(R.id.czjd)
    TextView czjd;
    @BindView(R.id.czwd)
    TextView czwd;
    @BindView(R.id.jjsw)
    TextView jjsw;
    @BindView(R.id.sfcjjsw)
    TextView sfcjjsw;
    @BindView(R.id.jjll)
    TextView jjll;
    @BindView(R.id.sfcjjll)
    TextView sfcjjll;
    @BindView(R.id.bzsw)
    TextView bzsw;
    @BindView(R.id.bzll)
    TextView bzll;
    @BindView(R.id.water_jcsj)
    TextView waterJcsj;
    @BindView(R.id.water_level)
    TextView waterLevel;
    @BindView(R.id.water_flue)
    TextView waterFlue;
    @BindView(R.id.hdsw)
    TextView hdsw;
    @BindView(R.id.hdll)
    TextView hdll;
    @BindView(R.id.water_chart)
    LineChart waterChart;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.sq_lay)
    LinearLayout sqLay;
    private Unbinder unbinder;
    private Context context;
    /**
     * Formatted time labels, one per chart point, in the same order as the entries built in
     * setData; the x-axis formatter reads this list by entry index, so it must be refilled
     * together with the entries.
     */
    private List<String> axisTags = new ArrayList<>();
    /**
     * Code read from the "bm" intent extra and sent with every presenter request; it stays empty
     * when the extra is absent.
     */
    private String bm = "";
    /**
     * Chart type sent with each chart request: it starts as "hd" and getResult resets it from the
     * reply, so a tap before the first reply uses "hd".
     */
    private String tag = "hd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyd_sq);
        // Binding must come before initView, which writes to the bound header and chart; the
        // returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        // Marks the water-level view as chosen; it is the only view with a click handler here, and
        // a tap reloads the chart.
        waterLevel.setSelected(true);
    }

    private void initView() {
        xheader.setTitle("水情");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        //图表控件初始化
        waterChart.setNoDataText("暂无详细数据");
        waterChart.setNoDataTextColor(Color.WHITE);// 自定义文字及颜色
    }

    private void initData() {
        if (getIntent().hasExtra("bm")) {
            bm = getIntent().getStringExtra("bm");
        }
        // The dialog opened here is closed by getResult or showError, whichever the presenter
        // calls.
        showProgress();
        getPresenter().getSqResult(bm, Const.deviceId, Const.userBean.telphone ,"sq");
    }

    @OnClick(R.id.water_level)
    public void onClick() {
        showProgress();
        // Reloads the chart with the tag set by the last details reply; the result comes back
        // through getSqChartResult, which closes the dialog.
        getPresenter().getSqChartResult(bm, tag, Const.deviceId, Const.userBean.telphone ,"sqchart");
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
    public void getResult(final YhydSqBean data) {
        dismissProgress();
        // Status "-1" opens the exit dialog, "0" shows the server message, and any other value is
        // handled as success.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            // Each value is prefixed with "" so non-string fields become text before
            // StringUtil.setNulltostr sees them; by Java concatenation a null field becomes the
            // text "null" at this point.
            waterCzname.setText(StringUtil.setNulltostr("" + data.sqBean.stNm));
            czjd.setText(StringUtil.setNulltostr("" + data.sqBean.lgtd));
            czwd.setText(StringUtil.setNulltostr("" + data.sqBean.lttd));
            waterCzdz.setText(StringUtil.setNulltostr("" + data.sqBean.stlc));
            waterHlmc.setText(StringUtil.setNulltostr("" + data.sqBean.rvNm));
            // rz is passed without the "" prefix and gets a metre suffix; a later chart reply with
            // status "1" overwrites this text with its realtime value.
            hdsw.setText(StringUtil.setNulltostr(data.sqBean.rz) + "m");
            hdll.setText(StringUtil.setNulltostr("" + data.sqBean.inq));
            jjsw.setText(StringUtil.setNulltostr("" + data.sqBean.fsltdz));
            sfcjjsw.setText(StringUtil.setNulltostr("" + data.sqBean.ifoverz));
            jjll.setText(StringUtil.setNulltostr("" + data.sqBean.fsltdw));
            sfcjjll.setText(StringUtil.setNulltostr("" + data.sqBean.ifoverw));
            bzsw.setText(StringUtil.setNulltostr("" + data.sqBean.grz));
            bzll.setText(StringUtil.setNulltostr("" + data.sqBean.grq));
            // The listener holds this reply's data, so the map opens with the coordinates from the
            // reply that set it.
            xheader.setRightText("位置",new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the map only when both longitude and latitude are non-empty and
                    // neither reads "0.0"; for example, a longitude of 0.0 shows the no-location
                    // toast instead.
                    if (!TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.sqBean.lgtd)) && !TextUtils.isEmpty( StringUtil.setNulltonullstr("" + data.sqBean.lttd)) && !StringUtil.setNulltonullstr("" + data.sqBean.lgtd).equals("0.0")
                            && !StringUtil.setNulltonullstr("" + data.sqBean.lttd).equals("0.0")) {
                        Intent intent = new Intent(context, MapSelectActivity.class);
                        intent.putExtra("x",StringUtil.setNulltostr("" + data.sqBean.lgtd));
                        intent.putExtra("y",StringUtil.setNulltostr("" + data.sqBean.lttd));
                        intent.putExtra("addr",StringUtil.setNulltostr("" + data.sqBean.stNm));
                        startActivity(intent);
                    } else {
                        showToast("无位置信息");
                    }
                }
            });
            // Example: STTP "ZZ" gives "hd"; any other value gives "sk".
            tag = StringUtil.setNulltostr(data.sqBean.STTP).equals("ZZ") ? "hd" : "sk";
            // The chart request is sent only after the details reply, so it always carries the tag
            // just derived.
            getPresenter().getSqChartResult(bm, tag, Const.deviceId, Const.userBean.telphone ,"sqchart");
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    public void getSqChartResult(final SqChartBean data) {
        dismissProgress();
        // Only status "1" updates the chart and labels; any other status just closes the dialog
        // and leaves the previous chart and texts in place.
        if (data.status.equals("1")) {
            showDataChart(data);
            // Replaces the level shown from the details reply with the realtime value, and shows
            // its time as the cutoff.
            hdsw.setText(StringUtil.setNulltostr(data.realtime.rz) + "m");
            waterJcsj.setText("截至" + StringUtil.setNulltostr(data.realtime.tm));
        }
    }

    /**
     * 图表加载结果
     */
    private void showDataChart(SqChartBean result) {
        // 背景颜色
        waterChart.setDrawGridBackground(false);
        waterChart.getDescription().setEnabled(false);

        // 触摸、拖动、放大缩小
        waterChart.setTouchEnabled(true);
        waterChart.setDragEnabled(true);
        waterChart.setScaleEnabled(true);
        waterChart.setPinchZoom(true);
        // A new marker view is created and attached on every chart reply.
        MyMarkerView2 mv = new MyMarkerView2(this, R.layout.custom_sz_marker_view);
        mv.setChartView(waterChart);
        waterChart.setMarker(mv);
        // x轴
        XAxis myAxis = waterChart.getXAxis();
        myAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        myAxis.setAxisLineColor(Color.WHITE);
        myAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole indexes, matching the integer x values given to the
        // entries in setData.
        myAxis.setGranularity(1f);
        myAxis.setLabelCount(4);
        myAxis.setYOffset(5);
        myAxis.enableGridDashedLine(10, 10, 0);
        myAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x value to its label by truncating it to an index; with 3 tags, 1.6
                // gives tag 1, while 3.0 or -1 give an empty label instead of reading out of
                // range.
                return axisTags.size() > (int) value && value >= 0 ? axisTags.get((int) value) : "";
            }
        });

        // y轴
        YAxis leftAxis = waterChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setAxisLineColor(Color.WHITE);
        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        waterChart.getAxisRight().setEnabled(false);

        // Data is set after the axes are configured and before the animation, so the animation
        // runs over the new values.
        setData(result);

        waterChart.animateY(1000);
        Legend l = waterChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setDrawInside(true);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    }

    /**
     * 设置数据
     */
    private void setData(SqChartBean result) {

        ArrayList<Entry> values = new ArrayList<Entry>();
        // Cleared here so labels never outlive the entries they name; both lists are rebuilt in
        // the same loop.
        this.axisTags.clear();

        for (int i = 0; i < result.hlist.size(); i++) {
            // Reformats each time string from the full date-time pattern to month-day and
            // hour-minute for the axis label.
            this.axisTags.add(DateUtil.strToDatetoStr(StringUtil.setNulltonullstr(result.hlist.get(i).tm), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
            // The level is parsed as a float from rz, and the entry's x is the item's position i
            // in hlist.
            float val = Float.valueOf(StringUtil.setNulltoIntstr(result.hlist.get(i).rz));
            // The raw time string is stored as the entry's data object.
            values.add(new Entry(i, val, StringUtil.setNulltonullstr(result.hlist.get(i).tm)));
        }

        // Later replies reuse the first existing data set, so its styling is kept; the data and
        // the chart must both be notified, or the chart keeps its old bounds.
        if (waterChart.getData() != null &&
                waterChart.getData().getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) waterChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            waterChart.getData().notifyDataChanged();
            waterChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "水位(m)");
            set1.setDrawIcons(false);
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(1f);
            set1.setCircleRadius(0f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            // Smooth cubic curve with point dots and values hidden, so only the line and its fill
            // are drawn.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setValueTextSize(12f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(12.f);
            // The formatter has no visible effect while setDrawValues(false) hides point values.
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                    return value + "";
                }
            });

            // The drawable fill needs API 18 or later; older devices get a flat black fill.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_white);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData linedata = new LineData(dataSets);
            // set data
            waterChart.setData(linedata);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the activity is destroyed; the binding throws if unbind
        // is called a second time.
        unbinder.unbind();
    }
}
