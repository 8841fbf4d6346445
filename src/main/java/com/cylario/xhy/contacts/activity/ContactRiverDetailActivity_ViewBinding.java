/*
 * Binds the views of ContactRiverDetailActivity's layout to the activity's fields with ButterKnife
 * and sends clicks on four of them to the activity's onClick, passing the clicked view. The
 * constructor resolves each view from the source root and fails at once if one is missing or has
 * the wrong type. The four clickable views are also kept here so unbind can detach their
 * listeners; unbind nulls every bound field and may run only once.
 */
package com.cylario.xhy.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ContactRiverDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ContactRiverDetailActivity target;

  /**
   * Keeps the back view for unbind; the next three fields hold tv_shortmessage, tv_phone and
   * tv_mobile.
   */
  private View view2131755300;
  private View view2131755301;
  private View view2131755302;
  private View view2131755303;

  @UiThread
  public ContactRiverDetailActivity_ViewBinding(ContactRiverDetailActivity target) {
    // With no explicit root, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactRiverDetailActivity_ViewBinding(final ContactRiverDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method, if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131755300 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shortmessage, "field 'tvShortmessage' and method 'onClick'");
    target.tvShortmessage = Utils.castView(view, R.id.tv_shortmessage, "field 'tvShortmessage'", TextView.class);
    view2131755301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are looked up and cast in one step.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131755302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onClick'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dz = Utils.findRequiredViewAsType(source, R.id.dz, "field 'dz'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvHdzw = Utils.findRequiredViewAsType(source, R.id.tv_hdzw, "field 'tvHdzw'", TextView.class);
    target.tvGxhd = Utils.findRequiredViewAsType(source, R.id.tv_gxhd, "field 'tvGxhd'", TextView.class);
    target.tvXzzw = Utils.findRequiredViewAsType(source, R.id.tv_xzzw, "field 'tvXzzw'", TextView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactRiverDetailActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvShortmessage = null;
    target.tvUserName = null;
    target.ivHeadImg = null;
    target.tvPhone = null;
    target.tvMobile = null;
    target.dz = null;
    target.tvUser = null;
    target.tvHdzw = null;
    target.tvGxhd = null;
    target.tvXzzw = null;
    target.storeHousePtrFrame = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131755300.setOnClickListener(null);
    view2131755300 = null;
    view2131755301.setOnClickListener(null);
    view2131755301 = null;
    view2131755302.setOnClickListener(null);
    view2131755302 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
  }
}
