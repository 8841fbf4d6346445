/*
 * Shows one record's detail screen, chosen by the "bm" intent extra. onCreate binds the views,
 * shows a progress dialog and asks the Nucleus presenter for an SkBean. The presenter answers
 * through getResult or showError, and both close the dialog. A successful result fills every
 * TextView and keeps the bean and its lakeRegimenCode. The header's right button opens a two-item
 * popup that starts a map screen or another activity; both actions read state that only setData
 * writes, so before a result arrives each one shows a toast instead.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.rivers.i.SkinfoView;
import com.cylario.xhy.rivers.presenter.SkinfoPresent;
import com.cylario.xhy.rivers.vo.SkBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.PopWindow;
import com.cylario.xhy.widget.XHeader;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus reads this annotation to create the SkinfoPresent returned by getPresenter().
 */
@RequiresPresenter(SkinfoPresent.class)
public class RiverInfoSKActivity extends BasePresentActivity<SkinfoPresent> implements SkinfoView, PopWindow.OnItemOnClickListener {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.jbqk_xzqh)
    TextView jbqkXzqh;
    @BindView(R.id.jbqk_skbm)
    TextView jbqkSkbm;
    @BindView(R.id.jbqk_skmc)
    TextView jbqkSkmc;
    @BindView(R.id.jbqk_ly)
    TextView jbqkLy;
    @BindView(R.id.jbqk_sx)
    TextView jbqkSx;
    @BindView(R.id.jbqk_hl)
    TextView jbqkHl;
    @BindView(R.id.jbqk_szhllx)
    TextView jbqkSzhllx;
    @BindView(R.id.jbqk_szszysjq)
    TextView jbqkSzszysjq;
    @BindView(R.id.jbqk_sklx)
    TextView jbqkSklx;
    @BindView(R.id.jbqk_dszblxaclf)
    TextView jbqkDszblxaclf;
    @BindView(R.id.jbqk_dszblxajgf)
    TextView jbqkDszblxajgf;
    @BindView(R.id.jbqk_zyxhjzwxs)
    TextView jbqkZyxhjzwxs;
    @BindView(R.id.jbqk_bzkzlymj)
    TextView jbqkBzkzlymj;
    @BindView(R.id.jbqk_bzdnpjjll)
    TextView jbqkBzdnpjjll;
    @BindView(R.id.jbqk_scazrk)
    TextView jbqkScazrk;
    @BindView(R.id.jbqk_bqazrk)
    TextView jbqkBqazrk;
    @BindView(R.id.jbqk_sktjxn)
    TextView jbqkSktjxn;
    @BindView(R.id.jbqk_kgny)
    TextView jbqkKgny;
    @BindView(R.id.jbqk_jcny)
    TextView jbqkJcny;
    @BindView(R.id.jbqk_gcjsqk)
    TextView jbqkGcjsqk;
    @BindView(R.id.jbqk_gcdb)
    TextView jbqkGcdb;
    @BindView(R.id.jbqk_lx)
    TextView jbqkLx;
    @BindView(R.id.gctx_zbjb)
    TextView gctxZbjb;
    @BindView(R.id.gctx_zbbg)
    TextView gctxZbbg;
    @BindView(R.id.gctx_zbbc)
    TextView gctxZbbc;
    @BindView(R.id.gctx_zdxhll)
    TextView gctxZdxhll;
    @BindView(R.id.gctx_gcxt)
    TextView gctxGcxt;
    @BindView(R.id.gctx_bdgc)
    TextView gctxBdgc;
    @BindView(R.id.gctx_sjhsbzcxq)
    TextView gctxSjhsbzcxq;
    @BindView(R.id.gctx_jhhhbzcxq)
    TextView gctxJhhhbzcxq;
    @BindView(R.id.gctx_jhhsw)
    TextView gctxJhhsw;
    @BindView(R.id.gctx_sjhsw)
    TextView gctxSjhsw;
    @BindView(R.id.gctx_fhgsw)
    TextView gctxFhgsw;
    @BindView(R.id.gctx_zcxsw)
    TextView gctxZcxsw;
    @BindView(R.id.gctx_fhxzsw)
    TextView gctxFhxzsw;
    @BindView(R.id.gctx_ssw)
    TextView gctxSsw;
    @BindView(R.id.gctx_zkr)
    TextView gctxZkr;
    @BindView(R.id.gctx_thkr)
    TextView gctxThkr;
    @BindView(R.id.gctx_fhkr)
    TextView gctxFhkr;
    @BindView(R.id.gctx_xlkr)
    TextView gctxXlkr;
    @BindView(R.id.gctx_skr)
    TextView gctxSkr;
    @BindView(R.id.gctx_zcxswxysmmj)
    TextView gctxZcxswxysmmj;
    @BindView(R.id.gctx_jd)
    TextView gctxJd;
    @BindView(R.id.gctx_wd)
    TextView gctxWd;
    @BindView(R.id.glqk_hj)
    TextView glqkHj;
    @BindView(R.id.glqk_qq)
    TextView glqkQq;
    @BindView(R.id.glqk_dw)
    TextView glqkDw;
    @BindView(R.id.gczy_ggdxgqmc)
    TextView gczyGgdxgqmc;
    @BindView(R.id.gczy_gsdx)
    TextView gczyGsdx;
    @BindView(R.id.gczy_qsksl)
    TextView gczyQsksl;
    @BindView(R.id.gczy_sjggmj)
    TextView gczySjggmj;
    @BindView(R.id.gczy_sjngsl)
    TextView gczySjngsl;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.yhyd)
    LinearLayout yhyd;
    @BindView(R.id.lay_1)
    LinearLayout lay1;

    /**
     * Popup labels; their order must match the position cases in onItemClick (0 opens the map, 1
     * opens the other page).
     */
    private ArrayList<String> mStringArray = new ArrayList<>();
    /**
     * Stays null when the intent has no "bm" extra, and is passed to the presenter either way.
     */
    private String bm;

    private Unbinder unbinder;
    /**
     * Holds this activity; dialogs and intents use it as their Context.
     */
    public Context context;
    private static final String TAG = RiverInfoSKActivity.class.getName();

    /**
     * Written only by setData after a result that is neither "-1" nor "0"; goLocationPage treats
     * null as "no location".
     */
    private SkBean skBean;//水库基本信息的Bean

    /**
     * Created lazily on the first tap and then reused.
     */
    PopWindow popWindow;

    /**
     * Copied from skAppBean.lakeRegimenCode in setData; null or empty makes goRegimenInfoPage show
     * a toast.
     */
    private String regimenCode;//水情编码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.lay_sk_info);
        context = this;
        unbinder = ButterKnife.bind(this);

        // Must run after bind because it uses xheader immediately.
        initData();
    }

    private void initData() {
        if (getIntent().hasExtra("bm")) {
            bm = getIntent().getStringExtra("bm");
        }
        xheader.setTitle("水库信息");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);

        // Both getResult and showError dismiss this dialog, so each request ends with it closed.
        showProgress();
        getPresenter().getSkResult(bm, TAG);

        // Clearing first keeps the list at exactly two items if initData runs again.
        mStringArray.clear();
        mStringArray.add("位置信息");
        mStringArray.add("水情信息");

        xheader.setRightText("更多", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopWindow(view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings before the superclass tears the activity down.
        unbinder.unbind();
        super.onDestroy();
    }

    // 实现MVP接口
    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    @Override
    public void getResult(SkBean data) {
        dismissProgress();
        // Status "-1" shows the exit dialog, and "0" shows the server message in a notice dialog.
        // Any other status counts as success and fills the screen.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            setData(data);
        }
    }

    /**
     * Reads data.skAppBean for every field, so a success response must carry that object.
     */
    private void setData(SkBean data) {

        // Kept so the popup's location action can read the coordinates later.
        skBean = data;

        jbqkXzqh.setText(StringUtil.setNulltostr(data.skAppBean.xzqhnm));
        jbqkSkbm.setText(StringUtil.setNulltostr(data.skAppBean.rescd));
        jbqkSkmc.setText(StringUtil.setNulltostr(data.skAppBean.resnm));
        jbqkLy.setText(StringUtil.setNulltostr(data.skAppBean.bsnm));
        jbqkSx.setText(StringUtil.setNulltostr(data.skAppBean.hnnm));
        jbqkHl.setText(StringUtil.setNulltostr(data.skAppBean.rvnm));
        jbqkSzhllx.setText(StringUtil.setNulltostr(data.skAppBean.rltpnm));
        jbqkSzszysjq.setText(StringUtil.setNulltostr(data.skAppBean.wrrnm));
        jbqkSklx.setText(StringUtil.setNulltostr(data.skAppBean.restpnm));
        jbqkDszblxaclf.setText(StringUtil.setNulltostr(data.skAppBean.dszblxaclfnm));
        jbqkDszblxajgf.setText(StringUtil.setNulltostr(data.skAppBean.dszblxajgfnm));
        jbqkZyxhjzwxs.setText(StringUtil.setNulltostr(data.skAppBean.zyxhjzwlxnm));
        jbqkBzkzlymj.setText(StringUtil.setNulltostr(data.skAppBean.bzkzlymj));
        jbqkBzdnpjjll.setText(StringUtil.setNulltostr(data.skAppBean.bzdnpjjll));
        jbqkScazrk.setText(StringUtil.setNulltostr(data.skAppBean.scazrk));
        jbqkBqazrk.setText(StringUtil.setNulltostr(data.skAppBean.bqazrk));
        jbqkSktjxn.setText(StringUtil.setNulltostr(data.skAppBean.sktjxnnm));
        jbqkKgny.setText(StringUtil.setNulltostr(data.skAppBean.sttdt));
        jbqkJcny.setText(StringUtil.setNulltostr(data.skAppBean.bldt));
        jbqkGcjsqk.setText(StringUtil.setNulltostr(data.skAppBean.conscondnm));
        jbqkGcdb.setText(StringUtil.setNulltostr(data.skAppBean.enclnm));
        jbqkLx.setText(StringUtil.setNulltostr(data.skAppBean.type));
        // The lines from here on fill the second group of views, which includes the longitude and
        // latitude that goLocationPage checks.
        gctxZbjb.setText(StringUtil.setNulltostr(data.skAppBean.zbjb));
        gctxZbbg.setText(StringUtil.setNulltostr(data.skAppBean.zbccbg));
        gctxZbbc.setText(StringUtil.setNulltostr(data.skAppBean.zbccbc));
        gctxZdxhll.setText(StringUtil.setNulltostr(data.skAppBean.zdxhll));
        gctxGcxt.setText(StringUtil.setNulltostr(data.skAppBean.gcxt));
        gctxBdgc.setText(StringUtil.setNulltostr(data.skAppBean.damel));
        gctxSjhsbzcxq.setText(StringUtil.setNulltostr(data.skAppBean.sjhsbz));
        gctxJhhhbzcxq.setText(StringUtil.setNulltostr(data.skAppBean.xhhsbz));
        gctxJhhsw.setText(StringUtil.setNulltostr(data.skAppBean.ckflz));
        gctxSjhsw.setText(StringUtil.setNulltostr(data.skAppBean.dsfllv));
        gctxFhgsw.setText(StringUtil.setNulltostr(data.skAppBean.fhgsw));
        gctxZcxsw.setText(StringUtil.setNulltostr(data.skAppBean.nrwtlv));
        gctxFhxzsw.setText(StringUtil.setNulltostr(data.skAppBean.fldctrwl));
        gctxSsw.setText(StringUtil.setNulltostr(data.skAppBean.ddwtlv));
        gctxZkr.setText(StringUtil.setNulltostr(data.skAppBean.tcp));
        gctxThkr.setText(StringUtil.setNulltostr(data.skAppBean.rgflrscp));
        gctxFhkr.setText(StringUtil.setNulltostr(data.skAppBean.fldcp));
        gctxXlkr.setText(StringUtil.setNulltostr(data.skAppBean.actcp));
        gctxSkr.setText(StringUtil.setNulltostr(data.skAppBean.ddcp));
        gctxZcxswxysmmj.setText(StringUtil.setNulltostr(data.skAppBean.zcxswxysmmj));
        gctxJd.setText(StringUtil.setNulltostr(data.skAppBean.lgtd));
        gctxWd.setText(StringUtil.setNulltostr(data.skAppBean.lttd));
        glqkHj.setText(StringUtil.setNulltostr(data.skAppBean.sfwchj));
        glqkQq.setText(StringUtil.setNulltostr(data.skAppBean.sfwcqq));
        glqkDw.setText(StringUtil.setNulltostr(data.skAppBean.scgldwmc));
        gczyGgdxgqmc.setText(StringUtil.setNulltostr(data.skAppBean.irrnm));
        gczyGsdx.setText(StringUtil.setNulltostr(data.skAppBean.wsobjnm));
        gczyQsksl.setText(StringUtil.setNulltostr(data.skAppBean.swfnum));
        gczySjggmj.setText(StringUtil.setNulltostr(data.skAppBean.dsira));
        gczySjngsl.setText(StringUtil.setNulltostr(data.skAppBean.dyspwq));
        // Not shown on screen; kept only for popup item 1.
        regimenCode = data.skAppBean.lakeRegimenCode;
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        // Dismisses first, so a failure does not leave the progress dialog up behind the notice.
        DialogUtil.showNoticeDialog(this, "出错了", error, null);
    }

    /**
     * 初始化更多信息的窗口
     */

    public void initPopWindow(View v) {
        // The width is fixed when the popup is first built, at twice the anchor's width (for
        // example, a 120 px button gives 240 px); later anchors of another size do not change it.
        if (popWindow == null) {
            popWindow = new PopWindow(this, mStringArray, v.getWidth() * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The listener is set again on every show, so onItemClick always receives the taps.
        popWindow.setItemOnClickListener(this);
        popWindow.show(v);
    }

    @Override
    public void onItemClick(String item, int position, View v) {
        // Positions follow mStringArray's order. Any other position does nothing.
        switch (position) {
            case 0:
                goLocationPage(skBean);
                break;
            case 1:
                goRegimenInfoPage();
                break;
        }
    }

    private void goLocationPage(SkBean data) {
        // The data null check comes first and short-circuits the rest. Java string concatenation
        // turns a null coordinate into the text "null" before StringUtil.setNulltonullstr sees it.
        // Both coordinates must be non-empty and must not read "0.0". For example, lgtd 113.2 with
        // lttd 0.0 fails the last test and shows the toast.
        if (data != null && !TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.skAppBean.lgtd)) &&
                !TextUtils.isEmpty(StringUtil.setNulltonullstr("" + data.skAppBean.lttd)) &&
                !StringUtil.setNulltonullstr("" + data.skAppBean.lgtd).equals("0.0")&&
                !StringUtil.setNulltonullstr("" + data.skAppBean.lttd).equals("0.0")) {
            Intent intent = new Intent(context, MapSelectActivity.class);
            // Longitude goes in "x" and latitude in "y", both as strings. The reservoir name goes
            // in "addr" as the map label.
            intent.putExtra("x", StringUtil.setNulltostr("" + data.skAppBean.lgtd));
            intent.putExtra("y", StringUtil.setNulltostr("" + data.skAppBean.lttd));
            intent.putExtra("addr", StringUtil.setNulltostr("" + data.skAppBean.resnm));
            startActivity(intent);
        } else
            showToast("无位置信息");
    }

    private void goRegimenInfoPage(){
        // TextUtils.isEmpty is true for both null and "", so this also covers the time before any
        // result has arrived.
        if (TextUtils.isEmpty(regimenCode)){
            showToast("暂无水情信息");
        }else {
            // Passes regimenCode under the same "bm" key this activity reads, together with a
            // fixed type of "RR".
            Intent intent = new Intent(context, SsjcSqActivity.class);
            intent.putExtra("bm", regimenCode);
            intent.putExtra("type","RR");
            context.startActivity(intent);
        }
    }

}
