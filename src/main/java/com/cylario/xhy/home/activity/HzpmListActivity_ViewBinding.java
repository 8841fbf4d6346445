/*
 * Binds HzpmListActivity's back button, title, pull-to-refresh frame, state view and list to its
 * fields by id. The back button's click is forwarded to target.onClick(), which takes no
 * arguments, and the button is kept privately so unbind can detach its listener.
 */
package com.cylario.xhy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HzpmListActivity_ViewBinding implements Unbinder {
  private HzpmListActivity target;

  /**
   * Keeps the back view so its listener can still be removed after tvBack has been nulled.
   */
  private View view2131755690;

  @UiThread
  public HzpmListActivity_ViewBinding(HzpmListActivity target) {
    // Uses the window's decor view, so the activity's content must already be in place when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HzpmListActivity_ViewBinding(final HzpmListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131755690 = view;
    // Rapid repeated taps are debounced. The clicked view is not passed on, so onClick cannot tell
    // which view fired it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HzpmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws because target has already been cleared.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.ptr = null;
    target.multiview = null;
    target.listview = null;

    // The listener is removed through the saved view, since target.tvBack was nulled just above.
    view2131755690.setOnClickListener(null);
    view2131755690 = null;
  }
}
