/*
 * Shows, for one selected river code, per-category counts in eight text views and a bar chart of
 * per-segment values fetched through ChartDateListPresent. initData builds the river list from
 * Const.rvListBean, selects the first entry and calls getSztjBean. The river popup (onClick) and
 * the activity's time listener (initListener) repeat that same request with a new river code or
 * period text. The presenter answers through getSztj, which fills the counts and calls
 * showHdszChart; that method configures the axes and hands the entries to setData. riverCode and
 * the tab2time text are the shared state every request reads, and the other IChartDataListView
 * callbacks do nothing here.
 */
package com.cylario.xhy.works.fragment;

import android.content.Context;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

/**
 * The annotation has the Nucleus base create a ChartDateListPresent, which getPresenter() returns
 * for every request below.
 */
@RequiresPresenter(ChartDateListPresent.class)
public class IntellRiverQualityFragment extends BasePresentFragment<ChartDateListPresent> implements IChartDataListView {
    private static final String TAG = IntellRiverQualityFragment.class.getName();
    private Unbinder unbinder;
    private Context context;
    @BindView(R.id.tab2time)
    TextView tab2time;
    @BindView(R.id.tab2_rvnm)
    TextView tab2Rvnm;
    @BindView(R.id.tab2_water1)
    TextView tab2Water1;
    @BindView(R.id.tab2_water2)
    TextView tab2Water2;
    @BindView(R.id.tab2_water3)
    TextView tab2Water3;
    @BindView(R.id.tab2_water4)
    TextView tab2Water4;
    @BindView(R.id.tab2_water5)
    TextView tab2Water5;
    @BindView(R.id.tab2_water6)
    TextView tab2Water6;
    @BindView(R.id.tab2_water7)
    TextView tab2Water7;
    @BindView(R.id.tab2_water8)
    TextView tab2Water8;
    @BindView(R.id.hdszbarchart)
    BarChart hdszbarchart;
    @BindView(R.id.lintab2)
    LinearLayout lintab2;
    @BindView(R.id.main)
    LinearLayout main;



    public static IntellRiverQualityFragment newInstance() {
        IntellRiverQualityFragment fragment = new IntellRiverQualityFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,final ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initListener and initData because both touch bound views; the
        // returned Unbinder is released in onDestroyView.
        View view=inflater.inflate(R.layout.fragment_intell_quality,container,false);
        unbinder = ButterKnife.bind(this,view);
        context =getActivity();
        initListener();
        initData();
        return view;
    }

    /**
     * Registers through a static setter on IntellAnalyzeActivity, so the callback can still fire
     * after this view is gone; the tab2time null check covers calls that arrive after
     * onDestroyView, once unbind has set the bound fields to null.
     */
    private void initListener() {
        //时间切换监听
        IntellAnalyzeActivity.setTjListener2(new IntellAnalyzeActivity.TjListener2() {
            @Override
            public void getData(String time) {
                if (tab2time == null) {
                    return;
                }
                // The request reads the period back from tab2time rather than from the argument,
                // so the label just set is exactly what Const.getTime receives for both of its
                // calls.
                tab2time.setText(time);
                getPresenter().getSztjBean(Const.getTime("1",tab2time.getText().toString()),Const.getTime("2",tab2time.getText().toString()),riverCode,deviceid,"hdsz");
            }
        });
    }

    /**
     * Code of the currently selected river, sent with every request; it stays empty when the river
     * list is empty.
     */
    private String riverCode="";
    /**
     * One map per entry of Const.rvListBean, with "key" holding the rvnm shown to the user and
     * "rvcd" the code; DialogUtil's popup receives this list and returns the chosen pair.
     */
    List<Map<String,String>> myriverlist=new ArrayList<>();
    private void initData() {
        // Set before the request because both time arguments are derived from this text.
        tab2time.setText("近一个月");
        for (int i = 0; i <Const.rvListBean.size() ; i++) {
            Map<String,String> map=new HashMap<>();
            map.put("key",Const.rvListBean.get(i).rvnm);
            map.put("rvcd",Const.rvListBean.get(i).rvcd);
            myriverlist.add(map);
        }
        // With no rivers nothing is requested, so the counts and the chart stay as inflated.
        if(myriverlist.size()>0){
            riverCode=myriverlist.get(0).get("rvcd");
            tab2Rvnm.setText(myriverlist.get(0).get("key"));
            getPresenter().getSztjBean(Const.getTime("1",tab2time.getText().toString()),Const.getTime("2",tab2time.getText().toString()),riverCode,deviceid,"hdsz");
        }
    }


    /**
     * Opens the river popup anchored on tab2Rvnm. Picking an entry stores its code, shows its
     * name, opens the progress dialog and repeats the request with the current period text.
     */
    @OnClick({R.id.tab2_rvnm})
    public void onClick() {
            DialogUtil.showZntjTopPopWindow(context,tab2Rvnm,myriverlist, new ITjListener() {
                @Override
                public void getTjdata(String rv, String rvcd) {
                    riverCode=rvcd;
                    tab2Rvnm.setText(rv);
                    showProgress();
                    getPresenter().getSztjBean(Const.getTime("1",tab2time.getText().toString()),Const.getTime("2",tab2time.getText().toString()),riverCode,deviceid,"hdsz");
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
        // Closes any open progress dialog before showing the presenter's error text.
        dismissProgress();
        DialogUtil.showNoticeDialog(context,"出错了",error, null);
    }

    @Override
    public void getSjtj(ChartSjtjBean data) {

    }

    @Override
    public void getSztj(ChartSztjBean data) {
        // Progress is dismissed whatever the status. Status "-1" leads to the exit dialog and "0"
        // to a notice carrying the server message. Any other status updates the view only when
        // riverHdList has entries, so an empty list leaves the previous counts and chart in place.
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        }else if(data.status.equals("0")){
            DialogUtil.showNoticeDialog(context,"出错了",data.message, null);
        }else if (data.riverHdList.size() > 0) {
            // Each count is passed through StringUtil.setNulltostr before the suffix is appended.
            tab2Water1.setText(StringUtil.setNulltostr(data.one)+"条");
            tab2Water2.setText(StringUtil.setNulltostr(data.two)+"条");
            tab2Water3.setText(StringUtil.setNulltostr(data.three)+"条");
            tab2Water4.setText(StringUtil.setNulltostr(data.four)+"条");
            tab2Water5.setText(StringUtil.setNulltostr(data.five)+"条");
            tab2Water6.setText(StringUtil.setNulltostr(data.six)+"条");
            tab2Water7.setText(StringUtil.setNulltostr(data.seven)+"条");
            tab2Water8.setText(StringUtil.setNulltostr(data.eight)+"条");
            //显示河段水质图表
            showHdszChart(data);
        }
    }

    /**
     * Y-axis labels indexed by the integer bar value: value 3 shows "III" and 6 shows "劣V", while
     * the empty entries at 0 and 9 leave both ends of the axis unlabelled.
     */
    protected String[] axisYTags = new String[]{"","I", "II", "III", "IV", "V", "劣V", "断流","无",""};
    /**
     * Segment names in the same order as the bar entries, so x index i labels the bar built from
     * riverHdList element i; setData refills it on every response.
     */
    protected List<String> axisXTags=new ArrayList<>();
    //显示水质状态分布图
    private void showHdszChart(ChartSztjBean bean) {
        hdszbarchart.setDrawBarShadow(false);
        hdszbarchart.setDrawValueAboveBar(true);
        hdszbarchart.getDescription().setEnabled(false);
        hdszbarchart.setPinchZoom(true);
        hdszbarchart.setDragEnabled(false);
        hdszbarchart.setScaleEnabled(false);
        hdszbarchart.setDrawGridBackground(false);
        //x轴
        final XAxis myAxis = hdszbarchart.getXAxis();
        myAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole indices so each one matches a single segment name;
        // with more than seven segments, the label count of 7 can make the axis skip some names.
        myAxis.setGranularity(1f);
        myAxis.setLabelRotationAngle(25);
        myAxis.setLabelCount(7);
        myAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo wraps an index past the end back to the start: with 3 names, value 4
                // gives index 1.
                return axisXTags.get((int) value % axisXTags.size());
            }
        });
        //y轴
        YAxis leftAxis = hdszbarchart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setXOffset(15);
        // The fixed range of 0 to 9 matches the ten entries of axisYTags, so every integer tick
        // maps to a defined tag.
        leftAxis.setAxisMaximum(9f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so a tick at 2.5 would reuse the label "II".
                return axisYTags[(int) value % axisYTags.length];
            }
        });
        hdszbarchart.getAxisRight().setEnabled(false);
        hdszbarchart.getAxisRight().setDrawGridLines(false);
        Legend l = hdszbarchart.getLegend();
        l.setEnabled(false);
        // Data is set after the axis setup so the first draw already uses both formatters;
        // animateXY then replays the bars over two seconds on each response.
        setData(bean);
        hdszbarchart.animateXY(2000, 2000);
    }
    //图标设置数据
    private void setData(ChartSztjBean bean) {
        // Builds one entry per segment at x = i, with its height equal to the waterquality number
        // and an icon for that value. Cases "1" to "8" use drawables hdsz1 to hdsz8, and any other
        // value adds only the x label, so that position shows no bar.
        ArrayList<BarEntry> myValues = new ArrayList<BarEntry>();
        // Cleared first so the labels are rebuilt in step with the new entries instead of being
        // appended to the previous response's names.
        axisXTags.clear();
        for (int i = 0; i <bean.riverHdList.size() ; i++) {
            axisXTags.add(bean.riverHdList.get(i).hdmc);
            switch (StringUtil.setNulltostr(bean.riverHdList.get(i).waterquality)){
                case "1":
                    myValues.add(new BarEntry(i, Float.valueOf(StringUtil.setNulltoIntstr(bean.riverHdList.get(i).waterquality)), getResources().getDrawable(R.drawable.hdsz1)));
                    break;
                case "2":
                    myValues.add(new BarEntry(i, Float.valueOf(StringUtil.setNulltoIntstr(bean.riverHdList.get(i).waterquality)), getResources().getDrawable(R.drawable.hdsz2)));
                    break;
                case "3":
                    myValues.add(new BarEntry(i, Float.valueOf(StringUtil.setNulltoIntstr(bean.riverHdList.get(i).waterquality)), getResources().getDrawable(R.drawable.hdsz3)));
                    break;
                case "4":
                    myValues.add(new BarEntry(i, Float.valueOf(StringUtil.setNulltoIntstr(bean.riverHdList.get(i).waterquality)), getResources().getDrawable(R.drawable.hdsz4)));
                    break;
                case "5":
                    myValues.add(new BarEntry(i, Float.valueOf(StringUtil.setNulltoIntstr(bean.riverHdList.get(i).waterquality)), getResources().getDrawable(R.drawable.hdsz5)));
                    break;
                case "6":
                    myValues.add(new BarEntry(i, Float.valueOf(StringUtil.setNulltoIntstr(bean.riverHdList.get(i).waterquality)), getResources().getDrawable(R.drawable.hdsz6)));
                    break;
                case "7":
                    myValues.add(new BarEntry(i, Float.valueOf(StringUtil.setNulltoIntstr(bean.riverHdList.get(i).waterquality)), getResources().getDrawable(R.drawable.hdsz7)));
                    break;
                case "8":
                    myValues.add(new BarEntry(i, Float.valueOf(StringUtil.setNulltoIntstr(bean.riverHdList.get(i).waterquality)), getResources().getDrawable(R.drawable.hdsz8)));
                    break;
            }
        }
        // On later responses the existing data set is reused: its values are replaced, and both
        // the data and the chart are notified so bounds and axes are recomputed. The styling in
        // the else branch applies only on the first call.
        if (hdszbarchart.getData() != null && hdszbarchart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) hdszbarchart.getData().getDataSetByIndex(0);
            set1.setValues(myValues);
            hdszbarchart.getData().notifyDataChanged();
            hdszbarchart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(myValues, "");
            set1.setDrawIcons(true);
            set1.setHighlightEnabled(false);
            // Color 0 is fully transparent, so the bar fills vanish and only the icons enabled by
            // setDrawIcons(true) mark each value.
            set1.setColors(new int[]{0});
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // A width of 0.9 of the one-unit x spacing leaves a small gap between neighbouring
            // segments.
            data.setBarWidth(0.9f);
            data.setValueTextSize(10f);
            hdszbarchart.setData(data);
        }
    }

    @Override
    public void getSjzt(ChartSjztBean data) {

    }

    @Override
    public void getClickSjzt(ChartSjztBean data) {

    }

    @Override
    public void getSigleSjtj(ChartSjtjBean data) {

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
        // Unbinding nulls every bound field, which is the state the null check in the time
        // listener tests for.
        unbinder.unbind();
        super.onDestroyView();
    }

}
