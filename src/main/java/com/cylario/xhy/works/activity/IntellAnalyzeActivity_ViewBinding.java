/*
 * Binds IntellAnalyzeActivity's view fields to views under a root view and routes clicks on five
 * text views to the activity's onClick(View). Each clickable view is stored in the activity field
 * and also in its own view2131756001 to view2131756005 field, then given a debouncing listener.
 * unbind may run only once after construction: it nulls the activity fields, then detaches the
 * listeners through those kept references.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;

public class IntellAnalyzeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already released.
   */
  private IntellAnalyzeActivity target;

  private View view2131756001;

  private View view2131756002;

  private View view2131756003;

  private View view2131756004;

  private View view2131756005;

  @UiThread
  public IntellAnalyzeActivity_ViewBinding(IntellAnalyzeActivity target) {
    // Uses the window's decor view as lookup root, so the whole window is searched; setContentView
    // must already have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntellAnalyzeActivity_ViewBinding(final IntellAnalyzeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is absent,
    // and castView does the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131756001 = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes it; the clicked view is forwarded so one onClick can tell the five
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sjjjl, "field 'tvSjjjl' and method 'onClick'");
    target.tvSjjjl = Utils.castView(view, R.id.tv_sjjjl, "field 'tvSjjjl'", TextView.class);
    view2131756002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hdsz, "field 'tvHdsz' and method 'onClick'");
    target.tvHdsz = Utils.castView(view, R.id.tv_hdsz, "field 'tvHdsz'", TextView.class);
    view2131756003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sjtj, "field 'tvSjtj' and method 'onClick'");
    target.tvSjtj = Utils.castView(view, R.id.tv_sjtj, "field 'tvSjtj'", TextView.class);
    view2131756004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131756005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views get no listener, so unbind needs no kept reference for them.
    target.vpTj = Utils.findRequiredViewAsType(source, R.id.vp_tj, "field 'vpTj'", ViewPager.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.tabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabTop'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntellAnalyzeActivity target = this.target;
    // A second call stops here, before any kept view field is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSjjjl = null;
    target.tvHdsz = null;
    target.tvSjtj = null;
    target.tvTime = null;
    target.vpTj = null;
    target.header = null;
    target.tabTop = null;
    target.main = null;
    target.multiview = null;

    // Clearing the listener drops the captured target reference held by the view.
    view2131756001.setOnClickListener(null);
    view2131756001 = null;
    view2131756002.setOnClickListener(null);
    view2131756002 = null;
    view2131756003.setOnClickListener(null);
    view2131756003 = null;
    view2131756004.setOnClickListener(null);
    view2131756004 = null;
    view2131756005.setOnClickListener(null);
    view2131756005 = null;
  }
}
