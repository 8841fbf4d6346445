/*
 * Finds the seven views of a WarnlistAdapter.ViewHolder in a row of item_warn_list and assigns
 * them to the holder: the type icon, the river, type, station and time texts, and the two
 * containers that get one line per warning item. unbind clears those fields again and may be
 * called only once.
 */
package com.cylario.xhy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class WarnlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarnlistAdapter.ViewHolder target;

  @UiThread
  public WarnlistAdapter$ViewHolder_ViewBinding(WarnlistAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a layout without one of these ids, or with another view type
    // under that id, makes binding throw at once.
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.riverName = Utils.findRequiredViewAsType(source, R.id.river_name, "field 'riverName'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.layWarnInfo = Utils.findRequiredViewAsType(source, R.id.lay_warn_info, "field 'layWarnInfo'", LinearLayout.class);
    target.layNormalInfo = Utils.findRequiredViewAsType(source, R.id.lay_normal_info, "field 'layNormalInfo'", LinearLayout.class);
    target.warnTime = Utils.findRequiredViewAsType(source, R.id.warn_time, "field 'warnTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnlistAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.typeImg = null;
    target.riverName = null;
    target.typeName = null;
    target.stationName = null;
    target.layWarnInfo = null;
    target.layNormalInfo = null;
    target.warnTime = null;
  }
}
