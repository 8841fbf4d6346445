/*
 * Fills the four fields of PolicyAdapter.ViewHolder from an inflated item_policy row and clears
 * them again. Each lookup throws if the id is missing or has the wrong type, and unbind throws if
 * it is called a second time.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

public class PolicyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PolicyAdapter.ViewHolder target;

  @UiThread
  public PolicyAdapter$ViewHolder_ViewBinding(PolicyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.policyTitle = Utils.findRequiredViewAsType(source, R.id.policy_title, "field 'policyTitle'", TextView.class);
    target.policySource = Utils.findRequiredViewAsType(source, R.id.policy_source, "field 'policySource'", TextView.class);
    target.policyTime = Utils.findRequiredViewAsType(source, R.id.policy_time, "field 'policyTime'", TextView.class);
    // policy_2 must be a LinearLayout; the adapter attaches its click handler to this id.
    target.policy2 = Utils.findRequiredViewAsType(source, R.id.policy_2, "field 'policy2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.policyTitle = null;
    target.policySource = null;
    target.policyTime = null;
    target.policy2 = null;
  }
}
