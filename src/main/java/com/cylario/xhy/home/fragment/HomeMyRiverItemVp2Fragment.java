/*
 * Shows one river item as a page of a CustomViewPager, with arrows to the neighbouring pages and a
 * list filled by the presenter. newInstance packs the item, page index and page count into the
 * arguments, and onCreate reads them back. onCreateView binds the views, registers the view with
 * the pager under its index and fills the texts. After a delay, the presenter's getDmResult is
 * asked for "dmsz" data and answers through getResult, which fills the list or shows the empty
 * view. Arrow clicks move the same pager one page either way, and onDestroy drops any request
 * still waiting.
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

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DmPresent.class)
public class HomeMyRiverItemVp2Fragment extends BasePresentFragment<DmPresent> implements IDmView {
    private CustomViewPager vp;

    @BindView(R.id.rvnm)
    TextView rvnm;
    @BindView(R.id.lv_river_list)
    MyListView lvRiverList;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.good_river_lay)
    LinearLayout goodRiverLay;
    @BindView(R.id.tv_river_js)
    TextView tvRiverJs;
    @BindView(R.id.tv_dm_num)
    TextView tvDmNum;
    @BindView(R.id.tv_hg_num)
    TextView tvHgNum;
    @BindView(R.id.tv_bhg_num)
    TextView tvBhgNum;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.lay_emptyview)
    LinearLayout layEmptyview;

    @BindView(R.id.iv_river_left)
    ImageView ivRiverLeft;
    @BindView(R.id.iv_river_right)
    ImageView ivRiverRight;

    private String rvcd = "", stcd = "";
    HomeRiverBean.QtListBean data;
    private int fragmentID = 0;
    private int size = 0;
    /**
     * Used only for the delayed request in initData; onDestroy clears it.
     */
    private final Handler handler = new Handler();
    private View view;



    /**
     * id is this page's index and size the page count; both decide which arrows are hidden. The
     * pager is kept in a field rather than in the arguments.
     */
    public static HomeMyRiverItemVp2Fragment newInstance(HomeRiverBean.QtListBean datas, CustomViewPager vp, int id,int size) {
        HomeMyRiverItemVp2Fragment f = new HomeMyRiverItemVp2Fragment();
        Bundle bdl = new Bundle();
        bdl.putSerializable("data", datas);
        f.vp = vp;
        bdl.putInt("fragmentID", id);
        bdl.putInt("size", size);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentID = getArguments().getInt("fragmentID");
        size = getArguments().getInt("size");
        data = (HomeRiverBean.QtListBean) (getArguments().getSerializable("data"));
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_goodriv_item_lay, container, false);
        ButterKnife.bind(this, view);
        // The pager is a plain field and not an argument, so it is null when the system recreates
        // the fragment; the container is used in its place if it is a CustomViewPager.
        if (vp == null && container instanceof CustomViewPager) {
            vp = (CustomViewPager) container;
        }
        vp.setObjectForPosition(view, fragmentID);
        initData();
        return view;
    }

    private void initData() {
        // Arrow visibility follows index and count. With size 3, page 0 hides the left arrow, page
        // 2 hides the right one, and page 1 keeps both; with size 1 both are hidden.
        if(fragmentID==0){
            ivRiverLeft.setVisibility(View.GONE);
        }
        if(fragmentID==size-1){
            ivRiverRight.setVisibility(View.GONE);
        }

        // When the item is missing nothing is requested, so the list stays empty.
        if (data != null) {
            rvnm.setText(StringUtil.setNulltostr(data.rvnm));
            rvcd = StringUtil.setNulltostr(data.rvcd);
            stcd = StringUtil.setNulltostr(data.stcd);
            tvRiverJs.setText(StringUtil.setNulltonullstr(data.description));
            tvDmNum.setText(StringUtil.setNulltostr(data.dmcount));
            tvHgNum.setText(StringUtil.setNulltostr(data.hgcount));
            tvBhgNum.setText(StringUtil.setNulltostr(data.bhgcount));

            // stagger the requests by page index
            handler.postDelayed(new Runnable() {
                public void run() {
                    // With fragmentID 3 this runs 300 ms after initData; it sends the item's hdbm
                    // value from the field read in onCreate, together with the fixed type "dmsz".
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
        // The adapter is set only when status is "1", and any other status leaves the list and
        // empty view as they were. An empty dmList still gets an adapter and also shows the empty
        // view with its message.
        if (data.status.equals("1")) {
            lvRiverList.setAdapter(new HomeRiverAdapter(getContext(), data.dmList));
            if (data.dmList.size() == 0) {
                layEmptyview.setVisibility(View.VISIBLE);
                errorTitle.setText("暂无监测数据");
            }
        }
        // This runs for every response, so the pager's entry for this index is refreshed with the
        // same view after the list content changes.
        vp.setObjectForPosition(view, fragmentID);
    }

    @Override
    public void showError(String error) {
    }

    @OnClick({R.id.iv_river_left, R.id.iv_river_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_river_left:
                // ViewPager clamps the target to the valid range. The arrows that would step past
                // either end are also hidden by initData.
                vp.setCurrentItem(fragmentID-1);
                break;
            case R.id.iv_river_right:
                vp.setCurrentItem(fragmentID+1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending post, so a delayed request scheduled in initData
        // never runs after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
