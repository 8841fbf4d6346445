/*
 * Binds the header, search field, list, multi-state view and pull-to-refresh frame of
 * MyRiverListSearchActivity into the activity's fields, and unbind sets them back to null. No
 * click listeners are attached, so taps and text changes must be wired by the activity itself. A
 * missing view or a view of the wrong type makes the constructor throw with the field named.
 */
package com.cylario.xhy.rivers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyRiverListSearchActivity_ViewBinding implements Unbinder {
  private MyRiverListSearchActivity target;

  @UiThread
  public MyRiverListSearchActivity_ViewBinding(MyRiverListSearchActivity target) {
    // The decor view serves as the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRiverListSearchActivity_ViewBinding(final MyRiverListSearchActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The list is looked up by the id listView but stored in the field listview.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", ListView.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws, which keeps the fields from being cleared twice.
    MyRiverListSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.etSearch = null;
    target.listview = null;
    target.multiview = null;
    target.ptr = null;
  }
}
