/*
 * Shows one SsjhrowsBean record, taken from the launching Intent, on a read-only detail screen.
 * onCreate inflates the layout, binds the annotated views with ButterKnife, sets the header in
 * initView and fills ten TextViews in initData. The Unbinder from binding is held until onDestroy
 * releases it.
 */
package com.cylario.xhy.rivers.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.rivers.vo.RiverYhycSsjhBean;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

public class YhycSsjhActivity extends BasePresentActivity {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.csmc)
    TextView csmc;
    @BindView(R.id.xzqh)
    TextView xzqh;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.hlmc)
    TextView hlmc;
    @BindView(R.id.kssj)
    TextView kssj;
    @BindView(R.id.jssj)
    TextView jssj;
    @BindView(R.id.qtmb)
    TextView qtmb;
    @BindView(R.id.phbm)
    TextView phbm;
    @BindView(R.id.nr)
    TextView nr;
    @BindView(R.id.yqcx)
    TextView yqcx;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.content)
    LinearLayout content;

    private Unbinder unbinder;
    private Context context;
    /**
     * Record displayed; assigned only when the Intent has the "data" extra.
     */
    private RiverYhycSsjhBean.SsjhrowsBean mbrowsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyc_ssjh);
        // Must follow setContentView so the views can be found, and must precede initView and
        // initData, which write to them.
        unbinder = ButterKnife.bind(this);
        context = YhycSsjhActivity.this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("实施计划");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {

        // The caller must put a SsjhrowsBean under the "data" key; the cast throws
        // ClassCastException for any other Serializable type.
        if (getIntent().hasExtra("data")) {
            mbrowsBean = (RiverYhycSsjhBean.SsjhrowsBean) getIntent().getSerializableExtra("data");
        }
        // The empty-string prefix turns each field into a String, so a null field reaches
        // setNulltostr as "null". csmc shows cs_name and hlmc shows rvnm.
        csmc.setText(StringUtil.setNulltostr(""+mbrowsBean.cs_name));
        xzqh.setText(StringUtil.setNulltostr(""+mbrowsBean.xzqhmc));
        hlmc.setText(StringUtil.setNulltostr(""+mbrowsBean.rvnm));
        kssj.setText(StringUtil.setNulltostr(""+mbrowsBean.starttime));
        jssj.setText(StringUtil.setNulltostr(""+mbrowsBean.endtime));
        // Name mismatches to keep when editing: qtmb shows the qtbm field and nr shows content,
        // while kssj and jssj take starttime and endtime.
        qtmb.setText(StringUtil.setNulltostr(""+mbrowsBean.qtbm));
        phbm.setText(StringUtil.setNulltostr(""+mbrowsBean.phbm));
        nr.setText(StringUtil.setNulltostr(""+mbrowsBean.content));
        yqcx.setText(StringUtil.setNulltostr(""+mbrowsBean.yqcx));
        remark.setText(StringUtil.setNulltostr(""+mbrowsBean.remark));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the superclass teardown; it clears the bound fields and throws
        // IllegalStateException if the binding was already released.
        unbinder.unbind();
    }

}
