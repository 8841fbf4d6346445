/*
 * Binds the list, the river name text and the content container of HomeGovernTaskVpFragment from
 * its view, and clears them on unbind.
 */
package com.cylario.xhy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyListView;

public class HomeGovernTaskVpFragment_ViewBinding implements Unbinder {
  private HomeGovernTaskVpFragment target;

  @UiThread
  public HomeGovernTaskVpFragment_ViewBinding(HomeGovernTaskVpFragment target, View source) {
    this.target = target;

    // zhzllist is looked up as a MyListView, so the layout must hold that widget under this id or
    // binding throws.
    target.zhzllist = Utils.findRequiredViewAsType(source, R.id.zhzllist, "field 'zhzllist'", MyListView.class);
    target.rvnm = Utils.findRequiredViewAsType(source, R.id.rvnm, "field 'rvnm'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGovernTaskVpFragment target = this.target;
    // unbind works only once: target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhzllist = null;
    target.rvnm = null;
    target.linContent = null;
  }
}
