/*
 * Binds LoginActivity's password field, account box, root frame, login button and the register and
 * forgot-password texts to views in a layout tree. Taps on the three clickable views are routed
 * into the activity. The one-argument constructor uses the activity window's decor view. Lookups
 * throw when an id is missing or the view has an unexpected type. unbind clears every field and
 * detaches the three listeners, and it may run only once.
 */
package com.cylario.xhy.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field for each clickable view (login button, register text, forgot-password text), kept so
   * unbind can detach their listeners.
   */
  private View view2131755301;

  private View view2131755303;

  private View view2131755304;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131755301 = view;
    // All three listeners call the same onClick(View). They pass the tapped view, so the activity
    // gets the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root frame and the account box are bound as plain fields, with no listener.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onClick'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget_psd, "field 'txtForgetPsd' and method 'onClick'");
    target.txtForgetPsd = Utils.castView(view, R.id.txt_forget_psd, "field 'txtForgetPsd'", TextView.class);
    view2131755304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // An AutoCompleteTextView is required here. A plain EditText under this id would make the cast
    // fail.
    target.autoTxtAccount = Utils.findRequiredViewAsType(source, R.id.autoTxt_account, "field 'autoTxtAccount'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.btnLogin = null;
    target.main = null;
    target.txtRegister = null;
    target.txtForgetPsd = null;
    target.autoTxtAccount = null;

    // Each listener is removed before its reference is dropped, so none of the views keeps the
    // activity alive.
    view2131755301.setOnClickListener(null);
    view2131755301 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755304.setOnClickListener(null);
    view2131755304 = null;
  }
}
