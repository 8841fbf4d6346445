/*
 * Submits an opinion and photos that handle, urge or supervise an event, and the operate value
 * read from the extras decides which. For handling, the presenter first loads the workflow's next
 * steps with their persons into steps. The user checks one step, and when it has several persons,
 * picks some of them in PersonSelectListActivity, whose answer lands in picked. submit() builds
 * the form from the extras, the opinion, the checked step's ids and the selected photo files, then
 * sends it through ApiService.sendFileRequest. The answer comes back over EventBus in
 * onEventMainThread, which sets the refresh flags read by other screens. isSubmitting blocks a
 * second submit until that answer arrives.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.api.ApiConfig;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.bean.IsReporErrorbean;
import com.cylario.xhy.bean.IsReportEventbean;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.util.BitmapUtil;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.i.IEventUpdateView;
import com.cylario.xhy.works.presenter.EventUpdatePresent;
import com.cylario.xhy.works.vo.PersonMulSelectBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nucleus.factory.RequiresPresenter;

/**
 * 事件办理/催办/督办。extras: "eventid"、"eventstatus"、"sprid"、"photobefore"、"hdbm"、"hdmc"、
 * "clfs"（处理方式文字）、"reportid"、"flag"、"operate"（"1" 催办，"3" 督办，空为办理）、
 * "fromxhy"（字符串 "true"/"false"：当前用户是上报一方，没有 operate 时按催办处理）。
 * 办理时先查询流程的下一步及其处理人员供选择；提交意见和照片后结果经 EventBus 回来。
 */
@RequiresPresenter(EventUpdatePresent.class)
public class EventUpdateActivity extends BasePresentActivity<EventUpdatePresent> implements IEventUpdateView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.tv_update_clfs)
    TextView tvUpdateClfs;
    @BindView(R.id.tv_update_river)
    TextView tvUpdateRiver;
    @BindView(R.id.lin_update_person)
    LinearLayout linUpdatePerson;
    @BindView(R.id.person_listview)
    MyListView personListview;
    @BindView(R.id.tv_person_empty)
    TextView tvPersonEmpty;
    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.tv_add_photo)
    TextView tvAddPhoto;
    @BindView(R.id.img_continter)
    LinearLayout imgContinter;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * The workflow endpoint the event is moved on with (relative to ApiConfig.BASEURL_WX).
     */
    private static final String HANDLE_URL = "appwf-EventWf-handleEventApp.do";
    /**
     * Upper limit passed to the gallery picker.
     */
    private static final int MAX_PHOTOS = 5;
    /**
     * Request code for the person picker, checked in onActivityResult next to
     * PictureConfig.CHOOSE_REQUEST.
     */
    private static final int PICK_PERSONS = 5;

    private Context context;
    /**
     * Copied from the extras and sent back with the submit; any missing extra stays "".
     */
    private String eventid = "", eventstatus = "", sprid = "", photobefore = "", hdbm = "", hdmc = "",
            clfs = "", reportid = "", flag = "";
    /**
     * "1" urge, "3" supervise, "" handle.
     */
    private String operate = "";

    /**
     * Next steps as the server returns them. The choice is carried by each bean's isCheck flag,
     * not by a separate index.
     */
    private List<PersonMulSelectBean.AppPostBean.GovlistBean> steps = new ArrayList<>();
    /**
     * The persons picked in the person list for a step; a step not picked from hands on to all its persons.
     */
    private Map<PersonMulSelectBean.AppPostBean.GovlistBean, List<String>> picked = new HashMap<>();
    /**
     * Shares the steps list, so changes to steps show after setList.
     */
    private StepAdapter stepAdapter;
    /**
     * The last photo selection, handed back to the picker so that picking again edits it; files
     * holds the paths to upload, rebuilt from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<File> files = new ArrayList<>();
    /**
     * Set just before sending and cleared only by the EventBus answer.
     */
    private boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_update);
        getUnbinder(this);
        context = this;
        // Registered before any submit can post its answer; cancelled in onDestroy.
        registerEventBus(this);
        // Must run before initView, whose title, hint, button text and person section depend on
        // operate.
        readExtras();
        initView();
        // Only handling needs the next steps; urging and supervising submit without them.
        if (isHandle()) {
            showProgress();
            getPresenter().getPersonResult(eventid, hdbm, "eventupdate");
        }
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // With no extras every field stays "", so operate is "" and the screen handles the
            // event.
            return;
        }
        eventid = StringUtil.setNulltonullstr(bundle.getString("eventid"));
        eventstatus = StringUtil.setNulltonullstr(bundle.getString("eventstatus"));
        sprid = StringUtil.setNulltonullstr(bundle.getString("sprid"));
        photobefore = StringUtil.setNulltonullstr(bundle.getString("photobefore"));
        hdbm = StringUtil.setNulltonullstr(bundle.getString("hdbm"));
        hdmc = StringUtil.setNulltonullstr(bundle.getString("hdmc"));
        clfs = StringUtil.setNulltonullstr(bundle.getString("clfs"));
        reportid = StringUtil.setNulltonullstr(bundle.getString("reportid"));
        flag = StringUtil.setNulltonullstr(bundle.getString("flag"));
        operate = StringUtil.setNulltonullstr(bundle.getString("operate"));
        // Example: operate "" with fromxhy "true" becomes "1", so the screen urges; an explicit
        // operate is kept.
        boolean fromxhy = "true".equals(bundle.getString("fromxhy"));
        if (TextUtils.isEmpty(operate) && fromxhy) {
            operate = "1";
        }
    }

    private boolean isHandle() {
        // Any operate other than "1" and "3", including "", counts as handling.
        return !"1".equals(operate) && !"3".equals(operate);
    }

    private String actionName() {
        if ("1".equals(operate)) {
            return "催办";
        } else if ("3".equals(operate)) {
            return "督办";
        }
        return "办理";
    }

    private void initView() {
        xheader.setTitle("事件" + actionName());
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        tvUpdateClfs.setText(TextUtils.isEmpty(clfs) ? "--" : clfs);
        tvUpdateRiver.setText(TextUtils.isEmpty(hdmc) ? "--" : hdmc);
        etOpinion.setHint("请填写" + actionName() + "意见");
        btnSubmit.setText("提交" + actionName());
        linUpdatePerson.setVisibility(isHandle() ? View.VISIBLE : View.GONE);
        // Hidden until getResult reports zero steps.
        tvPersonEmpty.setVisibility(View.GONE);
        stepAdapter = new StepAdapter(context, steps);
        personListview.setAdapter(stepAdapter);
        personListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One next step is chosen at a time.
                for (int i = 0; i < steps.size(); i++) {
                    steps.get(i).isCheck = i == position;
                }
                stepAdapter.setList(steps);
                // Of a step's several persons, those who handle are picked in the person list.
                PersonMulSelectBean.AppPostBean.GovlistBean step = steps.get(position);
                // A step with one person or none needs no picker; all of its persons hand on.
                if (step.data != null && step.data.size() > 1) {
                    Intent intent = new Intent(context, PersonSelectListActivity.class);
                    intent.putExtra("PersonList", step);
                    // The ids currently picked, or all of them, preselect the picker; the position
                    // goes as the tag so the answer can find its step.
                    intent.putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList(personIds(step).split(","))));
                    intent.putExtra("tag", String.valueOf(position));
                    startActivityForResult(intent, PICK_PERSONS);
                }
            }
        });
    }

    @OnClick({R.id.tv_add_photo, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_photo:
                // Up to MAX_PHOTOS images, compressed, with the camera allowed. The current
                // selection is preselected, so the result replaces it.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(MAX_PHOTOS)
                        .imageSpanCount(4)
                        .compress(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .selectionMedia(selectList)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        if (isSubmitting) {
            return;
        }
        String opinion = etOpinion.getText().toString().trim();
        // Read before the checks; it stays null if no step is checked.
        PersonMulSelectBean.AppPostBean.GovlistBean step = checkedStep();
        if (!NetStateUtil.hasNetWorkConnection(context)) {
            showToast("当前无可用网络");
            return;
        }
        if (TextUtils.isEmpty(opinion)) {
            showToast("请填写" + actionName() + "意见");
            return;
        }
        // A step is required only when handling and the server offered steps; with no steps the
        // form goes without the step fields.
        if (isHandle() && steps.size() > 0 && step == null) {
            showToast("请选择下一步处理人员");
            return;
        }
        String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
        // The parameters are kept sorted by key.
        Map<String, String> params = new TreeMap<String, String>((a, b) -> a.compareTo(b));
        params.put("userDevBean.deviceid", Const.deviceId);
        params.put("userDevBean.telphone", userid);
        params.put("eventBean.id", eventid);
        params.put("eventBean.status", eventstatus);
        params.put("eventBean.sprid", sprid);
        params.put("eventBean.hdbm", hdbm);
        params.put("eventBean.reporterid", reportid);
        params.put("eventBean.opinion", opinion);
        params.put("eventBean.operate", operate);
        params.put("photobefore", photobefore);
        if (step != null) {
            // A comma-joined list of the ids of the persons who hand on.
            params.put("eventBean.handlperson", personIds(step));
            params.put("taskId", StringUtil.setNulltonullstr(step.taskId));
            params.put("transition", StringUtil.setNulltonullstr(step.transition));
            params.put("postId", StringUtil.setNulltonullstr(step.postId));
        }
        isSubmitting = true;
        showProgress();
        // A new list of the files is handed over, so clearing files on a later pick doesn't touch
        // this one. The answer arrives as IsReportEventbean or IsReporErrorbean.
        ApiService.sendFileRequest(ApiConfig.BASEURL_WX + HANDLE_URL, "upload", new ArrayList<>(files), params, true);
    }

    private PersonMulSelectBean.AppPostBean.GovlistBean checkedStep() {
        // Returns the first checked step. Item clicks leave at most one checked, and getResult
        // checks a lone step.
        for (PersonMulSelectBean.AppPostBean.GovlistBean step : steps) {
            if (step.isCheck) {
                return step;
            }
        }
        return null;
    }

    private boolean handles(PersonMulSelectBean.AppPostBean.GovlistBean step, PersonMulSelectBean.AppPostBean.GovlistBean.DataBean person) {
        // A step with no entry in picked lets all of its persons through, while an entry lets
        // through only the listed ids. An empty pick list lets none through.
        return !picked.containsKey(step) || picked.get(step).contains(person.userId);
    }

    private String personIds(PersonMulSelectBean.AppPostBean.GovlistBean step) {
        // Example: persons u1, u2 and one with an empty id, picked {u2}, give "u2"; with no picks
        // they give "u1,u2".
        StringBuilder ids = new StringBuilder();
        if (step.data != null) {
            for (PersonMulSelectBean.AppPostBean.GovlistBean.DataBean person : step.data) {
                if (TextUtils.isEmpty(person.userId) || !handles(step, person)) {
                    continue;
                }
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(person.userId);
            }
        }
        return ids.toString();
    }

    private String personNames(PersonMulSelectBean.AppPostBean.GovlistBean step) {
        // Lists the same persons as personIds, joined by "、", except that persons without an id
        // are listed too. Each name carries its adminduty, or else its duty, in brackets.
        StringBuilder names = new StringBuilder();
        if (step.data != null) {
            for (PersonMulSelectBean.AppPostBean.GovlistBean.DataBean person : step.data) {
                if (!handles(step, person)) {
                    continue;
                }
                if (names.length() > 0) {
                    names.append("、");
                }
                String duty = StringUtil.setNulltonullstr(TextUtils.isEmpty(person.adminduty) ? person.duty : person.adminduty);
                names.append(StringUtil.setNulltonullstr(person.name)).append(TextUtils.isEmpty(duty) ? "" : "(" + duty + ")");
            }
        }
        return names.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The person picker answers with result code 1, the chosen ids under "id" and the tag with
        // the step's position; a null list is stored as an empty pick.
        if (requestCode == PICK_PERSONS && resultCode == 1 && data != null) {
            List<String> ids = data.getStringArrayListExtra("id");
            picked.put(steps.get(Integer.parseInt(data.getStringExtra("tag"))), ids == null ? new ArrayList<String>() : ids);
            stepAdapter.setList(steps);
        }
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // Files and thumbnails are rebuilt from the whole new selection, preferring the
            // compressed path.
            files.clear();
            imgContinter.removeAllViews();
            // Thumbnails are 60dp squares with a 3dp gap on the right.
            int size = DipPixUtil.dip2px(context, 60);
            for (LocalMedia media : selectList) {
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                files.add(new File(path));
                ImageView view = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(0, 0, DipPixUtil.dip2px(context, 3), 0);
                view.setLayoutParams(params);
                Bitmap bitmap = BitmapUtil.centerSquareScaleBitmap(path, BitmapUtil.getLoacalBitmap(path), 300);
                // A placeholder is shown when the bitmap can't be decoded; the file is still
                // uploaded.
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    view.setImageResource(R.drawable.noimage_square);
                }
                imgContinter.addView(view);
            }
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
    public void getResult(PersonMulSelectBean data) {
        dismissProgress();
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("0".equals(data.status)) {
            DialogUtil.showNoticeDialog(context, "出错了", StringUtil.setNulltostr(data.message), null);
        } else {
            // Picks are cleared together with the steps, because they are keyed by the old step
            // objects.
            steps.clear();
            picked.clear();
            if (data.appPost != null && data.appPost.govlist != null) {
                steps.addAll(data.appPost.govlist);
            }
            // A single next step is chosen for the user.
            if (steps.size() == 1) {
                steps.get(0).isCheck = true;
            }
            stepAdapter.setList(steps);
            tvPersonEmpty.setVisibility(steps.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", msg, null);
    }

    /**
     * Answer of the submit, posted by ApiService.sendFileRequest.
     */
    public void onEventMainThread(CommonBean event) {
        // Other CommonBean events are ignored, and the submit stays blocked until one of these two
        // arrives.
        if (event instanceof IsReportEventbean) {
            isSubmitting = false;
            dismissProgress();
            final IsReportEventbean result = (IsReportEventbean) event;
            // "-1" shows the exit dialog, "1" means success, and any other status only shows the
            // server's message.
            if ("-1".equals(result.getStatus())) {
                DialogUtil.showExitDialog(context);
            } else if ("1".equals(result.getStatus())) {
                // The lists and the detail that show this event read it again.
                SPUtil.putAndApply(getApplicationContext(), "toRefresh1", true);
                SPUtil.putAndApply(getApplicationContext(), "toRefresh2", true);
                SPUtil.putAndApply(getApplicationContext(), "toRefresh3", true);
                SPUtil.putAndApply(getApplicationContext(), "toRefreshEvent2", true);
                // A static flag, beside the shared preference flags, that marks map events for
                // reloading.
                Const.isRefreshMapEvent = true;
                String message = TextUtils.isEmpty(result.getMessage()) ? actionName() + "成功" : result.getMessage();
                // The screen closes only when the result dialog is confirmed.
                DialogUtil.showNoticeDialog(context, "结果", message, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        finish();
                    }

                    @Override
                    public void cancle(View v) {
                    }
                });
            } else {
                DialogUtil.showNoticeDialog(context, "结果", StringUtil.setNulltostr(result.getMessage()), null);
            }
        } else if (event instanceof IsReporErrorbean) {
            isSubmitting = false;
            dismissProgress();
            DialogUtil.showNoticeDialog(context, "出错了", actionName() + "提交失败，请稍后重试", null);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no answer is delivered to a destroyed screen.
        cancelEventBus(this);
        super.onDestroy();
    }

    /**
     * The next steps of the event's workflow, each with its handling persons; the chosen one is
     * checked.
     */
    class StepAdapter extends BaseListAdapter<PersonMulSelectBean.AppPostBean.GovlistBean> {

        /**
         * Works on the activity's steps list and reads personNames from the activity, so it shows
         * the current picks.
         */
        StepAdapter(Context context, List<PersonMulSelectBean.AppPostBean.GovlistBean> list) {
            super(context, list);
        }

        @Override
        public View bindView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reuses convertView when given; a new row is inflated with no parent.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_event_update_step, null);
            }
            PersonMulSelectBean.AppPostBean.GovlistBean step = list.get(position);
            CheckBox cbStep = (CheckBox) convertView.findViewById(R.id.cb_step);
            TextView tvStepName = (TextView) convertView.findViewById(R.id.tv_step_name);
            TextView tvStepPerson = (TextView) convertView.findViewById(R.id.tv_step_person);
            cbStep.setChecked(step.isCheck);
            // A step is named by its transition, or by its task name when there is no transition.
            String name = StringUtil.setNulltonullstr(TextUtils.isEmpty(step.transition) ? step.taskName : step.transition);
            tvStepName.setText(name);
            String persons = personNames(step);
            tvStepPerson.setText(TextUtils.isEmpty(persons) ? "无" : persons);
            return convertView;
        }
    }
}
