/*
 * Finds the five views that RiverContactSearchActivity marks with @BindView and assigns them to
 * its fields, then sets those fields back to null on unbind. The one-argument constructor searches
 * from the window's decor view, so it works only after the activity's content view is set. Each
 * required lookup is given a description naming its field, which ButterKnife uses in its error
 * when the id is absent or the view has another type.
 */
package com.cylario.xhy.contacts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.android.mylibrary.widget.PinnedHeaderExpandableListView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RiverContactSearchActivity_ViewBinding implements Unbinder {
  private RiverContactSearchActivity target;

  @UiThread
  public RiverContactSearchActivity_ViewBinding(RiverContactSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiverContactSearchActivity_ViewBinding(RiverContactSearchActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PinnedHeaderExpandableListView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverContactSearchActivity target = this.target;
    // Unbinding is allowed once. target is set to null first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.listView = null;
    target.storeHousePtrFrame = null;
    target.multiview = null;
    target.search = null;
  }
}
