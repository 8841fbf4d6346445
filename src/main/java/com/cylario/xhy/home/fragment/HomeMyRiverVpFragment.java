/*
 * Fills one page of an outer CustomViewPager with an inner pager of river items and a row of
 * indicator dots. The item list and its kind come from the arguments. Type "my" builds a
 * HomeMyRiverItemVp1Fragment for each entry of myList, and any other type builds a
 * HomeMyRiverItemVp2Fragment for each entry of qtList; each child gets the inner pager, its index
 * and the count. A page change lights the matching dot and asks the inner pager to resetHeight for
 * that position. The page's view is registered with the outer pager under fragmentID.
 */
package com.cylario.xhy.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.home.adapter.MyViewPagerAdapter;
import com.cylario.xhy.home.vo.HomeRiverBean;
import com.cylario.xhy.widget.CustomViewPager;
import com.cylario.xhy.widget.SeriLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMyRiverVpFragment extends BasePresentFragment {
    /**
     * The outer pager this page belongs to; vpMain below is the inner pager that the child pages
     * move.
     */
    private CustomViewPager vp;


    @BindView(R.id.vp_main)
    CustomViewPager vpMain;
    @BindView(R.id.good_river_lay)
    SeriLinearLayout goodRiverLay;
    @BindView(R.id.pagecirclecontain)
    SeriLinearLayout pagecirclecontain;

    private String rvcd = "", type = "";
    private HomeRiverBean data;
    private int fragmentID = 0;
    private View view;
    private MyViewPagerAdapter adapter;
    /**
     * Reused across calls to initData, which clears it first.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();


    public static HomeMyRiverVpFragment newInstance(HomeRiverBean datas, String type, CustomViewPager vp, int id) {
        HomeMyRiverVpFragment f = new HomeMyRiverVpFragment();
        Bundle bdl = new Bundle();
        bdl.putSerializable("data", datas);
        bdl.putString("type", type);
        f.vp = vp;
        bdl.putInt("fragmentID", id);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentID = getArguments().getInt("fragmentID");
        type = getArguments().getString("type");
        data = (HomeRiverBean) (getArguments().getSerializable("data"));
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_goodriv_lay, container, false);
        ButterKnife.bind(this, view);
        // After a restore the outer pager is not handed in again; it is the container of this page.
        if (vp == null) {
            vp = (CustomViewPager) container;
        }
        vp.setObjectForPosition(view, fragmentID);
        initData();
        return view;
    }



    private void initData() {
        final List<ImageView> imagepageList = new ArrayList<>();
        // Clearing the dots and the fragment list first keeps a repeated onCreateView from
        // doubling them.
        pagecirclecontain.removeAllViews();
        fragmentList.clear();

        if(type.equals("my")){
            for(int i=0;i<data.myList.size();i++) {
                // Inflated with no parent, so the dot layout's own layout_ attributes are ignored
                // and addView gives it the container's default parameters.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_pagecircle, null);
                final ImageView img = (ImageView) view.findViewById(R.id.pagecircle);
                imagepageList.add(img);
                pagecirclecontain.addView(view);
                // The child gets the inner pager rather than vp, so its arrows step through items,
                // not outer pages.
                HomeMyRiverItemVp1Fragment mfragment = HomeMyRiverItemVp1Fragment.newInstance(data.myList.get(i), vpMain, i,data.myList.size());
                fragmentList.add(mfragment);
            }
        }else{
            for(int i=0;i<data.qtList.size();i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_pagecircle, null);
                final ImageView img = (ImageView) view.findViewById(R.id.pagecircle);
                imagepageList.add(img);
                pagecirclecontain.addView(view);
                HomeMyRiverItemVp2Fragment mfragments = HomeMyRiverItemVp2Fragment.newInstance(data.qtList.get(i), vpMain, i,data.qtList.size());
                fragmentList.add(mfragments);
            }
        }


        // Child pages go through getChildFragmentManager, so they are nested inside this fragment.
        adapter = new MyViewPagerAdapter(fragmentList, getChildFragmentManager());
        vpMain.setAdapter(adapter);
        // setOnPageChangeListener keeps a single listener, so each initData call replaces the
        // previous one together with its captured dot list.
        vpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example with three items: selecting position 2 sets dots 0 and 1 to home_solid3
                // and dot 2 to home_solid1.
                for (int i = 0; i < imagepageList.size(); i++) {
                    (imagepageList.get(i)).setImageResource(R.drawable.home_solid3);
                }
                (imagepageList.get(position)).setImageResource(R.drawable.home_solid1);


                vpMain.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached after the adapter and is not called here for the starting page,
        // so dot 0 is lit directly. With an empty list there are no dots, and this step is
        // skipped.
        if(imagepageList.size()>0) {
            imagepageList.get(0).setImageResource(R.drawable.home_solid1);
        }
        vp.setObjectForPosition(view, fragmentID);
    }


    /**
     * Maps a level code to a drawable: "1" to "7" pick waterlev1 to waterlev7, while "8" and any
     * other string keep waterlevno. type must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private int getImgBack(String type) {
        int imgid=R.drawable.waterlevno;
        switch (type) {
            case "1":
                imgid= R.drawable.waterlev1;
                break;
            case "2":
                imgid=R.drawable.waterlev2;
                break;
            case "3":
                imgid= R.drawable.waterlev3;
                break;
            case "4":
                imgid= R.drawable.waterlev4;
                break;
            case "5":
                imgid=R.drawable.waterlev5;
                break;
            case "6":
                imgid=R.drawable.waterlev6;
                break;
            case "7":
                imgid=R.drawable.waterlev7;
                break;
            case "8":
                break;
        }
        return imgid;
    }




}
