/*
 * ButterKnife binding for PersonSelectAdapter.ViewHolder. The constructor finds the checkbox, name
 * view and duty view in one row view and stores them on the holder. unbind later nulls them again.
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

public class PersonSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is cleared by the first unbind, and that nulled field is how a second
   * call is detected.
   */
  private PersonSelectAdapter.ViewHolder target;

  @UiThread
  public PersonSelectAdapter$ViewHolder_ViewBinding(PersonSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the row layout lacks the id or the
    // view has a different type.
    target.cbPerson = Utils.findRequiredViewAsType(source, R.id.cb_person, "field 'cbPerson'", CheckBox.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonDuty = Utils.findRequiredViewAsType(source, R.id.tv_person_duty, "field 'tvPersonDuty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSelectAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPerson = null;
    target.tvPersonName = null;
    target.tvPersonDuty = null;
  }
}
