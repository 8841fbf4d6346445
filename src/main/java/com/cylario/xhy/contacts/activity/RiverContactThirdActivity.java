/*
 * Shows a grouped list of river contacts for the river code passed in the "hdbm" extra, with a
 * pinned header for the group at the top of the list. The presenter answers every request through
 * getResult or showError. getResult rebuilds each group so that the entity's own chief becomes its
 * first child, then builds a new adapter. updatePinnedHeader reads `list` by group position and
 * rewrites the shared `tel` and `id` fields. The header's tap and call listeners read those fields
 * when they fire, so they use whatever the latest header update stored.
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
public class RiverContactThirdActivity extends BasePresentActivity<RiverContactPresent> implements IRiverContactView, PinnedHeaderExpandableListView.OnHeaderUpdateListener {
    private static final String TAG = RiverContactThirdActivity.class.getName();

    /**
     * Holds the groups from the latest successful response. `alllist` holds the same entity
     * objects in the same order, so one group position indexes both.
     */
    List<RiverContactFirResult.RiverlistEntity> list = new ArrayList<>();
    List<RiverContactFirResult.RiverlistEntity> alllist = new ArrayList<>();
    public ContactRivFirAdapter adapter;
    public Context context;

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    PinnedHeaderExpandableListView listView;
    @BindView(R.id.ptr)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.et_search)
    EditText etSearch;
    private Unbinder unbinder;
    /**
     * Read once from the intent. Every request and the search screen reuse it.
     */
    private String hdbm = "";
    /**
     * Both are overwritten by each updatePinnedHeader call for the top visible group and read
     * later by that header's click listeners.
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
        // initData uses the bound views, so it must run after ButterKnife.bind.
        initData();
    }


    private void initData() {
        hdbm = getIntent().getStringExtra("hdbm");
        setPtr();
        showProgress();
        // The spinner shown above is hidden in getResult or showError, whichever the presenter
        // calls.
        getPresenter().getThiContact("", hdbm, "ThirdCon");
    }

    public void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.addPtrUIHandler(header);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // While `list` is empty, updatePinnedHeader skips its text update, so the header
                // keeps its old texts, `tel` and `id` until new data arrives.
                list.clear();
                multiview.setState(MultiStateView.ContentState.CONTENT);
                // getResult and showError both call refreshComplete, which ends this
                // pull-to-refresh.
                getPresenter().getThiContact("", hdbm, "SecondCon");
            }
        });
    }

    @OnClick(R.id.et_search)
    public void onClick() {
        Intent i = new Intent(context, RiverContactSearchActivity.class);
        i.putExtra("type", "3");
        // The search screen gets the same river code as this list.
        i.putExtra("hdbm", hdbm);
        startActivity(i);
    }

    public View getPinnedHeader() {
        // With a null root, the layout params from the XML are dropped, so the next line sets them
        // explicitly.
        ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.item_group_list_second, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    //刷新头布局
    public void updatePinnedHeader(View headerView, final int firstVisibleGroupPos) {
        TextView textView = (TextView) headerView.findViewById(R.id.bn_name);
        TextView username = (TextView) headerView.findViewById(R.id.user_name);
        final ImageView call = (ImageView) headerView.findViewById(R.id.user_call);
        // When `list` is empty, nothing here changes, and the listeners below still use the
        // previous `tel` and `id`.
        if (list.size() > 0) {

            tel = list.get(firstVisibleGroupPos).telphoneOne;
            id = list.get(firstVisibleGroupPos).chiefidOne;

            String name = list.get(firstVisibleGroupPos).hdmcOne;
            String un=list.get(firstVisibleGroupPos).chiefnameOne;
            textView.setText(name);
            username.setText(un);

        }
        // The listeners are replaced on every header update and capture this position. `id` and
        // `tel` are read from the fields when the click happens.
        username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContactRiverDetailActivity.class);
                intent.putExtra("id", id);
                // If the position is past the end of `list` (for example, after a refresh cleared
                // it), the name shown in the header is used instead.
                intent.putExtra("name", firstVisibleGroupPos < list.size() ? list.get(firstVisibleGroupPos).chiefnameOne : ((TextView) v).getText().toString());
                intent.putExtra("tel", tel);
                startActivity(intent);
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no number is stored, only a toast appears and no dialog opens.
                if (TextUtils.isEmpty(StringUtil.setNulltonullstr(tel))) {
                    showToast("暂无联系方式");
                    return;
                }
                DialogUtil.showNoticeDialog(context, "拨打电话:\n" + tel, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in, so the user
                        // still has to place the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + tel));
                        startActivity(dialIntent);//开始执行意图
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
        // This runs for every result, so it ends both the first load and a pull-to-refresh.
        storeHousePtrFrame.refreshComplete();
        // The view goes back to content first, and the empty-list case below can switch it to the
        // error view. Status "-1" opens the exit dialog, "0" shows the server message, and any
        // other status is treated as success.
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            if (data.riverlist.size()==0){
                multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
                multiview.setCustomErrorString("未查询到数据");
                multiview.setCustomReTryVisible(View.INVISIBLE);
            }else {
                // The previous groups are replaced, not merged.
                list = data.riverlist;
                alllist.clear();
                for (int i = 0; i < list.size(); i++) {
                    RiverContactFirResult.RiverlistEntity entity = list.get(i);

                    // For example, an entity whose chief is A and whose childList holds B and C
                    // becomes a group with children A, B, C. The entity's childList is replaced in
                    // place, so the response objects themselves change.
                    RiverContactFirResult.RiverlistEntity.ChildListEntity child = new RiverContactFirResult.RiverlistEntity.ChildListEntity();
                    child.name = entity.chiefnameOne;
                    child.telphone = entity.telphoneOne;
                    child.hdmc = entity.hdmcOne;
                    child.hdbm = entity.hdbmOne;
                    child.phoneid = entity.phoneid;
                    child.xzcj = entity.xzcj;
                    child.adminduty = entity.adminduty;
                    List<RiverContactFirResult.RiverlistEntity.ChildListEntity> childlist = new ArrayList<RiverContactFirResult.RiverlistEntity.ChildListEntity>();
                    childlist.add(child);
                    childlist.addAll(list.get(i).childList);
                    entity.childList = childlist;
                    alllist.add(entity);
                }
                // A new adapter is built for each result, and only the first group starts
                // expanded.
                adapter = new ContactRivFirAdapter(this, alllist);
                listView.setAdapter(adapter);
                if (alllist.size() > 0) {
                    listView.expandGroup(0);
                }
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
        // Retry repeats the refresh request with the same `hdbm` and returns the view to content.
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                getPresenter().getThiContact("", hdbm, "SecondCon");
                multiview.setState(MultiStateView.ContentState.CONTENT);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
