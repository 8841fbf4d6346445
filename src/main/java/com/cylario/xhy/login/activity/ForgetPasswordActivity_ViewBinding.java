/*
 * Connects ForgetPasswordActivity's annotated fields to views in a layout tree and routes taps on
 * the submit button to the activity's no-argument onClick. unbind undoes both. The one-argument
 * constructor searches the activity window's decor view. Each lookup throws if its id is missing
 * or the view has the wrong type, and names the quoted field in the message.
 */
package com.cylario.xhy.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Holds the submit button so unbind can detach the listener from it. The field name carries the
   * resource id.
   */
  private View view2131755312;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    // The button is fetched as a plain View first, because the same reference is needed both for
    // the typed field and for the listener below.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131755312 = view;
    // ButterKnife's debouncing listener drops a rapid repeat tap, so one gesture does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Only one unbind is allowed. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnSubmit = null;

    // Removing the listener drops its hold on the activity, which the anonymous class captured.
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
  }
}
