/*
 * Binds the views of the YhydSzActivity layout into that activity's fields, and later clears them.
 * The one-argument constructor uses the activity window's decor view as the root and passes it to
 * the two-argument constructor. That constructor looks up each field by resource id. unbind nulls
 * the same set of fields so the activity stops holding view references. It may run only once per
 * binding.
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

public class YhydSzActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the bindings as already
   * cleared.
   */
  private YhydSzActivity target;

  @UiThread
  public YhydSzActivity_ViewBinding(YhydSzActivity target) {
    // Searching from the decor view lets any view in the activity's whole window be found, not
    // just the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhydSzActivity_ViewBinding(YhydSzActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another class. Removing or retyping any of these ids in the layout therefore fails at
    // construction, not at first use.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.szmc = Utils.findRequiredViewAsType(source, R.id.szmc, "field 'szmc'", TextView.class);
    target.szlx = Utils.findRequiredViewAsType(source, R.id.szlx, "field 'szlx'", TextView.class);
    target.gcjsqk = Utils.findRequiredViewAsType(source, R.id.gcjsqk, "field 'gcjsqk'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.szgldw = Utils.findRequiredViewAsType(source, R.id.szgldw, "field 'szgldw'", TextView.class);
    target.glbm = Utils.findRequiredViewAsType(source, R.id.glbm, "field 'glbm'", TextView.class);
    target.gcdb = Utils.findRequiredViewAsType(source, R.id.gcdb, "field 'gcdb'", TextView.class);
    target.gzll = Utils.findRequiredViewAsType(source, R.id.gzll, "field 'gzll'", TextView.class);
    target.sfwcqq = Utils.findRequiredViewAsType(source, R.id.sfwcqq, "field 'sfwcqq'", TextView.class);
    target.sfwchj = Utils.findRequiredViewAsType(source, R.id.sfwchj, "field 'sfwchj'", TextView.class);
    target.sfzz = Utils.findRequiredViewAsType(source, R.id.sfzz, "field 'sfzz'", TextView.class);
    target.sftzz = Utils.findRequiredViewAsType(source, R.id.sftzz, "field 'sftzz'", TextView.class);
    target.sjhsbz = Utils.findRequiredViewAsType(source, R.id.sjhsbz, "field 'sjhsbz'", TextView.class);
    target.jhhsbz = Utils.findRequiredViewAsType(source, R.id.jhhsbz, "field 'jhhsbz'", TextView.class);
    // content is the one LinearLayout here; xheader is an XHeader and every other field is a
    // TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.hlmc = Utils.findRequiredViewAsType(source, R.id.hlmc, "field 'hlmc'", TextView.class);
    target.czjd = Utils.findRequiredViewAsType(source, R.id.czjd, "field 'czjd'", TextView.class);
    target.czwd = Utils.findRequiredViewAsType(source, R.id.czwd, "field 'czwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhydSzActivity target = this.target;
    // A second call throws instead of silently doing nothing, so double unbinding shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call reaches the check above.
    this.target = null;

    target.xheader = null;
    target.szmc = null;
    target.szlx = null;
    target.gcjsqk = null;
    target.date = null;
    target.szgldw = null;
    target.glbm = null;
    target.gcdb = null;
    target.gzll = null;
    target.sfwcqq = null;
    target.sfwchj = null;
    target.sfzz = null;
    target.sftzz = null;
    target.sjhsbz = null;
    target.jhhsbz = null;
    target.content = null;
    target.hlmc = null;
    target.czjd = null;
    target.czwd = null;
  }
}
