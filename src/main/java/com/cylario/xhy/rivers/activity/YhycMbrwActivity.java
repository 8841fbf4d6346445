/*
 * Shows one MbrwrowsBean record, taken from the launching Intent, on a read-only detail screen.
 * onCreate inflates the layout, binds the annotated views through ButterKnife and sets the header
 * in initView. initData then copies fifteen bean fields into their TextViews. onDestroy releases
 * the Unbinder obtained when binding.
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
import com.cylario.xhy.rivers.vo.RiverYhycTargetTaskBean;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

public class YhycMbrwActivity extends BasePresentActivity {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.zbx)
    TextView zbx;
    @BindView(R.id.xzqh)
    TextView xzqh;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.hlmc)
    TextView hlmc;
    @BindView(R.id.xzzbz)
    TextView xzzbz;
    @BindView(R.id.yqzbz)
    TextView yqzbz;
    @BindView(R.id.dqmb2017)
    TextView dqmb2017;
    @BindView(R.id.dqmb2018)
    TextView dqmb2018;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.dqmb2019)
    TextView dqmb2019;
    @BindView(R.id.dqmb2020)
    TextView dqmb2020;
    @BindView(R.id.cqmb)
    TextView cqmb;
    @BindView(R.id.sdmjd)
    TextView sdmjd;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.sdmwd)
    TextView sdmwd;
    @BindView(R.id.xdmjd)
    TextView xdmjd;
    @BindView(R.id.xdmwd)
    TextView xdmwd;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.content)
    LinearLayout content;

    private Unbinder unbinder;
    private Context context;
    /**
     * Record displayed on screen; assigned only when the Intent carries the "data" extra.
     */
    private RiverYhycTargetTaskBean.MbrwrowsBean mbrowsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyc_mbrw);
        // Must follow setContentView so the lookups find the inflated views, and must precede
        // initView and initData, which use the bound fields.
        unbinder = ButterKnife.bind(this);
        context = YhycMbrwActivity.this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("目标任务");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {

        // The caller must store a MbrwrowsBean under the "data" key; the cast throws
        // ClassCastException for any other Serializable type.
        if (getIntent().hasExtra("data")) {
            mbrowsBean = (RiverYhycTargetTaskBean.MbrwrowsBean) getIntent().getSerializableExtra("data");
        }
        // The empty-string prefix converts each field to a String, so a null field reaches
        // setNulltostr as the text "null".
        zbx.setText(StringUtil.setNulltostr(""+mbrowsBean.zbx));
        // View and field names differ here: the xzqh view shows xzqhmc and the hlmc view shows
        // rvnm.
        xzqh.setText(StringUtil.setNulltostr(""+mbrowsBean.xzqhmc));
        hlmc.setText(StringUtil.setNulltostr(""+mbrowsBean.rvnm));
        xzzbz.setText(StringUtil.setNulltostr(""+mbrowsBean.xz_zbz));
        yqzbz.setText(StringUtil.setNulltostr(""+mbrowsBean.yq_zbz));
        dqmb2017.setText(StringUtil.setNulltostr(""+mbrowsBean.dqmb_2017));
        dqmb2018.setText(StringUtil.setNulltostr(""+mbrowsBean.dqmb_2018));
        dqmb2019.setText(StringUtil.setNulltostr(""+mbrowsBean.dqmb_2019));
        dqmb2020.setText(StringUtil.setNulltostr(""+mbrowsBean.dqmb_2020));
        // cqmb is filled from cqmb_2021_2030, not from a field of the same name.
        cqmb.setText(StringUtil.setNulltostr(""+mbrowsBean.cqmb_2021_2030));
        // In both the sdm and xdm pairs, the lgtd field goes to the jd view and the lttd field
        // goes to the wd view.
        sdmjd.setText(StringUtil.setNulltostr(""+mbrowsBean.sdm_lgtd));
        sdmwd.setText(StringUtil.setNulltostr(""+mbrowsBean.sdm_lttd));
        xdmjd.setText(StringUtil.setNulltostr(""+mbrowsBean.xdm_lgtd));
        xdmwd.setText(StringUtil.setNulltostr(""+mbrowsBean.xdm_lttd));
        remark.setText(StringUtil.setNulltostr(""+mbrowsBean.remark));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the superclass teardown; it nulls every bound view field, and calling it
        // twice throws IllegalStateException.
        unbinder.unbind();
    }
}
