/*
 * Wires a HomeRiverAdapter.ViewHolder to its row view by finding four views by id and storing them
 * in the holder's fields. unbind sets those fields back to null.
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

public class HomeRiverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRiverAdapter.ViewHolder target;

  @UiThread
  public HomeRiverAdapter$ViewHolder_ViewBinding(HomeRiverAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if any required id is absent from source or has a different view type.
    target.tvDmsz = Utils.findRequiredViewAsType(source, R.id.tv_dmsz, "field 'tvDmsz'", TextView.class);
    target.ivDqsz = Utils.findRequiredViewAsType(source, R.id.iv_dqsz, "field 'ivDqsz'", ImageView.class);
    target.ivMbsz = Utils.findRequiredViewAsType(source, R.id.iv_mbsz, "field 'ivMbsz'", ImageView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRiverAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDmsz = null;
    target.ivDqsz = null;
    target.ivMbsz = null;
    target.linContent = null;
  }
}
