/*
 * Populates PolicyDetailNewActivity's header, web view, a TextView field named view and the root
 * layout from a root view, and unbind nulls those four. The binding attaches no listeners, so
 * unbind has nothing to detach.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class PolicyDetailNewActivity_ViewBinding implements Unbinder {
  private PolicyDetailNewActivity target;

  @UiThread
  public PolicyDetailNewActivity_ViewBinding(PolicyDetailNewActivity target) {
    // The decor view is the search root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyDetailNewActivity_ViewBinding(PolicyDetailNewActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyDetailNewActivity target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.webview = null;
    target.view = null;
    target.main = null;
  }
}
