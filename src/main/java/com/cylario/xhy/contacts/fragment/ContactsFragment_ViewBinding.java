/*
 * Connects ContactsFragment's annotated fields to views in the inflated layout and sends clicks on
 * six rows to its onClick. The constructor looks up each view by id, fails when a required view is
 * missing or has the wrong type, and attaches debounced listeners. It also keeps its own
 * references to the clickable views so that unbind can detach them. unbind sets every bound field
 * on the fragment to null and can succeed only once per instance.
 */
package com.cylario.xhy.contacts.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ContactsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null to detect a second call.
   */
  private ContactsFragment target;

  /**
   * Kept apart from the fragment's fields because unbind sets those to null before it removes the
   * listeners.
   */
  private View relContactPhoneView;
  private View relContactRiverView;
  private View relContactAllProvinceView;
  private View relContactOffenView;
  private View relContactXhdView;
  private View relContactSkView;

  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    // The view is found untyped and then cast, because the same instance serves both the field and
    // the listener; the quoted text appears in the error raised when the view is missing or is not
    // a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.rel_contact_phone, "field 'relContactPhone' and method 'onClick'");
    target.relContactPhone = Utils.castView(view, R.id.rel_contact_phone, "field 'relContactPhone'", RelativeLayout.class);
    relContactPhoneView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one until the
    // main thread enables clicks again, so quick repeated taps trigger onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIconHllxr = Utils.findRequiredViewAsType(source, R.id.iv_icon_hllxr, "field 'ivIconHllxr'", ImageView.class);
    target.tvContactRiver = Utils.findRequiredViewAsType(source, R.id.tv_contact_river, "field 'tvContactRiver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_contact_river, "field 'relContactRiver' and method 'onClick'");
    target.relContactRiver = Utils.castView(view, R.id.rel_contact_river, "field 'relContactRiver'", RelativeLayout.class);
    relContactRiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIconSd = Utils.findRequiredViewAsType(source, R.id.iv_icon_sd, "field 'ivIconSd'", ImageView.class);
    target.tvContactAllProvince = Utils.findRequiredViewAsType(source, R.id.tv_contact_all_province, "field 'tvContactAllProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_contact_all_province, "field 'relContactAllProvince' and method 'onClick'");
    target.relContactAllProvince = Utils.castView(view, R.id.rel_contact_all_province, "field 'relContactAllProvince'", RelativeLayout.class);
    relContactAllProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIconCylxr = Utils.findRequiredViewAsType(source, R.id.iv_icon_cylxr, "field 'ivIconCylxr'", ImageView.class);
    target.tvContactOffen = Utils.findRequiredViewAsType(source, R.id.tv_contact_offen, "field 'tvContactOffen'", TextView.class);
    // viewOffen is declared as a plain View, so no cast is needed.
    target.viewOffen = Utils.findRequiredView(source, R.id.view_offen, "field 'viewOffen'");
    view = Utils.findRequiredView(source, R.id.rel_contact_offen, "field 'relContactOffen' and method 'onClick'");
    target.relContactOffen = Utils.castView(view, R.id.rel_contact_offen, "field 'relContactOffen'", RelativeLayout.class);
    relContactOffenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
    target.relContactOffenContent = Utils.findRequiredViewAsType(source, R.id.rel_contact_offen_content, "field 'relContactOffenContent'", RelativeLayout.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.iconXhd = Utils.findRequiredViewAsType(source, R.id.icon_xhd, "field 'iconXhd'", ImageView.class);
    target.contactXhd = Utils.findRequiredViewAsType(source, R.id.contact_xhd, "field 'contactXhd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_contact_xhd, "field 'relContactXhd' and method 'onClick'");
    target.relContactXhd = Utils.castView(view, R.id.rel_contact_xhd, "field 'relContactXhd'", RelativeLayout.class);
    relContactXhdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iconSk = Utils.findRequiredViewAsType(source, R.id.icon_sk, "field 'iconSk'", ImageView.class);
    target.contactSk = Utils.findRequiredViewAsType(source, R.id.contact_sk, "field 'contactSk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_contact_sk, "field 'relContactSk' and method 'onClick'");
    target.relContactSk = Utils.castView(view, R.id.rel_contact_sk, "field 'relContactSk'", RelativeLayout.class);
    relContactSkView = view;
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
    ContactsFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.ivIcon = null;
    target.tvContactPhone = null;
    target.relContactPhone = null;
    target.ivIconHllxr = null;
    target.tvContactRiver = null;
    target.relContactRiver = null;
    target.ivIconSd = null;
    target.tvContactAllProvince = null;
    target.relContactAllProvince = null;
    target.ivIconCylxr = null;
    target.tvContactOffen = null;
    target.viewOffen = null;
    target.relContactOffen = null;
    target.mylistview = null;
    target.relContactOffenContent = null;
    target.storeHousePtrFrame = null;
    target.iconXhd = null;
    target.contactXhd = null;
    target.relContactXhd = null;
    target.iconSk = null;
    target.contactSk = null;
    target.relContactSk = null;

    // Removing the listeners ends the views' references to the anonymous listeners, which hold the
    // fragment.
    relContactPhoneView.setOnClickListener(null);
    relContactPhoneView = null;
    relContactRiverView.setOnClickListener(null);
    relContactRiverView = null;
    relContactAllProvinceView.setOnClickListener(null);
    relContactAllProvinceView = null;
    relContactOffenView.setOnClickListener(null);
    relContactOffenView = null;
    relContactXhdView.setOnClickListener(null);
    relContactXhdView = null;
    relContactSkView.setOnClickListener(null);
    relContactSkView = null;
  }
}
