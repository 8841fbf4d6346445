/*
 * Connects VersionActivity's header, version label and check row to its layout. Only the check row
 * gets a debouncing listener, which calls the no-argument onClick. unbind clears the three fields
 * and that listener, and it can run only once.
 */
package com.cylario.xhy.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  private View view2131755515;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.tvVerName = Utils.findRequiredViewAsType(source, R.id.tv_verName, "field 'tvVerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checkVer, "field 'tvCheckVer' and method 'onClick'");
    target.tvCheckVer = Utils.castView(view, R.id.tv_checkVer, "field 'tvCheckVer'", TextView.class);
    // Kept so that unbind can detach the listener from the check row.
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.tvVerName = null;
    target.tvCheckVer = null;

    view2131755515.setOnClickListener(null);
    view2131755515 = null;
  }
}
