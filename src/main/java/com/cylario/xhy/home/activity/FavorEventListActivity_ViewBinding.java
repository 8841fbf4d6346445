/*
 * Connects the activity's four view fields to views found by id, and clears them again, in the
 * ButterKnife binding form. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType throws with a message naming the field if an id is missing or the
 * view has another type, so a layout change surfaces at bind time. unbind nulls the fields and
 * rejects a second call.
 */
package com.cylario.xhy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FavorEventListActivity_ViewBinding implements Unbinder {
  private FavorEventListActivity target;

  @UiThread
  public FavorEventListActivity_ViewBinding(FavorEventListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavorEventListActivity_ViewBinding(FavorEventListActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FavorEventListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind hit the check above.
    this.target = null;

    target.listview = null;
    target.ptr = null;
    target.multiview = null;
    target.xheader = null;
  }
}
