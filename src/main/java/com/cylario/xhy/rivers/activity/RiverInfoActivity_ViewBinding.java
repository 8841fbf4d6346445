/*
 * Connects RiverInfoActivity's annotated fields to views in its layout and routes taps on the
 * three tab labels to the activity's onClick. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor does the lookups, and each lookup fails with
 * an exception naming the field when a view is missing or of the wrong type. unbind undoes all of
 * this and may be called only once.
 */
package com.cylario.xhy.rivers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class RiverInfoActivity_ViewBinding implements Unbinder {
  private RiverInfoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View tvMenuYhydView;
  private View tvMenuYhycView;
  private View tvMenuSsjcView;

  @UiThread
  public RiverInfoActivity_ViewBinding(RiverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverInfoActivity_ViewBinding(final RiverInfoActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_yhyd, "field 'tvMenuYhyd' and method 'onClick'");
    target.tvMenuYhyd = Utils.castView(view, R.id.tv_menu_yhyd, "field 'tvMenuYhyd'", TextView.class);
    tvMenuYhydView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_yhyc, "field 'tvMenuYhyc' and method 'onClick'");
    target.tvMenuYhyc = Utils.castView(view, R.id.tv_menu_yhyc, "field 'tvMenuYhyc'", TextView.class);
    tvMenuYhycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_ssjc, "field 'tvMenuSsjc' and method 'onClick'");
    target.tvMenuSsjc = Utils.castView(view, R.id.tv_menu_ssjc, "field 'tvMenuSsjc'", TextView.class);
    tvMenuSsjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverInfoActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.tvMenuYhyd = null;
    target.tvMenuYhyc = null;
    target.tvMenuSsjc = null;
    target.vpMain = null;

    // Removing the listeners drops their references to the activity.
    tvMenuYhydView.setOnClickListener(null);
    tvMenuYhydView = null;
    tvMenuYhycView.setOnClickListener(null);
    tvMenuYhycView = null;
    tvMenuSsjcView.setOnClickListener(null);
    tvMenuSsjcView = null;
  }
}
