/*
 * Binds RiverContactActivity's views. The constructor finds each view by id, casts it, stores it
 * in the activity's field and routes taps on the search field to the activity's onClick. unbind
 * reverses this by clearing those fields and the click listener, and it may run only once.
 */
package com.cylario.xhy.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.android.mylibrary.widget.PinnedHeaderExpandableListView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RiverContactActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: unbind sets it to null, so a second call throws.
   */
  private RiverContactActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View etSearchView;

  @UiThread
  public RiverContactActivity_ViewBinding(RiverContactActivity target) {
    // Searches the window's decor view for each id, so setContentView must already have run, as it
    // does before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverContactActivity_ViewBinding(final RiverContactActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws when a view is missing or of another type, using the description
    // to name the field.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PinnedHeaderExpandableListView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    // Found once and used for both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // A debouncing listener filters rapid repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later unbind.
    this.target = null;

    target.xheader = null;
    target.listView = null;
    target.storeHousePtrFrame = null;
    target.multiview = null;
    target.etSearch = null;

    // Removing the listener drops its reference to the activity.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
