package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class InspectionReportActivity_ViewBinding implements Unbinder {
  private InspectionReportActivity target;

  private View view2131755331;

  @UiThread
  public InspectionReportActivity_ViewBinding(InspectionReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionReportActivity_ViewBinding(final InspectionReportActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.tvReportStandard = Utils.findRequiredViewAsType(source, R.id.tv_report_standard, "field 'tvReportStandard'", TextView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.gvReportPhoto = Utils.findRequiredViewAsType(source, R.id.gv_report_photo, "field 'gvReportPhoto'", GridView.class);
    target.tvReportEmpty = Utils.findRequiredViewAsType(source, R.id.tv_report_empty, "field 'tvReportEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_report_photo, "field 'btnReportPhoto' and method 'onClick'");
    target.btnReportPhoto = Utils.castView(view, R.id.btn_report_photo, "field 'btnReportPhoto'", Button.class);
    view2131755331 = view;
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
    InspectionReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.tvReportStandard = null;
    target.tvReportCount = null;
    target.gvReportPhoto = null;
    target.tvReportEmpty = null;
    target.btnReportPhoto = null;

    view2131755331.setOnClickListener(null);
    view2131755331 = null;
  }
}
