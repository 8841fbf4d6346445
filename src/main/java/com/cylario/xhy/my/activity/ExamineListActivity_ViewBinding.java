/*
 * Looks up the four views ExamineListActivity needs by id and assigns them to its fields, throwing
 * an exception that names the field when a view is missing or has the wrong type. unbind sets the
 * fields to null again. No click listeners are attached, so unbind has only fields to clear.
 */
package com.cylario.xhy.my.activity;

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

public class ExamineListActivity_ViewBinding implements Unbinder {
  private ExamineListActivity target;

  @UiThread
  public ExamineListActivity_ViewBinding(ExamineListActivity target) {
    // The decor view is the window's root, so setContentView must have run before this lookup can
    // find the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineListActivity_ViewBinding(ExamineListActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineListActivity target = this.target;
    // Guards against a second unbind, since target is cleared immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.listview = null;
    target.ptr = null;
    target.multiview = null;
  }
}
