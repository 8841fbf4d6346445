/*
 * Looks up the inspection screen's views under a root view and stores each one in a field of the
 * activity. Taps on nine of them go to the activity's single onClick(View), which receives the
 * tapped view. For each of those nine, a private field keeps the view so unbind() can detach its
 * listener later. The constructor needs the layout to be in place already. unbind() undoes the
 * binding exactly once: it clears the activity's fields and listeners, and a second call throws.
 */
package com.cylario.xhy.works.activity;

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

public class RiverwayInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null means this binding has already been
   * released.
   */
  private RiverwayInspectionActivity target;

  /**
   * This field and the eight below keep the nine clickable views in constructor order, ivBack
   * first and tvPausGoon last, so unbind() can remove each listener without another lookup.
   */
  private View view2131756025;

  private View view2131756026;

  private View view2131756027;

  private View view2131756028;

  private View view2131756029;

  private View view2131756030;

  private View view2131756031;

  private View view2131756032;

  private View view2131756033;

  @UiThread
  public RiverwayInspectionActivity_ViewBinding(RiverwayInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverwayInspectionActivity_ViewBinding(final RiverwayInspectionActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException quoting the field named in its string
    // when the id is missing from source or the view has another type, so a layout change that
    // drops or retypes one of these views fails here.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131756025 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so a quick double tap reaches onClick once; the tapped view is passed on so onClick
    // can tell the nine views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131756026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view2131756027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivGps and linGps are stored without a listener, so taps on them never reach onClick.
    target.ivGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    target.linGps = Utils.findRequiredViewAsType(source, R.id.lin_gps, "field 'linGps'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_local, "field 'ivLocal' and method 'onClick'");
    target.ivLocal = Utils.castView(view, R.id.iv_local, "field 'ivLocal'", ImageView.class);
    view2131756028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mapView is only looked up and stored; this class calls none of its lifecycle methods.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_event_report, "field 'ivEventReport' and method 'onClick'");
    target.ivEventReport = Utils.castView(view, R.id.iv_event_report, "field 'ivEventReport'", ImageView.class);
    view2131756029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_event_capture, "field 'ivEventCapture' and method 'onClick'");
    target.ivEventCapture = Utils.castView(view, R.id.iv_event_capture, "field 'ivEventCapture'", ImageView.class);
    view2131756030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_report, "field 'ivPhotoReport' and method 'onClick'");
    target.ivPhotoReport = Utils.castView(view, R.id.iv_photo_report, "field 'ivPhotoReport'", ImageView.class);
    view2131756031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvZjl through linTop are display-only as well; of the text views, only tvStart, tvEnd,
    // tvAddress and tvPausGoon forward taps.
    target.tvZjl = Utils.findRequiredViewAsType(source, R.id.tv_zjl, "field 'tvZjl'", TextView.class);
    target.tvZsj = Utils.findRequiredViewAsType(source, R.id.tv_zsj, "field 'tvZsj'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131756032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHlmc = Utils.findRequiredViewAsType(source, R.id.tv_hlmc, "field 'tvHlmc'", TextView.class);
    target.tvHdmc = Utils.findRequiredViewAsType(source, R.id.tv_hdmc, "field 'tvHdmc'", TextView.class);
    target.linInspInfo = Utils.findRequiredViewAsType(source, R.id.lin_insp_info, "field 'linInspInfo'", LinearLayout.class);
    target.linOperate = Utils.findRequiredViewAsType(source, R.id.lin_operate, "field 'linOperate'", LinearLayout.class);
    target.linTap = Utils.findRequiredViewAsType(source, R.id.lin_tap, "field 'linTap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_paus_goon, "field 'tvPausGoon' and method 'onClick'");
    target.tvPausGoon = Utils.castView(view, R.id.tv_paus_goon, "field 'tvPausGoon'", TextView.class);
    view2131756033 = view;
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
    // Nulling this.target is what makes the check below fail on a second call.
    RiverwayInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two view fields are cleared, so any activity code that reads one of them after
    // unbinding gets null.
    target.ivBack = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.ivGps = null;
    target.linGps = null;
    target.ivLocal = null;
    target.mapView = null;
    target.ivEventReport = null;
    target.ivEventCapture = null;
    target.ivPhotoReport = null;
    target.tvZjl = null;
    target.tvZsj = null;
    target.tvWeather = null;
    target.tvLength = null;
    target.linTop = null;
    target.tvAddress = null;
    target.tvHlmc = null;
    target.tvHdmc = null;
    target.linInspInfo = null;
    target.linOperate = null;
    target.linTap = null;
    target.tvPausGoon = null;

    // Each listener reaches the activity through the captured target, so removing them stops the
    // nine views from calling onClick or keeping the activity reachable after unbinding.
    view2131756025.setOnClickListener(null);
    view2131756025 = null;
    view2131756026.setOnClickListener(null);
    view2131756026 = null;
    view2131756027.setOnClickListener(null);
    view2131756027 = null;
    view2131756028.setOnClickListener(null);
    view2131756028 = null;
    view2131756029.setOnClickListener(null);
    view2131756029 = null;
    view2131756030.setOnClickListener(null);
    view2131756030 = null;
    view2131756031.setOnClickListener(null);
    view2131756031 = null;
    view2131756032.setOnClickListener(null);
    view2131756032 = null;
    view2131756033.setOnClickListener(null);
    view2131756033 = null;
  }
}
