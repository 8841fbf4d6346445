/*
 * Connects a HomeMyRiverItemVp1Fragment to the views of an inflated layout, and later disconnects
 * it. The constructor finds each view by id in source, checks its type and stores it in the
 * fragment's fields. It then gives the left and right arrow images click listeners that forward to
 * the fragment's onClick. unbind must come after the constructor and only once: it nulls the
 * fields and detaches both listeners, and a second call throws IllegalStateException.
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
import com.cylario.xhy.widget.SeriLinearLayout;

public class HomeMyRiverItemVp1Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private HomeMyRiverItemVp1Fragment target;

  /**
   * The two clickable arrows are kept so that unbind can remove their listeners, which hold the
   * fragment.
   */
  private View view2131755965;

  private View view2131755966;

  @UiThread
  public HomeMyRiverItemVp1Fragment_ViewBinding(final HomeMyRiverItemVp1Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text only names the field in that error. Here goodRiverLay is checked as a
    // SeriLinearLayout.
    target.rvnm = Utils.findRequiredViewAsType(source, R.id.rvnm, "field 'rvnm'", TextView.class);
    target.tvRiverJs = Utils.findRequiredViewAsType(source, R.id.tv_river_js, "field 'tvRiverJs'", TextView.class);
    target.tvDmNum = Utils.findRequiredViewAsType(source, R.id.tv_dm_num, "field 'tvDmNum'", TextView.class);
    target.tvHgNum = Utils.findRequiredViewAsType(source, R.id.tv_hg_num, "field 'tvHgNum'", TextView.class);
    target.tvBhgNum = Utils.findRequiredViewAsType(source, R.id.tv_bhg_num, "field 'tvBhgNum'", TextView.class);
    target.lvRiverList = Utils.findRequiredViewAsType(source, R.id.lv_river_list, "field 'lvRiverList'", MyListView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
    target.layEmptyview = Utils.findRequiredViewAsType(source, R.id.lay_emptyview, "field 'layEmptyview'", LinearLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.goodRiverLay = Utils.findRequiredViewAsType(source, R.id.good_river_lay, "field 'goodRiverLay'", SeriLinearLayout.class);
    // findRequiredView followed by castView makes the same checks but keeps the plain View, so
    // that a listener can be attached to it.
    view = Utils.findRequiredView(source, R.id.iv_river_left, "field 'ivRiverLeft' and method 'onClick'");
    target.ivRiverLeft = Utils.castView(view, R.id.iv_river_left, "field 'ivRiverLeft'", ImageView.class);
    view2131755965 = view;
    // DebouncingOnClickListener drops clicks that come in too close together, so a double tap
    // reaches onClick once; p0 is the clicked view, which onClick tells apart by id.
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
    HomeMyRiverItemVp1Fragment target = this.target;
    // Reading the field into a local and then nulling it makes any later call fail here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvnm = null;
    target.tvRiverJs = null;
    target.tvDmNum = null;
    target.tvHgNum = null;
    target.tvBhgNum = null;
    target.lvRiverList = null;
    target.errorImg = null;
    target.errorTitle = null;
    target.layEmptyview = null;
    target.linContent = null;
    target.goodRiverLay = null;
    target.ivRiverLeft = null;
    target.ivRiverRight = null;

    // Each anonymous listener captures target, so removing the listeners cuts the link from the
    // views back to the fragment.
    view2131755965.setOnClickListener(null);
    view2131755965 = null;
    view2131755966.setOnClickListener(null);
    view2131755966 = null;
  }
}
