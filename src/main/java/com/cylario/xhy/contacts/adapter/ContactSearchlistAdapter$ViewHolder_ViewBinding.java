/*
 * Binds the five views of a ContactSearchlistAdapter row into its ViewHolder with ButterKnife; the
 * root must be passed in, since a holder has no window of its own.
 */
package com.cylario.xhy.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class ContactSearchlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactSearchlistAdapter.ViewHolder target;

  @UiThread
  public ContactSearchlistAdapter$ViewHolder_ViewBinding(ContactSearchlistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run under the row view, so each id must exist in that row's layout or binding
    // throws.
    target.userLevele = Utils.findRequiredViewAsType(source, R.id.user_levele, "field 'userLevele'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userRiver = Utils.findRequiredViewAsType(source, R.id.user_river, "field 'userRiver'", TextView.class);
    target.userXzzw = Utils.findRequiredViewAsType(source, R.id.user_xzzw, "field 'userXzzw'", TextView.class);
    target.userCall = Utils.findRequiredViewAsType(source, R.id.user_call, "field 'userCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSearchlistAdapter.ViewHolder target = this.target;
    // unbind works once: it clears the five fields and the target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLevele = null;
    target.userName = null;
    target.userRiver = null;
    target.userXzzw = null;
    target.userCall = null;
  }
}
