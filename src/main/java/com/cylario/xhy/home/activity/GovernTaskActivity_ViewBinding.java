/*
 * Attaches GovernTaskActivity's views to its fields by id, and sends clicks on back and riverName
 * to the same target.onClick(View) method. The two clickable views are also kept in private fields
 * so that unbind can detach their listeners after the activity's fields have been nulled.
 */
package com.cylario.xhy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyListView;

public class GovernTaskActivity_ViewBinding implements Unbinder {
  private GovernTaskActivity target;

  /**
   * This field and the next one hold the clickable views so their listeners can still be removed
   * once target's fields are cleared.
   */
  private View view2131755678;

  private View view2131755679;

  @UiThread
  public GovernTaskActivity_ViewBinding(GovernTaskActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernTaskActivity_ViewBinding(final GovernTaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or, in castView, if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131755678 = view;
    // A DebouncingOnClickListener drops rapid repeated clicks. Both views pass themselves to
    // onClick, so that method has to tell them apart by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pagecirclecontain = Utils.findRequiredViewAsType(source, R.id.pagecirclecontain, "field 'pagecirclecontain'", LinearLayout.class);
    target.zlrwviewpager = Utils.findRequiredViewAsType(source, R.id.zlrwviewpager, "field 'zlrwviewpager'", ViewPager.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.river_name, "field 'riverName' and method 'onClick'");
    target.riverName = Utils.castView(view, R.id.river_name, "field 'riverName'", TextView.class);
    view2131755679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernTaskActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pagecirclecontain = null;
    target.zlrwviewpager = null;
    target.tvType = null;
    target.riverName = null;
    target.mylistview = null;

    // The listeners are removed through the saved view fields, because target.back and
    // target.riverName are already null at this point.
    view2131755678.setOnClickListener(null);
    view2131755678 = null;
    view2131755679.setOnClickListener(null);
    view2131755679 = null;
  }
}
