/*
 * Connects YhycMbrwActivity's view fields to the views in its layout and disconnects them again.
 * The one-argument constructor searches from the activity window's decor view and hands off to the
 * two-argument constructor. That constructor resolves each id to a typed view and stores it in the
 * matching field. unbind nulls the same fields and drops the target, after which a further unbind
 * call throws.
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

public class YhycMbrwActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    private YhycMbrwActivity target;
    @UiThread
    public YhycMbrwActivity_ViewBinding(YhycMbrwActivity target) {
        // The decor view is the root of the window, so all views placed by setContentView are
        // found beneath it; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YhycMbrwActivity_ViewBinding(YhycMbrwActivity target, View source) {
        this.target = target;


        // Each lookup fails if the id is missing under source or the view is not of the requested
        // class, and the quoted field name appears in that failure. The ids and fields follow the
        // declaration order in YhycMbrwActivity.
        target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
        target.zbx = Utils.findRequiredViewAsType(source, R.id.zbx, "field 'zbx'", TextView.class);
        target.xzqh = Utils.findRequiredViewAsType(source, R.id.xzqh, "field 'xzqh'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.hlmc = Utils.findRequiredViewAsType(source, R.id.hlmc, "field 'hlmc'", TextView.class);
        target.xzzbz = Utils.findRequiredViewAsType(source, R.id.xzzbz, "field 'xzzbz'", TextView.class);
        target.yqzbz = Utils.findRequiredViewAsType(source, R.id.yqzbz, "field 'yqzbz'", TextView.class);
        target.dqmb2017 = Utils.findRequiredViewAsType(source, R.id.dqmb2017, "field 'dqmb2017'", TextView.class);
        target.dqmb2018 = Utils.findRequiredViewAsType(source, R.id.dqmb2018, "field 'dqmb2018'", TextView.class);
        target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
        target.dqmb2019 = Utils.findRequiredViewAsType(source, R.id.dqmb2019, "field 'dqmb2019'", TextView.class);
        target.dqmb2020 = Utils.findRequiredViewAsType(source, R.id.dqmb2020, "field 'dqmb2020'", TextView.class);
        target.cqmb = Utils.findRequiredViewAsType(source, R.id.cqmb, "field 'cqmb'", TextView.class);
        target.sdmjd = Utils.findRequiredViewAsType(source, R.id.sdmjd, "field 'sdmjd'", TextView.class);
        target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
        target.sdmwd = Utils.findRequiredViewAsType(source, R.id.sdmwd, "field 'sdmwd'", TextView.class);
        target.xdmjd = Utils.findRequiredViewAsType(source, R.id.xdmjd, "field 'xdmjd'", TextView.class);
        target.xdmwd = Utils.findRequiredViewAsType(source, R.id.xdmwd, "field 'xdmwd'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YhycMbrwActivity target = this.target;
        // Throwing here makes a double release visible instead of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so this binding no longer references the activity even
        // while its fields are being reset.
        this.target = null;

        // Nulls the same twenty fields the constructor assigned, so the activity holds no view
        // references after unbinding.
        target.xheader = null;
        target.zbx = null;
        target.xzqh = null;
        target.textView3 = null;
        target.hlmc = null;
        target.xzzbz = null;
        target.yqzbz = null;
        target.dqmb2017 = null;
        target.dqmb2018 = null;
        target.textView10 = null;
        target.dqmb2019 = null;
        target.dqmb2020 = null;
        target.cqmb = null;
        target.sdmjd = null;
        target.textView11 = null;
        target.sdmwd = null;
        target.xdmjd = null;
        target.xdmwd = null;
        target.remark = null;
        target.content = null;
    }
}
