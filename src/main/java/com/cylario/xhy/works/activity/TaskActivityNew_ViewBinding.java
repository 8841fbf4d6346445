/*
 * Binds the eight views of TaskActivityNew's layout to its fields by resource id, checking each
 * view's type, with no click handlers. It is created from the window's decor view, so it must run
 * after setContentView. unbind nulls every field and throws if the binding was already cleared.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.CustomViewPager;
import com.cylario.xhy.widget.XHeader;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TaskActivityNew_ViewBinding implements Unbinder {
  private TaskActivityNew target;

  @UiThread
  public TaskActivityNew_ViewBinding(TaskActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivityNew_ViewBinding(TaskActivityNew target, View source) {
    this.target = target;

    // Any missing id or mismatched type makes the lookup throw IllegalStateException, which names
    // the field in its message.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.todoNum = Utils.findRequiredViewAsType(source, R.id.todo_num, "field 'todoNum'", TextView.class);
    target.doingNum = Utils.findRequiredViewAsType(source, R.id.doing_num, "field 'doingNum'", TextView.class);
    target.doneNum = Utils.findRequiredViewAsType(source, R.id.done_num, "field 'doneNum'", TextView.class);
    target.viewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewpagertab'", SmartTabLayout.class);
    target.topNum = Utils.findRequiredViewAsType(source, R.id.top_num, "field 'topNum'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so only the first unbind gets past the check that follows.
    TaskActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.todoNum = null;
    target.doingNum = null;
    target.doneNum = null;
    target.viewpagertab = null;
    target.topNum = null;
    target.viewpager = null;
    target.main = null;
  }
}
