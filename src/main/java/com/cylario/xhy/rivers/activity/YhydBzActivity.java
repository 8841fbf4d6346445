/*
 * Loads one record by the code passed in the "bm" extra and shows it in bound text fields.
 * onCreate binds the layout, initView sets the header, and initData opens a progress dialog and
 * asks the nucleus presenter for the record tagged "bz". The presenter answers through getResult
 * on a response or showError on failure, and both close that dialog. On success getResult copies
 * each field of data.pumpBean into its view and wires the header's right button to open
 * MapSelectActivity at the record's coordinates. onDestroy releases the bindings.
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
import com.cylario.xhy.rivers.i.IYhydinfoBzView;
import com.cylario.xhy.rivers.presenter.YhydinfoBzPresent;
import com.cylario.xhy.rivers.vo.YhydBzBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * The nucleus base class reads this annotation to create the YhydinfoBzPresent that getPresenter()
 * returns; implementing IYhydinfoBzView lets that presenter call back into this activity.
 */
@RequiresPresenter(YhydinfoBzPresent.class)
public class YhydBzActivity extends BasePresentActivity<YhydinfoBzPresent> implements IYhydinfoBzView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.bzmc)
    TextView bzmc;
    @BindView(R.id.bzlx)
    TextView bzlx;
    @BindView(R.id.xzqh)
    TextView xzqh;
    @BindView(R.id.gcdb)
    TextView gcdb;
    @BindView(R.id.gcrw)
    TextView gcrw;
    @BindView(R.id.gcjsqk)
    TextView gcjsqk;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.jzwjb)
    TextView jzwjb;
    @BindView(R.id.zjll)
    TextView zjll;
    @BindView(R.id.zjgl)
    TextView zjgl;
    @BindView(R.id.sjyc)
    TextView sjyc;
    @BindView(R.id.sbsl)
    TextView sbsl;
    @BindView(R.id.hlmc)
    TextView hlmc;
    @BindView(R.id.sfzz)
    TextView sfzz;
    @BindView(R.id.sfyq)
    TextView sfyq;
    @BindView(R.id.sfwcqq)
    TextView sfwcqq;
    @BindView(R.id.sfhj)
    TextView sfhj;
    @BindView(R.id.gldw)
    TextView gldw;
    @BindView(R.id.glbm)
    TextView glbm;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.czjd)
    TextView czjd;
    @BindView(R.id.czwd)
    TextView czwd;
    /**
     * Code of the record to load; keeps its initial value when the launching intent has no "bm"
     * extra, and is then sent as is.
     */
    private String bm = "";
    /**
     * Returned by ButterKnife.bind in onCreate and used in onDestroy to null the bound view
     * fields.
     */
    private Unbinder unbinder;
    /**
     * Same object as this, kept for the dialog helpers and for the Intent built inside the
     * anonymous click listener, where this would mean the listener.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyd_bz);
        // Binding must follow setContentView, since it searches the inflated layout; initView and
        // initData below then dereference the bound fields.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("泵站");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        if (getIntent().hasExtra("bm")) {
            bm = getIntent().getStringExtra("bm");
        }
        // The dialog opened here is closed by whichever of getResult or showError the presenter
        // calls.
        showProgress();
        // Sends the code together with Const.deviceId, the telphone of Const.userBean and the
        // fixed tag "bz"; Const.userBean must already be non-null or this read fails.
        getPresenter().getBzResult(bm, Const.deviceId, Const.userBean.telphone, "bz");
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
    public void getResult(final YhydBzBean data) {
        dismissProgress();
        // A status of "-1" shows the exit dialog, "0" shows the server's message in a notice
        // dialog, and any other status is treated as success and fills the views.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            // Prefixing "" turns each field into a String before StringUtil.setNulltostr sees it,
            // so a null field arrives as the text "null" rather than as a null reference.
            bzmc.setText(StringUtil.setNulltostr("" + data.pumpBean.pumpnm));
            bzlx.setText(StringUtil.setNulltostr("" + data.pumpBean.pumptp));
            xzqh.setText(StringUtil.setNulltostr("" + data.pumpBean.xzqh));
            gcdb.setText(StringUtil.setNulltostr("" + data.pumpBean.encl));
            gcrw.setText(StringUtil.setNulltostr("" + data.pumpBean.task));
            hlmc.setText(StringUtil.setNulltostr("" + data.pumpBean.rvnm));
            date.setText(StringUtil.setNulltostr("" + data.pumpBean.bldt));
            gcjsqk.setText(StringUtil.setNulltostr("" + data.pumpBean.cons_cond_name));
            jzwjb.setText(StringUtil.setNulltostr("" + data.pumpBean.zyjzwjb));
            zjll.setText(StringUtil.setNulltostr("" + data.pumpBean.inst_q));
            zjgl.setText(StringUtil.setNulltostr("" + data.pumpBean.mchpwr));
            sjyc.setText(StringUtil.setNulltostr("" + data.pumpBean.dslf));
            // The unit suffix is appended before the helper is called, so it receives the combined
            // text, e.g. 3 becomes "3台".
            sbsl.setText(StringUtil.setNulltostr(data.pumpBean.pumpnum + "台"));
            sfzz.setText(StringUtil.setNulltostr("" + data.pumpBean.ifgate));
            sfyq.setText(StringUtil.setNulltostr("" + data.pumpBean.sfwyqbz));
            sfwcqq.setText(StringUtil.setNulltostr("" + data.pumpBean.sfwcqq));
            sfhj.setText(StringUtil.setNulltostr("" + data.pumpBean.sfwchj));
            gldw.setText(StringUtil.setNulltostr("" + data.pumpBean.bzgldwnm));
            glbm.setText(StringUtil.setNulltostr("" + data.pumpBean.gkglbm_name));
            czjd.setText(StringUtil.setNulltostr("" + data.pumpBean.lgtd));
            czwd.setText(StringUtil.setNulltostr("" + data.pumpBean.lttd));
            // The button is wired only once a successful response arrives, and the listener
            // captures the final data parameter, so a tap reads this response's coordinates.
            xheader.setRightText("位置", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the map only when both coordinates are non-empty and neither reads
                    // exactly "0.0"; for example lgtd 118.5 with lttd 0.0 gives lttd the text
                    // "0.0", so the toast is shown instead.
                    if (!TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.pumpBean.lgtd))
                            && !TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.pumpBean.lttd)) &&
                            !StringUtil.setNulltonullstr("" + data.pumpBean.lgtd).equals("0.0") && !StringUtil.setNulltonullstr("" + data.pumpBean.lttd).equals("0.0")) {
                        // MapSelectActivity receives the longitude as "x", the latitude as "y" and
                        // the name field pumpnm as "addr".
                        Intent intent = new Intent(context, MapSelectActivity.class);
                        intent.putExtra("x", StringUtil.setNulltostr("" + data.pumpBean.lgtd));
                        intent.putExtra("y", StringUtil.setNulltostr("" + data.pumpBean.lttd));
                        intent.putExtra("addr", StringUtil.setNulltostr("" + data.pumpBean.pumpnm));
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
        // The progress dialog from initData is closed before the error text appears in a notice
        // dialog.
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields; a second call would throw, because the binding drops its target
        // on the first call.
        unbinder.unbind();
    }
}
