/*
 * Connects the cleanup list screen's header, list, main container, state view and refresh frame
 * fields to views found by id under the decor view or a given root. unbind nulls the target and
 * each field, and throws IllegalStateException if it is called again.
 */
package com.cylario.xhy.xhy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ClearViolationListActivity_ViewBinding implements Unbinder {
  private ClearViolationListActivity target;

  @UiThread
  public ClearViolationListActivity_ViewBinding(ClearViolationListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearViolationListActivity_ViewBinding(ClearViolationListActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearViolationListActivity target = this.target;
    // The target is cleared on the first call, so a repeat call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.listview = null;
    target.main = null;
    target.multiview = null;
    target.storeHousePtrFrame = null;
  }
}
