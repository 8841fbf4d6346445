/*
 * Shows one river's governance task entries in a list. The river data comes in through the
 * two-argument constructor. onCreateView inflates the layout, binds the views with ButterKnife and
 * fills them at once. The list gets six fixed topic/value pairs, whose values depend on whether
 * the river name matches one literal, and is handed to HomeZlrwAdapter together with the full
 * result object.
 */
package com.cylario.xhy.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.home.adapter.HomeZlrwAdapter;
import com.cylario.xhy.home.vo.HomeMfhhBean;
import com.cylario.xhy.util.StringUtil;
import com.cylario.xhy.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeGovernTaskVpFragment extends BasePresentFragment {
    @BindView(R.id.zhzllist)
    MyListView zhzllist;
    @BindView(R.id.rvnm)
    TextView rvnm;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    /**
     * Full result passed through to the adapter; data is the single row shown by this page.
     */
    HomeMfhhBean reslut;
    HomeMfhhBean.RowsBean data;

    /**
     * These arguments live only in fields; a fragment rebuilt by the platform goes through the
     * no-argument constructor and ends up with data null.
     */
    public HomeGovernTaskVpFragment(HomeMfhhBean reslut, HomeMfhhBean.RowsBean data) {
        this.reslut = reslut;
        this.data = data;
    }

    /**
     * Needed so the platform can recreate the fragment; with it, data stays null and initZlrw
     * shows nothing.
     */
    public HomeGovernTaskVpFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_zlrw, container, false);
        // Binding has to come before initZlrw, because that method reads rvnm and zhzllist.
        ButterKnife.bind(this, view);
        initZlrw();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initZlrw() {
        // No row, nothing to fill: the list stays without an adapter.
        if (data == null) {
            return;
        }
        if (rvnm != null) {
            rvnm.setText(StringUtil.setNulltostr(data.rvnm));
        }

        // Selects one of two value sets. Both branches build the same six keys in the same order
        // and differ only in some values; for example, the second entry is "55" in this branch and
        // "75" in the other.
        if (StringUtil.setNulltostr(data.rvnm).equals("小清河")) {
            // Each map carries a "key" topic label and a "value" string, in the order the adapter
            // will show them.
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("key", "水资源保护");
            map.put("value", "80");
            Map<String, Object> map1 = new HashMap<>();
            map1.put("key", "水域岸线管理");
            map1.put("value", "55");
            Map<String, Object> map3 = new HashMap<>();
            map3.put("key", "水污染防治");
            map3.put("value", "90");
            Map<String, Object> map4 = new HashMap<>();
            map4.put("key", "水环境治理");
            map4.put("value", "70");
            Map<String, Object> map5 = new HashMap<>();
            map5.put("key", "水生态修复");
            map5.put("value", "80");
            Map<String, Object> map6 = new HashMap<>();
            map6.put("key", "执法监督");
            map6.put("value", "60");
            list.add(map);
            list.add(map1);
            list.add(map3);
            list.add(map4);
            list.add(map5);
            list.add(map6);
            // The adapter receives the name as rvnm now displays it, which is the value just set
            // above.
            zhzllist.setAdapter(new HomeZlrwAdapter(getActivity(), reslut, list, rvnm.getText().toString()));
        } else {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("key", "水资源保护");
            map.put("value", "90");
            Map<String, Object> map1 = new HashMap<>();
            map1.put("key", "水域岸线管理");
            map1.put("value", "75");
            Map<String, Object> map3 = new HashMap<>();
            map3.put("key", "水污染防治");
            map3.put("value", "80");
            Map<String, Object> map4 = new HashMap<>();
            map4.put("key", "水环境治理");
            map4.put("value", "40");
            Map<String, Object> map5 = new HashMap<>();
            map5.put("key", "水生态修复");
            map5.put("value", "80");
            Map<String, Object> map6 = new HashMap<>();
            map6.put("key", "执法监督");
            map6.put("value", "60");
            list.add(map);
            list.add(map1);
            list.add(map3);
            list.add(map4);
            list.add(map5);
            list.add(map6);
            zhzllist.setAdapter(new HomeZlrwAdapter(getActivity(), reslut, list, rvnm.getText().toString()));
        }
    }
}
