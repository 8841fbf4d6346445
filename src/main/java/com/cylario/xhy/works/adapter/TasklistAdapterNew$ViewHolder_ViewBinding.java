/*
 * Fills every view field of a task-list ViewHolder from one inflated row view, and later clears
 * them again. The constructor looks up each view by resource id inside the source view. unbind
 * reverses it and may run only once per binding, because a second call finds the target already
 * null and throws.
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

public class TasklistAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is what marks the bindings as
   * cleared.
   */
  private TasklistAdapterNew.ViewHolder target;

  @UiThread
  public TasklistAdapterNew$ViewHolder_ViewBinding(TasklistAdapterNew.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source view or the view is not of the
    // given class; the quoted text names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img_, "field 'img'", ImageView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'eventTime'", TextView.class);
    target.eventRiver = Utils.findRequiredViewAsType(source, R.id.event_river, "field 'eventRiver'", TextView.class);
    target.eventReporter = Utils.findRequiredViewAsType(source, R.id.event_reporter, "field 'eventReporter'", TextView.class);
    target.eventStatus = Utils.findRequiredViewAsType(source, R.id.event_status, "field 'eventStatus'", TextView.class);
    target.eventLay = Utils.findRequiredViewAsType(source, R.id.event_lay, "field 'eventLay'", LinearLayout.class);
    // Plain View fields use findRequiredView, which only checks that the id exists and casts
    // nothing.
    target.operatLine = Utils.findRequiredView(source, R.id.operat_line, "field 'operatLine'");
    target.eventSrc = Utils.findRequiredViewAsType(source, R.id.eventSrc, "field 'eventSrc'", ImageView.class);
    target.eventProcessDel = Utils.findRequiredViewAsType(source, R.id.event_process_del, "field 'eventProcessDel'", TextView.class);
    target.eventProcessEdit = Utils.findRequiredViewAsType(source, R.id.event_process_edit, "field 'eventProcessEdit'", TextView.class);
    target.eventProcessTxt = Utils.findRequiredViewAsType(source, R.id.event_process_txt, "field 'eventProcessTxt'", TextView.class);
    target.operatrLay = Utils.findRequiredViewAsType(source, R.id.operatr_lay, "field 'operatrLay'", LinearLayout.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TasklistAdapterNew.ViewHolder target = this.target;
    // Checked before anything is cleared, so a second unbind fails without touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.eventTitle = null;
    target.eventTime = null;
    target.eventRiver = null;
    target.eventReporter = null;
    target.eventStatus = null;
    target.eventLay = null;
    target.operatLine = null;
    target.eventSrc = null;
    target.eventProcessDel = null;
    target.eventProcessEdit = null;
    target.eventProcessTxt = null;
    target.operatrLay = null;
    target.dividerLine = null;
  }
}
