/*
 * Looks up the river TextView in an SxhhAdapter.ViewHolder's item view and clears it again on
 * unbind. The binding keeps the holder until unbind is called.
 */
package com.cylario.xhy.rivers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class SxhhAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SxhhAdapter.ViewHolder target;

  @UiThread
  public SxhhAdapter$ViewHolder_ViewBinding(SxhhAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the layout lacks R.id.river or if it is
    // not a TextView.
    target.river = Utils.findRequiredViewAsType(source, R.id.river, "field 'river'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SxhhAdapter.ViewHolder target = this.target;
    // target is set to null after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.river = null;
  }
}
