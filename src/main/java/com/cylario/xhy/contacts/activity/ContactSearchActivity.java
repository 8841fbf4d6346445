/*
 * Searches contacts by name within an optional region code. The header's search button and
 * pull-to-refresh both call the presenter's searchContact with the edit text, xzqh and the tag
 * "searchContact". Replies arrive in getResult, which swaps the adapter's list and switches the
 * MultiStateView to an empty-state message when no rows come back. getResult and showError both
 * close the dialog and the refresh indicator first.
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
import com.cylario.xhy.contacts.adapter.ContactSearchlistAdapter;
import com.cylario.xhy.contacts.i.ISearchContactView;
import com.cylario.xhy.contacts.presenter.SearchContactPresent;
import com.cylario.xhy.contacts.vo.SearchContactBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(SearchContactPresent.class)
public class ContactSearchActivity extends BasePresentActivity<SearchContactPresent> implements ISearchContactView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    ListView listview;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    /**
     * Assigned at the end of initView, after the back listener that uses it is registered but
     * before any click can occur.
     */
    InputMethodManager imm;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fra)
    FrameLayout fra;
    ContactSearchlistAdapter adapter;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    private Unbinder unbinder;
    private Context context;
    private List<SearchContactBean.RowsBean> list;
    /**
     * Starts as an empty list handed to the adapter, then is replaced by the rows of each
     * successful reply.
     */
    private List<SearchContactBean.RowsBean> mlist;
    /**
     * Empty unless the "xzqh" extra is given; it is sent with every search.
     */
    private String xzqh = "";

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
            public void onClick(View view) {
                // Hides the soft keyboard before the screen closes.
                imm.hideSoftInputFromWindow(xheader.getApplicationWindowToken(), 0);
                finish();
            }
        });
        xheader.setRightText("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button path shows the modal dialog; the pull-to-refresh path relies on
                // the header animation alone.
                showProgress();
                getPresenter().searchContact(etSearch.getText().toString(), xzqh, "searchContact");
            }
        });
        setPtr();

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    private void initData() {

        if (getIntent().hasExtra("xzqh"))
            xzqh = getIntent().getStringExtra("xzqh");
        mlist = new ArrayList<>();
        adapter = new ContactSearchlistAdapter(context, mlist);
        listview.setAdapter(adapter);
    }


    public void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(header);
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().searchContact(etSearch.getText().toString(), xzqh, "searchContact");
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
        ptr.refreshComplete();
    }

    /**
     * The state is reset to CONTENT first so that an earlier empty message is cleared. Status "-1"
     * shows the exit dialog, "0" shows bean.message, and any other status loads bean.rows.
     * bean.rows must be non-null, since size() is called on it.
     */
    @Override
    public void getResult(SearchContactBean bean) {
        dismissProgress();
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (bean.status.equals("-1")) {
            DialogUtil.showExitDialog(ContactSearchActivity.this);
        } else if (bean.status.equals("0")) {
            DialogUtil.showNoticeDialog(ContactSearchActivity.this, "出错了", bean.message, null);
        } else {
            mlist = bean.rows;
            adapter.setList(mlist);
            // An empty result shows the "no contacts" text in the error state with the retry
            // control hidden.
            if (mlist.size() == 0) {
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("暂无联系人");
                multiview.setCustomReTryVisible(View.INVISIBLE);
            }
        }
    }


    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(ContactSearchActivity.this, "出错了", error, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, so no view may be touched after this point.
        unbinder.unbind();
    }
}
