/*
 * Binds the views of RiverListFragment's layout to its fields and routes taps on the search field
 * to its onClick through a listener that drops repeated taps. unbind clears those fields and the
 * listener, and a second call throws.
 */
package com.cylario.xhy.rivers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RiverListFragment_ViewBinding implements Unbinder {
  private RiverListFragment target;

  /**
   * Kept so that unbind can still remove the listener after target.etSearch has been set to null.
   */
  private View etSearchView;

  @UiThread
  public RiverListFragment_ViewBinding(final RiverListFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout or its view has another
    // type, so a layout change fails here at bind time.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.lvHhlist = Utils.findRequiredViewAsType(source, R.id.lv_hhlist, "field 'lvHhlist'", ListView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.xheader = null;
    target.etSearch = null;
    target.lvHhlist = null;
    target.storeHousePtrFrame = null;
    target.multiview = null;
    target.main = null;

    // Removing the listener drops the last reference that the view holds to the fragment.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
