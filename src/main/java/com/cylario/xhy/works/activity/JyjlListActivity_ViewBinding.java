/*
 * Connects JyjlListActivity's four @BindView fields to views found by id, checks that each one is
 * present and of the declared type, and clears them again in unbind. The one-argument constructor
 * searches from the activity window's decor view, so it must run after setContentView.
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

public class JyjlListActivity_ViewBinding implements Unbinder {
  private JyjlListActivity target;

  @UiThread
  public JyjlListActivity_ViewBinding(JyjlListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyjlListActivity_ViewBinding(JyjlListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyjlListActivity target = this.target;
    // A second unbind call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.listview = null;
    target.ptr = null;
    target.multiview = null;
  }
}
