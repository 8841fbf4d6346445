/*
 * Shows one cleanup report: it reads the record id from the intent, asks the presenter for it with
 * the "cleardetail" tag, and fills the text views and a row of photo thumbnails from the reply.
 * Pull-to-refresh and the error view's retry button send the same request again. Every result and
 * error first goes through dismissProgress, which closes both the dialog and the refresh header.
 * Replies are sorted by status: "-1" opens the exit dialog, any value other than "1" shows a
 * retryable error, and a "1" reply without qwzzAppBean shows a fixed empty message.
 */
package com.cylario.xhy.xhy.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.xhy.i.IClearEventRecordDetailView;
import com.cylario.xhy.xhy.presenter.ClearEventRecordDetailPresent;
import com.cylario.xhy.xhy.vo.ClearDetail;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import nucleus.factory.RequiresPresenter;

/**
 * 清违填报记录详情，extra "id" 为记录id（由填报历史列表打开）。
 */
@RequiresPresenter(ClearEventRecordDetailPresent.class)
public class ClearEventRecordDetailActivity extends BasePresentActivity<ClearEventRecordDetailPresent> implements IClearEventRecordDetailView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.tv_river)
    TextView tvRiver;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_dxms)
    TextView tvDxms;
    @BindView(R.id.tv_syaxcd)
    TextView tvSyaxcd;
    @BindView(R.id.tv_syaxmj)
    TextView tvSyaxmj;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reporter)
    TextView tvReporter;
    @BindView(R.id.img_continter)
    LinearLayout imgContinter;

    private Context context;
    /**
     * Starts empty and is filled from the "id" extra in onCreate; the first load, pull-to-refresh
     * and retry all send this same value.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_event_detail);
        getUnbinder(this);
        context = this;
        xheader.setTitle("填报详情");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        setPtr();
        id = StringUtil.setNulltonullstr(getIntent().getStringExtra("id"));
        // The dialog opens before the first request so that getResult or showError has something
        // to close.
        showProgress();
        getPresenter().getEventRecordDetailResult(id, "cleardetail");
    }

    /**
     * The classic header serves as both the header view and a UI handler, so it follows the pull
     * state. A pull resends the detail request without opening the dialog.
     */
    private void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.addPtrUIHandler(header);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().getEventRecordDetailResult(id, "cleardetail");
            }
        });
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // refreshComplete runs on every path, so the refresh header is released whether the
        // request came from the first load, a retry or a pull.
        storeHousePtrFrame.refreshComplete();
    }

    @Override
    public void getResult(ClearDetail data) {
        dismissProgress();
        // Content is set first; the later branches only switch to an error state when they need
        // one.
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (TextUtils.equals(data.status, "-1")) {
            DialogUtil.showExitDialog(context);
        } else if (!TextUtils.equals(data.status, "1")) {
            // Any status other than "1" or "-1", including null, ends here. The server message is
            // shown with a retry button.
            tryAgain(StringUtil.setNulltonullstr(data.message));
        } else if (data.qwzzAppBean == null) {
            // A "1" reply with no record shows a fixed message with the retry button hidden;
            // pull-to-refresh still works.
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无填报信息");
            multiview.setCustomReTryVisible(View.GONE);
        } else {
            setData(data.qwzzAppBean);
        }
    }

    private void setData(ClearDetail.QwzzAppBean bean) {
        String hdmc = StringUtil.setNulltonullstr(bean.hdmc);
        // River name with the reach in parentheses, for example rvnm "A" and hdmc "B" give "A(B)";
        // an empty reach gives just "A".
        tvRiver.setText(StringUtil.setNulltonullstr(bean.rvnm) + (TextUtils.isEmpty(hdmc) ? "" : "(" + hdmc + ")"));
        tvType.setText(StringUtil.setNulltonullstr(bean.wtlxmc));
        tvAddress.setText(StringUtil.setNulltonullstr(bean.address));
        tvDxms.setText(StringUtil.setNulltonullstr(bean.dxms));
        // Length, area and volume get their units through withUnit, for example "12" becomes
        // "12米", while an empty value stays empty.
        tvSyaxcd.setText(withUnit(bean.syaxcd, "米"));
        tvSyaxmj.setText(withUnit(bean.syaxmj, "平方米"));
        tvTj.setText(withUnit(bean.tj, "立方米"));
        tvTime.setText(StringUtil.setNulltonullstr(bean.wttime));
        tvReporter.setText(StringUtil.setNulltonullstr(bean.username));
        // Cleared first so a refresh does not add a second copy of the photos.
        imgContinter.removeAllViews();
        String photo = StringUtil.setNulltonullstr(bean.photo);
        if (!TextUtils.isEmpty(photo)) {
            // Each thumbnail is an 80 dp square; Picasso resizes the image to 160 by 160 pixels
            // and crops it to the center before the view crops it again.
            int size = DipPixUtil.dip2px(context, 80);
            // photo is split on commas and each piece is trimmed. Blank pieces, for example from
            // "a,,b" or a trailing comma, are skipped.
            for (String url : photo.split(",")) {
                if (TextUtils.isEmpty(url.trim())) {
                    continue;
                }
                ImageView view = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(0, 0, DipPixUtil.dip2px(context, 4), 0);
                view.setLayoutParams(params);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.get().load(url.trim()).placeholder(R.drawable.noimage_square).resize(160, 160).centerCrop().into(view);
                imgContinter.addView(view);
            }
        }
    }

    /**
     * The unit is added only to a non-empty value, so a missing measurement shows blank instead of
     * a bare unit.
     */
    private String withUnit(String value, String unit) {
        String v = StringUtil.setNulltonullstr(value);
        return TextUtils.isEmpty(v) ? "" : v + unit;
    }

    /**
     * Switches to the error state with the given message and a retry button. A tap returns to
     * content, opens the dialog and resends the request. Each call sets a new listener in place of
     * the old one.
     */
    private void tryAgain(String message) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(message);
        multiview.setCustomReTryVisible(View.VISIBLE);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                getPresenter().getEventRecordDetailResult(id, "cleardetail");
            }
        });
    }

    /**
     * A request failure gets the same cleanup as a reply and then a retryable error with its
     * message.
     */
    @Override
    public void showError(String msg) {
        dismissProgress();
        tryAgain(msg);
    }
}
