/*
 * Loads a contact list for the current device through the presenter and shows it in a
 * pull-to-refresh list, with a multi-state view for the empty and error cases. onCreate binds the
 * views, sets up the refresh header and title, then shows a progress dialog and requests data. The
 * presenter answers through getResult or showError. Both callbacks close the dialog and end any
 * refresh in progress. Errors switch to an error page whose retry tap repeats the same request.
 */
package com.cylario.xhy.contacts.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.contacts.adapter.XhdAdapter;
import com.cylario.xhy.contacts.i.XhdView;
import com.cylario.xhy.contacts.presenter.XhdPresent;
import com.cylario.xhy.contacts.vo.XhdBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(XhdPresent.class)
public class XhdContactActivity extends BasePresentActivity<XhdPresent> implements XhdView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.main)
    LinearLayout main;
    private Unbinder unbinder;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_work);
        // Binding must follow setContentView so the annotated fields resolve, and must precede
        // initView, which uses them; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // Kept for the dialog helpers and the adapter.
        context = this;
        initView();
        initData();
    }

    private void initView() {
        flSearch.setVisibility(View.GONE);
        setPtr();
        xheader.setTitle("专业巡查队");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        showProgress();
        getPresenter().getXhdResult(Const.deviceId, "", "xhd");
    }

    public void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(defaultHeader);
        // The header is registered both as the visible view and as a UI handler so it can track
        // pull progress and refresh state.
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads without the progress dialog; the spinner stops when
                // dismissProgress calls refreshComplete on either result path.
                getPresenter().getXhdResult(Const.deviceId, "", "xhd");
            }
        });

    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Called for both the first load and pull refreshes, so it also ends the pull animation.
        storeHousePtrFrame.refreshComplete();
    }


    @Override
    public void getResult(XhdBean data) {
        dismissProgress();
        // Resetting to content first clears an error page left by an earlier failure before the
        // new outcome is applied.
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status "-1" shows the exit dialog and "0" shows the server message plus a retry page;
        // any other status is handled as success.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            tryAgain(data.message);
        } else {
            // An empty list shows a fixed error message with the retry button hidden; the adapter
            // is still attached below.
            if (data.riverlist.size() == 0) {
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("无联系人信息");
                multiview.setCustomReTryVisible(View.GONE);
            }
            XhdAdapter adapter = new XhdAdapter(context, data.riverlist);
            listview.setAdapter(adapter);
        }
    }

    private void tryAgain(String error){
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        // Each call replaces the previous listener; a tap returns to content and shows progress
        // before requesting again, matching initData.
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                getPresenter().getXhdResult(Const.deviceId, "", "xhd");
            }
        });
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(this, "出错了", error, null);
        tryAgain(error);
    }
}
