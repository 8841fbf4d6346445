/*
 * Binds RegisterActivity's header, phone and two password fields, and its register button, to
 * views in a layout tree. Button taps go to the activity's no-argument onClick. The one-argument
 * constructor uses the window's decor view. Lookups throw with the quoted field name if a view is
 * missing or mistyped. unbind nulls the fields and removes the listener, and it may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the register button so unbind can remove its listener. The name carries its resource id.
   */
  private View view2131755311;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    // The view is looked up once and reused for the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131755311 = view;
    // The debouncing listener drops a quick second tap, so one gesture does not send two
    // registrations.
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
    RegisterActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnRegister = null;

    // Detaching the listener releases the reference to the activity captured by the anonymous
    // class.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
  }
}
