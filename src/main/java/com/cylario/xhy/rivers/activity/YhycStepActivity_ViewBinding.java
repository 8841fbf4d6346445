/*
 * Connects eleven views of a YhycStepActivity to its fields by resource id and disconnects them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root
 * for every lookup. The target reference is the shared state: the constructor sets it, and unbind
 * clears it and uses its absence to reject a repeated call.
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

public class YhycStepActivity_ViewBinding implements Unbinder {
  private YhycStepActivity target;

  @UiThread
  public YhycStepActivity_ViewBinding(YhycStepActivity target) {
    // The decor view only holds the layout's views once the activity has called setContentView, so
    // this has to run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhycStepActivity_ViewBinding(YhycStepActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view is of another class. Renaming or retyping one of these layout views breaks binding
    // right here.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.zbx = Utils.findRequiredViewAsType(source, R.id.zbx, "field 'zbx'", TextView.class);
    target.hdmc = Utils.findRequiredViewAsType(source, R.id.hdmc, "field 'hdmc'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.cslx = Utils.findRequiredViewAsType(source, R.id.cslx, "field 'cslx'", TextView.class);
    target.csfw = Utils.findRequiredViewAsType(source, R.id.csfw, "field 'csfw'", TextView.class);
    target.zdwt = Utils.findRequiredViewAsType(source, R.id.zdwt, "field 'zdwt'", TextView.class);
    target.csnr = Utils.findRequiredViewAsType(source, R.id.csnr, "field 'csnr'", TextView.class);
    target.yqxg = Utils.findRequiredViewAsType(source, R.id.yqxg, "field 'yqxg'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhycStepActivity target = this.target;
    // A second unbind finds target already null and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer keeps the activity reachable.
    this.target = null;

    // The fields are nulled in the same set the constructor filled, so none keeps a view reference
    // after unbind.
    target.xheader = null;
    target.zbx = null;
    target.hdmc = null;
    target.textView3 = null;
    target.cslx = null;
    target.csfw = null;
    target.zdwt = null;
    target.csnr = null;
    target.yqxg = null;
    target.remark = null;
    target.content = null;
  }
}
