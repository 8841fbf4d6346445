/*
 * Looks up each view the activity needs under the given root and stores it in the activity's
 * fields. Binding fails at once if an id is absent or has the wrong type. Seven text views also
 * get a debounced click listener that passes the clicked view to the activity's single onClick
 * handler, and this object keeps those views in its own fields. unbind reverses all of this once:
 * it clears the activity's fields, then detaches the listeners through the kept references.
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

/**
 * Holds the activity until unbind runs; a null target means the bindings are already released.
 */
public class SsjcSzActivity_ViewBinding implements Unbinder {
  private SsjcSzActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity's fields before it removes
   * the listeners, so the views can no longer be reached through the activity at that point.
   */
  private View szHxxylView;
  private View szAdView;
  private View szDdlView;
  private View szRjyView;
  private View szPhView;
  private View szZdView;
  private View szWdView;

  @UiThread
  public SsjcSzActivity_ViewBinding(SsjcSzActivity target) {
    // Searches from the window's decor view, so any id in the activity's content hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsjcSzActivity_ViewBinding(final SsjcSzActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not the requested class, so a layout that drops one of these ids fails at
    // bind time rather than later through a null field.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.szCzname = Utils.findRequiredViewAsType(source, R.id.sz_czname, "field 'szCzname'", TextView.class);
    target.szWz = Utils.findRequiredViewAsType(source, R.id.sz_wz, "field 'szWz'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so one untyped view can both
    // fill the field and receive the listener; the description names both uses, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.sz_hxxyl, "field 'szHxxyl' and method 'onClick'");
    target.szHxxyl = Utils.castView(view, R.id.sz_hxxyl, "field 'szHxxyl'", TextView.class);
    szHxxylView = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main loop, so a double tap reaches onClick once; passing the view lets one handler serve
    // all seven sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_ad, "field 'szAd' and method 'onClick'");
    target.szAd = Utils.castView(view, R.id.sz_ad, "field 'szAd'", TextView.class);
    szAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_ddl, "field 'szDdl' and method 'onClick'");
    target.szDdl = Utils.castView(view, R.id.sz_ddl, "field 'szDdl'", TextView.class);
    szDdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_rjy, "field 'szRjy' and method 'onClick'");
    target.szRjy = Utils.castView(view, R.id.sz_rjy, "field 'szRjy'", TextView.class);
    szRjyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_ph, "field 'szPh' and method 'onClick'");
    target.szPh = Utils.castView(view, R.id.sz_ph, "field 'szPh'", TextView.class);
    szPhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_zd, "field 'szZd' and method 'onClick'");
    target.szZd = Utils.castView(view, R.id.sz_zd, "field 'szZd'", TextView.class);
    szZdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz_wd, "field 'szWd' and method 'onClick'");
    target.szWd = Utils.castView(view, R.id.sz_wd, "field 'szWd'", TextView.class);
    szWdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views are display-only and get no listener, so unbind only has to null them.
    target.szHxxylTxt = Utils.findRequiredViewAsType(source, R.id.sz_hxxyl_txt, "field 'szHxxylTxt'", TextView.class);
    target.szAdTxt = Utils.findRequiredViewAsType(source, R.id.sz_ad_txt, "field 'szAdTxt'", TextView.class);
    target.szDdlTxt = Utils.findRequiredViewAsType(source, R.id.sz_ddl_txt, "field 'szDdlTxt'", TextView.class);
    target.szRjyTxt = Utils.findRequiredViewAsType(source, R.id.sz_rjy_txt, "field 'szRjyTxt'", TextView.class);
    target.szPhTxt = Utils.findRequiredViewAsType(source, R.id.sz_ph_txt, "field 'szPhTxt'", TextView.class);
    target.szZdTxt = Utils.findRequiredViewAsType(source, R.id.sz_zd_txt, "field 'szZdTxt'", TextView.class);
    target.szChart = Utils.findRequiredViewAsType(source, R.id.sz_chart, "field 'szChart'", LineChart.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.dmszLay = Utils.findRequiredViewAsType(source, R.id.dmsz_lay, "field 'dmszLay'", LinearLayout.class);
    target.szJcsj = Utils.findRequiredViewAsType(source, R.id.sz_jcsj, "field 'szJcsj'", TextView.class);
    target.szWdTxt = Utils.findRequiredViewAsType(source, R.id.sz_wd_txt, "field 'szWdTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsjcSzActivity target = this.target;
    // A second unbind throws here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind hits the check above.
    this.target = null;

    target.xheader = null;
    target.szCzname = null;
    target.szWz = null;
    target.szHxxyl = null;
    target.szAd = null;
    target.szDdl = null;
    target.szRjy = null;
    target.szPh = null;
    target.szZd = null;
    target.szWd = null;
    target.szHxxylTxt = null;
    target.szAdTxt = null;
    target.szDdlTxt = null;
    target.szRjyTxt = null;
    target.szPhTxt = null;
    target.szZdTxt = null;
    target.szChart = null;
    target.content = null;
    target.dmszLay = null;
    target.szJcsj = null;
    target.szWdTxt = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from the
    // view; the kept reference is then released too.
    szHxxylView.setOnClickListener(null);
    szHxxylView = null;
    szAdView.setOnClickListener(null);
    szAdView = null;
    szDdlView.setOnClickListener(null);
    szDdlView = null;
    szRjyView.setOnClickListener(null);
    szRjyView = null;
    szPhView.setOnClickListener(null);
    szPhView = null;
    szZdView.setOnClickListener(null);
    szZdView = null;
    szWdView.setOnClickListener(null);
    szWdView = null;
  }
}
