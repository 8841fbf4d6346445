/*
 * Shows a photo-sharing screen that gathers a river or reach code, a location and up to five
 * photos, then uploads them as one multipart request. The river comes from intent extras, from an
 * ongoing patrol saved in preferences, or from a two-level picker filled through the presenter's
 * getXhdRiver callback. Coordinates and address come from extras, Const.inspLastPoint, the map
 * picker result, or a locatePointBean posted on the event bus. The photo lists `files` and
 * `selectList` and the thumbnail row are rebuilt together in onActivityResult and trimmed together
 * in showAction. The upload result arrives on the event bus in onEventMainThread, not through the
 * presenter.
 */
package com.cylario.xhy.works.activity;

import com.cylario.xhy.api.ApiConfig;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.cylario.xhy.bean.locatePointBean;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.service.LocationService;
import com.cylario.xhy.util.BitmapUtil;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.ActionSheet;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.i.IPutEventView;
import com.cylario.xhy.works.presenter.PutEventPresent;
import com.cylario.xhy.works.vo.EventlxBean;
import com.cylario.xhy.works.vo.PhotoUrlBean;
import com.cylario.xhy.works.vo.XhdRiverJson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PutEventPresent.class)
public class HandPhotoActivity extends BasePresentActivity<PutEventPresent> implements IPutEventView {


    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.addView)
    ImageView addView;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.hlmc)
    TextView hlmc;
    @BindView(R.id.wtsb)
    TextView wtsb;
    @BindView(R.id.lin_contain)
    LinearLayout linContain;
    File file;
    /**
     * Compressed image files that will be uploaded; its size gates the submit check and whether
     * the add button is shown.
     */
    List<File> files = new ArrayList<>();
    @BindView(R.id.start_locate)
    TextView startLocate;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private ArrayList<String> image_paths = new ArrayList<>();

    /**
     * The comparator is natural String order, so parameters are held sorted by key.
     */
    public Map<String, String> mParams = new TreeMap<>((obj1, obj2) -> obj1.compareTo(obj2));

    /**
     * Relative endpoint that submit appends to ApiConfig.BASEURL.
     */
    private String url = "XmhhApp-addXmhh.do";

    private String addr = "";
    /**
     * Latitude, longitude, address and task id start as empty strings and stay so unless an extra,
     * saved value or location result fills them; an empty latitude blocks submit.
     */
    private String latt = "";
    private String lotd = "";
    private String taskid = "";
    @BindView(R.id.img_continter)
    LinearLayout imgContinter;
    private Bitmap bitmap;
    private String img_path;
    private List<ImageView> imglist;
    private Activity mcontext;
    /**
     * Top-level river entries for the picker; options2Items holds, at the same index, the
     * sub-entry names of each river.
     */
    private ArrayList<XhdRiverJson.RvFtBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Code of the chosen river or reach, sent as xmhhBean.rvnm.
     */
    private String hdbm = "";

    /**
     * Current picker selection, passed back to the picker so that reopening it shows the earlier
     * choices as selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_photo);
        ButterKnife.bind(this);
        // Registration is what lets onEventMainThread receive upload and location events;
        // onDestroy cancels it.
        registerEventBus(this);
        mcontext = this;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {

        imglist = new ArrayList<>();


        xheader.setTitle("美景分享");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);


        // Only when both extras are present is the river fixed and the label locked; otherwise the
        // placeholder text is shown and the river list is requested for the picker.
        if (getIntent().hasExtra("rvnm") && getIntent().hasExtra("hdmc")) {
            hlmc.setText(getIntent().getStringExtra("rvnm") + StringUtil.setNulltonullstr(getIntent().getStringExtra("hdmc")));
            hlmc.setFocusable(false);
            hlmc.setEnabled(false);
            hlmc.setClickable(false);
        } else {
            hlmc.setText("点击选择河流");
            getPresenter().getXhdriverResult("allriver");
        }


        // Intent extras take priority over the last inspection point; if neither exists the value
        // stays empty.
        if (getIntent().hasExtra("lgtd")) {
            lotd = getIntent().getStringExtra("lgtd");

        } else {
            if (Const.inspLastPoint != null) {
                lotd = Const.inspLastPoint.longitude + "";
            }
        }

        if (getIntent().hasExtra("lttd")) {
            latt = getIntent().getStringExtra("lttd");
        } else {
            if (Const.inspLastPoint != null) {
                latt = Const.inspLastPoint.latitude + "";
            }
        }


        if (getIntent().hasExtra("hdbm")) {
            hdbm = getIntent().getStringExtra("hdbm");
        }


        if (getIntent().hasExtra("address")) {
            addr = getIntent().getStringExtra("address");
            address.setText(addr);
        }

        if (getIntent().hasExtra("taskid")) {
            taskid = getIntent().getStringExtra("taskid");
        } else {
            // Without a taskid extra, a saved non-empty taskid locks the river to the patrol's
            // river. The reach name is appended in parentheses only when an hdmc extra is
            // non-empty; with no such extra the label is just Const.rvName.
            if (!TextUtils.isEmpty((String) SPUtil.get(getApplicationContext(), "taskid", ""))) {
                taskid = (String) SPUtil.get(getApplicationContext(), "taskid", "");
                String hdmcstr = StringUtil.setNulltonullstr(getIntent().getStringExtra("hdmc"));

                hlmc.setText(Const.rvName + (TextUtils.isEmpty(hdmcstr) ? "" : "(" + Const.rvReachName + ")"));
                hdbm = Const.rvReachCode;
                hlmc.setFocusable(false);
                hlmc.setEnabled(false);
                hlmc.setClickable(false);
            }

        }


        // If any of longitude, latitude or address is still missing, the external location service
        // is started; its fix comes back as a locatePointBean event.
        if (TextUtils.isEmpty(lotd) || TextUtils.isEmpty(latt) || TextUtils.isEmpty(addr)) {
            LocationService.startOutLocation(mcontext);
        }
    }


    /**
     * Builds options2Items row by row in the same index order as options1Items, so picker index i
     * in both lists refers to the same river.
     */
    private void setXhdData(XhdRiverJson json) {
        options1Items = json.rvFt;
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> secondList = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).rvSdBean.size(); j++) {
                String secondName = options1Items.get(i).rvSdBean.get(j).name;
                secondList.add(secondName);
            }
            options2Items.add(secondList);
        }
    }


    private void showXhdHhData() {
        // An empty list means the river data has not arrived or held no rivers, so the picker is
        // not opened.
        if (options1Items.size() == 0) {
            showToast("未查询到河流,请稍后重试");
        } else {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String s = options1Items.get(options1).getPickerViewText()
                            + options2Items.get(options1).get(option2);
                    // Second-level index 0 is taken as the river itself, so the label and hdbm use
                    // the river. Any other index uses that reach: for example options1=2 and
                    // option2=3 give river 2's rvnm plus reach 3's name, and hdbm becomes reach
                    // 3's id.
                    if (option2 == 0) {
                        hlmc.setText(options1Items.get(options1).getPickerViewText());
                        hdbm = options1Items.get(options1).id;
                    } else {
                        hlmc.setText(options1Items.get(options1).rvnm + "" + options1Items.get(options1).rvSdBean.get(option2).name);
                        hdbm = options1Items.get(options1).rvSdBean.get(option2).id;

                    }
                }
            }).build();
            pvOptions.setPicker(options1Items, options2Items);
            pvOptions.show();
        }


    }

    @OnClick({R.id.hlmc, R.id.wtsb, R.id.start_locate, R.id.addView})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.hlmc:
                //选择河流
                showXhdHhData();
                break;
            case R.id.addView:
                // The picker allows up to five images and compresses them; its result comes back
                // under request code 188.
                PictureSelector.create(mcontext)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(5)
                        .imageSpanCount(4)
                        .compress(true)
                        .imageFormat(".png")
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .selectionMedia(selectList)
                        .previewEggs(true)//预览时是否显示多选按钮(比如微信只能选择一张图片 因此不需要显示多选按钮)
                        .forResult(188);
                break;
            case R.id.start_locate:
                // Manual point selection on the map; request code 3 is read back in
                // onActivityResult.
                intent = new Intent(this, MapPointSelectActivity.class);
                intent.putExtra("type", "handphoto");
                startActivityForResult(intent, 3);
                break;
            case R.id.wtsb:

                // Checks run in order: river chosen, at least one photo, description of at most 50
                // characters, latitude present. The first failure toasts and stops the submit.
                if (TextUtils.equals(hlmc.getText().toString(), "点击选择河流")) {
                    showToast("请选择河流");
                    break;
                }
                if (files.size() == 0) {
                    showToast("请拍照之后再发布");
                    break;
                }

                if (etDes.getText().toString().length() > 50) {
                    showToast("描述内容请控制在50字以内");
                    break;
                }
                if (TextUtils.isEmpty(latt)) {
                    showToast("GPS未确认位置，请重新定位");
                    break;
                }



                // The shared map is cleared so that each submit sends only the keys set below.
                mParams.clear();
                mParams.put("eventBean.taskid", taskid);
                mParams.put("userDevBean.deviceid", Const.deviceId);
                // The telphone field is filled from the saved "userid" preference, and is empty if
                // none is stored.
                String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                mParams.put("userDevBean.telphone", userid);
                mParams.put("xmhhBean.address", address.getText().toString());
                mParams.put("xmhhBean.lgtd", lotd);
                mParams.put("xmhhBean.lttd", latt);

                mParams.put("xmhhBean.decription", etDes.getEditableText().toString());
                mParams.put("xmhhBean.rvnm", hdbm);
                // Const.userBean is dereferenced here, so it must be set before submitting.
                mParams.put("xmhhBean.xingming", Const.userBean.realname);

                LogUtil.printI("file文件的个数", files.size() + "个");
                // The files are sent under the field name "upload"; the outcome is delivered later
                // as an event to onEventMainThread.
                ApiService.sendFileRequest(ApiConfig.BASEURL + url, "upload", files, mParams, true);
                DialogUtil.showProcessDialog(this);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                // Null data means the map picker was left without a choice; otherwise its point
                // replaces the stored address and coordinates, and the location service is
                // stopped.
                if (data != null) {
                    addr = data.getStringExtra("addr");
                    latt = data.getStringExtra("lat");
                    lotd = data.getStringExtra("log");
                    address.setText(addr);
                    LocationService.stopOutLocation(mcontext);

                }
                break;
            case 188:

                // A cancelled picker keeps the previous photos unchanged.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The new result replaces the whole selection, so every thumbnail and file list is
                // rebuilt from scratch.
                selectList = PictureSelector.obtainMultipleResult(data);
                imgContinter.removeAllViews();
                image_paths.clear();
                imglist.clear();
                files.clear();
                // Looping from the end puts the last selected image first in the thumbnail row and
                // in `files`.
                for (int i = selectList.size() - 1; i >= 0; i--) {
                    LocalMedia localMedia = selectList.get(i);
                    // The compressed path is used, which depends on compress(true) being set when
                    // the picker was opened.
                    img_path = selectList.get(i).getCompressPath();
                    File file = new File(img_path);
                    files.add(file);
                    bitmap = BitmapUtil.getLoacalBitmap(img_path);
                    Bitmap bm = BitmapUtil.centerSquareScaleBitmap(img_path, bitmap, 800);
                    ImageView view = new ImageView(mcontext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DipPixUtil.dip2px(mcontext, 60), DipPixUtil.dip2px(mcontext, 60));
                    params.setMargins(0, 0, DipPixUtil.dip2px(mcontext, 3), 0);//设置距离
                    view.setLayoutParams(params);
                    // If the bitmap could not be loaded the thumbnail stays blank, but its file is
                    // still queued for upload.
                    if (bitmap != null) {
                        view.setImageBitmap(bm);
                    }
                    imgContinter.addView(view);
                    // Each listener keeps its own view, file and media item, so deleting a
                    // thumbnail removes only the matching entries.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showAction(view, file, localMedia);
                        }
                    });
                    // Scrolling is posted so that it runs after the new thumbnail has been laid
                    // out.
                    horizontalScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            horizontalScrollView.fullScroll(ScrollView.FOCUS_RIGHT);
                        }
                    });

                }
                // Five matches the picker's maxSelectNum, so the add button is hidden once the
                // limit is reached.
                if (files.size() == 5) {
                    addView.setVisibility(View.GONE);
                }
                break;

            // Any request code other than 3 or 188 closes the screen.
            default:
                finish();
                break;
        }

    }


    @Override
    protected void onDestroy() {
        // Stops the location service in case no fix or map point ever arrived, then unregisters
        // from the event bus.
        LocationService.stopOutLocation(mcontext);
        super.onDestroy();
        cancelEventBus(this);
    }


    public void onEventMainThread(CommonBean event) {

        LogUtil.printI("onEventMainThread", "report反馈");
        if (event instanceof IsReportEventbean) {


            // After a report result, storage permission is requested, and only if it is granted is
            // the picker's cache directory deleted.
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                PictureFileUtils.deleteCacheDirFile(HandPhotoActivity.this);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            // The notice is shown after a 200 ms delay. Only status "1" sets the list refresh flag
            // and closes the screen on confirm; any other status leaves the form open so the user
            // can resend.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    DialogUtil.showNoticeDialog(mcontext, "提示", ((IsReportEventbean) event).getMessage(), new ITipDialogListener() {
                        @Override
                        public void confirm(View v1) {
                            if (((IsReportEventbean) event).getStatus().equals("1")) {
                                HandPhotoListActivity.Rrfresh = true;
                                finish();
                            }

                        }

                        @Override
                        public void cancle(View v1) {


                        }
                    });
                }
            }, 200);

        } else if (event instanceof IsReporErrorbean) {
            DialogUtil.showNoticeDialog(mcontext, "提示", "上传失败", null);
        } else if (event instanceof locatePointBean) {
            // In the location event, eY is used as latitude and eX as longitude. The button text
            // switches to manual selection and the location service is stopped.
            address.setText(((locatePointBean) event).getAddress());
            addr = ((locatePointBean) event).getAddress();
            latt = ((locatePointBean) event).geteY();
            lotd = ((locatePointBean) event).geteX();
            startLocate.setText("手动选点");
            LocationService.stopOutLocation(mcontext);
            LogUtil.printI("美景分享", latt + "," + lotd);
        }

    }

    private void showAction(ImageView img, File file, LocalMedia localMedia) {


        // The ActionSheet style theme is applied before the sheet is built.
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");// before add items
        menuView.addItems("预览", "删除图片");
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                //点击事件
                switch (itemPosition) {
                    case 0://预览

                        // The preview opens at the tapped item's position within the current
                        // selection list.
                        PictureSelector.create(HandPhotoActivity.this).externalPicturePreview(selectList.indexOf(localMedia), selectList);
                        break;
                    case 1:
                        // The thumbnail, its file and its picker entry are removed together so the
                        // three stay aligned; any count below five shows the add button again.
                        imgContinter.removeView(img);
                        files.remove(file);
                        selectList.remove(localMedia);

                        if (files.size() < 5) {
                            addView.setVisibility(View.VISIBLE);
                        }
                        break;

                }
            }
        });
    }


    /**
     * The progress and error callbacks have no body here, because upload progress and results are
     * handled by the event bus.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(EventlxBean data) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void getRiver(RiverBean result) {

    }

    @Override
    public void getXhdRiver(XhdRiverJson result) {
        // This is the only presenter callback with a body; it fills the picker lists used by
        // showXhdHhData.
        setXhdData(result);

    }

    @Override
    public void getChangeMedia(PhotoUrlBean result) {

    }

}
