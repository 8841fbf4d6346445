/*
 * Edits and submits a daily log. The date label is preset to today, and when the intent carries
 * "autorecord", the title, content and task id come prefilled from extras. Submit sends date,
 * title, description, task id and a fixed type string to the presenter. The presenter's answer
 * comes back through `getResult` or `showError`, which close the progress dialog and show the
 * outcome. After a successful auto-recorded submit, a second dialog decides whether
 * `RiverwayInspectionActivity` is closed too.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.i.IDaiylRecordReportView;
import com.cylario.xhy.works.presenter.DaiylRecordReportPresent;
import com.cylario.xhy.works.vo.DaiylRecordReportBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DaiylRecordReportPresent.class)
public class DaiylRecordEditActivity extends BasePresentActivity<DaiylRecordReportPresent> implements IDaiylRecordReportView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    private Context context;
    private Unbinder unbinder;
    private String title = "";
    private String content = "";
    private boolean isAutoRecord = false;
    /**
     * Used only to preset today's date, e.g. "2024-03-05"-style `yyyy-MM-dd`. A date picked later
     * through `DateUtil` is written to the same label, and the label text is sent as it stands.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays empty unless the activity was opened in auto-record mode with a "taskId" extra.
     */
    private String taskId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_record);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        context = this;
        xheader.setTitle("编写日志");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // Keeps the soft keyboard hidden when the screen opens, even though the form has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    private void initData() {
        time.setText(df.format(new Date()));
        // Only the presence of the "autorecord" key matters; its value is never read.
        if (getIntent().hasExtra("autorecord")) {
            isAutoRecord = true;
            if (getIntent().hasExtra("title")) {
                title = getIntent().getStringExtra("title");
                etTitle.setText(title);
            }
            if (getIntent().hasExtra("content")) {
                content = getIntent().getStringExtra("content");
                etDes.setText(content);
            }
            if (getIntent().hasExtra("taskId")){
                taskId=getIntent().getStringExtra("taskId");
            }
        } else {
            isAutoRecord = false;
        }
    }

    @OnClick({R.id.time, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time:
                DateUtil.selectDateAndTime(context, time);
                break;
            case R.id.submit_btn:
                // Only the description is required, so an empty title is submitted as an empty
                // string.
                if (TextUtils.isEmpty(etDes.getText().toString())) {
                    showToast("请填写日志信息");
                } else {
                    showProgress();
                    // The fifth argument is always "daiylreport", whatever mode the screen is in.
                    getPresenter().getEventRecordResult(time.getText().toString(), etTitle.getText().toString(), etDes.getText().toString(),taskId,"daiylreport");
                }
                break;
        }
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
    public void getResult(DaiylRecordReportBean data) {
        dismissProgress();
        // Status "-1" opens the exit dialog, and "0" shows the server message as an error. Any
        // other status counts as success and shows the message with a confirm action.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            DialogUtil.showNoticeDialog(context, "提示", data.message, new ITipDialogListener() {
                @Override
                public void confirm(View v) {
                    // Outside auto-record mode, confirming simply closes the editor.
                    if (isAutoRecord) {
                        // The follow-up dialog is posted 100 ms after the confirm tap, on a
                        // `Handler` created on the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtil.TaskDialog(context, "确认", "是否返回巡查界面", "是", "否", new ITipDialogListener() {
                                    @Override
                                    public void confirm(View v) {
                                        // Answering "是" closes only this editor.
                                        finish();

                                    }

                                    @Override
                                    public void cancle(View v) {
                                        // Answering "否" also passes `RiverwayInspectionActivity`
                                        // to `finishActivity` before closing this editor.
                                        finishActivity(RiverwayInspectionActivity.class);
                                        finish();
                                    }
                                });

                            }
                        },100);
                    } else {
                        finish();
                    }
                }

                @Override
                public void cancle(View v) {

                }
            });

        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        // Errors use the notice dialog with an empty title; the form keeps its input, so the user
        // can resubmit.
        DialogUtil.showNoticeDialog(context, "", error, null);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
