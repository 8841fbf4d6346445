/*
 * Binds views from MainActivity's layout to the activity's fields and sends clicks on six of them
 * to target.onClick(View), then undoes all of it in unbind. The constructor finds each view by id
 * in a source view, casts it to the field's type and assigns it to the activity. Each clickable
 * view is also kept in a private field so its listener can be removed later. Construct after the
 * activity's layout is set, and call unbind at most once.
 */
package com.cylario.xhy.xhy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; a null value marks the bindings as already
   * cleared.
   */
  private MainActivity target;

  /**
   * These keep the clickable views so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View view2131755400;
  private View view2131755401;
  private View view2131755402;
  private View view2131755403;
  private View view2131755404;
  private View view2131755405;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view covers the whole window, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, using this description in the message;
    // castView throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    view2131755400 = view;
    // Each listener captures target, so every click reaches the same onClick, which must tell the
    // views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click handler is bound for this view, so it is not kept in a private field.
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // tvMessage goes into view2131755405 although it is bound second; unbind clears each field by
    // name, so the pairing only has to stay consistent.
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sbsj, "field 'laySbsj' and method 'onClick'");
    target.laySbsj = Utils.castView(view, R.id.lay_sbsj, "field 'laySbsj'", LinearLayout.class);
    view2131755401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_kc, "field 'layKc' and method 'onClick'");
    target.layKc = Utils.castView(view, R.id.lay_kc, "field 'layKc'", LinearLayout.class);
    view2131755402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sjjl, "field 'laySjjl' and method 'onClick'");
    target.laySjjl = Utils.castView(view, R.id.lay_sjjl, "field 'laySjjl'", LinearLayout.class);
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_xhjl, "field 'layXhjl' and method 'onClick'");
    target.layXhjl = Utils.castView(view, R.id.lay_xhjl, "field 'layXhjl'", LinearLayout.class);
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listeners; findRequiredViewAsType finds and casts them in one call.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.tipNum = Utils.findRequiredViewAsType(source, R.id.tip_num, "field 'tipNum'", TextView.class);
    target.linTab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'linTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind, or one after a failed clear, throws here instead of touching stale
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call fails the guard above.
    this.target = null;

    target.tvSet = null;
    target.multiview = null;
    target.tvMessage = null;
    target.laySbsj = null;
    target.layKc = null;
    target.laySjjl = null;
    target.layXhjl = null;
    target.listview = null;
    target.storeHousePtrFrame = null;
    target.tipNum = null;
    target.linTab = null;

    // Removing the listeners matters because each anonymous listener holds the activity and would
    // keep it reachable through the view.
    view2131755400.setOnClickListener(null);
    view2131755400 = null;
    view2131755401.setOnClickListener(null);
    view2131755401 = null;
    view2131755402.setOnClickListener(null);
    view2131755402 = null;
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
  }
}
