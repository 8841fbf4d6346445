package com.cylario.xhy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

/**
 * Wires a HomeHzpmAdapter.ViewHolder to its row view. The constructor finds each view by id in
 * source and assigns it to the matching holder field, and unbind clears them again.
 */
public class HomeHzpmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHzpmAdapter.ViewHolder target;

  @UiThread
  public HomeHzpmAdapter$ViewHolder_ViewBinding(HomeHzpmAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that message.
    target.hzpmNum = Utils.findRequiredViewAsType(source, R.id.hzpm_num, "field 'hzpmNum'", TextView.class);
    target.hzpmCity = Utils.findRequiredViewAsType(source, R.id.hzpm_city, "field 'hzpmCity'", TextView.class);
    target.hzpmRiver = Utils.findRequiredViewAsType(source, R.id.hzpm_river, "field 'hzpmRiver'", TextView.class);
    target.hzpmName = Utils.findRequiredViewAsType(source, R.id.hzpm_name, "field 'hzpmName'", TextView.class);
    target.hzpmDuty = Utils.findRequiredViewAsType(source, R.id.hzpm_duty, "field 'hzpmDuty'", TextView.class);
    target.hzpmGrade = Utils.findRequiredViewAsType(source, R.id.hzpm_grade, "field 'hzpmGrade'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHzpmAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hzpmNum = null;
    target.hzpmCity = null;
    target.hzpmRiver = null;
    target.hzpmName = null;
    target.hzpmDuty = null;
    target.hzpmGrade = null;
    target.linContent = null;
  }
}
