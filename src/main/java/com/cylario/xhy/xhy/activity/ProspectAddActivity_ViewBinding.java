/*
 * Attaches a ProspectAddActivity's views to its fields and sends taps on five of them to the
 * activity's single onClick method, then undoes all of it in unbind. The constructor looks up each
 * view by resource id inside the source view and casts it to the field's type. For clickable views
 * it also keeps a private reference so unbind can detach the listener later. unbind may run only
 * once after construction: it clears target first, so a second call throws.
 */
package com.cylario.xhy.xhy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class ProspectAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null in unbind, where it also serves as the flag that the
   * bindings are already released.
   */
  private ProspectAddActivity target;

  /**
   * Raw references to the five clickable views, kept only so unbind can remove their click
   * listeners.
   */
  private View tvGclbView;

  private View tvSzhlView;

  private View tvSzwzView;

  private View addViewView;

  private View zxclView;

  @UiThread
  public ProspectAddActivity_ViewBinding(ProspectAddActivity target) {
    // Binds against the whole window's decor view, so the activity's content view must already be
    // set or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProspectAddActivity_ViewBinding(final ProspectAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its variants throw when the id is missing from source; the quoted text
    // describes the field in that error message.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    // Views that also have a click handler are looked up once, then cast for the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_gclb, "field 'tvGclb' and method 'onClick'");
    target.tvGclb = Utils.castView(view, R.id.tv_gclb, "field 'tvGclb'", TextView.class);
    tvGclbView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share target.onClick, which has to tell them apart by the
        // tapped view's id.
        target.onClick(p0);
      }
    });
    target.etGcmc = Utils.findRequiredViewAsType(source, R.id.et_gcmc, "field 'etGcmc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_szhl, "field 'tvSzhl' and method 'onClick'");
    target.tvSzhl = Utils.castView(view, R.id.tv_szhl, "field 'tvSzhl'", TextView.class);
    tvSzhlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_szwz, "field 'tvSzwz' and method 'onClick'");
    target.tvSzwz = Utils.castView(view, R.id.tv_szwz, "field 'tvSzwz'", TextView.class);
    tvSzwzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.canEditTip2 = Utils.findRequiredViewAsType(source, R.id.can_edit_tip2, "field 'canEditTip2'", TextView.class);
    target.imgContinter = Utils.findRequiredViewAsType(source, R.id.img_continter, "field 'imgContinter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addView, "field 'addView' and method 'onClick'");
    target.addView = Utils.castView(view, R.id.addView, "field 'addView'", ImageView.class);
    addViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.linContain = Utils.findRequiredViewAsType(source, R.id.lin_contain, "field 'linContain'", LinearLayout.class);
    target.canEditTip3 = Utils.findRequiredViewAsType(source, R.id.can_edit_tip3, "field 'canEditTip3'", TextView.class);
    target.etBcsm = Utils.findRequiredViewAsType(source, R.id.et_bcsm, "field 'etBcsm'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.zxcl, "field 'zxcl' and method 'onClick'");
    target.zxcl = Utils.castView(view, R.id.zxcl, "field 'zxcl'", TextView.class);
    zxclView = view;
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
    ProspectAddActivity target = this.target;
    // A second unbind fails loudly here instead of failing later on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.xheader = null;
    target.tvGclb = null;
    target.etGcmc = null;
    target.tvSzhl = null;
    target.tvSzwz = null;
    target.canEditTip2 = null;
    target.imgContinter = null;
    target.addView = null;
    target.horizontalScrollView = null;
    target.linContain = null;
    target.canEditTip3 = null;
    target.etBcsm = null;
    target.scrollView = null;
    target.zxcl = null;

    // Removing the listeners stops the views from keeping the anonymous classes that refer to
    // target.
    tvGclbView.setOnClickListener(null);
    tvGclbView = null;
    tvSzhlView.setOnClickListener(null);
    tvSzhlView = null;
    tvSzwzView.setOnClickListener(null);
    tvSzwzView = null;
    addViewView.setOnClickListener(null);
    addViewView = null;
    zxclView.setOnClickListener(null);
    zxclView = null;
  }
}
