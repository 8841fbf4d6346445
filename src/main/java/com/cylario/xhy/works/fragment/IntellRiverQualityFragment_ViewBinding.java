/*
 * Wires IntellRiverQualityFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it into the matching fragment field, and attaches a debounced click listener
 * to tab2_rvnm that calls the fragment's onClick. unbind reverses this by nulling every field and
 * detaching the listener, and it may run only once per binding.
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
import com.github.mikephil.charting.charts.BarChart;

public class IntellRiverQualityFragment_ViewBinding implements Unbinder {
  private IntellRiverQualityFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View view2131756353;

  @UiThread
  public IntellRiverQualityFragment_ViewBinding(final IntellRiverQualityFragment target,
      View source) {
    this.target = target;

    View view;
    target.tab2time = Utils.findRequiredViewAsType(source, R.id.tab2time, "field 'tab2time'", TextView.class);
    // Fetched as a plain View first because the same view serves as both the field and the click
    // source; the lookup throws an exception naming the field and the method if the id is absent.
    view = Utils.findRequiredView(source, R.id.tab2_rvnm, "field 'tab2Rvnm' and method 'onClick'");
    target.tab2Rvnm = Utils.castView(view, R.id.tab2_rvnm, "field 'tab2Rvnm'", TextView.class);
    view2131756353 = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the view has
    // run, so a quick double tap opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tab2Water1 = Utils.findRequiredViewAsType(source, R.id.tab2_water1, "field 'tab2Water1'", TextView.class);
    target.tab2Water2 = Utils.findRequiredViewAsType(source, R.id.tab2_water2, "field 'tab2Water2'", TextView.class);
    target.tab2Water3 = Utils.findRequiredViewAsType(source, R.id.tab2_water3, "field 'tab2Water3'", TextView.class);
    target.tab2Water4 = Utils.findRequiredViewAsType(source, R.id.tab2_water4, "field 'tab2Water4'", TextView.class);
    target.tab2Water5 = Utils.findRequiredViewAsType(source, R.id.tab2_water5, "field 'tab2Water5'", TextView.class);
    target.tab2Water6 = Utils.findRequiredViewAsType(source, R.id.tab2_water6, "field 'tab2Water6'", TextView.class);
    target.tab2Water7 = Utils.findRequiredViewAsType(source, R.id.tab2_water7, "field 'tab2Water7'", TextView.class);
    target.tab2Water8 = Utils.findRequiredViewAsType(source, R.id.tab2_water8, "field 'tab2Water8'", TextView.class);
    target.hdszbarchart = Utils.findRequiredViewAsType(source, R.id.hdszbarchart, "field 'hdszbarchart'", BarChart.class);
    target.lintab2 = Utils.findRequiredViewAsType(source, R.id.lintab2, "field 'lintab2'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntellRiverQualityFragment target = this.target;
    // A second call throws, because target is cleared here before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab2time = null;
    target.tab2Rvnm = null;
    target.tab2Water1 = null;
    target.tab2Water2 = null;
    target.tab2Water3 = null;
    target.tab2Water4 = null;
    target.tab2Water5 = null;
    target.tab2Water6 = null;
    target.tab2Water7 = null;
    target.tab2Water8 = null;
    target.hdszbarchart = null;
    target.lintab2 = null;
    target.main = null;

    view2131756353.setOnClickListener(null);
    view2131756353 = null;
  }
}
