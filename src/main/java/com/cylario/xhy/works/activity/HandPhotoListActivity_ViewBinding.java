/*
 * Binds the four annotated view fields of HandPhotoListActivity by resource id and clears them
 * again in unbind. The one-argument constructor searches the window's decor view. The two-argument
 * form looks up each id under the given root and fails if a view is missing or has the wrong type.
 */
package com.cylario.xhy.works.activity;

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

public class HandPhotoListActivity_ViewBinding implements Unbinder {
  private HandPhotoListActivity target;

  @UiThread
  public HandPhotoListActivity_ViewBinding(HandPhotoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandPhotoListActivity_ViewBinding(HandPhotoListActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandPhotoListActivity target = this.target;
    // unbind works only once: target is set to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.listview = null;
    target.storeHousePtrFrame = null;
    target.multiview = null;
  }
}
