/*
 * Plays one video: reads the url, urlimg and title extras, shows the title through
 * StringUtil.setNulltonullstr, and passes the video and image addresses to JCVideoPlayer.setUp
 * with an empty third argument. Tapping the back icon finishes the activity.
 */
package com.cylario.xhy.works.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylario.xhy.R;
import com.cylario.xhy.util.StringUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class VideoPlayerNewActivity extends AppCompatActivity {

    @BindView(R.id.videocontroller1)
    JCVideoPlayer videocontroller1;
    @BindView(R.id.video_back)
    ImageView videoBack;
    @BindView(R.id.tv_vide_title)
    TextView tvVideTitle;

    private String url, urlimg, title;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        // If any of these extras are missing, the value is null; only the title passes through
        // StringUtil before use.
        url = getIntent().getStringExtra("url");
        urlimg = getIntent().getStringExtra("urlimg");
        title = getIntent().getStringExtra("title");
        tvVideTitle.setText(StringUtil.setNulltonullstr(title));
        videocontroller1.setUp(url, urlimg, "");

    }

    /**
     * Bound by ButterKnife to video_back only, so the method takes no View argument.
     */
    @OnClick(R.id.video_back)
    public void onClick() {
        finish();
    }
}
