/*
 * Fills WorkContactSearchActivity's six view fields by looking up ids under a root view, and
 * attaches no listeners. unbind nulls those fields, and a second call throws
 * IllegalStateException.
 */
package com.cylario.xhy.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WorkContactSearchActivity_ViewBinding implements Unbinder {
  private WorkContactSearchActivity target;

  @UiThread
  public WorkContactSearchActivity_ViewBinding(WorkContactSearchActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkContactSearchActivity_ViewBinding(WorkContactSearchActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's presence and type, so a missing or mismatched view fails at
    // bind time rather than at first use.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.fra = Utils.findRequiredViewAsType(source, R.id.fra, "field 'fra'", FrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkContactSearchActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.listview = null;
    target.ptr = null;
    target.etSearch = null;
    target.fra = null;
    target.multiview = null;
  }
}
