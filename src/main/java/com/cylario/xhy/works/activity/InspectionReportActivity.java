package com.cylario.xhy.works.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.NetStateUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.i.IInspectionReportView;
import com.cylario.xhy.works.presenter.InspectionReportPresent;
import com.cylario.xhy.works.vo.ReportBean;
import com.cylario.xhy.works.vo.RiverPhotoBean;
import com.cylario.xhy.works.vo.RiverValid;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 巡查拍照上报：显示本河段的拍照要求和本次巡查已上传的照片，可拍照/选图上传（带当前位置），
 * 点击照片预览，点击角标删除。extras: "taskid" 巡查任务id，"hdbm" 河段编码。
 */
@RequiresPresenter(InspectionReportPresent.class)
public class InspectionReportActivity extends BasePresentActivity<InspectionReportPresent> implements IInspectionReportView {

    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.tv_report_standard)
    TextView tvReportStandard;
    @BindView(R.id.tv_report_count)
    TextView tvReportCount;
    @BindView(R.id.gv_report_photo)
    GridView gvReportPhoto;
    @BindView(R.id.tv_report_empty)
    TextView tvReportEmpty;
    @BindView(R.id.btn_report_photo)
    Button btnReportPhoto;

    private static final int MAX_PHOTOS = 9;

    private Context context;
    private String taskid = "";
    private String hdbm = "";
    private ArrayList<String> photos = new ArrayList<>();
    private PhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_report);
        getUnbinder(this);
        context = this;
        taskid = StringUtil.setNulltonullstr(getIntent().getStringExtra("taskid"));
        hdbm = StringUtil.setNulltonullstr(getIntent().getStringExtra("hdbm"));
        initView();
        showProgress();
        getPresenter().getRiverValid(taskid, hdbm, "riverstand");
        getPresenter().queryReportPhoto(taskid, "queryphoto");
    }

    private void initView() {
        xheader.setTitle("巡查拍照");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        tvReportEmpty.setVisibility(View.GONE);
        photoAdapter = new PhotoAdapter(context, photos, new PhotoAdapter.DeleteListener() {
            @Override
            public void delete(final String url) {
                DialogUtil.showSelectDialog(context, "提示", "确定删除这张照片吗？", new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        showProgress();
                        getPresenter().delePhoto(taskid, url, "delphoto");
                    }

                    @Override
                    public void cancle(View v) {
                    }
                });
            }
        });
        gvReportPhoto.setAdapter(photoAdapter);
        gvReportPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ViewPagerActivityforPreview.class);
                intent.putStringArrayListExtra("photos", new ArrayList<>(photos));
                intent.putExtra("child", position);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.btn_report_photo)
    public void onClick(View view) {
        if (!NetStateUtil.hasNetWorkConnection(context)) {
            showToast("当前无可用网络");
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_PHOTOS)
                .imageSpanCount(4)
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        List<File> files = new ArrayList<>();
        for (LocalMedia media : selectList) {
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                files.add(new File(path));
            }
        }
        if (files.size() == 0) {
            return;
        }
        // The photos are placed where the patrol last was.
        String lgtd = Const.inspLastPoint == null ? "" : Const.inspLastPoint.longitude + "";
        String lttd = Const.inspLastPoint == null ? "" : Const.inspLastPoint.latitude + "";
        showProgress();
        getPresenter().getReportRiver(taskid, lgtd, lttd, files, "reportphoto");
    }

    private void refresh() {
        getPresenter().getRiverValid(taskid, hdbm, "riverstand");
        getPresenter().queryReportPhoto(taskid, "queryphoto");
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
     * Answer of an upload.
     */
    @Override
    public void getResult(ReportBean data) {
        dismissProgress();
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("1".equals(data.status)) {
            showToast(TextUtils.isEmpty(data.message) ? "上传成功" : data.message);
            refresh();
        } else {
            DialogUtil.showNoticeDialog(context, "出错了", StringUtil.setNulltostr(data.message), null);
        }
    }

    @Override
    public void deleResult(ReportBean data) {
        dismissProgress();
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("1".equals(data.status)) {
            showToast(TextUtils.isEmpty(data.message) ? "删除成功" : data.message);
            refresh();
        } else {
            DialogUtil.showNoticeDialog(context, "出错了", StringUtil.setNulltostr(data.message), null);
        }
    }

    /**
     * The photo standard of the reach: its text and how many photos are asked and uploaded.
     */
    @Override
    public void getRiverStand(RiverValid data) {
        dismissProgress();
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("1".equals(data.status) && data.param != null) {
            String standard = StringUtil.setNulltonullstr(TextUtils.isEmpty(data.param.tpbz) ? data.param.info : data.param.tpbz);
            tvReportStandard.setText(TextUtils.isEmpty(standard) ? "暂无拍照要求" : standard);
            String asked = StringUtil.setNulltoIntstr(data.param.imgnum);
            String done = StringUtil.setNulltoIntstr(data.param.yscnum);
            tvReportCount.setText("要求上传" + asked + "张，已上传" + done + "张");
        }
    }

    @Override
    public void queryReportPhoto(RiverPhotoBean data) {
        dismissProgress();
        if ("-1".equals(data.status)) {
            DialogUtil.showExitDialog(context);
        } else if ("1".equals(data.status)) {
            photos.clear();
            if (data.img != null) {
                for (String url : data.img) {
                    if (!TextUtils.isEmpty(url)) {
                        photos.add(url);
                    }
                }
            }
            photoAdapter.setList(photos);
            tvReportEmpty.setVisibility(photos.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            showToast(StringUtil.setNulltostr(data.message));
        }
    }

    @Override
    public void showError(String msg) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", msg, null);
    }

    /**
     * Uploaded photos as square thumbnails with a delete mark.
     */
    static class PhotoAdapter extends BaseListAdapter<String> {

        interface DeleteListener {
            void delete(String url);
        }

        private final DeleteListener listener;

        PhotoAdapter(Context context, List<String> list, DeleteListener listener) {
            super(context, list);
            this.listener = listener;
        }

        @Override
        public View bindView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_inspection_photo, null);
            }
            ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.iv_report_photo);
            ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_report_delete);
            final String url = list.get(position);
            int size = DipPixUtil.dip2px(mContext, 100);
            Picasso.get().load(url).resize(size, size).centerCrop()
                    .placeholder(R.drawable.noimage_square).error(R.drawable.noimage_square).into(ivPhoto);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.delete(url);
                }
            });
            return convertView;
        }
    }
}
