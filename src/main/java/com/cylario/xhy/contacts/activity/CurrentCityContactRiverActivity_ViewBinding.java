/*
 * Connects the activity's annotated view fields and click handler to the inflated layout, and
 * undoes it in unbind. The one-argument constructor uses the window's decor view as the root for
 * all lookups. Each required lookup fails with a message naming the field when the id is absent or
 * has the wrong type. The two clickable views are kept in fields so unbind can remove their
 * listeners. unbind nulls every bound field and refuses a second call.
 */
package com.cylario.xhy.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CurrentCityContactRiverActivity_ViewBinding implements Unbinder {
  private CurrentCityContactRiverActivity target;

  /**
   * Kept only so unbind can detach the search row's listener.
   */
  private View view2131755269;

  private View view2131755254;

  @UiThread
  public CurrentCityContactRiverActivity_ViewBinding(
      CurrentCityContactRiverActivity target) {
    // Lookups start from the decor view, so every bound id must sit in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentCityContactRiverActivity_ViewBinding(
      final CurrentCityContactRiverActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup serves both the field and the click handler; it is cast separately so the error
    // names the field.
    view = Utils.findRequiredView(source, R.id.lay_tosearch, "field 'layTosearch' and method 'onClick'");
    target.layTosearch = Utils.castView(view, R.id.lay_tosearch, "field 'layTosearch'", LinearLayout.class);
    view2131755269 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhz = Utils.findRequiredViewAsType(source, R.id.tv_zhz, "field 'tvZhz'", TextView.class);
    target.layZhz1 = Utils.findRequiredViewAsType(source, R.id.lay_zhz1, "field 'layZhz1'", LinearLayout.class);
    target.tvFzhz = Utils.findRequiredViewAsType(source, R.id.tv_fzhz, "field 'tvFzhz'", TextView.class);
    target.layFzhz1 = Utils.findRequiredViewAsType(source, R.id.lay_fzhz1, "field 'layFzhz1'", LinearLayout.class);
    target.tvBgs = Utils.findRequiredViewAsType(source, R.id.tv_bgs, "field 'tvBgs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_work, "field 'linWork' and method 'onClick'");
    target.linWork = Utils.castView(view, R.id.lin_work, "field 'linWork'", LinearLayout.class);
    view2131755254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tvMl'", TextView.class);
    target.layHzml = Utils.findRequiredViewAsType(source, R.id.lay_hzml, "field 'layHzml'", LinearLayout.class);
    target.linMenu1 = Utils.findRequiredViewAsType(source, R.id.lin_menu1, "field 'linMenu1'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentCityContactRiverActivity target = this.target;
    // A second unbind fails instead of silently nulling an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.etSearch = null;
    target.layTosearch = null;
    target.tvZhz = null;
    target.layZhz1 = null;
    target.tvFzhz = null;
    target.layFzhz1 = null;
    target.tvBgs = null;
    target.linWork = null;
    target.tvMl = null;
    target.layHzml = null;
    target.linMenu1 = null;
    target.listview = null;
    target.multiview = null;
    target.ptr = null;
    target.main = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    view2131755269.setOnClickListener(null);
    view2131755269 = null;
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
  }
}
