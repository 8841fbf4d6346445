/*
 * Loads one record by the code passed in the "bm" extra and shows it in bound text fields.
 * onCreate binds the layout, initView sets the header title and back icon, and initData opens a
 * progress dialog and asks the nucleus presenter for the record tagged "qsk". The presenter
 * answers through getResult or showError, and both close the dialog. On success getResult copies
 * data.qskBean into the views and wires the header's right button to a map screen. onDestroy
 * releases the bindings.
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
import com.cylario.xhy.rivers.i.IYhydinfoQskView;
import com.cylario.xhy.rivers.presenter.YhydinfoQskPresent;
import com.cylario.xhy.rivers.vo.YhydQskBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus reads this annotation to create the YhydinfoQskPresent returned by getPresenter();
 * IYhydinfoQskView is the callback surface that presenter uses.
 */
@RequiresPresenter(YhydinfoQskPresent.class)
public class YhydQskActivity extends BasePresentActivity<YhydinfoQskPresent> implements IYhydinfoQskView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.qskmc)
    TextView qskmc;
    @BindView(R.id.sylx)
    TextView sylx;
    @BindView(R.id.qsfs)
    TextView qsfs;
    @BindView(R.id.xkqsl)
    TextView xkqsl;
    @BindView(R.id.qsll)
    TextView qsll;
    @BindView(R.id.nzdqsl)
    TextView nzdqsl;
    @BindView(R.id.qsxkz)
    TextView qsxkz;
    @BindView(R.id.sfdbs)
    TextView sfdbs;
    @BindView(R.id.sfysgc)
    TextView sfysgc;
    @BindView(R.id.gljg)
    TextView gljg;
    @BindView(R.id.spjg)
    TextView spjg;
    @BindView(R.id.wz)
    TextView wz;
    @BindView(R.id.hlmc)
    TextView hlmc;
    @BindView(R.id.dwmc)
    TextView dwmc;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.czjd)
    TextView czjd;
    @BindView(R.id.czwd)
    TextView czwd;
    /**
     * Stays at its initial value when the intent carries no "bm" extra, and is then sent as is.
     */
    private String bm = "";
    private Unbinder unbinder;
    /**
     * Holds this for the dialog helpers and for the Intent built inside the anonymous listener,
     * where this would mean the listener.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyd_qsk);
        // Must follow setContentView, because the lookup searches the inflated layout and initView
        // uses xheader right after.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("取水口");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        if (getIntent().hasExtra("bm")) {
            bm = getIntent().getStringExtra("bm");
        }
        showProgress();
        // Const.userBean must be non-null here, since its telphone is read directly.
        getPresenter().getQskResult(bm, Const.deviceId, Const.userBean.telphone, "qsk");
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
    public void getResult(final YhydQskBean data) {
        dismissProgress();
        // "-1" leads to the exit dialog, "0" to a notice with the server message, and every other
        // status fills the views.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            // "" + field yields a String even for a null field, the text "null", and that String
            // is what setNulltostr receives.
            qskmc.setText(StringUtil.setNulltostr("" + data.qskBean.swfnm));
            qsfs.setText(StringUtil.setNulltostr("" + data.qskBean.fwmd_name));
            qsll.setText(StringUtil.setNulltostr("" + data.qskBean.qsl));
            sylx.setText(StringUtil.setNulltostr("" + data.qskBean.fwtyp_name));
            xkqsl.setText(StringUtil.setNulltostr("" + data.qskBean.qsxkl));
            hlmc.setText(StringUtil.setNulltostr("" + data.qskBean.rvnm1));
            nzdqsl.setText(StringUtil.setNulltostr("" + data.qskBean.nzdqsl));
            qsxkz.setText(StringUtil.setNulltostr("" + data.qskBean.dflcd));
            sfdbs.setText(StringUtil.setNulltostr("" + data.qskBean.sdwydbssyd));
            sfysgc.setText(StringUtil.setNulltostr("" + data.qskBean.sfwydsgc));
            gljg.setText(StringUtil.setNulltostr("" + data.qskBean.qsxkjdgljg));
            spjg.setText(StringUtil.setNulltostr("" + data.qskBean.qsxkshjg));
            wz.setText(StringUtil.setNulltostr("" + data.qskBean.qskrz));
            dwmc.setText(StringUtil.setNulltostr("" + data.qskBean.instnm));
            czjd.setText(StringUtil.setNulltostr("" + data.qskBean.lgtd));
            czwd.setText(StringUtil.setNulltostr("" + data.qskBean.lttd));

            // Wired only after a successful response; the listener captures data, so it uses this
            // response's coordinates when tapped.
            xheader.setRightText("位置", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both coordinates must be non-empty and neither equal to the text "0.0"; a
                    // record whose lttd prints as "0.0" shows the toast instead of the map.
                    if (!TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.qskBean.lgtd))
                            && !TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.qskBean.lttd)) &&
                            !StringUtil.setNulltonullstr("" + data.qskBean.lgtd).equals("0.0") && !StringUtil.setNulltonullstr("" + data.qskBean.lttd).equals("0.0")) {
                        Intent intent = new Intent(context, MapSelectActivity.class);
                        intent.putExtra("x", StringUtil.setNulltostr("" + data.qskBean.lgtd));
                        intent.putExtra("y", StringUtil.setNulltostr("" + data.qskBean.lttd));
                        // The map screen gets swfnm as its "addr" label, with "x" taken from lgtd
                        // and "y" from lttd.
                        intent.putExtra("addr", StringUtil.setNulltostr("" + data.qskBean.swfnm));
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
        // The progress dialog from initData is closed before the error notice appears.
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields through the binding; a second call would throw
        // IllegalStateException.
        unbinder.unbind();
    }
}
