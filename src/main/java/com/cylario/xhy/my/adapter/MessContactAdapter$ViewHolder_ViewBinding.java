/*
 * Fills the five fields of one MessContactAdapter.ViewHolder from a row view and sets them back to
 * null in unbind. Unlike the activity bindings it has only the two-argument constructor, because a
 * holder has no window of its own; the caller passes the inflated row as the source. The holder's
 * constructor discards the returned Unbinder, so these fields stay set for as long as the row
 * exists.
 */
package com.cylario.xhy.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class MessContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessContactAdapter.ViewHolder target;

  @UiThread
  public MessContactAdapter$ViewHolder_ViewBinding(MessContactAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // imPhone is bound here, but taps on it are handled by the adapter through
    // setOnInViewClickListener with the same id.
    target.imPhone = Utils.findRequiredViewAsType(source, R.id.im_phone, "field 'imPhone'", ImageView.class);
    target.lincontent = Utils.findRequiredViewAsType(source, R.id.lincontent, "field 'lincontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessContactAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.imPhone = null;
    target.lincontent = null;
  }
}
