/*
 * Looks up the checkbox, river name and child-link views of a river row and stores them in the
 * ViewHolder, and unbind clears them again. A missing id throws during construction, and a second
 * unbind throws because target is already null.
 */
package com.cylario.xhy.xhy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class ClearRiverSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClearRiverSelectAdapter.ViewHolder target;

  @UiThread
  public ClearRiverSelectAdapter$ViewHolder_ViewBinding(ClearRiverSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvRiverName = Utils.findRequiredViewAsType(source, R.id.tv_river_name, "field 'tvRiverName'", TextView.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearRiverSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of passing silently.
    this.target = null;

    target.cbCheck = null;
    target.tvRiverName = null;
    target.tvChild = null;
  }
}
