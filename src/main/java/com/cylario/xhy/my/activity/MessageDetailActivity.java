package com.cylario.xhy.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.bean.MsgCountbean;
import com.cylario.xhy.my.adapter.MsgListAdapter;
import com.cylario.xhy.my.i.IMsgListView;
import com.cylario.xhy.my.presenter.MsgListPresent;
import com.cylario.xhy.my.vo.MsgListResult;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * Message list in pages of 10. Each further page is inserted above the rows already shown, and it
 * is requested by scrolling to the top. Any successful reply also resets the unread count to zero.
 */
@RequiresPresenter(MsgListPresent.class)
public class MessageDetailActivity extends BasePresentActivity<MsgListPresent> implements IMsgListView {

    private static final String TAG = MessageDetailActivity.class.getName();
    private Unbinder unbinder;
    public Context context;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.noTask_image)
    TextView noTaskImage;

    MsgListAdapter adapter;

    List<MsgListResult.RowsEntity> list = new ArrayList<>();
    List<MsgListResult.RowsEntity> myList = new ArrayList<>();
    List<MsgListResult.RowsEntity> tempList = new ArrayList<>();
    private View footView;
    private RelativeLayout loading;
    private int lastSize = 0;

    private int page = 1;
    boolean isClearList = false;  //是否要清空集合
    boolean isHasData = true;  //是否还有数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        unbinder = ButterKnife.bind(this);
        context = this;
        // When opened with the "jpush" extra, the activity closes at once without loading
        // anything.
        if (getIntent().hasExtra("jpush")) {   //极光推送传过来的消息
            finish();
        } else {
            initView();
            initData();
        }

    }

    private void initData() {
        showProgress();
        getPresenter().getMsgList("" + page, "10", TAG);
    }

    private void initView() {
        xheader.setTitle("消息");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        footView = LayoutInflater.from(this).inflate(R.layout.footview_loadmore, null);
        // The load-more view goes in as a header because further pages are fetched from the top of
        // the list.
        listView.addHeaderView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        loading.setVisibility(View.GONE);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i) {
                    case SCROLL_STATE_IDLE:
                        // Fires when the list settles with position 0, the header, visible and
                        // isHasData still allows another page.
                        if (listView.getFirstVisiblePosition() == 0 && isHasData) {
                            //加载更多功能的代码
                            loadData();
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                    case SCROLL_STATE_FLING:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        adapter = new MsgListAdapter(this, myList);
        listView.setAdapter(adapter);
    }

    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        getPresenter().getMsgList("" + page, "10", TAG);
    }


    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(this);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
    }

    @Override
    public void getResult(MsgListResult data) {
        dismissProgress();
        loading.setVisibility(View.GONE);
        noTaskImage.setVisibility(View.GONE);
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(this);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(this, "出错了", data.message, null);
        } else {
            // Any successful reply counts as reading the messages. It zeroes the global count and
            // the stored count, which is kept under the user id itself as key. It then posts a
            // MsgCountbean so MessageActivity hides its badge.
            Const.msgCount = 0;
            String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
            SPUtil.putAndApply(getApplicationContext(), userid, 0);
            MsgCountbean msgCount = new MsgCountbean();
            msgCount.count = 0;
            EventBus.getDefault().post(msgCount);

            if (isClearList) {
                isClearList = false;
                myList.clear();
            }


            list = data.rows;
            // A page of 1 to 9 rows is treated as the last one. Only a full page of 10 advances
            // page.
            if (list.size() < 10 && list.size() > 0) {   //集合长度小于10并有数据
                isHasData = false;
            } else if (list.size() == 0 && myList.size() == 0) {   //集合长度等于0并无数据
                isHasData = false;
                noTaskImage.setVisibility(View.VISIBLE);
                noTaskImage.setText("还没有消息哦");
            } else if (list.size() == 0 && myList.size() > 0) {   //集合长度无数据并且list有数据，说明加载完了
                isHasData = false;
                showToast("没有更多消息了");
            } else {
                isHasData = true;
                page++;
            }

            // This is the row count before merging, used below to keep the view on the rows that
            // were already shown.
            lastSize = myList.size();
            tempList.clear();
            for (int i = 0; i < myList.size(); i++) {   //其实是把list里的数据复制给了另一个数组
                tempList.add(myList.get(i));
            }

            // myList is cleared and refilled rather than replaced because the adapter was built on
            // this same instance.
            myList.clear();

            for (int i = 0; i < list.size(); i++) {   //新加载的数据放在前面
                myList.add(list.get(i));
            }

            for (int i = 0; i < tempList.size(); i++) {   //原有数据接在后面
                myList.add(tempList.get(i));
            }

            adapter.setList(myList);

            if (myList.size() > 0) {
                // getCount includes the header. With 10 rows shown and 10 more loaded, getCount is
                // 21 and lastSize is 10, so the selection is 21 - 1 - 10 = 10. That is the last
                // new row, just above the earlier first row.
                if (myList.size() < 10) {   //加载第一页，加载结束到达底部
                    listView.setSelection(listView.getCount() - 1);
                } else {   //加载第二页或以上，加载结束停留在底部第一条
                    listView.setSelection(listView.getCount() - 1 - lastSize);
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        loading.setVisibility(View.GONE);
        dismissProgress();
        DialogUtil.showNoticeDialog(MessageDetailActivity.this, "出错了", error, null);
        // The error text takes the empty-state view's place, even when rows are already shown.
        noTaskImage.setVisibility(View.VISIBLE);
        noTaskImage.setText(error);
    }


    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
