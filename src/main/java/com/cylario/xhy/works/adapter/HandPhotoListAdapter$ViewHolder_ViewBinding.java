/*
 * Binds each field of HandPhotoListAdapter.ViewHolder to its view in an inflated row, and clears
 * those fields again. The constructor looks up every id under the source view with
 * Utils.findRequiredViewAsType, which fails with an exception if a view is missing or has another
 * type. unbind clears the stored target first and then nulls every field, so a second call finds
 * no target and throws.
 */
package com.cylario.xhy.works.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.MyGridView;

/**
 * Holds the one holder it filled, so that unbind can later release exactly those references.
 */
public class HandPhotoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards, and that null is the only
   * signal that the bindings are already cleared.
   */
  private HandPhotoListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread; source is the root of the inflated item layout, and each id is
   * searched inside its view tree.
   */
  @UiThread
  public HandPhotoListAdapter$ViewHolder_ViewBinding(HandPhotoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the id is absent from the
    // layout or the view has the wrong class.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
    target.tvHlmc = Utils.findRequiredViewAsType(source, R.id.tv_hlmc, "field 'tvHlmc'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.xmhh = Utils.findRequiredViewAsType(source, R.id.xmhh, "field 'xmhh'", ImageView.class);
    target.linImgFirst = Utils.findRequiredViewAsType(source, R.id.lin_img_first, "field 'linImgFirst'", LinearLayout.class);
    // MyGridView is requested as its own class, so the view with id gridview in the layout must be
    // a MyGridView, not a plain GridView.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.linImgDouble = Utils.findRequiredViewAsType(source, R.id.lin_img_double, "field 'linImgDouble'", LinearLayout.class);
    target.xmhh1 = Utils.findRequiredViewAsType(source, R.id.xmhh1, "field 'xmhh1'", ImageView.class);
    target.xmhh2 = Utils.findRequiredViewAsType(source, R.id.xmhh2, "field 'xmhh2'", ImageView.class);
    target.xmhh3 = Utils.findRequiredViewAsType(source, R.id.xmhh3, "field 'xmhh3'", ImageView.class);
    target.linImgThree = Utils.findRequiredViewAsType(source, R.id.lin_img_three, "field 'linImgThree'", LinearLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
    target.linZan = Utils.findRequiredViewAsType(source, R.id.lin_zan, "field 'linZan'", LinearLayout.class);
    target.imgPl = Utils.findRequiredViewAsType(source, R.id.img_pl, "field 'imgPl'", ImageView.class);
    target.pl = Utils.findRequiredViewAsType(source, R.id.pl, "field 'pl'", TextView.class);
    target.linPl = Utils.findRequiredViewAsType(source, R.id.lin_pl, "field 'linPl'", LinearLayout.class);
    target.toolbarPro1 = Utils.findRequiredViewAsType(source, R.id.toolbar_pro1, "field 'toolbarPro1'", ProgressBar.class);
    // Field names and ids are offset here: toolbarPro12 reads toolbar_pro2, toolbarPro13 reads
    // toolbar_pro3 and toolbarPro14 reads toolbar_pro4, so renaming one side must keep these
    // pairs.
    target.toolbarPro12 = Utils.findRequiredViewAsType(source, R.id.toolbar_pro2, "field 'toolbarPro12'", ProgressBar.class);
    target.toolbarPro13 = Utils.findRequiredViewAsType(source, R.id.toolbar_pro3, "field 'toolbarPro13'", ProgressBar.class);
    target.toolbarPro14 = Utils.findRequiredViewAsType(source, R.id.toolbar_pro4, "field 'toolbarPro14'", ProgressBar.class);
  }

  /**
   * Releases the holder's view references; callers overriding it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HandPhotoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later call stops at the check
    // above instead of clearing a holder twice.
    this.target = null;

    target.imgUser = null;
    target.tvUsername = null;
    target.tvDz = null;
    target.tvHlmc = null;
    target.tvDate = null;
    target.tvMs = null;
    target.xmhh = null;
    target.linImgFirst = null;
    target.gridview = null;
    target.linImgDouble = null;
    target.xmhh1 = null;
    target.xmhh2 = null;
    target.xmhh3 = null;
    target.linImgThree = null;
    target.imgZan = null;
    target.zan = null;
    target.linZan = null;
    target.imgPl = null;
    target.pl = null;
    target.linPl = null;
    target.toolbarPro1 = null;
    target.toolbarPro12 = null;
    target.toolbarPro13 = null;
    target.toolbarPro14 = null;
  }
}
