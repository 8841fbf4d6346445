/*
 * Fills each view field of a complaint list row holder by looking the views up by id under the
 * row's root view, and nulls them all again on unbind. Every lookup is required, so a row layout
 * that lacks any of these ids makes construction throw instead of leaving a null field. No click
 * listeners are attached here, so unbind only has fields to clear. A second unbind call throws
 * because the first call clears the stored target.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class ComplaintAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplaintAdapter.ViewHolder target;

  @UiThread
  public ComplaintAdapter$ViewHolder_ViewBinding(ComplaintAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img_, "field 'img'", ImageView.class);
    target.eventSrc = Utils.findRequiredViewAsType(source, R.id.eventSrc, "field 'eventSrc'", ImageView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'eventTime'", TextView.class);
    target.eventRiver = Utils.findRequiredViewAsType(source, R.id.event_river, "field 'eventRiver'", TextView.class);
    target.eventReporter = Utils.findRequiredViewAsType(source, R.id.event_reporter, "field 'eventReporter'", TextView.class);
    target.eventStatus = Utils.findRequiredViewAsType(source, R.id.event_status, "field 'eventStatus'", TextView.class);
    target.eventLay = Utils.findRequiredViewAsType(source, R.id.event_lay, "field 'eventLay'", LinearLayout.class);
    // The operation line and the divider are kept as plain View, so they are found without a type
    // check. Every other field is checked against its declared widget class.
    target.operatLine = Utils.findRequiredView(source, R.id.operat_line, "field 'operatLine'");
    target.eventProcessEdit = Utils.findRequiredViewAsType(source, R.id.event_process_edit, "field 'eventProcessEdit'", TextView.class);
    target.eventProcessDel = Utils.findRequiredViewAsType(source, R.id.event_process_del, "field 'eventProcessDel'", TextView.class);
    target.eventProcessTxt = Utils.findRequiredViewAsType(source, R.id.event_process_txt, "field 'eventProcessTxt'", TextView.class);
    target.operatrLay = Utils.findRequiredViewAsType(source, R.id.operatr_lay, "field 'operatrLay'", LinearLayout.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintAdapter.ViewHolder target = this.target;
    // Reading the target into a local and clearing the field before nulling the views makes the
    // binding single-use, so a repeated call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.eventSrc = null;
    target.eventTitle = null;
    target.eventTime = null;
    target.eventRiver = null;
    target.eventReporter = null;
    target.eventStatus = null;
    target.eventLay = null;
    target.operatLine = null;
    target.eventProcessEdit = null;
    target.eventProcessDel = null;
    target.eventProcessTxt = null;
    target.operatrLay = null;
    target.dividerLine = null;
  }
}
