/*
 * Binds the year text, the score container and the grade text of AnnualAssessVpFragment from its
 * view, and clears them on unbind, which may run only once.
 */
package com.cylario.xhy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class AnnualAssessVpFragment_ViewBinding implements Unbinder {
  private AnnualAssessVpFragment target;

  @UiThread
  public AnnualAssessVpFragment_ViewBinding(AnnualAssessVpFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the error message names the field.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualAssessVpFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.llScore = null;
    target.grade = null;
  }
}
