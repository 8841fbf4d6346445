/*
 * Looks up a ranking row's rank, name and score TextViews under the given row view and stores them
 * in a KhpmlistAdapter.ViewHolder; unbind() nulls all three and throws IllegalStateException when
 * called a second time.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class KhpmlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KhpmlistAdapter.ViewHolder target;

  @UiThread
  public KhpmlistAdapter$ViewHolder_ViewBinding(KhpmlistAdapter.ViewHolder target, View source) {
    this.target = target;

    target.khpmRank = Utils.findRequiredViewAsType(source, R.id.khpm_rank, "field 'khpmRank'", TextView.class);
    target.khpmName = Utils.findRequiredViewAsType(source, R.id.khpm_name, "field 'khpmName'", TextView.class);
    target.khpmScore = Utils.findRequiredViewAsType(source, R.id.khpm_score, "field 'khpmScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KhpmlistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.khpmRank = null;
    target.khpmName = null;
    target.khpmScore = null;
  }
}
