/*
 * Connects the cleanup detail screen's view fields to its layout. The one-argument constructor
 * uses the window's decor view as the root; the two-argument one finds each view by id, checks its
 * type and stores it in the matching field. unbind clears the target and then every field, so a
 * second call throws IllegalStateException.
 */
package com.cylario.xhy.xhy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ClearEventRecordDetailActivity_ViewBinding implements Unbinder {
  private ClearEventRecordDetailActivity target;

  @UiThread
  public ClearEventRecordDetailActivity_ViewBinding(ClearEventRecordDetailActivity target) {
    // Binding against the decor view needs setContentView to have run already, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearEventRecordDetailActivity_ViewBinding(ClearEventRecordDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here with the field
    // name in the message.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.tvRiver = Utils.findRequiredViewAsType(source, R.id.tv_river, "field 'tvRiver'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDxms = Utils.findRequiredViewAsType(source, R.id.tv_dxms, "field 'tvDxms'", TextView.class);
    target.tvSyaxcd = Utils.findRequiredViewAsType(source, R.id.tv_syaxcd, "field 'tvSyaxcd'", TextView.class);
    target.tvSyaxmj = Utils.findRequiredViewAsType(source, R.id.tv_syaxmj, "field 'tvSyaxmj'", TextView.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReporter = Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'tvReporter'", TextView.class);
    target.imgContinter = Utils.findRequiredViewAsType(source, R.id.img_continter, "field 'imgContinter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearEventRecordDetailActivity target = this.target;
    // Guards against unbinding twice: the target is nulled on the first call, so the second finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.multiview = null;
    target.storeHousePtrFrame = null;
    target.tvRiver = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvDxms = null;
    target.tvSyaxcd = null;
    target.tvSyaxmj = null;
    target.tvTj = null;
    target.tvTime = null;
    target.tvReporter = null;
    target.imgContinter = null;
  }
}
