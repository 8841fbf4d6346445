/*
 * Collects a cleanup report (reach, issue type, location, required photos, an optional video and
 * voice note, and text for object description, shoreline length, area and volume) and sends it as
 * a multipart request. River picks, recording results and send results arrive through EventBus
 * handlers. Issue types come from a shared cached bean or the presenter, and the location from a
 * one-shot location request or the map picker. With no network the report is written to the local
 * store and the upload service is started. A video over 5 MB goes to the background path once the
 * user agrees, and a send that fails after toSaveSqLite is set is saved offline too.
 */
package com.cylario.xhy.xhy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.mylibrary.utils.SPUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.api.ApiConfig;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.bean.IsReporClearErrorbean;
import com.cylario.xhy.bean.IsReportClearbean;
import com.cylario.xhy.bean.PointDBJson;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.service.UploadService;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.MediaManager;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringListUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.ActionSheet;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.activity.MapPointSelectActivity;
import com.cylario.xhy.works.audio.AudioRecordJumpUtil;
import com.cylario.xhy.works.audio.MainThreadEvent;
import com.cylario.xhy.works.audio.entity.AudioEntity;
import com.cylario.xhy.works.audio.util.AudioPlaybackManager;
import com.cylario.xhy.works.audio.view.CommonSoundItemView;
import com.cylario.xhy.works.vo.EventlxBean;
import com.cylario.xhy.works.vo.OffLineEvent;
import com.cylario.xhy.xhy.i.IPutClearView;
import com.cylario.xhy.xhy.presenter.PutClearPresent;
import com.cylario.xhy.xhy.vo.ClearRiverBean;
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
 * 清违整治上报界面：选择河湖、问题类型、地点，拍照（必填）、视频和录音（选填），填写对象描述、
 * 岸线长度、面积和体积后上报；无网络或上报失败时存入本地数据库由后台上传。
 */
@RequiresPresenter(PutClearPresent.class)
public class ClearViolationReportActivity extends BasePresentActivity<PutClearPresent> implements IPutClearView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.tv_hlmc)
    TextView tvHlmc;//河湖名称
    @BindView(R.id.hl_type)
    LinearLayout hlType;
    @BindView(R.id.can_edit_tip1)
    TextView canEditTip1;
    @BindView(R.id.tv_type1)
    TextView tvType1;//问题类型
    @BindView(R.id.event_type)
    LinearLayout eventType;
    @BindView(R.id.tv_dz)
    TextView tvDz;//地点
    @BindView(R.id.btn_dz)
    TextView btnDz;//重新定位
    @BindView(R.id.event_dz)
    LinearLayout eventDz;
    @BindView(R.id.can_edit_tip2)
    TextView canEditTip2;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.img_continter)
    LinearLayout imgContinter;
    @BindView(R.id.addView)
    ImageView addView;//加照片
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.can_edit_tip3)
    TextView canEditTip3;
    @BindView(R.id.et_des_dx)
    EditText etDesDx;//对象描述
    @BindView(R.id.et_des_syax_length)
    EditText etDesSyaxLength;//岸线长度
    @BindView(R.id.et_des_syax_area)
    EditText etDesSyaxArea;//面积
    @BindView(R.id.et_des_syax_tj)
    EditText etDesSyaxTj;//体积
    @BindView(R.id.lin_clfs)
    LinearLayout linClfs;
    @BindView(R.id.tv_sele_per)
    TextView tvSelePer;
    @BindView(R.id.tv_add_per)
    TextView tvAddPer;
    @BindView(R.id.lin_sbr)
    LinearLayout linSbr;
    @BindView(R.id.lin_contain)
    LinearLayout linContain;
    @BindView(R.id.tv_optional)
    TextView tvOptional;//可选展开收起
    @BindView(R.id.can_edit_tipvideo)
    TextView canEditTipvideo;
    @BindView(R.id.tv_tip_video)
    TextView tvTipVideo;
    @BindView(R.id.video_continter)
    LinearLayout videoContinter;
    @BindView(R.id.addVideo)
    ImageView addVideo;
    @BindView(R.id.horizontalScrollView_video)
    HorizontalScrollView horizontalScrollViewVideo;
    @BindView(R.id.can_edit_tipvoice)
    TextView canEditTipvoice;
    @BindView(R.id.tv_tip_audio)
    TextView tvTipAudio;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.pp_sound_item_view)
    CommonSoundItemView ppSoundItemView;
    @BindView(R.id.pp_iv_abandon_sound)
    ImageView ppIvAbandonSound;
    @BindView(R.id.lin_optional)
    LinearLayout linOptional;//可选项容器
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.vw_cover)
    View vwCover;//录音时的遮盖
    @BindView(R.id.zxcl)
    TextView zxcl;//上报
    @BindView(R.id.can_edit_tip4)
    TextView canEditTip4;
    @BindView(R.id.can_edit_tip5)
    TextView canEditTip5;
    @BindView(R.id.can_edit_tip6)
    TextView canEditTip6;
    @BindView(R.id.lin_xtx)
    LinearLayout linXtx;

    /**
     * Request code for the video picker, matched in onActivityResult.
     */
    public static final int VIDEO_TYPE = 102;
    /**
     * Request code for the map point picker, whose reply carries "addr", "lat" and "log".
     */
    private static final int POINT_TYPE = 2;
    /**
     * Photo limit: passed to the picker as its maximum and used to hide the add button once five
     * photos are chosen.
     */
    private static final int MAX_IMG = 5;
    /**
     * Relative path, added after ApiConfig.BASEURL when the report is sent.
     */
    private String url = "QwzzApp-addQwzz.do";//清违上报接口

    /**
     * Formats datatime, the report time taken at submit and sent as qslInfo.wttime.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    private Activity myActivity;
    /**
     * Read from preferences in initData; it is sent both as the device telephone and as the
     * report's user id.
     */
    private String userid = "";

    //所选河湖
    private String rvcd = "";
    private String rvnm = "";
    private String hdbm = "";
    private String hdmc = "";
    /**
     * Region code of the picked river; getRegion splits it into city, county, town and village
     * codes for both the request and the offline record.
     */
    private String xzqh = "";

    //问题类型
    private String eventtype = "";//问题大类
    /**
     * Holds the sub-type code, or the main type's own code when that type has no children; submit
     * refuses to send while it is empty.
     */
    private String eventname = "";//问题小类
    /**
     * Picker data: wtlxParent holds the main types and wtlxChild, at the same index, the sub-type
     * names. setEventType rebuilds the two together.
     */
    private ArrayList<EventlxBean.ListbigBean> wtlxParent = new ArrayList<>();
    private ArrayList<ArrayList<String>> wtlxChild = new ArrayList<>();

    //位置
    private String lgtd = "";
    /**
     * Coordinates kept as text; they are empty until a location result or a map pick arrives, and
     * submit refuses to send while either one is empty.
     */
    private String lttd = "";
    private String address = "";
    /**
     * Created on the first startLocation call and destroyed in onDestroy.
     */
    private AMapLocationClient locationClient;

    //附件
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * selectList and selectListVideo hold the picker's own results and go back to it as the
     * preselection. The path and File lists mirror them for upload and offline saving.
     */
    private List<LocalMedia> selectListVideo = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * files, videoFiles and audioFiles go into the request; imagePaths, videoPaths and audioPaths
     * hold the same paths as strings for the offline record.
     */
    private List<File> files = new ArrayList<>();
    private ArrayList<String> videoPaths = new ArrayList<>();
    private List<File> videoFiles = new ArrayList<>();
    private ArrayList<String> audioPaths = new ArrayList<>();
    private List<File> audioFiles = new ArrayList<>();

    /**
     * Set once in submit and reused by the request and any offline copy, so both carry the same
     * time.
     */
    private String datatime = "";
    /**
     * Both result handlers reset it, so one send leads to at most one offline save.
     */
    private boolean toSaveSqLite = false;//上报请求已发出，失败时存入数据库

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_violation_report);
        getUnbinder(this);
        context = this;
        myActivity = this;
        // Registered before any picker can reply, so river and recording events reach this screen;
        // it is unregistered in onDestroy.
        registerEventBus(this);
        initView();
        initData();
    }

    private void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//虚拟键盘默认隐藏
        xheader.setTitle("清违上报");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // The right header link opens the cleanup report history list.
        xheader.setRightText("填报历史", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ClearViolationListActivity.class, null);
            }
        });
        //新上报没有再次编辑的提醒
        canEditTip1.setVisibility(View.GONE);
        canEditTip2.setVisibility(View.GONE);
        canEditTip3.setVisibility(View.GONE);
        canEditTip4.setVisibility(View.GONE);
        canEditTip5.setVisibility(View.GONE);
        canEditTip6.setVisibility(View.GONE);
        canEditTipvideo.setVisibility(View.GONE);
        canEditTipvoice.setVisibility(View.GONE);
        //清违上报不交办处理人
        linClfs.setVisibility(View.GONE);
        linSbr.setVisibility(View.GONE);
        // The optional video and voice section starts collapsed. The text "展开" on tvOptional is
        // also the state that onClick tests to toggle it.
        linOptional.setVisibility(View.GONE);
        tvOptional.setText("展开");
        // The cover is shown only while a recording is in progress.
        vwCover.setVisibility(View.GONE);
        ppSoundItemView.setVisibility(View.GONE);
        ppIvAbandonSound.setVisibility(View.GONE);
        zxcl.setVisibility(View.VISIBLE);
        // The relocate button requests a new one-shot location.
        btnDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation();
            }
        });
    }

    private void initData() {
        // Read from preferences with an empty string as the default.
        userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
        // Uses the shared cached issue types when they carry status "1"; otherwise it loads them
        // through the presenter, whose reply arrives in getResult.
        if (Const.clearEventTypeBean != null && TextUtils.equals(Const.clearEventTypeBean.status, "1")) {
            setEventType(Const.clearEventTypeBean);
        } else {
            showProgress();
            getPresenter().getClearLx(Const.deviceId, Const.userBean.telphone, "clearlx");
        }
        // The location request starts at once, alongside any type request.
        startLocation();
    }

    /**
     * 单次定位，得到当前位置作为问题地点
     */
    private void startLocation() {
        // Client and listener are built only once; later calls just restart the client, so a
        // relocate reuses the same listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode with the address included, so each start gives a single callback.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Error code 0 means success, and the new reading replaces the stored
                    // location. With no address the coordinates are shown instead, for example
                    // "120.1,36.2".
                    if (location != null && location.getErrorCode() == 0) {
                        lgtd = location.getLongitude() + "";
                        lttd = location.getLatitude() + "";
                        address = StringUtil.setNulltonullstr(location.getAddress());
                        if (TextUtils.isEmpty(address)) {
                            address = lgtd + "," + lttd;
                        }
                        tvDz.setText(address);
                    } else if (location != null) {
                        // A failed reading keeps any earlier location.
                        LogUtil.printE("清违定位失败", location.getErrorCode() + " " + location.getErrorInfo());
                        // With no earlier location the user is asked to pick on the map; otherwise
                        // the old address replaces the "locating" text.
                        if (TextUtils.isEmpty(lttd)) {
                            tvDz.setText("定位失败，点击选择地点");
                        } else {
                            tvDz.setText(address);
                            showToast("重新定位失败，仍使用原地点");
                        }
                    }
                }
            });
        }
        // This text stays until the callback overwrites it.
        tvDz.setText("正在定位...");
        locationClient.startLocation();
    }

    @OnClick({R.id.tv_hlmc, R.id.tv_type1, R.id.tv_dz, R.id.tv_tip, R.id.addView, R.id.tv_optional, R.id.tv_tip_video,
            R.id.addVideo, R.id.tv_tip_audio, R.id.tv_audio, R.id.pp_iv_abandon_sound, R.id.zxcl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hlmc:
                // The river picker needs the network; the chosen river comes back as an EventBus
                // event handled by onEventMainThread.
                if (NetStateUtil.hasNetWorkConnection(context)) {
                    openActivity(RiverSelectListActivity.class, null);
                } else {
                    showToast("当前无可用网络");
                }
                break;
            case R.id.tv_type1:
                // With types loaded the picker opens. Otherwise a tap reloads them, and the user
                // taps again after they arrive.
                if (wtlxParent.size() > 0) {
                    showEventType(tvType1);
                } else if (NetStateUtil.hasNetWorkConnection(context)) {
                    showProgress();
                    getPresenter().getClearLx(Const.deviceId, Const.userBean.telphone, "clearlx");
                } else {
                    showToast("当前无可用网络");
                }
                break;
            case R.id.tv_dz:
                // The map picker's reply comes back under POINT_TYPE and replaces the address and
                // coordinates.
                Intent point = new Intent(context, MapPointSelectActivity.class);
                startActivityForResult(point, POINT_TYPE);
                break;
            case R.id.tv_tip:
                DialogUtil.showTipPopWindow(context, "请对准清违现场拍照或在相册\n选择已拍好的照片", tvTip);
                break;
            case R.id.addView:
                // Opens the gallery with the camera for up to five compressed images. selectList
                // is passed as the preselection, so the result is the full set and setImgs
                // replaces everything.
                PictureSelector.create(myActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(MAX_IMG)
                        .imageSpanCount(4)
                        .compress(true)
                        .imageFormat(".png")
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .selectionMedia(selectList)
                        .previewEggs(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_optional:
                // The label text is the toggle state: "展开" expands the section and switches the
                // label to "收起", and any other text collapses it.
                if (TextUtils.equals("展开", tvOptional.getText().toString())) {
                    tvOptional.setText("收起");
                    linOptional.setVisibility(View.VISIBLE);
                    // The scroll is posted so it runs after the newly shown section is laid out.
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
                DialogUtil.showTipPopWindow(context, "可以上传一段录像描述清违现场的情况", tvTipVideo);
                break;
            case R.id.addVideo:
                // One video, with camera recording limited to 10 seconds; the result returns under
                // VIDEO_TYPE.
                PictureSelector.create(myActivity)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .compress(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewVideo(true)
                        .videoQuality(1)
                        .recordVideoSecond(10)//录制视频秒数
                        .isCamera(true)
                        .selectionMedia(selectListVideo)
                        .forResult(VIDEO_TYPE);
                break;
            case R.id.tv_tip_audio:
                DialogUtil.showTipPopWindow(context, "可以上传一段录音描述清违现场的情况", tvTipAudio);
                break;
            case R.id.tv_audio:
                // The cover blocks the form during recording. It is hidden again when the
                // recording event arrives or in onResume.
                vwCover.setVisibility(View.VISIBLE);
                AudioRecordJumpUtil.startRecordAudio(context);
                break;
            case R.id.pp_iv_abandon_sound:
                abandonSound();
                break;
            case R.id.zxcl:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 校验后上报；无网络时直接存入数据库，视频过大时压缩后台上传
     */
    private void submit() {
        // Checks run in order and stop at the first failure. A river counts as chosen when either
        // rvcd or hdbm is set.
        if (TextUtils.isEmpty(rvcd) && TextUtils.isEmpty(hdbm)) {
            showToast("请选择河湖");
        } else if (TextUtils.isEmpty(eventname)) {
            showToast("请选择问题类型");
        } else if (TextUtils.isEmpty(lttd) || TextUtils.isEmpty(lgtd)) {
            showToast("请添加地址信息");
        } else if (files.size() == 0) {
            showToast("请拍照后再上传");
        } else if (TextUtils.isEmpty(etDesDx.getText().toString().trim())) {
            showToast("请填写对象描述");
        } else if (etDesDx.getText().toString().length() > 80) {
            // This runs on the untrimmed text, so 78 characters plus 3 trailing spaces, 81 in
            // total, are refused.
            showToast("描述信息要控制在80字以内");
        } else {
            // The limit is Const.getMediaDur of the first video above 11000. It runs before the
            // network test, so it applies offline too.
            if (videoPaths.size() > 0 && Const.getMediaDur(videoPaths.get(0)) > 11000) {
                showToast("视频需控制在10S内");
                return;
            }
            // The time is taken here, after every check has passed, so a refused form never sets
            // it.
            datatime = df.format(new Date());
            // Three branches: with no network the report is saved at once; with the first video
            // over 5 * 1024 * 1024 = 5,242,880 bytes the user is asked about a background upload;
            // otherwise it is sent directly.
            if (!NetStateUtil.hasNetWorkConnection(context)) {
                //无网络，保存到本地，有网时后台上传
                saveOffline();
                DialogUtil.showNoticeDialog(context, "结果", "当前无可用网络，已保存至上传列表中", new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        finish();
                    }

                    @Override
                    public void cancle(View v) {

                    }
                });
            } else if (videoFiles.size() > 0 && videoFiles.get(0).length() > 5 * 1024 * 1024) {
                //视频大小超过5M，压缩后在后台上传
                DialogUtil.TaskDialog(context, "上报提醒", "视频文件过大，将会在后台上传", "暂不上传", "仍要上传", new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {

                    }

                    // The cancle callback starts the background path through startSerivce and
                    // closes the screen. confirm does nothing, so the form stays as it is.
                    @Override
                    public void cancle(View v) {
                        showToast("后台上传中,请稍后...");
                        startSerivce(createOffLineEvent());
                        finish();
                    }
                });
            } else {
                // Set before sending, so an IsReporClearErrorbean that follows knows this send
                // must be saved offline.
                toSaveSqLite = true;
                // Sends the photos, video and voice with the fields from buildParams; the outcome
                // is handled by the CommonBean event handler below.
                ApiService.sendClearMulFileRequest(ApiConfig.BASEURL + url, "upload", files, videoFiles, audioFiles,
                        buildParams(), true);
                showProgress();
            }
        }
    }

    /**
     * 上报参数，字段与本地保存的清违事件一一对应
     */
    private Map<String, String> buildParams() {
        // TreeMap with natural string order, so the fields are kept sorted by key.
        Map<String, String> myParams = new TreeMap<>((obj1, obj2) -> obj1.compareTo(obj2));
        // An empty or short region code yields empty strings here, and those are sent as they are.
        String[] region = getRegion(xzqh);
        myParams.put("userDevBean.deviceid", Const.deviceId);
        // The stored user id doubles as the device telephone.
        myParams.put("userDevBean.telphone", userid);
        myParams.put("qslInfo.userid", userid);
        myParams.put("qslInfo.username", (String) SPUtil.get(MyApplication.get(), "USENAME", ""));
        myParams.put("qslInfo.userphone", (String) SPUtil.get(MyApplication.get(), "USERPHONE", ""));
        myParams.put("qslInfo.rvcd", rvcd);
        myParams.put("qslInfo.rvnm", rvnm);
        myParams.put("qslInfo.hdbm", hdbm);
        myParams.put("qslInfo.hdmc", hdmc);
        myParams.put("qslInfo.wtlx", eventtype);
        myParams.put("qslInfo.wtmc", eventname);
        // The label from tvType1, either the main type or "main-sub", is sent as the type name
        // next to the two codes.
        myParams.put("qslInfo.wtlxmc", tvType1.getText().toString());
        myParams.put("qslInfo.lgtd", lgtd);
        myParams.put("qslInfo.lttd", lttd);
        myParams.put("qslInfo.address", address);
        myParams.put("qslInfo.dxms", etDesDx.getText().toString());
        // Length, area and volume are sent exactly as typed and may be empty; only the description
        // is required.
        myParams.put("qslInfo.syaxcd", etDesSyaxLength.getText().toString());
        myParams.put("qslInfo.syaxmj", etDesSyaxArea.getText().toString());
        myParams.put("qslInfo.tj", etDesSyaxTj.getText().toString());
        myParams.put("qslInfo.cityid", region[0]);
        myParams.put("qslInfo.areaid", region[1]);
        myParams.put("qslInfo.townid", region[2]);
        myParams.put("qslInfo.villid", region[3]);
        myParams.put("qslInfo.wttime", datatime);
        return myParams;
    }

    /**
     * 由12位行政区划代码得到市、县、乡镇、村的代码，例如 370781103201 得到
     * 370700000000、370781000000、370781103000、370781103201；代码不足时对应级别为空。
     */
    private String[] getRegion(String code) {
        String[] region = new String[]{"", "", "", ""};
        // Null or shorter than 4 characters returns four empty strings.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            return region;
        }
        // The prefix lengths 4, 6, 9 and 12 give city, county, town and village, and each prefix
        // is padded with zeros to 12 characters.
        int[] ends = new int[]{4, 6, 9, 12};
        for (int i = 0; i < ends.length; i++) {
            // A shorter code stops the loop early. For example, "3707811" (7 digits) fills city
            // and county and leaves town and village empty. A code longer than 12 digits is cut to
            // its first 12 at the village level.
            if (code.length() < ends[i]) {
                break;
            }
            StringBuilder sb = new StringBuilder(code.substring(0, ends[i]));
            while (sb.length() < 12) {
                sb.append('0');
            }
            region[i] = sb.toString();
        }
        return region;
    }

    /**
     * 清违离线事件，状态"2"由基类压缩视频后存入数据库
     */
    private OffLineEvent createOffLineEvent() {
        // The lists are copied, so later changes on the form do not alter the queued event. Empty
        // strings fill the new-event fields that a cleanup report does not use, and status "2"
        // selects the cleanup handling.
        OffLineEvent data = new OffLineEvent(new ArrayList<>(imagePaths), new ArrayList<>(videoPaths),
                new ArrayList<>(audioPaths), "", tvType1.getText().toString(), new ArrayList<>(), hdbm, "",
                datatime, "", eventname, "", lgtd, lttd, etDesDx.getText().toString(), rvcd, address,
                eventtype, "2");
        // The same split as in buildParams, so an offline record carries the same region codes as
        // a direct send.
        String[] region = getRegion(xzqh);
        // Always empty for cleanup reports.
        data.riverlx = "";
        data.hdmc = hdmc;
        data.riverName = rvnm;
        data.etdxms = etDesDx.getText().toString();
        data.etsyaxcd = etDesSyaxLength.getText().toString();
        data.etsyaxmj = etDesSyaxArea.getText().toString();
        data.etsyaxtj = etDesSyaxTj.getText().toString();
        data.cityid = region[0];
        data.areaid = region[1];
        data.townid = region[2];
        data.vill_id = region[3];
        return data;
    }

    /**
     * 存入本地数据库并启动后台上传。有视频时交给基类先压缩视频再保存。
     */
    private void saveOffline() {
        // Built from the current form and datatime, so it must run after submit has set the time.
        OffLineEvent data = createOffLineEvent();
        // With a video the event goes to startSerivce, and the direct database write below is
        // skipped.
        if (data.videoPaths.size() > 0) {
            startSerivce(data);
            return;
        }
        String username = (String) SPUtil.get(MyApplication.get(), "USENAME", "");
        String userphone = (String) SPUtil.get(MyApplication.get(), "USERPHONE", "");
        // Without a video the record is written directly: image and audio paths are joined by
        // StringListUtil, the video field is empty and the kind is "qwevent".
        ApiService.saveClearEventsToDB(username, userphone, data.riverlx, data.hdbm, data.hdmc,
                data.riverCode, data.riverName, data.datatime, userid, data.eventname, data.eventtype,
                data.lgtd, data.lttd, data.address, data.etdxms, data.etsyaxcd, data.etsyaxmj, data.etsyaxtj,
                data.cityid, data.areaid, data.townid, data.vill_id,
                StringListUtil.StringlistToStr(data.imagePaths), "", StringListUtil.StringlistToStr(data.audioPaths),
                "qwevent");
        // The upload service is started only when it is not already running.
        if (!UploadService.isServiceRunning(getApplicationContext())) {
            Intent i = new Intent();
            i.setAction("com.cylario.uploadservice");
            i.setPackage(getPackageName());
            startService(i);
            // Status labels are rebuilt from this user's stored cleanup events: the first gets
            // "上传中..." and the rest "等待...", so three rows give one uploading and two waiting.
            // With no rows the old labels are left untouched.
            List<PointDBJson> elist = ApiService.readClearEventDataFromDB(userid);
            if (elist.size() > 0) {
                Const.uploadState.clear();
                for (int j = 0; j < elist.size(); j++) {
                    Const.uploadState.add(j == 0 ? "上传中..." : "等待...");
                }
            }
        }
    }

    /**
     * Drops the recording from both lists and the sound view, and shows the record button again.
     */
    private void abandonSound() {
        audioFiles.clear();
        audioPaths.clear();
        ppSoundItemView.clearData();
        ppSoundItemView.setVisibility(View.GONE);
        ppIvAbandonSound.setVisibility(View.GONE);
        tvAudio.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case POINT_TYPE:
                // Null data means the picker closed without a choice, and the current values stay.
                if (data != null) {
                    address = StringUtil.setNulltonullstr(data.getStringExtra("addr"));
                    lttd = StringUtil.setNulltonullstr(data.getStringExtra("lat"));
                    lgtd = StringUtil.setNulltonullstr(data.getStringExtra("log"));
                    tvDz.setText(address);
                    // Stops the one-shot request so that a pending reading does not replace the
                    // picked place.
                    if (locationClient != null) {
                        locationClient.stopLocation();
                    }
                }
                break;
            case VIDEO_TYPE:
                if (data != null) {
                    setVideo(data);
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    setImgs(data);
                }
                break;
            default:
                break;
        }
    }

    //设置图片
    private void setImgs(Intent data) {
        // The picker returns the whole selection because selectList went in as the preselection,
        // so every list and view is rebuilt from scratch.
        imgContinter.removeAllViews();
        files.clear();
        imagePaths.clear();
        selectList = PictureSelector.obtainMultipleResult(data);
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            // Uses the compressed path when there is one, otherwise the original.
            String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
            File file = new File(path);
            files.add(file);
            imagePaths.add(path);
            ImageView view = new ImageView(myActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));
            params.setMargins(0, 0, DipPixUtil.dip2px(myActivity, 3), 0);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(file).placeholder(R.drawable.noimage_square).resize(120, 120).centerCrop().into(view);
            imgContinter.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each thumbnail keeps its own path, File and LocalMedia, so the menu removes
                    // the right entries from every list.
                    showAction(view, path, file, localMedia);
                }
            });
        }
        // Posted so the scroll runs after layout and brings the newest photo into view.
        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
        // The add button hides at five photos and shows again below that.
        addView.setVisibility(selectList.size() >= MAX_IMG ? View.GONE : View.VISIBLE);
    }

    //点击图片弹出预览和删除的菜单
    private void showAction(ImageView img, String path, File file, LocalMedia localMedia) {
        // The theme is set before the ActionSheet is built, so the sheet takes that style.
        setTheme(R.style.ActionSheetStyleIOS7);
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
                        // The preview index is the File's position in files, which matches
                        // selectList because both are filled and edited together.
                        PictureSelector.create(ClearViolationReportActivity.this)
                                .externalPicturePreview(files.indexOf(file), selectList);
                        break;
                    case 1://删除图片
                        // Removal is by object across files, imagePaths, selectList and the
                        // container, which keeps them in step.
                        files.remove(file);
                        imagePaths.remove(path);
                        selectList.remove(localMedia);
                        imgContinter.removeView(img);
                        addView.setVisibility(selectList.size() >= MAX_IMG ? View.GONE : View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //设置视频
    private void setVideo(Intent data) {
        // Like setImgs, the whole video selection is rebuilt from the picker's result.
        videoFiles.clear();
        videoPaths.clear();
        videoContinter.removeAllViews();
        selectListVideo = PictureSelector.obtainMultipleResult(data);
        for (int i = 0; i < selectListVideo.size(); i++) {
            LocalMedia localMedia = selectListVideo.get(i);
            // Always the original path; no compressed path is read for video.
            String path = localMedia.getPath();
            File file = new File(path);
            videoPaths.add(path);
            videoFiles.add(file);
            ImageView imageView = new ImageView(context);
            ImageView player = new ImageView(context);
            int size = DipPixUtil.dip2px(myActivity, 60);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
            player.setLayoutParams(new FrameLayout.LayoutParams(size, size));
            // The thumbnail can be null, for example for an unreadable file; the frame then shows
            // only the play icon.
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            if (thumb != null) {
                imageView.setImageBitmap(thumb);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            player.setBackgroundResource(R.drawable.play);
            FrameLayout frameLayout = new FrameLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, DipPixUtil.dip2px(myActivity, 3), 0);
            frameLayout.setLayoutParams(params);
            frameLayout.addView(imageView);
            frameLayout.addView(player);
            videoContinter.addView(frameLayout);
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVideoAction(frameLayout, path, file, localMedia);
                }
            });
        }
        // At most one video, so the add button hides as soon as one is chosen and returns after it
        // is deleted.
        addVideo.setVisibility(selectListVideo.size() >= 1 ? View.GONE : View.VISIBLE);
    }

    private void showVideoAction(FrameLayout frameLayout, String path, File file, LocalMedia localMedia) {
        setTheme(R.style.ActionSheetStyleIOS7);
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
                        // The preview opens the picker library's player with the path as an extra.
                        Bundle bundle = new Bundle();
                        bundle.putString(PictureConfig.EXTRA_VIDEO_PATH, path);
                        openActivity(PictureVideoPlayActivity.class, bundle);
                        break;
                    case 1://删除视频
                        videoContinter.removeView(frameLayout);
                        videoFiles.remove(file);
                        videoPaths.remove(path);
                        selectListVideo.remove(localMedia);
                        addVideo.setVisibility(selectListVideo.size() >= 1 ? View.GONE : View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //问题类型选择，两级
    private void showEventType(final TextView tv) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes wtlxParent and option2 its children, matching the wtlxChild
                // rows built in setEventType.
                EventlxBean.ListbigBean big = wtlxParent.get(options1);
                eventtype = big.value;//问题大类
                // A main type without children uses its own code as eventname and shows only its
                // name; otherwise the label is "main-sub", for example "A-B".
                if (big.children != null && big.children.size() > option2) {
                    eventname = big.children.get(option2).value;//问题小类
                    tv.setText(big.getPickerViewText() + "-" + big.children.get(option2).key);
                } else {
                    eventname = big.value;
                    tv.setText(big.getPickerViewText());
                }
            }
        }).setTitleText("问题类型").build();
        // Both levels come from setEventType, so a child row always exists for every parent index.
        pvOptions.setPicker(wtlxParent, wtlxChild);
        pvOptions.show();
    }

    private void setEventType(EventlxBean data) {
        // A null listbig becomes an empty list, so the next tap on the type field reloads the
        // types.
        wtlxParent = data.listbig != null ? data.listbig : new ArrayList<>();
        wtlxChild = new ArrayList<>();
        // Each main type gets one row of sub-type names, empty when children is null, so index i
        // lines up in both lists.
        for (int i = 0; i < wtlxParent.size(); i++) {
            ArrayList<String> list = new ArrayList<>();
            if (wtlxParent.get(i).children != null) {
                for (int j = 0; j < wtlxParent.get(i).children.size(); j++) {
                    list.add(wtlxParent.get(i).children.get(j).key);
                }
            }
            wtlxChild.add(list);
        }
    }

    /**
     * 河湖选择界面选中后发回的河湖
     */
    public void onEventMainThread(ClearRiverBean.ListBean river) {
        // All five values are replaced together, so a river without a reach also clears the reach
        // of an earlier pick.
        rvcd = StringUtil.setNulltonullstr(river.rvcd);
        rvnm = StringUtil.setNulltonullstr(river.rvnm);
        hdbm = StringUtil.setNulltonullstr(river.hdbm);
        hdmc = StringUtil.setNulltonullstr(river.hdmc);
        xzqh = StringUtil.setNulltonullstr(river.xzqh);
        // Shows the river name, with the reach in parentheses when there is one.
        tvHlmc.setText(TextUtils.isEmpty(hdmc) ? rvnm : rvnm + "(" + hdmc + ")");
    }

    //事件回调：录音结果、上报结果
    public void onEventMainThread(CommonBean event) {
        if (event instanceof MainThreadEvent) {
            // Any recording event hides the cover, whether the recording succeeded or not.
            vwCover.setVisibility(View.GONE);
            if (((MainThreadEvent) event).getWhat() == MainThreadEvent.RECORD_DONE) {//录音完成
                Object obj = ((MainThreadEvent) event).getObj();
                if (obj instanceof String) {
                    String soundPath = (String) obj;
                    int duration = AudioPlaybackManager.getDuration(soundPath);
                    // A zero or negative duration counts as too short, and nothing is kept.
                    if (duration <= 0) {
                        showToast("录音时间太短");
                    } else {
                        AudioEntity entity = new AudioEntity();
                        entity.setUrl(soundPath);
                        // The duration is divided by 1000 with integer division, for example 4500
                        // becomes 4.
                        entity.setDuration(duration / 1000);
                        ppSoundItemView.setSoundData(entity);
                        ppSoundItemView.setVisibility(View.VISIBLE);
                        ppIvAbandonSound.setVisibility(View.VISIBLE);
                        tvAudio.setVisibility(View.GONE);
                        // Only one recording is kept; a new one replaces the previous one.
                        audioFiles.clear();
                        audioPaths.clear();
                        audioPaths.add(soundPath);
                        audioFiles.add(new File(soundPath));
                    }
                }
            }
        } else if (event instanceof IsReportClearbean) {
            dismissProgress();
            // The send has been answered, so a later error event will not save this report
            // offline.
            toSaveSqLite = false;
            IsReportClearbean result = (IsReportClearbean) event;
            if (TextUtils.equals(result.status, "-1")) {
                DialogUtil.showExitDialog(context);
            } else if (TextUtils.equals(result.status, "1")) {
                //通知填报历史刷新
                SPUtil.putAndApply(getApplicationContext(), "toRefreshEvent1", true);
                // The result dialog opens 200 ms later, and confirming it closes the screen.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        DialogUtil.showNoticeDialog(context, "结果", StringUtil.setNulltonullstr(result.message), new ITipDialogListener() {
                            @Override
                            public void confirm(View v) {
                                finish();
                            }

                            @Override
                            public void cancle(View v) {

                            }
                        });
                    }
                }, 200);
            } else {
                // Any other status shows the message and leaves the form open for another try.
                DialogUtil.showNoticeDialog(context, "结果", StringUtil.setNulltonullstr(result.message), null);
            }
        } else if (event instanceof IsReporClearErrorbean) {
            dismissProgress();
            // Only a failed send from this screen is saved. The flag is cleared before saving, so
            // the report is saved only once.
            if (toSaveSqLite) {
                toSaveSqLite = false;
                saveOffline();
            }
            // The error dialog closes the screen on confirm, whether or not an offline copy was
            // made.
            DialogUtil.showNoticeDialog(context, "结果", ((IsReporClearErrorbean) event).error, new ITipDialogListener() {
                @Override
                public void confirm(View v) {
                    finish();
                }

                @Override
                public void cancle(View v) {

                }
            });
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
        // Status "0" shows the message; any other status except "-1", including null, loads the
        // types into the picker.
        dismissProgress();
        if (TextUtils.equals(data.status, "-1")) {
            DialogUtil.showExitDialog(context);
        } else if (TextUtils.equals(data.status, "0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            setEventType(data);
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        showToast(error);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio playback pauses with the screen and resumes in onResume.
        MediaManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cover is hidden again on return, for example after the recording screen is left
        // without a result.
        vwCover.setVisibility(View.GONE);
        MediaManager.resume();
    }

    @Override
    protected void onDestroy() {
        // The location client is destroyed and nulled, audio is released and EventBus is
        // unregistered before the base teardown.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        MediaManager.release();
        cancelEventBus(this);
        super.onDestroy();
    }
}
