/*
 * Links the view holder of CurrentCityContactAdapter to its row layout. The constructor finds five
 * child views of the source row by id and stores them on the holder, and unbind clears them. The
 * holder is kept in target between these two calls, and unbind can run only once.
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

public class CurrentCityContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrentCityContactAdapter.ViewHolder target;

  @UiThread
  public CurrentCityContactAdapter$ViewHolder_ViewBinding(CurrentCityContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.userLevele = Utils.findRequiredViewAsType(source, R.id.user_levele, "field 'userLevele'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userRiver = Utils.findRequiredViewAsType(source, R.id.user_river, "field 'userRiver'", TextView.class);
    target.userXzzw = Utils.findRequiredViewAsType(source, R.id.user_xzzw, "field 'userXzzw'", TextView.class);
    target.userCall = Utils.findRequiredViewAsType(source, R.id.user_call, "field 'userCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentCityContactAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLevele = null;
    target.userName = null;
    target.userRiver = null;
    target.userXzzw = null;
    target.userCall = null;
  }
}
