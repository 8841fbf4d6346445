/*
 * Shows one WtrowsBean record, taken from the launching Intent, on a read-only detail screen with
 * five filled TextViews. onCreate inflates the layout, binds the views with ButterKnife, sets the
 * header and then reads the extra. onDestroy releases the bindings.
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
import com.cylario.xhy.rivers.vo.RiverYhycProblemBean;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

public class YhycProblemActivity extends BasePresentActivity {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.wtmc)
    TextView wtmc;
    @BindView(R.id.wtlx)
    TextView wtlx;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.xzqh)
    TextView xzqh;
    @BindView(R.id.ab)
    TextView ab;
    @BindView(R.id.szhdbw)
    TextView szhdbw;
    @BindView(R.id.content)
    LinearLayout content;

    private Unbinder unbinder;
    private Context context;
    /**
     * Record displayed; set only inside the "data" check in initData.
     */
    private RiverYhycProblemBean.WtrowsBean mbrowsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyc_problem);
        unbinder = ButterKnife.bind(this);
        context = YhycProblemActivity.this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("问题清单");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {

        // Every field write sits inside this check, so with no "data" extra no bean is read and
        // the views keep the text the layout gives them.
        if (getIntent().hasExtra("data")) {
            mbrowsBean = (RiverYhycProblemBean.WtrowsBean) getIntent().getSerializableExtra("data");
            // wtmc shows the lb field and wtlx shows flnm; the empty-string prefix turns a null
            // field into the text "null" before setNulltostr.
            wtmc.setText(StringUtil.setNulltostr(""+mbrowsBean.lb));
            wtlx.setText(StringUtil.setNulltostr(""+mbrowsBean.flnm));
            xzqh.setText(StringUtil.setNulltostr(""+mbrowsBean.xzqhmc));
            ab.setText(StringUtil.setNulltostr(""+mbrowsBean.ab));
            szhdbw.setText(StringUtil.setNulltostr(""+mbrowsBean.szhdbw));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and nulls the bound views; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
