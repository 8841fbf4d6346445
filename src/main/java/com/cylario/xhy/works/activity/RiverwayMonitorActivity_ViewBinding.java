/*
 * Looks up the monitor screen's MapView and XHeader under the decor view or a given root and
 * stores them in the activity's fields; unbind() nulls both and throws IllegalStateException if
 * the binding was already released.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class RiverwayMonitorActivity_ViewBinding implements Unbinder {
  private RiverwayMonitorActivity target;

  @UiThread
  public RiverwayMonitorActivity_ViewBinding(RiverwayMonitorActivity target) {
    // The decor-view root means setContentView must already have run; a missing or wrongly typed
    // view throws, naming the quoted field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverwayMonitorActivity_ViewBinding(RiverwayMonitorActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverwayMonitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.xheader = null;
  }
}
