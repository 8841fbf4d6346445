/*
 * Connects the views of a KhfxActivity layout to the activity's fields, and sends clicks on the
 * back label and the two arrow images to the activity's onClick. The constructor looks up each
 * view by id under a source view, which defaults to the window's decor view. The lookup throws if
 * a view is missing or has the wrong type. The three clickable views are kept so that unbind can
 * detach their listeners later. unbind nulls every bound field, clears those listeners, and throws
 * if it is called a second time.
 */
package com.cylario.xhy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.github.mikephil.charting.charts.LineChart;

public class KhfxActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private KhfxActivity target;

  /**
   * Kept only so unbind can remove the click listener placed on the back view.
   */
  private View viewBack;

  private View viewImgLeft;

  private View viewImgRight;

  @UiThread
  public KhfxActivity_ViewBinding(KhfxActivity target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KhfxActivity_ViewBinding(final KhfxActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id cannot be found.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share the activity's single onClick, which has to tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step; the clickable views
    // split them so the untyped view can also be kept.
    target.khfxviewpage = Utils.findRequiredViewAsType(source, R.id.khfxviewpage, "field 'khfxviewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zpdf = Utils.findRequiredViewAsType(source, R.id.zpdf, "field 'zpdf'", TextView.class);
    target.dw1 = Utils.findRequiredViewAsType(source, R.id.dw1, "field 'dw1'", TextView.class);
    target.sjpg = Utils.findRequiredViewAsType(source, R.id.sjpg, "field 'sjpg'", TextView.class);
    target.dw2 = Utils.findRequiredViewAsType(source, R.id.dw2, "field 'dw2'", TextView.class);
    target.zhdf = Utils.findRequiredViewAsType(source, R.id.zhdf, "field 'zhdf'", TextView.class);
    target.dw3 = Utils.findRequiredViewAsType(source, R.id.dw3, "field 'dw3'", TextView.class);
    target.zpdfpj = Utils.findRequiredViewAsType(source, R.id.zpdfpj, "field 'zpdfpj'", TextView.class);
    target.sjpgpz = Utils.findRequiredViewAsType(source, R.id.sjpgpz, "field 'sjpgpz'", TextView.class);
    target.zhpjpj = Utils.findRequiredViewAsType(source, R.id.zhpjpj, "field 'zhpjpj'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    // The field name differs from the layout id here: the linechart id fills mChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mChart'", LineChart.class);
    target.linRate = Utils.findRequiredViewAsType(source, R.id.lin_rate, "field 'linRate'", LinearLayout.class);
    target.hzname = Utils.findRequiredViewAsType(source, R.id.hzname, "field 'hzname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KhfxActivity target = this.target;
    // A second unbind throws instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other steps, so the binding counts as released even if a
    // later step throws.
    this.target = null;

    target.back = null;
    target.khfxviewpage = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.zpdf = null;
    target.dw1 = null;
    target.sjpg = null;
    target.dw2 = null;
    target.zhdf = null;
    target.dw3 = null;
    target.zpdfpj = null;
    target.sjpgpz = null;
    target.zhpjpj = null;
    target.rate = null;
    target.mChart = null;
    target.linRate = null;
    target.hzname = null;

    // Removing the listeners drops the kept views' references to the activity, which the anonymous
    // listeners hold.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
