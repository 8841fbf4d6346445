/*
 * Connects SsjcPwkActivity's @BindView fields to views found under a given root and sends clicks
 * on the two chart tabs to the activity's onClick. The constructor looks up each id and fails at
 * once if a view is missing or has the wrong type. unbind reverses this by nulling every field and
 * removing both click listeners, and it may run only once per binding.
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

public class SsjcPwkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind checks it to tell whether the bindings were already cleared.
   */
  private SsjcPwkActivity target;

  /**
   * The tab views are kept so that unbind can detach their listeners after the target's fields are
   * nulled.
   */
  private View viewPwkLevel;
  private View viewPwkFlue;

  @UiThread
  public SsjcPwkActivity_ViewBinding(SsjcPwkActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsjcPwkActivity_ViewBinding(final SsjcPwkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view cannot be
    // cast; the quoted text names the field in that error.
    target.pwkCzname = Utils.findRequiredViewAsType(source, R.id.pwk_czname, "field 'pwkCzname'", TextView.class);
    target.pwkWz = Utils.findRequiredViewAsType(source, R.id.pwk_wz, "field 'pwkWz'", TextView.class);
    target.pwkHlmc = Utils.findRequiredViewAsType(source, R.id.pwk_hlmc, "field 'pwkHlmc'", TextView.class);
    target.pwkCzjd = Utils.findRequiredViewAsType(source, R.id.pwk_czjd, "field 'pwkCzjd'", TextView.class);
    target.pwkCzwd = Utils.findRequiredViewAsType(source, R.id.pwk_czwd, "field 'pwkCzwd'", TextView.class);
    target.pfgl = Utils.findRequiredViewAsType(source, R.id.pfgl, "field 'pfgl'", TextView.class);
    target.pwfs = Utils.findRequiredViewAsType(source, R.id.pwfs, "field 'pwfs'", TextView.class);
    target.prsylb = Utils.findRequiredViewAsType(source, R.id.prsylb, "field 'prsylb'", TextView.class);
    target.wszyly = Utils.findRequiredViewAsType(source, R.id.wszyly, "field 'wszyly'", TextView.class);
    target.wsfl = Utils.findRequiredViewAsType(source, R.id.wsfl, "field 'wsfl'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.pznpfl = Utils.findRequiredViewAsType(source, R.id.pznpfl, "field 'pznpfl'", TextView.class);
    target.npfl = Utils.findRequiredViewAsType(source, R.id.npfl, "field 'npfl'", TextView.class);
    target.sfdcps = Utils.findRequiredViewAsType(source, R.id.sfdcps, "field 'sfdcps'", TextView.class);
    target.sfsgnq = Utils.findRequiredViewAsType(source, R.id.sfsgnq, "field 'sfsgnq'", TextView.class);
    // The tab is looked up as a plain View first, so the same object can take the listener and be
    // stored in viewPwkLevel.
    view = Utils.findRequiredView(source, R.id.pwk_level, "field 'pwkLevel' and method 'onClick'");
    target.pwkLevel = Utils.castView(view, R.id.pwk_level, "field 'pwkLevel'", TextView.class);
    viewPwkLevel = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely and passes the rest
    // to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwk_flue, "field 'pwkFlue' and method 'onClick'");
    target.pwkFlue = Utils.castView(view, R.id.pwk_flue, "field 'pwkFlue'", TextView.class);
    viewPwkFlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwkHxxyl = Utils.findRequiredViewAsType(source, R.id.pwk_hxxyl, "field 'pwkHxxyl'", TextView.class);
    target.pwkAndan = Utils.findRequiredViewAsType(source, R.id.pwk_andan, "field 'pwkAndan'", TextView.class);
    target.pwkChart = Utils.findRequiredViewAsType(source, R.id.pwk_chart, "field 'pwkChart'", LineChart.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.pwkLay = Utils.findRequiredViewAsType(source, R.id.pwk_lay, "field 'pwkLay'", LinearLayout.class);
    target.pwkJcsj = Utils.findRequiredViewAsType(source, R.id.pwk_jcsj, "field 'pwkJcsj'", TextView.class);
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsjcPwkActivity target = this.target;
    // A second call throws instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwkCzname = null;
    target.pwkWz = null;
    target.pwkHlmc = null;
    target.pwkCzjd = null;
    target.pwkCzwd = null;
    target.pfgl = null;
    target.pwfs = null;
    target.prsylb = null;
    target.wszyly = null;
    target.wsfl = null;
    target.date = null;
    target.pznpfl = null;
    target.npfl = null;
    target.sfdcps = null;
    target.sfsgnq = null;
    target.pwkLevel = null;
    target.pwkFlue = null;
    target.pwkHxxyl = null;
    target.pwkAndan = null;
    target.pwkChart = null;
    target.content = null;
    target.pwkLay = null;
    target.pwkJcsj = null;
    target.xheader = null;

    // Listeners are removed so the views no longer call into the destroyed activity.
    viewPwkLevel.setOnClickListener(null);
    viewPwkLevel = null;
    viewPwkFlue.setOnClickListener(null);
    viewPwkFlue = null;
  }
}
