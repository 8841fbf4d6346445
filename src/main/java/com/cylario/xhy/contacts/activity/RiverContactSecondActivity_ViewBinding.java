/*
 * Finds the five views that RiverContactSecondActivity marks with @BindView, assigns them to its
 * fields, and routes clicks on the et_search view to the activity's onClick(). unbind undoes both
 * steps. The et_search view is looked up once and reused for the typed field cast and for the
 * click listener. The one-argument constructor searches from the window's decor view, so it needs
 * the content view to be set first.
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

public class RiverContactSecondActivity_ViewBinding implements Unbinder {
  private RiverContactSecondActivity target;

  /**
   * Keeps the search view after the activity's field is cleared, so unbind can still detach its
   * click listener.
   */
  private View view2131755268;

  @UiThread
  public RiverContactSecondActivity_ViewBinding(RiverContactSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverContactSecondActivity_ViewBinding(final RiverContactSecondActivity target,
      View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PinnedHeaderExpandableListView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.et_search, "field 'search'", EditText.class);
    view2131755268 = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes in before its reset runs
    // on the main thread, so rapid taps open the search screen only once.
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
    RiverContactSecondActivity target = this.target;
    // Unbinding is allowed once. target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.listView = null;
    target.storeHousePtrFrame = null;
    target.multiview = null;
    target.search = null;

    // Removing the listener drops its reference to the activity along with the view reference.
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
  }
}
