/*
 * Connects YhycDutyActivity's view fields to the views in its layout and later disconnects them.
 * The one-argument constructor uses the activity window's decor view as the root to search, then
 * delegates to the two-argument constructor. That constructor looks up each id and assigns the
 * typed view to the matching field. unbind reverses this by nulling every field it set, and it
 * keeps the target reference only until the first unbind.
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

public class YhycDutyActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set to null by unbind, which marks the binding as
     * cleared.
     */
    private YhycDutyActivity target;
    @UiThread
    public YhycDutyActivity_ViewBinding(YhycDutyActivity target) {
        // The decor view is the window's root, so every view added by setContentView lies beneath
        // it. This constructor is only useful after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YhycDutyActivity_ViewBinding(YhycDutyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.xheader = Utils.findRequiredViewAsType(source, R.id.xheader, "field 'xheader'", XHeader.class);
        target.zrmc = Utils.findRequiredViewAsType(source, R.id.zrmc, "field 'zrmc'", TextView.class);
        target.hdmc = Utils.findRequiredViewAsType(source, R.id.hdmc, "field 'hdmc'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.qtbm = Utils.findRequiredViewAsType(source, R.id.qtbm, "field 'qtbm'", TextView.class);
        target.zrrqtbm = Utils.findRequiredViewAsType(source, R.id.zrrqtbm, "field 'zrrqtbm'", TextView.class);
        target.zrsxqtbm = Utils.findRequiredViewAsType(source, R.id.zrsxqtbm, "field 'zrsxqtbm'", TextView.class);
        target.csnr = Utils.findRequiredViewAsType(source, R.id.csnr, "field 'csnr'", TextView.class);
        target.zrrhebm = Utils.findRequiredViewAsType(source, R.id.zrrhebm, "field 'zrrhebm'", TextView.class);
        target.zesxphbm = Utils.findRequiredViewAsType(source, R.id.zesxphbm, "field 'zesxphbm'", TextView.class);
        target.jdzrr = Utils.findRequiredViewAsType(source, R.id.jdzrr, "field 'jdzrr'", TextView.class);
        target.jdzr = Utils.findRequiredViewAsType(source, R.id.jdzr, "field 'jdzr'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YhycDutyActivity target = this.target;
        // A second unbind throws instead of doing nothing, so each binding can be released at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, and from then on the
        // binding no longer holds the activity.
        this.target = null;

        target.xheader = null;
        target.zrmc = null;
        target.hdmc = null;
        target.textView3 = null;
        target.qtbm = null;
        target.zrrqtbm = null;
        target.zrsxqtbm = null;
        target.csnr = null;
        target.zrrhebm = null;
        target.zesxphbm = null;
        target.jdzrr = null;
        target.jdzr = null;
        target.remark = null;
        target.content = null;
    }
}
