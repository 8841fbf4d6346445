/*
 * Binds the view fields of a TaskFragment to the views with matching ids in its inflated layout,
 * and clears those fields again on unbind. The constructor runs through ButterKnife.bind in
 * TaskFragment.onCreateView, and the returned Unbinder is kept there until onDestroyView.
 */
package com.cylario.xhy.works.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.TaskBczcLayout;
import com.cylario.xhy.widget.TaskCkglLayout;
import com.cylario.xhy.widget.TaskGzdtLayout;
import com.cylario.xhy.widget.TaskSjglLayout;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or has another view
    // type.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.taskLayoutXkgl = Utils.findRequiredViewAsType(source, R.id.task_layout_xkgl, "field 'taskLayoutXkgl'", TaskCkglLayout.class);
    target.taskLayoutSjgl = Utils.findRequiredViewAsType(source, R.id.task_layout_sjgl, "field 'taskLayoutSjgl'", TaskSjglLayout.class);
    target.taskLayoutGzdt = Utils.findRequiredViewAsType(source, R.id.task_layout_gzdt, "field 'taskLayoutGzdt'", TaskGzdtLayout.class);
    target.taskLayoutBczc = Utils.findRequiredViewAsType(source, R.id.task_layout_bczc, "field 'taskLayoutBczc'", TaskBczcLayout.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // Clearing the target before the fields makes unbind single-use, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.taskLayoutXkgl = null;
    target.taskLayoutSjgl = null;
    target.taskLayoutGzdt = null;
    target.taskLayoutBczc = null;
    target.storeHousePtrFrame = null;
  }
}
