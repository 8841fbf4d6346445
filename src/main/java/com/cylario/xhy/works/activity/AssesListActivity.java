/*
 * Shows a ranking list for one selected year, with the top three entries also shown in a separate
 * podium area. onCreate binds the views, puts the current year in the date label, attaches an
 * adapter over the shared list mlist and asks the presenter for that year's data. The left and
 * right buttons move the label one year back or forward and then repeat the request. The presenter
 * answers through getResult or showError, and each closes the progress dialog opened before the
 * request. Results are copied into mlist in place, so the adapter and setTopScore always read the
 * same list.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.adapter.KhpmlistAdapter;
import com.cylario.xhy.works.i.IKhpmView;
import com.cylario.xhy.works.presenter.KhpmPresent;
import com.cylario.xhy.works.vo.KhpmBean;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 考核排名
 */
@RequiresPresenter(KhpmPresent.class)
public class AssesListActivity extends BasePresentActivity<KhpmPresent> implements IKhpmView{
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; the bound view fields are
     * usable only between these two calls.
     */
    private Unbinder unbinder;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.mylistview)
    MyListView listview;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    public Context context;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.scolall)
    ScrollView scolall;
    KhpmlistAdapter adapter;
    /**
     * mlist is the list the adapter was built with and is refilled in place rather than replaced;
     * list only keeps the last rankList received.
     */
    private List<KhpmBean.RankListBean> mlist, list;
    private View footView;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.right)
    TextView right;

    /**
     * Each button first rewrites the year text and only then reloads, because loadChangeData reads
     * the year straight from the date label.
     */
    @OnClick({R.id.left, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                removeMonth(date.getText().toString(), date);
                loadChangeData();
                break;
            case R.id.right:
                addMonth(date.getText().toString(), date);
                loadChangeData();
                break;
        }
    }

    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.two_name)
    TextView twoName;
    @BindView(R.id.two_score)
    TextView twoScore;
    @BindView(R.id.one_name)
    TextView oneName;
    @BindView(R.id.one_score)
    TextView oneScore;
    @BindView(R.id.three_name)
    TextView threeName;
    @BindView(R.id.three_score)
    TextView threeScore;

    private static final String TAG = AssesListActivity.class.getName();
    @BindView(R.id.two_img)
    ImageView twoImg;
    @BindView(R.id.one_img)
    ImageView oneImg;
    @BindView(R.id.three_img)
    ImageView threeImg;
    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asses_list);
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        xheader.setTitle("考核排名");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);

        // The label holds only a four-digit year ("yyyy"), and every later request and year shift
        // parses this text.
        date.setText(new SimpleDateFormat("yyyy").format(new Date()));
    }

    private void initData() {
        mlist = new ArrayList<>();
        // The adapter keeps this exact mlist instance, which is why getResult clears and refills
        // it instead of assigning a new list.
        adapter = new KhpmlistAdapter(context, mlist);
        listview.setAdapter(adapter);

        // The dialog opened here is closed by whichever callback arrives, getResult or showError.
        showProgress();
        getPresenter().getKhpm(Const.userBean.id, date.getText().toString(), Const.deviceId, Const.userBean.telphone, "khpm");
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy, so any callback that arrives afterwards finds
        // null view fields.
        unbinder.unbind();
        super.onDestroy();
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
    public void getResult(KhpmBean data) {
        // The list and the podium are reset before the status is checked, so both error branches
        // leave an empty list and "--" in every podium slot.
        dismissProgress();
        nodata.setVisibility(View.GONE);
        mlist.clear();
        adapter.setList(mlist);
        setTopScore(mlist);

        // Status "-1" opens the exit dialog, "0" shows the server message, and any other value is
        // handled as success.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            list = data.rankList;
            // Entries are copied one by one into mlist so the adapter's list reference stays the
            // same.
            for (int i = 0; i < list.size(); i++) {
                mlist.add(list.get(i));
            }
            adapter.setList(mlist);
            setTopScore(mlist);

            // The empty-data hint appears only on a successful reply with no rows, not after an
            // error.
            if(mlist.size()==0){
                nodata.setVisibility(View.VISIBLE);
            }else {
                nodata.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the three podium slots from the first three entries in list order and puts "--" in
     * slots without an entry; for example, with two entries slots one and two get hzxm and khdf,
     * and slot three shows "--". In every branch all three images are set to the same drawable.
     */
    void setTopScore(List<KhpmBean.RankListBean> mlist){
        if(mlist.size()>=3){
            oneName.setText(mlist.get(0).hzxm);
            oneScore.setText(mlist.get(0).khdf);

            twoName.setText(mlist.get(1).hzxm);
            twoScore.setText(mlist.get(1).khdf);

            threeName.setText(mlist.get(2).hzxm);
            threeScore.setText(mlist.get(2).khdf);

            oneImg.setImageResource(R.drawable.khpm_noscore);
            twoImg.setImageResource(R.drawable.khpm_noscore);
            threeImg.setImageResource(R.drawable.khpm_noscore);

        }else if(mlist.size()==2) {
            oneName.setText(mlist.get(0).hzxm);
            oneScore.setText(mlist.get(0).khdf);

            twoName.setText(mlist.get(1).hzxm);
            twoScore.setText(mlist.get(1).khdf);

            threeName .setText("--");
            threeScore.setText("--");

            oneImg.setImageResource(R.drawable.khpm_noscore);
            twoImg.setImageResource(R.drawable.khpm_noscore);
            threeImg.setImageResource(R.drawable.khpm_noscore);
        }else if(mlist.size()==1) {
            oneName.setText(mlist.get(0).hzxm);
            oneScore.setText(mlist.get(0).khdf);

            twoName.setText("--");
            twoScore.setText("--");

            threeName.setText("--");
            threeScore.setText("--");


            oneImg.setImageResource(R.drawable.khpm_noscore);
            twoImg.setImageResource(R.drawable.khpm_noscore);
            threeImg.setImageResource(R.drawable.khpm_noscore);
        }else {
            oneName.setText("--");
            oneScore.setText("--");

            twoName.setText("--");
            twoScore.setText("--");

            threeName.setText("--");
            threeScore.setText("--");

            oneImg.setImageResource(R.drawable.khpm_noscore);
            twoImg.setImageResource(R.drawable.khpm_noscore);
            threeImg.setImageResource(R.drawable.khpm_noscore);
        }


    }

    @Override
    public void showError(String error) {
        dismissProgress();
        DialogUtil.showNoticeDialog(context, "出错了", error, null);
    }

    /**
     * Parses the label as a "yyyy" year, adds one calendar year and writes the result back. For
     * example, label Y becomes Y+1; despite the method name, only the year changes.
     */
    private void addMonth(String month, TextView currentdate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        Date date = null;
        try {
            date = simpleDateFormat.parse(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calender = Calendar.getInstance();
        calender.setTime(date);
        calender.add(Calendar.YEAR, 1);
        String time = simpleDateFormat.format(calender.getTime());

        currentdate.setText(time);
    }

    /**
     * Mirrors addMonth but subtracts one calendar year, so label Y becomes Y-1.
     */
    private void removeMonth(String month, TextView currentdate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        Date date = null;
        try {
            date = simpleDateFormat.parse(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calender = Calendar.getInstance();
        calender.setTime(date);
        calender.add(Calendar.YEAR, -1);
        String time = simpleDateFormat.format(calender.getTime());
        currentdate.setText(time);
    }

    /**
     * Sends the same request as initData, but the adapter set up there is kept; getResult later
     * refills mlist.
     */
    private void loadChangeData(){
        showProgress();
        getPresenter().getKhpm(Const.userBean.id, date.getText().toString(), Const.deviceId, Const.userBean.telphone, "khpm");
    }
}
