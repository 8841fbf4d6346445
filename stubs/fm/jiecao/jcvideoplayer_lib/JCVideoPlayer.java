/* Stand-in for JCVideoPlayer (the served 5.x has a different, abstract API; playback is the device's):
   a FrameLayout holding a VideoView of the URL, with media controls, and a title TextView on top. */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView titleView;
    private String url;
    private String thumb;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setUp(String url, String thumb, String title) {
        this.url = url;
        this.thumb = thumb;
        titleView.setText(title);
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
        }
    }
}
