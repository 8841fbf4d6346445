/*
 * Looks up fourteen views in source by id and stores them in target's fields. Clicks on nine of
 * them are sent through debouncing listeners to target.onClick. The clicked views are also kept in
 * this object, because unbind must remove their listeners after it has already cleared target's
 * fields. unbind may be called only once.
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
import com.github.mikephil.charting.charts.RadarChart;

public class IntellEventAnalyzeFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and the second-call check tests exactly that.
   */
  private IntellEventAnalyzeFragment target;

  /**
   * These nine fields hold the views that get click listeners, in binding order from tab3Rvnm to
   * sjtjTab8, so that unbind can remove the listeners later.
   */
  private View view2131756034;

  private View view2131756035;

  private View view2131756036;

  private View view2131756037;

  private View view2131756038;

  private View view2131756039;

  private View view2131756040;

  private View view2131756041;

  private View view2131756042;

  /**
   * source is the root of the inflated layout. Every lookup below runs against it and must
   * succeed, since each one is a required lookup.
   */
  @UiThread
  public IntellEventAnalyzeFragment_ViewBinding(final IntellEventAnalyzeFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found as a plain View, cast into the field,
    // saved here and then given its listener.
    View view;
    target.radarchart = Utils.findRequiredViewAsType(source, R.id.rachart, "field 'radarchart'", RadarChart.class);
    target.tab3time = Utils.findRequiredViewAsType(source, R.id.tab3time, "field 'tab3time'", TextView.class);
    // The description names both the field and onClick, so if the view is missing the error
    // message reports both bindings.
    view = Utils.findRequiredView(source, R.id.tab3_rvnm, "field 'tab3Rvnm' and method 'onClick'");
    target.tab3Rvnm = Utils.castView(view, R.id.tab3_rvnm, "field 'tab3Rvnm'", TextView.class);
    view2131756034 = view;
    // The debouncing listener ignores further clicks in the same frame. All nine listeners call
    // the same target.onClick, which must tell the views apart from its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // main is only stored; it gets no listener.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sjtj_tab1, "field 'sjtjTab1' and method 'onClick'");
    target.sjtjTab1 = Utils.castView(view, R.id.sjtj_tab1, "field 'sjtjTab1'", TextView.class);
    view2131756035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjtj_tab2, "field 'sjtjTab2' and method 'onClick'");
    target.sjtjTab2 = Utils.castView(view, R.id.sjtj_tab2, "field 'sjtjTab2'", TextView.class);
    view2131756036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjtj_tab3, "field 'sjtjTab3' and method 'onClick'");
    target.sjtjTab3 = Utils.castView(view, R.id.sjtj_tab3, "field 'sjtjTab3'", TextView.class);
    view2131756037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjtj_tab4, "field 'sjtjTab4' and method 'onClick'");
    target.sjtjTab4 = Utils.castView(view, R.id.sjtj_tab4, "field 'sjtjTab4'", TextView.class);
    view2131756038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjtj_tab5, "field 'sjtjTab5' and method 'onClick'");
    target.sjtjTab5 = Utils.castView(view, R.id.sjtj_tab5, "field 'sjtjTab5'", TextView.class);
    view2131756039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjtj_tab6, "field 'sjtjTab6' and method 'onClick'");
    target.sjtjTab6 = Utils.castView(view, R.id.sjtj_tab6, "field 'sjtjTab6'", TextView.class);
    view2131756040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjtj_tab7, "field 'sjtjTab7' and method 'onClick'");
    target.sjtjTab7 = Utils.castView(view, R.id.sjtj_tab7, "field 'sjtjTab7'", TextView.class);
    view2131756041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjtj_tab8, "field 'sjtjTab8' and method 'onClick'");
    target.sjtjTab8 = Utils.castView(view, R.id.sjtj_tab8, "field 'sjtjTab8'", TextView.class);
    view2131756042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lintab3 and barchart are bound last and, like radarchart and tab3time, get no listener.
    target.lintab3 = Utils.findRequiredViewAsType(source, R.id.lintab3, "field 'lintab3'", LinearLayout.class);
    target.barchart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barchart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntellEventAnalyzeFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once unbinding is done.
    target.radarchart = null;
    target.tab3time = null;
    target.tab3Rvnm = null;
    target.main = null;
    target.sjtjTab1 = null;
    target.sjtjTab2 = null;
    target.sjtjTab3 = null;
    target.sjtjTab4 = null;
    target.sjtjTab5 = null;
    target.sjtjTab6 = null;
    target.sjtjTab7 = null;
    target.sjtjTab8 = null;
    target.lintab3 = null;
    target.barchart = null;

    // Listeners are removed through the saved views, not through target, whose fields are already
    // null. Each saved field is cleared right after its listener is removed.
    view2131756034.setOnClickListener(null);
    view2131756034 = null;
    view2131756035.setOnClickListener(null);
    view2131756035 = null;
    view2131756036.setOnClickListener(null);
    view2131756036 = null;
    view2131756037.setOnClickListener(null);
    view2131756037 = null;
    view2131756038.setOnClickListener(null);
    view2131756038 = null;
    view2131756039.setOnClickListener(null);
    view2131756039 = null;
    view2131756040.setOnClickListener(null);
    view2131756040 = null;
    view2131756041.setOnClickListener(null);
    view2131756041 = null;
    view2131756042.setOnClickListener(null);
    view2131756042 = null;
  }
}
