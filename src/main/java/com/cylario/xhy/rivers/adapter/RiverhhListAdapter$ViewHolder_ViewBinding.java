/*
 * Fills the row-view fields of a RiverhhListAdapter.ViewHolder from an inflated row and clears
 * them again. The constructor does all seven lookups against the given row root. unbind nulls the
 * same fields, and a second call to unbind throws.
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

public class RiverhhListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which marks the bindings as cleared.
   */
  private RiverhhListAdapter.ViewHolder target;

  @UiThread
  public RiverhhListAdapter$ViewHolder_ViewBinding(RiverhhListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view class throws with the field's name, so these ids must stay in
    // item_myriver_hh_list with these types.
    target.rivertitle = Utils.findRequiredViewAsType(source, R.id.rivertitle, "field 'rivertitle'", TextView.class);
    target.riverdz = Utils.findRequiredViewAsType(source, R.id.riverdz, "field 'riverdz'", TextView.class);
    target.riverimg = Utils.findRequiredViewAsType(source, R.id.riverimg, "field 'riverimg'", ImageView.class);
    target.riverqd = Utils.findRequiredViewAsType(source, R.id.riverqd, "field 'riverqd'", TextView.class);
    target.riverzd = Utils.findRequiredViewAsType(source, R.id.riverzd, "field 'riverzd'", TextView.class);
    // riveruser is the field this row has and the select list's row does not; it holds the chief
    // line.
    target.riveruser = Utils.findRequiredViewAsType(source, R.id.riveruser, "field 'riveruser'", TextView.class);
    target.myRiver = Utils.findRequiredViewAsType(source, R.id.myRiver, "field 'myRiver'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverhhListAdapter.ViewHolder target = this.target;
    // Prevents clearing the fields twice on one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivertitle = null;
    target.riverdz = null;
    target.riverimg = null;
    target.riverqd = null;
    target.riverzd = null;
    target.riveruser = null;
    target.myRiver = null;
  }
}
