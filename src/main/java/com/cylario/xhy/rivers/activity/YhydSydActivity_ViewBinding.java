/*
 * Connects each bound field of YhydSydActivity to the view with the matching id. Lookups run under
 * a given root, or under the decor view when only the activity is passed. Each match is cast to
 * the field's declared type. unbind clears the target and then sets every field back to null, and
 * a second call throws. The activity creates this binder in onCreate and releases it in onDestroy.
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

public class YhydSydActivity_ViewBinding implements Unbinder {
  private YhydSydActivity target;

  /**
   * Delegates with the decor view as the root, so it needs the content view to be set already.
   */
  @UiThread
  public YhydSydActivity_ViewBinding(YhydSydActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhydSydActivity_ViewBinding(YhydSydActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent or the view is not the requested
    // class, and the description string names the field in that error.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.sydmc = Utils.findRequiredViewAsType(source, R.id.sydmc, "field 'sydmc'", TextView.class);
    target.hllx = Utils.findRequiredViewAsType(source, R.id.hllx, "field 'hllx'", TextView.class);
    target.xzqh = Utils.findRequiredViewAsType(source, R.id.xzqh, "field 'xzqh'", TextView.class);
    target.sylx = Utils.findRequiredViewAsType(source, R.id.sylx, "field 'sylx'", TextView.class);
    target.szmc = Utils.findRequiredViewAsType(source, R.id.szmc, "field 'szmc'", TextView.class);
    target.zygsyt = Utils.findRequiredViewAsType(source, R.id.zygsyt, "field 'zygsyt'", TextView.class);
    target.sshy = Utils.findRequiredViewAsType(source, R.id.sshy, "field 'sshy'", TextView.class);
    target.szlx = Utils.findRequiredViewAsType(source, R.id.szlx, "field 'szlx'", TextView.class);
    target.gsgm = Utils.findRequiredViewAsType(source, R.id.gsgm, "field 'gsgm'", TextView.class);
    target.sfdb = Utils.findRequiredViewAsType(source, R.id.sfdb, "field 'sfdb'", TextView.class);
    target.subh = Utils.findRequiredViewAsType(source, R.id.subh, "field 'subh'", TextView.class);
    target.ngsl = Utils.findRequiredViewAsType(source, R.id.ngsl, "field 'ngsl'", TextView.class);
    target.czmc = Utils.findRequiredViewAsType(source, R.id.czmc, "field 'czmc'", TextView.class);
    target.czmc1 = Utils.findRequiredViewAsType(source, R.id.czmc1, "field 'czmc1'", TextView.class);
    target.czmc2 = Utils.findRequiredViewAsType(source, R.id.czmc2, "field 'czmc2'", TextView.class);
    target.czmc3 = Utils.findRequiredViewAsType(source, R.id.czmc3, "field 'czmc3'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the fields can still be cleared after the member is set to
    // null.
    YhydSydActivity target = this.target;
    // A repeated unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity keeps no references to
    // its views after unbinding.
    target.xheader = null;
    target.sydmc = null;
    target.hllx = null;
    target.xzqh = null;
    target.sylx = null;
    target.szmc = null;
    target.zygsyt = null;
    target.sshy = null;
    target.szlx = null;
    target.gsgm = null;
    target.sfdb = null;
    target.subh = null;
    target.ngsl = null;
    target.czmc = null;
    target.czmc1 = null;
    target.czmc2 = null;
    target.czmc3 = null;
    target.content = null;
  }
}
