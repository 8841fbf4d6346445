/*
 * Links CyContactAdapter's view holder to a row. The constructor finds the icon_user and
 * contact_person_name TextViews in source and stores them on target. unbind clears them and the
 * target reference, and throws if it has already run.
 */
package com.cylario.xhy.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class CyContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CyContactAdapter.ViewHolder target;

  @UiThread
  public CyContactAdapter$ViewHolder_ViewBinding(CyContactAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw; the quoted string
    // names the field in that error.
    target.iconUser = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'iconUser'", TextView.class);
    target.contactPersonName = Utils.findRequiredViewAsType(source, R.id.contact_person_name, "field 'contactPersonName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CyContactAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so this null check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconUser = null;
    target.contactPersonName = null;
  }
}
