/*
 * Shows a tree of persons fetched by the presenter and returns the checked names and ids with
 * result code 3. initData reads "ids", "names" and "hdbm", shows the progress dialog and calls
 * getPresonResult(hdbm, "person"). The presenter answers through getResult or showError. getResult
 * checks the status, keeps the response and calls setData, which builds the tree adapter over the
 * response's list for the pinned-header expandable list. A pull-to-refresh sends the same request
 * again, and the header's right button sends back whatever perosnnames and perosnids hold at that
 * moment.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.android.mylibrary.widget.PinnedHeaderExpandableListView;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.PersonTreeSelectReportAdapter;
import com.cylario.xhy.works.i.IPersonSelectReportView;
import com.cylario.xhy.works.presenter.PersonSelectReportPresent;
import com.cylario.xhy.works.vo.ReportBean;
import com.cylario.xhy.works.vo.ReportQshzBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus reads this annotation to create the PersonSelectReportPresent returned by
 * getPresenter().
 */
@RequiresPresenter(PersonSelectReportPresent.class)
public class PersonSelectListReportActivity extends BasePresentActivity<PersonSelectReportPresent> implements IPersonSelectReportView {
    private static final String TAG = PersonSelectListReportActivity.class.getName();

    @BindView(R.id.xheader)
    XHeader xheader;

    @BindView(R.id.multiview)
    MultiStateView multiview;

    @BindView(R.id.listview)
    PinnedHeaderExpandableListView listview;

    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout ptr;

    @BindView(R.id.main)
    LinearLayout main;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.lay_tosearch)
    LinearLayout layTosearch;

    private Unbinder unbinder;   //黄油刀控件绑定接口
    public Context context;

    private List<ReportBean.SjclrBeanBean> mlist;

    PersonTreeSelectReportAdapter adapter;

    /**
     * Holds the last response whose status was neither "-1" nor "0"; it stays null until such a
     * response arrives.
     */
    ReportQshzBean govlistBean;

    /**
     * Read from the "hdbm" extra and passed unchanged as the first argument of every presenter
     * request.
     */
    private String hdbm;

    /**
     * These lists are overwritten by the "ids" and "names" extras but are never given to the
     * adapter. If the user taps the right button without changing any check, the incoming lists go
     * back as they arrived.
     */
    private ArrayList<String> perosnnames=new ArrayList<>();
    private ArrayList<String> perosnids=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_person_list);
        context = this;
        unbinder = ButterKnife.bind(this);
        xheader.setTitle("请选择");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context,RiverwayReportActivity.class);
                i.putStringArrayListExtra("name",perosnnames);
                i.putStringArrayListExtra("id",perosnids);
                // Result code 3 lets the receiving activity tell this result apart from the code 1
                // used by PersonSelectListActivity.
                setResult(3,i);
                finish();
            }
        });
        initAction();
        initData();
        initView();
    }

    /**
     * 绑定 View 事件
     */
    private void initAction(){
        //键盘回车事件
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Const.closeSoftInput(PersonSelectListReportActivity.this);
                }
                return false;
            }
        });
    }

    /**
     *  绑定Intent获取的数据
     */
    private void initData() {



        perosnids=getIntent().getStringArrayListExtra("ids");
        perosnnames=getIntent().getStringArrayListExtra("names");
        hdbm=getIntent().getStringExtra("hdbm");
        mlist = new ArrayList<>();

        // The dialog opened here is closed in getResult or showError, both of which call
        // dismissProgress.
        showProgress();
        getPresenter().getPresonResult(hdbm, "person");
    }


    /**
     * 初始化View
     */
    private void initView() {
        setPtr();
    }


    /**
     * 初始化下拉刷新View
     */
    public void setPtr() {
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(defaultHeader);
        ptr.addPtrUIHandler(defaultHeader);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull repeats the initial request without the progress dialog; the refresh
                // header is closed by dismissProgress when the answer arrives.
                getPresenter().getPresonResult(hdbm, "person");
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
        ptr.refreshComplete();
    }

    @Override
    public void getResult(ReportQshzBean data) {

        // The dialog and refresh header are closed first, so they close in every status branch
        // below.
        dismissProgress();
        // Status "-1" shows the exit dialog, "0" shows the server's message, and any other value
        // is accepted. For example, a status of "1" reaches setData.
        if (data.status.equals( "-1" )){
            DialogUtil.showExitDialog(context);
        }else if (data.status.equals( "0" )){
            DialogUtil.showNoticeDialog(context,"出错了",data.message,null);
        }else {
            // Each accepted response replaces the bean and setData builds a new adapter, so the
            // check marks shown in the old adapter are dropped. perosnnames and perosnids keep the
            // values from the last callback.
            govlistBean = data;
            setData();
        }

    }

    /**
     * 设置人员列表数据
     */
    private void setData() {

        if (govlistBean!=null) {

            // Unlike PersonSelectListActivity, this adapter receives no preselected ids.
            adapter = new PersonTreeSelectReportAdapter(context, govlistBean.list, new PersonTreeSelectReportAdapter.CheckListener() {
                @Override
                public void getdata(List<String> name, List<String> ids) {
                    perosnnames= (ArrayList<String>) name;
                    perosnids= (ArrayList<String>) ids;
                }
            });
            listview.setAdapter(adapter);
            // An empty list shows the error state with a fixed message and hides the retry button.
            if (govlistBean.list.size() == 0) {
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("暂无可选人员或单位");
                multiview.setCustomReTryVisible(View.GONE);
            }

        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        ptr.refreshComplete();
    }
}
