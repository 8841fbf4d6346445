/*
 * Binds WarnInfoListActivity's header, multi-state view, list and pull-to-refresh frame to its
 * fields by id, and clears them on unbind. It sets no listeners.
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

public class WarnInfoListActivity_ViewBinding implements Unbinder {
  private WarnInfoListActivity target;

  @UiThread
  public WarnInfoListActivity_ViewBinding(WarnInfoListActivity target) {
    // Resolves views from the window's decor view, so the activity must set its content before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnInfoListActivity_ViewBinding(WarnInfoListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or not of the given class.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnInfoListActivity target = this.target;
    // Calling unbind again throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.multiview = null;
    target.listView = null;
    target.ptr = null;
  }
}
