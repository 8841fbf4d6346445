package com.cylario.xhy.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.mylibrary.utils.SPUtil;
import com.android.mylibrary.widget.MultiStateView;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.my.adapter.MessContactAdapter;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the stored call records for the current user from shared preferences. No presenter request
 * is made.
 */
public class MessageContactActivity extends BasePresentActivity {
    private Unbinder unbinder;
    private Context context;
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    @BindView(R.id.multiview)
    MultiStateView multiview;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lay_tosearch)
    LinearLayout layTosearch;
    @BindView(R.id.listview)
    ListView listview;
    private String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_work);
        unbinder = ButterKnife.bind(this);
        context = this;

        initView();

        initData();
    }

    private void initView() {
        // The shared layout's search bar is hidden because this screen has nothing to search.
        layTosearch.setVisibility(View.GONE);

        xheader.setTitle("通话记录");
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
    }

    private void initData() {
        String lxr = (String) SPUtil.get(context, "MSG_CYLXR", "");

        if (!TextUtils.isEmpty(lxr)) {
            List<Map<String, String>> mylist=new ArrayList<>();
            if (lxr.contains(",")) {
                String[] arrlxr = lxr.split(",");
                // Walking from the end means the last entry in the stored string appears at the
                // top.
                for (int i = arrlxr.length - 1; i >= 0; i--) {
                    // Only entries whose field 3 equals userid are kept. Each entry needs at least
                    // four "/"-separated fields or the split index throws.
                    if (userid.equals(arrlxr[i].split("/")[3])){
                        Map<String, String> map = new HashMap<>();
                        // Fields 0, 1 and 2 go under the keys name, id and time.
                        map.put("name", arrlxr[i].split("/")[0]);
                        map.put("id", arrlxr[i].split("/")[1]);
                        map.put("time", arrlxr[i].split("/")[2]);
                        mylist.add(map);
                    }
                }
            } else {
                if (userid.equals(lxr.split("/")[3])){
                    Map<String, String> map = new HashMap<>();
                    map.put("name", lxr.split("/")[0]);
                    map.put("id", lxr.split("/")[1]);
                    map.put("time", lxr.split("/")[2]);
                    mylist.add(map);
                }
            }

            MessContactAdapter adapter = new MessContactAdapter(context, mylist);
            listview.setAdapter(adapter);

            // If every stored record belongs to another user the list is empty, so the placeholder
            // covers that case as well.
            if (mylist.size()==0){
                showNodata();
            }

        } else {
            showNodata();
        }
    }

    private void showNodata() {
        multiview.setState(MultiStateView.ContentState.ERROR_GENERAL);
        multiview.setCustomErrorString("暂无通话记录");
        multiview.setCustomReTryVisible(View.GONE);
    }


    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
