/*
 * Finds the three views in source by id and keeps them in target's fields until unbind nulls them.
 * unbind works only once.
 */
package com.cylario.xhy.works.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class TaskTodoFragmentNew_ViewBinding implements Unbinder {
  private TaskTodoFragmentNew target;

  @UiThread
  public TaskTodoFragmentNew_ViewBinding(TaskTodoFragmentNew target, View source) {
    this.target = target;

    // A required lookup: if the id is absent or the class does not match, it throws, naming the
    // field given here.
    target.multiview = Utils.findRequiredViewAsType(source, R.id.multiview, "field 'multiview'", MultiStateView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTodoFragmentNew target = this.target;
    // Clearing target first makes any further unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiview = null;
    target.listView = null;
    target.storeHousePtrFrame = null;
  }
}
