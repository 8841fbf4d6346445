/*
 * Binds RiverReportSelectListActivity's header, search box, search layout, root layout, list,
 * pull-to-refresh frame and state container from a root view, and unbind returns each of those
 * activity fields to null. It keeps no view references and wires no clicks, so the target is its
 * only state.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class RiverReportSelectListActivity_ViewBinding implements Unbinder {
  private RiverReportSelectListActivity target;

  @UiThread
  public RiverReportSelectListActivity_ViewBinding(RiverReportSelectListActivity target) {
    // Passing the decor view lets every lookup search the whole window; if called before
    // setContentView, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverReportSelectListActivity_ViewBinding(RiverReportSelectListActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.layTosearch = Utils.findRequiredViewAsType(source, R.id.lay_tosearch, "field 'layTosearch'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // Field ptr maps to the store_house_ptr_frame id, not to an id called ptr.
    target.ptr = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'ptr'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverReportSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above reject later calls.
    this.target = null;

    target.xheader = null;
    target.etSearch = null;
    target.layTosearch = null;
    target.main = null;
    target.listview = null;
    target.ptr = null;
    target.multiview = null;
  }
}
