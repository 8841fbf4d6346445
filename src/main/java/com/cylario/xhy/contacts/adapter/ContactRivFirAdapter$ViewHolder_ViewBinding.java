/*
 * Fills the five view fields of a ContactRivFirAdapter.ViewHolder from a group row view when it is
 * constructed, and nulls them in unbind. A non-null target means the fields are bound; unbind
 * clears it first, so calling unbind twice throws IllegalStateException.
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

public class ContactRivFirAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactRivFirAdapter.ViewHolder target;

  @UiThread
  public ContactRivFirAdapter$ViewHolder_ViewBinding(ContactRivFirAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view must exist under source with the given id and class, or the lookup throws with the
    // quoted field name in its message.
    target.iconIndector = Utils.findRequiredViewAsType(source, R.id.icon_indector, "field 'iconIndector'", ImageView.class);
    target.bnName = Utils.findRequiredViewAsType(source, R.id.bn_name, "field 'bnName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userCall = Utils.findRequiredViewAsType(source, R.id.user_call, "field 'userCall'", ImageView.class);
    target.linLay = Utils.findRequiredViewAsType(source, R.id.linLay, "field 'linLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactRivFirAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target ahead of the fields makes the guard above reject repeated calls.
    this.target = null;

    target.iconIndector = null;
    target.bnName = null;
    target.userName = null;
    target.userCall = null;
    target.linLay = null;
  }
}
