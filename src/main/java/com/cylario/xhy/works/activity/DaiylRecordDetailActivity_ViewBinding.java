/*
 * Butter Knife binding for DaiylRecordDetailActivity: the constructor looks up five views in the
 * source and stores them in the activity's fields, and unbind clears those fields again.
 * findRequiredViewAsType throws when an id is absent or the view has another type, and names the
 * field in its message.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class DaiylRecordDetailActivity_ViewBinding implements Unbinder {
  private DaiylRecordDetailActivity target;

  @UiThread
  public DaiylRecordDetailActivity_ViewBinding(DaiylRecordDetailActivity target) {
    // With no source given, the whole window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiylRecordDetailActivity_ViewBinding(DaiylRecordDetailActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiylRecordDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.date = null;
    target.username = null;
    target.title = null;
    target.content = null;
  }
}
