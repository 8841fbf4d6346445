/*
 * Puts the four views of an examine-history row into the fields of ExaminelistAdapter.ViewHolder,
 * looking each one up by its resource id, and clears those fields again in unbind. The constructor
 * fills every field from the given source view. unbind can run only once for each binding, because
 * it nulls target and a second call then throws.
 */
package com.cylario.xhy.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class ExaminelistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExaminelistAdapter.ViewHolder target;

  @UiThread
  public ExaminelistAdapter$ViewHolder_ViewBinding(ExaminelistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the row layout or names a view of
    // another type, so the layout must contain all four ids.
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.lincontent = Utils.findRequiredViewAsType(source, R.id.lincontent, "field 'lincontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminelistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrade = null;
    target.tvName = null;
    target.tvSj = null;
    target.lincontent = null;
  }
}
