/*
 * Connects SetActivity's fields to its layout. The constructor looks up each id under the source
 * view, fails if a required view is missing or has the wrong type, and stores the view in the
 * activity's field. Seven rows also get a debouncing click listener that forwards the clicked view
 * to target.onClick. Each of those seven views is kept in its own field so that unbind can detach
 * its listener. unbind nulls the target, every field and every listener, and it works only once.
 */
package com.cylario.xhy.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a second unbind call is detected.
   */
  private SetActivity target;

  /**
   * This field and the six below hold the clickable rows, so that unbind can remove their
   * listeners after the activity fields are cleared.
   */
  private View view2131755488;

  private View view2131755490;

  private View view2131755493;

  private View view2131755495;

  private View view2131755500;

  private View view2131755497;

  private View view2131755498;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is the wrong type. The quoted text names the field
    // in that error.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    // For a clickable row the view is looked up once, then cast for the field, then given its
    // listener. The description names both the field and onClick, so an error for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.changephone, "field 'changephone' and method 'onClick'");
    target.changephone = Utils.castView(view, R.id.changephone, "field 'changephone'", LinearLayout.class);
    view2131755488 = view;
    // The debouncing listener turns rapid repeated taps into a single onClick call, so, for
    // example, a double tap on a row opens its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'onClick'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", LinearLayout.class);
    view2131755490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switches, the cache label and the version label are bound without listeners; SetActivity
    // attaches the switch listeners itself.
    target.msgtipSwitch = Utils.findRequiredViewAsType(source, R.id.msgtip_switch, "field 'msgtipSwitch'", Switch.class);
    target.updataSwitch = Utils.findRequiredViewAsType(source, R.id.updata_switch, "field 'updataSwitch'", Switch.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearcache, "field 'clearcache' and method 'onClick'");
    target.clearcache = Utils.castView(view, R.id.clearcache, "field 'clearcache'", LinearLayout.class);
    view2131755493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versoinCode = Utils.findRequiredViewAsType(source, R.id.versoin_code, "field 'versoinCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", LinearLayout.class);
    view2131755495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // suggestion and, further down, main are bound as fields only and never get a listener.
    target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", LinearLayout.class);
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ysxy, "field 'ysxy' and method 'onClick'");
    target.ysxy = Utils.castView(view, R.id.ysxy, "field 'ysxy'", LinearLayout.class);
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhzn, "field 'yhzn' and method 'onClick'");
    target.yhzn = Utils.castView(view, R.id.yhzn, "field 'yhzn'", LinearLayout.class);
    view2131755498 = view;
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
    SetActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.phoneTxt = null;
    target.changephone = null;
    target.password = null;
    target.msgtipSwitch = null;
    target.updataSwitch = null;
    target.cacheSize = null;
    target.clearcache = null;
    target.versoinCode = null;
    target.about = null;
    target.suggestion = null;
    target.exit = null;
    target.main = null;
    target.ysxy = null;
    target.yhzn = null;

    // Removing the listeners means the row views no longer hold listeners that refer to the
    // finished activity.
    view2131755488.setOnClickListener(null);
    view2131755488 = null;
    view2131755490.setOnClickListener(null);
    view2131755490 = null;
    view2131755493.setOnClickListener(null);
    view2131755493 = null;
    view2131755495.setOnClickListener(null);
    view2131755495 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755498.setOnClickListener(null);
    view2131755498 = null;
  }
}
