/*
 * Wires the views of ChangePhoneNumberActivity's layout into its fields and sends submit-button
 * taps to its onClick, then undoes both in unbind. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one accepts any root view. Lookups run in
 * order and throw an exception naming the field if a required id is missing or the view has the
 * wrong type. unbind may run only once per binding.
 */
package com.cylario.xhy.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  /**
   * Keeps the submit button after the activity reference is cleared, so unbind can still detach
   * its click listener.
   */
  private View view2131755610;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131755610 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, which
    // guards the submit against a quick double tap.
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
    ChangePhoneNumberActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.tvOldPhone = null;
    target.etNewPhone = null;
    target.btnSubmit = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view2131755610.setOnClickListener(null);
    view2131755610 = null;
  }
}
