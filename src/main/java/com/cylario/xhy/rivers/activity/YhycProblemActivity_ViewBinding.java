/*
 * Connects YhycProblemActivity's view fields to the views in its layout, searching from the
 * window's decor view unless another root is given. unbind nulls each field the constructor set
 * and drops the target. After that, a further unbind call throws.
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

public class YhycProblemActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which is how a repeated call is detected.
     */
    private YhycProblemActivity target;
    @UiThread
    public YhycProblemActivity_ViewBinding(YhycProblemActivity target) {
        // The decor view is the window root, so it contains every view placed by setContentView;
        // the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YhycProblemActivity_ViewBinding(YhycProblemActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent under source or the view has another class, and
        // the quoted field name appears in that failure.
        target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
        target.wtmc = Utils.findRequiredViewAsType(source, R.id.wtmc, "field 'wtmc'", TextView.class);
        target.wtlx = Utils.findRequiredViewAsType(source, R.id.wtlx, "field 'wtlx'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.xzqh = Utils.findRequiredViewAsType(source, R.id.xzqh, "field 'xzqh'", TextView.class);
        target.ab = Utils.findRequiredViewAsType(source, R.id.ab, "field 'ab'", TextView.class);
        target.szhdbw = Utils.findRequiredViewAsType(source, R.id.szhdbw, "field 'szhdbw'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YhycProblemActivity target = this.target;
        // A repeated unbind throws rather than resetting already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xheader = null;
        target.wtmc = null;
        target.wtlx = null;
        target.textView3 = null;
        target.xzqh = null;
        target.ab = null;
        target.szhdbw = null;
        target.content = null;
    }
}
