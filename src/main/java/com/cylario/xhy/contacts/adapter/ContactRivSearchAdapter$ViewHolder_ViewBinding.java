/*
 * Fills the five view fields of a group-row holder from an inflated row by resource id, and nulls
 * them on unbind. The constructor runs on the UI thread before the adapter reads the holder. A
 * second unbind throws, because the first one leaves target null.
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

public class ContactRivSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this.
   */
  private ContactRivSearchAdapter.ViewHolder target;

  @UiThread
  public ContactRivSearchAdapter$ViewHolder_ViewBinding(ContactRivSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the group row layout lacks the id or holds a view of a different type
    // than the field.
    target.iconIndector = Utils.findRequiredViewAsType(source, R.id.icon_indector, "field 'iconIndector'", ImageView.class);
    target.bnName = Utils.findRequiredViewAsType(source, R.id.bn_name, "field 'bnName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userCall = Utils.findRequiredViewAsType(source, R.id.user_call, "field 'userCall'", ImageView.class);
    target.linLay = Utils.findRequiredViewAsType(source, R.id.linLay, "field 'linLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactRivSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of nulling the fields
    // twice.
    this.target = null;

    target.iconIndector = null;
    target.bnName = null;
    target.userName = null;
    target.userCall = null;
    target.linLay = null;
  }
}
