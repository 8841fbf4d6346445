/*
 * Binds MapPointSelectActivity's map, locate button, list, header and root layout from a root
 * view, and sends taps on the button to the activity's no-argument onClick(). The button is also
 * held in view2131756009 so that unbind, which may run only once, can remove its listener after
 * nulling the activity fields.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class MapPointSelectActivity_ViewBinding implements Unbinder {
  private MapPointSelectActivity target;

  private View view2131756009;

  @UiThread
  public MapPointSelectActivity_ViewBinding(MapPointSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPointSelectActivity_ViewBinding(final MapPointSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // A missing locbtn id, or a view there that is not a Button, makes construction fail with an
    // exception naming the field.
    view = Utils.findRequiredView(source, R.id.locbtn, "field 'locbtn' and method 'onClick'");
    target.locbtn = Utils.castView(view, R.id.locbtn, "field 'locbtn'", Button.class);
    view2131756009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the handler takes no arguments.
        target.onClick();
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPointSelectActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from touching the
    // nulled view2131756009.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.locbtn = null;
    target.activityMain = null;
    target.listview = null;
    target.xheader = null;

    view2131756009.setOnClickListener(null);
    view2131756009 = null;
  }
}
