/*
 * Shows a paged list of patrol logs: all of them, or only the user's own when the "ismy" extra is
 * "my". Tapping a row opens a detail screen. onCreate, pull-to-refresh and the retry tap all set
 * page back to 1 and raise isClearList before calling request. Scrolling to the footer while
 * isHasData is true asks for the next page without that reset. getResult sorts each reply by
 * status and hands the rows to setData, which fills myList. myList is the list given to
 * RecordAdapter and also read by the item-click handler.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.SPUtil;
import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.i.IDaiylRecordView;
import com.cylario.xhy.works.presenter.DaiylRecordPresent;
import com.cylario.xhy.works.vo.DaiylRecordBean;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 巡河日志列表：extra "ismy" 为 "my" 时只列出自己的日志。分页加载，点击一条打开日志详情。
 */
@RequiresPresenter(DaiylRecordPresent.class)
public class DaiylRecordHisActivity extends BasePresentActivity<DaiylRecordPresent> implements IDaiylRecordView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Sent as the page size with every request. The full-page test in setData uses the literal 10,
     * so the two values must change together.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Tag passed with every list request.
     */
    private static final String TAG_LIST = "daiylrecord";

    private Context context;
    /**
     * Decides the title in initView and is also sent as an argument with every request.
     */
    private String ismy = "";
    /**
     * Read from SPUtil under the key "userid", with "" as the default when nothing is stored. It
     * is sent as the first request argument.
     */
    private String userid = "";
    /**
     * Next page to request, counting from 1. Only setData advances it, and only after a page of 10
     * or more rows.
     */
    private int page = 1;
    /**
     * Raised before a reload so that the next setData empties myList first. setData lowers it
     * again, so only the first reply after a reset clears the list.
     */
    private boolean isClearList = false;
    /**
     * Turned false once a short or empty page arrives, which stops the scroll listener from
     * loading more. Only a later full page turns it true again.
     */
    private boolean isHasData = true;

    /**
     * Footer row under the list. Its bar, text and spinner show either that the next page is
     * loading or that the list has ended.
     */
    private View footView;
    private RelativeLayout loading;
    private TextView more;
    private ProgressBar progressBar;

    private List<DaiylRecordBean.RowsBean> myList = new ArrayList<>();
    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daiyl_record_his);
        getUnbinder(this);
        context = this;
        ismy = StringUtil.setNulltonullstr(getIntent().getStringExtra("ismy"));
        userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
        // initView must run before request, because getResult and setData use the footer views and
        // adapter that initView creates.
        initView();
        page = 1;
        // The first load takes the same reset path as a refresh, so setData starts from an empty
        // list.
        isClearList = true;
        showProgress();
        request();
    }

    private void initView() {
        xheader.setTitle("my".equals(ismy) ? "我的日志" : "巡河日志");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);

        // The classic header is both the drawn header and a UI handler, so it follows the pull
        // state.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.addPtrUIHandler(header);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Puts back the spinner and loading text that setData may have switched to the
                // end-of-list state, then reloads from page 1.
                progressBar.setVisibility(View.VISIBLE);
                more.setText("加载中...");
                loading.setVisibility(View.GONE);
                page = 1;
                isClearList = true;
                request();
            }
        });

        // Inflated with a null parent. It is added before setAdapter, the order that older
        // ListView versions require for footers.
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        listview.addFooterView(footView);
        loading = (RelativeLayout) footView.findViewById(R.id.loadmore_lay);
        more = (TextView) footView.findViewById(R.id.more);
        progressBar = (ProgressBar) footView.findViewById(R.id.progress_bar);
        loading.setVisibility(View.GONE);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The footer counts as the last row. With 10 logs getCount is 11, so the next page
                // loads once scrolling stops with getLastVisiblePosition() at 10.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1 && isHasData) {
                    loading.setVisibility(View.VISIBLE);
                    request();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // The adapter starts on myList, and setData passes myList back through setList after every
        // change.
        adapter = new RecordAdapter(context, myList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row has no log behind it.
                if (position < 0 || position >= myList.size()) {
                    return;
                }
                // There are no header views, so positions match myList indexes directly.
                DaiylRecordBean.RowsBean bean = myList.get(position);
                Intent intent = new Intent(context, DaiylRecordDetailActivity.class);
                // Each field is passed through setNulltonullstr before it goes to the detail
                // screen as a string extra.
                intent.putExtra("date", StringUtil.setNulltonullstr(bean.updatetime));
                intent.putExtra("content", StringUtil.setNulltonullstr(bean.description));
                intent.putExtra("username", StringUtil.setNulltonullstr(bean.username));
                intent.putExtra("title", StringUtil.setNulltonullstr(bean.title));
                startActivity(intent);
            }
        });
    }

    private void request() {
        // The page travels as a string, e.g. "1", together with PAGE_SIZE, the phone, the device
        // id, ismy and TAG_LIST. The view callbacks getResult and showError handle the outcome.
        getPresenter().getDaiylRecordResult(userid, page + "", PAGE_SIZE,
                StringUtil.setNulltonullstr(Const.userBean.telphone), Const.deviceId, ismy, TAG_LIST);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Also ends a running pull-to-refresh.
        storeHousePtrFrame.refreshComplete();
    }

    @Override
    public void getResult(DaiylRecordBean data) {
        // Every reply closes the dialog and hides the footer bar first, whatever its status.
        dismissProgress();
        loading.setVisibility(View.GONE);
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status "-1" opens the exit dialog and "0" shows the server message with a retry. Any
        // other status is treated as data, and a null rows list counts as an empty page.
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("0".equals(data.status)) {
            tryAgain(StringUtil.setNulltostr(data.message));
        } else {
            setData(data.rows == null ? new ArrayList<DaiylRecordBean.RowsBean>() : data.rows);
        }
    }

    /**
     * 10 rows a page: a short page is the last one, an empty first page shows the empty state.
     */
    private void setData(List<DaiylRecordBean.RowsBean> list) {
        if (isClearList) {
            isClearList = false;
            myList.clear();
        }
        // Short page, e.g. page 2 brings 4 rows: isHasData turns false, page stays at 2, the
        // footer shows the end text, and the 4 rows are still appended below.
        if (list.size() < 10 && list.size() > 0) {
            isHasData = false;
            loading.setVisibility(View.VISIBLE);
            more.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else if (list.size() == 0 && myList.size() == 0) {
            // Empty first page: there is nothing more to load, and the empty state is set further
            // down.
            isHasData = false;
        } else if (list.size() == 0) {
            // Empty later page: the total was an exact multiple of 10, e.g. 20 rows followed by 0.
            isHasData = false;
            showToast("没有更多数据了");
            loading.setVisibility(View.VISIBLE);
            more.setText("没有更多内容了...");
            progressBar.setVisibility(View.GONE);
        } else {
            // Full page: more rows may follow, so the next scroll asks for page + 1.
            isHasData = true;
            page++;
        }
        // Appended after the branches, so the rows of a short page are still shown.
        myList.addAll(list);
        adapter.setList(myList);
        if (myList.size() == 0) {
            // The empty list gets its own message and no retry button, unlike tryAgain.
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无日志");
            multiview.setCustomReTryVisible(View.GONE);
        }
    }

    /**
     * Puts the message in the error state. A tap on retry reloads from page 1 with the progress
     * dialog.
     */
    private void tryAgain(String message) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(message);
        multiview.setCustomReTryVisible(View.VISIBLE);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                page = 1;
                isClearList = true;
                request();
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Shows a notice dialog and also switches to the retry state, even when earlier pages are
        // already listed.
        dismissProgress();
        loading.setVisibility(View.GONE);
        DialogUtil.showNoticeDialog(context, "出错了", msg, null);
        tryAgain(msg);
    }

    /**
     * One log a row: title, writer, time and the start of its text.
     */
    static class RecordAdapter extends BaseListAdapter<DaiylRecordBean.RowsBean> {

        RecordAdapter(Context context, List<DaiylRecordBean.RowsBean> list) {
            super(context, list);
        }

        @Override
        public View bindView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given, but looks up the four TextViews again on every
            // bind.
            if (convertView == null) {
                // Inflated with a null parent, so the layout params of the row's root are not
                // applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daiyl_record, null);
            }
            // list and mContext are fields inherited from BaseListAdapter.
            DaiylRecordBean.RowsBean bean = list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_daily_title)).setText(StringUtil.setNulltonullstr(bean.title));
            ((TextView) convertView.findViewById(R.id.tv_daily_user)).setText(StringUtil.setNulltonullstr(bean.username));
            ((TextView) convertView.findViewById(R.id.tv_daily_date)).setText(StringUtil.setNulltonullstr(bean.updatetime));
            ((TextView) convertView.findViewById(R.id.tv_daily_content)).setText(StringUtil.setNulltonullstr(bean.description));
            return convertView;
        }
    }
}
