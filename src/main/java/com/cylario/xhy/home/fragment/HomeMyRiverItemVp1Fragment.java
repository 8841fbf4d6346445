/*
 * Shows one river as a page of a CustomViewPager, with left and right arrows to move between
 * pages. newInstance puts the river, the page position and the page count in the fragment
 * arguments and keeps the pager in a field. onCreate reads the arguments back, and onCreateView
 * binds the views, registers the page view with the pager and fills the summary fields. It then
 * asks DmPresent for monitoring data after a delay based on the position. getResult fills the list
 * or shows the empty view, then registers the view again.
 */
package com.cylario.xhy.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.home.adapter.HomeRiverAdapter;
import com.cylario.xhy.home.i.IDmView;
import com.cylario.xhy.home.presenter.DmPresent;
import com.cylario.xhy.home.vo.HomeDmszBean;
import com.cylario.xhy.home.vo.HomeRiverBean;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.CustomViewPager;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.SeriLinearLayout;

import nucleus.factory.RequiresPresenter;

/**
 * Names the presenter class that the presenter library creates for this fragment, which
 * getPresenter() returns.
 */
@RequiresPresenter(DmPresent.class)
public class HomeMyRiverItemVp1Fragment extends BasePresentFragment<DmPresent> implements IDmView {
    @BindView(R.id.iv_river_left)
    ImageView ivRiverLeft;
    @BindView(R.id.iv_river_right)
    ImageView ivRiverRight;
    @BindView(R.id.rvnm)
    TextView rvnm;
    @BindView(R.id.good_river_lay)
    SeriLinearLayout goodRiverLay;
    @BindView(R.id.tv_dm_num)
    TextView tvDmNum;
    @BindView(R.id.tv_hg_num)
    TextView tvHgNum;
    @BindView(R.id.tv_bhg_num)
    TextView tvBhgNum;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.lv_river_list)
    MyListView lvRiverList;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.lay_emptyview)
    LinearLayout layEmptyview;
    @BindView(R.id.tv_river_js)
    TextView tvRiverJs;
    private View view;
    /**
     * Set from the river data in initData but not read afterwards in this class.
     */
    private String rvcd = "";
    private String stcd = "";
    HomeRiverBean.MyListBean data;
    /**
     * Not restored with the arguments; onCreateView falls back to the container when it is a
     * CustomViewPager.
     */
    private CustomViewPager vp;
    private int fragmentID = 0;
    private int size = 0;
    /**
     * Holds the delayed presenter request so onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    /**
     * Everything except the pager goes into the arguments; the pager is kept in a field, as it
     * cannot be restored from saved state. fragmentID is the page's position and
     * size is the page count, and both decide which arrows are shown.
     */
    public static HomeMyRiverItemVp1Fragment newInstance(HomeRiverBean.MyListBean data, CustomViewPager vp, int fragmentID, int size) {
        HomeMyRiverItemVp1Fragment f = new HomeMyRiverItemVp1Fragment();
        Bundle bdl = new Bundle();
        bdl.putSerializable("data", data);
        f.vp = vp;
        bdl.putInt("fragmentID", fragmentID);
        bdl.putInt("size", size);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so the fields are filled before the rest of
        // the lifecycle runs.
        fragmentID = getArguments().getInt("fragmentID");
        size = getArguments().getInt("size");
        data = (HomeRiverBean.MyListBean) getArguments().getSerializable("data");

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_goodriv_item_lay, container, false);
        ButterKnife.bind(this, view);
        if (vp == null && container instanceof CustomViewPager) {
            vp = (CustomViewPager) container;
        }
        // Tells the pager which view belongs to this position; it happens again in getResult once
        // the list content changes.
        vp.setObjectForPosition(view, fragmentID);
        initData();
        return view;
    }

    /**
     * 水域好消息内容填充
     */
    private void initData() {
        // The first page has no left arrow and the last page has no right arrow; with size 1 both
        // are hidden.
        if (fragmentID == 0) {
            ivRiverLeft.setVisibility(View.GONE);
        }
        if (fragmentID == size - 1) {
            ivRiverRight.setVisibility(View.GONE);
        }
        if (data != null) {
            rvnm.setText(StringUtil.setNulltostr(data.rvnm));
            rvcd = StringUtil.setNulltostr(data.rvcd);
            stcd = StringUtil.setNulltostr(data.stcd);
            tvRiverJs.setText(StringUtil.setNulltonullstr(data.description));
            tvDmNum.setText(StringUtil.setNulltostr(data.dmcount));
            tvHgNum.setText(StringUtil.setNulltostr(data.hgcount));
            tvBhgNum.setText(StringUtil.setNulltostr(data.bhgcount));

            //每个界面加载延时时间不一样  fragmentID*100(毫秒)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs after the delay, so the presenter is reached only if the fragment has
                    // not been destroyed, as onDestroy removes pending runnables; for example,
                    // page 3 fires after 300 ms and page 0 at once.
                    getPresenter().getDmResult(StringUtil.setNulltonullstr(data.hdbm), "dmsz");
                }
            }, fragmentID * 100);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(HomeDmszBean data) {
        // Only status "1" fills the list; any other status leaves it unchanged.
        if (data.status.equals("1")) {
            lvRiverList.setAdapter(new HomeRiverAdapter(getContext(), data.dmList));
            // An empty list still gets its adapter, and the empty view with its message is shown
            // alongside it.
            if (data.dmList.size() == 0) {
                layEmptyview.setVisibility(View.VISIBLE);
                errorTitle.setText("暂无监测数据");
            }
        }
        // Registers the view again so the pager picks up the page after the list has grown.
        vp.setObjectForPosition(view, fragmentID);
    }

    @Override
    public void showError(String error) {

    }

    @OnClick({R.id.iv_river_left, R.id.iv_river_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_river_left:
                // Moves to the neighbouring page; the arrow hidden on the edge pages stops this
                // from going out of range.
                vp.setCurrentItem(fragmentID - 1);
                break;
            case R.id.iv_river_right:
                vp.setCurrentItem(fragmentID + 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending runnable, so no request goes out for a destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
