/*
 * Displays one log entry read-only. It fills four bound text views from the intent string extras
 * "date", "content", "username" and "title", and makes no presenter calls.
 */
package com.cylario.xhy.works.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.widget.XHeader;

public class DaiylRecordDetailActivity extends BasePresentActivity {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    /**
     * Kept from `bind` so `onDestroy` can release the view references.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_daiyl_detail);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        xheader.setTitle("日志详情");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // Each value is read by its key and passed straight to the matching view, with no
        // formatting.
        String dateStr = getIntent().getStringExtra("date");
        date.setText(dateStr);
        String contentStr = getIntent().getStringExtra("content");
        content.setText(contentStr);
        String usernameStr = getIntent().getStringExtra("username");
        username.setText(usernameStr);
        String titleStr = getIntent().getStringExtra("title");
        title.setText(titleStr);

    }


    @Override
    protected void onDestroy() {
        // The bindings are released before `super.onDestroy()`, while the activity is still
        // intact.
        unbinder.unbind();
        super.onDestroy();
    }
}
