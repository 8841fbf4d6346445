/*
 * Finds a GovernTaskGoalsAdapter row's two text views and its linear layout by id, assigns them to
 * its ViewHolder, and nulls them on unbind.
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

public class GovernTaskGoalsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GovernTaskGoalsAdapter.ViewHolder target;

  @UiThread
  public GovernTaskGoalsAdapter$ViewHolder_ViewBinding(GovernTaskGoalsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has a different type, so
    // the row layout must supply all three.
    target.tvSegment = Utils.findRequiredViewAsType(source, R.id.tv_segment, "field 'tvSegment'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.linGoals = Utils.findRequiredViewAsType(source, R.id.lin_goals, "field 'linGoals'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernTaskGoalsAdapter.ViewHolder target = this.target;
    // A second unbind throws since target is already null; the holder's three fields are cleared
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSegment = null;
    target.tvValue = null;
    target.linGoals = null;
  }
}
