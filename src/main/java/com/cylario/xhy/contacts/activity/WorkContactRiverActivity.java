/*
 * Shows the office contact list for a region taken from the "data" extra, loading it through the
 * presenter when the screen is created and on each retry. getResult routes status "-1" to the exit
 * dialog, "0" to an error dialog plus the retry view, and any other status to initData.
 * Pull-to-refresh only ends its own spinner and sends no request. Tapping search opens
 * WorkContactSearchActivity.
 */
package com.cylario.xhy.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.contacts.adapter.WorkCurrentCityAdapter;
import com.cylario.xhy.contacts.i.ICurrentCityContactView;
import com.cylario.xhy.contacts.presenter.CurrentCityContactPresent;
import com.cylario.xhy.contacts.vo.CityChooseBean;
import com.cylario.xhy.contacts.vo.CurrentCityContactbean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CurrentCityContactPresent.class)
public class WorkContactRiverActivity extends BasePresentActivity<CurrentCityContactPresent> implements ICurrentCityContactView {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lay_tosearch)
    LinearLayout layTosearch;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;

    private Context context;
    private Unbinder unbinder;
    /**
     * Kept so tryAgain can repeat exactly the request made at startup.
     */
    private String xzqh = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_work);
        unbinder =ButterKnife.bind(this);
        context=this;
        initView();
    }

    private void initView() {
        xheader.setTitle("河长办公室");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        setPtr();
        showProgress();
        // The region the directory shows, handed in by its office row; without one the user's own.
        CurrentCityContactbean region = (CurrentCityContactbean) getIntent().getSerializableExtra("data");
        xzqh = region == null ? "" : StringUtil.setNulltonullstr(region.xzqh);
        // The result arrives in getResult or showError.
        getPresenter().getCurrentCityContact(xzqh,"","currentcitycontact");
    }

    public void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.addPtrUIHandler(header);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // This refresh ends at once without reloading, so the list stays as it was.
                storeHousePtrFrame.refreshComplete();
            }
        });
    }


    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Opens search without a "xzqh" extra, so the search screen keeps its empty region.
     */
    @OnClick(2131755269)
    public void onClick() {
        Intent search =new Intent(context,WorkContactSearchActivity.class);
        startActivity(search);
    }

    @Override
    public void getXzqh(CityChooseBean data) {

    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(this);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Ending the refresh here means every result path stops the pull-to-refresh spinner too.
        storeHousePtrFrame.refreshComplete();
    }

    @Override
    public void getResult(CurrentCityContactbean data) {
        dismissProgress();
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            tryAgain(data.message);
        } else {
            initData(data);
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(this,"",error,null);
        tryAgain(error);
    }

    /**
     * Shows the message in the error view. Tapping retry returns to content, shows the spinner and
     * resends the same request with the stored `xzqh`.
     */
    private void tryAgain(String error) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                getPresenter().getCurrentCityContact(xzqh,"","currentcitycontact");
            }
        });
    }

    private void initData(CurrentCityContactbean data) {
        // With no rows, the error view stays on with its retry button hidden, and the adapter
        // below is still set with the empty list.
        if (data.bgsList.size()==0){
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("无联系人信息");
            multiview.setCustomReTryVisible(View.GONE);
        }
            WorkCurrentCityAdapter adapter=new WorkCurrentCityAdapter(context,data.bgsList);
            listview.setAdapter(adapter);
    }
}
