/*
 * Looks up the five text views of one record row inside the given row view and stores them in the
 * ViewHolder's fields, and unbind sets them back to null. If any id is missing from the row
 * layout, the constructor throws at once instead of leaving a field null. A second unbind throws
 * because target has already been cleared.
 */
package com.cylario.xhy.xhy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class ClearEventRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClearEventRecordAdapter.ViewHolder target;

  @UiThread
  public ClearEventRecordAdapter$ViewHolder_ViewBinding(ClearEventRecordAdapter.ViewHolder target, View source) {
    // The holder is kept only so that unbind can reach its fields later. No listeners are attached
    // here, because the adapter handles row taps itself.
    this.target = target;

    target.tvRiver = Utils.findRequiredViewAsType(source, R.id.tv_river, "field 'tvRiver'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearEventRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what lets a repeated unbind be detected and rejected.
    this.target = null;

    target.tvRiver = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvDelete = null;
  }
}
