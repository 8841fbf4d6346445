/*
 * Binds the single text view of a RiverSelectAdapter row holder by id and clears it on unbind. The
 * stored holder is nulled first, so a second unbind throws.
 */
package com.cylario.xhy.xhy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class RiverSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiverSelectAdapter.ViewHolder target;

  @UiThread
  public RiverSelectAdapter$ViewHolder_ViewBinding(RiverSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView.
    target.river = Utils.findRequiredViewAsType(source, R.id.river, "field 'river'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.river = null;
  }
}
