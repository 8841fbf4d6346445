/*
 * Searches river contacts by the text typed in the search box and shows the results as an
 * expandable list of groups with a pinned group header. The intent's "type" extra picks which
 * presenter query runs. The "hdbm" extra is passed to the second- and third-level queries. The
 * presenter replies through getResult or showError. getResult keeps the returned groups in list
 * and makes each group's chief its first child before giving alllist to the adapter.
 * updatePinnedHeader reads list at the first visible group and stores that group's tel and id in
 * fields, which the header's name and call click handlers read later.
 */
package com.cylario.xhy.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.android.mylibrary.widget.PinnedHeaderExpandableListView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.contacts.adapter.ContactRivSearchAdapter;
import com.cylario.xhy.contacts.i.IRiverContactView;
import com.cylario.xhy.contacts.presenter.RiverContactPresent;
import com.cylario.xhy.contacts.vo.RiverContactFirResult;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * The presenter class named here is the one getPresenter() returns for the three search queries.
 */
@RequiresPresenter(RiverContactPresent.class)
public class RiverContactSearchActivity extends BasePresentActivity<RiverContactPresent> implements IRiverContactView, PinnedHeaderExpandableListView.OnHeaderUpdateListener{

    private static final String TAG = RiverContactSearchActivity.class.getName();
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    PinnedHeaderExpandableListView listView;
    private Unbinder unbinder;
    public Context context;
    /**
     * Groups from the last successful result. updatePinnedHeader indexes this list by group
     * position, so its order must match the adapter's groups.
     */
    List<RiverContactFirResult.RiverlistEntity> list=new ArrayList<>();
    /**
     * The same group objects as list, in the same order, after each one has its chief inserted as
     * its first child. It is cleared and refilled on every successful result and is the list the
     * adapter shows.
     */
    List<RiverContactFirResult.RiverlistEntity> alllist=new ArrayList<>();
    @BindView(R.id.ptr)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.search)
    EditText search;
    public ContactRivSearchAdapter adapter;
    /**
     * Query kind from the intent. Only "1", "2" and "3" map to a presenter call in the search and
     * retry handlers.
     */
    private String type = "";

    /**
     * Set by updatePinnedHeader from the group pinned at the top. The header click handlers read
     * it later, so it holds the value from the last header update.
     */
    private String tel = "";
    private String id = "";
    /**
     * Code from the intent, passed to the second- and third-level queries but not to the
     * first-level one.
     */
    private String hdbm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rivercontact_search);
        context = this;
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * Each extra is read only when present, so a missing extra keeps the empty-string default
     * instead of becoming null.
     */
    private void initView(){
        if (getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("hdbm")){
            hdbm = getIntent().getStringExtra("hdbm");
        }
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog shown here is closed in getResult or showError when the presenter
                // replies.
                showProgress();
                // Every case sends the current search text. "2" and "3" also send hdbm, and each
                // level passes its own label as the last argument.
                switch (type){
                    case "1":
                        getPresenter().getfirContact(search.getText().toString(), "firstContact");
                        break;
                    case "2":
                        getPresenter().getSecContact(search.getText().toString(), hdbm, "secondContact");
                        break;
                    case "3":
                        getPresenter().getThiContact(search.getText().toString(), hdbm, "thirdContact");
                        break;
                }
            }
        });
        listView.setOnHeaderUpdateListener(this);

        // Returning false leaves the click unhandled, so the list keeps its default expand and
        // collapse behaviour for groups.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        },true);

    }
    /**
     * 返回的View要求有固定的高和宽
     */
    @Override
    public View getPinnedHeader() {
        // Inflating with a null parent gives a view without layout params. Width and height are
        // set here so the pinned header has fixed measurements.
        final ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(R.layout.item_group_list_second,null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    /**
     * 刷新数据，第一个参数是列表头布局中的View，第二个参数是第一个显示在列表中的组（当前页面）
     */
    @Override
    public void updatePinnedHeader(View headerView, final int firstVisibleGroupPos) {
        final TextView textView = (TextView) headerView.findViewById(R.id.bn_name);
        final TextView username = (TextView) headerView.findViewById(R.id.user_name);

        ImageView call = (ImageView) headerView.findViewById(R.id.user_call);

        // With an empty list the labels keep their old text, and tel and id keep the values from
        // the previous update.
        if (list.size() > 0) {
            tel = list.get(firstVisibleGroupPos).telphoneOne;
            id = list.get(firstVisibleGroupPos).chiefidOne;
            final String name = list.get(firstVisibleGroupPos).hdmcOne;
            final String userName = list.get(firstVisibleGroupPos).chiefnameOne;
            textView.setText(name);
            username.setText(userName);
        }
        // The listeners are attached again on every header update, so they capture the
        // firstVisibleGroupPos of the latest update. The detail screen gets id and tel from the
        // fields and the name from list at that position.
        username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContactRiverDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", list.get(firstVisibleGroupPos).chiefnameOne);
                intent.putExtra("tel", tel);
                startActivity(intent);
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number that is empty after StringUtil.setNulltonullstr only shows a toast.
                // Otherwise the user confirms in a notice dialog before the dialer opens.
                if (TextUtils.isEmpty(StringUtil.setNulltonullstr(tel))) {
                    showToast("暂无联系方式");
                    return;
                }
                DialogUtil.showNoticeDialog(context, "拨打电话:\n" + tel, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + tel);
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void cancle(View v) {
                    }
                });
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
    }

    @Override
    public void getResult(RiverContactFirResult data) {
        // Whatever the outcome, the progress dialog is closed, the pull-to-refresh header is
        // finished and the view is reset to CONTENT before the status is checked. Status "-1"
        // shows the exit dialog and "0" shows the server message. A success with no rows switches
        // to the error state and hides the retry button.
        dismissProgress();
        storeHousePtrFrame.refreshComplete();
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else if (data.riverlist.size() == 0) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("未查询到数据");
            multiview.setCustomReTryVisible(View.INVISIBLE);
        } else {
            // Example: groups A with children [x, y] and B with [z] become A:[chiefA, x, y] and
            // B:[chiefB, z] in alllist. Each group's childList is replaced on the entity itself.
            list=data.riverlist;
            alllist.clear();
            // 将一级负责人作为每组的第一个子项
            for (int i = 0; i < list.size(); i++) {
                RiverContactFirResult.RiverlistEntity riverlist = list.get(i);
                // The chief's fields come from the group's "One" fields (chiefnameOne,
                // telphoneOne, hdmcOne, hdbmOne), while phoneid, xzcj and adminduty are copied as
                // they are.
                RiverContactFirResult.RiverlistEntity.ChildListEntity userInfo = new RiverContactFirResult.RiverlistEntity.ChildListEntity();
                userInfo.name = riverlist.chiefnameOne;
                userInfo.telphone = riverlist.telphoneOne;
                userInfo.hdmc = riverlist.hdmcOne;
                userInfo.hdbm = riverlist.hdbmOne;
                userInfo.phoneid = riverlist.phoneid;
                userInfo.xzcj = riverlist.xzcj;
                userInfo.adminduty = riverlist.adminduty;

                List<RiverContactFirResult.RiverlistEntity.ChildListEntity> newchildList = new ArrayList<>();
                newchildList.add(userInfo);
                newchildList.addAll(list.get(i).childList);
                riverlist.childList = newchildList;
                alllist.add(riverlist);
            }
            // A new adapter is built for each result and is given the query type. Only the first
            // group is expanded, and only when there is at least one group.
            adapter = new ContactRivSearchAdapter(this, type, alllist);
            listView.setAdapter(adapter);
            if (alllist.size()>0){
                listView.expandGroup(0);
            }
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        // The error appears both in a dialog and as the multiview's error text.
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        storeHousePtrFrame.refreshComplete();
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        // A retry reruns the query for the current type with the current search text. It switches
        // back to CONTENT at once, before the reply arrives.
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                switch (type){
                    case "1":
                        getPresenter().getfirContact(search.getText().toString(), "firstContact");
                        break;
                    case "2":
                        getPresenter().getSecContact(search.getText().toString(), hdbm, "secondContact");
                        break;
                    case "3":
                        getPresenter().getThiContact(search.getText().toString(), hdbm, "thirdContact");
                        break;
                }
                multiview.setState(MultiStateView.ContentState.CONTENT);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy clears the bound view fields while the activity still
        // exists.
        unbinder.unbind();
        super.onDestroy();
    }
}
