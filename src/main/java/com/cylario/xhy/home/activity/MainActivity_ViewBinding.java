/*
 * Binds MainActivity's five bottom-bar buttons, its container and its bottom bar to fields by id.
 * All five buttons forward their clicks to the same target.onClick(View), so that method has to
 * branch on the clicked view. Each button is also stored in a private field, and unbind detaches
 * the five listeners after nulling the activity's fields.
 */
package com.cylario.xhy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * This field and the four after it keep the buttons that have listeners, one per button, so
   * unbind can remove the listeners after the target's fields are cleared.
   */
  private View view2131755663;

  private View view2131755664;

  private View view2131755665;

  private View view2131755666;

  private View view2131755667;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks the views up in the window's decor view, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_msg is absent or is not a Button; the same requirement applies to each button
    // bound below.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onClick'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", Button.class);
    view2131755663 = view;
    // Debounced so that fast repeated taps are dropped. The button itself is passed on so that
    // onClick can identify it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contacts, "field 'btnContacts' and method 'onClick'");
    target.btnContacts = Utils.castView(view, R.id.btn_contacts, "field 'btnContacts'", Button.class);
    view2131755664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task, "field 'btnTask' and method 'onClick'");
    target.btnTask = Utils.castView(view, R.id.btn_task, "field 'btnTask'", Button.class);
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_river, "field 'btnRiver' and method 'onClick'");
    target.btnRiver = Utils.castView(view, R.id.btn_river, "field 'btnRiver'", Button.class);
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my, "field 'btnMy' and method 'onClick'");
    target.btnMy = Utils.castView(view, R.id.btn_my, "field 'btnMy'", Button.class);
    view2131755667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container and bottom bar are only looked up, with no click handling attached.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.mainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMsg = null;
    target.btnContacts = null;
    target.btnTask = null;
    target.btnRiver = null;
    target.btnMy = null;
    target.container = null;
    target.mainBottom = null;

    // The listeners are detached through the saved views, because the target's button fields were
    // nulled above.
    view2131755663.setOnClickListener(null);
    view2131755663 = null;
    view2131755664.setOnClickListener(null);
    view2131755664 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755667.setOnClickListener(null);
    view2131755667 = null;
  }
}
