/*
 * Looks up a comment row's name, time and content TextViews under the given row view and stores
 * them in a HandPhotoDetailAdapter.ViewHolder; unbind() nulls all three and throws
 * IllegalStateException if called again.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class HandPhotoDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HandPhotoDetailAdapter.ViewHolder target;

  @UiThread
  public HandPhotoDetailAdapter$ViewHolder_ViewBinding(HandPhotoDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPlName = Utils.findRequiredViewAsType(source, R.id.tv_pl_name, "field 'tvPlName'", TextView.class);
    target.tvPlTime = Utils.findRequiredViewAsType(source, R.id.tv_pl_time, "field 'tvPlTime'", TextView.class);
    target.tvPlContent = Utils.findRequiredViewAsType(source, R.id.tv_pl_content, "field 'tvPlContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandPhotoDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlName = null;
    target.tvPlTime = null;
    target.tvPlContent = null;
  }
}
