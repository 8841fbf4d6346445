/*
 * Wires the video player activity's views to its fields, routes clicks on the back button to the
 * activity's onClick, and undoes both on unbind. The two-argument constructor looks up each view
 * by id under the given root and fails if a required one is missing. The one-argument form uses
 * the activity window's decor view as that root. unbind works only once, because a second call
 * finds the target already cleared and throws.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class VideoPlayerNewActivity_ViewBinding implements Unbinder {
  private VideoPlayerNewActivity target;

  /**
   * Holds the back button so that unbind can detach its click listener after the target's fields
   * are nulled.
   */
  private View view2131755517;

  @UiThread
  public VideoPlayerNewActivity_ViewBinding(VideoPlayerNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerNewActivity_ViewBinding(final VideoPlayerNewActivity target, View source) {
    this.target = target;

    View view;
    target.videocontroller1 = Utils.findRequiredViewAsType(source, R.id.videocontroller1, "field 'videocontroller1'", JCVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.video_back, "field 'videoBack' and method 'onClick'");
    target.videoBack = Utils.castView(view, R.id.video_back, "field 'videoBack'", ImageView.class);
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvVideTitle = Utils.findRequiredViewAsType(source, R.id.tv_vide_title, "field 'tvVideTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videocontroller1 = null;
    target.videoBack = null;
    target.tvVideTitle = null;

    view2131755517.setOnClickListener(null);
    view2131755517 = null;
  }
}
