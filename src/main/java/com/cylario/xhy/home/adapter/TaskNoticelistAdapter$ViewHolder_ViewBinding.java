/*
 * Fills the six view fields of a TaskNoticelistAdapter row holder from a row view and clears them
 * again on unbind. The constructor looks each view up by id in source and fails at once if one is
 * missing or of another type. unbind must run at most once per binding.
 */
package com.cylario.xhy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class TaskNoticelistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskNoticelistAdapter.ViewHolder target;

  @UiThread
  public TaskNoticelistAdapter$ViewHolder_ViewBinding(TaskNoticelistAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRiver = Utils.findRequiredViewAsType(source, R.id.tv_river, "field 'tvRiver'", TextView.class);
    target.tvReporter = Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'tvReporter'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.lincontent = Utils.findRequiredViewAsType(source, R.id.lincontent, "field 'lincontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskNoticelistAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its row without keeping the row's views alive.
    target.tvTitle = null;
    target.tvRiver = null;
    target.tvReporter = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.lincontent = null;
  }
}
