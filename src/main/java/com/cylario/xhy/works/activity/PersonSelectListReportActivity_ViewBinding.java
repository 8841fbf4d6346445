/*
 * Connects the fields of PersonSelectListReportActivity to views looked up by id, and releases
 * them again. The one-argument constructor uses the activity window's decor view as the root for
 * the lookups. Each lookup in the two-argument constructor fails if no view with that id exists or
 * if the view has another type. unbind nulls every field it set and clears its own target
 * reference.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.android.mylibrary.widget.PinnedHeaderExpandableListView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PersonSelectListReportActivity_ViewBinding implements Unbinder {
  private PersonSelectListReportActivity target;

  @UiThread
  public PersonSelectListReportActivity_ViewBinding(PersonSelectListReportActivity target) {
    // The decor view holds the whole content set by setContentView, so the binding has to be
    // created after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSelectListReportActivity_ViewBinding(PersonSelectListReportActivity target,
      View source) {
    this.target = target;

    // The third argument names the field in the failure message when the id is missing or the view
    // has a different type.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PinnedHeaderExpandableListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'ptr'", PtrFrameLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.layTosearch = Utils.findRequiredViewAsType(source, R.id.lay_tosearch, "field 'layTosearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSelectListReportActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.listview = null;
    target.ptr = null;
    target.main = null;
    target.multiview = null;
    target.etSearch = null;
    target.layTosearch = null;
  }
}
