/*
 * Looks up the header and the map view of MapSelectActivity, stores them in the activity's fields,
 * and clears them again in unbind. Each lookup throws, naming the field, if its view is absent or
 * of another type.
 */
package com.cylario.xhy.rivers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class MapSelectActivity_ViewBinding implements Unbinder {
  private MapSelectActivity target;

  @UiThread
  public MapSelectActivity_ViewBinding(MapSelectActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectActivity_ViewBinding(final MapSelectActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  /**
   * Allowed once per binding; the second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.mapView = null;
  }
}
