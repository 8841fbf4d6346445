/*
 * Collects a river-event report (photos, one video, one voice recording, location, event category,
 * handling method and assignees) and submits it as a multipart request, or edits an existing event
 * when the intent carries an "operate" extra. onCreate binds the views, reads user data from
 * preferences and picks setOperate or setReport; both load event categories through the presenter
 * into wtlxParent and wtlxChild. Picker screens and media selectors report back through
 * onActivityResult, which fills the shared lists (files, imagePaths, videoFiles, audioFiles) and
 * URL strings that the zxcl submit branch reads. Report outcomes, recordings and locations arrive
 * as bus events in onEventMainThread, where toSaveSqLite decides whether a failed new report is
 * written to the database and handed to the upload service.
 */
package com.cylario.xhy.works.activity;

import com.cylario.xhy.api.ApiConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.mylibrary.utils.SPUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.bean.IsReporErrorbean;
import com.cylario.xhy.bean.IsReportEventbean;
import com.cylario.xhy.bean.NetWorkErrorCommonBean;
import com.cylario.xhy.bean.PointDBJson;
import com.cylario.xhy.bean.locatePointBean;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.service.LocationService;
import com.cylario.xhy.service.UploadService;
import com.cylario.xhy.util.BitmapUtil;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.MediaManager;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringListUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.ActionSheet;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.audio.AudioRecordJumpUtil;
import com.cylario.xhy.works.audio.MainThreadEvent;
import com.cylario.xhy.works.audio.entity.AudioEntity;
import com.cylario.xhy.works.audio.util.AudioPlaybackManager;
import com.cylario.xhy.works.audio.view.CommonSoundItemView;
import com.cylario.xhy.works.i.IPutEventView;
import com.cylario.xhy.works.presenter.PutEventPresent;
import com.cylario.xhy.works.vo.EventlxBean;
import com.cylario.xhy.works.vo.OffLineEvent;
import com.cylario.xhy.works.vo.PhotoUrlBean;
import com.cylario.xhy.works.vo.XhdRiverJson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nucleus.factory.RequiresPresenter;

/**
 * 河道事件上报界面，包含再次编辑。
 *
 */
@RequiresPresenter(PutEventPresent.class)
public class RiverwayReportActivity extends BasePresentActivity<PutEventPresent> implements IPutEventView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.btn_dz)
    TextView btnDz;
    /**
     * Its checked state becomes eventleavel "1", unchecked "2", in every submit path; in edit mode
     * it is set from the incoming level and then locked.
     */
    @BindView(R.id.jj_status)
    CheckBox jjStatus;
    /**
     * check1 and check2 behave as a mutually exclusive pair through the listeners in
     * setCheckChange: checking one sets clfs to "1" or "2" and unchecks the other.
     */
    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.check2)
    CheckBox check2;
    /**
     * Photo thumbnail strip. In edit mode the first netImgnum children are network images, and
     * setImgs relies on that order when it trims only the local thumbnails.
     */
    @BindView(R.id.img_continter)
    LinearLayout imgContinter;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.horizontalScrollView_video)
    HorizontalScrollView horizontalScrollViewVideo;
    @BindView(R.id.video_continter)
    LinearLayout videoContinter;
    @BindView(R.id.tv_dz)
    TextView tvDz;//位置
    @BindView(R.id.tv_type1)
    TextView tvType1;//事件类别
    @BindView(R.id.tv_tip)
    TextView tvTip;//提示
    @BindView(R.id.addView)
    ImageView addView;//加照片
    @BindView(R.id.tv_sele_per)
    TextView tvSelePer;
    @BindView(R.id.tv_add_per)
    TextView tvAddPer;
    /**
     * Shown only while check1 is checked and userxzcj is "4" or "5"; holds the assignee picker
     * entries.
     */
    @BindView(R.id.lin_sbr)
    LinearLayout linSbr;//上报人
    @BindView(R.id.scrollView)
    ScrollView scrollView;//包裹的scrollView
    @BindView(R.id.lin_optional)
    LinearLayout linOptional;//可选项容器
    @BindView(R.id.tv_optional)
    TextView tvOptional;//可选展开收起
    @BindView(R.id.addVideo)
    ImageView addVideo;
    @BindView(R.id.hl_type)
    LinearLayout hlType;
    @BindView(R.id.tv_hlmc)
    TextView tvHlmc;
    @BindView(R.id.event_type)
    LinearLayout eventType;//事件类型
    @BindView(R.id.lin_clfs)
    LinearLayout linClfs;
    @BindView(R.id.lin_contain)
    LinearLayout linContain;

    /**
     * Made visible when recording starts and hidden again in onResume, so it covers the recording
     * controls while the recorder screen is in front.
     */
    @BindView(R.id.vw_cover)
    View vwCover;//遮盖录音等文字属于模态
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.pp_sound_item_view)
    CommonSoundItemView ppSoundItemView;
    @BindView(R.id.pp_iv_abandon_sound)
    ImageView ppIvAbandonSound;
    @BindView(R.id.event_dz)
    LinearLayout eventDz;
    @BindView(R.id.zxcl)
    TextView zxcl;
    @BindView(R.id.can_edit_tip3)
    TextView canEditTip3;//再次修改提醒
    @BindView(R.id.tv_tip_video)
    TextView tvTipVideo;
    @BindView(R.id.can_edit_tip2)
    TextView canEditTip2;//再次修改提醒
    @BindView(R.id.can_edit_tip1)
    TextView canEditTip1;//再次修改提醒
    @BindView(R.id.can_edit_tipvideo)
    TextView canEditTipvideo;
    @BindView(R.id.can_edit_tipvoice)
    TextView canEditTipvoice;//声音再次编辑提醒
    @BindView(R.id.tv_tip_audio)
    TextView tvTipAudio;

    /**
     * Formats datatime, the report date stamped once a new report passes validation.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Runs the delayed media request in setOperate; onDestroy removes its callbacks so that
     * request does not fire after the screen is gone.
     */
    private final Handler handler = new Handler();
    /**
     * Request code for the video selector; onActivityResult routes it to setVideo.
     */
    public static final int VIDEO_TYPE = 102;
    /**
     * The comparator gives the same order as natural String ordering. Because this map is a field,
     * entries from an earlier submit attempt stay in it; each attempt overwrites the keys it puts.
     */
    public Map<String, String> myParams = new TreeMap<>((obj1, obj2) -> obj1.compareTo(obj2));
    /**
     * Photo files uploaded with the request; setImgs rebuilds it on every selection, and the edit
     * submit rebuilds it again from selectList.
     */
    List<File> files = new ArrayList<>();
    private Bitmap bitmap;
    private AnimationDrawable animationDrawable;
    private String myImgPath;
    private String photobefore = "";

    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * urlFromNet and urlFromLoc are set as view tags on thumbnails; showAction compares the tag to
     * choose between network and local preview and delete logic.
     */
    private String urlFromNet = "FROMNET";
    private String urlFromLoc = "FROMLOC";
    private String userFlagTop = "TOP";
    private String userFlagBottom = "BOTTOM";
    private String userFlagMid = "MID";
    private String userFlag = userFlagMid;

    /**
     * Rebuilt from netImagePaths after every change, so ["a.png","b.png"] becomes "a.png,b.png"
     * and a deleted network photo drops out of the edit submission.
     */
    private String photourl = "";//已有网络图片地址，逗号分隔
    private String videourl = "";
    private String voiceurl = "";
    private String videoFilePath;//视频单文件路径
    private String audioFilePath;//音频单文件路径

    /**
     * After a successful report it doubles as a preference key under which the submitted event
     * type names are collected.
     */
    private String taskid = "";//任务编号
    /**
     * Appended to ApiConfig.BASEURL_WX for new reports, while updateUrl is appended to
     * ApiConfig.BASEURL for edits.
     */
    private String url = "appwf-EventWf-submitEventApp.do";//上报接口
    private String updateUrl = "EventApp-updateEvent.do";//更新修改接口
    private String id;//用于更新接口

    private Context context;
    private Activity myActivity;
    /**
     * Empty until a new report passes validation; startSerivce stores whatever value it holds at
     * failure time.
     */
    private String datatime = "";
    /**
     * riverCode and hdbm are filled from Const in requestRiverData or getRiver, from intent extras
     * in setReport, or from the river picker (request 4); a new report is rejected while hdbm is
     * empty.
     */
    private String riverCode = "";
    private String hdbm = "";

    private String eventtype = ""; //事件类别代码

    private String eventname = "";  //事件名称代码

    private boolean operate = false;//标记再次编辑,用于更改相关接口和提示
    private boolean initNetImg = false;//只初始化网络图片相关，防止重复添加。
    /**
     * True for new-report submissions, false for edits. On failure events it decides whether the
     * data is saved to the database for background upload and whether confirming the dialog closes
     * the screen.
     */
    private boolean toSaveSqLite = true;

    //定位获取的位置信息
    private String lgtd;
    private String lttd;
    private String address; //地址描述

    /**
     * Holds "1" or "2" as set by check1 or check2, or the incoming value in edit mode.
     */
    private String clfs;//事件处理方式
    private String leavel; //事件等级
    private String userid = "";//用户id
    /**
     * Values "4" and "5" show the assignee row when check1 is checked and make an assignee
     * mandatory when clfs is "1".
     */
    private String userxzcj = "";//行政层级
    /**
     * personids and perosnnames are parallel lists returned by the person picker (request 3) and
     * sent back to it so the picker starts from the current choice.
     */
    private ArrayList<String> personids = new ArrayList<>(); //交办人员id
    private ArrayList<String> perosnnames = new ArrayList<>(); //交办人员姓名，用于显示

    private ArrayList<XhdRiverJson.RvFtBean> options1Items = new ArrayList<>();
    private ArrayList<RiverBean.RowsBean> xhy1Items = new ArrayList<>();
    /**
     * wtlxParent and wtlxChild are index-aligned for the two-column picker: wtlxChild.get(i) holds
     * the keys of wtlxParent.get(i).children.
     */
    private ArrayList<EventlxBean.ListbigBean> wtlxParent = new ArrayList<>();
    private ArrayList<ArrayList<String>> wtlxChild = new ArrayList<>();

    /**
     * Key of the chosen child category, saved with database and offline records rather than sent
     * as a request field.
     */
    private String eventNameStr = "";
    /**
     * Passed back to the selector as its preselection, so a new pick returns the whole local photo
     * set rather than only additions.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectListVideo = new ArrayList<>();
    /**
     * Limits local photos to 5 - netImgnum; deleting a network photo lowers it and raises that
     * limit by one.
     */
    private int netImgnum = 0;//网络图片的个数
    private ArrayList<String> netImagePaths = new ArrayList<>();//用于做圖片預覽
    private ArrayList<String> videoPaths = new ArrayList<>();
    private List<File> videoFiles = new ArrayList<>();//视频
    private ArrayList<String> netVideoPaths = new ArrayList<>();
    /**
     * Thumbnail URLs for network videos; setVideo uses only element 0 for every network video it
     * draws.
     */
    private ArrayList<String> netVideoSltPaths = new ArrayList<>();
    private String videoId = "";
    private ArrayList<String> audioPaths = new ArrayList<>();//音频
    private List<File> audioFiles = new ArrayList<>();
    private String voiceId = "";//再次编辑音频id
    private EventlxBean lxdata;
    private String lakeTag = "NO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_report_dialog);
        // Binding must come before initView and initData because both touch the bound views.
        ButterKnife.bind(this);
        context = this;
        myActivity = this;
        // Lets onEventMainThread receive recording, report and location events; cancelEventBus in
        // onDestroy undoes it.
        registerEventBus(this);
        initView();
        initData();
        // Listeners are attached after initData, so the check states set in setOperate do not run
        // them and the incoming clfs is kept.
        setCheckChange();
        // Defaults to check1 when check2 is unchecked. This now runs check1's listener, setting
        // clfs to "1" and possibly showing linSbr; if check1 is already checked nothing changes
        // and the listener does not fire, so in edit mode with clfs "1" the incoming value stands.
        if (!check2.isChecked()) {
            check1.setChecked(true);
        }

    }

    /**
     * Wires check1 and check2 so that at most one is checked and clfs follows the checked box.
     */
    void setCheckChange() {
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    if (TextUtils.equals(userxzcj, "4") || TextUtils.equals(userxzcj, "5")) {
                        linSbr.setVisibility(View.VISIBLE);
                    }
                    check2.setChecked(false);
                    clfs = "1";
                } else {
                    // Unchecking check1 only hides the assignee row and leaves clfs as it was,
                    // which is why the submit check also tests the boxes themselves.
                    linSbr.setVisibility(View.GONE);
                }
            }
        });
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    linSbr.setVisibility(View.GONE);
                    // Unchecking check1 here calls check1's listener with false, which hides
                    // linSbr as well.
                    check1.setChecked(false);
                    clfs = "2";
                }
            }
        });

    }


    private void initView() {
        // Keeps the soft keyboard from opening on the description field when the screen starts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//虚拟键盘默认隐藏
        zxcl.setVisibility(View.VISIBLE);
    }


    private void initData() {
        // Both values come from preferences with an empty-string default, so a missing entry
        // behaves like an unknown level.
        userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
        userxzcj = (String) SPUtil.get(MyApplication.get(), "xzcj", "");
        // When called from onCreate, hdbm and riverCode still hold their empty initial values, so
        // the river row is shown and requestRiverData runs; later steps may fill the codes and
        // hide the row again.
        if (TextUtils.isEmpty(hdbm) && TextUtils.isEmpty(riverCode)) {
            hlType.setVisibility(View.VISIBLE);
            requestRiverData();
        } else {
            hlType.setVisibility(View.GONE);
        }
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // The mode depends only on whether the extra is present; setOperate then reads its boolean
        // value into operate, and the submit branch follows operate.
        if (getIntent().hasExtra("operate")) {
            setOperate();
        } else {
            setReport();
        }
    }


    //请求河道数据
    private void requestRiverData() {
        // Nothing happens without a reach code in Const. With one, flag "21" asks the presenter
        // for Xhdriver data; otherwise the reach is taken from Const and the river row is locked.
        if (!TextUtils.isEmpty(Const.rvReachCode)) {

            if (Const.userBean.flag.equals("21")) {
                getPresenter().getXhdriverResult("Xhdriver");
            } else {
                if (TextUtils.isEmpty(Const.rvReachName)) {
                    tvHlmc.setText(Const.rvName);
                } else {
                    // For example rvName "A" with rvReachName "B" shows "A(B)"; with no reach name
                    // only "A" is shown.
                    tvHlmc.setText(Const.rvName + "(" + Const.rvReachName + ")");
                }
                tvHlmc.setClickable(false);
                tvHlmc.setEnabled(false);
                hlType.setVisibility(View.GONE);
                // Copying the codes and task id here gives setReport its defaults, since it reads
                // the rvcode, hdbm and taskid extras with these fields as fallbacks.
                hdbm = Const.rvReachCode;
                riverCode = Const.rvCode;
                taskid = Const.taskId;
            }

        }
    }

    //再次编辑：用传入的事件数据初始化界面，并请求已有的媒体文件
    private void setOperate() {
        xheader.setTitle("修改");
        canEditTip1.setVisibility(View.VISIBLE);
        canEditTip2.setVisibility(View.VISIBLE);
        canEditTip3.setVisibility(View.VISIBLE);
        canEditTipvideo.setVisibility(View.VISIBLE);
        canEditTipvoice.setVisibility(View.VISIBLE);
        // Edit mode reuses the new-report UI but shows the re-edit hints, locks the river, level
        // and handling method, and later loads the event's existing media.
        operate = getIntent().getBooleanExtra("operate", false);
        tvHlmc.setText(getIntent().getStringExtra("rvnm"));
        // Replaces the click listener ButterKnife set for tv_hlmc, so tapping the river name does
        // nothing while editing.
        tvHlmc.setOnClickListener(null);
        tvType1.setText(getIntent().getStringExtra("eventname"));
        eventtype = getIntent().getStringExtra("eventtypeCode");
        eventname = getIntent().getStringExtra("eventnameCode");
        // Event categories are cached in Const.eventTypeBean. They are fetched when nothing is
        // cached or the cached status is not "1"; a stale cache is still shown at once, and the
        // fetched result reaches setEventType through getResult.
        if (Const.eventTypeBean == null) {
            showProgress();
            getPresenter().getEventLx(Const.deviceId, Const.userBean.telphone, "eventlx");
        } else {
            if (!Const.eventTypeBean.status.equals("1")) {
                showProgress();
                getPresenter().getEventLx(Const.deviceId, Const.userBean.telphone, "eventlx");
            }
            setEventType(Const.eventTypeBean);
        }
        tvDz.setText(getIntent().getStringExtra("address"));
        // The address is fixed in edit mode, so the location button is hidden and only the text is
        // shown.
        btnDz.setVisibility(View.GONE);
        photobefore = getIntent().getStringExtra("photobefore");
        etDes.setText(getIntent().getStringExtra("eventcontent"));
        leavel = getIntent().getStringExtra("eventleavel");
        if (leavel.equals("1")) {
            jjStatus.setChecked(true);
        } else {
            jjStatus.setChecked(false);
        }
        // Level and handling method are shown but locked, and the edit request does not send them.
        jjStatus.setEnabled(false);
        jjStatus.setClickable(false);
        id = getIntent().getStringExtra("id");
        clfs = getIntent().getStringExtra("eventclfs");
        // clfs comes from the intent; a value other than "1" or "2" checks neither box, and
        // onCreate then defaults to check1 and sets clfs to "1".
        if (clfs.equals("1")) {
            check1.setChecked(true);
        } else if (clfs.equals("2")) {
            check2.setChecked(true);
        }
        check1.setClickable(false);
        check2.setClickable(false);
        // The request for existing media is posted 400 ms later on the field handler; its result
        // arrives in getChangeMedia, which draws network photos, video and audio.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getMediaResult(id, "mediaChange");
            }
        }, 400);
    }

    //新上报：读取传入的位置、任务等信息，没有位置时开始定位
    private void setReport() {
        xheader.setTitle("添加事件");
        canEditTip1.setVisibility(View.GONE);
        canEditTip2.setVisibility(View.GONE);
        canEditTip3.setVisibility(View.GONE);
        canEditTipvideo.setVisibility(View.GONE);
        canEditTipvoice.setVisibility(View.GONE);
        // Location, task and river extras are read only when "type" is "eventreport"; taskid,
        // rvcode and hdbm fall back to the values requestRiverData may already have set.
        Bundle bundle = getIntent().getExtras();
        if (bundle.get("type").equals("eventreport")) {
            // The right header button opens the user's own event record list.
            xheader.setRightText("更多", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(myActivity, EventRecordListActivity.class);
                    intent.putExtra("ismy", "my");
                    startActivity(intent);
                }
            });
            address = bundle.getString("address", "");
            taskid = bundle.getString("taskid", taskid);
            lgtd = bundle.getString("lgtd", "");
            lttd = bundle.getString("lttd", "");
            riverCode = bundle.getString("rvcode", riverCode);
            hdbm = bundle.getString("hdbm", hdbm);
        }
        // Same category loading as in edit mode: fetch when the cache is missing or its status is
        // not "1", and fill the picker from any cached data.
        if (Const.eventTypeBean == null) {
            showProgress();
            getPresenter().getEventLx(Const.deviceId, Const.userBean.telphone, "eventlx");
        } else {
            if (!Const.eventTypeBean.status.equals("1")) {
                showProgress();
                getPresenter().getEventLx(Const.deviceId, Const.userBean.telphone, "eventlx");
            }
            setEventType(Const.eventTypeBean);
        }
        // All three of longitude, latitude and address must be present to skip locating; otherwise
        // the location service starts and its result arrives as a locatePointBean event, unless
        // the user picks a point on the map first.
        if (!TextUtils.isEmpty(lgtd) && !TextUtils.isEmpty(lttd) && !TextUtils.isEmpty(address)) {
            tvDz.setText(address);
        } else {
            LocationService.startOutLocation(context);
        }
    }

    /**
     * ButterKnife routes every listed view here; zxcl is the submit button, and the others open
     * pickers, recorders or tip popups.
     */
    @OnClick({R.id.addView, R.id.tv_audio, R.id.tv_dz, R.id.tv_hlmc, R.id.tv_type1, R.id.tv_tip, R.id.zxcl, R.id.tv_sele_per, R.id.tv_add_per,
            R.id.tv_optional, R.id.tv_tip_video, R.id.addVideo, R.id.tv_tip_audio, R.id.pp_iv_abandon_sound})
    public void onClick(View view) {
        switch (view.getId()) {

            // Drops the current recording, local or network, and brings back the record button.
            case R.id.pp_iv_abandon_sound:
                abandonSound();
                break;
            case R.id.addView:
                // The limit is 5 - netImgnum, e.g. 2 network photos allow 3 local ones. selectList
                // is passed in as the preselection and the result comes back under CHOOSE_REQUEST
                // to setImgs.
                PictureSelector.create(myActivity)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(5 - netImgnum)// 最大图片选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .compress(true)
                        .imageFormat(".png")
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(true)// 是否可预览视频 true or false
                        .enablePreviewAudio(true) // 是否可播放音频 true or false
                        .isCamera(true)// 是否显示拍照按钮 ture or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .videoQuality(1)
                        .recordVideoSecond(10)//录制视频秒数
                        .sizeMultiplier(0.5f)// 加载图片大小 0~1之间
                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.tv_audio:
                // The cover stays up while the recorder screen is open; the finished recording
                // comes back as a RECORD_DONE MainThreadEvent.
                vwCover.setVisibility(View.VISIBLE);
                AudioRecordJumpUtil.startRecordAudio(context);
                break;
            case R.id.tv_dz:

                // Request 2 returns address, latitude and longitude from the map point picker.
                Intent point = new Intent(context, MapPointSelectActivity.class);
                startActivityForResult(point, 2);
                break;
            case R.id.tv_hlmc:
                // Choosing a river and choosing a category both require a network connection and
                // only show a toast without one.
                if (NetStateUtil.hasNetWorkConnection(context)) {
                    showXhyHhData();
                } else {
                    showToast("当前无可用网络");
                }

                break;
            case R.id.tv_type1:
                if (NetStateUtil.hasNetWorkConnection(context)) {
                    showEventType(tvType1);
                } else {
                    showToast("当前无可用网络");
                }
                break;
            case R.id.tv_tip:
                DialogUtil.showTipPopWindow(context, "请对准事件发生的地点拍照或在相册\n选择已拍好的照片", tvTip);
                break;
            case R.id.tv_sele_per:
            case R.id.tv_add_per:

                // The current names, ids and reach code are passed so the picker can start from
                // the current assignees within this reach; request 3 returns the new lists.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("names", perosnnames);
                intent.putStringArrayListExtra("ids", personids);
                intent.putExtra("hdbm", hdbm);
                intent.setClass(context, PersonSelectListReportActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_optional:
                // The toggle state is read from the button text itself. The scroll is posted so it
                // runs after the newly shown options have been laid out.
                if (TextUtils.equals("展开", tvOptional.getText().toString())) {
                    tvOptional.setText("收起");
                    linOptional.setVisibility(View.VISIBLE);
                    scrollView.post(new Runnable() {
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } else {
                    tvOptional.setText("展开");
                    linOptional.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_tip_video:
                DialogUtil.showTipPopWindow(context, "可以上传一段录像描述事件发生的情况", tvTipVideo);
                break;
            case R.id.addVideo:
                // Only one video can be selected; the result comes back under VIDEO_TYPE to
                // setVideo, with selectListVideo as the preselection.
                PictureSelector.create(myActivity)
                        .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .compress(true)
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(true)// 是否可预览视频 true or false
                        .videoQuality(1)
                        .recordVideoSecond(10)//录制视频秒数
                        .enablePreviewAudio(true) // 是否可播放音频 true or false
                        .isCamera(true)// 是否显示拍照按钮 ture or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// 加载图片大小 0~1之间
                        .selectionMedia(selectListVideo)// 是否传入已选视频 List<LocalMedia> list
                        .previewEggs(true)// 预览时 是否增强左右滑动体验
                        .forResult(VIDEO_TYPE);//结果回调onActivityResult code
                break;
            case R.id.tv_tip_audio:
                DialogUtil.showTipPopWindow(context, "可以上传一段录音描述问题的情况", tvTipAudio);
                break;
            case R.id.zxcl:
            // Submit needs a network connection in both modes; without one it only shows a toast.
            if (!NetStateUtil.hasNetWorkConnection(context)) {
                showToast("当前无可用网络");

            } else {
                if (operate) {
                    // In edit mode only newly picked local photos are uploaded as files, rebuilt
                    // from the compressed paths in selectList; remaining network photos travel in
                    // photourl.
                    files.clear();
                    for (int j = 0; j < selectList.size(); j++) {
                        myImgPath = selectList.get(j).getCompressPath();
                        File file = new File(myImgPath);
                        files.add(file);
                    }


                    // An edited event must still have at least one photo, either a remaining
                    // network photo or a new local one.
                    if (TextUtils.isEmpty(photourl) && files.size() == 0) { //保证数据完整性
                        showToast("请拍照再上传");
                    } else {
                        if (videoPaths.size() > 0) {
                            // A duration from Const.getMediaDur above 11000 aborts the whole
                            // submit with a toast and returns.
                            if (Const.getMediaDur(videoPaths.get(0)) > 11000) {
                                showToast("视频需控制在10S内");
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(etDes.getEditableText().toString())) {
                            showToast("请填写问题描述");
                        } else if (etDes.getText().toString().length() > 80) {
                            showToast("描述信息要控制在80字以内");
                        } else {
                            //视频大小超过5M提醒
                            if (videoFiles.size() > 0) {
                                LogUtil.printE("videosize", videoFiles.get(0).length() + "***");
                                // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. A larger first
                                // video opens a dialog instead of sending; only its cancle
                                // callback acts, and confirm leaves the screen open with nothing
                                // sent.
                                if (videoFiles.get(0).length() > 5 * 1024 * 1024) {
                                    DialogUtil.TaskDialog(context, "上报提醒", "修改的视频文件过大，将会在后台上传", "暂不上传", "仍要上传", new ITipDialogListener() {


                                        @Override
                                        public void confirm(View v) {

                                        }

                                        @Override
                                        public void cancle(View v) {
                                            //创建离线对象
                                            showToast("后台修改中,请稍后...");

                                            // Builds an OffLineEvent from the edit fields and File
                                            // lists with "1" as its last argument, hands it with
                                            // the video path to compressVideo and closes the
                                            // screen.
                                            OffLineEvent offLineEvent = new OffLineEvent(files, videoFiles, audioFiles, eventtype,
                                                    eventname, etDes.getEditableText().toString(), id, photourl, photobefore, videourl, videoId, voiceurl, voiceId, "1");
                                            compressVideo(videoFiles.get(0).getPath(), offLineEvent);
                                            finish();
                                        }
                                    });
                                } else {
                                    // The edit request carries the event id and the existing media
                                    // URLs and ids next to the new files. photourl lists the
                                    // network photos still shown, and videourl or voiceurl are
                                    // emptied when that media was deleted or replaced.
                                    myParams.put("userDevBean.deviceid", Const.deviceId);
                                    String userid = (String) SPUtil.get(MyApplication.get(),
                                            "userid", "");
                                    myParams.put("userDevBean.telphone", userid);
                                    myParams.put("eventBean.eventtype", eventtype);
                                    myParams.put("eventBean.eventname", eventname);
                                    myParams.put("eventBean.eventcontent", etDes.getEditableText().toString());
                                    myParams.put("eventBean.id", id);
                                    myParams.put("photourl", photourl);
                                    myParams.put("photobefore", photobefore);
                                    myParams.put("videoUrl", videourl);
                                    myParams.put("videoId", videoId);
                                    myParams.put("voiceUrl", voiceurl);
                                    myParams.put("voiceId", voiceId);
                                    // With toSaveSqLite false, a failed edit is not written to the
                                    // database and the result dialog does not close the screen.
                                    toSaveSqLite = false;
                                    ApiService.sendMulFileRequest(ApiConfig.BASEURL + updateUrl,
                                            "upload", files, videoFiles, audioFiles, myParams, true);
                                    // The progress dialog stays until onEventMainThread calls
                                    // dismissProgress for a report, error or network-error event.
                                    DialogUtil.showProcessDialog(context);
                                }


                            } else {
                                // Same edit request as above, used when no new video file is
                                // attached.
                                myParams.put("userDevBean.deviceid", Const.deviceId);
                                String userid = (String) SPUtil.get(MyApplication.get(),
                                        "userid", "");
                                myParams.put("userDevBean.telphone", userid);
                                myParams.put("eventBean.eventtype", eventtype);
                                myParams.put("eventBean.eventname", eventname);
                                myParams.put("eventBean.eventcontent", etDes.getEditableText().toString());
                                myParams.put("eventBean.id", id);
                                myParams.put("photourl", photourl);
                                myParams.put("photobefore", photobefore);
                                myParams.put("videoUrl", videourl);
                                myParams.put("videoId", videoId);
                                myParams.put("voiceUrl", voiceurl);
                                myParams.put("voiceId", voiceId);
                                toSaveSqLite = false;
                                ApiService.sendMulFileRequest(ApiConfig.BASEURL + updateUrl,
                                        "upload", files, videoFiles, audioFiles, myParams, true);
                                DialogUtil.showProcessDialog(context);


                            }


                        }


                    }
                } else {
                    //保证数据正确性
                    if (TextUtils.isEmpty(hdbm)) {
                        showToast("请选择河段");
                    } else if (TextUtils.isEmpty(eventname)) {
                        showToast("请选择事件类型");
                    } else if (files.size() == 0) {
                        showToast("请拍照后再上传");
                    } else {
                        if (videoPaths.size() > 0) {
                            if (Const.getMediaDur(videoPaths.get(0)) > 11000) {
                                showToast("视频需控制在10S内");
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(lttd)) {
                            showToast("请添加地址信息");
                        } else if (TextUtils.isEmpty(clfs) || (!check1.isChecked() && !check2.isChecked())) {
                            showToast("请选择处理方式");
                        } else if (TextUtils.isEmpty(etDes.getEditableText().toString())) {
                            showToast("请填写问题描述");
                        } else if (etDes.getText().toString().length() > 80) {
                            showToast("描述信息要控制在80字以内");
                        } else if ((TextUtils.equals(userxzcj, "4") || TextUtils.equals(userxzcj, "5"))
                                && TextUtils.equals(clfs, "1") && personids.size() == 0) {
                            showToast("请选择交办河长");
                        } else {
                            // The report time is stamped only after validation passes, and the
                            // same value goes to the request, the offline event and the database
                            // record.
                            datatime = df.format(new Date());
                            //视频大小超过5M提醒
                            if (videoFiles.size() > 0) {
                                LogUtil.printE("videosize", videoFiles.get(0).length() + "***");
                                if (videoFiles.get(0).length() > 5 * 1024 * 1024) {
                                    DialogUtil.TaskDialog(context, "上报提醒", "视频文件过大，将会在后台上传", "暂不上传", "仍要上传", new ITipDialogListener() {


                                        @Override
                                        public void confirm(View v) {

                                        }

                                        @Override
                                        public void cancle(View v) {
                                            //创建离线对象
                                            showToast("后台上传中,请稍后...");

                                            // The background path uses path lists instead of File
                                            // lists, the level as "1" or "2", and "0" as the last
                                            // argument where the edit path passes "1".
                                            OffLineEvent offLineEvent = new OffLineEvent(imagePaths, videoPaths, audioPaths, photobefore, eventNameStr, personids,
                                                    hdbm, clfs, datatime, taskid, eventname, jjStatus.isChecked() ? "1" : "2", lgtd, lttd, etDes.getText().toString()
                                                    , riverCode, address, eventtype, "0");
                                            startSerivce(offLineEvent);
                                            finish();
                                        }
                                    });
                                } else {
                                    // The joined personids string is sent both as handlperson and
                                    // as sprid.
                                    myParams.put("eventBean.handlperson", StringListUtil.StringlistToStr(personids));
                                    myParams.put("userDevBean.deviceid", Const.deviceId);
                                    String userid = (String) SPUtil.get(MyApplication.get(),
                                            "userid", "");
                                    myParams.put("userDevBean.telphone", userid);
                                    myParams.put("eventBean.eventtype", eventtype);
                                    myParams.put("eventBean.eventname", eventname);
                                    myParams.put("eventBean.eventleavel", jjStatus.isChecked() ? "1" : "2");
                                    myParams.put("eventBean.reporterid", userid);
                                    myParams.put("eventBean.reportdate", datatime);
                                    myParams.put("eventBean.address", address);
                                    myParams.put("eventBean.sprid", StringListUtil.StringlistToStr(personids));
                                    myParams.put("eventBean.lgtd", lgtd);
                                    myParams.put("eventBean.lttd", lttd);
                                    myParams.put("eventBean.eventcontent", etDes.getEditableText().toString());
                                    myParams.put("eventBean.rvcd", riverCode);
                                    myParams.put("eventBean.hdbm", hdbm);
                                    myParams.put("eventBean.clfs", clfs);
                                    myParams.put("eventBean.taskid", taskid);
                                    // A new report sends an empty photobefore even when one came
                                    // from the intent.
                                    myParams.put("photobefore", "");
                                    LogUtil.printI("file文件的个数", files.size() + "个");
                                    // With toSaveSqLite true, a failure event saves this report to
                                    // the database and starts the upload service.
                                    toSaveSqLite = true;
                                    ApiService.sendMulFileRequest(ApiConfig.BASEURL_WX + url, "upload",
                                            files, videoFiles, audioFiles, myParams, true);
                                    DialogUtil.showProcessDialog(context);


                                }
                            } else {
                                // Same new-report request as above, used when no video is
                                // attached.
                                myParams.put("eventBean.handlperson", StringListUtil.StringlistToStr(personids));
                                myParams.put("userDevBean.deviceid", Const.deviceId);
                                String userid = (String) SPUtil.get(MyApplication.get(),
                                        "userid", "");
                                myParams.put("userDevBean.telphone", userid);
                                myParams.put("eventBean.eventtype", eventtype);
                                myParams.put("eventBean.eventname", eventname);
                                myParams.put("eventBean.eventleavel", jjStatus.isChecked() ? "1" : "2");
                                myParams.put("eventBean.reporterid", userid);
                                myParams.put("eventBean.reportdate", datatime);
                                myParams.put("eventBean.address", address);
                                myParams.put("eventBean.sprid", StringListUtil.StringlistToStr(personids));
                                myParams.put("eventBean.lgtd", lgtd);
                                myParams.put("eventBean.lttd", lttd);
                                myParams.put("eventBean.eventcontent", etDes.getEditableText().toString());
                                myParams.put("eventBean.rvcd", riverCode);
                                myParams.put("eventBean.hdbm", hdbm);
                                myParams.put("eventBean.clfs", clfs);
                                myParams.put("eventBean.taskid", taskid);
                                myParams.put("photobefore", "");
                                LogUtil.printI("file文件的个数", files.size() + "个");
                                toSaveSqLite = true;
                                ApiService.sendMulFileRequest(ApiConfig.BASEURL_WX + url, "upload", files,
                                        videoFiles, audioFiles, myParams, true);
                                DialogUtil.showProcessDialog(context);


                            }

                        }
                    }
                }


            }


            default:
                break;
        }
    }

    private void abandonSound() {
        // Emptying voiceurl makes the edit request stop referencing the old recording, and
        // clearing audioFiles keeps the deleted local file out of the upload.
        audioFilePath = "";
        audioFiles.clear();
        voiceurl = "";
        ppSoundItemView.clearData();
        ppSoundItemView.setVisibility(View.GONE);
        ppIvAbandonSound.setVisibility(View.GONE);
        tvAudio.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; each case relies on data being null when the picker returns
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 2 is the map point picker. Extras "lat" and "log" map to lttd and lgtd, and
            // the running location service is stopped so a later fix cannot overwrite the chosen
            // point.
            case 2:
                if (data != null) {
                    address = data.getStringExtra("addr");
                    lttd = data.getStringExtra("lat");
                    lgtd = data.getStringExtra("log");
                    tvDz.setText(address);
                    LocationService.stopOutLocation(context);
                }
                break;
            case 3:
                if (data != null) {
                    // The person picker returns "name" and "id" lists that replace the current
                    // ones; only the first name is shown.
                    perosnnames = data.getStringArrayListExtra("name");
                    personids = data.getStringArrayListExtra("id");
                    if (perosnnames.size() > 0) {
                        tvAddPer.setVisibility(View.GONE);
                        tvSelePer.setVisibility(View.VISIBLE);
                        tvSelePer.setText(perosnnames.get(0));
                    }
                }
                break;
            // The chosen reach replaces riverCode and hdbm; the text shows the name returned by
            // the picker.
            case 4://选择河道
                if (data != null) {
                    String rvnm = data.getStringExtra("name");
                    String hdbmid = data.getStringExtra("hdbm");
                    String rvcd = data.getStringExtra("rvcd");
                    tvHlmc.setText(rvnm);
                    riverCode = rvcd;
                    hdbm = hdbmid;
                }
                break;

            case VIDEO_TYPE:
                if (data != null) {
                    setVideo(data);
                }
                break;
            // Called even when data is null, because setImgs returns early or draws network photos
            // in that case.
            case PictureConfig.CHOOSE_REQUEST:
                setImgs(data);
                break;
            // Any request code without its own case closes the activity, so a new
            // startActivityForResult call needs a case here.
            default:
                finish();
                break;
        }
    }


    //设置图片
    private void setImgs(Intent data) {
        // A null intent is accepted only once, for the first drawing of network photos from
        // getChangeMedia; later null results, or a null result with no network photos, are
        // ignored.
        if (data == null && (initNetImg || netImagePaths.isEmpty())) {
            return;
        }
        // Cleared for all three branches: the first network load, a new pick beside network
        // photos, and a new pick with no network photos.
        files.clear();
        selectList.clear();
        int i;
        if (data == null && !initNetImg) {

            // Network photos are added from last to first, so the strip shows them in reverse list
            // order. Their File objects are built from the URL strings, and the edit submit
            // replaces files before uploading.
            for (int i1 = netImagePaths.size() - 1; i1 >= 0; i1--) {
                myImgPath = netImagePaths.get(i1);
                File file = new File(myImgPath);
                files.add(file);
                ImageView view = new ImageView(myActivity);
                view.setTag(urlFromNet);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));//重定義寬高
                params.setMargins(0, 0, DipPixUtil.dip2px(myActivity, 3), 0);//動態設置馬進
                view.setLayoutParams(params);
                // Picasso loads the URL into the 60 dp view, cropped to 120 x 120 pixels, with a
                // placeholder until it arrives.
                Picasso.get().load(myImgPath).placeholder(R.drawable.noimage_square).resize(120, 120).centerCrop().into(view);
                imgContinter.addView(view);
                String path = myImgPath;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The path is the key showAction uses to find this photo in netImagePaths.
                        showAction(view, path, file, null);//传参path是删除和预览的辨别标志
                    }
                });
                horizontalScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                });//手动滑動至最右端
            }
            // Marks network photos as drawn so a later null result cannot add them a second time.
            initNetImg = true;
        } else if (netImgnum > 0) {
            //当有网络图片时再次拍照，先移除之前添加的本地图片，防止重复添加
            if (imgContinter.getChildCount() > netImgnum) {
                // Only local thumbnails after the network ones are removed. With netImgnum 2 and 5
                // children, indexes 4, 3 and 2 go and the two network thumbnails stay.
                for (int i1 = imgContinter.getChildCount() - 1; i1 > netImgnum - 1; i1--) {

                    if (i1 >= netImgnum) {
                        imgContinter.removeViewAt(i1);
                    }
                }
            }


            if (data != null) {
                // The selector had the previous selection preloaded, so this result is the full
                // local set and replaces selectList.
                selectList = PictureSelector.obtainMultipleResult(data);
                imagePaths.clear();

                // Iterating backwards makes files and imagePaths the reverse of selectList; the
                // local preview in showAction reverses selectList too, so files.indexOf(file)
                // points to the matching picture.
                for (int i1 = selectList.size() - 1; i1 >= 0; i1--) {
                    LocalMedia localMedia = selectList.get(i1);
                    myImgPath = selectList.get(i1).getCompressPath();
                    imagePaths.add(myImgPath);
                    File file = new File(myImgPath);
                    files.add(file);
                    bitmap = BitmapUtil.getLoacalBitmap(myImgPath);
                    //居中裁剪为正方形缩略图
                    Bitmap bm = BitmapUtil.centerSquareScaleBitmap(myImgPath, bitmap, 800);
                    ImageView view = new ImageView(myActivity);
                    view.setTag(urlFromLoc);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));//重定義寬高
                    params.setMargins(0, 0, DipPixUtil.dip2px(myActivity, 3), 0);//動態設置馬進
                    view.setLayoutParams(params);
                    if (bitmap != null) {
                        view.setImageBitmap(bm);
                    }


                    imgContinter.addView(view);
                    String path = myImgPath;

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showAction(view, path, file, localMedia);//传参path是删除和预览的辨别标志
                        }
                    });
                    horizontalScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        }
                    });//手动滑動至最右端
                }

            }
        } else {
            //不包含再次修改的情况

            if (data != null) {
                // Without network photos the strip and file list are rebuilt from scratch from the
                // returned selection.
                imgContinter.removeAllViews();
                files.clear();
                selectList = PictureSelector.obtainMultipleResult(data);
                imagePaths.clear();
                for (i = selectList.size() - 1; i >= 0; i--) {
                    LocalMedia localMedia = selectList.get(i);
                    myImgPath = selectList.get(i).getCompressPath();
                    imagePaths.add(myImgPath);
                    File file = new File(myImgPath);
                    LogUtil.printV("imgsize", file.length() + "");
                    files.add(file);
                    bitmap = BitmapUtil.getLoacalBitmap(myImgPath);
                    //居中裁剪为正方形缩略图
                    Bitmap bm = BitmapUtil.centerSquareScaleBitmap(myImgPath, bitmap, 800);
                    ImageView view = new ImageView(myActivity);
                    view.setTag(urlFromLoc);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));//重定義寬高
                    params.setMargins(0, 0, DipPixUtil.dip2px(myActivity, 3), 0);//動態設置馬進
                    view.setLayoutParams(params);
                    if (bitmap != null) {
                        view.setImageBitmap(bm);
                    }


                    imgContinter.addView(view);
                    String path = myImgPath;

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showAction(view, path, file, localMedia);//传参path是删除和预览的辨别标志
                        }
                    });
                    horizontalScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        }
                    });//手动滑動至最右端
                }
            }

        }
        // Hides the add button at the limit, e.g. netImgnum 1 and 4 local photos; showAction shows
        // it again after a delete.
        if (selectList.size() == 5 - netImgnum) {
            addView.setVisibility(View.GONE);
        }
        // Rebuilds the comma-joined photourl from the remaining network photos, e.g. ["a","b"]
        // becomes "a,b".
        photourl = "";
        if (netImagePaths.size() > 0) {
            for (i = 0; i < netImagePaths.size(); i++) {
                if (i == 0) {
                    photourl = photourl + netImagePaths.get(i);
                } else {
                    photourl = photourl + "," + netImagePaths.get(i);
                }
            }
        }
        LogUtil.printE("photourl", photourl);
        LogUtil.printE("imagepath", imagePaths.toString());
    }

    //点击图片弹出预览和删除的菜单
    private void showAction(ImageView img, String path, File file, LocalMedia localMedia) {
        // The thumbnail's tag chooses the logic: network images are previewed and deleted through
        // netImagePaths, local ones through files, imagePaths and selectList.
        setTheme(R.style.ActionSheetStyleIOS7);//设置底部对话框样式
        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("预览图片", "删除图片");
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0://预览图片
                        if (img.getTag().equals(urlFromNet)) {
                            Intent intent = new Intent(context, ViewPagerActivityforPreview.class);//在图片滑动预览界面，修改参数字段
                            // Network preview opens the swipe viewer on netImagePaths at this
                            // photo's index.
                            intent.putStringArrayListExtra("photos", netImagePaths);
                            intent.putExtra("child", netImagePaths.indexOf(path));
                            startActivity(intent);
                        } else if (img.getTag().equals(urlFromLoc)) {
                            // Reversing selectList matches the order files was built in, so
                            // files.indexOf(file) is the right start position, e.g. with
                            // selectList [A,B,C] files holds C,B,A and selPic is C,B,A.
                            List<LocalMedia> selPic = new ArrayList<>();
                            for (int i = selectList.size() - 1; i >= 0; i--) {
                                selPic.add(selectList.get(i));
                            }
                            PictureSelector.create(RiverwayReportActivity.this)
                                    .externalPicturePreview(files.indexOf(file), selPic);
                        }


                        break;
                    case 1://删除图片

                        // Deleting a network photo lowers netImgnum, which raises the selector
                        // limit 5 - netImgnum by one and drops the photo from photourl below.
                        if (img.getTag().equals(urlFromNet)) {
                            netImagePaths.remove(path);
                            netImgnum--;
                        } else {
                            files.remove(file);
                            imagePaths.remove(path);
                            if (localMedia != null) {
                                selectList.remove(localMedia);
                            }

                        }
                        imgContinter.removeView(img);
                        // For example netImgnum 2 with 2 local photos gives 2 < 3, so the add
                        // button comes back.
                        if (selectList.size() < 5 - netImgnum) {
                            addView.setVisibility(View.VISIBLE);
                        }
                        photourl = "";

                        if (netImagePaths.size() > 0) {
                            for (int i = 0; i < netImagePaths.size(); i++) {
                                if (i == 0) {
                                    photourl = photourl + netImagePaths.get(i);
                                } else {
                                    photourl = photourl + "," + netImagePaths.get(i);
                                }
                            }
                        }
                        LogUtil.printE("photourl", photourl);
                        LogUtil.printE("imagepath", imagePaths.toString());
                        break;
                    default:
                        break;
                }
            }
        });
    }


    //事件回调：录音结果、上报结果、定位结果
    public void onEventMainThread(CommonBean event) {
        LogUtil.printI("onEventMainThread", "report反馈");
        // Events are told apart by runtime type: recording done, report result, report error,
        // network error, and location fix.
        if (event instanceof MainThreadEvent) {
            switch (((MainThreadEvent) event).getWhat()) {
                case MainThreadEvent.RECORD_DONE://录音完成
                    Object obj = ((MainThreadEvent) event).getObj();
                    if (obj == null) {
                        break;
                    }
                    if (obj instanceof String) {
                        String soundPath = (String) obj;
                        AudioEntity entity = new AudioEntity();
                        entity.setUrl(soundPath);
                        // A duration of 0 or less is treated as a too-short recording and nothing
                        // changes. Otherwise it is stored in whole seconds by integer division,
                        // e.g. 3500 becomes 3.
                        int duration = AudioPlaybackManager.getDuration(soundPath);
                        if (duration <= 0) {
                            showToast("录音时间太短");
                        } else {
                            entity.setDuration(duration / 1000);
                            ppSoundItemView.setSoundData(entity);
                            ppSoundItemView.setVisibility(View.VISIBLE);
                            ppIvAbandonSound.setVisibility(View.VISIBLE);
                            tvAudio.setVisibility(View.GONE);
                            LogUtil.printE("soundpath", "soundPath:" + soundPath);
                            // A new recording replaces any earlier one: voiceurl is emptied so the
                            // edit request drops the old server file, and the audio lists keep
                            // only this path.
                            voiceurl = "";//重新录音的话，录音文件对后端来说相当于新添加
                            audioFiles.clear();//重新录音时清除旧文件
                            audioPaths.clear();
                            audioFilePath = soundPath;
                            File file = new File(audioFilePath);
                            audioPaths.add(audioFilePath);
                            audioFiles.add(file);

                        }
                    }
                    break;

            }

        } else if (event instanceof IsReportEventbean) {
            // Status "-1" opens the exit dialog, "1" is success, and "0" shows the message.
            dismissProgress();
            if (((IsReportEventbean) event).getStatus().equals("-1")) {
                DialogUtil.showExitDialog(context);
            } else if (((IsReportEventbean) event).getStatus().equals("1")) {
                //事件上报成功后直接刷新地图界面
                if (!TextUtils.isEmpty(taskid)) {
                    String name = (String) SPUtil.get(context, taskid, "");
                    if (!TextUtils.isEmpty(name) && !name.contains(tvType1.getText().toString())) {
                        name = name + "," + tvType1.getText().toString();
                    } else if (TextUtils.isEmpty(name)) {
                        name = tvType1.getText().toString();
                    }
                    SPUtil.putAndApply(context, taskid, name);
                }
                // The result dialog opens after 200 ms; confirming sets the map and event refresh
                // flags and closes the screen.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        DialogUtil.showNoticeDialog(context, "结果", ((IsReportEventbean) event).getMessage(), new ITipDialogListener() {
                            @Override
                            public void confirm(View v) {
                                Const.isRefreshMapEvent = true;
                                SPUtil.putAndApply(getApplicationContext(), "toRefresh2", true);
                                SPUtil.putAndApply(getApplicationContext(), "toRefreshEvent2", true);
                                finish();
                            }

                            @Override
                            public void cancle(View v) {

                            }
                        });

                    }
                }, 200);
            } else if (((IsReportEventbean) event).getStatus().equals("0")) {
                String message = ((IsReportEventbean) event).getMessage();
                DialogUtil.showNoticeDialog(context, "结果", message, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        // Only a new report closes the screen on confirm; an edit stays open so
                        // the user can change it and retry.
                        if (toSaveSqLite) {
                            finish();
                        }
                    }

                    @Override
                    public void cancle(View v) {

                    }
                });
            }
        } else if (event instanceof IsReporErrorbean) {
            dismissProgress();
            String message = ((IsReporErrorbean) event).error;
            // For a new report the data is saved for background upload before the error dialog
            // appears.
            if (toSaveSqLite) {
                startSerivce();
            }
            DialogUtil.showNoticeDialog(context, "结果", message, new ITipDialogListener() {
                @Override
                public void confirm(View v) {
                    if (toSaveSqLite) {
                        finish();
                    }
                }

                @Override
                public void cancle(View v) {

                }
            });
        } else if (event instanceof NetWorkErrorCommonBean) {
            dismissProgress();
            String message = ((NetWorkErrorCommonBean) event).error;
            // The same save as for a report error, with a note appended to the message that the
            // upload will be retried in the background.
            if (toSaveSqLite) {
                startSerivce();
                message += "已在后台重新上传";
            }
            DialogUtil.showNoticeDialog(context, "结果", message, new ITipDialogListener() {
                @Override
                public void confirm(View v) {
                    if (toSaveSqLite) {
                        finish();
                    }
                }

                @Override
                public void cancle(View v) {

                }
            });
        } else if (event instanceof locatePointBean) {
            // eX maps to lgtd and eY to lttd. Location updates stop after the first fix, and this
            // fix overwrites any map point chosen before it arrived.
            lgtd = ((locatePointBean) event).eX;
            lttd = ((locatePointBean) event).eY;
            address = ((locatePointBean) event).address;
            tvDz.setText(address);
            LocationService.stopOutLocation(context);//主动让定位停止
            LogUtil.printI("事件上报", lgtd + "," + lttd);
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
    public void getResult(EventlxBean data) {
        // Status "-1" opens the exit dialog, "0" shows the server message, and any other status
        // fills the category picker.
        dismissProgress();
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            setEventType(data);
        }
    }

    @Override
    public void showError(String error) {
        // Only hides the progress dialog; no message is shown.
        dismissProgress();

    }

    //上报失败时存入数据库并启动后台上传
    private void startSerivce() {
        //初始化参数，透传到服务里面,根据后台调用接口方法来封装参数列表

        String imgPath = StringListUtil.StringlistToStr(imagePaths);
        // The path lists are turned into strings with StringListUtil.StringlistToStr for the
        // database record, so the saved report references files by path.
        String videoPath = StringListUtil.StringlistToStr(videoPaths);
        String audioPath = StringListUtil.StringlistToStr(audioPaths);


        // Writes the current form state to the database, including datatime as stamped at
        // validation and the user's telephone from Const.userBean, with "false" as the last
        // argument.
        ApiService.saveEventsToDB(photobefore, eventNameStr,
                StringListUtil.StringlistToStr(personids), hdbm,
                clfs, datatime,
                userid, taskid,
                eventname, jjStatus.isChecked() ? "1" : "2", lgtd, lttd,
                etDes.getEditableText().toString(), riverCode, address, eventtype, imgPath, videoPath, audioPath,
                Const.userBean.telphone, "false");
        // The upload service is started only if it is not already running. The status list gets
        // one entry per stored event: the first is marked as uploading and the rest as waiting,
        // e.g. three rows give one uploading and two waiting. A running service leaves the list
        // untouched.
        if (!UploadService.isServiceRunning(getApplicationContext())) {

            Intent i = new Intent();
            i.setAction("com.cylario.uploadservice");
            i.setPackage(getPackageName());
            startService(i);
            //初始化上传状态列表
            List<PointDBJson> elist = ApiService.readEventDataFromDB(userid);
            if (elist.size() > 0) {
                Const.uploadState.clear();
                for (int j = 0; j < elist.size(); j++) {
                    if (j == 0) {
                        Const.uploadState.add("上传中...");
                    } else {
                        Const.uploadState.add("等待...");
                    }
                }
            }
        }

    }

    private void setEventType(EventlxBean data) {
        // Caches the categories in Const for later screens. For each parent it appends the list of
        // its children's keys to wtlxChild, keeping both picker columns aligned by index.
        Const.eventTypeBean = data;
        wtlxParent = data.listbig;
        for (int i = 0; i < wtlxParent.size(); i++) {
            ArrayList<String> list = new ArrayList<>();
            for (int j = 0; j < wtlxParent.get(i).children.size(); j++) {
                list.add(wtlxParent.get(i).children.get(j).key);
            }
            wtlxChild.add(list);
        }

    }

    @Override
    public void getRiver(RiverBean data) {
        // Only status "1" is used. Each row whose hdbm equals Const.rvReachCode sets the codes and
        // the "rvnm(hdmc)" label and locks the river row, so with several matches the last one
        // wins and with none the row stays selectable.
        if (data.status.equals("1")) {
            Const.riverBean = data;
            if (!TextUtils.isEmpty(Const.rvReachCode)) {
                for (int i = 0; i < Const.riverBean.rows.size(); i++) {
                    if (Const.riverBean.rows.get(i).hdbm.equals(Const.rvReachCode)) {
                        hdbm = Const.riverBean.rows.get(i).hdbm;
                        riverCode = Const.riverBean.rows.get(i).rvcd;
                        tvHlmc.setText(Const.riverBean.rows.get(i).rvnm + "(" + Const.riverBean.rows.get(i).hdmc + ")");
                        tvHlmc.setClickable(false);
                        tvHlmc.setEnabled(false);
                        hlType.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    @Override
    public void getChangeMedia(PhotoUrlBean result) {

        // Server media fill the network lists. netImgnum bounds later local picks, and exactly one
        // thumbnail URL is added even when there is no video.
        netImagePaths = result.eventBean.beforeImgArray;//问题图片
        netImgnum = netImagePaths.size();
        netVideoPaths = result.eventBean.videoArray;//问题视频
        netVideoSltPaths.add(StringUtil.setNulltonullstr(result.eventBean.videoPicUrl));
        //以下参数再次修改时提交
        photobefore = StringUtil.setNulltonullstr(result.eventBean.photobefore);//原问题照片
        videoId = StringUtil.setNulltonullstr(result.eventBean.videoId);
        videourl = StringUtil.setNulltonullstr(result.eventBean.videoUrl);
        voiceId = StringUtil.setNulltonullstr(result.eventBean.voiceId);
        voiceurl = StringUtil.setNulltonullstr(result.eventBean.voiceUrl);
        // Network photos and video are drawn only when present; setImgs(null) is accepted here
        // because initNetImg is still false.
        if (netImgnum > 0) {
            setImgs(null);
        }
        if (netVideoPaths.size() > 0) {
            setVideo(null);
        }

        //音频录音
        if (!TextUtils.isEmpty(result.eventBean.voiceUrl)) {
            audioFilePath = result.eventBean.voiceUrl;
            ppIvAbandonSound.setVisibility(View.VISIBLE);
            ppSoundItemView.setVisibility(View.VISIBLE);
            tvAudio.setVisibility(View.GONE);
            AudioEntity entity = new AudioEntity();
            entity.setUrl(audioFilePath);
            entity.setDuration(0);
            ppSoundItemView.setSoundData(entity);

        }

    }

    @Override
    public void getXhdRiver(XhdRiverJson result) {
        setXhdData(result);
    }

    private void setXhdData(XhdRiverJson json) {
        // Only stores the reach list; this screen does not read options1Items afterwards.
        this.options1Items = json.rvFt;

    }

    private void showXhyHhData() {
        // Request 4 returns name, hdbm and rvcd, which onActivityResult applies.
        Intent intent = new Intent(context, RiverReportSelectListActivity.class);
        startActivityForResult(intent, 4);

    }

    //显示事件
    private void showEventType(final TextView tv) {
        // With no categories loaded only a toast appears. The picker's first index selects a
        // parent and the second one of its children: the parent value becomes eventtype, the child
        // value eventname, the child key eventNameStr, and the label reads "parent-childKey".
        if (wtlxParent.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    eventNameStr = wtlxParent.get(options1).children.get(option2).key;//问题小类名称
                    eventtype = wtlxParent.get(options1).value;//问题大类
                    eventname = wtlxParent.get(options1).children.get(option2).value;//问题小类
                    String tx = wtlxParent.get(options1).getPickerViewText() + "-" + wtlxParent.get(options1).children.get(option2).key;
                    tv.setText(tx);
                }
            }).setTitleText("问题类型").build();
            pvOptions.setPicker(wtlxParent, wtlxChild);
            pvOptions.show();
        } else {
            showToast("无事件类型");
        }

    }

    //设置视频
    private void setVideo(Intent data) {
        // A null intent means network videos from getChangeMedia; any local video lists are
        // cleared and one thumbnail frame is drawn per network URL.
        if (data == null) {
            videoFiles.clear();
            videoPaths.clear();

            videoContinter.removeAllViews();
            for (int i = netVideoPaths.size() - 1; i >= 0; i--) {
                ImageView imageView = new ImageView(context);
                ImageView player = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));
                params3.setMargins(0, 0, DipPixUtil.dip2px(myActivity, 3), 0);
                imageView.setLayoutParams(params);
                // Every network frame uses the first thumbnail URL, which getChangeMedia always
                // adds.
                Picasso.get().load(netVideoSltPaths.get(0)).resize(DipPixUtil.dip2px(context, 60), DipPixUtil.dip2px(context, 60)).centerCrop().into(imageView);
                player.setLayoutParams(params2);
                player.setBackgroundResource(R.drawable.play);
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(params3);
                frameLayout.addView(imageView);
                frameLayout.addView(player);
                videoContinter.addView(frameLayout);
                int finalI = i;
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showVideoAction(videoContinter, frameLayout, netVideoPaths.get(finalI), null, null, true);

                    }
                });
            }
            // With exactly one network video the add button is hidden, matching the one-video
            // limit of the selector.
            if (netVideoPaths.size() == 1) {
                addVideo.setVisibility(View.GONE);
            } else {
                addVideo.setVisibility(View.VISIBLE);
            }


        } else {
            // A new pick empties videourl so an edit stops referencing the old server video, then
            // rebuilds the lists from the selector result.
            videourl = "";
            videoFiles.clear();
            videoPaths.clear();
            videoContinter.removeAllViews();
            selectListVideo = PictureSelector.obtainMultipleResult(data);
            for (int i = selectListVideo.size() - 1; i >= 0; i--) {
                LocalMedia localMedia = selectListVideo.get(i);
                String path = selectListVideo.get(i).getPath();
                videoPaths.add(path);
                createThumbsss(path, localMedia);
            }

            // Because the selector allows one video, a single result hides the add button and an
            // empty one shows it.
            if (selectListVideo.size() == 1) {
                addVideo.setVisibility(View.GONE);
            } else {
                addVideo.setVisibility(View.VISIBLE);
            }
        }

    }


    //生成视频缩略图并添加到视频容器
    private void createThumbsss(String path, LocalMedia localMedia) {
        // The File is added here, so videoFiles stays paired with the videoPaths entry added by
        // setVideo and the size check at submit reads this file.
        final File file = new File(path);
        LogUtil.printE("videosize", file.length() + "");
        videoFiles.add(file);

        ImageView imageView = new ImageView(context);
        ImageView player = new ImageView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));//重定義寬高
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));//重定義寬高
        params3.setMargins(0, 0, DipPixUtil.dip2px(myActivity, 3), 0);

        imageView.setLayoutParams(params);
        player.setLayoutParams(params2);
        // The frame thumbnail comes from ThumbnailUtils at MINI_KIND, cropped square with size
        // 200, with the play icon layered on top in a FrameLayout.
        Bitmap bitShows = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        //居中裁剪为正方形缩略图
        Bitmap bm = BitmapUtil.centerSquareScaleBitmap(path, bitShows, 200);
        imageView.setImageBitmap(bm);
        player.setBackgroundResource(R.drawable.play);
        final FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(params3);
        frameLayout.addView(imageView);
        frameLayout.addView(player);
        videoContinter.addView(frameLayout);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showVideoAction(videoContinter, frameLayout, path, localMedia, file, false);

            }
        });

    }

    /**
     * The linContain parameter, videoContinter at both call sites, shadows the field of the same
     * name. isOpera is true for network videos, which are removed by emptying videourl; local
     * videos are removed from videoFiles, videoPaths and selectListVideo.
     */
    private void showVideoAction(LinearLayout linContain, FrameLayout frameLayout, String path, LocalMedia localMedia, File file, boolean isOpera) {
        setTheme(R.style.ActionSheetStyleIOS7);//设置底部对话框样式
        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("预览视频", "删除视频");
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0://预览视频
                        Bundle bundle = new Bundle();
                        bundle.putString(PictureConfig.EXTRA_VIDEO_PATH, path);
                        // Preview passes the path, a local file or a network URL, to the selector
                        // library's video player.
                        openActivity(PictureVideoPlayActivity.class, bundle);
                        break;
                    case 1://删除视频

                        if (isOpera) {
                            linContain.removeView(frameLayout);
                            addVideo.setVisibility(View.VISIBLE);
                            videourl = "";
                        } else {
                            linContain.removeView(frameLayout);
                            videoFiles.remove(file);
                            videoPaths.remove(path);
                            if (localMedia != null) {
                                selectListVideo.remove(localMedia);
                            }
                            // After deleting the only local video selectListVideo is empty, so the
                            // add button is shown again.
                            if (selectListVideo.size() == 1) {
                                addVideo.setVisibility(View.GONE);
                            } else {
                                addVideo.setVisibility(View.VISIBLE);
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused while the screen is in the background and resumed in onResume.
        MediaManager.pause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the cover shown when recording started, once the recorder screen closes and this
        // screen returns.
        vwCover.setVisibility(View.GONE);

        MediaManager.resume();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed requests are dropped before the screen is torn down; the location
        // service is then stopped, media released and the event bus subscription cancelled.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        LocationService.stopOutLocation(context);//主动让定位停止
        MediaManager.release();
        cancelEventBus(this);

    }


}
