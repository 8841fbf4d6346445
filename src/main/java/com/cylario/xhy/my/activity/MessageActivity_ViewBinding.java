/*
 * Binds thirteen views of MessageActivity's layout to its fields and sends taps on the
 * rel_phone_lay and rel_msg_lay layouts to the activity's single onClick, which must tell them
 * apart by view id. The one-argument constructor searches the window's decor view, and the other
 * accepts any root. Each lookup throws an exception naming the field when the id is missing or the
 * type differs. unbind clears the fields and then detaches both listeners, and it may run only
 * once.
 */
package com.cylario.xhy.my.activity;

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
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Holds the first clickable layout after the target is cleared, so unbind can still remove its
   * listener.
   */
  private View view2131755631;

  /**
   * Holds the second clickable layout for the same reason.
   */
  private View view2131755632;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // The local view is reused for both clickable lookups; each one is saved to its field before
    // the variable is reassigned.
    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Looked up untyped first so the same object can be both stored in relPhoneLay and given the
    // listener; castView throws, naming the field, if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rel_phone_lay, "field 'relPhoneLay' and method 'onClick'");
    target.relPhoneLay = Utils.castView(view, R.id.rel_phone_lay, "field 'relPhoneLay'", RelativeLayout.class);
    view2131755631 = view;
    // Each listener forwards the tapped view to target.onClick; debouncing drops clicks that
    // arrive right after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_msg_lay, "field 'relMsgLay' and method 'onClick'");
    target.relMsgLay = Utils.castView(view, R.id.rel_msg_lay, "field 'relMsgLay'", RelativeLayout.class);
    view2131755632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound without listeners, so anything they react to must be set up by
    // the activity.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.tvContactRiver = Utils.findRequiredViewAsType(source, R.id.tv_contact_river, "field 'tvContactRiver'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvContent = null;
    target.tvTime = null;
    target.relPhoneLay = null;
    target.ivIcon2 = null;
    target.tvMsgContent = null;
    target.tvMsgTime = null;
    target.relMsgLay = null;
    target.xheader = null;
    target.storeHousePtrFrame = null;
    target.tvContactRiver = null;
    target.tvContactPhone = null;
    target.tvMsgNum = null;

    // Detaching both listeners releases their captured references to the activity.
    view2131755631.setOnClickListener(null);
    view2131755631 = null;
    view2131755632.setOnClickListener(null);
    view2131755632 = null;
  }
}
