/*
 * Wires LiveActivity's view fields to views found under a root view, and sends clicks on five of
 * those views to the activity's onClick. The constructor looks up each required id, checks its
 * type, and stores it in the matching field of the target. For each clickable view it also keeps a
 * private reference, so that unbind can remove the listener later. unbind clears every field it
 * set and detaches those listeners. After the first call, target is null, so a second call throws.
 */
package com.cylario.xhy.rivers.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses a null value to detect that
   * bindings were already cleared.
   */
  private LiveActivity target;

  /**
   * These five hold the views that got click listeners, so unbind can detach them after the
   * target's own fields are nulled.
   */
  private View captureBtnView;
  private View recordBtnView;
  private View audioBtnView;
  private View playBackView;
  private View startBtnView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Searches from the window's decor view, so every id is looked up across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    // Set first so unbind has the activity to clear, even though lookups below may still throw.
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given type; the quoted text only names the field in that error.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.liveProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", TextView.class);
    target.recordTimeView = Utils.findRequiredViewAsType(source, R.id.recordTimeView, "field 'recordTimeView'", TextView.class);
    target.SurfaceViewLayout = Utils.findRequiredViewAsType(source, R.id.SurfaceViewLayout, "field 'SurfaceViewLayout'", RelativeLayout.class);

    // The view is fetched untyped, cast separately and kept in the local, because the same object
    // needs both the field assignment and a click listener.
    View view = Utils.findRequiredView(source, R.id.liveCaptureBtn, "field 'mCaptureBtn' and method 'onClick'");
    target.mCaptureBtn = Utils.castView(view, R.id.liveCaptureBtn, "field 'mCaptureBtn'", Button.class);
    captureBtnView = view;
    // The debouncing listener ignores clicks that arrive in quick succession and forwards the rest
    // to target.onClick with the clicked view. All five buttons share that one method, so the
    // activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });

    view = Utils.findRequiredView(source, R.id.liveRecordBtn, "field 'mRecordBtn' and method 'onClick'");
    target.mRecordBtn = Utils.castView(view, R.id.liveRecordBtn, "field 'mRecordBtn'", Button.class);
    recordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });

    view = Utils.findRequiredView(source, R.id.liveAudioBtn, "field 'mAudioBtn' and method 'onClick'");
    target.mAudioBtn = Utils.castView(view, R.id.liveAudioBtn, "field 'mAudioBtn'", Button.class);
    audioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });

    view = Utils.findRequiredView(source, R.id.playBack, "field 'playBack' and method 'onClick'");
    target.playBack = Utils.castView(view, R.id.playBack, "field 'playBack'", Button.class);
    playBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
    // The layout and the direction and zoom buttons below are bound as fields only; this class
    // attaches no listener to them.
    target.ControlLayout = Utils.findRequiredViewAsType(source, R.id.ControlLayout, "field 'ControlLayout'", LinearLayout.class);
    target.TopLeft = Utils.findRequiredViewAsType(source, R.id.TopLeft, "field 'TopLeft'", Button.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", Button.class);
    target.TopRight = Utils.findRequiredViewAsType(source, R.id.TopRight, "field 'TopRight'", Button.class);
    target.Left = Utils.findRequiredViewAsType(source, R.id.Left, "field 'Left'", Button.class);

    // Id Center is bound to mStartBtn, which is one of the five views whose clicks are forwarded.
    view = Utils.findRequiredView(source, R.id.Center, "field 'mStartBtn' and method 'onClick'");
    target.mStartBtn = Utils.castView(view, R.id.Center, "field 'mStartBtn'", Button.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });

    target.Right = Utils.findRequiredViewAsType(source, R.id.Right, "field 'Right'", Button.class);
    target.LeftBottom = Utils.findRequiredViewAsType(source, R.id.LeftBottom, "field 'LeftBottom'", Button.class);
    target.Bottom = Utils.findRequiredViewAsType(source, R.id.Bottom, "field 'Bottom'", Button.class);
    target.RightBottom = Utils.findRequiredViewAsType(source, R.id.RightBottom, "field 'RightBottom'", Button.class);
    target.near = Utils.findRequiredViewAsType(source, R.id.near, "field 'near'", Button.class);
    target.far = Utils.findRequiredViewAsType(source, R.id.far, "field 'far'", Button.class);
    target.nearFocus = Utils.findRequiredViewAsType(source, R.id.near_focus, "field 'nearFocus'", Button.class);
    target.farFocus = Utils.findRequiredViewAsType(source, R.id.far_focus, "field 'farFocus'", Button.class);
    target.cloudCtrlArea = Utils.findRequiredViewAsType(source, R.id.cloud_area, "field 'cloudCtrlArea'", LinearLayout.class);


    // The radio buttons and their group are bound as fields only; no checked-change listener is
    // set here.
    target.mainRadio = Utils.findRequiredViewAsType(source, R.id.mainRadio, "field 'mainRadio'", RadioButton.class);
    target.subRadio = Utils.findRequiredViewAsType(source, R.id.subRadio, "field 'subRadio'", RadioButton.class);
    target.magRadio = Utils.findRequiredViewAsType(source, R.id.magRadio, "field 'magRadio'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.selectionArea = Utils.findRequiredViewAsType(source, R.id.selectionArea, "field 'selectionArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared at once, while the fields below still need
    // the activity.
    LiveActivity target = this.target;
    // A second unbind call, or one after the target was cleared, fails here before anything is
    // changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity keeps no views after
    // unbind.
    target.mSurfaceView = null;
    target.mProgressBar = null;
    target.recordView = null;
    target.recordTimeView = null;
    target.SurfaceViewLayout = null;
    target.mCaptureBtn = null;
    target.mRecordBtn = null;
    target.mAudioBtn = null;
    target.playBack = null;
    target.ControlLayout = null;
    target.TopLeft = null;
    target.top = null;
    target.TopRight = null;
    target.Left = null;
    target.mStartBtn = null;
    target.Right = null;
    target.LeftBottom = null;
    target.Bottom = null;
    target.RightBottom = null;
    target.near = null;
    target.far = null;
    target.nearFocus = null;
    target.farFocus = null;
    target.cloudCtrlArea = null;
    target.mainRadio = null;
    target.subRadio = null;
    target.magRadio = null;
    target.mRadioGroup = null;
    target.selectionArea = null;

    // The target's button fields are already null, so the saved view references are the only way
    // left to remove the listeners.
    captureBtnView.setOnClickListener(null);
    captureBtnView = null;
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    audioBtnView.setOnClickListener(null);
    audioBtnView = null;
    playBackView.setOnClickListener(null);
    playBackView = null;
    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}
