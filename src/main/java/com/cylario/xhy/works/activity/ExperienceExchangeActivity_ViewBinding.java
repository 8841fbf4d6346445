package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class ExperienceExchangeActivity_ViewBinding implements Unbinder {
  private ExperienceExchangeActivity target;

  private View view2131756016;

  private View view2131756017;

  private View view2131756018;

  private View view2131756019;

  @UiThread
  public ExperienceExchangeActivity_ViewBinding(ExperienceExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceExchangeActivity_ViewBinding(final ExperienceExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wtsb, "field 'wtsb' and method 'onClick'");
    target.wtsb = Utils.castView(view, R.id.wtsb, "field 'wtsb'", TextView.class);
    view2131756016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.style_1, "field 'style1' and method 'onClick'");
    target.style1 = Utils.castView(view, R.id.style_1, "field 'style1'", TextView.class);
    view2131756017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.style_2, "field 'style2' and method 'onClick'");
    target.style2 = Utils.castView(view, R.id.style_2, "field 'style2'", TextView.class);
    view2131756018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.style_3, "field 'style3' and method 'onClick'");
    target.style3 = Utils.castView(view, R.id.style_3, "field 'style3'", TextView.class);
    view2131756019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.policy1 = Utils.findRequiredViewAsType(source, R.id.policy_1, "field 'policy1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.storeHousePtrFrame = null;
    target.title = null;
    target.content = null;
    target.wtsb = null;
    target.style1 = null;
    target.style2 = null;
    target.style3 = null;
    target.main = null;
    target.policy1 = null;

    view2131756016.setOnClickListener(null);
    view2131756016 = null;
    view2131756017.setOnClickListener(null);
    view2131756017 = null;
    view2131756018.setOnClickListener(null);
    view2131756018 = null;
    view2131756019.setOnClickListener(null);
    view2131756019 = null;
  }
}
