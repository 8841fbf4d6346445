/*
 * Fills OfficePreviewActivity's PDF view, web view, header and root layout from views found under
 * a root view, and unbind nulls those four fields again. Every lookup is required, so the layout
 * must contain both the pdfView and the webview ids or construction throws.
 */
package com.cylario.xhy.works.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;
import com.github.barteksc.pdfviewer.PDFView;

public class OfficePreviewActivity_ViewBinding implements Unbinder {
  private OfficePreviewActivity target;

  @UiThread
  public OfficePreviewActivity_ViewBinding(OfficePreviewActivity target) {
    // The decor-view root means setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficePreviewActivity_ViewBinding(OfficePreviewActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficePreviewActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.xheader = null;
    target.main = null;
    target.webview = null;
  }
}
