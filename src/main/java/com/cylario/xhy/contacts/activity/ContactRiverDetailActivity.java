/*
 * Shows one contact's details. The fields are first filled from intent extras, and when an "id"
 * extra is present a presenter request fills them again from the server reply. Pull-to-refresh
 * repeats that request: it calls getSkDetailResult when the "sk" extra exists and getDetailResult
 * otherwise. Both callbacks, getResult and showError, close the progress dialog and the refresh
 * animation through dismissProgress. Tapping the phone views opens the dialer with the shown
 * number and records the contact in preferences under "CYLXR" and in static Const fields.
 */
package com.cylario.xhy.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.contacts.i.IContactDetailView;
import com.cylario.xhy.contacts.presenter.ContactDetailPresent;
import com.cylario.xhy.contacts.vo.ContactDetailBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ContactDetailPresent.class)
public class ContactRiverDetailActivity extends BasePresentActivity<ContactDetailPresent> implements IContactDetailView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_shortmessage)
    TextView tvShortmessage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.dz)
    TextView dz;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_hdzw)
    TextView tvHdzw;
    @BindView(R.id.tv_gxhd)
    TextView tvGxhd;
    @BindView(R.id.tv_xzzw)
    TextView tvXzzw;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    private Unbinder unbinder;
    private Context context;
    /**
     * Set only from the "id" extra. While it stays empty, pull-to-refresh shows a failure toast
     * and sends no request.
     */
    private String userid = "";//河长id
    /**
     * Overwritten with bean.userBean.id on each reply whose status is "1".
     */
    private String hzid = "";//账户id
    /**
     * Copied from the "tel" extra, but dialing and SMS read the visible tvMobile text instead.
     */
    private String tel = "";
    /**
     * Starts at "0" and is replaced by StringUtil.setNulltoIntstr of the server value after a
     * successful reply.
     */
    private String xzcj = "0";//行政层级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail);
        // Binding must happen before setPtr and initData, because both of them touch the bound
        // views.
        unbinder = ButterKnife.bind(this);
        context = this;
        setPtr();
        initData();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    public void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(defaultHeader);
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With no userid no presenter callback will ever arrive to call dismissProgress,
                // so the refresh animation is stopped here directly.
                if (!TextUtils.isEmpty(userid)) {
                    if (getIntent().hasExtra("sk"))
                        getPresenter().getSkDetailResult("persion", userid);
                    else
                        getPresenter().getDetailResult("persion", userid);
                } else {
                    showToast("获取失败");
                    storeHousePtrFrame.refreshComplete();
                }
            }
        });
    }


    /**
     * Each extra is applied only when it is present and is passed through StringUtil.setNulltostr;
     * "name" fills both name views. Only the "id" extra starts a network load, and the dialog
     * shown for it is closed later by getResult or showError.
     */
    private void initData() {
        if (getIntent().hasExtra("name")) {
            tvUserName.setText(StringUtil.setNulltostr(getIntent().getStringExtra("name")));
            tvUser.setText(StringUtil.setNulltostr(getIntent().getStringExtra("name")));
        }
        if (getIntent().hasExtra("tel")) {
            tvMobile.setText(StringUtil.setNulltostr(getIntent().getStringExtra("tel")));
            tel = StringUtil.setNulltostr(getIntent().getStringExtra("tel"));
        }
        if (getIntent().hasExtra("hdzw")) {
            tvHdzw.setText(StringUtil.setNulltostr(getIntent().getStringExtra("hdzw")));

        }
        if (getIntent().hasExtra("hdmc")) {
            tvGxhd.setText(StringUtil.setNulltostr(getIntent().getStringExtra("hdmc")));

        }
        if (getIntent().hasExtra("xzzw")) {
            tvXzzw.setText(StringUtil.setNulltostr(getIntent().getStringExtra("xzzw")));
        }
        if (getIntent().hasExtra("id")) {
            userid = StringUtil.setNulltostr(getIntent().getStringExtra("id"));
            showProgress();
            if (getIntent().hasExtra("sk"))
                getPresenter().getSkDetailResult("persion", userid);
            else
                getPresenter().getDetailResult("persion", userid);
        }
    }

    /**
     * tv_phone and tv_mobile share the dial branch. The number comes from the tvMobile text, which
     * holds whichever value was set last, the intent value or the server value.
     */
    @OnClick({R.id.back, R.id.tv_shortmessage, R.id.tv_phone, R.id.tv_mobile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shortmessage:
                sendMessage(tvMobile.getText().toString());
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_phone:
            case R.id.tv_mobile:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvMobile.getText().toString()));
                startActivity(intent);
                // Id of the logged-in user read from preferences, or an empty string when none is
                // stored.
                String id = (String) SPUtil.get(MyApplication.get(), "userid", "");
                // The text handed to Const.setContact is name/contactId/ownId, with "/sk" appended
                // for the sk variant. For example, name A, userid 7 and own id 3 give "A/7/3/sk".
                if (getIntent().hasExtra("sk"))
                    SPUtil.putAndApply(getApplicationContext(), "CYLXR", Const.setContact(tvUserName.getText().toString() + "/" + userid + "/" + id + "/sk"));
                else
                    SPUtil.putAndApply(getApplicationContext(), "CYLXR", Const.setContact(tvUserName.getText().toString() + "/" + userid + "/" + id));
                Const.curDialPerson = StringUtil.setNulltonullstr(tvUserName.getText().toString());
                Const.curDialNum = StringUtil.setNulltonullstr(tvMobile.getText().toString());
                break;
        }
    }

    /**
     * Opens an SMS compose screen addressed to phone, using ACTION_SENDTO with an smsto: uri and
     * an empty body.
     */
    private void sendMessage(String phone) {
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_SENDTO);
        mIntent.setData(Uri.parse("smsto:" + phone));
        mIntent.putExtra("sms_body", "");
        startActivity(mIntent);
    }


    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    /**
     * Called by both result callbacks, so it must end both the modal dialog from showProgress and
     * any running pull-to-refresh animation.
     */
    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        storeHousePtrFrame.refreshComplete();
    }

    /**
     * Status "-1" shows the exit dialog. Status "1" overwrites every detail view and both ids from
     * bean.userBean. Any other status shows bean.message with a hint to pull down and retry.
     * bean.status must be non-null, since equals is called on it.
     */
    @Override
    public void getResult(ContactDetailBean bean) {
        dismissProgress();
        if (bean.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (bean.status.equals("1")) {
            hzid = bean.userBean.id;
            tvUserName.setText(StringUtil.setNulltostr(bean.userBean.realname));
            tvUser.setText(StringUtil.setNulltostr(bean.userBean.realname));
            tvMobile.setText(StringUtil.setNulltostr(bean.userBean.telphone));
            tvHdzw.setText(StringUtil.setNulltostr(bean.userBean.duty));
            tvGxhd.setText(StringUtil.setNulltostr(bean.userBean.hdmc));
            tvXzzw.setText(StringUtil.setNulltostr(bean.userBean.adminduty));
            xzcj = StringUtil.setNulltoIntstr(bean.userBean.xzcj);
        } else
            DialogUtil.showNoticeDialog(context, "出错了", bean.message + ",稍后请下拉刷新试试", null);
    }

    @Override
    public void showError(String error) {
        // The hint appended to the error text points to pull-to-refresh, which repeats the same
        // request when userid is set.
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error + ",稍后请下拉刷新试试", null);
    }
}
