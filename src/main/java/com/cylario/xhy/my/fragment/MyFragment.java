/*
 * Builds a personal info screen for the user. When the view is created, it binds the layout's
 * views and sets up pull-to-refresh. It then shows the stored unread-message count and level,
 * hides some entries based on two stored preference values, and asks the presenter for the
 * personal info. The presenter answers through the IPersionalInfoView callbacks: getResult routes
 * on the response status, and setData fills in name, posts, phone, rank movement and the score
 * arc. Pull-to-refresh repeats the same request, and dismissProgress closes both the loading
 * dialog and the refresh header. View fields are usable only between onCreateView and
 * onDestroyView, which unbinds them.
 */
package com.cylario.xhy.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.my.activity.ExamineListActivity;
import com.cylario.xhy.my.activity.LowerleverListActivity;
import com.cylario.xhy.my.activity.MessageActivity;
import com.cylario.xhy.my.activity.SetActivity;
import com.cylario.xhy.my.i.IPersionalInfoView;
import com.cylario.xhy.my.presenter.PersionalInfoPresent;
import com.cylario.xhy.my.vo.PersionalInfoBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.ColorArcProgressBar;
import com.cylario.xhy.widget.RoundAngleImageView;
import com.cylario.xhy.widget.WhitePtrClassicDefaultHeader;
import com.cylario.xhy.works.activity.DaiylRecordHisActivity;
import com.cylario.xhy.works.activity.EventRecordListActivity;
import com.cylario.xhy.works.activity.RiverwayHisListActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PersionalInfoPresent.class)
public class MyFragment extends BasePresentFragment<PersionalInfoPresent> implements IPersionalInfoView {
    private static final String TAG = MyFragment.class.getName();

    @BindView(R.id.iv_aqtc)
    ImageView ivAqtc;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.fra_personal_msg)
    FrameLayout fraPersonalMsg;
    @BindView(R.id.iv_head_img)
    RoundAngleImageView ivHeadImg;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_admin_post)
    TextView tvAdminPost;
    @BindView(R.id.tv_river_post)
    TextView tvRiverPost;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.progressBar)
    ColorArcProgressBar progressBar;
    @BindView(R.id.tv_user_rank)
    TextView tvUserRank;
    @BindView(R.id.tv_user_lift_num)
    TextView tvUserLiftNum;
    @BindView(R.id.tv_user_rank_month)
    TextView tvUserRankMonth;
    @BindView(R.id.tv_user_rank_date)
    TextView tvUserRankDate;
    @BindView(R.id.lay_kkjl)
    LinearLayout layKkjl;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_xhjl)
    TextView tvXhjl;
    @BindView(R.id.tv_rz)
    TextView tvRz;
    @BindView(R.id.tv_xj)
    TextView tvXj;
    @BindView(R.id.scolall)
    ScrollView scolall;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.ll_allScore)
    LinearLayout llAllScore;
    @BindView(R.id.iv_rzline)
    ImageView ivRzline;

    /**
     * Returned by bind in onCreateView and released in onDestroyView; it also holds the click
     * listeners of the seven clickable views.
     */
    private Unbinder unbinder;

    /**
     * Set to the hosting activity in onCreateView before initData, because setPtr builds the
     * refresh header with it and onClick builds intents with it.
     */
    private Context context;

    private int index = 0;
    /**
     * Level code read from preferences in initData; it drives both setViewLimit and the level
     * label, and stays empty if nothing was stored.
     */
    private String xzcj = "";

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding must come before initData, which reads the bound views right away.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initData();
        return view;
    }

    private void initData() {
        setPtr();
        setMsgCount(Const.msgCount);
        // Read before setViewLimit and getDuty, which both use it; "" is passed as the default for
        // a missing key.
        xzcj = (String) SPUtil.get(MyApplication.get(), "xzcj", "");
        setViewLimit();
        tvDuty.setText(getDuty(xzcj));
        //请求数据
        getPresenter().getPersionResult("my","persion");
    }

    /*
     *根据xzcj和flag控制显示限制
     */
    private void setViewLimit() {
        // Only level "1" hides the log entry, its divider and the total score block; any other
        // non-empty level shows them, and an empty level hides them.
        if (!TextUtils.isEmpty(xzcj)) {
            if (TextUtils.equals(xzcj, "1")) {
                //如果是省级，隐藏日志按钮和总积分视图

                tvRz.setVisibility(View.GONE);
                ivRzline.setVisibility(View.GONE);
                llAllScore.setVisibility(View.GONE);
            } else {
                //如果不是省级则显示
                tvRz.setVisibility(View.VISIBLE);
                ivRzline.setVisibility(View.VISIBLE);
                llAllScore.setVisibility(View.VISIBLE);
            }
        } else {
            tvRz.setVisibility(View.GONE);
            ivRzline.setVisibility(View.GONE);
            llAllScore.setVisibility(View.GONE);
        }

        // This check runs last so it overrides the level result: when the stored flag is "13", or
        // no flag is stored since "13" is also the default, the three views end hidden whatever
        // the level.
        if (TextUtils.equals((String)SPUtil.get(MyApplication.get(), "flag", "13"), "13")) {
            //flag为13时,隐藏日志按钮,隐藏总积分视图
            tvRz.setVisibility(View.GONE);
            ivRzline.setVisibility(View.GONE);
            llAllScore.setVisibility(View.GONE);
        }
    }
    /**
     * 添加下拉刷新功能
     */
    public void setPtr() {
        // The header is added both as the header view and as a UI handler, so it receives the pull
        // state changes it draws.
        WhitePtrClassicDefaultHeader defaultHeader = new WhitePtrClassicDefaultHeader(context);
        storeHousePtrFrame.setHeaderView(defaultHeader);
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Sends the same request as initData; refreshComplete in dismissProgress ends the
                // pull animation once the answer or the error arrives.
                getPresenter().getPersionResult("my","persion");
            }
        });
    }

    /**
     * 设置消息数量
     */
    public void setMsgCount(int count) {
        // The field is null when the views are not bound, e.g. if called after onDestroyView, and
        // then nothing changes.
        if (tvMsgNum != null) {
            if (count == 0) {
                tvMsgNum.setVisibility(View.GONE);
            } else {
                tvMsgNum.setVisibility(View.VISIBLE);
                // Counts from 1 to 9 are shown as the number, and 10 or more shows "9+", e.g. 12
                // gives "9+".
                if (count < 10) {
                    tvMsgNum.setText(count + "");
                } else {
                    tvMsgNum.setText("9+");
                }
            }
        }
    }

    /**
     * 获取级别数据
     */
    private String getDuty(String duty) {
        // Codes "1" to "5" map to one character each; any other code, "" included, returns the
        // empty string.
        String s = "";
        switch (duty) {
            case "1":
                s = "省";
                break;
            case "2":
                s = "市";
                break;
            case "3":
                s = "县";
                break;
            case "4":
                s = "镇";
                break;
            case "5":
                s = "村";
                break;
            case "":
                s = "";
                break;
        }
        return s;
    }

    /**
     * Handles the seven views listed here; the three record lists get the extra "ismy" = "my",
     * while the other screens open through openActivity with no extras.
     */
    @OnClick({R.id.tv_xhjl, R.id.iv_aqtc, R.id.fra_personal_msg, R.id.lay_kkjl, R.id.tv_sj, R.id.tv_rz, R.id.tv_xj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xhjl://巡河记录
                Intent xhjlintent = new Intent(context, RiverwayHisListActivity.class);
                xhjlintent.putExtra("ismy", "my");
                startActivity(xhjlintent);
                break;
            case R.id.iv_aqtc://设置
                openActivity(SetActivity.class, null);
                break;
            case R.id.fra_personal_msg://消息
                openActivity(MessageActivity.class, null);
                break;
            case R.id.lay_kkjl://考核记录
                openActivity(ExamineListActivity.class, null);
                break;
            case R.id.tv_sj://事件记录
                Intent intent = new Intent(context, EventRecordListActivity.class);
                intent.putExtra("ismy", "my");
                startActivity(intent);

                break;
            case R.id.tv_rz://日志
                Intent rzintent = new Intent(context, DaiylRecordHisActivity.class);
                rzintent.putExtra("ismy", "my");
                startActivity(rzintent);
                break;
            case R.id.tv_xj://下级
                openActivity(LowerleverListActivity.class, null);
                break;
        }
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(getActivity());
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Also stops the pull-to-refresh header, so both the success path and the error path end
        // the refresh animation.
        storeHousePtrFrame.refreshComplete();
    }

    @Override
    public void getResult(PersionalInfoBean data) {
        // Runs before the status check so the loading dialog is gone even when another dialog
        // follows.
        dismissProgress();
        // Status "-1" opens the exit dialog, "1" fills the page, and any other status shows the
        // server message with a hint to pull to refresh.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(getActivity());
        } else if (data.status.equals("1")) {
            setData(data);
        } else {
            DialogUtil.showNoticeDialog(getActivity(), "出错了", data.message+"稍后请下拉刷新试试", null);

        }
    }

    private void setData(PersionalInfoBean data) {
        // Empty fields fall back to defaults: a string resource for the name and the river duty,
        // and an empty string for the admin post.
        tvUserName.setText(TextUtils.isEmpty(data.assessBean.username) ? getResources().getString(R.string.tv_yhm) : data.assessBean.username);//用户名--
        tvAdminPost.setText(TextUtils.isEmpty(data.assessBean.adminduty) ? "" : data.assessBean.adminduty);//管理职务--
        tvRiverPost.setText(TextUtils.isEmpty(data.assessBean.duty) ? getResources().getString(R.string.tv_noduty) : data.assessBean.duty);//职务
        //电话
        tvUserPhone.setText(data.assessBean.telphone);
        // INVISIBLE keeps the phone view's space when no number is given, so the layout does not
        // shift.
        tvUserPhone.setVisibility(TextUtils.isEmpty(data.assessBean.telphone) ? View.INVISIBLE : View.VISIBLE);

        tvUserRank.setText(TextUtils.isEmpty(data.assessBean.rank) ? "0" : data.assessBean.rank);//排名
        if (TextUtils.isEmpty(data.assessBean.mom)) {
            tvUserLiftNum.setText("0");
        } else {
            // mom must be an integer string; its sign picks the arrow and its absolute value is
            // shown, e.g. "-3" shows 3 with the down arrow and "0" shows 0 with the up arrow.
            int num = Integer.parseInt(data.assessBean.mom);
            if (num > 0) {
                tvUserLiftNum.setText(data.assessBean.mom);//排名上升数
                Drawable d = getResources().getDrawable(R.drawable.per_up);
                // setCompoundDrawables uses the drawable's own bounds, so each branch first sets
                // them to the drawable's minimum size.
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                tvUserLiftNum.setCompoundDrawables(d, null, null, null);
            } else if (num < 0) {
                tvUserLiftNum.setText(num * -1 + "");//排名下降数
                Drawable d = getResources().getDrawable(R.drawable.per_down);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                tvUserLiftNum.setCompoundDrawables(d, null, null, null);
            } else if (num == 0) {
                tvUserLiftNum.setText("0");//排名不变
                Drawable d = getResources().getDrawable(R.drawable.per_up);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                tvUserLiftNum.setCompoundDrawables(d, null, null, null);
            }
        }
        tvUserRankMonth.setText(TextUtils.isEmpty(data.assessBean.month) ? "暂无" : data.assessBean.month);//月度排名
        tvUserRankDate.setText(TextUtils.isEmpty(data.assessBean.day) ? "暂无" : data.assessBean.day);//日排名

        if (TextUtils.isEmpty(data.assessBean.testscore)) {
            // With no score, the arc and the centre text both show zero, and the unit label is
            // left as it was.
            progressBar.setCurrentValuesProgerss(0);
            progressBar.setCurrentValues("0");
        } else {
            float score = Float.parseFloat(StringUtil.setNulltoIntstr(data.assessBean.testscore));
            // The arc gets the score divided by 10, e.g. "856.7" gives progress 85.67, centre text
            // "856" and the label 良好.
            progressBar.setCurrentValuesProgerss(score / 10);
            progressBar.setCurrentValues((int) score + "");
            // The label uses the same truncated score as the centre text.
            int s = (int) score;
            // The four ranges do not overlap and together cover every int (900 and up, 800 to 899,
            // 600 to 799, below 600), so exactly one label is set.
            if (s >= 900) {
                progressBar.setUnit("优秀");
            }
            if (s >= 800 && s < 900) {
                progressBar.setUnit("良好");
            }
            if (s >= 600 && s < 800) {
                progressBar.setUnit("合格");
            }
            if (s < 600) {
                progressBar.setUnit("差");
            }
        }
    }

    @Override
    public void showError(String error) {
        // Ends the same way as getResult, then shows the error text with the pull-to-refresh hint.
        dismissProgress();
        DialogUtil.showNoticeDialog(getActivity(), "出错了", error + ",稍后请下拉刷新试试", null);
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        // Clears every bound field and click listener; afterwards the view fields are null, which
        // setMsgCount checks for.
        unbinder.unbind();
        super.onDestroyView();
    }

}
