/*
 * Builds the work dashboard: a header with the unread-message badge and four item grids whose
 * clicks open activities chosen by item position. The badge counts on the grids come from one
 * presenter request made when the view is created, on each resume and whenever the fragment is
 * shown again. The result arrives in getResult, which caps each count at "99+". Several targets
 * read shared state in Const (user, message count, complaint count and the current river or task),
 * so that state must be filled before this fragment is used.
 */
package com.cylario.xhy.works.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.my.activity.MessageActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.TaskBczcLayout;
import com.cylario.xhy.widget.TaskCkglLayout;
import com.cylario.xhy.widget.TaskGzdtLayout;
import com.cylario.xhy.widget.TaskSjglLayout;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.activity.AssesListActivity;
import com.cylario.xhy.works.activity.ComplaintEventListActivity;
import com.cylario.xhy.works.activity.DaiylRecordHisActivity;
import com.cylario.xhy.works.activity.EventRecordListActivity;
import com.cylario.xhy.works.activity.HandPhotoListActivity;
import com.cylario.xhy.works.activity.IntellAnalyzeActivity;
import com.cylario.xhy.works.activity.JyjlListActivity;
import com.cylario.xhy.works.activity.NewsListActivity;
import com.cylario.xhy.works.activity.PolicyActivity;
import com.cylario.xhy.works.activity.RiverSelectListActivity;
import com.cylario.xhy.works.activity.RiverwayHisListActivity;
import com.cylario.xhy.works.activity.RiverwayInspectionActivity;
import com.cylario.xhy.works.activity.RiverwayMonitorActivity;
import com.cylario.xhy.works.activity.RiverwayReportActivity;
import com.cylario.xhy.works.activity.TaskActivityNew;
import com.cylario.xhy.works.i.ITaskView;
import com.cylario.xhy.works.presenter.TaskPresent;
import com.cylario.xhy.works.vo.TaskNumberBean;

import in.srain.cube.views.ptr.PtrFrameLayout;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(TaskPresent.class)
public class TaskFragment extends BasePresentFragment<TaskPresent> implements ITaskView,
        TaskCkglLayout.OnCkglItemClickListener,
        TaskSjglLayout.OnSjglItemClickListener,
        TaskGzdtLayout.OnGzdtItemClickListener,
        TaskBczcLayout.OnBczcItemClickListener {

    @BindView(R.id.task_layout_xkgl)
    TaskCkglLayout taskLayoutXkgl;

    private Unbinder unbinder;
    @BindView(R.id.task_layout_sjgl)
    TaskSjglLayout taskLayoutSjgl;
    @BindView(R.id.task_layout_gzdt)
    TaskGzdtLayout taskLayoutGzdt;
    @BindView(R.id.task_layout_bczc)
    TaskBczcLayout taskLayoutBczc;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    private Context context;
    RelativeLayout searchToolbar;
    private String deviceid = "";

    public static TaskFragment newInstance() {
        TaskFragment singleFragment = new TaskFragment();
        return singleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task_new, container, false);
        unbinder = ButterKnife.bind(this, v);
        context = getActivity();
        initView();
        // Const.userBean must already be set, because its id and phone number are read here and
        // again in onResume and onHiddenChanged.
        getPresenter().getGzNumberResult(Const.userBean.id, Const.userBean.telphone, "topnumber");
        return v;
    }

    private void initView() {
        xheader.setTitle("工作");
        // Starts the badge from the global count; callers can update it later through setMsgCount.
        setMsgCount(Const.msgCount);
        taskLayoutXkgl.setOnCkglItemClickListener(this);
        taskLayoutSjgl.setOnSjglItemClickListener(this);
        taskLayoutGzdt.setOnGzdtItemClickListener(this);
        taskLayoutBczc.setOnBczcItemClickListener(this);
    }

    /**
     * 未读消息条数
     *
     * @param count 传进来的数量
     */
    public void setMsgCount(int count) {
        // xheader is null before binding and after unbind clears it, so a call made outside the
        // view's lifetime is ignored instead of failing.
        if (xheader != null) {
            xheader.setRightTipNum(R.drawable.msg_icon, count, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(MessageActivity.class, null);
                }
            });
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(TaskNumberBean data) {
        // Each count is converted by StringUtil and must then parse as a decimal integer. Values
        // above 99 show as "99+", so "150" becomes "99+" while "42" stays "42".
        taskLayoutXkgl.setMessCount(Integer.valueOf(StringUtil.setNulltoIntstr(data.xhcount)) > 99 ? "99+" : StringUtil.setNulltoIntstr(data.xhcount));
        taskLayoutSjgl.setSysjCount(Integer.valueOf(StringUtil.setNulltoIntstr(data.sbzscount)) > 99 ? "99+" : StringUtil.setNulltoIntstr(data.sbzscount));
        // The complaint count comes from Const.complainTasks, not from the response, so it changes
        // only when that global value does.
        taskLayoutSjgl.setGztsCount(Integer.valueOf(StringUtil.setNulltoIntstr(Const.complainTasks)) > 99 ? "99+" : StringUtil.setNulltoIntstr(Const.complainTasks));
        taskLayoutSjgl.setTaskCount(Integer.valueOf(StringUtil.setNulltoIntstr(data.dbcount)) > 99 ? "99+" : StringUtil.setNulltoIntstr(data.dbcount));
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void onCkglItemClick(View view, int position) {
        // Positions follow the item order inside TaskCkglLayout; any position without a case is
        // ignored.
        switch (position) {
            case 0:
                // Passes an empty "ismy" extra, and the event list at position 1 of the other grid
                // does the same.
                Intent inspRecIntent = new Intent(context, RiverwayHisListActivity.class);
                inspRecIntent.putExtra("ismy", "");
                startActivity(inspRecIntent);
                break;
            case 1:
                openActivity(DaiylRecordHisActivity.class, null);
                break;
            case 2:
                openActivity(RiverwayMonitorActivity.class, null);
                break;
            case 3:
                // A task id of "-1" means the login has expired and brings up the exit dialog. An
                // empty id sends the user to choose a river first. Any other id opens inspection
                // directly for the current river stored in Const.
                if (TextUtils.equals(Const.taskId, "-1")) {
                    DialogUtil.showExitDialog(getActivity(), "登录超时，请重新登录");
                } else if (TextUtils.isEmpty(Const.taskId)) {
                    openActivity(RiverSelectListActivity.class, null);
                } else {
                    // Every value in the bundle is read from Const, so the inspection screen gets
                    // whatever river was last stored there.
                    Intent intent = new Intent(context, RiverwayInspectionActivity.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("title", Const.rvName);
                    bundle4.putString("hdmc", Const.rvReachName);
                    bundle4.putString("rvcode", Const.rvCode);
                    bundle4.putString("hdbm", Const.rvReachCode);
                    bundle4.putString("rvlength", Const.rvLength);
                    intent.putExtras(bundle4);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onSjglItemClick(View view, int position) {
        switch (position) {
            case 0:  //待办事项
                // Opens the task list with "clfs" set to "1" and tab index 0, together with the
                // title text.
                Intent disIntent = new Intent(context, TaskActivityNew.class);
                disIntent.putExtra("clfs", "1");
                disIntent.putExtra("index", 0);
                disIntent.putExtra("title", "待办事项");
                startActivity(disIntent);
                break;
            case 1:  //事件管理
                Intent allEventIntent = new Intent(context, EventRecordListActivity.class);
                allEventIntent.putExtra("ismy", "");
                startActivity(allEventIntent);
                break;
            case 2:
                openActivity(ComplaintEventListActivity.class, null);
                break;
            case 3:  //事件上报
                // Without a network connection a toast is shown and the method returns before the
                // report screen opens.
                if (!NetStateUtil.hasNetWorkConnection(context)) {
                    showToast("当前无可用网络");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "eventreport");
                openActivity(RiverwayReportActivity.class, bundle);
                break;
            case 4:  //智能分析
                openActivity(IntellAnalyzeActivity.class, null);
                break;
        }
    }

    @Override
    public void onGzdtItemClick(View view, int position) {
        // Every position in this grid opens a screen with no extras; any other position does
        // nothing.
        switch (position) {
            case 0:  //工作通知
                openActivity(MessageActivity.class, null);
                break;
            case 1:  //评估评分
                openActivity(AssesListActivity.class, null);
                break;
            case 2:  //工作动态
                openActivity(NewsListActivity.class, null);
                break;
            case 3:  //政策解读
                openActivity(PolicyActivity.class, null);
                break;
        }
    }

    @Override
    public void onBczcItemClick(View view, int position) {
        // Only positions 0 and 1 are handled here.
        switch (position) {
            case 0:
                openActivity(HandPhotoListActivity.class, null);
                break;
            case 1:
                openActivity(JyjlListActivity.class, null);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the badge counts current after returning from any
        // screen opened by this dashboard.
        getPresenter().getGzNumberResult(Const.userBean.id, Const.userBean.telphone, "topnumber");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment does not trigger onResume, so the counts are also
        // refreshed when the fragment is shown again.
        if (!hidden) {
            getPresenter().getGzNumberResult(Const.userBean.id, Const.userBean.telphone, "topnumber");
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound views to null, which is why setMsgCount checks xheader first.
        unbinder.unbind();
        super.onDestroyView();
    }
}
