/* Stand-in for PictureSelector's video player screen (the served build is androidx-only): plays the
   file named by PictureConfig.EXTRA_VIDEO_PATH in a VideoView. Must be declared in the app manifest. */
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureConfig;

public class PictureVideoPlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        videoView.setMediaController(new MediaController(this));
        setContentView(videoView);
        String path = getIntent().getStringExtra(PictureConfig.EXTRA_VIDEO_PATH);
        if (path != null) {
            videoView.setVideoPath(path);
            videoView.start();
        }
    }
}
