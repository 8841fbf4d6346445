/*
 * Shows the details of one record, looked up by the code passed in the "bm" Intent extra. onCreate
 * inflates the layout, binds the views and sets the header, then asks the presenter for data while
 * a progress dialog is shown. The presenter answers through getResult or showError, and each of
 * them closes the dialog first. On success the text views are filled from bean.shxmBean, and a
 * right-header "位置" action is added that opens MapSelectActivity when the stored coordinates look
 * usable.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.rivers.i.IYhydinfoSsxmView;
import com.cylario.xhy.rivers.presenter.YhydinfoSsxmPresent;
import com.cylario.xhy.rivers.vo.YhydSsxmBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * The annotation tells the nucleus base class which presenter to create; getPresenter() in
 * initData returns that instance.
 */
@RequiresPresenter(YhydinfoSsxmPresent.class)
public class YhydSsxmActivity extends BasePresentActivity<YhydinfoSsxmPresent> implements IYhydinfoSsxmView {
    private Context context;
    /**
     * Holds the result of ButterKnife.bind; onDestroy calls unbind on it, which nulls every bound
     * view.
     */
    private Unbinder unbinder;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.xmmc)
    TextView xmmc;
    @BindView(R.id.jsdw)
    TextView jsdw;
    @BindView(R.id.kgrq)
    TextView kgrq;
    @BindView(R.id.wgrq)
    TextView wgrq;
    @BindView(R.id.xmgq)
    TextView xmgq;
    @BindView(R.id.xmlx)
    TextView xmlx;
    @BindView(R.id.xmzt)
    TextView xmzt;
    @BindView(R.id.ztz)
    TextView ztz;
    @BindView(R.id.xmgk)
    TextView xmgk;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.czjd)
    TextView czjd;
    @BindView(R.id.czwd)
    TextView czwd;

    /**
     * Code sent with the request. It stays empty when the launching Intent has no "bm" extra.
     */
    private String bm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks up each id in the window's
        // view tree and fails if a required view is missing.
        setContentView(R.layout.activity_yhyd_ssxm);
        unbinder = ButterKnife.bind(this);
        // Assigned before initData runs, because showProgress passes context to the dialog helper.
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("涉河项目");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);

    }

    private void initData() {
        if (getIntent().hasExtra("bm")) {
            bm = getIntent().getStringExtra("bm");

        }

        showProgress();
        // Reads Const.userBean.telphone, so a user bean must already be set when this screen
        // opens. The last argument is this screen's fixed type tag.
        getPresenter().getSsxmResult(bm, Const.deviceId, Const.userBean.telphone, "Ssxm");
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
    public void getResult(final YhydSsxmBean bean) {
        // Closes the progress dialog before any branch, so it never stays open after a reply.
        dismissProgress();
        // Status "-1" shows the exit dialog and "0" shows the server's message. Any other value is
        // treated as success.
        if (bean.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (bean.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", bean.message, null);
        } else {
            // Concatenating with "" turns a null field into the text "null", so the helper always
            // receives a string. Every field below follows the same pattern.
            xmmc.setText(StringUtil.setNulltostr("" + bean.shxmBean.xmmc));
            jsdw.setText(StringUtil.setNulltostr("" + bean.shxmBean.jsdw));
            kgrq.setText(StringUtil.setNulltostr("" + bean.shxmBean.kgrq));
            wgrq.setText(StringUtil.setNulltostr("" + bean.shxmBean.wgrq));
            xmgq.setText(StringUtil.setNulltostr("" + bean.shxmBean.xmgq));
            // The xmlx view shows the xmgm field, and xmgk below shows nt, so view ids and field
            // names do not pair one-to-one.
            xmlx.setText(StringUtil.setNulltostr("" + bean.shxmBean.xmgm));
            xmzt.setText(StringUtil.setNulltostr("" + bean.shxmBean.xmzt));
            ztz.setText(StringUtil.setNulltostr("" + bean.shxmBean.ztz));
            xmgk.setText(StringUtil.setNulltostr("" + bean.shxmBean.nt));
            czjd.setText(StringUtil.setNulltostr("" + bean.shxmBean.lgtd));
            czwd.setText(StringUtil.setNulltostr("" + bean.shxmBean.lttd));
            // The listener captures this bean, so a click uses the coordinates from this reply.
            // Each successful reply calls setRightText again with its own bean.
            xheader.setRightText("位置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both coordinates must be non-empty, and neither may read exactly "0.0". For
                    // example, a longitude that prints as "0.0" gives the "无位置信息" toast instead of
                    // the map.
                    if (!TextUtils.isEmpty(StringUtil.setNulltonullstr("" + bean.shxmBean.lgtd)) && !TextUtils.isEmpty(StringUtil.setNulltonullstr("" + bean.shxmBean.lttd)) && !StringUtil.setNulltonullstr("" + bean.shxmBean.lgtd).equals("0.0") && !StringUtil.setNulltonullstr("" + bean.shxmBean.lttd).equals("0.0")) {
                        Intent intent = new Intent(context, MapSelectActivity.class);
                        // lgtd goes to the map as "x" and lttd as "y", and xmmc is passed as the
                        // "addr" label.
                        intent.putExtra("x", StringUtil.setNulltostr("" + bean.shxmBean.lgtd));
                        intent.putExtra("y", StringUtil.setNulltostr("" + bean.shxmBean.lttd));
                        intent.putExtra("addr", StringUtil.setNulltostr("" + bean.shxmBean.xmmc));
                        startActivity(intent);
                    } else {
                        showToast("无位置信息");
                    }
                }
            });
        }

    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second unbind would throw, because the binding clears its target on the first call.
        unbinder.unbind();
    }

}
