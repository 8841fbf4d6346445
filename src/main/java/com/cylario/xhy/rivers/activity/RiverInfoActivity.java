/*
 * Shows details of one river on three swipeable fragment pages, with a row of three tab labels
 * kept in step with the pager. initData reads the river name and code from the intent, sets up the
 * header, builds the pager and then the tab list. The river code reaches every fragment through
 * one shared argument bundle. Selection works in both directions: swiping calls setTabCheck from
 * onPageSelected, and tapping a tab calls setTabCheck and moves the pager.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.adapter.MyViewPagerAdapter;
import com.cylario.xhy.rivers.fragment.SsjcFragment;
import com.cylario.xhy.rivers.fragment.YhycFragment;
import com.cylario.xhy.rivers.fragment.YhydFragment;
import com.cylario.xhy.widget.XHeader;

import java.util.ArrayList;
import java.util.List;

public class RiverInfoActivity extends BasePresentActivity {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.tv_menu_yhyd)
    TextView tvMenuYhyd;
    @BindView(R.id.tv_menu_yhyc)
    TextView tvMenuYhyc;
    @BindView(R.id.tv_menu_ssjc)
    TextView tvMenuSsjc;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    private Context context;
    private Unbinder unbinder;

    private SsjcFragment fraSsjcPage;
    private YhycFragment fraYhycPage;
    private YhydFragment fraYhydPage;

    private List<Fragment> fragmentList;
    private List<TextView> tvTabHeader;

    private int index = 0;

    private String riverName = "";
    /**
     * River code from the riverCode extra; it is passed to each page as riverHlbm and is empty
     * when the extra is absent.
     */
    private String riverHlbm ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riverinfo_main);
        unbinder = ButterKnife.bind(this);
        context = this;

        initData();
    }
    private void initData(){
        if (getIntent().hasExtra("rivername")){
            riverName = getIntent().getStringExtra("rivername");
        }
        if (getIntent().hasExtra("riverCode")){
            riverHlbm = getIntent().getStringExtra("riverCode");
        }
        initHeader();
        setViewpage();

        // Tab order must match fragmentList order, since setTabCheck and onClick use the same
        // index from 0 to 2 for both.
        tvTabHeader = new ArrayList<>();
        tvTabHeader.add(tvMenuYhyd);
        tvTabHeader.add(tvMenuYhyc);
        tvTabHeader.add(tvMenuSsjc);
    }
    private void initHeader() {
        xheader.setTitle(riverName);
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // The first tab starts selected because the pager opens on page 0.
        tvMenuYhyd.setSelected(true);
    }
    private void setViewpage(){

        Bundle bundle = new Bundle() ;
        // One Bundle instance is given to all three fragments, so they read the same riverHlbm
        // value.
        bundle.putString("riverHlbm" , riverHlbm) ;

        fragmentList = new ArrayList<>() ;

        fraYhydPage = new YhydFragment() ;
        fraYhycPage = new YhycFragment() ;
        fraSsjcPage = new SsjcFragment() ;

        fraYhydPage.setArguments(bundle);
        fraYhycPage.setArguments(bundle);
        fraSsjcPage.setArguments(bundle);

        fragmentList.add(fraYhydPage) ;
        fragmentList.add(fraYhycPage) ;
        fragmentList.add(fraSsjcPage) ;


        // A limit of 3 keeps the other pages alive while off screen, so switching tabs does not
        // rebuild them.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setAdapter(new MyViewPagerAdapter(fragmentList ,getSupportFragmentManager()));
        vpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setTabCheck(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }
    private void setTabCheck(int position){

        // Exactly one label ends up selected: for position 1, indexes 0 and 2 are cleared and
        // index 1 is set.
        for (int j=0 ;j<tvTabHeader.size();j++){
            if (position == j){
                tvTabHeader.get(j).setSelected(true);
            }else {
                tvTabHeader.get(j).setSelected(false);
            }
        }
    }
    @OnClick({R.id.tv_menu_yhyd, R.id.tv_menu_yhyc, R.id.tv_menu_ssjc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu_yhyd:
                setTabCheck(0);
                // setCurrentItem also fires onPageSelected when the page changes, which repeats
                // the same tab update.
                vpMain.setCurrentItem(0);
                break;
            case R.id.tv_menu_yhyc:
                setTabCheck(1);
                vpMain.setCurrentItem(1);
                break;
            case R.id.tv_menu_ssjc:
                setTabCheck(2);
                vpMain.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Bindings are released before the superclass teardown.
        unbinder.unbind() ;
        super.onDestroy();
    }
}
