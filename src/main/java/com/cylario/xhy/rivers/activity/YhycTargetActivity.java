/*
 * Shows one target record, received as a serialized MbrowsBean in the launching Intent, on a
 * read-only screen headed "目标清单". onCreate sets the layout, binds the fields, then calls initView
 * for the header and initData to copy eleven bean fields into text views. This sequence is
 * required because the view fields are null until bind runs. The record's yearly values go to md1
 * and nd2 through nd5, and onDestroy releases the bindings.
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
import com.cylario.xhy.rivers.vo.RiverYhycTargetBean;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

public class YhycTargetActivity extends BasePresentActivity {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.zbx)
    TextView zbx;
    @BindView(R.id.xzqh)
    TextView xzqh;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.hdmc)
    TextView hdmc;
    @BindView(R.id.xzzbz)
    TextView xzzbz;
    @BindView(R.id.yqzbz)
    TextView yqzbz;
    @BindView(R.id.md1)
    TextView md1;
    @BindView(R.id.nd2)
    TextView nd2;
    @BindView(R.id.nd3)
    TextView nd3;
    @BindView(R.id.nd4)
    TextView nd4;
    @BindView(R.id.nd5)
    TextView nd5;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.content)
    LinearLayout content;
    private Unbinder unbinder;
    private Context context;
    private RiverYhycTargetBean.MbrowsBean mbrowsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyc_target);
        // The Unbinder is stored for onDestroy. bind must follow setContentView, because it looks
        // the views up in the layout set there.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    //界面初始化
    private void initView() {
        xheader.setTitle("目标清单");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        // initData expects the launching Intent to carry a MbrowsBean under the key "data". Every
        // read that follows dereferences mbrowsBean.
        if (getIntent().hasExtra("data")) {
            mbrowsBean = (RiverYhycTargetBean.MbrowsBean) getIntent().getSerializableExtra("data");
        }
        // The + "" concatenation makes every value a String first, so a null field shows up as the
        // text "null" when it reaches setNulltostr.
        zbx.setText(StringUtil.setNulltostr(mbrowsBean.zbx + ""));
        xzqh.setText(StringUtil.setNulltostr(mbrowsBean.xzqhmc + ""));
        hdmc.setText(StringUtil.setNulltostr(mbrowsBean.hdmc + ""));
        xzzbz.setText(StringUtil.setNulltostr(mbrowsBean.xz_zbz + ""));
        yqzbz.setText(StringUtil.setNulltostr(mbrowsBean.yq_zbz + ""));
        // The yearly columns map as follows: md1 shows dqmb_2017, nd2 through nd4 show 2018 to
        // 2020, and nd5 shows the cqmb_2021_2030 span.
        md1.setText(StringUtil.setNulltostr(mbrowsBean.dqmb_2017 + ""));
        nd2.setText(StringUtil.setNulltostr(mbrowsBean.dqmb_2018 + ""));
        nd3.setText(StringUtil.setNulltostr(mbrowsBean.dqmb_2019 + ""));
        nd4.setText(StringUtil.setNulltostr(mbrowsBean.dqmb_2020 + ""));
        nd5.setText(StringUtil.setNulltostr(mbrowsBean.cqmb_2021_2030 + ""));
        remark.setText(StringUtil.setNulltostr(mbrowsBean.remark + ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fields are nulled only after super.onDestroy has run.
        unbinder.unbind();
    }
}
