/*
 * Looks up the preview screen's ViewPager and index TextView and stores them in the activity's
 * fields; unbind() nulls both and throws IllegalStateException when called a second time.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class ViewPagerActivityforPreview_ViewBinding implements Unbinder {
  private ViewPagerActivityforPreview target;

  @UiThread
  public ViewPagerActivityforPreview_ViewBinding(ViewPagerActivityforPreview target) {
    // The decor view is the root here, so setContentView must already have run; each lookup
    // throws, quoting the field name, when the view is missing or of another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerActivityforPreview_ViewBinding(ViewPagerActivityforPreview target, View source) {
    this.target = target;

    target.viewpagerPreview = Utils.findRequiredViewAsType(source, R.id.viewpager_preview, "field 'viewpagerPreview'", ViewPager.class);
    target.tvPreviewIndex = Utils.findRequiredViewAsType(source, R.id.tv_preview_index, "field 'tvPreviewIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerActivityforPreview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerPreview = null;
    target.tvPreviewIndex = null;
  }
}
