/*
 * Shows river contacts as an expandable list, one group per river, with a pinned header for the
 * group at the top of the list. onCreate binds the views, registers this activity as the header
 * provider and calls initView, which asks the presenter for the first-level contacts.
 * Pull-to-refresh and the retry tap send that same request. getResult rebuilds each group's
 * children so the group's own chief becomes the first child, then sets a new adapter on the list.
 * updatePinnedHeader stores the top group's phone and id in tel and id, which its click handlers
 * read when tapped. Tapping the search field opens RiverContactSearchActivity with type "1".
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

/**
 * 河道巡查员
 */

@RequiresPresenter(RiverContactPresent.class)
public class RiverContactActivity extends BasePresentActivity<RiverContactPresent> implements IRiverContactView, PinnedHeaderExpandableListView.OnHeaderUpdateListener {
    private static final String TAG = RiverContactActivity.class.getName();
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    PinnedHeaderExpandableListView listView;
    @BindView(R.id.ptr)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    private Unbinder unbinder;
    public Context context;
    /**
     * Groups of the last successful response, indexed by the header's group position; refresh
     * clears it.
     */
    List<RiverContactFirResult.RiverlistEntity> list = new ArrayList<>();
    /**
     * Adapter data, holding the same entity objects as list once their childList has been
     * replaced.
     */
    List<RiverContactFirResult.RiverlistEntity> alllist = new ArrayList<>();
    public ContactRivFirAdapter adapter;

    /**
     * Phone and id of the group in the pinned header, overwritten on every header update; handlers
     * read them at tap time, so they follow the current top group, and while still empty the call
     * button only shows the no-contact toast.
     */
    private String tel = "";
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_list);
        context = this;
        unbinder = ButterKnife.bind(this);
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        listView.setOnHeaderUpdateListener(this);
        // Returning false leaves the list's default expand and collapse handling in place.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        }, true);
        initView();
    }

    private void initView() {
        setPtr();
        showProgress();
        // The same request that refresh and retry send; its answer arrives through getResult or
        // showError.
        getPresenter().getfirContact("", "firstContact");

    }

    public void setPtr() {
        final PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(ptrClassicDefaultHeader);
        storeHousePtrFrame.addPtrUIHandler(ptrClassicDefaultHeader);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // While the request runs, the empty list makes updatePinnedHeader skip its text
                // update and makes the name tap return early.
                list.clear();
                multiview.setState(MultiStateView.ContentState.CONTENT);
                getPresenter().getfirContact("", "firstContact");

            }
        });
    }

    /**
     * The search field acts as a button that opens the search screen.
     */
    @OnClick(R.id.et_search)
    public void onClick() {
        Intent i = new Intent(context, RiverContactSearchActivity.class);
        i.putExtra("type", "1");
        startActivity(i);
    }

    @Override
    public View getPinnedHeader() {
        // Inflated without a parent, so the layout params are set here for the pinned list to
        // measure it.
        ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.item_group_list_second, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, final int firstVisibleGroupPos) {
        final TextView textView = (TextView) headerView.findViewById(R.id.bn_name);
        final TextView username = (TextView) headerView.findViewById(R.id.user_name);
        final ImageView call = (ImageView) headerView.findViewById(R.id.user_call);
        // With no groups the header keeps its previous text, and tel and id keep their previous
        // values.
        if (list.size() > 0) {
            tel = list.get(firstVisibleGroupPos).telphoneOne;
            id = list.get(firstVisibleGroupPos).phoneid;

            String name = list.get(firstVisibleGroupPos).hdmcOne;
            String userName = list.get(firstVisibleGroupPos).chiefnameOne;

            textView.setText(name);
            username.setText(userName);

        }
        username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at the last header update may lie outside list if the list
                // was cleared or replaced since.
                if (firstVisibleGroupPos >= list.size()) {
                    return;
                }
                Intent intent = new Intent(context, ContactRiverDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", list.get(firstVisibleGroupPos).chiefnameOne);
                startActivity(intent);

            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tel goes through StringUtil.setNulltonullstr, and an empty result gives a toast
                // instead of the dial prompt.
                if (TextUtils.isEmpty(StringUtil.setNulltonullstr(tel))) {
                    showToast("暂无联系方式");
                    return;
                }
                DialogUtil.showNoticeDialog(context, "拨打电话:\n" + tel, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        //拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        intent.setData(Uri.parse("tel:" + tel));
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
        dismissProgress();
        // The refresh is ended here because dismissProgress in this class only hides the dialog.
        storeHousePtrFrame.refreshComplete();
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // On the -1 and 0 status branches, list and the adapter keep their current contents.
        if (data.status.equals("-1")) {
            //登录过期
            DialogUtil.showExitDialog(context);

        } else if (data.status.equals("0")) {
            //查询出错
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else if (data.riverlist.size() == 0) {
            // An empty riverlist does not replace list, so a list cleared by refresh stays empty,
            // and the retry control is hidden.
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("未查询到数据");
            multiview.setCustomReTryVisible(View.INVISIBLE);
            return;
        } else {
            list = data.riverlist;
            // A fresh adapter is built below on every success, so alllist is refilled from
            // scratch.
            alllist.clear();
            for (int i = 0; i < list.size(); i++) {
                RiverContactFirResult.RiverlistEntity riverlistEntity = list.get(i);
                // For example, a group with two children ends with three: first the chief built
                // from the group's "One" fields, then the original two.
                RiverContactFirResult.RiverlistEntity.ChildListEntity cl = new RiverContactFirResult.RiverlistEntity.ChildListEntity();
                cl.name = riverlistEntity.chiefnameOne;
                cl.telphone = riverlistEntity.telphoneOne;
                cl.hdmc = riverlistEntity.hdmcOne;
                cl.hdbm = riverlistEntity.hdbmOne;
                cl.phoneid = riverlistEntity.phoneid;
                cl.xzcj = riverlistEntity.xzcj;
                cl.adminduty = riverlistEntity.adminduty;
                List<RiverContactFirResult.RiverlistEntity.ChildListEntity> childlist = new ArrayList<>();
                childlist.add(cl);
                //遍历所有的再添加
                childlist.addAll(list.get(i).childList);
                // This replaces childList on the entity itself, so the same entity in list now
                // also carries the chief as its first child.
                riverlistEntity.childList = childlist;
                alllist.add(riverlistEntity);
            }
            adapter = new ContactRivFirAdapter(this, alllist);
            listView.setAdapter(adapter);
            // Opens the first group so its contacts show without a tap.
            if (alllist.size() > 0) {
                listView.expandGroup(0);
            }

        }
    }


    @Override
    public void showError(String msg) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", msg, null);
        storeHousePtrFrame.refreshComplete();
        // The error state with a retry tap replaces the list view until the next request succeeds.
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(msg);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                getPresenter().getfirContact("", "firstContact");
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
