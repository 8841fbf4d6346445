/*
 * Shows one JyjlListBean.RowsBean passed in the launching Intent as a read-only article: title,
 * author name, date, type and body, under a header with a back button. The like and comment areas
 * only show the same notice toast.
 */
package com.cylario.xhy.works.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.vo.JyjlListBean;

public class JyjlDetailActivity extends BasePresentActivity {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.zan)
    LinearLayout zan;
    @BindView(R.id.pl)
    LinearLayout pl;
    @BindView(R.id.main)
    LinearLayout main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jyjl_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The caller must put a JyjlListBean.RowsBean under the key "data". If the extra is
        // absent, data is null and the first setText throws.
        JyjlListBean.RowsBean data = (JyjlListBean.RowsBean) getIntent().getSerializableExtra("data");
        title.setText(data.title);
        name.setText(data.creatername);
        date.setText(data.createdate);
        tvType.setText(data.type);
        content.setText(data.content);
    }

    private void initView() {
        xheader.setTitle("正文");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    /**
     * Both areas share one toast text, and no request is made.
     */
    @OnClick({R.id.zan, R.id.pl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zan:
                showToast("此功能暂未开放");
                break;
            case R.id.pl:
                showToast("此功能暂未开放");
                break;
        }
    }
}
