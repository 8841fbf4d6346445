package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;

public class EventUpdateActivity_ViewBinding implements Unbinder {
  private EventUpdateActivity target;

  private View view2131755390;
  private View view2131755391;

  @UiThread
  public EventUpdateActivity_ViewBinding(EventUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventUpdateActivity_ViewBinding(final EventUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.tvUpdateClfs = Utils.findRequiredViewAsType(source, R.id.tv_update_clfs, "field 'tvUpdateClfs'", TextView.class);
    target.tvUpdateRiver = Utils.findRequiredViewAsType(source, R.id.tv_update_river, "field 'tvUpdateRiver'", TextView.class);
    target.linUpdatePerson = Utils.findRequiredViewAsType(source, R.id.lin_update_person, "field 'linUpdatePerson'", LinearLayout.class);
    target.personListview = Utils.findRequiredViewAsType(source, R.id.person_listview, "field 'personListview'", MyListView.class);
    target.tvPersonEmpty = Utils.findRequiredViewAsType(source, R.id.tv_person_empty, "field 'tvPersonEmpty'", TextView.class);
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_photo, "field 'tvAddPhoto' and method 'onClick'");
    target.tvAddPhoto = Utils.castView(view, R.id.tv_add_photo, "field 'tvAddPhoto'", TextView.class);
    view2131755390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgContinter = Utils.findRequiredViewAsType(source, R.id.img_continter, "field 'imgContinter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131755391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xheader = null;
    target.tvUpdateClfs = null;
    target.tvUpdateRiver = null;
    target.linUpdatePerson = null;
    target.personListview = null;
    target.tvPersonEmpty = null;
    target.etOpinion = null;
    target.tvAddPhoto = null;
    target.imgContinter = null;
    target.btnSubmit = null;

    view2131755390.setOnClickListener(null);
    view2131755390 = null;
    view2131755391.setOnClickListener(null);
    view2131755391 = null;
  }
}
