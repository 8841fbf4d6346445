package com.cylario.xhy.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.bean.MsgCountbean;
import com.cylario.xhy.my.i.IMsgFirView;
import com.cylario.xhy.my.presenter.MsgFirPresent;
import com.cylario.xhy.my.vo.MsgFirResult;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MsgFirPresent.class)
public class MessageActivity extends BasePresentActivity<MsgFirPresent> implements IMsgFirView {

    private static final String TAG = MessageActivity.class.getName();
    private Unbinder unbinder;
    public Context context;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rel_phone_lay)
    RelativeLayout relPhoneLay;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.rel_msg_lay)
    RelativeLayout relMsgLay;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.tv_contact_river)
    TextView tvContactRiver;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;

    /**
     * This is read once, when the activity object is created. It is an empty string if no user id
     * has been stored.
     */
    private String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        registerEventBus(this);
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("消息通知");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        // Shows or hides the badge for the global count before the stored call records are read.
        setMsgCount(Const.msgCount);

        // MSG_CYLXR holds comma-separated call records, each split on "/". Field 0 is shown as the
        // name, field 2 as the time, and field 3 is compared with userid. An entry with fewer than
        // four fields makes split("/")[3] throw.
        String lxr = (String) SPUtil.get(context, "MSG_CYLXR", "");

        if (!TextUtils.isEmpty(lxr)) {
            if (lxr.contains(",")) {
                boolean ishasphone = false;
                int index = 0;
                String[] arrlxr = lxr.split(",");
                // The loop does not stop at a match, so index ends on the last matching entry.
                // With no match the two text views keep their layout text.
                for (int i = 0; i < arrlxr.length; i++) {
                    if (arrlxr[i].split("/")[3].equals(userid)) {
                        ishasphone = true;
                        index = i;
                    }
                }
                if (ishasphone) {
                    tvContent.setText("最近通话：" + arrlxr[index].split("/")[0]);
                    tvTime.setText("" + arrlxr[index].split("/")[2]);
                }
            } else {
                if (lxr.split("/")[3].equals(userid)) {
                    tvContent.setText("最近通话：" + lxr.split("/")[0]);
                    tvTime.setText("" + lxr.split("/")[2]);
                }
            }
        }
        getPresenter().getMsgFir("newmsg");

    }

    /**
     * 0 hides the badge, 1 to 9 show the number, and 10 or more show "9+".
     */
    public void setMsgCount(int msgCount) {
        if (msgCount == 0) {
            tvMsgNum.setVisibility(View.GONE);
        } else {
            tvMsgNum.setVisibility(View.VISIBLE);

            if (msgCount < 10) {
                tvMsgNum.setText(msgCount + "");
            } else {
                tvMsgNum.setText("9+");
            }
        }
    }


    @OnClick({R.id.rel_phone_lay, R.id.rel_msg_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_phone_lay:   //电话记录
                openActivity(MessageContactActivity.class,null);
                break;
            case R.id.rel_msg_lay:   //消息
                openActivity(MessageDetailActivity.class,null);
                break;
        }
    }


    /**
     * EventBus delivers this on the main thread between registerEventBus in onCreate and
     * cancelEventBus in onDestroy. Only MsgCountbean posts change the badge; MessageDetailActivity
     * posts a count of 0 after a successful load.
     */
    public void onEventMainThread(CommonBean msg) {
        if (msg instanceof MsgCountbean) {


            setMsgCount(((MsgCountbean) msg).count);


        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(MsgFirResult data) {
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "", data.message, null);
        } else {
            // A null or empty content falls back to the no-new-messages text.
            if (TextUtils.isEmpty(StringUtil.setNulltonullstr(data.messageBean.content))) {
                tvMsgContent.setText("没有新消息");
            } else {
                tvMsgContent.setText(StringUtil.setNulltostr(data.messageBean.content));
            }
        }
    }

    @Override
    public void showError(String error) {
        DialogUtil.showNoticeDialog(MessageActivity.this, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        cancelEventBus(this);
        super.onDestroy();
    }
}
