/*
 * Shows a list of persons or units that arrives in the launching Intent, lets the user check
 * entries, and returns the checked names and ids as this activity's result. onCreate binds the
 * views, wires the header's right button, then runs initAction, initData and initView in that
 * order. initData reads the extras and calls setData, which builds the adapter; no request goes to
 * the presenter. The adapter reports each change of selection through a callback that replaces
 * perosnnames and perosnids, and the right button packs those lists, tag and the list bean into
 * the result Intent with result code 1.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.PersonSelectAdapter;
import com.cylario.xhy.works.i.IPersonSelectView;
import com.cylario.xhy.works.presenter.PersonSelectPresent;
import com.cylario.xhy.works.vo.PersonMulSelectBean;
import com.cylario.xhy.works.vo.ReportBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 选择人员或者单位
 */
@RequiresPresenter(PersonSelectPresent.class)
public class PersonSelectListActivity extends BasePresentActivity<PersonSelectPresent> implements IPersonSelectView {
    private static final String TAG = PersonSelectListActivity.class.getName();

    @BindView(R.id.xheader)
    XHeader xheader;

    @BindView(R.id.multiview)
    MultiStateView multiview;

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout ptr;

    @BindView(R.id.main)
    LinearLayout main;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.lay_tosearch)
    LinearLayout layTosearch;

    private Unbinder unbinder;   //黄油刀控件绑定接口
    /**
     * Set to this activity in onCreate; the dialogs and the adapter use it as their Context.
     */
    public Context context;

    private List<ReportBean.SjclrBeanBean> mlist;

    PersonSelectAdapter adapter;

    /**
     * Source of the rows; it stays null when the Intent has no "PersonList" extra, and setData
     * then builds no adapter.
     */
    PersonMulSelectBean.AppPostBean.GovlistBean govlistBean;

    /**
     * Read from the incoming "tag" extra and passed back unchanged in the result Intent.
     */
    private String tag;

    /**
     * These empty lists are replaced in initData by the "names" and "ids" extras, which are null
     * when those extras are absent. After that, the adapter callback replaces them.
     */
    private ArrayList<String> perosnnames=new ArrayList<>();
    private ArrayList<String> perosnids=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        context = this;
        // Binding must come before any use of xheader or the other bound fields; the Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        xheader.setTitle("请选择");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The result goes out under the keys "name" and "id", while the input is read from
                // "names" and "ids". Result code 1 separates this result from
                // PersonSelectListReportActivity, which uses 3.
                Intent i = new Intent(context,RiverwayReportActivity.class);
                i.putStringArrayListExtra("name",perosnnames);
                i.putStringArrayListExtra("id",perosnids);
                i.putExtra("tag",tag);
                // The same bean that came in as "PersonList" goes back with the selection; it is
                // Serializable because initData reads it with getSerializableExtra.
                i.putExtra("PersonList",govlistBean);
                setResult(1,i);
                finish();
            }
        });
        // initData needs the bound views, because setData attaches the adapter to listview.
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
                // The check reacts only to ACTION_DOWN, so one Enter press (down then up) closes
                // the soft keyboard once. Returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Const.closeSoftInput(PersonSelectListActivity.this);
                }
                return false;
            }
        });
    }

    /**
     *  绑定Intent获取的数据
     */
    private void initData() {



        if (getIntent().hasExtra("PersonList")){
            govlistBean= (PersonMulSelectBean.AppPostBean.GovlistBean) getIntent().getSerializableExtra("PersonList");
        }
        // getStringArrayListExtra returns null for a missing key, so perosnids can be null when it
        // is handed to the adapter as the preselected ids.
        perosnids=getIntent().getStringArrayListExtra("ids");
        perosnnames=getIntent().getStringArrayListExtra("names");
        tag=getIntent().getStringExtra("tag");
        mlist = new ArrayList<>();
        // The list is built synchronously from the Intent data, before initView sets up
        // pull-to-refresh.
        setData();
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
                // Rows come only from the Intent, so a pull ends at once and leaves the list
                // unchanged.
                ptr.refreshComplete();
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Unbinding before super clears the references this activity holds to its views.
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
        // Hiding the dialog also ends any pull-to-refresh animation, so callers need only this one
        // call.
        ptr.refreshComplete();
    }

    @Override
    public void getResult(ReportBean data) {

    }

    /**
     * 设置人员列表数据
     */
    private void setData() {

        if (govlistBean!=null) {

                // The adapter receives the incoming ids so it can mark entries that are already
                // chosen. The casts require the adapter to hand back ArrayList instances, because
                // putStringArrayListExtra takes that type.
                adapter = new PersonSelectAdapter(context, govlistBean.data,new PersonSelectAdapter.checkListener() {
                    @Override
                    public void getdata(List<String> name, List<String> ids) {
                        perosnnames= (ArrayList<String>) name;
                        perosnids= (ArrayList<String>) ids;
                    }
                },perosnids);
                listview.setAdapter(adapter);
            // With zero rows the adapter is still set, but the multi-state view shows its error
            // state with a fixed message and no retry button.
            if (govlistBean.data.size() == 0) {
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
