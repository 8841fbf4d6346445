/*
 * Binds RiverSelectListActivity's header, state container, list, pull-to-refresh frame, root
 * layout, search EditText and count text from a root view, and turns a tap on the search box into
 * a call to the activity's no-argument onClick(). The search view is also kept in view2131756006
 * so that unbind, allowed once, can detach its listener after all seven activity fields are
 * nulled.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class RiverSelectListActivity_ViewBinding implements Unbinder {
  private RiverSelectListActivity target;

  private View view2131756006;

  @UiThread
  public RiverSelectListActivity_ViewBinding(RiverSelectListActivity target) {
    // Decor-view root: the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverSelectListActivity_ViewBinding(final RiverSelectListActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // The search EditText is clickable as well as bound; it must be an EditText or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", EditText.class);
    view2131756006 = view;
    // Debounced so rapid repeat taps are filtered; the listener captures target, which keeps the
    // activity reachable from the view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.multiview = null;
    target.listview = null;
    target.storeHousePtrFrame = null;
    target.main = null;
    target.search = null;
    target.tvNum = null;

    // Removing the listener drops that captured target reference.
    view2131756006.setOnClickListener(null);
    view2131756006 = null;
  }
}
