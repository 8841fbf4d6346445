/*
 * Puts the five views of a contact row into the fields of LowerLeverlistAdapter.ViewHolder by
 * resource id, and nulls them again in unbind. The constructor fills every field from the source
 * view. unbind clears target first and throws if it is already null, so each binding can be
 * unbound only once.
 */
package com.cylario.xhy.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class LowerLeverlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LowerLeverlistAdapter.ViewHolder target;

  @UiThread
  public LowerLeverlistAdapter$ViewHolder_ViewBinding(LowerLeverlistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row layout or points at a view of another
    // type than the one asked for.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvHd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'tvHd'", TextView.class);
    target.imPhone = Utils.findRequiredViewAsType(source, R.id.im_phone, "field 'imPhone'", ImageView.class);
    target.lincontent = Utils.findRequiredViewAsType(source, R.id.lincontent, "field 'lincontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LowerLeverlistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDuty = null;
    target.tvHd = null;
    target.imPhone = null;
    target.lincontent = null;
  }
}
