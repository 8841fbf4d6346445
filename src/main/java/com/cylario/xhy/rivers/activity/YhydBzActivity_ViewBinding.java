/*
 * Connects YhydBzActivity's annotated fields to the views of its layout and later disconnects
 * them. The one-argument constructor delegates to the two-argument one with the window's decor
 * view as the search root. That constructor looks up every id and assigns the typed view to the
 * matching field. unbind drops its own target reference first and then sets each field back to
 * null, so the activity holds no views afterwards.
 */
package com.cylario.xhy.rivers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class YhydBzActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null value to detect a
   * repeated call.
   */
  private YhydBzActivity target;

  @UiThread
  public YhydBzActivity_ViewBinding(YhydBzActivity target) {
    // Uses the decor view so the lookup covers the whole content set by setContentView; it must
    // run after that call or the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhydBzActivity_ViewBinding(YhydBzActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or the view is not of the given class, so the layout and the field declarations must stay in
    // step.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.bzmc = Utils.findRequiredViewAsType(source, R.id.bzmc, "field 'bzmc'", TextView.class);
    target.bzlx = Utils.findRequiredViewAsType(source, R.id.bzlx, "field 'bzlx'", TextView.class);
    target.xzqh = Utils.findRequiredViewAsType(source, R.id.xzqh, "field 'xzqh'", TextView.class);
    target.gcdb = Utils.findRequiredViewAsType(source, R.id.gcdb, "field 'gcdb'", TextView.class);
    target.gcrw = Utils.findRequiredViewAsType(source, R.id.gcrw, "field 'gcrw'", TextView.class);
    target.gcjsqk = Utils.findRequiredViewAsType(source, R.id.gcjsqk, "field 'gcjsqk'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.jzwjb = Utils.findRequiredViewAsType(source, R.id.jzwjb, "field 'jzwjb'", TextView.class);
    target.zjll = Utils.findRequiredViewAsType(source, R.id.zjll, "field 'zjll'", TextView.class);
    target.zjgl = Utils.findRequiredViewAsType(source, R.id.zjgl, "field 'zjgl'", TextView.class);
    target.sjyc = Utils.findRequiredViewAsType(source, R.id.sjyc, "field 'sjyc'", TextView.class);
    target.sbsl = Utils.findRequiredViewAsType(source, R.id.sbsl, "field 'sbsl'", TextView.class);
    target.hlmc = Utils.findRequiredViewAsType(source, R.id.hlmc, "field 'hlmc'", TextView.class);
    target.sfzz = Utils.findRequiredViewAsType(source, R.id.sfzz, "field 'sfzz'", TextView.class);
    target.sfyq = Utils.findRequiredViewAsType(source, R.id.sfyq, "field 'sfyq'", TextView.class);
    target.sfwcqq = Utils.findRequiredViewAsType(source, R.id.sfwcqq, "field 'sfwcqq'", TextView.class);
    target.sfhj = Utils.findRequiredViewAsType(source, R.id.sfhj, "field 'sfhj'", TextView.class);
    target.gldw = Utils.findRequiredViewAsType(source, R.id.gldw, "field 'gldw'", TextView.class);
    target.glbm = Utils.findRequiredViewAsType(source, R.id.glbm, "field 'glbm'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.czjd = Utils.findRequiredViewAsType(source, R.id.czjd, "field 'czjd'", TextView.class);
    target.czwd = Utils.findRequiredViewAsType(source, R.id.czwd, "field 'czwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhydBzActivity target = this.target;
    // A second call lands here because the first one nulled the target, e.g. unbind being reached
    // twice from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call sees null and stops at the check above.
    this.target = null;

    target.xheader = null;
    target.bzmc = null;
    target.bzlx = null;
    target.xzqh = null;
    target.gcdb = null;
    target.gcrw = null;
    target.gcjsqk = null;
    target.date = null;
    target.jzwjb = null;
    target.zjll = null;
    target.zjgl = null;
    target.sjyc = null;
    target.sbsl = null;
    target.hlmc = null;
    target.sfzz = null;
    target.sfyq = null;
    target.sfwcqq = null;
    target.sfhj = null;
    target.gldw = null;
    target.glbm = null;
    target.content = null;
    target.czjd = null;
    target.czwd = null;
  }
}
