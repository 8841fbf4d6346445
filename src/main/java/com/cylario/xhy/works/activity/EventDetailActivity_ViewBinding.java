/*
 * Binds EventDetailActivity's eighteen view fields to views found by id, attaches the operate
 * click, and later undoes both. Lookups search the decor view by default, or a given root, and
 * fail with an error naming the field when an id is missing or has the wrong type. The tv_operate
 * view is found once, cast into tvOperate, and kept in view2131755278 so that unbind can remove
 * its listener. unbind runs once: it drops the target, nulls every field and detaches the click,
 * so a second call throws IllegalStateException.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.audio.view.CommonSoundItemView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class EventDetailActivity_ViewBinding implements Unbinder {
  private EventDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from tv_operate.
   */
  private View view2131755278;

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    // Assigned straight to fields on the activity, so those fields must not be private.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.tvEventStatus = Utils.findRequiredViewAsType(source, R.id.tv_event_status, "field 'tvEventStatus'", TextView.class);
    target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'tvEventType'", TextView.class);
    target.tvEventRiver = Utils.findRequiredViewAsType(source, R.id.tv_event_river, "field 'tvEventRiver'", TextView.class);
    target.tvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'tvEventAddress'", TextView.class);
    target.tvEventReporter = Utils.findRequiredViewAsType(source, R.id.tv_event_reporter, "field 'tvEventReporter'", TextView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
    target.tvEventLevel = Utils.findRequiredViewAsType(source, R.id.tv_event_level, "field 'tvEventLevel'", TextView.class);
    target.tvEventContent = Utils.findRequiredViewAsType(source, R.id.tv_event_content, "field 'tvEventContent'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.imgContinter = Utils.findRequiredViewAsType(source, R.id.img_continter, "field 'imgContinter'", LinearLayout.class);
    target.soundItemView = Utils.findRequiredViewAsType(source, R.id.sound_item_view, "field 'soundItemView'", CommonSoundItemView.class);
    target.progressListview = Utils.findRequiredViewAsType(source, R.id.progress_listview, "field 'progressListview'", MyListView.class);
    target.linOperate = Utils.findRequiredViewAsType(source, R.id.lin_operate, "field 'linOperate'", LinearLayout.class);
    // Found untyped first because this one view serves both the tvOperate field and the onClick
    // method, and the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    view2131755278 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it forwards a click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured activity, so the listener must be removed in unbind to stop further
        // calls.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.multiview = null;
    target.storeHousePtrFrame = null;
    target.tvEventName = null;
    target.tvEventStatus = null;
    target.tvEventType = null;
    target.tvEventRiver = null;
    target.tvEventAddress = null;
    target.tvEventReporter = null;
    target.tvEventTime = null;
    target.tvEventLevel = null;
    target.tvEventContent = null;
    target.horizontalScrollView = null;
    target.imgContinter = null;
    target.soundItemView = null;
    target.progressListview = null;
    target.linOperate = null;
    target.tvOperate = null;

    // Detached so that the view no longer calls into the activity after unbind.
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
  }
}
