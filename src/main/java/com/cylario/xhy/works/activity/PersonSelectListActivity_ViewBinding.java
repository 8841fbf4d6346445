/*
 * Binds the seven views PersonSelectListActivity reads, among them a search box, a state
 * container, a list and a pull-to-refresh frame, from a root view into the activity's fields, and
 * unbind clears them. No click handlers are wired here, so unbind only has the fields to reset.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class PersonSelectListActivity_ViewBinding implements Unbinder {
  private PersonSelectListActivity target;

  @UiThread
  public PersonSelectListActivity_ViewBinding(PersonSelectListActivity target) {
    // Passes the decor view as root; the required lookups throw if the content view is not set
    // yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSelectListActivity_ViewBinding(PersonSelectListActivity target, View source) {
    this.target = target;

    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // The field is named ptr but the layout id is store_house_ptr_frame; renaming either side must
    // keep this pairing.
    target.ptr = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'ptr'", PtrFrameLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.layTosearch = Utils.findRequiredViewAsType(source, R.id.lay_tosearch, "field 'layTosearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.xheader = null;
    target.multiview = null;
    target.listview = null;
    target.ptr = null;
    target.main = null;
    target.etSearch = null;
    target.layTosearch = null;
  }
}
