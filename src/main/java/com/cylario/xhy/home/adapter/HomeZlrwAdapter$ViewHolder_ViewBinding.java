/*
 * Finds the four row views of a HomeZlrwAdapter.ViewHolder inside a row view and stores them in
 * the holder's fields, then releases them again in unbind. The constructor holds on to the holder
 * so that unbind can clear exactly that holder's fields later.
 */
package com.cylario.xhy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class HomeZlrwAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeZlrwAdapter.ViewHolder target;

  @UiThread
  public HomeZlrwAdapter$ViewHolder_ViewBinding(HomeZlrwAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks one of these ids or it has another view
    // type, binding fails at once rather than leaving a null field.
    target.tvHh = Utils.findRequiredViewAsType(source, R.id.tv_hh, "field 'tvHh'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progerss = Utils.findRequiredViewAsType(source, R.id.progerss, "field 'progerss'", TextView.class);
    target.hzxxBack = Utils.findRequiredViewAsType(source, R.id.hzxx_back, "field 'hzxxBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeZlrwAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind single-use; a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHh = null;
    target.progressBar = null;
    target.progerss = null;
    target.hzxxBack = null;
  }
}
