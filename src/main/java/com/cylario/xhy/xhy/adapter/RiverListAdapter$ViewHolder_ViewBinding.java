/*
 * Binds each view of a RiverListAdapter row holder to its field by id lookup in the row view, and
 * clears those fields again on unbind. The constructor fills all eight fields at once and keeps
 * the holder so unbind can find it later.
 */
package com.cylario.xhy.xhy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.RoundAngleImageView;

public class RiverListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks the binding as already
   * cleared.
   */
  private RiverListAdapter.ViewHolder target;

  @UiThread
  public RiverListAdapter$ViewHolder_ViewBinding(RiverListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so a layout change that drops or retypes one of these views fails here rather than
    // later.
    target.ivRiver = Utils.findRequiredViewAsType(source, R.id.iv_river, "field 'ivRiver'", RoundAngleImageView.class);
    target.riverStatus = Utils.findRequiredViewAsType(source, R.id.river_status, "field 'riverStatus'", RoundAngleImageView.class);
    target.rivertitle = Utils.findRequiredViewAsType(source, R.id.rivertitle, "field 'rivertitle'", TextView.class);
    target.riverqd = Utils.findRequiredViewAsType(source, R.id.riverqd, "field 'riverqd'", TextView.class);
    target.riverzd = Utils.findRequiredViewAsType(source, R.id.riverzd, "field 'riverzd'", TextView.class);
    target.inspText = Utils.findRequiredViewAsType(source, R.id.insp_text, "field 'inspText'", TextView.class);
    target.tvHdmc = Utils.findRequiredViewAsType(source, R.id.tv_hdmc, "field 'tvHdmc'", TextView.class);
    target.myRiver = Utils.findRequiredViewAsType(source, R.id.myRiver, "field 'myRiver'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before its fields are cleared, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    RiverListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRiver = null;
    target.riverStatus = null;
    target.rivertitle = null;
    target.riverqd = null;
    target.riverzd = null;
    target.inspText = null;
    target.tvHdmc = null;
    target.myRiver = null;
  }
}
