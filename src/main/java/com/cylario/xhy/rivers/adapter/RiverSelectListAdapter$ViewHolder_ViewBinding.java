/*
 * Fills the row-view fields of a RiverSelectListAdapter.ViewHolder from an inflated row and clears
 * them again. The constructor does every lookup against the given row root, and unbind nulls the
 * same eight fields. unbind may be called only once.
 */
package com.cylario.xhy.rivers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class RiverSelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which makes a repeated unbind throw.
   */
  private RiverSelectListAdapter.ViewHolder target;

  @UiThread
  public RiverSelectListAdapter$ViewHolder_ViewBinding(RiverSelectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent from the row layout or the view
    // has the wrong class.
    target.riverimg = Utils.findRequiredViewAsType(source, R.id.riverimg, "field 'riverimg'", ImageView.class);
    target.rivertitle = Utils.findRequiredViewAsType(source, R.id.rivertitle, "field 'rivertitle'", TextView.class);
    target.riverdz = Utils.findRequiredViewAsType(source, R.id.riverdz, "field 'riverdz'", TextView.class);
    target.Time = Utils.findRequiredViewAsType(source, R.id.Time, "field 'Time'", TextView.class);
    target.riverqd = Utils.findRequiredViewAsType(source, R.id.riverqd, "field 'riverqd'", TextView.class);
    target.riverzd = Utils.findRequiredViewAsType(source, R.id.riverzd, "field 'riverzd'", TextView.class);
    // The Java field name inspText differs from its resource id insp_text, so renaming either side
    // needs both updated.
    target.inspText = Utils.findRequiredViewAsType(source, R.id.insp_text, "field 'inspText'", TextView.class);
    target.myRiver = Utils.findRequiredViewAsType(source, R.id.myRiver, "field 'myRiver'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverSelectListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riverimg = null;
    target.rivertitle = null;
    target.riverdz = null;
    target.Time = null;
    target.riverqd = null;
    target.riverzd = null;
    target.inspText = null;
    target.myRiver = null;
  }
}
