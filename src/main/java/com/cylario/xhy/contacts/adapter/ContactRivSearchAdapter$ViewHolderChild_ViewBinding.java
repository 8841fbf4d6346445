/*
 * Fills the five view fields of a child-row holder by looking up resource ids in an inflated row,
 * and clears them again on unbind. The constructor runs on the UI thread before the holder's
 * fields are read. Unbind works only once: it sets target to null, so a second call fails the null
 * check and throws.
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

public class ContactRivSearchAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. After that it is null, which marks the bindings as
   * cleared.
   */
  private ContactRivSearchAdapter.ViewHolderChild target;

  @UiThread
  public ContactRivSearchAdapter$ViewHolderChild_ViewBinding(
      ContactRivSearchAdapter.ViewHolderChild target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view has another
    // type, so the child row layout must contain all five ids.
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    target.userLevele = Utils.findRequiredViewAsType(source, R.id.user_levele, "field 'userLevele'", TextView.class);
    target.userCall = Utils.findRequiredViewAsType(source, R.id.user_call, "field 'userCall'", ImageView.class);
    target.linLay = Utils.findRequiredViewAsType(source, R.id.linLay, "field 'linLay'", LinearLayout.class);
    target.userDetail = Utils.findRequiredViewAsType(source, R.id.userdetail, "field 'userDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactRivSearchAdapter.ViewHolderChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeated unbind stops at the
    // check above instead of touching the holder again.
    this.target = null;

    target.cityName = null;
    target.userLevele = null;
    target.userCall = null;
    target.linLay = null;
    target.userDetail = null;
  }
}
