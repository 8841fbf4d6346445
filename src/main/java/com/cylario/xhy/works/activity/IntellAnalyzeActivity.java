/*
 * Hosts three chart fragments in a ViewPager under a row of three tab labels, and keeps the
 * selected label in step with the current page whether the user taps a label or swipes. The tab
 * list, the fragment list and the pager all use the same index, so tvSjjjl, tvHdsz and tvSjtj map
 * to pages 0, 1 and 2. Tapping tv_time opens a chart dialog. The period string the dialog returns
 * is stored and then pushed to up to three static listeners, registered through the static
 * setters, at 0, 100 and 200 ms.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.listener.ISelChartListener;
import com.cylario.xhy.home.adapter.MyViewPagerAdapter;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.works.fragment.IntellEventAnalyzeFragment;
import com.cylario.xhy.works.fragment.IntellEventRateFragment;
import com.cylario.xhy.works.fragment.IntellRiverQualityFragment;

import java.util.ArrayList;
import java.util.List;

public class IntellAnalyzeActivity extends BasePresentActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_sjjjl)
    TextView tvSjjjl;
    @BindView(R.id.tv_hdsz)
    TextView tvHdsz;
    @BindView(R.id.tv_sjtj)
    TextView tvSjtj;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.vp_tj)
    ViewPager vpTj;
    @BindView(R.id.header)
    FrameLayout header;
    private Context context;
    @BindView(R.id.tab_top)
    LinearLayout tabTop;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.multiview)
    MultiStateView multiview;

    /**
     * Tab labels in page order. The list is filled at the end of initData and read by setTabCheck.
     */
    private List<TextView> tvTabHeader;

    private List<Fragment> fragmentList;
    private IntellEventRateFragment intellEventRateFragment;
    private IntellEventAnalyzeFragment intellEventAnalyzeFragment;
    private IntellRiverQualityFragment intellRiverQualityFragment;
    private int index = 0;
    /**
     * Period label handed to the chart dialog as its current choice. It is replaced by whatever
     * the dialog returns, so the next opening shows the last selection.
     */
    String currenttime = "近一个月";
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intell_analyze);
        unbinder = ButterKnife.bind(this);
        context = this;
        initData();
    }

    /**
     * Marks only the label at pos as selected and clears the others. A pos outside 0..2 leaves
     * every label unselected.
     */
    private void setTabCheck(int pos) {
        for (int j = 0; j < tvTabHeader.size(); j++) {
            if (pos == j) {
                tvTabHeader.get(j).setSelected(true);
            } else {
                tvTabHeader.get(j).setSelected(false);
            }
        }
    }

    private void initData() {
        // The pager starts on page 0, so the first label is pre-selected to match it.
        initHeader();
        setViewpage();
        // This order must stay the same as fragmentList in setViewpage, because both are indexed
        // by page position.
        tvTabHeader = new ArrayList<>();
        tvTabHeader.add(tvSjjjl);
        tvTabHeader.add(tvHdsz);
        tvTabHeader.add(tvSjtj);
    }

    private void initHeader() {
        tvSjjjl.setSelected(true);
    }

    private void setViewpage() {
        fragmentList = new ArrayList<>();
        intellEventRateFragment = new IntellEventRateFragment();
        intellRiverQualityFragment = new IntellRiverQualityFragment();
        intellEventAnalyzeFragment = new IntellEventAnalyzeFragment();
        fragmentList.add(intellEventRateFragment);
        fragmentList.add(intellRiverQualityFragment);
        fragmentList.add(intellEventAnalyzeFragment);

        // In a three-page pager, a limit of 3 reaches every other page from any position. Once
        // built, no page is torn down when the user switches tabs.
        vpTj.setOffscreenPageLimit(3);
        vpTj.setAdapter(new MyViewPagerAdapter(fragmentList, getSupportFragmentManager()));

        vpTj.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the labels in step when the page changes by swiping.
                setTabCheck(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_sjjjl, R.id.tv_hdsz, R.id.tv_sjtj, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sjjjl:
                // The selection is set here as well because calling setCurrentItem on the page
                // already shown does not raise onPageSelected.
                setTabCheck(0);
                vpTj.setCurrentItem(0);
                break;
            case R.id.tv_hdsz:
                setTabCheck(1);
                vpTj.setCurrentItem(1);
                break;
            case R.id.tv_sjtj:
                setTabCheck(2);
                vpTj.setCurrentItem(2);
                break;
            case R.id.tv_time:
                // Reads the shared static Const.riverBean.rows at the moment of the tap. The
                // dialog is anchored to header and opens with currenttime as the current choice.
                DialogUtil.showChartDialog(context, Const.riverBean.rows, header, currenttime, new ISelChartListener() {
                    @Override
                    public void getChartTj(final String t) {
                        // Stored first, so a reopened dialog reflects this choice even when no
                        // listener is registered.
                        currenttime = t;
                        if (mylistener1 != null) {
                            mylistener1.getData(t);
                        }
                        // Listeners 2 and 3 are posted 100 and 200 ms later on a Handler tied to
                        // the looper of the thread running this callback, so the three updates run
                        // one after another. Each null check happens when its post runs, not at
                        // selection time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mylistener2 != null) {
                                    mylistener2.getData(t);
                                }
                            }
                        }, 100);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mylistener3 != null) {
                                    mylistener3.getData(t);
                                }
                            }
                        }, 200);
                    }
                });
                break;
        }
    }

    /**
     * Listeners live in static fields, so a new registration replaces the previous one and
     * outlives this activity instance. Passing null stops notifications for that slot.
     */
    public static void setTjListener1(TjListener1 listener1) {
        mylistener1 = listener1;
    }

    public static void setTjListener2(TjListener2 listener2) {
        mylistener2 = listener2;
    }

    public static void setTjListener3(TjListener3 listener3) {
        mylistener3 = listener3;
    }

    static TjListener1 mylistener1;

    public interface TjListener1 {
        void getData(String t);
    }

    static TjListener2 mylistener2;

    public interface TjListener2 {
        void getData(String t);
    }

    static TjListener3 mylistener3;

    public interface TjListener3 {
        void getData(String t);
    }

    @Override
    protected void onDestroy() {
        // Bindings are cleared before super.onDestroy, and the bound fields are null afterwards.
        unbinder.unbind();
        super.onDestroy();
    }
}
