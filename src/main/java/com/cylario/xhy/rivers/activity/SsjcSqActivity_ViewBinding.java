/*
 * Connects SsjcSqActivity's fields to views in its layout and wires the water_level click to the
 * activity's onClick. The constructor looks up each view by id, failing if a view is missing or
 * has the wrong type, and assigns it to the matching field. unbind reverses this and may run once
 * per binding: it drops the target, nulls every field and removes the click listener.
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
import com.github.mikephil.charting.charts.LineChart;

public class SsjcSqActivity_ViewBinding implements Unbinder {
  private SsjcSqActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been nulled.
   */
  private View waterLevelView;

  @UiThread
  public SsjcSqActivity_ViewBinding(SsjcSqActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView has
    // filled the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsjcSqActivity_ViewBinding(final SsjcSqActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.waterCzname = Utils.findRequiredViewAsType(source, R.id.water_czname, "field 'waterCzname'", TextView.class);
    target.waterCzdz = Utils.findRequiredViewAsType(source, R.id.water_czdz, "field 'waterCzdz'", TextView.class);
    target.waterHlmc = Utils.findRequiredViewAsType(source, R.id.water_hlmc, "field 'waterHlmc'", TextView.class);
    target.czjd = Utils.findRequiredViewAsType(source, R.id.czjd, "field 'czjd'", TextView.class);
    target.czwd = Utils.findRequiredViewAsType(source, R.id.czwd, "field 'czwd'", TextView.class);
    target.jjsw = Utils.findRequiredViewAsType(source, R.id.jjsw, "field 'jjsw'", TextView.class);
    target.sfcjjsw = Utils.findRequiredViewAsType(source, R.id.sfcjjsw, "field 'sfcjjsw'", TextView.class);
    target.jjll = Utils.findRequiredViewAsType(source, R.id.jjll, "field 'jjll'", TextView.class);
    target.sfcjjll = Utils.findRequiredViewAsType(source, R.id.sfcjjll, "field 'sfcjjll'", TextView.class);
    target.bzsw = Utils.findRequiredViewAsType(source, R.id.bzsw, "field 'bzsw'", TextView.class);
    target.bzll = Utils.findRequiredViewAsType(source, R.id.bzll, "field 'bzll'", TextView.class);
    target.waterJcsj = Utils.findRequiredViewAsType(source, R.id.water_jcsj, "field 'waterJcsj'", TextView.class);
    // Looked up once as a plain View so the same view serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.water_level, "field 'waterLevel' and method 'onClick'");
    target.waterLevel = Utils.castView(view, R.id.water_level, "field 'waterLevel'", TextView.class);
    waterLevelView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap sends at most one chart request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.waterFlue = Utils.findRequiredViewAsType(source, R.id.water_flue, "field 'waterFlue'", TextView.class);
    target.hdsw = Utils.findRequiredViewAsType(source, R.id.hdsw, "field 'hdsw'", TextView.class);
    target.hdll = Utils.findRequiredViewAsType(source, R.id.hdll, "field 'hdll'", TextView.class);
    target.waterChart = Utils.findRequiredViewAsType(source, R.id.water_chart, "field 'waterChart'", LineChart.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.sqLay = Utils.findRequiredViewAsType(source, R.id.sq_lay, "field 'sqLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsjcSqActivity target = this.target;
    // A second call throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be garbage collected even if this binder is still
    // referenced.
    this.target = null;

    target.xheader = null;
    target.waterCzname = null;
    target.waterCzdz = null;
    target.waterHlmc = null;
    target.czjd = null;
    target.czwd = null;
    target.jjsw = null;
    target.sfcjjsw = null;
    target.jjll = null;
    target.sfcjjll = null;
    target.bzsw = null;
    target.bzll = null;
    target.waterJcsj = null;
    target.waterLevel = null;
    target.waterFlue = null;
    target.hdsw = null;
    target.hdll = null;
    target.waterChart = null;
    target.content = null;
    target.sqLay = null;

    // Removing the listener stops the view from calling into the destroyed activity.
    waterLevelView.setOnClickListener(null);
    waterLevelView = null;
  }
}
