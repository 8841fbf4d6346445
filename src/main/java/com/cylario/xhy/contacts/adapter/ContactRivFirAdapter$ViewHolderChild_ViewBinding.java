/*
 * Fills the five view fields of a ContactRivFirAdapter.ViewHolderChild from a row view when it is
 * constructed, and clears them again in unbind. The held target also marks whether the fields are
 * bound: unbind nulls it, so a second unbind throws IllegalStateException.
 */
package com.cylario.xhy.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class ContactRivFirAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  private ContactRivFirAdapter.ViewHolderChild target;

  @UiThread
  public ContactRivFirAdapter$ViewHolderChild_ViewBinding(ContactRivFirAdapter.ViewHolderChild target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if no view with this id exists under
    // source or the view found is not of the given class.
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    target.userLevele = Utils.findRequiredViewAsType(source, R.id.user_levele, "field 'userLevele'", TextView.class);
    target.userCall = Utils.findRequiredViewAsType(source, R.id.user_call, "field 'userCall'", ImageView.class);
    target.linLay = Utils.findRequiredViewAsType(source, R.id.linLay, "field 'linLay'", LinearLayout.class);
    target.userDetail = Utils.findRequiredViewAsType(source, R.id.userdetail, "field 'userDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactRivFirAdapter.ViewHolderChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above rejects any later call.
    this.target = null;

    target.cityName = null;
    target.userLevele = null;
    target.userCall = null;
    target.linLay = null;
    target.userDetail = null;
  }
}
