/*
 * Binds each field of an EventRecordAdapter.ViewHolder to its child view inside one inflated item
 * row, and later releases those references. The constructor looks up every id under the given
 * source view and stores the result on the target. unbind clears the same fields and the stored
 * target, and it can succeed only once per binding.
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
import com.cylario.xhy.widget.RoundAngleImageView;

public class EventRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private EventRecordAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Every lookup is a required one: if an id is missing under source, or
   * the view found has another type, the Utils call fails instead of leaving the field null.
   */
  @UiThread
  public EventRecordAdapter$ViewHolder_ViewBinding(EventRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description is used only to name the field in the error raised when the view
    // cannot be bound.
    target.eventimg = Utils.findRequiredViewAsType(source, R.id.eventimg, "field 'eventimg'", RoundAngleImageView.class);
    target.eventSrc = Utils.findRequiredViewAsType(source, R.id.eventSrc, "field 'eventSrc'", ImageView.class);
    target.eventitle = Utils.findRequiredViewAsType(source, R.id.eventitle, "field 'eventitle'", TextView.class);
    target.hdmc = Utils.findRequiredViewAsType(source, R.id.hdmc, "field 'hdmc'", TextView.class);
    target.reportname = Utils.findRequiredViewAsType(source, R.id.reportname, "field 'reportname'", TextView.class);
    target.reporttime = Utils.findRequiredViewAsType(source, R.id.reporttime, "field 'reporttime'", TextView.class);
    target.ingEventstatus = Utils.findRequiredViewAsType(source, R.id.ing_eventstatus, "field 'ingEventstatus'", ImageView.class);
    target.jdtab = Utils.findRequiredViewAsType(source, R.id.jdtab, "field 'jdtab'", TextView.class);
    target.tvEventstatus = Utils.findRequiredViewAsType(source, R.id.tv_eventstatus, "field 'tvEventstatus'", TextView.class);
    target.clrtab = Utils.findRequiredViewAsType(source, R.id.clrtab, "field 'clrtab'", TextView.class);
    target.tvClr = Utils.findRequiredViewAsType(source, R.id.tv_clr, "field 'tvClr'", TextView.class);
    target.cltime = Utils.findRequiredViewAsType(source, R.id.cltime, "field 'cltime'", TextView.class);
    // operatLine is kept as a plain View, so no type check is made for it, unlike the other
    // lookups.
    target.operatLine = Utils.findRequiredView(source, R.id.operat_line, "field 'operatLine'");
    target.eventProcessEdit = Utils.findRequiredViewAsType(source, R.id.event_process_edit, "field 'eventProcessEdit'", TextView.class);
    target.eventProcessDel = Utils.findRequiredViewAsType(source, R.id.event_process_del, "field 'eventProcessDel'", TextView.class);
    target.eventProcessTxt = Utils.findRequiredViewAsType(source, R.id.event_process_txt, "field 'eventProcessTxt'", TextView.class);
    target.operatrLay = Utils.findRequiredViewAsType(source, R.id.operatr_lay, "field 'operatrLay'", LinearLayout.class);
    target.linecontent = Utils.findRequiredViewAsType(source, R.id.linecontent, "field 'linecontent'", LinearLayout.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
    target.reporterPersonTag = Utils.findRequiredViewAsType(source, R.id.reporter_person_tag, "field 'reporterPersonTag'", TextView.class);
    target.reporterTimeTag = Utils.findRequiredViewAsType(source, R.id.reporter_time_tag, "field 'reporterTimeTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventRecordAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the holder even while the
    // fields are being reset.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, in the same order.
    target.eventimg = null;
    target.eventSrc = null;
    target.eventitle = null;
    target.hdmc = null;
    target.reportname = null;
    target.reporttime = null;
    target.ingEventstatus = null;
    target.jdtab = null;
    target.tvEventstatus = null;
    target.clrtab = null;
    target.tvClr = null;
    target.cltime = null;
    target.operatLine = null;
    target.eventProcessEdit = null;
    target.eventProcessDel = null;
    target.eventProcessTxt = null;
    target.operatrLay = null;
    target.linecontent = null;
    target.finish = null;
    target.reporterPersonTag = null;
    target.reporterTimeTag = null;
  }
}
