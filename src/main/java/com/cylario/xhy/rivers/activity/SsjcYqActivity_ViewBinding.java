/*
 * Binds SsjcYqActivity's views from a root view into its annotated fields and wires one click: a
 * debounced listener on rain_level that calls the activity's no-argument onClick. unbind works
 * only once; it nulls every field, then removes that listener through the view reference this
 * object keeps.
 */
package com.cylario.xhy.rivers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;
import com.github.mikephil.charting.charts.BarChart;

public class SsjcYqActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second call is detected.
   */
  private SsjcYqActivity target;

  /**
   * Kept apart from the activity's rainLevel field because unbind nulls that field before it
   * removes the listener.
   */
  private View rainLevelView;

  @UiThread
  public SsjcYqActivity_ViewBinding(SsjcYqActivity target) {
    // Searches from the window's decor view, which covers all the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsjcYqActivity_ViewBinding(final SsjcYqActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another class.
    target.yqCzname = Utils.findRequiredViewAsType(source, R.id.yq_czname, "field 'yqCzname'", TextView.class);
    target.yqCzdz = Utils.findRequiredViewAsType(source, R.id.yq_czdz, "field 'yqCzdz'", TextView.class);
    target.ycHlmc = Utils.findRequiredViewAsType(source, R.id.yc_hlmc, "field 'ycHlmc'", TextView.class);
    target.czjd = Utils.findRequiredViewAsType(source, R.id.czjd, "field 'czjd'", TextView.class);
    target.czwd = Utils.findRequiredViewAsType(source, R.id.czwd, "field 'czwd'", TextView.class);
    target.sdjyl = Utils.findRequiredViewAsType(source, R.id.sdjyl, "field 'sdjyl'", TextView.class);
    target.sdc = Utils.findRequiredViewAsType(source, R.id.sdc, "field 'sdc'", TextView.class);
    target.rjyl = Utils.findRequiredViewAsType(source, R.id.rjyl, "field 'rjyl'", TextView.class);
    target.bzjyl = Utils.findRequiredViewAsType(source, R.id.bzjyl, "field 'bzjyl'", TextView.class);
    target.byjyl = Utils.findRequiredViewAsType(source, R.id.byjyl, "field 'byjyl'", TextView.class);
    target.bjjyl = Utils.findRequiredViewAsType(source, R.id.bjjyl, "field 'bjjyl'", TextView.class);
    target.bnjyl = Utils.findRequiredViewAsType(source, R.id.bnjyl, "field 'bnjyl'", TextView.class);
    target.tqjyl = Utils.findRequiredViewAsType(source, R.id.tqjyl, "field 'tqjyl'", TextView.class);
    // rain_level is first looked up untyped, so the same view fills the rainLevel field and gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rain_level, "field 'rainLevel' and method 'onClick'");
    target.rainLevel = Utils.castView(view, R.id.rain_level, "field 'rainLevel'", TextView.class);
    rainLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // No view is passed because the activity's handler takes none; the debouncing base class
        // drops a quick repeat tap.
        target.onClick();
      }
    });
    target.yqJyl = Utils.findRequiredViewAsType(source, R.id.yq_jyl, "field 'yqJyl'", TextView.class);
    target.chartRain = Utils.findRequiredViewAsType(source, R.id.chart_rain, "field 'chartRain'", BarChart.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.yqLay = Utils.findRequiredViewAsType(source, R.id.yq_lay, "field 'yqLay'", LinearLayout.class);
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.rainJcsj = Utils.findRequiredViewAsType(source, R.id.rain_jcsj, "field 'rainJcsj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsjcYqActivity target = this.target;
    // A repeat call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yqCzname = null;
    target.yqCzdz = null;
    target.ycHlmc = null;
    target.czjd = null;
    target.czwd = null;
    target.sdjyl = null;
    target.sdc = null;
    target.rjyl = null;
    target.bzjyl = null;
    target.byjyl = null;
    target.bjjyl = null;
    target.bnjyl = null;
    target.tqjyl = null;
    target.rainLevel = null;
    target.yqJyl = null;
    target.chartRain = null;
    target.content = null;
    target.yqLay = null;
    target.xheader = null;
    target.rainJcsj = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    rainLevelView.setOnClickListener(null);
    rainLevelView = null;
  }
}
