/*
 * Loads second-level river contacts for the hdbm passed in the intent and shows them as an
 * expandable list of groups with a pinned group header. Pull-to-refresh and the retry button both
 * repeat the same query with empty search text. onCreate binds the views and registers the header
 * listener, then initData sets up pull-to-refresh and starts the first load. The presenter replies
 * through getResult or showError. Tapping the search field opens RiverContactSearchActivity with
 * type "2" and the same hdbm. The header's name tap checks the group position against list before
 * reading from it, because a refresh can empty list after the listener was attached.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.android.mylibrary.widget.PinnedHeaderExpandableListView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.contacts.adapter.ContactRivFirAdapter;
import com.cylario.xhy.contacts.i.IRiverContactView;
import com.cylario.xhy.contacts.presenter.RiverContactPresent;
import com.cylario.xhy.contacts.vo.RiverContactFirResult;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(RiverContactPresent.class)
public class RiverContactSecondActivity extends BasePresentActivity<RiverContactPresent> implements IRiverContactView, PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    private static final String TAG = RiverContactSecondActivity.class.getName();
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    PinnedHeaderExpandableListView listView;
    private Unbinder unbinder;
    public Context context;
    List<RiverContactFirResult.RiverlistEntity> list=new ArrayList<>();
    @BindView(R.id.ptr)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    public ContactRivFirAdapter adapter;
    @BindView(R.id.et_search)
    EditText search;
    private String hdbm="";
    private String tel = "";
    private String id = "";
    /**
     * Holds the same group objects as list after each group's chief is inserted as its first
     * child. This is the list the adapter shows.
     */
    List<RiverContactFirResult.RiverlistEntity> alllist=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_list);
        context=this;
        unbinder= ButterKnife.bind(this);
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        listView.setOnHeaderUpdateListener(this);
        initData();
    }

    private void initData(){

        hdbm=getIntent().getStringExtra("hdbm");
        // Pull-to-refresh is configured before the first request. That first request, like refresh
        // and retry, passes empty search text.
        setPtr();
        showProgress();
        getPresenter().getSecContact("",hdbm,"SecondCon");
    }

    public void setPtr() {

        // The classic header is both the visible header view and a registered UI handler. The
        // second call is what feeds it pull and refresh state changes.
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(defaultHeader);
        storeHousePtrFrame.addPtrUIHandler(defaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // list is cleared before the request, so until the reply arrives
                // updatePinnedHeader leaves the labels unchanged and the name tap is ignored.
                // getResult calls refreshComplete to close the header.
                list.clear();
                multiview.setState(MultiStateView.ContentState.CONTENT);
                getPresenter().getSecContact("",hdbm,"SecondCon");
            }
        });
    }

    /**
     * Passes type "2" so the search screen runs getSecContact with this screen's hdbm and the
     * typed text.
     */
    @OnClick(R.id.et_search)
    public void onClick() {
        Intent i = new Intent(context, RiverContactSearchActivity.class);
        i.putExtra("type", "2");
        i.putExtra("hdbm", hdbm);
        startActivity(i);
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
        // The labels and the tel and id fields are refreshed only when list has groups. Otherwise
        // they keep their previous values.
        if (list.size() > 0) {
            tel = list.get(firstVisibleGroupPos).telphoneOne;
            id = list.get(firstVisibleGroupPos).chiefidOne;
            final String name = list.get(firstVisibleGroupPos).hdmcOne;
            final String userName = list.get(firstVisibleGroupPos).chiefnameOne;
            textView.setText(name);
            username.setText(userName);
        }
        // Attached again on every header update, so the listener captures the latest
        // firstVisibleGroupPos.
        username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refresh can clear list after this listener was attached. A position beyond its
                // size makes the tap do nothing.
                if (firstVisibleGroupPos >= list.size()) {
                    return;
                }
                Intent intent = new Intent(context, ContactRiverDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("tel", tel);
                intent.putExtra("name", list.get(firstVisibleGroupPos).chiefnameOne);
                startActivity(intent);
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number that is empty after StringUtil.setNulltonullstr only shows a toast.
                // Otherwise a notice dialog asks for confirmation, and ACTION_DIAL then opens the
                // dialer without placing the call.
                if (TextUtils.isEmpty(StringUtil.setNulltonullstr(tel))) {
                    showToast("暂无联系方式");
                    return;
                }
                DialogUtil.showNoticeDialog(context, "拨打电话:\n" + tel, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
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
        // Whatever the outcome, the dialog is closed, the refresh is finished and the view is
        // reset to CONTENT. Status "-1" shows the exit dialog, "0" shows the server message, and
        // an empty success shows the no-data error with retry hidden.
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
            // Example: groups A with [x, y] and B with [z] become A:[chiefA, x, y] and B:[chiefB,
            // z]. The entities are changed in place, so list and alllist share the same objects.
            list=data.riverlist;
            alllist.clear();
            // 将一级负责人作为每组的第一个子项
            for (int i = 0; i < list.size(); i++) {
                RiverContactFirResult.RiverlistEntity riverlist = list.get(i);
                // The chief child takes name, phone, hdmc and hdbm from the group's "One" fields,
                // and phoneid, xzcj and adminduty as they are.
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
            // This adapter is built without a type. Only the first group is expanded, and only
            // when one exists.
            adapter = new ContactRivFirAdapter(this, alllist);
            listView.setAdapter(adapter);
            if (alllist.size()>0){
                listView.expandGroup(0);
            }
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
        storeHousePtrFrame.refreshComplete();
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        // A retry repeats the empty-text query for this hdbm and switches to CONTENT immediately,
        // before the reply.
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();

                getPresenter().getSecContact("",hdbm,"SecondCon");
                multiview.setState(MultiStateView.ContentState.CONTENT);
            }
        });

    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
