package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyGridView;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;

public class HandPhotoPlActivity_ViewBinding implements Unbinder {
  private HandPhotoPlActivity target;

  private View view2131756020;

  private View view2131756021;

  private View view2131756022;

  private View view2131756023;

  private View view2131756024;

  @UiThread
  public HandPhotoPlActivity_ViewBinding(HandPhotoPlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandPhotoPlActivity_ViewBinding(final HandPhotoPlActivity target, View source) {
    this.target = target;

    View view;
    target.etPl = Utils.findRequiredViewAsType(source, R.id.et_pl, "field 'etPl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131756020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xmhh, "field 'xmhh' and method 'onClick'");
    target.xmhh = Utils.castView(view, R.id.xmhh, "field 'xmhh'", ImageView.class);
    view2131756021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linImgFirst = Utils.findRequiredViewAsType(source, R.id.lin_img_first, "field 'linImgFirst'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xmhh1, "field 'xmhh1' and method 'onClick'");
    target.xmhh1 = Utils.castView(view, R.id.xmhh1, "field 'xmhh1'", ImageView.class);
    view2131756022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xmhh2, "field 'xmhh2' and method 'onClick'");
    target.xmhh2 = Utils.castView(view, R.id.xmhh2, "field 'xmhh2'", ImageView.class);
    view2131756023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xmhh3, "field 'xmhh3' and method 'onClick'");
    target.xmhh3 = Utils.castView(view, R.id.xmhh3, "field 'xmhh3'", ImageView.class);
    view2131756024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linImgThree = Utils.findRequiredViewAsType(source, R.id.lin_img_three, "field 'linImgThree'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.linImgDouble = Utils.findRequiredViewAsType(source, R.id.lin_img_double, "field 'linImgDouble'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.scolall = Utils.findRequiredViewAsType(source, R.id.scolall, "field 'scolall'", ScrollView.class);
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.no_data_txt, "field 'noDataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandPhotoPlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPl = null;
    target.send = null;
    target.imgUser = null;
    target.tvUsername = null;
    target.tvDz = null;
    target.tvMs = null;
    target.xmhh = null;
    target.linImgFirst = null;
    target.xmhh1 = null;
    target.xmhh2 = null;
    target.xmhh3 = null;
    target.linImgThree = null;
    target.gridview = null;
    target.linImgDouble = null;
    target.tvDate = null;
    target.listview = null;
    target.linContent = null;
    target.scolall = null;
    target.xheader = null;
    target.noDataTxt = null;

    view2131756020.setOnClickListener(null);
    view2131756020 = null;
    view2131756021.setOnClickListener(null);
    view2131756021 = null;
    view2131756022.setOnClickListener(null);
    view2131756022 = null;
    view2131756023.setOnClickListener(null);
    view2131756023 = null;
    view2131756024.setOnClickListener(null);
    view2131756024 = null;
  }
}
