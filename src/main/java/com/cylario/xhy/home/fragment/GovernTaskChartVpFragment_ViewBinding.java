/*
 * Finds the RadarChart by R.id.radarchart in the fragment's view and assigns it to
 * GovernTaskChartVpFragment.radarchart. unbind clears that field once; a second call throws.
 */
package com.cylario.xhy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.github.mikephil.charting.charts.RadarChart;

public class GovernTaskChartVpFragment_ViewBinding implements Unbinder {
  private GovernTaskChartVpFragment target;

  @UiThread
  public GovernTaskChartVpFragment_ViewBinding(GovernTaskChartVpFragment target, View source) {
    this.target = target;

    target.radarchart = Utils.findRequiredViewAsType(source, R.id.radarchart, "field 'radarchart'", RadarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernTaskChartVpFragment target = this.target;
    // target is set to null first, so the check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarchart = null;
  }
}
