/*
 * ButterKnife binding for RiverwayHislistAdapter.ViewHolder. The constructor finds a patrol-record
 * row's six text views and stores them on the holder: river, patroller, start time, duration,
 * length and event count. unbind nulls them all.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class RiverwayHislistAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The first unbind clears it so a repeated call can be told apart.
   */
  private RiverwayHislistAdapter.ViewHolder target;

  @UiThread
  public RiverwayHislistAdapter$ViewHolder_ViewBinding(RiverwayHislistAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the row layout lacks the id or the view is
    // not a TextView.
    target.tvHisRiver = Utils.findRequiredViewAsType(source, R.id.tv_his_river, "field 'tvHisRiver'", TextView.class);
    target.tvHisUser = Utils.findRequiredViewAsType(source, R.id.tv_his_user, "field 'tvHisUser'", TextView.class);
    target.tvHisStart = Utils.findRequiredViewAsType(source, R.id.tv_his_start, "field 'tvHisStart'", TextView.class);
    target.tvHisTime = Utils.findRequiredViewAsType(source, R.id.tv_his_time, "field 'tvHisTime'", TextView.class);
    target.tvHisLength = Utils.findRequiredViewAsType(source, R.id.tv_his_length, "field 'tvHisLength'", TextView.class);
    target.tvHisEvent = Utils.findRequiredViewAsType(source, R.id.tv_his_event, "field 'tvHisEvent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverwayHislistAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no view references
    // after unbind.
    target.tvHisRiver = null;
    target.tvHisUser = null;
    target.tvHisStart = null;
    target.tvHisTime = null;
    target.tvHisLength = null;
    target.tvHisEvent = null;
  }
}
