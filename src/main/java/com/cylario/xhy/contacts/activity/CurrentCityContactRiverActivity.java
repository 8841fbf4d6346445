/*
 * Shows the contacts of an administrative region and lets the user change region through a
 * three-level picker opened from the header title. On create it asks the presenter for the
 * contacts of an empty region code, and 100 ms later for the region tree. Contact results return
 * through getResult, which fills the list adapter and two rows of leader entries and stores the
 * region code in selxzqh. Pull-to-refresh, retry and search then reuse that code. Region results
 * return through getXzqh, which flattens the tree into the parallel name lists the picker needs; a
 * pick overwrites selxzqh and the title, then reloads.
 */
package com.cylario.xhy.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.widget.MultiStateView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.contacts.adapter.CurrentCityContactAdapter;
import com.cylario.xhy.contacts.i.ICurrentCityContactView;
import com.cylario.xhy.contacts.presenter.CurrentCityContactPresent;
import com.cylario.xhy.contacts.vo.CityChooseBean;
import com.cylario.xhy.contacts.vo.CurrentCityContactbean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

/**
 * The annotation names the presenter class that getPresenter returns; its answers come back
 * through the ICurrentCityContactView callbacks below.
 */
@RequiresPresenter(CurrentCityContactPresent.class)
public class CurrentCityContactRiverActivity extends BasePresentActivity<CurrentCityContactPresent> implements ICurrentCityContactView {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lay_tosearch)
    LinearLayout layTosearch;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.tv_zhz)
    TextView tvZhz;
    @BindView(R.id.lay_zhz1)
    LinearLayout layZhz1;
    @BindView(R.id.tv_fzhz)
    TextView tvFzhz;
    @BindView(R.id.lay_fzhz1)
    LinearLayout layFzhz1;
    @BindView(R.id.tv_bgs)
    TextView tvBgs;
    @BindView(R.id.lin_work)
    LinearLayout linWork;
    @BindView(R.id.tv_ml)
    TextView tvMl;
    @BindView(R.id.lay_hzml)
    LinearLayout layHzml;
    @BindView(R.id.lin_menu1)
    LinearLayout linMenu1;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.ptr)
    PtrFrameLayout ptr;
    private Unbinder unbinder;
    /**
     * Posts the delayed region request; onDestroy clears it so a request that has not yet fired
     * never runs after the activity is gone.
     */
    private final Handler handler = new Handler();
    private Context context;
    /**
     * Text shown when the title is tapped before region data exists: the loading string set in
     * initData, replaced by an error string if the region response has no list.
     */
    private String queryCitytoast;
    /**
     * Region code sent with every contact request; empty on the first request, then overwritten by
     * each successful result and by each picker choice.
     */
    private String selxzqh = "";
    /**
     * Only the first successful result may put the server's city name in the title, so later
     * reloads keep the title chosen in the picker.
     */
    private boolean firstshow = true;
    /**
     * Region tree from the server; xzqhSecond.get(i) holds the area names under entry i and
     * xzqhThird.get(i).get(j) the town names under area j, so picker positions index straight back
     * into this tree.
     */
    private ArrayList<CityChooseBean.XzqhListBean> xzqhFirst = new ArrayList<>();
    private ArrayList<ArrayList<String>> xzqhSecond = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> xzqhThird = new ArrayList<>();
    /**
     * Last successful result, handed to the search and office screens; null until one arrives.
     */
    private CurrentCityContactbean contactBean;
    CurrentCityContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_river_currentcity);
        // Binding must come before initView and initData, which use the bound views.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();

    }

    private void initView() {

        linMenu1.setVisibility(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //家画面不弹出键盘
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        // The fixed title stays until the first result or a pick replaces it; tapping it opens the
        // region picker.
        xheader.setTitle("青州市", v -> showCityData());

    }

    private void showCityData() {
        // With no region data yet, or after a failed region load, only the toast appears and no
        // picker is built.
        if (xzqhFirst.size() == 0) {
            showToast(queryCitytoast);
        } else {
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (1 != xzqhFirst.get(options1).area.size() && !TextUtils.isEmpty(xzqhFirst.get(options1).area.get(options2).xzqh)) {
                        if (xzqhFirst.get(options1).area.get(options2).town.size() == 0) { //没有三级名录的二级
                            showProgress();
                            if (TextUtils.isEmpty(xzqhFirst.get(options1).area.get(options2).xzqh)) {
                                selxzqh = xzqhFirst.get(options1).xzqh;
                                xheader.setTitle(xzqhFirst.get(options1).name);
                            } else {
                                selxzqh = xzqhFirst.get(options1).area.get(options2).xzqh;
                                xheader.setTitle(xzqhFirst.get(options1).name + "-" + xzqhFirst.get(options1).area.get(options2).name);
                            }
                            getPresenter().getCurrentCityContact(selxzqh, "", "currentcitycontact");
                        } else if (xzqhFirst.get(options1).area.get(options2).town.size() > 0) { //有街道信息的，三级名录
                            showProgress();
                            if (TextUtils.isEmpty(xzqhFirst.get(options1).area.get(options2).town.get(options3).xzqh)) {
                                selxzqh = xzqhFirst.get(options1).area.get(options2).xzqh;
                                xheader.setTitle(xzqhFirst.get(options1).area.get(options2).name);
                            } else {
                                selxzqh = xzqhFirst.get(options1).area.get(options2).town.get(options3).xzqh;
                                xheader.setTitle(xzqhFirst.get(options1).name + "-" + xzqhFirst.get(options1).area.get(options2).name + "-" +
                                        xzqhFirst.get(options1).area.get(options2).town.get(options3).name);
                            }
                            getPresenter().getCurrentCityContact(selxzqh, "", "currentcitycontact");
                        }
                    } else { //只到一级市
                        showProgress();
                        selxzqh = xzqhFirst.get(options1).xzqh;
                        getPresenter().getCurrentCityContact(selxzqh, "", "currentcitycontact");
                        xheader.setTitle(xzqhFirst.get(options1).getPickerViewText());
                    }

                }
            })
                    .setTitleText("地区选择")
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();
            // The three lists must stay index-aligned with xzqhFirst, as setXzqhData builds them.
            pvOptions.setPicker(xzqhFirst, xzqhSecond, xzqhThird);
            pvOptions.show();
        }
    }

    private void initData() {
        queryCitytoast = getResources().getString(R.string.tv_getcitying);
        setPtr();
        selxzqh = "";
        // First load sends the empty code and shows the progress dialog that getResult or
        // showError closes.
        showProgress();
        getPresenter().getCurrentCityContact(selxzqh, "", "currentcitycontact");
        // The region tree is requested 100 ms later on this activity's handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getXzqh("xzqh");
            }
        }, 100);

    }

    /**
     * Pull-down reloads contacts for selxzqh without the progress dialog; dismissProgress ends the
     * refresh animation.
     */
    public void setPtr() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptr.setHeaderView(header);
        ptr.addPtrUIHandler(header);
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().getCurrentCityContact(selxzqh, "", "currentcitycontact");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the region request if it has not fired yet, before unbinding clears the view
        // fields.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Both targets read contactBean, which is set only by setContactData after a successful
     * result. Before one the search falls back to selxzqh and the office screen to the user's own
     * region.
     */
    @OnClick({R.id.lin_work, R.id.lay_tosearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_tosearch:
                Intent search = new Intent(context, ContactSearchActivity.class);
                search.putExtra("xzqh", StringUtil.setNulltonullstr(contactBean == null ? selxzqh : contactBean.xzqh));
                startActivity(search);
                break;

            case R.id.lin_work:
                Intent intent = new Intent(context, WorkContactRiverActivity.class);
                intent.putExtra("data", contactBean);
                startActivity(intent);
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
        // Also ends any pull-to-refresh in progress, since every result and error path calls this.
        ptr.refreshComplete();
    }

    @Override
    public void getResult(CurrentCityContactbean data) {
        dismissProgress();
        // Content state is restored first so an earlier error view clears. Status "-1" opens the
        // exit dialog, "0" shows the message and the retry view, and any other status counts as
        // success.
        multiview.setState(MultiStateView.ContentState.CONTENT);
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
            tryAgain(data.message);
        } else {
            setContactData(data);

        }
    }

    private void setContactData(CurrentCityContactbean data) {
        // Keeps the code the server answered with, so a refresh after the empty first request asks
        // for the resolved region.
        selxzqh = data.xzqh;
        // An empty list overrides the content state set in getResult with a message-only error
        // view that has no retry button.
        if (data.list.size() == 0) {
            layHzml.setVisibility(View.GONE);
            multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
            multiview.setCustomErrorString("无联系人信息");
            multiview.setCustomReTryVisible(View.GONE);
        } else {
            layHzml.setVisibility(View.VISIBLE);
        }
        tvMl.setText(getDuty(data.xzjb));
        if (firstshow) {
            firstshow = false;
            if (! TextUtils.isEmpty(StringUtil.setNulltonullstr(data.cityname))) {
                xheader.setTitle(StringUtil.setNulltonullstr(data.cityname));
            }
        }
        // Stored after the title step so the search and office screens get this result.
        contactBean = data;
        adapter = new CurrentCityContactAdapter(context, data.list);
        listview.setAdapter(adapter);
        // Rows are removed before re-inflating so successive results don't pile up.
        layZhz1.removeAllViews();
        layFzhz1.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        // Each entry becomes a row with its name and, if non-empty, its duty in brackets, e.g.
        // duty "X" shows "(X)"; tapping the name opens the detail screen with that entry's name
        // and phoneid.
        for (int i = 0; i < data.zList.size(); i++) {
            View view = inflater.inflate(R.layout.item_contact, null);
            final TextView tvcontact = (TextView) view.findViewById(R.id.tv_contact);
            TextView tvXzzw = (TextView) view.findViewById(R.id.tv_xzzw);
            tvcontact.setText(data.zList.get(i).name);
            tvXzzw.setText(TextUtils.isEmpty(StringUtil.setNulltonullstr(data.zList.get(i).adminduty)) ? "" :
                    "(" + StringUtil.setNulltonullstr(data.zList.get(i).adminduty) + ")");
            final int finalI = i;
            tvcontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ContactRiverDetailActivity.class);
                    intent.putExtra("name", data.zList.get(finalI).name);
                    intent.putExtra("id", data.zList.get(finalI).phoneid);
                    startActivity(intent);
                }
            });
            layZhz1.addView(view);
        }
        // Same row building for the second leader list into its own container.
        for (int i = 0; i < data.fzList.size(); i++) {
            View view = inflater.inflate(R.layout.item_contact, null);
            final TextView tvcontact = (TextView) view.findViewById(R.id.tv_contact);
            TextView tvXzzw = (TextView) view.findViewById(R.id.tv_xzzw);
            tvXzzw.setText(TextUtils.isEmpty(StringUtil.setNulltonullstr(data.fzList.get(i).adminduty)) ? "" :
                    "(" + StringUtil.setNulltonullstr(data.fzList.get(i).adminduty) + ")");
            tvcontact.setText(data.fzList.get(i).name);
            final int finalI = i;
            tvcontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ContactRiverDetailActivity.class);
                    intent.putExtra("name", data.fzList.get(finalI).name);
                    intent.putExtra("id", data.fzList.get(finalI).phoneid);
                    startActivity(intent);
                }
            });
            layFzhz1.addView(view);
        }
    }


    /**
     * Checks the level text for the district, street and village keywords in that order and
     * returns the first match's label, else the default label; text holding both the street and
     * village keywords gets the street label.
     */
    private String getDuty(String xzjb) {
        return xzjb.contains("区县") ? getResources().getString(R.string.tv_hzml) : xzjb.contains("街道") ? getResources().getString(R.string.tv_dzml) :
                xzjb.contains("村") ? getResources().getString(R.string.tv_fdzml) : getResources().getString(R.string.tv_ml);
    }

    @Override
    public void getXzqh(CityChooseBean data) {
        dismissProgress();
        // Same status handling as getResult but with no retry view; on failure the picker data
        // stays as it was.
        if (data.status.equals("-1")) {
            DialogUtil.showExitDialog(context);
        } else if (data.status.equals("0")) {
            DialogUtil.showNoticeDialog(context, "出错了", data.message, null);
        } else {
            setXzqhData(data);
        }
    }

    private void setXzqhData(CityChooseBean json) {
        // A missing list leaves xzqhFirst empty, so tapping the title shows the error text instead
        // of a picker.
        if (json.xzqhList == null) {
            queryCitytoast = getResources().getString(R.string.tv_getcity_error);
        } else {
            xzqhFirst = json.xzqhList;
            // Adds one entry to each derived list per first-level region, and an empty town list
            // for areas without towns, so every index lines up with the tree.
            for (int i = 0; i < xzqhFirst.size(); i++) { //遍历省份
                ArrayList<String> secondList = new ArrayList<>();
                ArrayList<ArrayList<String>> thirdList = new ArrayList<>();
                for (int j = 0; j < xzqhFirst.get(i).area.size(); j++) { //遍历该省份的所有市
                    String secondName = xzqhFirst.get(i).area.get(j).name;
                    secondList.add(secondName);

                    ArrayList<String> thirdarealist = new ArrayList<>();
                    for (int k = 0; k < xzqhFirst.get(i).area.get(j).town.size(); k++) {
                        thirdarealist.add(xzqhFirst.get(i).area.get(j).town.get(k).name);
                    }
                    thirdList.add(thirdarealist);
                }
                xzqhSecond.add(secondList);
                xzqhThird.add(thirdList);
            }
        }
    }

    @Override
    public void showError(String error) {
        // Presenter-reported failures share the notice dialog and retry view with status "0"
        // results.
        dismissProgress();
        DialogUtil.showNoticeDialog(this, "出错了", error, null);
        tryAgain(error);
    }

    /**
     * The retry tap returns to content, shows progress and reloads the current selxzqh.
     */
    private void tryAgain(String error) {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString(error);
        multiview.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiview.setState(MultiStateView.ContentState.CONTENT);
                showProgress();
                getPresenter().getCurrentCityContact(selxzqh, "", "currentcitycontact");

            }
        });
    }
}
