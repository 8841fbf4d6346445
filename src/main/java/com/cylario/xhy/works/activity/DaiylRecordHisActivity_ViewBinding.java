/*
 * Connects DaiylRecordHisActivity's five view fields to the views with matching ids, and clears
 * them again. The one-argument constructor searches the activity's decor view; the other searches
 * any root it is given. A lookup fails with an error naming the field if the id is missing or the
 * type does not match. unbind may run only once: it drops the target first, so a second call
 * throws IllegalStateException.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DaiylRecordHisActivity_ViewBinding implements Unbinder {
  private DaiylRecordHisActivity target;

  @UiThread
  public DaiylRecordHisActivity_ViewBinding(DaiylRecordHisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiylRecordHisActivity_ViewBinding(DaiylRecordHisActivity target, View source) {
    this.target = target;

    // The values are assigned straight to fields on the activity, so those fields must stay
    // visible to this package and must not be private.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiylRecordHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.main = null;
    target.multiview = null;
    target.storeHousePtrFrame = null;
    target.listview = null;
  }
}
