/*
 * Binds the views of RiverwayReportActivity's layout into the activity's fields and sends clicks
 * on fourteen of them to the activity's single onClick(View). The two-argument constructor looks
 * up each view by resource id under a root view and casts it to the field's declared type. For
 * each clickable view it also keeps the untyped View in a private field here, so unbind can still
 * reach it after the activity's own field has been cleared. unbind must run exactly once: it nulls
 * the activity's fields, then removes every click listener, and a second call throws.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.audio.view.CommonSoundItemView;

public class RiverwayReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private RiverwayReportActivity target;

  /**
   * This and the following thirteen fields hold the same View objects as the matching clickable
   * activity fields; unbind nulls the activity's fields first and then uses these to detach the
   * listeners.
   */
  private View tvHlmcView;

  private View tvType1View;

  private View tvDzView;

  private View addViewView;

  private View addVideoView;

  private View tvAudioView;

  private View ppIvAbandonSoundView;

  private View zxclView;

  private View tvSelePerView;

  private View tvAddPerView;

  private View tvTipView;

  private View tvOptionalView;

  private View tvTipVideoView;

  private View tvTipAudioView;

  /**
   * Uses the window's decor view as the lookup root, so every id in the content view can be found;
   * it only works after setContentView, otherwise the first required lookup throws.
   */
  @UiThread
  public RiverwayReportActivity_ViewBinding(RiverwayReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverwayReportActivity_ViewBinding(final RiverwayReportActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    View view;
    // Clickable views are found and cast in two steps because the untyped View is also needed for
    // the listener and for the field kept here.
    view = Utils.findRequiredView(source, R.id.tv_hlmc, "field 'tvHlmc' and method 'onClick'");
    target.tvHlmc = Utils.castView(view, R.id.tv_hlmc, "field 'tvHlmc'", TextView.class);
    tvHlmcView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is still
    // being handled, so quick double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view itself, so the activity's onClick has to tell the
        // fourteen sources apart by p0's id.
        target.onClick(p0);
      }
    });
    target.hlType = Utils.findRequiredViewAsType(source, R.id.hl_type, "field 'hlType'", LinearLayout.class);
    target.canEditTip1 = Utils.findRequiredViewAsType(source, R.id.can_edit_tip1, "field 'canEditTip1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onClick'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eventType = Utils.findRequiredViewAsType(source, R.id.event_type, "field 'eventType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dz, "field 'tvDz' and method 'onClick'");
    target.tvDz = Utils.castView(view, R.id.tv_dz, "field 'tvDz'", TextView.class);
    tvDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnDz = Utils.findRequiredViewAsType(source, R.id.btn_dz, "field 'btnDz'", TextView.class);
    target.eventDz = Utils.findRequiredViewAsType(source, R.id.event_dz, "field 'eventDz'", LinearLayout.class);
    target.canEditTip2 = Utils.findRequiredViewAsType(source, R.id.can_edit_tip2, "field 'canEditTip2'", TextView.class);
    target.imgContinter = Utils.findRequiredViewAsType(source, R.id.img_continter, "field 'imgContinter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addView, "field 'addView' and method 'onClick'");
    target.addView = Utils.castView(view, R.id.addView, "field 'addView'", ImageView.class);
    addViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.canEditTip3 = Utils.findRequiredViewAsType(source, R.id.can_edit_tip3, "field 'canEditTip3'", TextView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    // check2 and check1 are plain field bindings with no click handler, so the order of these two
    // lookups has no effect.
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", CheckBox.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", CheckBox.class);
    target.linClfs = Utils.findRequiredViewAsType(source, R.id.lin_clfs, "field 'linClfs'", LinearLayout.class);
    target.linContain = Utils.findRequiredViewAsType(source, R.id.lin_contain, "field 'linContain'", LinearLayout.class);
    target.canEditTipvideo = Utils.findRequiredViewAsType(source, R.id.can_edit_tipvideo, "field 'canEditTipvideo'", TextView.class);
    target.videoContinter = Utils.findRequiredViewAsType(source, R.id.video_continter, "field 'videoContinter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addVideo, "field 'addVideo' and method 'onClick'");
    target.addVideo = Utils.castView(view, R.id.addVideo, "field 'addVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.horizontalScrollViewVideo = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView_video, "field 'horizontalScrollViewVideo'", HorizontalScrollView.class);
    target.canEditTipvoice = Utils.findRequiredViewAsType(source, R.id.can_edit_tipvoice, "field 'canEditTipvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tvAudio' and method 'onClick'");
    target.tvAudio = Utils.castView(view, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    tvAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field's declared type here is the project's CommonSoundItemView, so the layout element
    // with this id must be that class or a subclass of it.
    target.ppSoundItemView = Utils.findRequiredViewAsType(source, R.id.pp_sound_item_view, "field 'ppSoundItemView'", CommonSoundItemView.class);
    view = Utils.findRequiredView(source, R.id.pp_iv_abandon_sound, "field 'ppIvAbandonSound' and method 'onClick'");
    target.ppIvAbandonSound = Utils.castView(view, R.id.pp_iv_abandon_sound, "field 'ppIvAbandonSound'", ImageView.class);
    ppIvAbandonSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jjStatus is bound as a CheckBox but gets no listener here; any reaction to its state has to
    // come from the activity.
    target.jjStatus = Utils.findRequiredViewAsType(source, R.id.jj_status, "field 'jjStatus'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // vwCover is bound with no cast because the field is a plain View.
    target.vwCover = Utils.findRequiredView(source, R.id.vw_cover, "field 'vwCover'");
    view = Utils.findRequiredView(source, R.id.zxcl, "field 'zxcl' and method 'onClick'");
    target.zxcl = Utils.castView(view, R.id.zxcl, "field 'zxcl'", TextView.class);
    zxclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sele_per, "field 'tvSelePer' and method 'onClick'");
    target.tvSelePer = Utils.castView(view, R.id.tv_sele_per, "field 'tvSelePer'", TextView.class);
    tvSelePerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_per, "field 'tvAddPer' and method 'onClick'");
    target.tvAddPer = Utils.castView(view, R.id.tv_add_per, "field 'tvAddPer'", TextView.class);
    tvAddPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linSbr = Utils.findRequiredViewAsType(source, R.id.lin_sbr, "field 'linSbr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_optional, "field 'tvOptional' and method 'onClick'");
    target.tvOptional = Utils.castView(view, R.id.tv_optional, "field 'tvOptional'", TextView.class);
    tvOptionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linOptional = Utils.findRequiredViewAsType(source, R.id.lin_optional, "field 'linOptional'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tip_video, "field 'tvTipVideo' and method 'onClick'");
    target.tvTipVideo = Utils.castView(view, R.id.tv_tip_video, "field 'tvTipVideo'", TextView.class);
    tvTipVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip_audio, "field 'tvTipAudio' and method 'onClick'");
    target.tvTipAudio = Utils.castView(view, R.id.tv_tip_audio, "field 'tvTipAudio'", TextView.class);
    tvTipAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target before anything else, so a failure later in this method still leaves the
   * binding marked as spent.
   */
  @Override
  @CallSuper
  public void unbind() {
    RiverwayReportActivity target = this.target;
    // A second unbind, or an unbind after a failed one, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the activity from holding the view tree once the binding is
    // released; any use of these fields after this point gets null.
    target.xheader = null;
    target.tvHlmc = null;
    target.hlType = null;
    target.canEditTip1 = null;
    target.tvType1 = null;
    target.eventType = null;
    target.tvDz = null;
    target.btnDz = null;
    target.eventDz = null;
    target.canEditTip2 = null;
    target.imgContinter = null;
    target.addView = null;
    target.horizontalScrollView = null;
    target.canEditTip3 = null;
    target.etDes = null;
    target.check2 = null;
    target.check1 = null;
    target.linClfs = null;
    target.linContain = null;
    target.canEditTipvideo = null;
    target.videoContinter = null;
    target.addVideo = null;
    target.horizontalScrollViewVideo = null;
    target.canEditTipvoice = null;
    target.tvAudio = null;
    target.ppSoundItemView = null;
    target.ppIvAbandonSound = null;
    target.jjStatus = null;
    target.scrollView = null;
    target.vwCover = null;
    target.zxcl = null;
    target.tvSelePer = null;
    target.tvAddPer = null;
    target.linSbr = null;
    target.tvTip = null;
    target.tvOptional = null;
    target.linOptional = null;
    target.tvTipVideo = null;
    target.tvTipAudio = null;

    // Each anonymous listener captures the final target parameter, so removing the listeners stops
    // the views from keeping a reference to the activity.
    tvHlmcView.setOnClickListener(null);
    tvHlmcView = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvDzView.setOnClickListener(null);
    tvDzView = null;
    addViewView.setOnClickListener(null);
    addViewView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    tvAudioView.setOnClickListener(null);
    tvAudioView = null;
    ppIvAbandonSoundView.setOnClickListener(null);
    ppIvAbandonSoundView = null;
    zxclView.setOnClickListener(null);
    zxclView = null;
    tvSelePerView.setOnClickListener(null);
    tvSelePerView = null;
    tvAddPerView.setOnClickListener(null);
    tvAddPerView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvOptionalView.setOnClickListener(null);
    tvOptionalView = null;
    tvTipVideoView.setOnClickListener(null);
    tvTipVideoView = null;
    tvTipAudioView.setOnClickListener(null);
    tvTipAudioView = null;
  }
}
