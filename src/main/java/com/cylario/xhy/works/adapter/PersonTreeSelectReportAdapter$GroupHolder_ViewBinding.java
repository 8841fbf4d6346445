/*
 * ButterKnife binding for PersonTreeSelectReportAdapter.GroupHolder. The constructor finds a group
 * header's name, count and arrow text views and stores them on the holder. unbind clears them.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class PersonTreeSelectReportAdapter$GroupHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The first unbind nulls it, so a repeated unbind can be detected.
   */
  private PersonTreeSelectReportAdapter.GroupHolder target;

  @UiThread
  public PersonTreeSelectReportAdapter$GroupHolder_ViewBinding(PersonTreeSelectReportAdapter.GroupHolder target, View source) {
    this.target = target;

    // A required lookup fails, naming the quoted field, when the group layout lacks the id or
    // holds a different view type.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvGroupArrow = Utils.findRequiredViewAsType(source, R.id.tv_group_arrow, "field 'tvGroupArrow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonTreeSelectReportAdapter.GroupHolder target = this.target;
    // A second unbind throws rather than quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.tvGroupNum = null;
    target.tvGroupArrow = null;
  }
}
