/*
 * Loads one event or complaint by id and fills the detail views, the photo strip, the audio item,
 * the video link and the progress list. It also decides whether an operate button for handling,
 * urging or supervising appears. request picks the complaint query or the event query from flag,
 * and both replies go through showDetail and then setData, which stores the event and ends in
 * setOperate. The operate button hands the stored event and the chosen mode to
 * EventUpdateActivity. hasLoaded and the static ST_LOOK_PHOTO together decide whether onResume
 * reloads the detail.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.mylibrary.utils.SPUtil;
import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.EventProgressListAdapter;
import com.cylario.xhy.works.audio.entity.AudioEntity;
import com.cylario.xhy.works.audio.view.CommonSoundItemView;
import com.cylario.xhy.works.i.IEventRecordDetailView;
import com.cylario.xhy.works.presenter.EventRecordDetailPresent;
import com.cylario.xhy.works.vo.EventGzResult;
import com.cylario.xhy.works.vo.EventRecordDetailBean;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 事件详情：事件信息、现场照片、录音和视频、处理进度，可关注事件。
 * extras: "id" 事件id；"flag" 打开来源（"Complaint" 时按投诉举报详情查询，其余为
 * "eventrecord"/"Task"/"Message"/"Inspection"）；"processed"、"toprocess"（是否可办理）、
 * "fromxhy"（boolean，当前用户是上报一方）、"showOperate"（是否可催办/督办）、"clfs"。
 */
@RequiresPresenter(EventRecordDetailPresent.class)
public class EventDetailActivity extends BasePresentActivity<EventRecordDetailPresent> implements IEventRecordDetailView {

    /**
     * Raised before a photo preview opens from this screen; the next onResume then skips the
     * reload and lowers it again.
     */
    public static boolean ST_LOOK_PHOTO = false;

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.tv_event_name)
    TextView tvEventName;
    @BindView(R.id.tv_event_status)
    TextView tvEventStatus;
    @BindView(R.id.tv_event_type)
    TextView tvEventType;
    @BindView(R.id.tv_event_river)
    TextView tvEventRiver;
    @BindView(R.id.tv_event_address)
    TextView tvEventAddress;
    @BindView(R.id.tv_event_reporter)
    TextView tvEventReporter;
    @BindView(R.id.tv_event_time)
    TextView tvEventTime;
    @BindView(R.id.tv_event_level)
    TextView tvEventLevel;
    @BindView(R.id.tv_event_content)
    TextView tvEventContent;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.img_continter)
    LinearLayout imgContinter;
    @BindView(R.id.sound_item_view)
    CommonSoundItemView soundItemView;
    @BindView(R.id.progress_listview)
    MyListView progressListview;
    @BindView(R.id.lin_operate)
    LinearLayout linOperate;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    /**
     * Tag sent with both detail queries.
     */
    private static final String TAG_DETAIL = "eventdetail";

    private Context context;
    /**
     * Read as a CharSequence, so a String extra works as well. Stays "" when the extra is absent.
     */
    private String id = "";
    /**
     * Only "Complaint" changes behaviour here: the title, which query runs, the anonymous reporter
     * text and the rule for hiding the operate button.
     */
    private String flag = "";
    /**
     * Fallback handling-mode code, used only when the loaded event carries no clfs of its own.
     */
    private String clfs = "";
    /**
     * Missing extras leave all three flags false, and in that case setOperate always hides the
     * operate button.
     */
    private boolean toprocess = false;
    private boolean fromxhy = false;
    private boolean showOperate = false;
    /**
     * Set by the first successful detail. From then on onResume reloads the detail, and errors
     * show only a dialog instead of the retry state.
     */
    private boolean hasLoaded = false;
    /**
     * Mode handed to EventUpdateActivity by the operate button: "" handle, "1" urge, "3" supervise.
     */
    private String operate = "";
    /**
     * Stays null until a detail loads, and the operate click does nothing while it is null.
     */
    private EventRecordDetailBean.EventBeanBean event;

    /**
     * Filled from the event's process entries, and cleared and refilled on every load.
     */
    private List<EventRecordDetailBean.EventBeanBean.EventProcessBean> processList = new ArrayList<>();
    private EventProgressListAdapter progressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        getUnbinder(this);
        context = this;
        // The flag is static and shared by every instance, so it is lowered before this screen
        // starts relying on it.
        ST_LOOK_PHOTO = false;
        // Extras are read before initView because initView uses flag for the title.
        readExtras();
        initView();
        showProgress();
        request();
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without a bundle every field keeps its default: empty id, flag and clfs, and every
        // boolean false.
        if (bundle == null) {
            return;
        }
        CharSequence idSeq = bundle.getCharSequence("id");
        id = idSeq == null ? "" : idSeq.toString();
        flag = StringUtil.setNulltonullstr(bundle.getString("flag"));
        CharSequence clfsSeq = bundle.getCharSequence("clfs");
        clfs = clfsSeq == null ? "" : clfsSeq.toString();
        toprocess = bundle.getBoolean("toprocess", false);
        fromxhy = bundle.getBoolean("fromxhy", false);
        showOperate = bundle.getBoolean("showOperate", false);
    }

    private void initView() {
        xheader.setTitle("Complaint".equals(flag) ? "投诉详情" : "事件详情");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("关注", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow action is ignored while id is empty. Otherwise its reply arrives in
                // getGzData.
                if (!TextUtils.isEmpty(id)) {
                    showProgress();
                    getPresenter().getGzResult(id, "eventgz");
                }
            }
        });
        progressAdapter = new EventProgressListAdapter(context, processList);
        progressListview.setAdapter(progressAdapter);
        // Both stay hidden until setData decides from the loaded event.
        linOperate.setVisibility(View.GONE);
        soundItemView.setVisibility(View.GONE);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        storeHousePtrFrame.setHeaderView(header);
        storeHousePtrFrame.addPtrUIHandler(header);
        storeHousePtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads without the progress dialog. dismissProgress in the reply
                // handlers ends the pull.
                request();
            }
        });
    }

    /**
     * Complaints have their own detail query; everything else is an event log detail.
     */
    private void request() {
        String telphone = StringUtil.setNulltonullstr(Const.userBean.telphone);
        if ("Complaint".equals(flag)) {
            getPresenter().getGztsDetailResult(id, Const.deviceId, telphone, TAG_DETAIL);
        } else {
            getPresenter().getEventRecordDetailResult(id, Const.deviceId, telphone, TAG_DETAIL);
        }
    }

    @OnClick(R.id.tv_operate)
    public void onClick(View view) {
        // Before the first load there is no event to hand over.
        if (event == null) {
            return;
        }
        Intent intent = new Intent(context, EventUpdateActivity.class);
        Bundle bundle = new Bundle();
        // Uses the event's own id when it is non-empty, and falls back to the id extra otherwise.
        bundle.putString("eventid", StringUtil.setNulltonullstr(event.id).length() > 0 ? event.id : id);
        bundle.putString("eventstatus", StringUtil.setNulltonullstr(event.status));
        bundle.putString("hdbm", StringUtil.setNulltonullstr(event.hdbm));
        // The river name falls back from hdmc to rvnm.
        bundle.putString("hdmc", StringUtil.setNulltonullstr(TextUtils.isEmpty(event.hdmc) ? event.rvnm : event.hdmc));
        bundle.putString("sprid", StringUtil.setNulltonullstr(event.sprid));
        bundle.putString("photobefore", StringUtil.setNulltonullstr(event.photobefore));
        bundle.putString("reportid", StringUtil.setNulltonullstr(event.reporterid));
        // The code comes from the event, or else from the clfs extra, and is sent as its label,
        // e.g. "3" becomes "派发".
        bundle.putString("clfs", clfsLabel(TextUtils.isEmpty(event.clfs) ? clfs : event.clfs));
        bundle.putString("operate", operate);
        bundle.putString("flag", flag);
        // A string here, as the list adapters send it to the same screen.
        bundle.putString("fromxhy", operate.length() > 0 ? "true" : "false");
        // Always sent as true, whatever this screen itself received.
        bundle.putBoolean("showOperate", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Maps the codes "1", "2" and "3" to labels. Null or any other code gives "".
     */
    private static String clfsLabel(String code) {
        if ("1".equals(code)) {
            return "上报";
        } else if ("2".equals(code)) {
            return "自行处理";
        } else if ("3".equals(code)) {
            return "派发";
        }
        return "";
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        storeHousePtrFrame.refreshComplete();
    }

    @Override
    public void getResult(EventRecordDetailBean data) {
        // Event replies and complaint replies share one display path through showDetail.
        showDetail(data);
    }

    @Override
    public void getGztsData(EventRecordDetailBean data) {
        showDetail(data);
    }

    private void showDetail(EventRecordDetailBean data) {
        dismissProgress();
        multiview.setState(MultiStateView.ContentState.CONTENT);
        // Status "-1" opens the exit dialog and "0" shows the server message with a retry. A
        // success without eventBean shows an empty state that has no retry button.
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("0".equals(data.status)) {
            tryAgain(StringUtil.setNulltostr(data.message));
        } else if (data.eventBean == null) {
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("暂无事件信息");
            multiview.setCustomReTryVisible(View.GONE);
        } else {
            // Set only here, so a failed or empty first reply never makes onResume reload.
            hasLoaded = true;
            setData(data.eventBean);
        }
    }

    private void setData(EventRecordDetailBean.EventBeanBean bean) {
        // Stored before any view is filled, for later use by the operate click.
        event = bean;
        tvEventName.setText(StringUtil.setNulltonullstr(bean.eventname));
        // The status text falls back from statusname to hpstatus.
        tvEventStatus.setText(StringUtil.setNulltonullstr(TextUtils.isEmpty(bean.statusname) ? bean.hpstatus : bean.statusname));
        String type = StringUtil.setNulltonullstr(bean.eventtype);
        String name = StringUtil.setNulltonullstr(bean.eventname);
        // E.g. type "A" and name "B" show "A-B". When either one is empty, only the other is
        // shown.
        tvEventType.setText(TextUtils.isEmpty(type) ? name : (TextUtils.isEmpty(name) ? type : type + "-" + name));
        String hdmc = StringUtil.setNulltonullstr(bean.hdmc);
        // The hdmc value, when present, follows the river name in brackets, e.g. "X(Y)".
        tvEventRiver.setText(StringUtil.setNulltonullstr(bean.rvnm) + (TextUtils.isEmpty(hdmc) ? "" : "(" + hdmc + ")"));
        tvEventAddress.setText(StringUtil.setNulltonullstr(bean.address));
        String duty = StringUtil.setNulltonullstr(bean.adminduty);
        // A complaint with no reporter shows "匿名". Otherwise the reporter is shown, followed by
        // adminduty in brackets when present.
        tvEventReporter.setText("Complaint".equals(flag) && TextUtils.isEmpty(bean.reporter) ? "匿名"
                : StringUtil.setNulltonullstr(bean.reporter) + (TextUtils.isEmpty(duty) ? "" : "(" + duty + ")"));
        tvEventTime.setText(StringUtil.setNulltonullstr(bean.reportdate));
        // Level "1" is shown as urgent. Any other value, null included, is shown as normal.
        tvEventLevel.setText("1".equals(bean.eventleavel) ? "紧急" : "一般");
        tvEventContent.setText(StringUtil.setNulltonullstr(bean.eventcontent));

        setPhotos(photoList(bean));

        if (!TextUtils.isEmpty(bean.voiceUrl)) {
            AudioEntity entity = new AudioEntity();
            entity.setUrl(bean.voiceUrl);
            // Only the URL is known here, so the duration is set to 0.
            entity.setDuration(0);
            soundItemView.setSoundData(entity);
            soundItemView.setVisibility(View.VISIBLE);
        } else {
            // The sound view is cleared as well as hidden, so a reload without audio leaves no
            // earlier clip set in it.
            soundItemView.clearData();
            soundItemView.setVisibility(View.GONE);
        }

        // The event's video plays in the video player, its first photo as the cover.
        View video = findViewById(R.id.tv_event_video);
        video.setVisibility(TextUtils.isEmpty(bean.videoUrl) ? View.GONE : View.VISIBLE);
        // Each load sets a new listener on this bean, so a click always plays the latest event's
        // video.
        video.setOnClickListener(v -> {
            Intent intent = new Intent(context, VideoPlayerNewActivity.class);
            intent.putExtra("url", bean.videoUrl);
            intent.putExtra("urlimg", bean.beforeImg);
            intent.putExtra("title", bean.eventname);
            startActivity(intent);
        });

        // Cleared first so a reload does not duplicate entries. A null eventProcess leaves the
        // list empty.
        processList.clear();
        if (bean.eventProcess != null) {
            processList.addAll(bean.eventProcess);
        }
        progressAdapter.setList(processList);

        setOperate(bean);
    }

    /**
     * The handle entry is for a handler of an unfinished event; a reporter instead may urge
     * (reported events) or supervise (dispatched events) when the list allowed it.
     */
    private void setOperate(EventRecordDetailBean.EventBeanBean bean) {
        // Status "2" means finished, and a finished event never shows the operate button.
        boolean finished = "2".equals(bean.status);
        String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
        // An empty stored userid never counts as the reporter.
        boolean isReporter = !TextUtils.isEmpty(userid) && userid.equals(bean.reporterid);
        // && binds tighter than ||, so the button is hidden for a finished event or for a
        // complaint opened without toprocess.
        if (finished || "Complaint".equals(flag) && !toprocess) {
            linOperate.setVisibility(View.GONE);
        } else if (toprocess && !fromxhy && !isReporter) {
            operate = "";
            tvOperate.setText("办理");
            linOperate.setVisibility(View.VISIBLE);
        } else if (showOperate) {
            // E.g. clfs "3" gives "督办" with operate "3". Any other code, empty included, gives
            // "催办" with operate "1".
            String code = TextUtils.isEmpty(bean.clfs) ? clfs : bean.clfs;
            operate = "3".equals(code) ? "3" : "1";
            tvOperate.setText("3".equals(code) ? "督办" : "催办");
            linOperate.setVisibility(View.VISIBLE);
        } else {
            linOperate.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers beforeImgArray and skips its empty entries. Only when that list is null or empty
     * does it split beforeImg on commas, e.g. "a.jpg, ,b.jpg" gives a.jpg and b.jpg.
     */
    private static List<String> photoList(EventRecordDetailBean.EventBeanBean bean) {
        List<String> photos = new ArrayList<>();
        if (bean.beforeImgArray != null && bean.beforeImgArray.size() > 0) {
            for (String url : bean.beforeImgArray) {
                if (!TextUtils.isEmpty(url)) {
                    photos.add(url);
                }
            }
        } else if (!TextUtils.isEmpty(bean.beforeImg)) {
            for (String url : bean.beforeImg.split(",")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    photos.add(url.trim());
                }
            }
        }
        return photos;
    }

    private void setPhotos(final List<String> photos) {
        // The strip is rebuilt from scratch on every load and is hidden when there are no photos.
        imgContinter.removeAllViews();
        horizontalScrollView.setVisibility(photos.size() == 0 ? View.GONE : View.VISIBLE);
        // Each thumbnail is 120 by 80 dp, with a 3 dp gap on its right.
        int width = DipPixUtil.dip2px(context, 120);
        int height = DipPixUtil.dip2px(context, 80);
        for (int i = 0; i < photos.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(0, 0, DipPixUtil.dip2px(context, 3), 0);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.drawable.noimage);
            // The image is resized and centre-cropped to the thumbnail size. A failed load shows
            // noimage_square, while noimage stays as the background.
            Picasso.get().load(photos.get(i)).resize(width, height).centerCrop().error(R.drawable.noimage_square).into(imageView);
            // The loop index is copied into a final local, so each click opens the preview at its
            // own photo.
            final int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Raised so that the onResume after the preview skips the reload.
                    ST_LOOK_PHOTO = true;
                    Intent intent = new Intent(context, ViewPagerActivityforPreview.class);
                    // The preview receives a new ArrayList holding the photo URLs, with the tapped
                    // index as "child".
                    intent.putStringArrayListExtra("photos", new ArrayList<>(photos));
                    intent.putExtra("child", index);
                    startActivity(intent);
                }
            });
            imgContinter.addView(imageView);
        }
    }

    /**
     * Retry reloads with the progress dialog, using the same flag-based query as the first load.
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
                request();
            }
        });
    }

    @Override
    public void getGzData(EventGzResult data) {
        // The follow reply only closes the dialog and reports back; the detail views stay as they
        // are.
        dismissProgress();
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("0".equals(data.status)) {
            DialogUtil.showNoticeDialog(context, "", StringUtil.setNulltostr(data.message), null);
        } else {
            // On success shows the server message, or "已关注" when the message is empty.
            showToast(TextUtils.isEmpty(data.message) ? "已关注" : data.message);
        }
    }

    @Override
    public void showError(String msg) {
        dismissProgress();
        // After a successful load the old detail stays on screen, and only a dialog reports the
        // error.
        if (hasLoaded) {
            DialogUtil.showNoticeDialog(context, "出错了", msg, null);
        } else {
            tryAgain(msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a photo preview nothing changed; back from anything else (e.g. handling the
        // event) the detail is read again.
        if (ST_LOOK_PHOTO) {
            ST_LOOK_PHOTO = false;
        } else if (hasLoaded) {
            request();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the sound view before the rest of the teardown in super.onDestroy.
        soundItemView.clearData();
        super.onDestroy();
    }
}
