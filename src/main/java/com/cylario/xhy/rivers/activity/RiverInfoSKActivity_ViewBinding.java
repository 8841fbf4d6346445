/*
 * Binds the view fields of a RiverInfoSKActivity to views in its layout by resource id, using
 * ButterKnife's Utils helpers, and later clears those fields. Constructing the binding looks up
 * every view in a single pass and stores the cast result directly into the activity's fields, so
 * the activity can use them right after the constructor returns. The binding keeps a reference to
 * its activity until unbind() is called. unbind() releases that reference and nulls every field it
 * filled, so it must be called at most once per binding.
 */
package com.cylario.xhy.rivers.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylario.xhy.R;
import com.cylario.xhy.widget.XHeader;

/**
 * Implements ButterKnife's Unbinder so callers can hold the binding and later release the views
 * through unbind() without knowing the concrete activity type.
 */
public class RiverInfoSKActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; null after unbind(), which is how a second unbind() call
     * is detected.
     */
    private RiverInfoSKActivity target;

    /**
     * Binds against the whole window content, so the activity's layout must already be set (for
     * example after setContentView), or the required lookups below fail.
     */
    @UiThread
    public RiverInfoSKActivity_ViewBinding(RiverInfoSKActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the activity's fields from views found under source; any view can be passed as the
     * root as long as every listed id exists beneath it.
     */
    @UiThread
    public RiverInfoSKActivity_ViewBinding(RiverInfoSKActivity target, View source) {
        this.target = target;

        // Each lookup finds the view with the given id under source and casts it to the given
        // class. It throws if the view is missing or of another type, and the quoted field text is
        // used in that error message. A layout change that drops or retypes any of these ids
        // therefore fails here, at bind time, rather than later at first use.
        target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
        target.jbqkSkmc = Utils.findRequiredViewAsType(source, R.id.jbqk_skmc, "field 'jbqkSkmc'", TextView.class);
        target.jbqkSx = Utils.findRequiredViewAsType(source, R.id.jbqk_sx, "field 'jbqkSx'", TextView.class);
        target.jbqkXzqh = Utils.findRequiredViewAsType(source, R.id.jbqk_xzqh, "field 'jbqkXzqh'", TextView.class);
        target.jbqkSkbm = Utils.findRequiredViewAsType(source, R.id.jbqk_skbm, "field 'jbqkSkbm'", TextView.class);
        target.jbqkHl = Utils.findRequiredViewAsType(source, R.id.jbqk_hl, "field 'jbqkHl'", TextView.class);
        target.jbqkLy = Utils.findRequiredViewAsType(source, R.id.jbqk_ly, "field 'jbqkLy'", TextView.class);
        target.jbqkSzhllx = Utils.findRequiredViewAsType(source, R.id.jbqk_szhllx, "field 'jbqkSzhllx'", TextView.class);
        target.jbqkSzszysjq = Utils.findRequiredViewAsType(source, R.id.jbqk_szszysjq, "field 'jbqkSzszysjq'", TextView.class);
        target.jbqkSklx = Utils.findRequiredViewAsType(source, R.id.jbqk_sklx, "field 'jbqkSklx'", TextView.class);
        target.jbqkDszblxaclf = Utils.findRequiredViewAsType(source, R.id.jbqk_dszblxaclf, "field 'jbqkDszblxaclf'", TextView.class);
        target.jbqkDszblxajgf = Utils.findRequiredViewAsType(source, R.id.jbqk_dszblxajgf, "field 'jbqkDszblxajgf'", TextView.class);
        target.jbqkZyxhjzwxs = Utils.findRequiredViewAsType(source, R.id.jbqk_zyxhjzwxs, "field 'jbqkZyxhjzwxs'", TextView.class);
        target.jbqkBzkzlymj = Utils.findRequiredViewAsType(source, R.id.jbqk_bzkzlymj, "field 'jbqkBzkzlymj'", TextView.class);
        target.jbqkBzdnpjjll = Utils.findRequiredViewAsType(source, R.id.jbqk_bzdnpjjll, "field 'jbqkBzdnpjjll'", TextView.class);
        target.jbqkScazrk = Utils.findRequiredViewAsType(source, R.id.jbqk_scazrk, "field 'jbqkScazrk'", TextView.class);
        target.jbqkBqazrk = Utils.findRequiredViewAsType(source, R.id.jbqk_bqazrk, "field 'jbqkBqazrk'", TextView.class);
        target.jbqkSktjxn = Utils.findRequiredViewAsType(source, R.id.jbqk_sktjxn, "field 'jbqkSktjxn'", TextView.class);
        target.jbqkKgny = Utils.findRequiredViewAsType(source, R.id.jbqk_kgny, "field 'jbqkKgny'", TextView.class);
        target.jbqkJcny = Utils.findRequiredViewAsType(source, R.id.jbqk_jcny, "field 'jbqkJcny'", TextView.class);
        target.jbqkGcjsqk = Utils.findRequiredViewAsType(source, R.id.jbqk_gcjsqk, "field 'jbqkGcjsqk'", TextView.class);
        target.jbqkGcdb = Utils.findRequiredViewAsType(source, R.id.jbqk_gcdb, "field 'jbqkGcdb'", TextView.class);
        target.jbqkLx = Utils.findRequiredViewAsType(source, R.id.jbqk_lx, "field 'jbqkLx'", TextView.class);
        target.gctxZbjb = Utils.findRequiredViewAsType(source, R.id.gctx_zbjb, "field 'gctxZbjb'", TextView.class);
        target.gctxZbbg = Utils.findRequiredViewAsType(source, R.id.gctx_zbbg, "field 'gctxZbbg'", TextView.class);
        target.gctxZbbc = Utils.findRequiredViewAsType(source, R.id.gctx_zbbc, "field 'gctxZbbc'", TextView.class);
        target.gctxZdxhll = Utils.findRequiredViewAsType(source, R.id.gctx_zdxhll, "field 'gctxZdxhll'", TextView.class);
        target.gctxGcxt = Utils.findRequiredViewAsType(source, R.id.gctx_gcxt, "field 'gctxGcxt'", TextView.class);
        target.gctxBdgc = Utils.findRequiredViewAsType(source, R.id.gctx_bdgc, "field 'gctxBdgc'", TextView.class);
        target.gctxSjhsbzcxq = Utils.findRequiredViewAsType(source, R.id.gctx_sjhsbzcxq, "field 'gctxSjhsbzcxq'", TextView.class);
        target.gctxJhhhbzcxq = Utils.findRequiredViewAsType(source, R.id.gctx_jhhhbzcxq, "field 'gctxJhhhbzcxq'", TextView.class);
        target.gctxJhhsw = Utils.findRequiredViewAsType(source, R.id.gctx_jhhsw, "field 'gctxJhhsw'", TextView.class);
        target.gctxSjhsw = Utils.findRequiredViewAsType(source, R.id.gctx_sjhsw, "field 'gctxSjhsw'", TextView.class);
        target.gctxFhgsw = Utils.findRequiredViewAsType(source, R.id.gctx_fhgsw, "field 'gctxFhgsw'", TextView.class);
        target.gctxZcxsw = Utils.findRequiredViewAsType(source, R.id.gctx_zcxsw, "field 'gctxZcxsw'", TextView.class);
        target.gctxFhxzsw = Utils.findRequiredViewAsType(source, R.id.gctx_fhxzsw, "field 'gctxFhxzsw'", TextView.class);
        // textView9 is bound like the surrounding fields, so its id must exist in the layout even
        // though its name does not follow the prefixed pattern of its neighbours.
        target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
        target.gctxSsw = Utils.findRequiredViewAsType(source, R.id.gctx_ssw, "field 'gctxSsw'", TextView.class);
        target.gctxZkr = Utils.findRequiredViewAsType(source, R.id.gctx_zkr, "field 'gctxZkr'", TextView.class);
        target.gctxThkr = Utils.findRequiredViewAsType(source, R.id.gctx_thkr, "field 'gctxThkr'", TextView.class);
        target.gctxFhkr = Utils.findRequiredViewAsType(source, R.id.gctx_fhkr, "field 'gctxFhkr'", TextView.class);
        target.gctxXlkr = Utils.findRequiredViewAsType(source, R.id.gctx_xlkr, "field 'gctxXlkr'", TextView.class);
        target.gctxSkr = Utils.findRequiredViewAsType(source, R.id.gctx_skr, "field 'gctxSkr'", TextView.class);
        target.gctxZcxswxysmmj = Utils.findRequiredViewAsType(source, R.id.gctx_zcxswxysmmj, "field 'gctxZcxswxysmmj'", TextView.class);
        target.gctxJd = Utils.findRequiredViewAsType(source, R.id.gctx_jd, "field 'gctxJd'", TextView.class);
        target.gctxWd = Utils.findRequiredViewAsType(source, R.id.gctx_wd, "field 'gctxWd'", TextView.class);
        target.glqkHj = Utils.findRequiredViewAsType(source, R.id.glqk_hj, "field 'glqkHj'", TextView.class);
        target.glqkQq = Utils.findRequiredViewAsType(source, R.id.glqk_qq, "field 'glqkQq'", TextView.class);
        target.glqkDw = Utils.findRequiredViewAsType(source, R.id.glqk_dw, "field 'glqkDw'", TextView.class);
        // lay1 and yhyd are looked up as LinearLayout rather than TextView; if their layout tags
        // change to another view class, the cast check in the lookup throws.
        target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay1'", LinearLayout.class);
        target.yhyd = Utils.findRequiredViewAsType(source, R.id.yhyd, "field 'yhyd'", LinearLayout.class);
        target.gczyGsdx = Utils.findRequiredViewAsType(source, R.id.gczy_gsdx, "field 'gczyGsdx'", TextView.class);
        target.gczySjngsl = Utils.findRequiredViewAsType(source, R.id.gczy_sjngsl, "field 'gczySjngsl'", TextView.class);
        target.gczyQsksl = Utils.findRequiredViewAsType(source, R.id.gczy_qsksl, "field 'gczyQsksl'", TextView.class);
        target.gczySjggmj = Utils.findRequiredViewAsType(source, R.id.gczy_sjggmj, "field 'gczySjggmj'", TextView.class);
        target.gczyGgdxgqmc = Utils.findRequiredViewAsType(source, R.id.gczy_ggdxgqmc, "field 'gczyGgdxgqmc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so the activity can still be reached after the field
        // itself is cleared below.
        RiverInfoSKActivity target = this.target;
        // A second call finds target already null and throws, so callers must track whether they
        // have unbound, for example by unbinding only once in a teardown callback.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the reference before the fields means the guard above trips on any repeated
        // call, even one made while the nulling below is under way.
        this.target = null;

        // Every field set in the constructor is reset to null here, so the binding and the
        // activity no longer hold those views. Any code in the activity that touches them after
        // unbind() will get a NullPointerException. When a new view field is added to the
        // constructor, it needs a matching line in this list.
        target.xheader = null;
        target.jbqkSkmc = null;
        target.jbqkSx = null;
        target.jbqkXzqh = null;
        target.jbqkSkbm = null;
        target.jbqkHl = null;
        target.jbqkLy = null;
        target.jbqkSzhllx = null;
        target.jbqkSzszysjq = null;
        target.jbqkSklx = null;
        target.jbqkDszblxaclf = null;
        target.jbqkDszblxajgf = null;
        target.jbqkZyxhjzwxs = null;
        target.jbqkBzkzlymj = null;
        target.jbqkBzdnpjjll = null;
        target.jbqkScazrk = null;
        target.jbqkBqazrk = null;
        target.jbqkSktjxn = null;
        target.jbqkKgny = null;
        target.jbqkJcny = null;
        target.jbqkGcjsqk = null;
        target.jbqkGcdb = null;
        target.jbqkLx = null;
        target.gctxZbjb = null;
        target.gctxZbbg = null;
        target.gctxZbbc = null;
        target.gctxZdxhll = null;
        target.gctxGcxt = null;
        target.gctxBdgc = null;
        target.gctxSjhsbzcxq = null;
        target.gctxJhhhbzcxq = null;
        target.gctxJhhsw = null;
        target.gctxSjhsw = null;
        target.gctxFhgsw = null;
        target.gctxZcxsw = null;
        target.gctxFhxzsw = null;
        target.textView9 = null;
        target.gctxSsw = null;
        target.gctxZkr = null;
        target.gctxThkr = null;
        target.gctxFhkr = null;
        target.gctxXlkr = null;
        target.gctxSkr = null;
        target.gctxZcxswxysmmj = null;
        target.gctxJd = null;
        target.gctxWd = null;
        target.glqkHj = null;
        target.glqkQq = null;
        target.glqkDw = null;
        target.lay1 = null;
        target.yhyd = null;
        target.gczyGsdx = null;
        target.gczySjngsl = null;
        target.gczyQsksl = null;
        target.gczySjggmj = null;
        target.gczyGgdxgqmc = null;
    }
}
