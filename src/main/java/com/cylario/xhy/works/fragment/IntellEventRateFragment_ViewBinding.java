/*
 * Binds the fragment's view fields by id from the inflated layout and wires the river-name view so
 * a click calls the fragment's onClick through a debouncing listener. unbind works only once: it
 * nulls every bound field and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.cylario.xhy.works.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.ColorArcProgressBar;
import com.github.mikephil.charting.charts.CombinedChart;

public class IntellEventRateFragment_ViewBinding implements Unbinder {
  private IntellEventRateFragment target;

  private View rvnmView;

  @UiThread
  public IntellEventRateFragment_ViewBinding(final IntellEventRateFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout or the view has the wrong type.
    target.tab1time = Utils.findRequiredViewAsType(source, R.id.tab1time, "field 'tab1time'", TextView.class);
    // This view is found once and serves two purposes: it is cast into the field, and it is kept
    // in rvnmView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.rvnm, "field 'rvnm' and method 'onClick'");
    target.rvnm = Utils.castView(view, R.id.rvnm, "field 'rvnm'", TextView.class);
    rvnmView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ColorArcProgressBar.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.sjzs = Utils.findRequiredViewAsType(source, R.id.sjzs, "field 'sjzs'", TextView.class);
    target.yjj = Utils.findRequiredViewAsType(source, R.id.yjj, "field 'yjj'", TextView.class);
    target.wjj = Utils.findRequiredViewAsType(source, R.id.wjj, "field 'wjj'", TextView.class);
    target.tab1lable = Utils.findRequiredViewAsType(source, R.id.tab1lable, "field 'tab1lable'", TextView.class);
    target.combinechart = Utils.findRequiredViewAsType(source, R.id.combinechart, "field 'combinechart'", CombinedChart.class);
    target.lintab1 = Utils.findRequiredViewAsType(source, R.id.lintab1, "field 'lintab1'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntellEventRateFragment target = this.target;
    // Clearing target marks the binding as used, so any later call ends at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1time = null;
    target.rvnm = null;
    target.progress = null;
    target.rate = null;
    target.sjzs = null;
    target.yjj = null;
    target.wjj = null;
    target.tab1lable = null;
    target.combinechart = null;
    target.lintab1 = null;
    target.main = null;

    // The listener is removed so that the view no longer holds a reference back to the fragment.
    rvnmView.setOnClickListener(null);
    rvnmView = null;
  }
}
