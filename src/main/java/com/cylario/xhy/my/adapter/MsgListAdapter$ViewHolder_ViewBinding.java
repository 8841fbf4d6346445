/*
 * Puts the eight views of a message row into the fields of MsgListAdapter.ViewHolder by resource
 * id, and nulls them again in unbind. The constructor fills every field from the source view
 * passed in. unbind sets target to null before clearing the fields and throws if target is already
 * null, so a binding can be released only once. MsgListAdapter uses these fields to show the type,
 * content, time and event details.
 */
package com.cylario.xhy.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class MsgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgListAdapter.ViewHolder target;

  @UiThread
  public MsgListAdapter$ViewHolder_ViewBinding(MsgListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup below is required. The row layout must contain each id with a view of the
    // matching type, or the binding fails.
    target.msgTime = Utils.findRequiredViewAsType(source, R.id.msg_time, "field 'msgTime'", TextView.class);
    target.msgTitleImg = Utils.findRequiredViewAsType(source, R.id.msg_title_img, "field 'msgTitleImg'", ImageView.class);
    target.msgTypeTxt1 = Utils.findRequiredViewAsType(source, R.id.msg_type_txt1, "field 'msgTypeTxt1'", TextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
    target.msgEventTitle = Utils.findRequiredViewAsType(source, R.id.msg_event_title, "field 'msgEventTitle'", TextView.class);
    target.msgEventRiver = Utils.findRequiredViewAsType(source, R.id.msg_event_river, "field 'msgEventRiver'", TextView.class);
    target.msgEventStatus = Utils.findRequiredViewAsType(source, R.id.msg_event_status, "field 'msgEventStatus'", TextView.class);
    target.msgLay = Utils.findRequiredViewAsType(source, R.id.msg_lay, "field 'msgLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of clearing fields twice.
    this.target = null;

    target.msgTime = null;
    target.msgTitleImg = null;
    target.msgTypeTxt1 = null;
    target.msgContent = null;
    target.msgEventTitle = null;
    target.msgEventRiver = null;
    target.msgEventStatus = null;
    target.msgLay = null;
  }
}
