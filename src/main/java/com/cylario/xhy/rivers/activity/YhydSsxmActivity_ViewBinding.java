/*
 * Connects YhydSsxmActivity's view fields to the views in its layout. The constructor looks up
 * each id under a root view and casts the match to the field's type. unbind reverses this by
 * setting every field back to null, and it only works once. The activity creates this through
 * ButterKnife.bind in onCreate and calls unbind from onDestroy.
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

public class YhydSsxmActivity_ViewBinding implements Unbinder {
  private YhydSsxmActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it can only find views once setContentView
   * has run.
   */
  @UiThread
  public YhydSsxmActivity_ViewBinding(YhydSsxmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhydSsxmActivity_ViewBinding(YhydSsxmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view has the wrong type, and
    // the message names the field.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.xmmc = Utils.findRequiredViewAsType(source, R.id.xmmc, "field 'xmmc'", TextView.class);
    target.jsdw = Utils.findRequiredViewAsType(source, R.id.jsdw, "field 'jsdw'", TextView.class);
    target.kgrq = Utils.findRequiredViewAsType(source, R.id.kgrq, "field 'kgrq'", TextView.class);
    target.wgrq = Utils.findRequiredViewAsType(source, R.id.wgrq, "field 'wgrq'", TextView.class);
    target.xmgq = Utils.findRequiredViewAsType(source, R.id.xmgq, "field 'xmgq'", TextView.class);
    target.xmlx = Utils.findRequiredViewAsType(source, R.id.xmlx, "field 'xmlx'", TextView.class);
    target.xmzt = Utils.findRequiredViewAsType(source, R.id.xmzt, "field 'xmzt'", TextView.class);
    target.ztz = Utils.findRequiredViewAsType(source, R.id.ztz, "field 'ztz'", TextView.class);
    target.xmgk = Utils.findRequiredViewAsType(source, R.id.xmgk, "field 'xmgk'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.czjd = Utils.findRequiredViewAsType(source, R.id.czjd, "field 'czjd'", TextView.class);
    target.czwd = Utils.findRequiredViewAsType(source, R.id.czwd, "field 'czwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhydSsxmActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, and any later use of them
    // hits null.
    target.xheader = null;
    target.xmmc = null;
    target.jsdw = null;
    target.kgrq = null;
    target.wgrq = null;
    target.xmgq = null;
    target.xmlx = null;
    target.xmzt = null;
    target.ztz = null;
    target.xmgk = null;
    target.content = null;
    target.czjd = null;
    target.czwd = null;
  }
}
