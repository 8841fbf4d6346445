/*
 * Binds the views of a HomeContentSdFragment to its fields and sends clicks on eleven of those
 * views to the fragment's single onClick(View). The constructor looks up each view by resource id
 * in the source view and assigns it to a target field. For each clickable view it also keeps its
 * own reference and attaches a debouncing listener. unbind() reverses this: it nulls the fragment
 * fields, detaches the listeners and drops its own references, so a second call fails. The
 * fragment is expected to call unbind() once its view is torn down.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.AutoTextView;
import com.cylario.xhy.widget.AutoTextViewgraydate;
import com.cylario.xhy.widget.CustomViewPager;
import com.cylario.xhy.widget.ObservableScrollView;
import com.cylario.xhy.widget.PtrHTFrameLayout;
import com.cylario.xhy.widget.XHeader;

public class HomeContentSdFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind(), which is how a repeated unbind() is
   * detected.
   */
  private HomeContentSdFragment target;

  /**
   * This and the other ...View fields hold the clickable views so unbind() can remove their
   * listeners even after the target's fields are nulled.
   */
  private View linKsxhView;

  private View linXhjlView;

  private View linGztsView;

  private View linSjjlView;

  private View tvMyriverView;

  private View tvOtherriverView;

  private View linDbsxHzbView;

  private View linGztsHzbView;

  private View linSjsbView;

  private View linWdrwView;

  private View tvXhView;

  @UiThread
  public HomeContentSdFragment_ViewBinding(final HomeContentSdFragment target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message when the id is missing or the cast
    // fails; it does not affect binding.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", ConvenientBanner.class);
    target.tvKsxh = Utils.findRequiredViewAsType(source, R.id.tv_ksxh, "field 'tvKsxh'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast for the field and also
    // stored for unbind().
    View view = Utils.findRequiredView(source, R.id.lin_ksxh, "field 'linKsxh' and method 'onClick'");
    target.linKsxh = Utils.castView(view, R.id.lin_ksxh, "field 'linKsxh'", LinearLayout.class);
    // Saved so unbind() can clear the listener on this exact view.
    linKsxhView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // re-enabled on the main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same onClick, which tells them apart by the view
        // id.
        target.onClick(p0);
      }
    });
    target.tvXhjl = Utils.findRequiredViewAsType(source, R.id.tv_xhjl, "field 'tvXhjl'", TextView.class);
    // The local variable is reused for each clickable view; only the field assignments keep the
    // earlier references.
    view = Utils.findRequiredView(source, R.id.lin_xhjl, "field 'linXhjl' and method 'onClick'");
    target.linXhjl = Utils.castView(view, R.id.lin_xhjl, "field 'linXhjl'", LinearLayout.class);
    linXhjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGzts = Utils.findRequiredViewAsType(source, R.id.tv_gzts, "field 'tvGzts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gzts, "field 'linGzts' and method 'onClick'");
    target.linGzts = Utils.castView(view, R.id.lin_gzts, "field 'linGzts'", LinearLayout.class);
    linGztsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSjjl = Utils.findRequiredViewAsType(source, R.id.tv_sjjl, "field 'tvSjjl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sjjl, "field 'linSjjl' and method 'onClick'");
    target.linSjjl = Utils.castView(view, R.id.lin_sjjl, "field 'linSjjl'", LinearLayout.class);
    linSjjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to main are display-only and get no listener.
    target.linNotice = Utils.findRequiredViewAsType(source, R.id.lin_notice, "field 'linNotice'", LinearLayout.class);
    target.autoTextView = Utils.findRequiredViewAsType(source, R.id.autoTextView, "field 'autoTextView'", AutoTextView.class);
    target.autodate1 = Utils.findRequiredViewAsType(source, R.id.autodate1, "field 'autodate1'", AutoTextViewgraydate.class);
    target.autoTextView2 = Utils.findRequiredViewAsType(source, R.id.autoTextView2, "field 'autoTextView2'", AutoTextView.class);
    target.autodate2 = Utils.findRequiredViewAsType(source, R.id.autodate2, "field 'autodate2'", AutoTextViewgraydate.class);
    target.noWarn = Utils.findRequiredViewAsType(source, R.id.no_warn, "field 'noWarn'", TextView.class);
    target.warnScrollLay = Utils.findRequiredViewAsType(source, R.id.warn_scroll_lay, "field 'warnScrollLay'", LinearLayout.class);
    target.riverviewpager = Utils.findRequiredViewAsType(source, R.id.riverviewpager, "field 'riverviewpager'", CustomViewPager.class);
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", ObservableScrollView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrHTFrameLayout.class);
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // The two river tabs are TextViews, unlike the LinearLayout entries above, but follow the same
    // find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.tv_myriver, "field 'tvMyriver' and method 'onClick'");
    target.tvMyriver = Utils.castView(view, R.id.tv_myriver, "field 'tvMyriver'", TextView.class);
    tvMyriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_otherriver, "field 'tvOtherriver' and method 'onClick'");
    target.tvOtherriver = Utils.castView(view, R.id.tv_otherriver, "field 'tvOtherriver'", TextView.class);
    tvOtherriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRiverTime = Utils.findRequiredViewAsType(source, R.id.tv_river_time, "field 'tvRiverTime'", TextView.class);
    target.tvSpecriver = Utils.findRequiredViewAsType(source, R.id.tv_specriver, "field 'tvSpecriver'", TextView.class);
    target.layRiver = Utils.findRequiredViewAsType(source, R.id.lay_river, "field 'layRiver'", LinearLayout.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.layTabRiver = Utils.findRequiredViewAsType(source, R.id.lay_tab_river, "field 'layTabRiver'", LinearLayout.class);
    target.tvDbsxHzb = Utils.findRequiredViewAsType(source, R.id.tv_dbsx_hzb, "field 'tvDbsxHzb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_dbsx_hzb, "field 'linDbsxHzb' and method 'onClick'");
    target.linDbsxHzb = Utils.castView(view, R.id.lin_dbsx_hzb, "field 'linDbsxHzb'", LinearLayout.class);
    linDbsxHzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGztsHzb = Utils.findRequiredViewAsType(source, R.id.tv_gzts_hzb, "field 'tvGztsHzb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gzts_hzb, "field 'linGztsHzb' and method 'onClick'");
    target.linGztsHzb = Utils.castView(view, R.id.lin_gzts_hzb, "field 'linGztsHzb'", LinearLayout.class);
    linGztsHzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSjsbHzb = Utils.findRequiredViewAsType(source, R.id.tv_sjsb_hzb, "field 'tvSjsbHzb'", TextView.class);
    // The text view id carries an _hzb suffix but the clickable container uses lin_sjsb; both ids
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.lin_sjsb, "field 'linSjsb' and method 'onClick'");
    target.linSjsb = Utils.castView(view, R.id.lin_sjsb, "field 'linSjsb'", LinearLayout.class);
    linSjsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWdrwHzb = Utils.findRequiredViewAsType(source, R.id.tv_wdrw_hzb, "field 'tvWdrwHzb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wdrw, "field 'linWdrw' and method 'onClick'");
    target.linWdrw = Utils.castView(view, R.id.lin_wdrw, "field 'linWdrw'", LinearLayout.class);
    linWdrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linNoticeHzb = Utils.findRequiredViewAsType(source, R.id.lin_notice_hzb, "field 'linNoticeHzb'", LinearLayout.class);
    target.tvDbsxNum = Utils.findRequiredViewAsType(source, R.id.tv_dbsx_num, "field 'tvDbsxNum'", TextView.class);
    target.tvGztsNum = Utils.findRequiredViewAsType(source, R.id.tv_gzts_num, "field 'tvGztsNum'", TextView.class);
    target.tvSjsbNum = Utils.findRequiredViewAsType(source, R.id.tv_sjsb_num, "field 'tvSjsbNum'", TextView.class);
    target.tvWdrwNum = Utils.findRequiredViewAsType(source, R.id.tv_wdrw_num, "field 'tvWdrwNum'", TextView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
    target.layEmptyview = Utils.findRequiredViewAsType(source, R.id.lay_emptyview, "field 'layEmptyview'", LinearLayout.class);
    target.tvDbsx = Utils.findRequiredViewAsType(source, R.id.tv_dbsx, "field 'tvDbsx'", TextView.class);
    // Last clickable binding; tvXhView is the eleventh view that unbind() detaches.
    view = Utils.findRequiredView(source, R.id.tv_xh, "field 'tvXh' and method 'onClick'");
    target.tvXh = Utils.castView(view, R.id.tv_xh, "field 'tvXh'", TextView.class);
    tvXhView = view;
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
    HomeContentSdFragment target = this.target;
    // A second unbind() ends up here and throws IllegalStateException rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the bindings count as released even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's fields lets the released view hierarchy be collected while the
    // fragment itself stays alive.
    target.bannerHome = null;
    target.tvKsxh = null;
    target.linKsxh = null;
    target.tvXhjl = null;
    target.linXhjl = null;
    target.tvGzts = null;
    target.linGzts = null;
    target.tvSjjl = null;
    target.linSjjl = null;
    target.linNotice = null;
    target.autoTextView = null;
    target.autodate1 = null;
    target.autoTextView2 = null;
    target.autodate2 = null;
    target.noWarn = null;
    target.warnScrollLay = null;
    target.riverviewpager = null;
    target.scollview = null;
    target.storeHousePtrFrame = null;
    target.xheader = null;
    target.main = null;
    target.tvMyriver = null;
    target.tvOtherriver = null;
    target.tvRiverTime = null;
    target.tvSpecriver = null;
    target.layRiver = null;
    target.ivTab1 = null;
    target.ivTab2 = null;
    target.layTabRiver = null;
    target.tvDbsxHzb = null;
    target.linDbsxHzb = null;
    target.tvGztsHzb = null;
    target.linGztsHzb = null;
    target.tvSjsbHzb = null;
    target.linSjsb = null;
    target.tvWdrwHzb = null;
    target.linWdrw = null;
    target.linNoticeHzb = null;
    target.tvDbsxNum = null;
    target.tvGztsNum = null;
    target.tvSjsbNum = null;
    target.tvWdrwNum = null;
    target.errorImg = null;
    target.errorTitle = null;
    target.layEmptyview = null;
    target.tvDbsx = null;
    target.tvXh = null;

    // Removing the listeners breaks the link from each view back to the fragment that the
    // anonymous listener held.
    linKsxhView.setOnClickListener(null);
    linKsxhView = null;
    linXhjlView.setOnClickListener(null);
    linXhjlView = null;
    linGztsView.setOnClickListener(null);
    linGztsView = null;
    linSjjlView.setOnClickListener(null);
    linSjjlView = null;
    tvMyriverView.setOnClickListener(null);
    tvMyriverView = null;
    tvOtherriverView.setOnClickListener(null);
    tvOtherriverView = null;
    linDbsxHzbView.setOnClickListener(null);
    linDbsxHzbView = null;
    linGztsHzbView.setOnClickListener(null);
    linGztsHzbView = null;
    linSjsbView.setOnClickListener(null);
    linSjsbView = null;
    linWdrwView.setOnClickListener(null);
    linWdrwView = null;
    tvXhView.setOnClickListener(null);
    tvXhView = null;
  }
}
