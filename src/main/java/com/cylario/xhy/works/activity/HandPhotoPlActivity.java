/*
 * Shows one hand-photo post passed in the intent, lays out its photos by count, and pages through
 * its comments ten at a time, also letting the user post a new comment. initData fills the header
 * from the bean and requests page 1. getResult appends each page to mlist and advances page only
 * after a full page arrives. A touch listener on the scroll view requests the next page when a
 * drag ends at the bottom. Sending a comment leads to getPlResult, which on success resets page to
 * 1 and sets clearList so the next getResult replaces the list instead of extending it.
 */
package com.cylario.xhy.works.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.mylibrary.utils.ScreenUtils;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DateUtil;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.UiUtil;
import com.cylario.xhy.widget.MyGridView;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.GridimgAdapter;
import com.cylario.xhy.works.adapter.HandPhotoDetailAdapter;
import com.cylario.xhy.works.i.IHandPhotoDetailView;
import com.cylario.xhy.works.presenter.HandPhotoDeatilPresent;
import com.cylario.xhy.works.vo.HandPhotoBean;
import com.cylario.xhy.works.vo.HandPhotoDetailBean;
import com.cylario.xhy.works.vo.HandPhotoPlBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * The getPresenter() calls below go to an instance of the presenter class named here, which
 * nucleus creates from this annotation.
 */
@RequiresPresenter(HandPhotoDeatilPresent.class)
public class HandPhotoPlActivity extends BasePresentActivity<HandPhotoDeatilPresent> implements IHandPhotoDetailView {
    @BindView(R.id.et_pl)
    EditText etPl;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.xmhh)
    ImageView xmhh;
    @BindView(R.id.lin_img_first)
    LinearLayout linImgFirst;
    @BindView(R.id.xmhh1)
    ImageView xmhh1;
    @BindView(R.id.xmhh2)
    ImageView xmhh2;
    @BindView(R.id.xmhh3)
    ImageView xmhh3;
    @BindView(R.id.lin_img_three)
    LinearLayout linImgThree;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.lin_img_double)
    LinearLayout linImgDouble;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.scolall)
    ScrollView scolall;
    @BindView(R.id.xheader)
    XHeader xheader;
    HandPhotoDetailAdapter adapter;
    @BindView(R.id.no_data_txt)
    TextView noDataTxt;
    /**
     * Self reference set in onCreate, used as the Context for dialogs, screen sizing, Picasso and
     * intents.
     */
    private HandPhotoPlActivity context;
    private View footView;
    private RelativeLayout loading;
    HandPhotoBean.RowsBean bean;
    private ArrayList<String> image_paths = new ArrayList<>();
    /**
     * All comments loaded so far, shared with the adapter; created in initData and emptied only
     * when clearList is set.
     */
    private List<HandPhotoDetailBean.RowsBean> mlist;
    /**
     * Rows of the most recent page only; getResult copies them into mlist.
     */
    private List<HandPhotoDetailBean.RowsBean> list;
    /**
     * Next page number to request; starts at 1 and is incremented only when a page of 10 or more
     * rows arrives.
     */
    private int page = 1;
    /**
     * Set after a comment is posted so the following getResult clears mlist before adding page 1
     * again.
     */
    boolean clearList = false;
    /**
     * Stops scroll-triggered loads once a short or empty page has arrived; getResult resets it
     * before deciding again.
     */
    boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handphoto_pl);
        ButterKnife.bind(this);
        this.context = this;
        // initView must run before any response arrives, because dismissProgress hides the
        // footer's loading view, which is created there.
        initView();
        initData();
    }

    private void initView() {
        // Makes the single-photo view a square as wide as the screen.
        xmhh.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context)));
        // The load-more footer is appended below the comments and stays hidden until loadData
        // shows it.
        footView = LayoutInflater.from(context).inflate(R.layout.footview_loadmore, null);
        linContent.addView(footView);
        loading = footView.findViewById(R.id.loadmore_lay);
        loading.setVisibility(View.GONE);
        // Load the next page when a drag ends at the bottom of the scroll view
        scolall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // MOVE events are counted so that a plain tap, DOWN then UP with no movement,
                // never triggers a load.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        break;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && index > 0) {
                    index = 0;
                    View view2 = ((ScrollView) view).getChildAt(0);
                    // At the bottom when content height is no more than scrollY plus viewport
                    // height, e.g. content 2000, viewport 800, scrollY 1200 gives 2000 <= 2000.
                    if (view2.getMeasuredHeight() <= view.getScrollY() + view.getHeight()) {
                        if (!noMoreData) {
                            loadData();
                        }
                    }
                }
                // Returning false lets the ScrollView still handle the gesture and scroll
                // normally.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static String position = "";

    private void initData() {
        // The intent must carry a serializable "bean" extra; every following step reads from it.
        bean = (HandPhotoBean.RowsBean) getIntent().getSerializableExtra("bean");
        tvUsername.setText(bean.xingming);
        tvDz.setText(bean.address);
        tvMs.setText(bean.decription);
        // Parses the stored creation time and reformats it for display.
        String time = DateUtil.dateToStrMid(DateUtil.strToDateLong(bean.createtime));
        tvDate.setText(time);
        setImage(bean.photoArrays);
        xheader.setTitle("详情");
        xheader.setLeft(R.drawable.nav_icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a "type" extra the screen just closes; otherwise it returns the number of
                // loaded comments, as a string, with result code 0.
                if (getIntent().hasExtra("type")) {
                    finish();
                } else {
                    Intent i = new Intent(context, HandPhotoListActivity.class);
                    i.putExtra("count", mlist.size() + "");
                    setResult(0, i);
                    finish();
                }
            }
        });
        mlist = new ArrayList<>();
        adapter = new HandPhotoDetailAdapter(context, mlist);
        listview.setAdapter(adapter);
        // The blocking dialog is used only for this first load; later pages show the footer
        // instead.
        showProgress();
        // Arguments are post id, page as text, page size "10", device id, phone number and a
        // request tag.
        getPresenter().getHandPhootDetailResult(bean.id, page + "", "10", Const.deviceId, Const.userBean.telphone, "handphotolist");
    }


    private void loadData() {
        loading.setVisibility(View.VISIBLE);
        // page is not changed here; getResult already advanced it after the last full page.
        getPresenter().getHandPhootDetailResult(bean.id, page + "", "10", Const.deviceId, Const.userBean.telphone, "handphotolist");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelEventBus(this);
    }

    @Override
    public void showProgress() {
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void dismissProgress() {
        DialogUtil.hideDialog();
        // Hiding the footer too lets one cleanup serve both the first load and paged loads.
        loading.setVisibility(View.GONE);
    }


    @Override
    public void getPlResult(HandPhotoPlBean data) {
        dismissProgress();
        // "-1" shows the exit dialog, "1" means the comment was saved, "0" shows the server
        // message; any other status does nothing.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("1")) {
            // Reloads from page 1 with clearList set so the new comment appears in a fresh list.
            page = 1;
            clearList = true;
            getPresenter().getHandPhootDetailResult(bean.id, page + "", "10", Const.deviceId, Const.userBean.telphone, "handphotolist");
            etPl.setText("");
        } else if (data.status.equals("0")) {
            showToast(data.message);
        }
    }

    @Override
    public void getResult(HandPhotoDetailBean data) {
        dismissProgress();
        noMoreData = false;
        loading.setVisibility(View.GONE);
        noDataTxt.setVisibility(View.GONE);
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "加载失败", data.message, null);
        } else {
            // The list is cleared only on a successful response; after a failure clearList stays
            // set and the next success clears it.
            list = data.rows;
            if (clearList) {
                clearList = false;
                mlist.clear();
            }

            // With 10 rows page advances and loading continues; 1 to 9 rows or 0 rows with nothing
            // loaded stop loading and show the no-data text; 0 rows after earlier pages also shows
            // a toast.
            if (list.size() < 10 && list.size() > 0) {
                noMoreData = true;
                noDataTxt.setVisibility(View.VISIBLE);
            } else if (list.size() == 0 && mlist.size() == 0) {
                noMoreData = true;
                noDataTxt.setVisibility(View.VISIBLE);
            } else if (list.size() == 0 && mlist.size() > 0) {
                noMoreData = true;
                showToast("没有更多数据了");
                noDataTxt.setVisibility(View.VISIBLE);
            } else {
                noMoreData = false;
                page++;
            }
            for (int i = 0; i < list.size(); i++) {
                mlist.add(list.get(i));
            }
            adapter.setList(mlist);
        }
        // Closes the keyboard after every result, including the reload that follows posting.
        UiUtil.closeSoftInput(context);
    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(this, "出错了", error, null);
    }

    /**
     * One photo gets a square view, exactly three get one large and two small views, and any other
     * count, including zero or two, goes to the grid; null shows nothing.
     */
    private void setImage(List<String> photos) {
        if (photos != null) {
            switch (photos.size()) {
                case 1:
                    linImgFirst.setVisibility(View.VISIBLE);
                    Picasso.get().load(photos.get(0)).placeholder(R.drawable.noimage).resize(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context)).centerCrop().into(xmhh);
                    break;
                case 3:
                    linImgThree.setVisibility(View.VISIBLE);
                    // If 6dp is 18px on a 1080px screen, the large image is (1062*3/5)=637 wide by
                    // (2160-18)/3=714 high, and each small one (1062*2/5)=424 wide by
                    // (1080-36)/3=348 high.
                    int gap = DipPixUtil.dip2px(context, 6);
                    Picasso.get().load(photos.get(0)).resize((ScreenUtils.getScreenWidth(context) - gap) * 3 / 5, (ScreenUtils.getScreenWidth(context) * 2 - gap) / 3).centerCrop().into(xmhh1);
                    Picasso.get().load(photos.get(1)).resize((ScreenUtils.getScreenWidth(context) - gap) * 2 / 5, (ScreenUtils.getScreenWidth(context) - gap * 2) / 3).centerCrop().into(xmhh2);
                    Picasso.get().load(photos.get(2)).resize((ScreenUtils.getScreenWidth(context) - gap) * 2 / 5, (ScreenUtils.getScreenWidth(context) - gap * 2) / 3).centerCrop().into(xmhh3);
                    break;
                default:
                    linImgDouble.setVisibility(View.VISIBLE);
                    GridimgAdapter gridimgAdapter1 = new GridimgAdapter(context, photos);
                    gridview.setAdapter(gridimgAdapter1);
                    break;
            }
        }
    }

    /**
     * Number of MOVE events since the last qualifying UP; the scroll listener resets it to 0.
     */
    private int index = 0;

    @OnClick({R.id.xmhh, R.id.xmhh1, R.id.xmhh2, R.id.xmhh3, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each image opens the previewer at its own position in photoArrays; xmhh and xmhh1
            // both start at index 0.
            case R.id.xmhh:
                Intent intent = new Intent(context, ViewPagerActivityforPreview.class);
                intent.putStringArrayListExtra("photos", (ArrayList<String>) bean.photoArrays);
                intent.putExtra("child", 0);
                startActivity(intent);
                break;
            case R.id.xmhh1:
                Intent intent1 = new Intent(context, ViewPagerActivityforPreview.class);
                intent1.putStringArrayListExtra("photos", (ArrayList<String>) bean.photoArrays);
                intent1.putExtra("child", 0);
                startActivity(intent1);
                break;
            case R.id.xmhh2:
                Intent intent2 = new Intent(context, ViewPagerActivityforPreview.class);
                intent2.putStringArrayListExtra("photos", (ArrayList<String>) bean.photoArrays);
                intent2.putExtra("child", 1);
                startActivity(intent2);
                break;
            case R.id.xmhh3:
                Intent intent3 = new Intent(context, ViewPagerActivityforPreview.class);
                intent3.putStringArrayListExtra("photos", (ArrayList<String>) bean.photoArrays);
                intent3.putExtra("child", 2);
                startActivity(intent3);
                break;
            case R.id.send:
                // Accepts 1 to 50 characters; empty or longer text is rejected with a toast and no
                // request is sent.
                if (etPl.getText().toString().length() > 50 || TextUtils.isEmpty(etPl.getText().toString())) {
                    showToast("评论内容过长请保持在50字以内");
                } else {
                    showProgress();
                    // Arguments are user id, post id, comment text, device id, phone number and a
                    // request tag; the reply arrives in getPlResult.
                    getPresenter().getPlResult(Const.userBean.id, bean.id, etPl.getText().toString(), Const.deviceId, Const.userBean.telphone, "pl");
                }
                break;

            default:
                break;
        }
    }
}
