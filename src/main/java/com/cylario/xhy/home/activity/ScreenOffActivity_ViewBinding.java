/*
 * Binds ScreenOffActivity's eight text views and one image view to its fields by id, with no click
 * handling, and nulls all nine on unbind.
 */
package com.cylario.xhy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class ScreenOffActivity_ViewBinding implements Unbinder {
  private ScreenOffActivity target;

  @UiThread
  public ScreenOffActivity_ViewBinding(ScreenOffActivity target) {
    // Searches the window's decor view, so the content view has to be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenOffActivity_ViewBinding(ScreenOffActivity target, View source) {
    this.target = target;

    // Every lookup in this constructor throws if its id is missing or the view has the wrong type,
    // so the layout must contain all nine.
    target.riverName = Utils.findRequiredViewAsType(source, R.id.river_name, "field 'riverName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.ivRun = Utils.findRequiredViewAsType(source, R.id.iv_run, "field 'ivRun'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenOffActivity target = this.target;
    // Throws on a second unbind, since the first call clears target; the nine fields are nulled
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riverName = null;
    target.tvStatus = null;
    target.open = null;
    target.times = null;
    target.dis = null;
    target.weather = null;
    target.date = null;
    target.time = null;
    target.ivRun = null;
  }
}
