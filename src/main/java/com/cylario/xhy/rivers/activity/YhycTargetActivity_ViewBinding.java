/*
 * Fills fourteen view fields of a YhycTargetActivity from its layout by resource id and clears
 * them all on unbind. The one-argument constructor searches the activity window's decor view, so
 * it only works once the activity's content is set. One target reference ties the constructor and
 * unbind together. The constructor sets it, and unbind clears it, which also marks the binding as
 * used up.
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

public class YhycTargetActivity_ViewBinding implements Unbinder {
  private YhycTargetActivity target;

  @UiThread
  public YhycTargetActivity_ViewBinding(YhycTargetActivity target) {
    // This delegates with the whole window content as the search root, so ids anywhere in the
    // activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhycTargetActivity_ViewBinding(YhycTargetActivity target, View source) {
    this.target = target;

    // A missing id, or a view whose class does not match, makes this throw IllegalStateException
    // with the quoted field name. Any layout change to these fourteen ids has to keep them present
    // and of the same type.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.zbx = Utils.findRequiredViewAsType(source, R.id.zbx, "field 'zbx'", TextView.class);
    target.xzqh = Utils.findRequiredViewAsType(source, R.id.xzqh, "field 'xzqh'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.hdmc = Utils.findRequiredViewAsType(source, R.id.hdmc, "field 'hdmc'", TextView.class);
    target.xzzbz = Utils.findRequiredViewAsType(source, R.id.xzzbz, "field 'xzzbz'", TextView.class);
    target.yqzbz = Utils.findRequiredViewAsType(source, R.id.yqzbz, "field 'yqzbz'", TextView.class);
    // md1 and nd2 to nd5 are plain TextViews here, just like the other text fields.
    target.md1 = Utils.findRequiredViewAsType(source, R.id.md1, "field 'md1'", TextView.class);
    target.nd2 = Utils.findRequiredViewAsType(source, R.id.nd2, "field 'nd2'", TextView.class);
    target.nd3 = Utils.findRequiredViewAsType(source, R.id.nd3, "field 'nd3'", TextView.class);
    target.nd4 = Utils.findRequiredViewAsType(source, R.id.nd4, "field 'nd4'", TextView.class);
    target.nd5 = Utils.findRequiredViewAsType(source, R.id.nd5, "field 'nd5'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhycTargetActivity target = this.target;
    // If target is already null, unbind has run before, so a repeated call throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding drops the activity even though
    // the nulling steps below come later.
    this.target = null;

    // This clears exactly the fields assigned in the constructor. Any field added there needs a
    // matching line here.
    target.xheader = null;
    target.zbx = null;
    target.xzqh = null;
    target.textView3 = null;
    target.hdmc = null;
    target.xzzbz = null;
    target.yqzbz = null;
    target.md1 = null;
    target.nd2 = null;
    target.nd3 = null;
    target.nd4 = null;
    target.nd5 = null;
    target.remark = null;
    target.content = null;
  }
}
