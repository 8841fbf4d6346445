/*
 * Shows one ZrrowsBean record, passed in through the launching Intent, as a read-only detail
 * screen. onCreate inflates the layout and binds the annotated views with ButterKnife. It then
 * runs initView for the header and initData to copy each bean field into its TextView. The
 * Unbinder returned by the bind call is held until onDestroy releases it.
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
import com.cylario.xhy.rivers.vo.RiverYhycDutyBean;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

public class YhycDutyActivity extends BasePresentActivity {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.zrmc)
    TextView zrmc;
    @BindView(R.id.hdmc)
    TextView hdmc;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.qtbm)
    TextView qtbm;
    @BindView(R.id.zrrqtbm)
    TextView zrrqtbm;
    @BindView(R.id.zrsxqtbm)
    TextView zrsxqtbm;
    @BindView(R.id.csnr)
    TextView csnr;
    @BindView(R.id.zrrhebm)
    TextView zrrhebm;
    @BindView(R.id.zesxphbm)
    TextView zesxphbm;
    @BindView(R.id.jdzrr)
    TextView jdzrr;
    @BindView(R.id.jdzr)
    TextView jdzr;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Returned by ButterKnife.bind in onCreate and kept so onDestroy can clear the bound view
     * fields.
     */
    private Unbinder unbinder;
    private Context context;
    /**
     * Record shown on screen; assigned only from the "data" extra in initData.
     */
    private RiverYhycDutyBean.ZrrowsBean mbrowsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyc_duty);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView and initData, which write to the bound fields.
        unbinder = ButterKnife.bind(this);
        context = YhycDutyActivity.this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("责任清单");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {

        // The extra is read as a Serializable under the key "data" and cast to ZrrowsBean, so the
        // caller must store a bean of that type under that key.
        if (getIntent().hasExtra("data")) {
            mbrowsBean = (RiverYhycDutyBean.ZrrowsBean) getIntent().getSerializableExtra("data");
        }
        // Prefixing with an empty string turns each field into a String before
        // StringUtil.setNulltostr sees it; a null field becomes the text "null" at this step.
        zrmc.setText(StringUtil.setNulltostr(""+mbrowsBean.name));
        hdmc.setText(StringUtil.setNulltostr(""+mbrowsBean.hdmc));
        qtbm.setText(StringUtil.setNulltostr(""+mbrowsBean.bm_qtbm));
        zrrqtbm.setText(StringUtil.setNulltostr(""+mbrowsBean.zrr_qtbm));
        zrsxqtbm.setText(StringUtil.setNulltostr(""+mbrowsBean.zrsx_qtbm));
        csnr.setText(StringUtil.setNulltostr(""+mbrowsBean.bm_phbm));
        zrrhebm.setText(StringUtil.setNulltostr(""+mbrowsBean.zrr_phbm));
        zesxphbm.setText(StringUtil.setNulltostr(""+mbrowsBean.zrsx_phbm));

        jdzrr.setText(StringUtil.setNulltostr(""+mbrowsBean.zrr_bm_jdzt));
        jdzr.setText(StringUtil.setNulltostr(""+mbrowsBean.jdzr_jdzt));
        remark.setText(StringUtil.setNulltostr(""+mbrowsBean.remark));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and nulls the bound view fields; the binding's unbind
        // throws IllegalStateException if it runs a second time.
        unbinder.unbind();
    }
}
