/*
 * Wires four required views of `ComplaintEventListActivity` into its package-visible fields by id,
 * using Butter Knife's lookup helpers. `unbind` clears the same fields and can run only once per
 * binding.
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

public class ComplaintEventListActivity_ViewBinding implements Unbinder {
  private ComplaintEventListActivity target;

  @UiThread
  public ComplaintEventListActivity_ViewBinding(ComplaintEventListActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintEventListActivity_ViewBinding(ComplaintEventListActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", ListView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintEventListActivity target = this.target;
    // A second `unbind` call fails here, because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.listview = null;
    target.storeHousePtrFrame = null;
    target.multiview = null;
  }
}
