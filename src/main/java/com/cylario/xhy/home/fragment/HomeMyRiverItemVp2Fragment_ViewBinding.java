/*
 * Connects a HomeMyRiverItemVp2Fragment to its layout's views. The constructor fetches each view
 * by id, with a type check, into the fragment's @BindView fields in their declaration order, and
 * hooks both arrow images to the fragment's onClick. goodRiverLay is checked as a LinearLayout,
 * matching that fragment's field. unbind reverses all of it and may run once per binding; calling
 * it again throws IllegalStateException.
 */
package com.cylario.xhy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyListView;

public class HomeMyRiverItemVp2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private HomeMyRiverItemVp2Fragment target;

  /**
   * These arrow views are held only so that unbind can clear their listeners.
   */
  private View view2131755965;

  private View view2131755966;

  @UiThread
  public HomeMyRiverItemVp2Fragment_ViewBinding(final HomeMyRiverItemVp2Fragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws at this point, naming the field from the
    // quoted text, so a layout change shows up as soon as the fragment binds.
    target.rvnm = Utils.findRequiredViewAsType(source, R.id.rvnm, "field 'rvnm'", TextView.class);
    target.lvRiverList = Utils.findRequiredViewAsType(source, R.id.lv_river_list, "field 'lvRiverList'", MyListView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.goodRiverLay = Utils.findRequiredViewAsType(source, R.id.good_river_lay, "field 'goodRiverLay'", LinearLayout.class);
    target.tvRiverJs = Utils.findRequiredViewAsType(source, R.id.tv_river_js, "field 'tvRiverJs'", TextView.class);
    target.tvDmNum = Utils.findRequiredViewAsType(source, R.id.tv_dm_num, "field 'tvDmNum'", TextView.class);
    target.tvHgNum = Utils.findRequiredViewAsType(source, R.id.tv_hg_num, "field 'tvHgNum'", TextView.class);
    target.tvBhgNum = Utils.findRequiredViewAsType(source, R.id.tv_bhg_num, "field 'tvBhgNum'", TextView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
    target.layEmptyview = Utils.findRequiredViewAsType(source, R.id.lay_emptyview, "field 'layEmptyview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_river_left, "field 'ivRiverLeft' and method 'onClick'");
    target.ivRiverLeft = Utils.castView(view, R.id.iv_river_left, "field 'ivRiverLeft'", ImageView.class);
    view2131755965 = view;
    // The debouncing listener drops clicks that arrive in quick succession before they reach
    // onClick, which picks the direction from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_river_right, "field 'ivRiverRight' and method 'onClick'");
    target.ivRiverRight = Utils.castView(view, R.id.iv_river_right, "field 'ivRiverRight'", ImageView.class);
    view2131755966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyRiverItemVp2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views makes a repeated unbind fail at the check above.
    this.target = null;

    target.rvnm = null;
    target.lvRiverList = null;
    target.linContent = null;
    target.goodRiverLay = null;
    target.tvRiverJs = null;
    target.tvDmNum = null;
    target.tvHgNum = null;
    target.tvBhgNum = null;
    target.errorImg = null;
    target.errorTitle = null;
    target.layEmptyview = null;
    target.ivRiverLeft = null;
    target.ivRiverRight = null;

    // The listeners capture the fragment, so they are removed as well as the references.
    view2131755965.setOnClickListener(null);
    view2131755965 = null;
    view2131755966.setOnClickListener(null);
    view2131755966 = null;
  }
}
