/*
 * Shows the details of one record for the screen titled "水闸". The record is looked up by the "bm"
 * Intent extra and read from bean.gateInfoBean. onCreate binds the views and then sends the
 * request through the presenter behind a progress dialog. The presenter's reply arrives in
 * getResult or showError, and each of them dismisses the dialog first. A successful reply fills
 * the text views and adds a right-header "位置" action that opens MapSelectActivity with the
 * record's coordinates, or shows a toast when the coordinates are empty or "0.0".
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
import com.cylario.xhy.rivers.i.IYhydinfoSzView;
import com.cylario.xhy.rivers.presenter.YhydinfoSzPresent;
import com.cylario.xhy.rivers.vo.YhydSzBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * The nucleus base class creates this presenter type, which initData then reaches through
 * getPresenter().
 */
@RequiresPresenter(YhydinfoSzPresent.class)
public class YhydSzActivity extends BasePresentActivity<YhydinfoSzPresent> implements IYhydinfoSzView {
    private Context context;
    private Unbinder unbinder;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.szmc)
    TextView szmc;
    @BindView(R.id.szlx)
    TextView szlx;
    @BindView(R.id.gcjsqk)
    TextView gcjsqk;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.szgldw)
    TextView szgldw;
    @BindView(R.id.hlmc)
    TextView hlmc;
    @BindView(R.id.glbm)
    TextView glbm;
    @BindView(R.id.gcdb)
    TextView gcdb;
    @BindView(R.id.gzll)
    TextView gzll;
    @BindView(R.id.sfwcqq)
    TextView sfwcqq;
    @BindView(R.id.sfwchj)
    TextView sfwchj;
    @BindView(R.id.sfzz)
    TextView sfzz;
    @BindView(R.id.sftzz)
    TextView sftzz;
    @BindView(R.id.sjhsbz)
    TextView sjhsbz;
    @BindView(R.id.jhhsbz)
    TextView jhhsbz;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.czjd)
    TextView czjd;
    @BindView(R.id.czwd)
    TextView czwd;

    /**
     * Default code used when the Intent has no "bm" extra.
     */
    private String bm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind, or the required-view lookups
        // fail.
        setContentView(R.layout.activity_yhyd_sz);
        unbinder = ButterKnife.bind(this);
        // Needed before initData, because showProgress passes context to the dialog helper.
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("水闸");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        if (getIntent().hasExtra("bm")) {
            bm = getIntent().getStringExtra("bm");
        }
        showProgress();
        // Sends bm, the device id, the current user's phone and the fixed tag "sz". Const.userBean
        // must be non-null at this point.
        getPresenter().getSzResult(bm, Const.deviceId, Const.userBean.telphone, "sz");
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
    public void getResult(final YhydSzBean bean) {
        // The dialog is closed first so that every branch below leaves no spinner behind.
        dismissProgress();
        // Only "-1" and "0" are failure codes. Any other status, including one the code does not
        // expect, is shown as data.
        if (bean.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (bean.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", bean.message, null);
        } else {
            // Prefixing "" turns a null field into the text "null", so setNulltostr always gets a
            // string. Each following line relies on this.
            szmc.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.gatenm));
            szlx.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.gatetp_name));
            gcjsqk.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.cons_cond_name));
            date.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.bldt));
            szgldw.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.szgldwnm));
            hlmc.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.rvnm));
            glbm.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.gkglbm_name));
            gcdb.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.encl_name));
            gzll.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.gzll));
            sfwcqq.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.sfwcqq));
            sfwchj.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.sfwchj));
            // sfzz shows ifgate and sftzz shows sfwtzgc, so the view ids do not mirror the field
            // names.
            sfzz.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.ifgate));
            sftzz.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.sfwtzgc));
            sjhsbz.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.sjhsbz));
            jhhsbz.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.jhhsbz));
            czjd.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.lgtd));
            czwd.setText(StringUtil.setNulltostr("" + bean.gateInfoBean.lttd));
            // The anonymous listener captures this reply's bean, so clicks use its coordinates
            // until another successful reply installs a new listener.
            xheader.setRightText("位置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both lgtd and lttd must be non-empty after conversion, and neither may equal
                    // "0.0". For example, lgtd "120.1" with lttd "0.0" shows the toast instead of
                    // opening the map.
                    if (!TextUtils.isEmpty(StringUtil.setNulltonullstr("" + bean.gateInfoBean.lgtd)) && !TextUtils.isEmpty(StringUtil.setNulltonullstr("" + bean.gateInfoBean.lttd)) && !StringUtil.setNulltonullstr("" + bean.gateInfoBean.lgtd).equals("0.0") && !StringUtil.setNulltonullstr("" + bean.gateInfoBean.lttd).equals("0.0")) {
                        Intent intent = new Intent(context, MapSelectActivity.class);
                        // lgtd is passed as the "x" extra and lttd as "y", both as strings.
                        intent.putExtra("x", StringUtil.setNulltostr("" + bean.gateInfoBean.lgtd));
                        intent.putExtra("y", StringUtil.setNulltostr("" + bean.gateInfoBean.lttd));
                        // gatenm is used as the map's "addr" label.
                        intent.putExtra("addr", StringUtil.setNulltostr("" + bean.gateInfoBean.gatenm));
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
        // Uses the same "出错了" notice as a status "0" reply, but with the presenter's error text.
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. A second unbind would throw IllegalStateException.
        unbinder.unbind();
    }
}
