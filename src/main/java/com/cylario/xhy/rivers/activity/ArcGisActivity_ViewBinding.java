/*
 * Connects the ArcGisActivity layout to the activity's fields. The constructor looks up fifteen
 * views, stores each in a target field and gives eight of them a debouncing listener that calls
 * target.onClick; unbind clears every field and listener. A lookup throws, naming the field, when
 * its view is absent or of another type, so a layout change shows up at bind time rather than
 * later as a null field.
 */
package com.cylario.xhy.rivers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.composerLayout;
import com.esri.arcgisruntime.mapping.view.MapView;

public class ArcGisActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind call is detected.
   */
  private ArcGisActivity target;

  /**
   * The view2131755371 to view2131755378 fields keep the eight clickable views, so unbind can
   * still reach them after the target fields are cleared.
   */
  private View view2131755371;

  private View view2131755372;

  private View view2131755373;

  private View view2131755374;

  private View view2131755375;

  private View view2131755376;

  private View view2131755377;

  private View view2131755378;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public ArcGisActivity_ViewBinding(ArcGisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must be present under source.
   */
  @UiThread
  public ArcGisActivity_ViewBinding(final ArcGisActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent.
    view = Utils.findRequiredView(source, R.id.sax, "field 'sax' and method 'onClick'");
    target.sax = Utils.castView(view, R.id.sax, "field 'sax'", TextView.class);
    view2131755371 = view;
    // All eight listeners call the same target.onClick with the tapped view, so onClick has to
    // tell the buttons apart, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131755372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call and keep no extra
    // reference here.
    target.searchstring = Utils.findRequiredViewAsType(source, R.id.searchstring, "field 'searchstring'", EditText.class);
    target.topmenu = Utils.findRequiredViewAsType(source, R.id.topmenu, "field 'topmenu'", LinearLayout.class);
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sjc, "field 'sjc' and method 'onClick'");
    target.sjc = Utils.castView(view, R.id.sjc, "field 'sjc'", TextView.class);
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hhgc, "field 'hhgc' and method 'onClick'");
    target.hhgc = Utils.castView(view, R.id.hhgc, "field 'hhgc'", TextView.class);
    view2131755374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.szy, "field 'szy' and method 'onClick'");
    target.szy = Utils.castView(view, R.id.szy, "field 'szy'", TextView.class);
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swr, "field 'swr' and method 'onClick'");
    target.swr = Utils.castView(view, R.id.swr, "field 'swr'", TextView.class);
    view2131755376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shj, "field 'shj' and method 'onClick'");
    target.shj = Utils.castView(view, R.id.shj, "field 'shj'", TextView.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map and the composerLayout menu are bound like the other plain views, with no listener.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.circletab = Utils.findRequiredViewAsType(source, R.id.circletab, "field 'circletab'", composerLayout.class);
    // sst is the last clickable view; its listener is stored in view2131755378 for unbind.
    view = Utils.findRequiredView(source, R.id.sst, "field 'sst' and method 'onClick'");
    target.sst = Utils.castView(view, R.id.sst, "field 'sst'", TextView.class);
    view2131755378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ztzsLay = Utils.findRequiredViewAsType(source, R.id.ztzs_lay, "field 'ztzsLay'", LinearLayout.class);
  }

  /**
   * Runs at most once; a second call throws. Subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArcGisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call even if a step below fails.
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still referenced.
    target.sax = null;
    target.back = null;
    target.searchstring = null;
    target.topmenu = null;
    target.xheader = null;
    target.activityMain = null;
    target.sjc = null;
    target.hhgc = null;
    target.szy = null;
    target.swr = null;
    target.shj = null;
    target.mapView = null;
    target.circletab = null;
    target.sst = null;
    target.ztzsLay = null;

    // Listeners are removed through the stored views because the target fields were just set to
    // null.
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755374.setOnClickListener(null);
    view2131755374 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755376.setOnClickListener(null);
    view2131755376 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755378.setOnClickListener(null);
    view2131755378 = null;
  }
}
