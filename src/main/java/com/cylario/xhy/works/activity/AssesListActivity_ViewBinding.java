/*
 * Connects AssesListActivity to its layout. Each @BindView field gets the matching view found
 * under the source root, and the left and right views get click listeners that call
 * target.onClick. unbind clears every bound field and removes both listeners. A second unbind
 * throws IllegalStateException because target is null by then.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AssesListActivity_ViewBinding implements Unbinder {
  private AssesListActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View leftView;
  private View rightView;

  @UiThread
  public AssesListActivity_ViewBinding(AssesListActivity target) {
    // Uses the window's decor view as the root, so all the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssesListActivity_ViewBinding(final AssesListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain every bound id.
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'listview'", MyListView.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.scolall = Utils.findRequiredViewAsType(source, R.id.scolall, "field 'scolall'", ScrollView.class);
    // The left view is both a field and an onClick source, so it is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
    leftView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so fast
    // repeated taps do not send several year shifts and reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.twoName = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'twoName'", TextView.class);
    target.twoScore = Utils.findRequiredViewAsType(source, R.id.two_score, "field 'twoScore'", TextView.class);
    target.oneName = Utils.findRequiredViewAsType(source, R.id.one_name, "field 'oneName'", TextView.class);
    target.oneScore = Utils.findRequiredViewAsType(source, R.id.one_score, "field 'oneScore'", TextView.class);
    target.threeName = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'threeName'", TextView.class);
    target.threeScore = Utils.findRequiredViewAsType(source, R.id.three_score, "field 'threeScore'", TextView.class);
    target.twoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'twoImg'", ImageView.class);
    target.oneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'oneImg'", ImageView.class);
    target.threeImg = Utils.findRequiredViewAsType(source, R.id.three_img, "field 'threeImg'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssesListActivity target = this.target;
    // Guards against a second unbind; the target reference is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.listview = null;
    target.storeHousePtrFrame = null;
    target.main = null;
    target.scolall = null;
    target.left = null;
    target.date = null;
    target.right = null;
    target.linContent = null;
    target.nodata = null;
    target.twoName = null;
    target.twoScore = null;
    target.oneName = null;
    target.oneScore = null;
    target.threeName = null;
    target.threeScore = null;
    target.twoImg = null;
    target.oneImg = null;
    target.threeImg = null;
    target.imageView = null;

    // Removing the listeners drops their references to the activity held through target, and the
    // views are nulled after that.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
