/*
 * Shows a searchable, pull-to-refresh list of rivers and lakes; the user checks one item and
 * confirms, and the choice is posted on EventBus. If the intent carries an "rvcd" extra, the list
 * holds the children of that river and is loaded through the presenter's child query. Otherwise
 * the presenter is asked for the top-level list with page "1" and size "10000". The first load, an
 * Enter-key search and a pull-to-refresh all send the same request with the current rvnm. Results
 * come back through getResult or getChildRiver, which fill the adapter. Each instance adds itself
 * to the shared Const.activities list, so confirming a choice can finish every stacked picker at
 * once.
 */
package com.cylario.xhy.xhy.activity;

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
import com.cylario.xhy.xhy.adapter.ClearRiverSelectAdapter;
import com.cylario.xhy.xhy.i.IRiverSelectView;
import com.cylario.xhy.xhy.presenter.RiverSelectPresent;
import com.cylario.xhy.xhy.vo.ClearRiverBean;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(RiverSelectPresent.class)
public class RiverSelectListActivity extends BasePresentActivity<RiverSelectPresent> implements IRiverSelectView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lay_tosearch)
    LinearLayout layTosearch;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout ptr;

    /**
     * Query parameters: rvcd, hdbm and xzqh are filled from the intent only in child mode. rvnm
     * holds the last search text and starts empty.
     */
    String rvcd = "";
    String hdbm = "";
    String xzqh = "";
    String rvnm = "";

    private static final String TAG = RiverSelectListActivity.class.getName();

    public Context context;
    private Unbinder unbinder;


    private List<ClearRiverBean.ListBean> mlist;
    ClearRiverSelectAdapter adapter;
    /**
     * Item last reported by the adapter's check callback. It stays null until the user checks an
     * item, and while null the confirm button only shows a toast.
     */
    ClearRiverBean.ListBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        context = this;
        unbinder = ButterKnife.bind(this);
        // Paired with the removal in onDestroy.
        Const.activities.add(this);
        xheader.setTitle("河湖选择");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the selection, then finishes every registered activity, closing this
                // picker and any parent pickers together. This class removes itself from the list
                // only in onDestroy, which runs after finish returns, so the indices stay valid
                // while the loop runs.
                if (listBean!=null){
                    EventBus.getDefault().post(listBean);
                    for (int i = 0; i < Const.activities.size(); i++) {
                        if (Const.activities.get(i)!=null){
                            Const.activities.get(i).finish();
                        }
                    }
                }else {
                    showToast("请选择河湖");
                }
            }
        });

        // initView must run before initData because it sets up ptr, which dismissProgress touches
        // when a response arrives.
        initView();
        initAction();
        initData();
    }

    private void initView() {
        layTosearch.setVisibility(View.VISIBLE);
        setPtr();
    }

    private void initAction() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter reaches this listener for both key-down and key-up, so checking
                // ACTION_DOWN makes each press search once. Returning false lets the EditText
                // handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    rvnm = etSearch.getText().toString();
                    showProgress();
                    // The mode is chosen again on every search by the same "rvcd" test used in
                    // initData.
                    if (getIntent().hasExtra("rvcd")){
                        getPresenter().getChildRiverResult(hdbm,xzqh,rvcd,rvnm,"childriver");
                    }else {
                        getPresenter().getRiverResult("1","10000",rvnm,"river");
                    }
                    Const.closeSoftInput(RiverSelectListActivity.this);

                }
                return false;
            }
        });
    }

    private void initData() {
        showProgress();
        // For example, tapping "go child" on an item starts a new instance with that item's rvcd,
        // xzqh and hdbm, and that instance takes this branch.
        if (getIntent().hasExtra("rvcd")){
            rvcd = getIntent().getStringExtra("rvcd");
            hdbm = getIntent().getStringExtra("hdbm");
            xzqh = getIntent().getStringExtra("xzqh");
            getPresenter().getChildRiverResult(hdbm,xzqh,rvcd,rvnm,"childriver");
        }else {
            getPresenter().getRiverResult("1","10000",rvnm,"river");
        }
        mlist = new ArrayList<>();
        // The check callback only records the selection. The go-child callback opens another
        // instance scoped to the tapped item; that instance also joins Const.activities, so one
        // confirm closes both.
        adapter = new ClearRiverSelectAdapter(context, mlist, new ClearRiverSelectAdapter.checkListener() {
            @Override
            public void getdata(ClearRiverBean.ListBean listBean) {
                RiverSelectListActivity.this.listBean = listBean;
            }
        }, new ClearRiverSelectAdapter.GoChildListener() {
            @Override
            public void getdata(ClearRiverBean.ListBean listBean) {
                Intent intent = new Intent(context,RiverSelectListActivity.class);
                intent.putExtra("rvcd",listBean.rvcd);
                intent.putExtra("xzqh",listBean.xzqh);
                intent.putExtra("hdbm",listBean.hdbm);
                startActivity(intent);
            }
        });
        listview.setAdapter(adapter);
    }

    public void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(header);
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(
                new PtrDefaultHandler() {

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        // The pull gesture ends at once and no progress dialog is shown; the new
                        // list arrives when the request completes.
                        ptr.refreshComplete();
                        if (getIntent().hasExtra("rvcd")){
                            getPresenter().getChildRiverResult(hdbm,xzqh,rvcd,rvnm,"childriver");
                        }else {
                            getPresenter().getRiverResult("1","10000",rvnm,"river");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the view fields and listeners before the activity is torn down.
        unbinder.unbind();
        if (Const.activities.contains(this)) {
            Const.activities.remove(this);
        }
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
    public void getResult(ClearRiverBean clearRiverBean) {
        dismissProgress();
        // Status "-1" shows the exit dialog and "0" shows the server's message; any other value is
        // treated as success and replaces the adapter's list.
        if(clearRiverBean.status.equals("-1")){
            DialogUtil.showExitDialog(context);
        }else if(clearRiverBean.status.equals("0")){
            DialogUtil.showNoticeDialog(context,"出错了",clearRiverBean.message,null);
        }else {
            adapter.setList(clearRiverBean.list);
        }
    }

    @Override
    public void showError(String msg) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context,"出错了",msg,null);
        ptr.refreshComplete();
    }

    @Override
    public void getChildRiver(ClearRiverBean clearRiverBean) {
        // Same status handling as getResult, applied to the child-river response.
        dismissProgress();
        if(clearRiverBean.status.equals("-1")){
            DialogUtil.showExitDialog(context);
        }else if(clearRiverBean.status.equals("0")){
            DialogUtil.showNoticeDialog(context,"出错了",clearRiverBean.message,null);
        }else {
            adapter.setList(clearRiverBean.list);
        }
    }
}
