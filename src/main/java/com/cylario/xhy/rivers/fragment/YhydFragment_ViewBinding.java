/*
 * Wires a YhydFragment to its layout: the constructor finds each required view under source,
 * stores it in a fragment field, and gives ten tab text views a debounced click listener that
 * forwards to the fragment's onClick. unbind reverses this by nulling every fragment field the
 * constructor set and detaching the ten listeners, so the views no longer reach the fragment. The
 * fragment is held in target between the two calls, and unbind may run only once.
 */
package com.cylario.xhy.rivers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylario.xhy.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Implements Unbinder so whoever holds this object can release all the bindings through unbind
 * without knowing the fragment's fields.
 */
public class YhydFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it was already
   * called and throws.
   */
  private YhydFragment target;

  /**
   * The tab views are kept as plain View references only so unbind can clear their listeners; the
   * typed copies live in the fragment and are nulled separately.
   */
  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  private View viewTab4;

  private View viewTab5;

  private View viewTab6;

  private View viewTab7;

  private View viewTab8;

  private View viewTab0;

  private View viewTab9;

  @UiThread
  public YhydFragment_ViewBinding(final YhydFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup can be both cast into the fragment field and
    // kept for listener removal.
    View view;
    // The description string is used only for the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.tv_yhyd_tab1, "field 'tvYhydTab1' and method 'onClick'");
    target.tvYhydTab1 = Utils.castView(view, R.id.tv_yhyd_tab1, "field 'tvYhydTab1'", TextView.class);
    viewTab1 = view;
    // The debounced listener drops any click that arrives before the re-enable posted after the
    // last handled click. That gate is shared by all such listeners, so a quick tap on a second
    // tab is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the view holds the fragment until unbind replaces it
        // with null. Each tab passes only its own view, so any distinction between the ten tabs
        // must come from this argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyd_tab2, "field 'tvYhydTab2' and method 'onClick'");
    target.tvYhydTab2 = Utils.castView(view, R.id.tv_yhyd_tab2, "field 'tvYhydTab2'", TextView.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyd_tab3, "field 'tvYhydTab3' and method 'onClick'");
    target.tvYhydTab3 = Utils.castView(view, R.id.tv_yhyd_tab3, "field 'tvYhydTab3'", TextView.class);
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyd_tab4, "field 'tvYhydTab4' and method 'onClick'");
    target.tvYhydTab4 = Utils.castView(view, R.id.tv_yhyd_tab4, "field 'tvYhydTab4'", TextView.class);
    viewTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyd_tab5, "field 'tvYhydTab5' and method 'onClick'");
    target.tvYhydTab5 = Utils.castView(view, R.id.tv_yhyd_tab5, "field 'tvYhydTab5'", TextView.class);
    viewTab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyd_tab6, "field 'tvYhydTab6' and method 'onClick'");
    target.tvYhydTab6 = Utils.castView(view, R.id.tv_yhyd_tab6, "field 'tvYhydTab6'", TextView.class);
    viewTab6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyd_tab7, "field 'tvYhydTab7' and method 'onClick'");
    target.tvYhydTab7 = Utils.castView(view, R.id.tv_yhyd_tab7, "field 'tvYhydTab7'", TextView.class);
    viewTab7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhyd_tab8, "field 'tvYhydTab8' and method 'onClick'");
    target.tvYhydTab8 = Utils.castView(view, R.id.tv_yhyd_tab8, "field 'tvYhydTab8'", TextView.class);
    viewTab8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are bound with findRequiredViewAsType, which finds and casts in one
    // step.
    target.tvHdmc = Utils.findRequiredViewAsType(source, R.id.tv_hdmc, "field 'tvHdmc'", TextView.class);
    target.tvHdbm = Utils.findRequiredViewAsType(source, R.id.tv_hdbm, "field 'tvHdbm'", TextView.class);
    target.tvHdcd = Utils.findRequiredViewAsType(source, R.id.tv_hdcd, "field 'tvHdcd'", TextView.class);
    target.tvLymj = Utils.findRequiredViewAsType(source, R.id.tv_lymj, "field 'tvLymj'", TextView.class);
    target.tvPjjss = Utils.findRequiredViewAsType(source, R.id.tv_pjjss, "field 'tvPjjss'", TextView.class);
    target.tvPjnjll = Utils.findRequiredViewAsType(source, R.id.tv_pjnjll, "field 'tvPjnjll'", TextView.class);
    target.layBasicinfo = Utils.findRequiredViewAsType(source, R.id.lay_basicinfo, "field 'layBasicinfo'", LinearLayout.class);
    target.rvYhyd = Utils.findRequiredViewAsType(source, R.id.rv_yhyd, "field 'rvYhyd'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrFrameLayout.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
    target.layEmptyview = Utils.findRequiredViewAsType(source, R.id.lay_emptyview, "field 'layEmptyview'", LinearLayout.class);
    // Tab0 is bound after the info views and tab9 after the web views. The order matters only when
    // a lookup fails, because it decides which fields were already set.
    view = Utils.findRequiredView(source, R.id.tv_yhyd_tab0, "field 'tvYhydTab0' and method 'onClick'");
    target.tvYhydTab0 = Utils.castView(view, R.id.tv_yhyd_tab0, "field 'tvYhydTab0'", TextView.class);
    viewTab0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layBasic = Utils.findRequiredViewAsType(source, R.id.lay_basic, "field 'layBasic'", LinearLayout.class);
    target.webTview = Utils.findRequiredViewAsType(source, R.id.web_tview, "field 'webTview'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.webMain = Utils.findRequiredViewAsType(source, R.id.web_main, "field 'webMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yhyd_tab9, "field 'tvYhydTab9' and method 'onClick'");
    target.tvYhydTab9 = Utils.castView(view, R.id.tv_yhyd_tab9, "field 'tvYhydTab9'", TextView.class);
    viewTab9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version, so the fields here
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    YhydFragment target = this.target;
    // Guards against a second unbind. Without it, the listener calls below would throw a
    // NullPointerException on the viewTab fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object no longer refers to the fragment.
    this.target = null;

    // Nulls every field the constructor assigned, twenty-six in all, so the fragment holds no view
    // references after unbind.
    target.tvYhydTab1 = null;
    target.tvYhydTab2 = null;
    target.tvYhydTab3 = null;
    target.tvYhydTab4 = null;
    target.tvYhydTab5 = null;
    target.tvYhydTab6 = null;
    target.tvYhydTab7 = null;
    target.tvYhydTab8 = null;
    target.tvHdmc = null;
    target.tvHdbm = null;
    target.tvHdcd = null;
    target.tvLymj = null;
    target.tvPjjss = null;
    target.tvPjnjll = null;
    target.layBasicinfo = null;
    target.rvYhyd = null;
    target.ptr = null;
    target.errorImg = null;
    target.errorTitle = null;
    target.layEmptyview = null;
    target.tvYhydTab0 = null;
    target.layBasic = null;
    target.webTview = null;
    target.webview = null;
    target.webMain = null;
    target.tvYhydTab9 = null;

    // Each listener is removed before its field is nulled; swapping the two steps would call
    // setOnClickListener on null and throw.
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab4.setOnClickListener(null);
    viewTab4 = null;
    viewTab5.setOnClickListener(null);
    viewTab5 = null;
    viewTab6.setOnClickListener(null);
    viewTab6 = null;
    viewTab7.setOnClickListener(null);
    viewTab7 = null;
    viewTab8.setOnClickListener(null);
    viewTab8 = null;
    viewTab0.setOnClickListener(null);
    viewTab0 = null;
    viewTab9.setOnClickListener(null);
    viewTab9 = null;
  }
}
