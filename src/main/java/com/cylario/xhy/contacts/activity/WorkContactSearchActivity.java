/*
 * Searches contacts by the name typed into etSearch. The header's "搜索" button and pull-to-refresh
 * both send the current text to the presenter with the tag "searchContact" and an empty first
 * argument. The adapter is created once with an empty list in initData, and each successful result
 * swaps in new rows through setList. Status "-1" opens the exit dialog, "0" shows the server
 * message, and other statuses show the rows or an empty-state view.
 */
package com.cylario.xhy.contacts.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CurrentCityContactPresent.class)
public class WorkContactSearchActivity extends BasePresentActivity<CurrentCityContactPresent> implements ICurrentCityContactView {

    @BindView(R.id.listView)
    ListView listview;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fra)
    FrameLayout fra;
    private Unbinder unbinder;
    private Context context;
    private String xzqh = "";

    /**
     * Created once in initData. getResult replaces its rows instead of building a new adapter.
     */
    WorkCurrentCityAdapter adapter;
    InputMethodManager imm;
    private List<CurrentCityContactbean.BgsBean> mlist;
    private List<CurrentCityContactbean.BgsBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_serarch);
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        etSearch.setHint("联系人名称");
        xheader.setLeft(R.drawable.nav_icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `imm` is assigned at the end of initView, before any tap can run this, so the
                // keyboard is hidden before the screen closes.
                imm.hideSoftInputFromWindow(xheader.getApplicationWindowToken(), 0); //强制隐藏键盘
                finish();
            }
        });

        xheader.setRightText("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // The current text is sent as it is, even when it is empty.
                getPresenter().getCurrentCityContact("", etSearch.getText().toString(), "searchContact");
            }
        });
        setPtr();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    private void initData() {
        // Without the extra, `xzqh` stays "".
        if (getIntent().hasExtra("xzqh")) {
            xzqh = getIntent().getStringExtra("xzqh");
        }
        mlist = new ArrayList<>();
        // The list starts empty and stays that way until the first search returns.
        adapter = new WorkCurrentCityAdapter(context, mlist);
        listview.setAdapter(adapter);
    }

    public void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(header);
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().getCurrentCityContact("", etSearch.getText().toString(), "searchContact");
            }
        });
    }


    @Override
    public void getXzqh(CityChooseBean data) {

    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Because this runs in both result paths, the pull-to-refresh spinner ends on success and
        // on error.
        ptr.refreshComplete();
    }

    @Override
    public void getResult(CurrentCityContactbean data) {
        dismissProgress();
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            mlist = data.bgsList;
            // The rows are replaced even when the new list is empty, so old results are cleared
            // before the empty-state view appears.
            adapter.setList(mlist);
            if (mlist.size() == 0) {
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("暂无联系人");
                // 4 is the value of View.INVISIBLE, so the retry button is hidden.
                multiview.setCustomReTryVisible(4);
            }
        }
    }

    @Override
    public void showError(String error) {
        // Only a dialog appears, and the list and state view keep what they showed before.
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
