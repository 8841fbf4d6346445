/*
 * Connects MyFragment's annotated fields and its click handler to the inflated layout. The
 * constructor finds each view by id in source, casts it to the field's type and stores it in the
 * fragment. For the seven clickable views, it also keeps its own reference and sets a debouncing
 * listener that passes the tapped view to MyFragment.onClick, whose switch on the view id picks
 * the action. unbind reverses all of this once: it nulls the fragment's fields, removes the
 * listeners and drops its own references.
 */
package com.cylario.xhy.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.ColorArcProgressBar;
import com.cylario.xhy.widget.RoundAngleImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the binding as cleared, so a second unbind throws.
   */
  private MyFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View ivAqtcView;
  private View fraPersonalMsgView;
  private View layKkjlView;
  private View tvSjView;
  private View tvXhjlView;
  private View tvRzView;
  private View tvXjView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // object gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_aqtc, "field 'ivAqtc' and method 'onClick'");
    target.ivAqtc = Utils.castView(view, R.id.iv_aqtc, "field 'ivAqtc'", ImageView.class);
    ivAqtcView = view;
    // The debouncing listener drops clicks that come before its posted reset runs on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, whose id onClick switches on.
        target.onClick(p0);
      }
    });
    // Display-only views get just the typed lookup, with no listener.
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fra_personal_msg, "field 'fraPersonalMsg' and method 'onClick'");
    target.fraPersonalMsg = Utils.castView(view, R.id.fra_personal_msg, "field 'fraPersonalMsg'", FrameLayout.class);
    fraPersonalMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RoundAngleImageView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAdminPost = Utils.findRequiredViewAsType(source, R.id.tv_admin_post, "field 'tvAdminPost'", TextView.class);
    target.tvRiverPost = Utils.findRequiredViewAsType(source, R.id.tv_river_post, "field 'tvRiverPost'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ColorArcProgressBar.class);
    target.tvUserRank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tvUserRank'", TextView.class);
    target.tvUserLiftNum = Utils.findRequiredViewAsType(source, R.id.tv_user_lift_num, "field 'tvUserLiftNum'", TextView.class);
    target.tvUserRankMonth = Utils.findRequiredViewAsType(source, R.id.tv_user_rank_month, "field 'tvUserRankMonth'", TextView.class);
    target.tvUserRankDate = Utils.findRequiredViewAsType(source, R.id.tv_user_rank_date, "field 'tvUserRankDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_kkjl, "field 'layKkjl' and method 'onClick'");
    target.layKkjl = Utils.castView(view, R.id.lay_kkjl, "field 'layKkjl'", LinearLayout.class);
    layKkjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tvSj' and method 'onClick'");
    target.tvSj = Utils.castView(view, R.id.tv_sj, "field 'tvSj'", TextView.class);
    tvSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xhjl, "field 'tvXhjl' and method 'onClick'");
    target.tvXhjl = Utils.castView(view, R.id.tv_xhjl, "field 'tvXhjl'", TextView.class);
    tvXhjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rz, "field 'tvRz' and method 'onClick'");
    target.tvRz = Utils.castView(view, R.id.tv_rz, "field 'tvRz'", TextView.class);
    tvRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xj, "field 'tvXj' and method 'onClick'");
    target.tvXj = Utils.castView(view, R.id.tv_xj, "field 'tvXj'", TextView.class);
    tvXjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scolall = Utils.findRequiredViewAsType(source, R.id.scolall, "field 'scolall'", ScrollView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.llAllScore = Utils.findRequiredViewAsType(source, R.id.ll_allScore, "field 'llAllScore'", LinearLayout.class);
    target.ivRzline = Utils.findRequiredViewAsType(source, R.id.iv_rzline, "field 'ivRzline'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Checked before anything is cleared, so unbinding twice fails at once instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, which is why MyFragment.setMsgCount
    // tests tvMsgNum for null.
    target.ivAqtc = null;
    target.tvMsgNum = null;
    target.fraPersonalMsg = null;
    target.ivHeadImg = null;
    target.tvDuty = null;
    target.tvUserName = null;
    target.tvAdminPost = null;
    target.tvRiverPost = null;
    target.tvUserPhone = null;
    target.progressBar = null;
    target.tvUserRank = null;
    target.tvUserLiftNum = null;
    target.tvUserRankMonth = null;
    target.tvUserRankDate = null;
    target.layKkjl = null;
    target.tvSj = null;
    target.tvXhjl = null;
    target.tvRz = null;
    target.tvXj = null;
    target.scolall = null;
    target.storeHousePtrFrame = null;
    target.llAllScore = null;
    target.ivRzline = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // fragment through the forwarding listener.
    ivAqtcView.setOnClickListener(null);
    ivAqtcView = null;
    fraPersonalMsgView.setOnClickListener(null);
    fraPersonalMsgView = null;
    layKkjlView.setOnClickListener(null);
    layKkjlView = null;
    tvSjView.setOnClickListener(null);
    tvSjView = null;
    tvXhjlView.setOnClickListener(null);
    tvXhjlView = null;
    tvRzView.setOnClickListener(null);
    tvRzView = null;
    tvXjView.setOnClickListener(null);
    tvXjView = null;
  }
}
