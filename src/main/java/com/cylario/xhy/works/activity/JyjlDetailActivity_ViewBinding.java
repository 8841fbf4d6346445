/*
 * Binds JyjlDetailActivity's header, text fields and three layouts from a root view, and forwards
 * clicks on the zan and pl layouts to the activity's onClick(View). Only those two clickable
 * layouts are also kept, in view2131756007 and view2131756008, so unbind can detach their
 * listeners after clearing all nine activity fields; unbind works once per binding.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

public class JyjlDetailActivity_ViewBinding implements Unbinder {
  private JyjlDetailActivity target;

  private View view2131756007;

  private View view2131756008;

  @UiThread
  public JyjlDetailActivity_ViewBinding(JyjlDetailActivity target) {
    // With no explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyjlDetailActivity_ViewBinding(final JyjlDetailActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The description names both the field and the handler method, so a missing zan view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.zan, "field 'zan' and method 'onClick'");
    target.zan = Utils.castView(view, R.id.zan, "field 'zan'", LinearLayout.class);
    view2131756007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl, "field 'pl' and method 'onClick'");
    target.pl = Utils.castView(view, R.id.pl, "field 'pl'", LinearLayout.class);
    view2131756008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyjlDetailActivity target = this.target;
    // Repeat calls stop here with an IllegalStateException instead of reaching the listener
    // cleanup with null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.title = null;
    target.name = null;
    target.date = null;
    target.tvType = null;
    target.content = null;
    target.zan = null;
    target.pl = null;
    target.main = null;

    view2131756007.setOnClickListener(null);
    view2131756007 = null;
    view2131756008.setOnClickListener(null);
    view2131756008 = null;
  }
}
