/*
 * Assigns YhydQskActivity's bound fields from its layout and clears them again on unbind. The
 * single-argument constructor passes the window's decor view as the root to the two-argument one,
 * which looks up each id. unbind nulls its own target reference before the fields, so it can
 * succeed only once.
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

public class YhydQskActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind.
   */
  private YhydQskActivity target;

  @UiThread
  public YhydQskActivity_ViewBinding(YhydQskActivity target) {
    // Must be created after setContentView so the decor view already contains the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhydQskActivity_ViewBinding(YhydQskActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the inflated layout or the view has a
    // different class; a new bound field needs its id in the layout too.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.qskmc = Utils.findRequiredViewAsType(source, R.id.qskmc, "field 'qskmc'", TextView.class);
    target.sylx = Utils.findRequiredViewAsType(source, R.id.sylx, "field 'sylx'", TextView.class);
    target.qsfs = Utils.findRequiredViewAsType(source, R.id.qsfs, "field 'qsfs'", TextView.class);
    target.xkqsl = Utils.findRequiredViewAsType(source, R.id.xkqsl, "field 'xkqsl'", TextView.class);
    target.qsll = Utils.findRequiredViewAsType(source, R.id.qsll, "field 'qsll'", TextView.class);
    target.nzdqsl = Utils.findRequiredViewAsType(source, R.id.nzdqsl, "field 'nzdqsl'", TextView.class);
    target.qsxkz = Utils.findRequiredViewAsType(source, R.id.qsxkz, "field 'qsxkz'", TextView.class);
    target.sfdbs = Utils.findRequiredViewAsType(source, R.id.sfdbs, "field 'sfdbs'", TextView.class);
    target.sfysgc = Utils.findRequiredViewAsType(source, R.id.sfysgc, "field 'sfysgc'", TextView.class);
    target.gljg = Utils.findRequiredViewAsType(source, R.id.gljg, "field 'gljg'", TextView.class);
    target.spjg = Utils.findRequiredViewAsType(source, R.id.spjg, "field 'spjg'", TextView.class);
    target.wz = Utils.findRequiredViewAsType(source, R.id.wz, "field 'wz'", TextView.class);
    target.hlmc = Utils.findRequiredViewAsType(source, R.id.hlmc, "field 'hlmc'", TextView.class);
    target.dwmc = Utils.findRequiredViewAsType(source, R.id.dwmc, "field 'dwmc'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.czjd = Utils.findRequiredViewAsType(source, R.id.czjd, "field 'czjd'", TextView.class);
    target.czwd = Utils.findRequiredViewAsType(source, R.id.czwd, "field 'czwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhydQskActivity target = this.target;
    // Guards against a repeated unbind, which finds the target already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code touching them after onDestroy would
    // fail.
    target.xheader = null;
    target.qskmc = null;
    target.sylx = null;
    target.qsfs = null;
    target.xkqsl = null;
    target.qsll = null;
    target.nzdqsl = null;
    target.qsxkz = null;
    target.sfdbs = null;
    target.sfysgc = null;
    target.gljg = null;
    target.spjg = null;
    target.wz = null;
    target.hlmc = null;
    target.dwmc = null;
    target.content = null;
    target.czjd = null;
    target.czwd = null;
  }
}
