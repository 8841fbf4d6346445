/*
 * Looks up a search result row's title, address and check image views in the given row view and
 * stores them in the holder's fields, then sets them back to null on unbind. The constructor
 * binds, and unbind may run only once after it.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class SearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.ViewHolder target;

  @UiThread
  public SearchResultAdapter$ViewHolder_ViewBinding(SearchResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row view has no such id or a view of another type; the quoted field
    // name names it in that error.
    target.tvPoiTitle = Utils.findRequiredViewAsType(source, R.id.tv_poi_title, "field 'tvPoiTitle'", TextView.class);
    target.tvPoiAddress = Utils.findRequiredViewAsType(source, R.id.tv_poi_address, "field 'tvPoiAddress'", TextView.class);
    target.imgPoiCheck = Utils.findRequiredViewAsType(source, R.id.img_poi_check, "field 'imgPoiCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.ViewHolder target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiTitle = null;
    target.tvPoiAddress = null;
    target.imgPoiCheck = null;
  }
}
