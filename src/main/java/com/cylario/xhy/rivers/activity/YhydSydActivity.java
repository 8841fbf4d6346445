/*
 * Shows the details of one record, looked up by the "bm" Intent extra, for the screen titled
 * "饮用水水源地". The flow matches the other detail screens: onCreate binds views, sets the header and
 * starts the request behind a progress dialog. The presenter then calls getResult or showError,
 * and each closes the dialog. On success the text views are filled from bean.surfaceWaterBean.
 * This screen has no map action.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.rivers.i.IYhydinfoSydView;
import com.cylario.xhy.rivers.presenter.YhydinfoSydPresent;
import com.cylario.xhy.rivers.vo.YhydSydBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * The nucleus base class builds the YhydinfoSydPresent named here, and getPresenter() returns it.
 */
@RequiresPresenter(YhydinfoSydPresent.class)
public class YhydSydActivity extends BasePresentActivity<YhydinfoSydPresent> implements IYhydinfoSydView {
    private Context context;
    private Unbinder unbinder;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.sydmc)
    TextView sydmc;
    @BindView(R.id.hllx)
    TextView hllx;
    @BindView(R.id.xzqh)
    TextView xzqh;
    @BindView(R.id.sylx)
    TextView sylx;
    @BindView(R.id.szmc)
    TextView szmc;
    @BindView(R.id.zygsyt)
    TextView zygsyt;
    @BindView(R.id.sshy)
    TextView sshy;
    @BindView(R.id.szlx)
    TextView szlx;
    @BindView(R.id.gsgm)
    TextView gsgm;
    @BindView(R.id.sfdb)
    TextView sfdb;
    @BindView(R.id.subh)
    TextView subh;
    @BindView(R.id.ngsl)
    TextView ngsl;
    @BindView(R.id.czmc)
    TextView czmc;
    @BindView(R.id.czmc1)
    TextView czmc1;
    @BindView(R.id.czmc2)
    TextView czmc2;
    @BindView(R.id.czmc3)
    TextView czmc3;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Stays the empty string when the Intent carries no "bm" extra, and is sent as is.
     */
    private String bm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes before ButterKnife.bind so that the required views exist when they
        // are looked up.
        setContentView(R.layout.activity_yhyd_syd);
        unbinder = ButterKnife.bind(this);
        // Set before initData, because showProgress and the dialogs use it.
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("饮用水水源地");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        if (getIntent().hasExtra("bm")) {
            bm = getIntent().getStringExtra("bm");

        }
        showProgress();
        // Dereferences Const.userBean, so a logged-in user bean is a precondition. "syd" is this
        // screen's fixed type tag.
        getPresenter().getSydResult(bm, Const.deviceId, Const.userBean.telphone, "syd");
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
    public void getResult(final YhydSydBean bean) {
        // Dismisses the dialog on every outcome, before the status is checked.
        dismissProgress();
        // "-1" leads to the exit dialog, "0" to a notice with bean.message, and any other status
        // fills the views.
        if (bean.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (bean.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", bean.message, null);
        } else {
            // "" + field turns a null into the text "null" before StringUtil.setNulltostr sees it.
            // The lines below do the same.
            sydmc.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.srcNm));
            hllx.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.rlTp));
            xzqh.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.addvNm));
            sylx.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.fwtypNm));
            szmc.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.szmbNm));
            zygsyt.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.zygsytNm));
            // szlx is filled from sydxzszlbNm, and ngsl below from totsplwq2011, so view and field
            // names do not match.
            szlx.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.sydxzszlbNm));
            gsgm.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.gsgm));
            sfdb.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.sydszsfdbNm));
            subh.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.strSfhfsybhq));
            ngsl.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.totsplwq2011));
            czmc.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.instNm));
            czmc1.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.zygszNm1));
            czmc2.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.zygszNm2));
            czmc3.setText(StringUtil.setNulltostr("" + bean.surfaceWaterBean.zygszNm3));
        }

    }

    @Override
    public void showError(String error) {
        dismissProgress();
        // The error text from the presenter is shown under the same "出错了" title used for status
        // "0".
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if it is called twice, so onDestroy must be its only caller.
        unbinder.unbind();
    }
}
