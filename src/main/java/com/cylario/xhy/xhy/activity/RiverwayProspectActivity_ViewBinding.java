/*
 * Binds the views of RiverwayProspectActivity's layout to the activity's fields and routes clicks
 * on four of them to its onClick method, then undoes all of this in unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument constructor does the lookups.
 * The two-argument constructor also keeps each clickable view so that unbind can detach its
 * listener. Both constructors are marked for the UI thread. unbind may run only once, because a
 * second call finds target already null and throws.
 */
package com.cylario.xhy.xhy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class RiverwayProspectActivity_ViewBinding implements Unbinder {
  private RiverwayProspectActivity target;

  /**
   * Each clickable view (locate icon, start, add and stop) is kept here so that unbind can remove
   * its listener after the target's fields have been nulled.
   */
  private View view2131755500;
  private View view2131755501;
  private View view2131755502;
  private View view2131755503;

  @UiThread
  public RiverwayProspectActivity_ViewBinding(RiverwayProspectActivity target) {
    // The decor view holds the whole window content, so the lookups below can reach every view in
    // the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverwayProspectActivity_ViewBinding(final RiverwayProspectActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method. castView then checks the type, so one lookup both fills the field and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_local, "field 'ivLocal' and method 'onClick'");
    target.ivLocal = Utils.castView(view, R.id.iv_local, "field 'ivLocal'", ImageView.class);
    view2131755500 = view;
    // The debouncing listener drops rapid repeat taps. All four listeners call the same onClick
    // and pass it the tapped view, so the activity tells them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.linOperate = Utils.findRequiredViewAsType(source, R.id.lin_operate, "field 'linOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131755502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onClick'");
    target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
    view2131755503 = view;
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
    RiverwayProspectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail fast instead of silently
    // nulling everything again.
    this.target = null;

    target.xheader = null;
    target.mapView = null;
    target.ivLocal = null;
    target.tvAddress = null;
    target.tvLength = null;
    target.linOperate = null;
    target.tvStart = null;
    target.tvAdd = null;
    target.tvStop = null;

    // Listeners are removed through the stored views rather than the target's fields, because
    // those fields were set to null just above.
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755502.setOnClickListener(null);
    view2131755502 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
  }
}
