/*
 * ButterKnife binding for RiverReportSelectAdapter.ViewHolder. The constructor finds a row's
 * checkbox and river-name view and stores them on the holder. unbind nulls them.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class RiverReportSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The first unbind clears it, which marks the binding as used up.
   */
  private RiverReportSelectAdapter.ViewHolder target;

  @UiThread
  public RiverReportSelectAdapter$ViewHolder_ViewBinding(RiverReportSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups fail, naming the quoted field, if the row layout lacks the id or it holds another
    // view type.
    target.cbRiver = Utils.findRequiredViewAsType(source, R.id.cb_river, "field 'cbRiver'", CheckBox.class);
    target.tvRiverName = Utils.findRequiredViewAsType(source, R.id.tv_river_name, "field 'tvRiverName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverReportSelectAdapter.ViewHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRiver = null;
    target.tvRiverName = null;
  }
}
