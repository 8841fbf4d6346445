/*
 * Assigns fifteen view fields of a YhycTaskActivity by looking up resource ids in its layout, and
 * sets them back to null on unbind. The one-argument constructor roots every lookup at the
 * activity window's decor view, so it needs the content to be set beforehand. The target field is
 * the only state the binding shares between its methods. The constructor fills it, and unbind
 * empties it, so the binding cannot be unbound twice.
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

public class YhycTaskActivity_ViewBinding implements Unbinder {
  private YhycTaskActivity target;

  @UiThread
  public YhycTaskActivity_ViewBinding(YhycTaskActivity target) {
    // The decor view contains the layout's views only after setContentView has run, so this
    // constructor must be called later than that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhycTaskActivity_ViewBinding(YhycTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // resolves to a view of a different class. This ties every id and type here to the task
    // layout.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.rwmc = Utils.findRequiredViewAsType(source, R.id.rwmc, "field 'rwmc'", TextView.class);
    target.hdmc = Utils.findRequiredViewAsType(source, R.id.hdmc, "field 'hdmc'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.xzqh = Utils.findRequiredViewAsType(source, R.id.xzqh, "field 'xzqh'", TextView.class);
    target.rwlx = Utils.findRequiredViewAsType(source, R.id.rwlx, "field 'rwlx'", TextView.class);
    // fw and nr are bound as TextViews, matching how the activity fills them with setText.
    target.fw = Utils.findRequiredViewAsType(source, R.id.fw, "field 'fw'", TextView.class);
    target.nr = Utils.findRequiredViewAsType(source, R.id.nr, "field 'nr'", TextView.class);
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
    YhycTaskActivity target = this.target;
    // A null target means this binding has already been released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, so the binding stops holding it even before the
    // field nulling below finishes.
    this.target = null;

    // This nulls the same fifteen fields the constructor assigned. Keeping the two lists in step
    // is what lets every view be released.
    target.xheader = null;
    target.rwmc = null;
    target.hdmc = null;
    target.textView3 = null;
    target.xzqh = null;
    target.rwlx = null;
    target.fw = null;
    target.nr = null;
    target.md1 = null;
    target.nd2 = null;
    target.nd3 = null;
    target.nd4 = null;
    target.nd5 = null;
    target.remark = null;
    target.content = null;
  }
}
