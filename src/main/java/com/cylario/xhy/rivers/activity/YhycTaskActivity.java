/*
 * Shows one task record, passed in the launching Intent as a serialized RwrowsBean, on a read-only
 * screen headed "任务清单". onCreate sets the layout, binds the view fields, and then calls initView
 * for the header and initData to copy twelve bean fields into text views. This order is required
 * because the fields stay null until bind runs. The yearly task values fill md1 and nd2 to nd5,
 * and onDestroy clears the bindings.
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
import com.cylario.xhy.rivers.vo.RiverYhycTaskBean;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

public class YhycTaskActivity extends BasePresentActivity {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.rwmc)
    TextView rwmc;
    @BindView(R.id.hdmc)
    TextView hdmc;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.xzqh)
    TextView xzqh;
    @BindView(R.id.rwlx)
    TextView rwlx;
    @BindView(R.id.fw)
    TextView fw;
    @BindView(R.id.nr)
    TextView nr;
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
    private RiverYhycTaskBean.RwrowsBean mbrowsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyc_task);
        // The Unbinder is kept for onDestroy. bind must come after setContentView, or its required
        // lookups cannot find the views.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    //界面初始化
    private void initView() {
        xheader.setTitle("任务清单");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        // initData expects a RwrowsBean under the key "data" in the launching Intent. All the
        // reads below go through mbrowsBean.
        if (getIntent().hasExtra("data")) {
            mbrowsBean = (RiverYhycTaskBean.RwrowsBean) getIntent().getSerializableExtra("data");
        }
        // Concatenating "" turns each field into a String first, so a null field becomes the text
        // "null" before setNulltostr handles it.
        rwmc.setText(StringUtil.setNulltostr(mbrowsBean.name + ""));
        hdmc.setText(StringUtil.setNulltostr(mbrowsBean.hdmc + ""));
        xzqh.setText(StringUtil.setNulltostr(mbrowsBean.xzqhmc + ""));
        rwlx.setText(StringUtil.setNulltostr(mbrowsBean.rwlx + ""));
        fw.setText(StringUtil.setNulltostr(mbrowsBean.fw + ""));
        // The nr view shows the bean's description field.
        nr.setText(StringUtil.setNulltostr(mbrowsBean.description + ""));
        // The yearly fields map as follows: md1 gets rw_2017, nd2 to nd4 get rw_2018 to rw_2020,
        // and nd5 gets the rw_2021_2030 span.
        md1.setText(StringUtil.setNulltostr(mbrowsBean.rw_2017 + ""));
        nd2.setText(StringUtil.setNulltostr(mbrowsBean.rw_2018 + ""));
        nd3.setText(StringUtil.setNulltostr(mbrowsBean.rw_2019 + ""));
        nd4.setText(StringUtil.setNulltostr(mbrowsBean.rw_2020 + ""));
        nd5.setText(StringUtil.setNulltostr(mbrowsBean.rw_2021_2030 + ""));
        remark.setText(StringUtil.setNulltostr(mbrowsBean.remark + ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Binding cleanup runs after super.onDestroy.
        unbinder.unbind();
    }
}
