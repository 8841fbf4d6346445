/*
 * Builds one survey project record and uploads it with its photos as a multipart request tied to
 * the current survey id. The record holds a category, a name, a river, a position, up to five
 * photos and a remark. initData fills the defaults from the intent extras, the shared Const data
 * and SharedPreferences, then starts a location fix or asks the presenter to load data. The
 * pickers read kclxList and riverList, which the presenter callbacks getKcLx and getRiver replace.
 * showKclxWhenLoaded and showRiverWhenLoaded record that a tap is waiting for a load, so the
 * picker opens once the data arrives. Upload results reach onEventMainThread as IsReportEventbean
 * or IsReporErrorbean events, which is why the activity registers on the event bus in onCreate and
 * unregisters in onDestroy.
 */
package com.cylario.xhy.xhy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.cylario.xhy.bean.IsReporErrorbean;
import com.cylario.xhy.bean.IsReportEventbean;
import com.cylario.xhy.home.vo.RiverBean;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.LogUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.ActionSheet;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.activity.MapPointSelectActivity;
import com.cylario.xhy.xhy.i.IProSpectAddView;
import com.cylario.xhy.xhy.presenter.ProSpectAddPresent;
import com.cylario.xhy.xhy.vo.ProspectBean;
import com.luck.picture.lib.PictureSelector;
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
 * 添加勘查记录：工程类别、工程名称、所在河流、所在位置、现场照片和补充说明，随当前勘查一起上报。
 * 由勘查界面打开，extras: surveyId、lgtd、lttd、address（均可缺省）。
 */
@RequiresPresenter(ProSpectAddPresent.class)
public class ProspectAddActivity extends BasePresentActivity<ProSpectAddPresent> implements IProSpectAddView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.tv_gclb)
    TextView tvGclb;//工程类别
    @BindView(R.id.et_gcmc)
    EditText etGcmc;//工程名称
    @BindView(R.id.tv_szhl)
    TextView tvSzhl;//所在河流
    @BindView(R.id.tv_szwz)
    TextView tvSzwz;//所在位置
    @BindView(R.id.can_edit_tip2)
    TextView canEditTip2;
    @BindView(R.id.img_continter)
    LinearLayout imgContinter;
    @BindView(R.id.addView)
    ImageView addView;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.lin_contain)
    LinearLayout linContain;
    @BindView(R.id.can_edit_tip3)
    TextView canEditTip3;
    @BindView(R.id.et_bcsm)
    EditText etBcsm;//补充说明
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.zxcl)
    TextView zxcl;

    /**
     * Request code for the map point picker; onActivityResult uses it to tell that result apart
     * from PictureConfig.CHOOSE_REQUEST.
     */
    private static final int POINT_TYPE = 2;
    /**
     * Caps the gallery selection, and the add button is hidden once this many images are held.
     */
    private static final int MAX_IMG = 5;
    /**
     * Relative path; submit prefixes it with ApiConfig.BASEURL.
     */
    private String url = "SurveyApp-addSurveyProject.do";//勘查记录上报接口

    /**
     * Formats createtime as local time to the second at the moment submit runs.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    private Activity myActivity;
    private String userid = "";
    /**
     * Starts as Const.proSpectId and is replaced by the surveyId extra when one is passed.
     */
    private String surveyId = "";

    /**
     * Each entry's key is shown in the picker and its value is sent as the code; the list is empty
     * until the cache or the presenter fills it.
     */
    private List<ProspectBean.ListBean> kclxList = new ArrayList<>();
    /**
     * Stays empty until a category is picked, and submit refuses to send while it is empty.
     */
    private String gclb = "";//工程类别代码
    private String gclbmc = "";//工程类别名称

    /**
     * May be the same list object as Const.riverBean.rows, because initData assigns it without
     * copying.
     */
    private List<RiverBean.RowsBean> riverList = new ArrayList<>();
    /**
     * rvcd, rvnm and hdbm come from the chosen river row; submit accepts the river when either
     * rvcd or hdbm is non-empty.
     */
    private String rvcd = "";
    private String rvnm = "";
    private String hdbm = "";
    /**
     * Set when a tap starts a load; the matching callback or showError resets it.
     */
    private boolean showRiverWhenLoaded = false;
    private boolean showKclxWhenLoaded = false;

    /**
     * Kept as strings; they come from the extras, from the one-shot fix or from the map picker,
     * and submit needs both to be non-empty.
     */
    private String lgtd = "";
    private String lttd = "";
    private String address = "";
    /**
     * Created lazily on the first startLocation and destroyed in onDestroy.
     */
    private AMapLocationClient locationClient;

    /**
     * selectList and files run in parallel, one File per LocalMedia in the same order; setImgs and
     * the delete action change them together.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prospect_add);
        // Binding needs the content view to be set first, and initView and initData use the bound
        // views afterwards.
        getUnbinder(this);
        context = this;
        myActivity = this;
        registerEventBus(this);
        initView();
        initData();
    }

    private void initView() {
        // Keeps the soft keyboard closed when the screen opens, even though the form has edit
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        xheader.setTitle("添加勘查记录");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        canEditTip2.setVisibility(View.GONE);
        canEditTip3.setVisibility(View.GONE);
        zxcl.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // userid serves as the telphone and userId parameters and as the prefix of the category
        // cache key.
        userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
        Bundle bundle = getIntent().getExtras();
        surveyId = Const.proSpectId;
        // Bundle.getString with a default returns that default when the key is absent, so a
        // missing surveyId falls back to Const.proSpectId.
        if (bundle != null) {
            surveyId = bundle.getString("surveyId", Const.proSpectId);
            lgtd = bundle.getString("lgtd", "");
            lttd = bundle.getString("lttd", "");
            address = bundle.getString("address", "");
        }
        // Both coordinates must be passed to skip locating. For example, lgtd "120.1", lttd "30.2"
        // and an empty address display "120.1,30.2"; any empty coordinate starts a one-shot fix
        // instead.
        if (!TextUtils.isEmpty(lgtd) && !TextUtils.isEmpty(lttd)) {
            tvSzwz.setText(TextUtils.isEmpty(address) ? lgtd + "," + lttd : address);
        } else {
            startLocation();
        }

        //勘查类型：先用缓存，没有时请求
        if (Const.prospectBean != null && TextUtils.equals(Const.prospectBean.status, "1")) {
            setKclx(Const.prospectBean);
        } else {
            String json = (String) SPUtil.get(MyApplication.get(), userid + "KCLXJSON", "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    ProspectBean cache = JSON.parseObject(json, ProspectBean.class);
                    if (cache != null && TextUtils.equals(cache.status, "1")) {
                        setKclx(cache);
                    }
                } catch (Exception e) {
                    LogUtil.printE("勘查类型缓存", e.toString());
                }
            }
            getPresenter().getKclx("kclx");
        }

        //所在河流
        if (Const.riverBean != null && Const.riverBean.rows != null && Const.riverBean.rows.size() > 0) {
            riverList = Const.riverBean.rows;
        } else {
            getPresenter().getMyRiverData("1", "50", "kcriver");
        }
    }

    private void setKclx(ProspectBean data) {
        // A null list from the server becomes an empty list, so the size checks in onClick and the
        // callbacks stay valid.
        kclxList = data.list != null ? data.list : new ArrayList<>();
    }

    /**
     * 单次定位，得到当前位置
     */
    private void startLocation() {
        // Configures a high-accuracy, single-shot fix with an address; later calls reuse this
        // client and only restart it.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // A successful fix overwrites any position held. A failure shows the failure
                    // text only while no latitude is held yet, so an earlier fix or a map choice
                    // is not hidden.
                    if (location != null && location.getErrorCode() == 0) {
                        lgtd = location.getLongitude() + "";
                        lttd = location.getLatitude() + "";
                        address = StringUtil.setNulltonullstr(location.getAddress());
                        tvSzwz.setText(TextUtils.isEmpty(address) ? lgtd + "," + lttd : address);
                    } else if (TextUtils.isEmpty(lttd)) {
                        tvSzwz.setText("定位失败，点击选择位置");
                    }
                }
            });
        }
        // Placeholder until the listener replaces it with the address, the coordinates or the
        // failure text.
        tvSzwz.setText("正在定位...");
        locationClient.startLocation();
    }

    @OnClick({R.id.tv_gclb, R.id.tv_szhl, R.id.tv_szwz, R.id.addView, R.id.zxcl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gclb:
                // With an empty list and a network, the tap sets the flag and requests the data,
                // and getKcLx then opens the picker; without a network it only shows a toast.
                if (kclxList.size() > 0) {
                    showKclx();
                } else if (NetStateUtil.hasNetWorkConnection(context)) {
                    showKclxWhenLoaded = true;
                    showProgress();
                    getPresenter().getKclx("kclx");
                } else {
                    showToast("当前无可用网络");
                }
                break;
            case R.id.tv_szhl:
                if (riverList.size() > 0) {
                    showRiver();
                } else if (NetStateUtil.hasNetWorkConnection(context)) {
                    showRiverWhenLoaded = true;
                    showProgress();
                    getPresenter().getMyRiverData("1", "50", "kcriver");
                } else {
                    showToast("当前无可用网络");
                }
                break;
            case R.id.tv_szwz:
                // The picked point comes back through onActivityResult under POINT_TYPE.
                Intent point = new Intent(context, MapPointSelectActivity.class);
                startActivityForResult(point, POINT_TYPE);
                break;
            case R.id.addView:
                // selectionMedia passes the current images back to the gallery so they stay
                // selected, and setImgs then replaces the whole set with what is returned.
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
            case R.id.zxcl:
                submit();
                break;
            default:
                break;
        }
    }

    private void showKclx() {
        // names follow kclxList order, so the picker index options1 addresses both lists.
        ArrayList<String> names = new ArrayList<>();
        for (ProspectBean.ListBean bean : kclxList) {
            names.add(StringUtil.setNulltonullstr(bean.key));
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The value is the code that is sent and the key is the name that is displayed.
                gclb = StringUtil.setNulltonullstr(kclxList.get(options1).value);
                gclbmc = StringUtil.setNulltonullstr(kclxList.get(options1).key);
                tvGclb.setText(gclbmc);
            }
        }).setTitleText("工程类别").build();
        pvOptions.setPicker(names);
        pvOptions.show();
    }

    private void showRiver() {
        ArrayList<String> names = new ArrayList<>();
        for (RiverBean.RowsBean bean : riverList) {
            // The label is "rvnm(hdmc)", or rvnm alone when hdmc is empty; for example rvnm "A"
            // and hdmc "B" gives "A(B)". The listener reuses names to show the same label.
            String hdmc = StringUtil.setNulltonullstr(bean.hdmc);
            names.add(StringUtil.setNulltonullstr(bean.rvnm) + (TextUtils.isEmpty(hdmc) ? "" : "(" + hdmc + ")"));
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                RiverBean.RowsBean bean = riverList.get(options1);
                rvcd = StringUtil.setNulltonullstr(bean.rvcd);
                rvnm = StringUtil.setNulltonullstr(bean.rvnm);
                hdbm = StringUtil.setNulltonullstr(bean.hdbm);
                tvSzhl.setText(names.get(options1));
            }
        }).setTitleText("所在河流").build();
        pvOptions.setPicker(names);
        pvOptions.show();
    }

    /**
     * The checks run in order and the first one that fails shows its toast and stops.
     */
    private void submit() {
        if (TextUtils.isEmpty(gclb)) {
            showToast("请选择工程类别");
        } else if (TextUtils.isEmpty(etGcmc.getText().toString().trim())) {
            showToast("请填写工程名称");
        } else if (TextUtils.isEmpty(rvcd) && TextUtils.isEmpty(hdbm)) {
            showToast("请选择所在河流");
        } else if (TextUtils.isEmpty(lgtd) || TextUtils.isEmpty(lttd)) {
            showToast("请添加所在位置");
        } else if (files.size() == 0) {
            showToast("请拍照后再上传");
        } else if (etBcsm.getText().toString().length() > 200) {
            showToast("补充说明要控制在200字以内");
        } else if (!NetStateUtil.hasNetWorkConnection(context)) {
            showToast("当前无可用网络");
        } else {
            // The TreeMap orders keys as ascending strings, so every surveyProjectBean.* key
            // precedes the userDevBean.* keys.
            Map<String, String> myParams = new TreeMap<>((obj1, obj2) -> obj1.compareTo(obj2));
            myParams.put("userDevBean.deviceid", Const.deviceId);
            myParams.put("userDevBean.telphone", userid);
            myParams.put("surveyProjectBean.surveyId", StringUtil.setNulltonullstr(surveyId));
            myParams.put("surveyProjectBean.gclb", gclb);
            myParams.put("surveyProjectBean.gclbmc", gclbmc);
            myParams.put("surveyProjectBean.gcmc", etGcmc.getText().toString().trim());
            myParams.put("surveyProjectBean.rvcd", rvcd);
            myParams.put("surveyProjectBean.rvnm", rvnm);
            myParams.put("surveyProjectBean.hdbm", hdbm);
            myParams.put("surveyProjectBean.lgtd", lgtd);
            myParams.put("surveyProjectBean.lttd", lttd);
            myParams.put("surveyProjectBean.address", address);
            myParams.put("surveyProjectBean.bcsm", etBcsm.getText().toString());
            myParams.put("surveyProjectBean.userId", userid);
            myParams.put("surveyProjectBean.createtime", df.format(new Date()));
            // The files go up under the tag "kcupload". The progress dialog shown next is closed
            // in onEventMainThread or getResult.
            ApiService.sendFileKcRequest(ApiConfig.BASEURL + url, "kcupload", files, myParams);
            showProgress();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, which leaves the form unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == POINT_TYPE) {
            // Stopping the client keeps a pending one-shot fix from replacing the point just
            // chosen on the map.
            if (locationClient != null) {
                locationClient.stopLocation();
            }
            address = StringUtil.setNulltonullstr(data.getStringExtra("addr"));
            lttd = StringUtil.setNulltonullstr(data.getStringExtra("lat"));
            lgtd = StringUtil.setNulltonullstr(data.getStringExtra("log"));
            tvSzwz.setText(address);
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            setImgs(data);
        }
    }

    //设置图片
    private void setImgs(Intent data) {
        // The picker returns the full selection, so the views and files are rebuilt from scratch
        // rather than appended. A compressed path is used when present, and the original path
        // otherwise.
        imgContinter.removeAllViews();
        files.clear();
        selectList = PictureSelector.obtainMultipleResult(data);
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
            File file = new File(path);
            files.add(file);
            ImageView view = new ImageView(myActivity);
            // Each thumbnail is 60 dp square with a 3 dp gap on the right; Picasso decodes it at
            // 120x120 px with a centre crop.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DipPixUtil.dip2px(myActivity, 60), DipPixUtil.dip2px(myActivity, 60));
            params.setMargins(0, 0, DipPixUtil.dip2px(myActivity, 3), 0);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(file).placeholder(R.drawable.noimage_square).resize(120, 120).centerCrop().into(view);
            imgContinter.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAction(view, file, localMedia);
                }
            });
        }
        // Posting defers the scroll until the new thumbnails are laid out, so the last one is in
        // view.
        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
        // For example, five selected images hide the add button and four show it.
        addView.setVisibility(selectList.size() >= MAX_IMG ? View.GONE : View.VISIBLE);
    }

    //点击图片弹出预览和删除的菜单
    private void showAction(ImageView img, File file, LocalMedia localMedia) {
        // The theme is set before the ActionSheet is constructed so the sheet takes that style.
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
                        PictureSelector.create(ProspectAddActivity.this)
                                .externalPicturePreview(files.indexOf(file), selectList);
                        break;
                    case 1://删除图片
                        // Removing the entry from all three places keeps the lists aligned.
                        // Dropping below MAX_IMG shows the add button again.
                        files.remove(file);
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

    //上报结果
    public void onEventMainThread(CommonBean event) {
        // Other CommonBean subtypes posted on the bus are ignored here.
        if (event instanceof IsReportEventbean) {
            getResult(event);
        } else if (event instanceof IsReporErrorbean) {
            dismissProgress();
            DialogUtil.showNoticeDialog(context, "结果", ((IsReporErrorbean) event).error, null);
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

    /**
     * 上报结果：-1 账号在别处登录，1 成功后返回勘查界面，其余显示服务端消息
     */
    @Override
    public void getResult(CommonBean data) {
        dismissProgress();
        // Only the IsReportEventbean type carries a message; any other type falls back to the
        // default texts.
        String message = data instanceof IsReportEventbean ? ((IsReportEventbean) data).getMessage() : "";
        if (TextUtils.equals(data.status, "-1")) {
            DialogUtil.showExitDialog(context);
        } else if (TextUtils.equals(data.status, "1")) {
            // The notice shows 200 ms after the progress dialog is hidden. Confirming it finishes
            // this activity and returns to the survey screen.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    DialogUtil.showNoticeDialog(context, "结果", TextUtils.isEmpty(message) ? "提交成功" : message, new ITipDialogListener() {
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
            DialogUtil.showNoticeDialog(context, "结果", TextUtils.isEmpty(message) ? "提交失败" : message, null);
        }
    }

    @Override
    public void getKcLx(ProspectBean data) {
        dismissProgress();
        // Status "-1" shows the exit dialog, and "1" stores the list. Any other status reports an
        // error only when a tap is waiting, so a background refresh fails silently.
        if (TextUtils.equals(data.status, "-1")) {
            DialogUtil.showExitDialog(context);
        } else if (TextUtils.equals(data.status, "1")) {
            setKclx(data);
            if (showKclxWhenLoaded) {
                showKclxWhenLoaded = false;
                if (kclxList.size() > 0) {
                    showKclx();
                } else {
                    showToast("无工程类别");
                }
            }
        } else if (showKclxWhenLoaded) {
            showKclxWhenLoaded = false;
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        }
    }

    @Override
    public void getRiver(RiverBean data) {
        dismissProgress();
        if (TextUtils.equals(data.status, "-1")) {
            DialogUtil.showExitDialog(context);
        } else if (TextUtils.equals(data.status, "1")) {
            // Same handling as the category list; a null rows value becomes an empty list.
            riverList = data.rows != null ? data.rows : new ArrayList<>();
            if (showRiverWhenLoaded) {
                showRiverWhenLoaded = false;
                if (riverList.size() > 0) {
                    showRiver();
                } else {
                    showToast("暂无河流");
                }
            }
        } else if (showRiverWhenLoaded) {
            showRiverWhenLoaded = false;
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        }
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        // The error does not say which request failed, so both pending flags are cleared and a
        // single dialog is shown only when a tap was waiting.
        if (showKclxWhenLoaded || showRiverWhenLoaded) {
            showKclxWhenLoaded = false;
            showRiverWhenLoaded = false;
            DialogUtil.showNoticeDialog(context, "出错了", error, null);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client and leaves the event bus before the activity is torn down.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        cancelEventBus(this);
        super.onDestroy();
    }
}
