/*
 * Connects the YhycFragment layout to the fragment's fields: fifteen views are looked up under the
 * given root, the eight tab texts get a debouncing listener that calls target.onClick, and unbind
 * clears all of it again. Unlike the activity bindings there is only the constructor that takes an
 * explicit root, because a fragment has no window of its own to search. A missing view or a view
 * of the wrong type makes the constructor throw with the field named in the message.
 */
package com.cylario.xhy.rivers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class YhycFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding is already cleared.
   */
  private YhycFragment target;

  /**
   * view2131755722 to view2131755729 hold the eight tab views, so unbind can detach their
   * listeners after the fragment's fields are nulled.
   */
  private View view2131755722;

  private View view2131755723;

  private View view2131755724;

  private View view2131755725;

  private View view2131755726;

  private View view2131755727;

  private View view2131755728;

  private View view2131755729;

  /**
   * source must be the fragment's inflated view, holding every id used below.
   */
  @UiThread
  public YhycFragment_ViewBinding(final YhycFragment target, View source) {
    this.target = target;

    View view;
    // The tab views are looked up first, then cast; the description names both the field and the
    // handler, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_yhyc_tab1, "field 'tvYhycTab1' and method 'onClick'");
    target.tvYhycTab1 = Utils.castView(view, R.id.tv_yhyc_tab1, "field 'tvYhycTab1'", TextView.class);
    view2131755722 = view;
    // All eight tabs share target.onClick, which receives the tapped tab and has to tell the tabs
    // apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tabs two to eight repeat the pattern of the first: look up, cast, keep the view, attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_yhyc_tab2, "field 'tvYhycTab2' and method 'onClick'");
    target.tvYhycTab2 = Utils.castView(view, R.id.tv_yhyc_tab2, "field 'tvYhycTab2'", TextView.class);
    view2131755723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyc_tab3, "field 'tvYhycTab3' and method 'onClick'");
    target.tvYhycTab3 = Utils.castView(view, R.id.tv_yhyc_tab3, "field 'tvYhycTab3'", TextView.class);
    view2131755724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyc_tab4, "field 'tvYhycTab4' and method 'onClick'");
    target.tvYhycTab4 = Utils.castView(view, R.id.tv_yhyc_tab4, "field 'tvYhycTab4'", TextView.class);
    view2131755725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyc_tab5, "field 'tvYhycTab5' and method 'onClick'");
    target.tvYhycTab5 = Utils.castView(view, R.id.tv_yhyc_tab5, "field 'tvYhycTab5'", TextView.class);
    view2131755726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyc_tab6, "field 'tvYhycTab6' and method 'onClick'");
    target.tvYhycTab6 = Utils.castView(view, R.id.tv_yhyc_tab6, "field 'tvYhycTab6'", TextView.class);
    view2131755727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyc_tab7, "field 'tvYhycTab7' and method 'onClick'");
    target.tvYhycTab7 = Utils.castView(view, R.id.tv_yhyc_tab7, "field 'tvYhycTab7'", TextView.class);
    view2131755728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyc_tab8, "field 'tvYhycTab8' and method 'onClick'");
    target.tvYhycTab8 = Utils.castView(view, R.id.tv_yhyc_tab8, "field 'tvYhycTab8'", TextView.class);
    view2131755729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, refresh frame, web view and empty-state views get no listener here and are only
    // located and type-checked.
    target.rvYhyc = Utils.findRequiredViewAsType(source, R.id.rv_yhyc, "field 'rvYhyc'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
    target.wvPifu = Utils.findRequiredViewAsType(source, R.id.wv_pifu, "field 'wvPifu'", WebView.class);
    target.layPifu = Utils.findRequiredViewAsType(source, R.id.lay_pifu, "field 'layPifu'", LinearLayout.class);
    // layEmptyview, errorImg and errorTitle are bound individually, so the fragment can change the
    // image and title of its empty state directly.
    target.layEmptyview = Utils.findRequiredViewAsType(source, R.id.lay_emptyview, "field 'layEmptyview'", LinearLayout.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
  }

  /**
   * A second call throws; subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    YhycFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call stops at the guard.
    this.target = null;

    // Releasing the fragment's view references lets the old view tree be collected.
    target.tvYhycTab1 = null;
    target.tvYhycTab2 = null;
    target.tvYhycTab3 = null;
    target.tvYhycTab4 = null;
    target.tvYhycTab5 = null;
    target.tvYhycTab6 = null;
    target.tvYhycTab7 = null;
    target.tvYhycTab8 = null;
    target.rvYhyc = null;
    target.ptr = null;
    target.wvPifu = null;
    target.layPifu = null;
    target.layEmptyview = null;
    target.errorImg = null;
    target.errorTitle = null;

    // Each tab's listener is removed through the stored view, since the matching fragment field is
    // already null.
    view2131755722.setOnClickListener(null);
    view2131755722 = null;
    view2131755723.setOnClickListener(null);
    view2131755723 = null;
    view2131755724.setOnClickListener(null);
    view2131755724 = null;
    view2131755725.setOnClickListener(null);
    view2131755725 = null;
    view2131755726.setOnClickListener(null);
    view2131755726 = null;
    view2131755727.setOnClickListener(null);
    view2131755727 = null;
    view2131755728.setOnClickListener(null);
    view2131755728 = null;
    view2131755729.setOnClickListener(null);
    view2131755729 = null;
  }
}
