/*
 * Binds the SsjcFragment layout's views to the fragment's fields. Five tab views share the
 * fragment's onClick(View) through debouncing listeners, and the other views are just looked up
 * and assigned. unbind works in reverse: it clears the fields, then removes the tab listeners, and
 * it throws if called twice.
 */
package com.cylario.xhy.rivers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SsjcFragment_ViewBinding implements Unbinder {
  private SsjcFragment target;

  /**
   * These five fields keep the tab views themselves, because unbind clears the fragment's fields
   * before it removes the listeners and still needs each view.
   */
  private View tvSsjcTab1View;

  private View tvSsjcTab2View;

  private View tvSsjcTab3View;

  private View tvSsjcTab4View;

  private View tvSsjcTab5View;

  @UiThread
  public SsjcFragment_ViewBinding(final SsjcFragment target, View source) {
    this.target = target;

    View view;
    // All five tabs call the same onClick and pass the tapped view, so the fragment must tell them
    // apart by that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_ssjc_tab1, "field 'tvSsjcTab1' and method 'onClick'");
    target.tvSsjcTab1 = Utils.castView(view, R.id.tv_ssjc_tab1, "field 'tvSsjcTab1'", TextView.class);
    tvSsjcTab1View = view;
    // DebouncingOnClickListener ignores further taps on any bound view until it re-enables itself
    // on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ssjc_tab2, "field 'tvSsjcTab2' and method 'onClick'");
    target.tvSsjcTab2 = Utils.castView(view, R.id.tv_ssjc_tab2, "field 'tvSsjcTab2'", TextView.class);
    tvSsjcTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ssjc_tab3, "field 'tvSsjcTab3' and method 'onClick'");
    target.tvSsjcTab3 = Utils.castView(view, R.id.tv_ssjc_tab3, "field 'tvSsjcTab3'", TextView.class);
    tvSsjcTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ssjc_tab4, "field 'tvSsjcTab4' and method 'onClick'");
    target.tvSsjcTab4 = Utils.castView(view, R.id.tv_ssjc_tab4, "field 'tvSsjcTab4'", TextView.class);
    tvSsjcTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ssjc_tab5, "field 'tvSsjcTab5' and method 'onClick'");
    target.tvSsjcTab5 = Utils.castView(view, R.id.tv_ssjc_tab5, "field 'tvSsjcTab5'", TextView.class);
    tvSsjcTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so they are only looked up, cast and assigned.
    target.laySq = Utils.findRequiredViewAsType(source, R.id.lay_sq, "field 'laySq'", LinearLayout.class);
    target.layYq = Utils.findRequiredViewAsType(source, R.id.lay_yq, "field 'layYq'", LinearLayout.class);
    target.layPwk = Utils.findRequiredViewAsType(source, R.id.lay_pwk, "field 'layPwk'", LinearLayout.class);
    target.laySz = Utils.findRequiredViewAsType(source, R.id.lay_sz, "field 'laySz'", LinearLayout.class);
    target.rvSsjc = Utils.findRequiredViewAsType(source, R.id.rv_ssjc, "field 'rvSsjc'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
    // Every lookup is required, so a layout without any one of these ids throws here and the
    // fragment gets no bindings.
    target.layEmptyview = Utils.findRequiredViewAsType(source, R.id.lay_emptyview, "field 'layEmptyview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsjcFragment target = this.target;
    // Guards against a second unbind, whose null target would otherwise fail further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSsjcTab1 = null;
    target.tvSsjcTab2 = null;
    target.tvSsjcTab3 = null;
    target.tvSsjcTab4 = null;
    target.tvSsjcTab5 = null;
    target.laySq = null;
    target.layYq = null;
    target.layPwk = null;
    target.laySz = null;
    target.rvSsjc = null;
    target.ptr = null;
    target.errorImg = null;
    target.errorTitle = null;
    target.layEmptyview = null;

    // Each listener captured the fragment as final, so removing it releases the fragment from that
    // view.
    tvSsjcTab1View.setOnClickListener(null);
    tvSsjcTab1View = null;
    tvSsjcTab2View.setOnClickListener(null);
    tvSsjcTab2View = null;
    tvSsjcTab3View.setOnClickListener(null);
    tvSsjcTab3View = null;
    tvSsjcTab4View.setOnClickListener(null);
    tvSsjcTab4View = null;
    tvSsjcTab5View.setOnClickListener(null);
    tvSsjcTab5View = null;
  }
}
