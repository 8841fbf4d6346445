/*
 * Shows one measure record in a read-only detail screen headed "措施清单". The record arrives as a
 * serialized CsrowsBean in the launching Intent. onCreate sets the layout, binds the view fields,
 * runs initView for the header, and then runs initData to copy eight bean fields into text views.
 * This order matters because the bound fields stay null until bind has run. onDestroy releases the
 * bindings.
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
import com.cylario.xhy.rivers.vo.RiverYhycStepBean;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

public class YhycStepActivity extends BasePresentActivity {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.zbx)
    TextView zbx;
    @BindView(R.id.hdmc)
    TextView hdmc;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.cslx)
    TextView cslx;
    @BindView(R.id.csfw)
    TextView csfw;
    @BindView(R.id.zdwt)
    TextView zdwt;
    @BindView(R.id.csnr)
    TextView csnr;
    @BindView(R.id.yqxg)
    TextView yqxg;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.content)
    LinearLayout content;
    private Unbinder unbinder;
    private Context context;
    private RiverYhycStepBean.CsrowsBean mbrowsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyc_step);
        // The returned Unbinder is kept so onDestroy can clear the view fields. bind must come
        // after setContentView, or its required lookups find no views.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    //界面初始化
    private void initView() {
        xheader.setTitle("措施清单");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        // initData expects the launching Intent to carry a CsrowsBean under the key "data". Every
        // line after this block reads from mbrowsBean.
        if (getIntent().hasExtra("data")) {
            mbrowsBean = (RiverYhycStepBean.CsrowsBean) getIntent().getSerializableExtra("data");
        }
        // Appending "" turns each field into a String before setNulltostr sees it. A null field
        // arrives as the text "null", and a non-String field arrives as its string form.
        zbx.setText(StringUtil.setNulltostr(mbrowsBean.name + ""));
        hdmc.setText(StringUtil.setNulltostr(mbrowsBean.hdmc + ""));
        cslx.setText(StringUtil.setNulltostr(mbrowsBean.cs_lx + ""));
        csfw.setText(StringUtil.setNulltostr(mbrowsBean.fw + ""));
        csnr.setText(StringUtil.setNulltostr(mbrowsBean.content + ""));
        zdwt.setText(StringUtil.setNulltostr(mbrowsBean.zd_wt + ""));
        yqxg.setText(StringUtil.setNulltostr(mbrowsBean.yq_xg + ""));
        remark.setText(StringUtil.setNulltostr(mbrowsBean.remark + ""));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, and the bound fields are nulled afterwards.
        unbinder.unbind();
    }
}
