/*
 * Binds each view of one event-progress row holder by id under the row's root and clears them all
 * on unbind. The bound views include the horizontal photo strip, its inner container and the
 * attachment list. All lookups are required, so a missing id throws during construction. unbind
 * works only once: it clears the stored target first, and a second call throws.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyListView;

public class EventProgressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventProgressListAdapter.ViewHolder target;

  @UiThread
  public EventProgressListAdapter$ViewHolder_ViewBinding(EventProgressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    // bottomline is looked up as a plain View because the adapter only toggles its visibility.
    target.bottomline = Utils.findRequiredView(source, R.id.bottomline, "field 'bottomline'");
    target.eventstatus = Utils.findRequiredViewAsType(source, R.id.eventstatus, "field 'eventstatus'", TextView.class);
    target.eventdate = Utils.findRequiredViewAsType(source, R.id.eventdate, "field 'eventdate'", TextView.class);
    target.eventprogress = Utils.findRequiredViewAsType(source, R.id.eventprogress, "field 'eventprogress'", TextView.class);
    target.eventdes = Utils.findRequiredViewAsType(source, R.id.eventdes, "field 'eventdes'", TextView.class);
    target.imgContinter = Utils.findRequiredViewAsType(source, R.id.img_continter, "field 'imgContinter'", LinearLayout.class);
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventProgressListAdapter.ViewHolder target = this.target;
    // Checking the target before clearing it turns a repeated unbind into an immediate error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle = null;
    target.bottomline = null;
    target.eventstatus = null;
    target.eventdate = null;
    target.eventprogress = null;
    target.eventdes = null;
    target.imgContinter = null;
    target.mylistview = null;
    target.horizontalScrollView = null;
  }
}
