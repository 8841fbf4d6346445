/*
 * Shows score details for the id passed in the hzid extra: a row of score text fields, a ViewPager
 * of score fragments and a line chart of three score series. initData reads the intent extras,
 * shows a progress dialog and sends two presenter requests, getXhdResult and, half a second later,
 * getScoreResult. The first answer reaches getResult, which fills the text fields and builds one
 * AnnualAssessVpFragment per score entry. The second reaches getKhfxScore, which turns three score
 * lists into chart entries. viewpageIndex is kept in step with the pager by its listener and
 * decides whether each arrow image looks enabled or disabled.
 */
package com.cylario.xhy.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.adapter.MyViewPagerAdapter;
import com.cylario.xhy.home.fragment.AnnualAssessVpFragment;
import com.cylario.xhy.home.i.IKhfxView;
import com.cylario.xhy.home.presenter.KhfxPresent;
import com.cylario.xhy.home.vo.KhfxBean;
import com.cylario.xhy.home.vo.KhfxScoreBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(KhfxPresent.class)
public class KhfxActivity extends BasePresentActivity<KhfxPresent> implements IKhfxView{


    private Unbinder unbinder;
    private Context context;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.hzname)
    TextView hzname;
    @BindView(R.id.zpdf)
    TextView zpdf;
    @BindView(R.id.dw1)
    TextView dw1;
    @BindView(R.id.zpdfpj)
    TextView zpdfpj;
    @BindView(R.id.sjpg)
    TextView sjpg;
    @BindView(R.id.dw2)
    TextView dw2;
    @BindView(R.id.sjpgpz)
    TextView sjpgpz;
    @BindView(R.id.zhdf)
    TextView zhdf;
    @BindView(R.id.dw3)
    TextView dw3;
    @BindView(R.id.zhpjpj)
    TextView zhpjpj;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.lin_rate)
    LinearLayout linRate;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.khfxviewpage)
    ViewPager khfxviewpage;
    @BindView(R.id.linechart)
    LineChart mChart;
    /**
     * One fragment per score entry of the latest getResult; rebuilt there and used as the bound
     * for the arrows.
     */
    private List<Fragment> scoreFragmentList = new ArrayList<>();
    /**
     * Mirrors the pager's current page; only onPageSelected writes it, so arrow clicks read the
     * value from before the move.
     */
    private int viewpageIndex = 0;
    /**
     * Sent with both requests; stays empty when the hzid extra is missing.
     */
    private String userId = "";
    private Handler scoreHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdkh);
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        initChart();
    }

    private void initView() {
        // The chart shows this text until setData is called, which happens only when all three
        // score series have entries.
        mChart.setNoDataText("暂无排名信息");
    }

    private void initData(){

        if (getIntent().hasExtra("hzid")){
            userId = getIntent().getStringExtra("hzid");
        }
        // A rateflag of "0" hides the rate row with INVISIBLE, which keeps its space in the
        // layout; any other value, or no extra, leaves it shown.
        if(getIntent().hasExtra("rateflag")){
            if(getIntent().getStringExtra("rateflag").equals("0")){
                linRate.setVisibility(View.INVISIBLE);
            }
        }
        if (getIntent().hasExtra("hzname")){
            String name = getIntent().getStringExtra("hzname");
            hzname.setText(name);
        }
        showProgress();
        getPresenter().getXhdResult(userId,"khfx");
        // The score request goes out 500 ms after the first one. Both responses call
        // dismissProgress, so whichever arrives first hides the dialog. The Handler posts to the
        // main looper and holds this activity until the runnable runs or onDestroy removes it.
        scoreHandler.postDelayed(new Runnable() {
            public void run() {
                getPresenter().getScoreResult(userId,"score");
            }
        }, 500);
    }

    private void initChart() {
        mChart.setDrawGridBackground(false);

        // no description text
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        // All three series use the left axis, so the right one is turned off.
        mChart.getAxisRight().setEnabled(false);

        mChart.animateX(2500);

        XAxis xl = mChart.getXAxis();
        xl.enableGridDashedLine(10f, 10f, 0f);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setGranularity(1f);
        // Entries use their list index as x, starting at 0, and the label adds one: x = 0 reads
        // "1" and x = 4 reads "5". Granularity 1 keeps labels on whole indexes.
        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return ""+(int)(value+1);
            }
        });

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // The left axis range is fixed at 500 to 1000 instead of being computed from the data.
        leftAxis.setAxisMaximum(1000f);
        leftAxis.setAxisMinimum(500f);
        leftAxis.setGranularity(1f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }
    @OnClick({R.id.back, R.id.img_left, R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_left:
                // The arrows only ask for a page inside the bounds; onPageSelected then updates
                // viewpageIndex, the score fields and the icons. checkHasNext also runs here, so
                // the icons are refreshed even when no move happened.
                if ((viewpageIndex-1)>=0){
                    khfxviewpage.setCurrentItem(viewpageIndex-1);
                }
               checkHasNext();
                break;
            case R.id.img_right:
                if ((viewpageIndex+1)<scoreFragmentList.size()){
                    khfxviewpage.setCurrentItem(viewpageIndex+1);
                }
                checkHasNext();
                break;
        }
    }
    /**
     * Swaps each arrow to its no-click image at the ends: index 0 disables left, the last index
     * disables right, and a single page disables both.
     */
    private void checkHasNext(){
        if (viewpageIndex==0){
            imgLeft.setImageResource(R.drawable.left_no_click);
        } else {
            imgLeft.setImageResource(R.drawable.left);
        }
        if (viewpageIndex==(scoreFragmentList.size()-1)){
            imgRight.setImageResource(R.drawable.right_no_click);
        } else {
            imgRight.setImageResource(R.drawable.right);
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
    public void getResult(final KhfxBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message,null);
        } else {
            // An empty score list leaves the fields and pager as they were; otherwise entry 0
            // fills the fields, matching the page selected when the pager is built.
            if (data.score.size()>0){
                setKhscore(data.score.get(0));
                setViewPagerData(data);
            }

        }
    }
    private void setKhscore(KhfxBean.ScoreBean data){
        zpdf.setText(StringUtil.setNulltostr(data.zpdf));
        zpdfpj.setText(StringUtil.setNulltostr(data.zpdfpjf));
        sjpg.setText(StringUtil.setNulltostr(data.sjpg));
        sjpgpz.setText(StringUtil.setNulltostr(data.sjpgpjf));
        zhdf.setText(StringUtil.setNulltostr(data.zhpj));
        zhpjpj.setText(StringUtil.setNulltostr(data.zhpjpjf));
        rate.setText(StringUtil.setNulltostr(data.yxl));
    }
    private void setViewPagerData(final KhfxBean data){

        // Cleared first so that a repeated answer replaces the pages rather than adding to them.
        scoreFragmentList.clear();

        for (int i = 0; i < data.score.size(); i++) {
            AnnualAssessVpFragment  mfragment1 = new AnnualAssessVpFragment(data.score.get(i));
            scoreFragmentList.add(mfragment1);
        }
        khfxviewpage.setAdapter(new MyViewPagerAdapter(scoreFragmentList, getSupportFragmentManager()));

        // The listener captures this answer's data, so page i shows score entry i; both lists have
        // the same length because each fragment is built from one entry.
        khfxviewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewpageIndex = position;
                setKhscore(data.score.get(position));
                checkHasNext();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // checkHasNext is called directly so the arrows match page 0 right after the pager is
        // rebuilt.
        if (scoreFragmentList.size() > 0) {
            khfxviewpage.setCurrentItem(0);
            checkHasNext();
        }
    }

    @Override
    public void getKhfxScore(KhfxScoreBean data) {
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message,null);
        } else {
            setChartData(data);
        }
    }
    private void setChartData(KhfxScoreBean result){
        ArrayList<Entry> selfApprarEntrys = new ArrayList<>();
        // Each series maps list index i to x and the parsed score to y. Example: scores "820" and
        // "760" give entries (0, 820) and (1, 760). Entries flagged "my" get the icon_wjx
        // drawable, and the rest get the series' own icon. A null list gives no entries.
        // Float.valueOf throws NumberFormatException if the string it receives is not a number.
        for (int i = 0; i < (result.zpdf == null ? 0 : result.zpdf.size()); i++) {
            float fvalue = 0;
            float entryY = 0;
                fvalue = Float.valueOf(StringUtil.setNulltoIntstr(result.zpdf.get(i).score));
                entryY = fvalue;
            if (StringUtil.setNulltostr(result.zpdf.get(i).flag).equals("my")){
                selfApprarEntrys.add(new Entry(i, entryY, getResources().getDrawable(R.drawable.icon_wjx)));
            }else {
                selfApprarEntrys.add(new Entry(i, entryY, getResources().getDrawable(R.drawable.icon_line3)));
            }

        }

        //综合评价
        ArrayList<Entry> assessmentEntrys = new ArrayList<>();

        // Same mapping for the zhpj list, using icon_line1 for entries not flagged "my".
        for (int i = 0; i < (result.zhpj == null ? 0 : result.zhpj.size()); i++) {
            float fvalue = 0;
            float entryY = 0;
            fvalue = Float.valueOf(StringUtil.setNulltoIntstr(result.zhpj.get(i).score));
            entryY = fvalue;

            if (StringUtil.setNulltostr(result.zhpj.get(i).flag).equals("my")){
                assessmentEntrys.add(new Entry(i, entryY, getResources().getDrawable(R.drawable.icon_wjx)));
            }else {
                assessmentEntrys.add(new Entry(i, entryY, getResources().getDrawable(R.drawable.icon_line1)));
            }

        }

        // 上级评估
        ArrayList<Entry> leaderAssesEntrys = new ArrayList<>();

        // Same mapping for the sjpg list, using icon_line2 for entries not flagged "my".
        for (int i = 0; i < (result.sjpg == null ? 0 : result.sjpg.size()); i++) {
            float fvalue = 0;
            float entryY = 0;
            fvalue = Float.valueOf(StringUtil.setNulltoIntstr(result.sjpg.get(i).score));
            entryY = fvalue;
            if (StringUtil.setNulltostr(result.sjpg.get(i).flag).equals("my")){
                leaderAssesEntrys.add(new Entry(i, entryY, getResources().getDrawable(R.drawable.icon_wjx)));
            }else {
                leaderAssesEntrys.add(new Entry(i, entryY, getResources().getDrawable(R.drawable.icon_line2)));
            }

        }
        // The chart changes only when all three series have entries; otherwise it keeps what it
        // showed before, or its no-data text.
        if (selfApprarEntrys.size() > 0&&assessmentEntrys.size() > 0&&leaderAssesEntrys.size() > 0){
            setLineData(selfApprarEntrys,assessmentEntrys,leaderAssesEntrys);
        }

    }
    private void setLineData(ArrayList<Entry> selfApprarEntrys,ArrayList<Entry> assessmentEntrys,ArrayList<Entry> leaderAssesEntrys){
        // A chart that already holds the three sets built below is updated in place. New values go
        // into sets 0, 1 and 2 in the same order, and the data and chart notifications make
        // MPAndroidChart recompute its ranges before invalidate redraws. Styling from the first
        // build is kept.
        if (mChart.getData() != null &&
                ((LineData) mChart.getData()).getDataSetCount() > 2) {
            LineDataSet set1 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(2);
            set1.setValues(selfApprarEntrys);
            set2.setValues(assessmentEntrys);
            set3.setValues(leaderAssesEntrys);
            ((LineData) mChart.getData()).notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();

        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(selfApprarEntrys, "自评得分");

            set1.setColor(Color.parseColor("#0BB52E"));
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setDrawCircleHole(false);
            setCommLineSetStyle(set1);

            LineDataSet set2 = new LineDataSet(assessmentEntrys, "综合评价");
            set2.setColor(Color.parseColor("#2BD7FF"));
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setFillColor(Color.RED);
            setCommLineSetStyle(set2);

            LineDataSet set3 = new LineDataSet(leaderAssesEntrys, "上级评估");
            set3.setColor(Color.parseColor("#AD36DB"));
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setFillColor(ColorTemplate.colorWithAlpha(Color.YELLOW, 200));
            setCommLineSetStyle(set3);


            // create a data object with the datasets
            LineData data = new LineData(set1, set2, set3);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            // set data
            mChart.setData(data);
            mChart.invalidate();

        }
    }
    //设置图表属性
    private void setCommLineSetStyle(LineDataSet set) {
        set.setCircleColor(Color.WHITE);
        set.setDrawValues(false);
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setFillAlpha(65);
        set.setHighLightColor(Color.rgb(244, 117, 117));
    }
    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed before unbinding, so the delayed score request cannot fire once
        // the views are released.
        scoreHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }
}
