/*
 * Shows a form for an experience-exchange post: the user enters a title and content, picks one of
 * three category tabs, and submits through the JyjlPresent presenter. The `subtype` field carries
 * the chosen category between the tab clicks and the submit click. The presenter answers through
 * getResult or showError, and both close the progress dialog that submit opened. A status of "-1"
 * shows the exit dialog, "0" shows the server message as an error, and any other status counts as
 * success: it toasts, sets the list screen's refresh flag and closes this screen.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.i.IJyjlView;
import com.cylario.xhy.works.presenter.JyjlPresent;
import com.cylario.xhy.works.vo.JyjlBean;

import in.srain.cube.views.ptr.PtrFrameLayout;

import nucleus.factory.RequiresPresenter;

/**
 * 经验交流详情
 */
@RequiresPresenter(JyjlPresent.class)
public class ExperienceExchangeActivity extends BasePresentActivity<JyjlPresent> implements IJyjlView {
    private static final String TAG = ExperienceExchangeActivity.class.getName();
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.wtsb)
    TextView wtsb;
    public Context context;
    @BindView(R.id.style_1)
    TextView style1;
    @BindView(R.id.style_2)
    TextView style2;
    @BindView(R.id.style_3)
    TextView style3;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.policy_1)
    LinearLayout policy1;
    private Unbinder unbinder;
    /**
     * The default category matches style_1, the tab that onCreate highlights, so the initial
     * highlight and the value sent agree until another tab is tapped.
     */
    private String subtype = "巡查路线";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_detail);
        context = this;
        // Binding must happen before any bound view is touched; the returned Unbinder is kept so
        // onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        xheader.setTitle("经验交流");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        style1.setBackgroundResource(R.drawable.bg_red_corners_stroke);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.wtsb, R.id.style_1, R.id.style_2, R.id.style_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wtsb:
                // TextUtils.isEmpty only rejects zero-length text, so a title or content of just
                // spaces passes; each failed check toasts and stops before any request.
                if(TextUtils.isEmpty(title.getText().toString())){
                    showToast("标题未填写");
                    break;
                }
                if(TextUtils.isEmpty(content.getText().toString())){
                    showToast("内容未填写");
                    break;
                }
                // The progress dialog opened here is closed in getResult or showError, whichever
                // the presenter calls.
                showProgress();
                // Const.userBean is dereferenced for id and telphone, so it must be set before the
                // user can submit.
                getPresenter().getSubResult(Const.userBean.id, title.getText().toString(), subtype, content.getText().toString(),
                        Const.deviceId, Const.userBean.telphone, "subJyjl");
                break;
            case R.id.style_1:
                // Each tab case marks its own view red and the other two black, so exactly one tab
                // is highlighted and `subtype` always names that tab's category.
                style1.setBackgroundResource(R.drawable.bg_red_corners_stroke);
                style2.setBackgroundResource(R.drawable.bg_black_corners_stroke);
                style3.setBackgroundResource(R.drawable.bg_black_corners_stroke);
                subtype = "巡查路线";
                break;
            case R.id.style_2:
                style2.setBackgroundResource(R.drawable.bg_red_corners_stroke);
                style1.setBackgroundResource(R.drawable.bg_black_corners_stroke);
                style3.setBackgroundResource(R.drawable.bg_black_corners_stroke);
                subtype = "事件处理";
                break;
            case R.id.style_3:
                style3.setBackgroundResource(R.drawable.bg_red_corners_stroke);
                style2.setBackgroundResource(R.drawable.bg_black_corners_stroke);
                style1.setBackgroundResource(R.drawable.bg_black_corners_stroke);
                subtype = "其他";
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

    @Override
    public void getResult(JyjlBean data) {
        dismissProgress();
        // Status is compared as a string: "-1" and "0" are the two failure branches, and every
        // other value takes the success branch.
        if(data.status.equals("-1")){
            DialogUtil.showExitDialog(context);
        }else if(data.status.equals("0")){
            DialogUtil.showNoticeDialog(context, "出错了",data.message,null);
        }else{
            showToast(data.message);
            // The static flag on JyjlListActivity is set before finish() so it is already true
            // when this screen closes.
            JyjlListActivity.jyjlrefresh = true;
            finish();
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了",error,null);
    }
}
