/*
 * Looks up an experience row's title, type, name and date TextViews and its outer LinearLayout
 * under the given row view. It stores them in a JyjlAdapter.ViewHolder; unbind() nulls all five
 * and throws IllegalStateException when called again.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class JyjlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JyjlAdapter.ViewHolder target;

  @UiThread
  public JyjlAdapter$ViewHolder_ViewBinding(JyjlAdapter.ViewHolder target, View source) {
    this.target = target;

    target.jyjlTitle = Utils.findRequiredViewAsType(source, R.id.jyjl_title, "field 'jyjlTitle'", TextView.class);
    target.jyjlType = Utils.findRequiredViewAsType(source, R.id.jyjl_type, "field 'jyjlType'", TextView.class);
    target.jyjlName = Utils.findRequiredViewAsType(source, R.id.jyjl_name, "field 'jyjlName'", TextView.class);
    target.jyjlDate = Utils.findRequiredViewAsType(source, R.id.jyjl_date, "field 'jyjlDate'", TextView.class);
    // jyjlLay is the container whose id JyjlAdapter uses for its row tap handler.
    target.jyjlLay = Utils.findRequiredViewAsType(source, R.id.jyjl_lay, "field 'jyjlLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyjlAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jyjlTitle = null;
    target.jyjlType = null;
    target.jyjlName = null;
    target.jyjlDate = null;
    target.jyjlLay = null;
  }
}
