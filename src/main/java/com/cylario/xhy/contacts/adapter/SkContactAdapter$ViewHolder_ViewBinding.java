/*
 * Links SkContactAdapter's view holder to a row. The constructor finds five views in source by id
 * (two TextViews, two LinearLayouts and an ImageView) and stores them on target. unbind clears
 * them and target, and throws on a second call.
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

public class SkContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkContactAdapter.ViewHolder target;

  @UiThread
  public SkContactAdapter$ViewHolder_ViewBinding(SkContactAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userLevele = Utils.findRequiredViewAsType(source, R.id.user_levele, "field 'userLevele'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    // userDetail and linLay must be LinearLayouts in the row layout or the lookup throws; the
    // adapter adds its contact sub-rows into userDetail.
    target.userDetail = Utils.findRequiredViewAsType(source, R.id.userdetail, "field 'userDetail'", LinearLayout.class);
    target.userCall = Utils.findRequiredViewAsType(source, R.id.user_call, "field 'userCall'", ImageView.class);
    target.linLay = Utils.findRequiredViewAsType(source, R.id.linLay, "field 'linLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkContactAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so this null check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLevele = null;
    target.cityName = null;
    target.userDetail = null;
    target.userCall = null;
    target.linLay = null;
  }
}
