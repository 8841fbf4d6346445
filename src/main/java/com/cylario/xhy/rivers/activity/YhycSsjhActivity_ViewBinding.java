/*
 * Finds thirteen views of a YhycSsjhActivity by resource id and stores each one in the matching
 * package-visible field of that activity. unbind sets those fields back to null. The
 * single-argument constructor passes the window's decor view to the two-argument one as the search
 * root, so the lookups cover the whole content the activity has set. The binding keeps its target
 * until unbind clears it, so it can only be unbound once.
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

public class YhycSsjhActivity_ViewBinding implements Unbinder {
  private YhycSsjhActivity target;

  @UiThread
  public YhycSsjhActivity_ViewBinding(YhycSsjhActivity target) {
    // This must run after the activity has set its layout, because every lookup below searches
    // this decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhycSsjhActivity_ViewBinding(YhycSsjhActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view is not of the given class. A layout edit that drops or retypes one of
    // these ids therefore fails here, at bind time.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.csmc = Utils.findRequiredViewAsType(source, R.id.csmc, "field 'csmc'", TextView.class);
    target.xzqh = Utils.findRequiredViewAsType(source, R.id.xzqh, "field 'xzqh'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.hlmc = Utils.findRequiredViewAsType(source, R.id.hlmc, "field 'hlmc'", TextView.class);
    target.qtmb = Utils.findRequiredViewAsType(source, R.id.qtmb, "field 'qtmb'", TextView.class);
    target.phbm = Utils.findRequiredViewAsType(source, R.id.phbm, "field 'phbm'", TextView.class);
    target.kssj = Utils.findRequiredViewAsType(source, R.id.kssj, "field 'kssj'", TextView.class);
    target.jssj = Utils.findRequiredViewAsType(source, R.id.jssj, "field 'jssj'", TextView.class);
    target.nr = Utils.findRequiredViewAsType(source, R.id.nr, "field 'nr'", TextView.class);
    target.yqcx = Utils.findRequiredViewAsType(source, R.id.yqcx, "field 'yqcx'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhycSsjhActivity target = this.target;
    // A null target means unbind has already run, so calling it a second time fails here instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so this binding stops holding the activity once
    // unbind returns.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer points at
    // its views after unbind.
    target.xheader = null;
    target.csmc = null;
    target.xzqh = null;
    target.textView3 = null;
    target.hlmc = null;
    target.qtmb = null;
    target.phbm = null;
    target.kssj = null;
    target.jssj = null;
    target.nr = null;
    target.yqcx = null;
    target.remark = null;
    target.content = null;
  }
}
