/*
 * Binds the pager and the two SeriLinearLayout containers of HomeMyRiverVpFragment from its view,
 * and clears them on unbind.
 */
package com.cylario.xhy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.CustomViewPager;
import com.cylario.xhy.widget.SeriLinearLayout;

public class HomeMyRiverVpFragment_ViewBinding implements Unbinder {
  private HomeMyRiverVpFragment target;

  @UiThread
  public HomeMyRiverVpFragment_ViewBinding(HomeMyRiverVpFragment target, View source) {
    this.target = target;

    // vpMain must be a CustomViewPager in the layout, and any other type under vp_main throws
    // here.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", CustomViewPager.class);
    target.goodRiverLay = Utils.findRequiredViewAsType(source, R.id.good_river_lay, "field 'goodRiverLay'", SeriLinearLayout.class);
    target.pagecirclecontain = Utils.findRequiredViewAsType(source, R.id.pagecirclecontain, "field 'pagecirclecontain'", SeriLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyRiverVpFragment target = this.target;
    // Only the first unbind clears the fields; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment holds no references to these views.
    target.vpMain = null;
    target.goodRiverLay = null;
    target.pagecirclecontain = null;
  }
}
