/*
 * Binds seven views of WorkContactRiverActivity's layout to its fields with ButterKnife and wires
 * the lay_tosearch layout to the activity's no-argument onClick. Missing or mistyped views throw
 * during construction. unbind clears the fields, detaches that one listener and throws if called
 * again.
 */
package com.cylario.xhy.contacts.activity;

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

public class WorkContactRiverActivity_ViewBinding implements Unbinder {
  private WorkContactRiverActivity target;

  /**
   * Keeps the lay_tosearch view so unbind can remove its click listener after the field is
   * cleared.
   */
  private View view2131755269;

  @UiThread
  public WorkContactRiverActivity_ViewBinding(WorkContactRiverActivity target) {
    // Searches from the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkContactRiverActivity_ViewBinding(final WorkContactRiverActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lay_tosearch, "field 'layTosearch' and method 'onClick'");
    target.layTosearch = Utils.castView(view, R.id.lay_tosearch, "field 'layTosearch'", LinearLayout.class);
    view2131755269 = view;
    // Debounced, and the clicked view is not passed on, since onClick here takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkContactRiverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the exception above.
    this.target = null;

    target.listview = null;
    target.etSearch = null;
    target.layTosearch = null;
    target.multiview = null;
    target.main = null;
    target.xheader = null;
    target.storeHousePtrFrame = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // handler.
    view2131755269.setOnClickListener(null);
    view2131755269 = null;
  }
}
