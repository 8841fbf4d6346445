/*
 * Shows a governance-task screen for one river: a swipeable row of chart pages, one per task type
 * passed in the intent, with dot indicators and a title, and below it a list of river sections
 * with their measures. onCreate binds the views, initView reads the intent extras, and initData
 * builds the chart data and goal lists, then hands them to setGoalsInfo and setGovernTaskInfo.
 * Tapping the river name opens a popup of the rivers held in the passed bean. Choosing one updates
 * riverName and rvnm and reruns initData, which rebuilds both the list and the pager. Apart from
 * river names and type titles, every value shown is fixed in this class.
 */
package com.cylario.xhy.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.home.adapter.GovernTaskGoalsAdapter;
import com.cylario.xhy.home.adapter.MyViewPagerAdapter;
import com.cylario.xhy.home.fragment.GovernTaskChartVpFragment;
import com.cylario.xhy.home.vo.HomeMfhhBean;
import com.cylario.xhy.listener.ITjListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GovernTaskActivity extends BasePresentActivity {
    private Context context;
    /**
     * Chart labels for the six task types. Entry n of listlableK pairs with entry n of valuelistK,
     * and the number in brackets in each label repeats that value.
     */
    private List<String> listlable1;
    private List<String> listlable2;
    private List<String> listlable3;
    private List<String> listlable4;
    private List<String> listlable5;
    private List<String> listlable6;
    /**
     * Slice values for each chart, in the same order and with the same length as the matching
     * label list.
     */
    private List<Float> valuelist1;
    private List<Float> valuelist2;
    private List<Float> valuelist3;
    private List<Float> valuelist4;
    private List<Float> valuelist5;
    private List<Float> valuelist6;
    /**
     * Total for each chart, passed along with the matching lists. Each entry equals the sum of its
     * value list, so changing a value means updating the total by hand.
     */
    private List<Float> sumlist;
    /**
     * Page to open first, taken from the "index" extra. setGovernTaskInfo reads
     * governTaskTypes.get(index), so it must be below that list's size.
     */
    private int index = 0;
    /**
     * initView replaces this initializer with the "value" extra. Its size sets how many dots and
     * pages are built, and entry i becomes the title shown in tvType for page i.
     */
    private ArrayList<String> governTaskTypes=new ArrayList<>();
    private Unbinder unbinder;

    @BindView(R.id.back)
    TextView back;
    /**
     * Holds one dot view per page. It is emptied and refilled each time setGovernTaskInfo runs.
     */
    @BindView(R.id.pagecirclecontain)
    LinearLayout pagecirclecontain;
    @BindView(R.id.zlrwviewpager)
    ViewPager zlrwviewpager;
    /**
     * Title of the current page, kept in step by the pager listener and set once directly after
     * the pager is built.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Shows the current river. Its text also chooses which goal set initData builds, and tapping
     * it opens the river picker.
     */
    @BindView(R.id.river_name)
    TextView riverName;
    @BindView(R.id.mylistview)
    MyListView mylistview;
    /**
     * Source of the picker entries in onClick. It comes from the "data" extra and must be non-null
     * before the river name is tapped.
     */
    private HomeMfhhBean riverBean;
    /**
     * Current river name. It is the prefix of section titles in the generic goal set and is
     * replaced when the picker returns.
     */
    private String rvnm="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhzlrw);
        // Binding must happen before initView, which writes to riverName. The returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        // initData relies on the text initView put into riverName and on governTaskTypes, so these
        // two calls must stay in this order.
        initData();
    }

    private void initView() {
        index = getIntent().getIntExtra("index", 0);
        rvnm = getIntent().getStringExtra("rvnm");
        // getStringArrayListExtra returns null when the extra is absent, so callers must supply
        // "value" or setGovernTaskInfo fails on size().
        governTaskTypes = getIntent().getStringArrayListExtra("value");
        riverBean = (HomeMfhhBean) getIntent().getSerializableExtra("data");
        // This text, not rvnm, is what initData tests to pick the goal set.
        riverName.setText(rvnm);
    }

    /**
     * Recreates every data list from scratch, so it can run again after a river change without
     * keeping entries from an earlier call. List order is the order of slices in each chart.
     */
    private void initData() {
        listlable1 = new ArrayList<>();
        listlable2 = new ArrayList<>();
        listlable3 = new ArrayList<>();
        listlable4 = new ArrayList<>();
        listlable5 = new ArrayList<>();
        listlable6 = new ArrayList<>();
        listlable1.add("未审批农业取水口(4)");
        listlable1.add("水质不达标(3)");
        listlable1.add("违法工业排污(5)");
        listlable1.add("支流水质较差(1)");

        listlable2.add("划界尚未完成(1)");

        listlable2.add("违法建筑(5)");
        listlable2.add("缺少合理规划（5）");
        listlable2.add("未埋设界碑，界桩(6)");
        listlable2.add("违法活动(6)");

        listlable3.add("工业污染强度大(4)");
        listlable3.add("农业废弃物(6)");
        listlable3.add("渔业养殖方式落后(5)");
        listlable3.add("农业土地利用集约化低(3)");
        listlable3.add("垃圾处理率低(10)");

        listlable4.add("河道底泥污染(6)");
        listlable4.add("河道垃圾(15)");
        listlable4.add("人为破坏(7)");
        listlable4.add("污水排放(3)");

        listlable5.add("人为干扰严重(1)");
        listlable5.add("防护林体系不完善(3)");
        listlable5.add("水生态严重受损(7)");
        listlable5.add("缓冲带体系不完善(2)");
        listlable5.add("生态功能丧失(3)");

        listlable6.add("执法机制不完善(8)");
        listlable6.add("监管力度不足(2)");
        listlable6.add("执法不到位(4)");

        valuelist1 = new ArrayList<>();
        valuelist2 = new ArrayList<>();
        valuelist3 = new ArrayList<>();
        valuelist4 = new ArrayList<>();
        valuelist5 = new ArrayList<>();
        valuelist6 = new ArrayList<>();
        valuelist1.add(4f);
        valuelist1.add(3f);
        valuelist1.add(5f);
        valuelist1.add(1f);
        valuelist2.add(1f);
        valuelist2.add(5f);
        valuelist2.add(5f);
        valuelist2.add(6f);
        valuelist2.add(6f);
        valuelist3.add(4f);
        valuelist3.add(6f);
        valuelist3.add(5f);
        valuelist3.add(3f);
        valuelist3.add(10f);
        valuelist4.add(6f);
        valuelist4.add(15f);
        valuelist4.add(7f);
        valuelist4.add(3f);
        valuelist5.add(1f);
        valuelist5.add(3f);
        valuelist5.add(7f);
        valuelist5.add(2f);
        valuelist5.add(3f);
        valuelist6.add(8f);
        valuelist6.add(2f);
        valuelist6.add(4f);
        sumlist = new ArrayList<>();
        // Each total is the sum of its value list, for example 13 = 4+3+5+1 for valuelist1 and 23
        // = 1+5+5+6+6 for valuelist2.
        sumlist.add(13f);
        sumlist.add(23f);
        sumlist.add(28f);
        sumlist.add(31f);
        sumlist.add(16f);
        sumlist.add(14f);

        // Only an exact match selects the detailed five-section set; any other name falls through
        // to the generic three-section set. After initView and after the picker callback, this
        // text and rvnm hold the same name.
        if (riverName.getText().toString().equals("小清河")) {
            setGoalsInfo(0);
        } else {
            setGoalsInfo(1);
        }
        // Runs after the goal list so that the pager is rebuilt too, using the lists created just
        // above.
        setGovernTaskInfo();
    }

    /**
     * @des 根据不同的河段显示不同的措施
     * @params 0-小清河 1-其他河流
     */
    private void setGoalsInfo(int type) {
        // Each measure is a map with "key" holding its text and "value" holding "1" or "0". Each
        // section is a map with "key" as its title, "value" as a number string and "list" holding
        // its measures. The whole list of sections goes to GovernTaskGoalsAdapter in this shape.
        if (type == 0) {
            Map<String, String> mapitem1 = new HashMap<String, String>();
            mapitem1.put("key", "完善入河排污管控机制和考核体系，制定分年度的水功能区纳污总量削减方案并严格执行");
            mapitem1.put("value", "1");

            Map<String, String> mapitem2 = new HashMap<String, String>();
            mapitem2.put("key", "完成小清河工程管理范围和保护范围划定工作方案的编制和批复");
            mapitem2.put("value", "0");

            Map<String, String> mapitem3 = new HashMap<String, String>();
            mapitem3.put("key", "加强同有关部门的沟通联系，建立河道执法监管联席会议制度");
            mapitem3.put("value", "0");

            Map<String, String> mapitem4 = new HashMap<String, String>();
            mapitem4.put("key", "实施退耕还滩、退养还滩工程；积极推进滩地种植结构、方式改革");
            mapitem4.put("value", "0");

            Map<String, String> mapitem5 = new HashMap<String, String>();
            mapitem5.put("key", "加强污水处理设施建设和升级改造，配套管网建设和改造城市污水处理设施污泥安全化处理，使城市污水集中处理率达到96%以上");
            mapitem5.put("value", "0");

            Map<String, String> mapitem6 = new HashMap<String, String>();
            mapitem6.put("key", "实施生态清淤");
            mapitem6.put("value", "0");

            // Measures of the first section, in display order; each later section gets its own
            // list built the same way.
            List<Map<String, String>> mylist1 = new ArrayList<>();
            mylist1.add(mapitem1);
            mylist1.add(mapitem2);
            mylist1.add(mapitem3);
            mylist1.add(mapitem4);
            mylist1.add(mapitem5);
            mylist1.add(mapitem6);

            Map<String, String> mapitem12 = new HashMap<String, String>();
            mapitem12.put("key", "开展支流污染源调查与整治");
            mapitem12.put("value", "1");

            Map<String, String> mapitem22 = new HashMap<String, String>();
            mapitem22.put("key", "年底前对各类违法违规行为逐一登记造册，建立问题清单，按照轻重缓急、分期分批开展清理整治，年底前全面完成违法建筑的清理整治");
            mapitem22.put("value", "1");

            Map<String, String> mapitem32 = new HashMap<String, String>();
            mapitem32.put("key", "测土配方施肥覆盖率60%以上;化肥利用率15%以上;农作物病虫害统防统治覆盖率15%以上");
            mapitem32.put("value", "0");

            Map<String, String> mapitem42 = new HashMap<String, String>();
            mapitem42.put("key", "全面完成5万亩以上重点中型灌区取水许可审批");
            mapitem42.put("value", "0");
            List<Map<String, String>> mylist12 = new ArrayList<>();
            mylist12.add(mapitem12);
            mylist12.add(mapitem22);
            mylist12.add(mapitem32);
            mylist12.add(mapitem42);

            Map<String, String> mapitem13 = new HashMap<String, String>();
            mapitem13.put("key", "全面完成5万亩以上重点中型灌区取水许可审批");
            mapitem13.put("value", "1");

            Map<String, String> mapitem23 = new HashMap<String, String>();
            mapitem23.put("key", "完成小清河工程管理范围和保护范围划定工作方案的编制和批复");
            mapitem23.put("value", "0");

            Map<String, String> mapitem33 = new HashMap<String, String>();
            mapitem33.put("key", "测土配方施肥覆盖率60%以上；化肥利用率15%以上；农作物病虫害统防统治覆盖率15%以上");
            mapitem33.put("value", "0");

            Map<String, String> mapitem43 = new HashMap<String, String>();
            mapitem43.put("key", "健全完善网格化环境监管责任体系，开展突出环境问题专项整治活动，强化执法队伍培训教育");
            mapitem43.put("value", "0");
            List<Map<String, String>> mylist13 = new ArrayList<>();
            mylist13.add(mapitem13);
            mylist13.add(mapitem23);
            mylist13.add(mapitem33);
            mylist13.add(mapitem43);

            Map<String, String> mapitem14 = new HashMap<String, String>();
            mapitem14.put("key", "港口码头污水垃圾收集设施全部达到要求");
            mapitem14.put("value", "1");

            Map<String, String> mapitem24 = new HashMap<String, String>();
            mapitem24.put("key", "加强同有关部门的沟通联系，建立河道执法监管联席会议制度");
            mapitem24.put("value", "1");

            Map<String, String> mapitem34 = new HashMap<String, String>();
            mapitem34.put("key", "全面完成5万亩以上重点中型灌区取水许可审批");
            mapitem34.put("value", "0");

            Map<String, String> mapitem44 = new HashMap<String, String>();
            mapitem44.put("key", "完成小清河工程管理范围和保护范围划定工作方案的编制和批复");
            mapitem44.put("value", "0");

            Map<String, String> mapitem54 = new HashMap<String, String>();
            mapitem54.put("key", "秸秆综合利用率达到88%");
            mapitem54.put("value", "0");

            Map<String, String> mapitem64 = new HashMap<String, String>();
            mapitem64.put("key", "港口污水垃圾收集设施全部达到要求");
            mapitem64.put("value", "0");

            Map<String, String> mapitem74 = new HashMap<String, String>();
            mapitem74.put("key", "健全完善网格化环境监管责任体系，开展突出环境问题专项整治活动，强化执法队伍培训教育");
            mapitem74.put("value", "0");

            List<Map<String, String>> mylist14 = new ArrayList<>();
            mylist14.add(mapitem14);
            mylist14.add(mapitem24);
            mylist14.add(mapitem34);
            mylist14.add(mapitem44);
            mylist14.add(mapitem54);
            mylist14.add(mapitem64);
            mylist14.add(mapitem74);

            Map<String, String> mapitem15 = new HashMap<String, String>();
            mapitem15.put("key", "2017年，巩固“十小”企业取缔成果,完成小作坊审查整改，制定专项治理方案和工业园区建设规划，开展企业清洁化改造工作");
            mapitem15.put("value", "1");

            Map<String, String> mapitem25 = new HashMap<String, String>();
            mapitem25.put("key", "完成小清河工程管理范围和保护范围划定工作方案的编制和批复");
            mapitem25.put("value", "1");

            Map<String, String> mapitem35 = new HashMap<String, String>();
            mapitem35.put("key", "建制镇污水处理率达到67%以上，建成并入住的农村新型社全部建有污水处理设施。垃圾处理率达到70%");
            mapitem35.put("value", "1");

            Map<String, String> mapitem45 = new HashMap<String, String>();
            mapitem45.put("key", "年底前对各类违法违规行为，逐一登记造册，建立问题清单，按照轻重缓急分期分批开展清理整治，年底前全面完成违法活动的清理整治");
            mapitem45.put("value", "0");

            Map<String, String> mapitem55 = new HashMap<String, String>();
            mapitem55.put("key", "制定取缔河道人工投饵网箱或围网养殖实施方案，科学组织实施“测水配方、放鱼养水”工程，规范渔业捕捞行为，严厉查处非法捕鱼行为");
            mapitem55.put("value", "0");

            Map<String, String> mapitem65 = new HashMap<String, String>();
            mapitem65.put("key", "测土配方施肥覆盖率60%以上；化肥利用率15%以上；农作物病虫害统防统治覆盖率15%以");
            mapitem65.put("value", "0");

            Map<String, String> mapitem75 = new HashMap<String, String>();
            mapitem75.put("key", "依法完成禁养区畜禽养殖场（小区）和养殖专业户的关闭搬迁，畜禽粪便、养殖污水处理利用率分别达到78%、50%以上，规模养殖场粪污处理设施装备配建率达到75%以上");
            mapitem75.put("value", "0");

            List<Map<String, String>> mylist15 = new ArrayList<>();
            mylist15.add(mapitem15);
            mylist15.add(mapitem25);
            mylist15.add(mapitem35);
            mylist15.add(mapitem45);
            mylist15.add(mapitem55);
            mylist15.add(mapitem65);
            mylist15.add(mapitem75);

            // Sections are added in the order Jinan, Binzhou, Dongying, Zibo, Weifang, and each
            // one carries the measure list built for it above.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", "小清河济南市段");
            map.put("value", "33");
            map.put("list", mylist1);

            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("key", "小清河滨州市段");
            map1.put("value", "25");
            map1.put("list", mylist12);


            Map<String, Object> map2 = new HashMap<String, Object>();
            map2.put("key", "小清河东营市段");
            map2.put("value", "25");
            map2.put("list", mylist13);


            Map<String, Object> map3 = new HashMap<String, Object>();
            map3.put("key", "小清河淄博市段");
            map3.put("value", "25");
            map3.put("list", mylist14);


            Map<String, Object> map4 = new HashMap<String, Object>();
            map4.put("key", "小清河潍坊市段");
            map4.put("value", "66");
            map4.put("list", mylist15);


            List<Map<String, Object>> list = new ArrayList<>();
            list.add(map);
            list.add(map1);
            list.add(map2);
            list.add(map3);
            list.add(map4);

            // A new adapter replaces any earlier one, so a repeated call leaves no rows from the
            // previous river.
            mylistview.setAdapter(new GovernTaskGoalsAdapter(context, list));
        } else {
            // Generic set for every other river: three sections whose titles are rvnm followed by
            // a city suffix. For example, a river named X gives the title "X济南市段".
            Map<String, String> mapitem1 = new HashMap<String, String>();
            mapitem1.put("key", "建制镇污水处理率达到69%以上，垃圾处理率85%");
            mapitem1.put("value", "1");

            Map<String, String> mapitem2 = new HashMap<String, String>();
            mapitem2.put("key", "制定专项治理方案和工业园区建设规划，开展企业清洁化改造工程");
            mapitem2.put("value", "0");

            Map<String, String> mapitem3 = new HashMap<String, String>();
            mapitem3.put("key", "秸秆综合利用率达到88%");
            mapitem3.put("value", "0");

            List<Map<String, String>> mylist1 = new ArrayList<>();
            mylist1.add(mapitem1);
            mylist1.add(mapitem2);
            mylist1.add(mapitem3);

            Map<String, String> mapitem12 = new HashMap<String, String>();
            mapitem12.put("key", "农作物病虫害统房统治覆盖率15%以上");
            mapitem12.put("value", "1");

            Map<String, String> mapitem22 = new HashMap<String, String>();
            mapitem22.put("key", "完善如何排污管控机制和考核体系，制定方案");
            mapitem22.put("value", "1");

            Map<String, String> mapitem32 = new HashMap<String, String>();
            mapitem32.put("key", "现规模以上如何排污口监测的覆盖率达到60%");
            mapitem32.put("value", "0");

            List<Map<String, String>> mylist12 = new ArrayList<>();
            mylist12.add(mapitem12);
            mylist12.add(mapitem22);
            mylist12.add(mapitem32);

            Map<String, String> mapitem13 = new HashMap<String, String>();
            mapitem13.put("key", "结合信息平台建设，搭建一河一档动态监管框架体系");
            mapitem13.put("value", "1");

            Map<String, String> mapitem23 = new HashMap<String, String>();
            mapitem23.put("key", "河流工程管理范围和保护范围划定工作方案的编制和批复");
            mapitem23.put("value", "0");

            Map<String, String> mapitem33 = new HashMap<String, String>();
            mapitem33.put("key", "开展支流污染源调查与整治");
            mapitem33.put("value", "0");

            Map<String, String> mapitem43 = new HashMap<String, String>();
            mapitem43.put("key", "配套管网建设和改造城市污水处理设施污泥安全化处理");
            mapitem43.put("value", "0");

            List<Map<String, String>> mylist13 = new ArrayList<>();
            mylist13.add(mapitem13);
            mylist13.add(mapitem23);
            mylist13.add(mapitem33);
            mylist13.add(mapitem43);

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", rvnm + "济南市段");
            map.put("value", "33");
            map.put("list", mylist1);

            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("key", rvnm + "潍坊市段");
            map1.put("value", "66");
            map1.put("list", mylist12);

            Map<String, Object> map3 = new HashMap<String, Object>();
            map3.put("key", rvnm + "滨州市段");
            map3.put("value", "25");
            map3.put("list", mylist13);

            List<Map<String, Object>> list = new ArrayList<>();
            list.add(map);
            list.add(map1);
            list.add(map3);
            // As in the first branch, the fresh adapter replaces whatever list was shown before.
            mylistview.setAdapter(new GovernTaskGoalsAdapter(context, list));
        }
    }

    /**
     * Pairs each type title with a dot and a chart page, then wires the pager so the highlighted
     * dot and the title follow the selected page.
     */
    private void setGovernTaskInfo() {
        // Declared final so the anonymous listener below can read it. The dot for page i is stored
        // at index i.
        final List<ImageView> imagepageList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Clears the dots from an earlier call; without this, a river change would append a second
        // set of dots.
        pagecirclecontain.removeAllViews();
        for (int i = 0; i < governTaskTypes.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pagecircle, null);
            final ImageView img = (ImageView) view.findViewById(R.id.pagecircle);
            pagecirclecontain.addView(view);
            // Only positions 0 to 5 have data. Position i uses label list, value list and total
            // number i+1; for example, i=3 uses listlable4, valuelist4 and sumlist.get(3), which
            // is 31.
            switch (i) {
                case 0:
                    GovernTaskChartVpFragment mfragment1 = new GovernTaskChartVpFragment(listlable1, valuelist1, sumlist.get(0));
                    fragmentList.add(mfragment1);
                    break;
                case 1:
                    GovernTaskChartVpFragment mfragment2 = new GovernTaskChartVpFragment(listlable2, valuelist2, sumlist.get(1));
                    fragmentList.add(mfragment2);
                    break;
                case 2:
                    GovernTaskChartVpFragment mfragment3 = new GovernTaskChartVpFragment(listlable3, valuelist3, sumlist.get(2));
                    fragmentList.add(mfragment3);
                    break;
                case 3:
                    GovernTaskChartVpFragment mfragment4 = new GovernTaskChartVpFragment(listlable4, valuelist4, sumlist.get(3));
                    fragmentList.add(mfragment4);
                    break;
                case 4:
                    GovernTaskChartVpFragment mfragment5 = new GovernTaskChartVpFragment(listlable5, valuelist5, sumlist.get(4));
                    fragmentList.add(mfragment5);
                    break;
                case 5:
                    GovernTaskChartVpFragment mfragment6 = new GovernTaskChartVpFragment(listlable6, valuelist6, sumlist.get(5));
                    fragmentList.add(mfragment6);
                    break;
            }
            imagepageList.add(img);
        }
        // Pages reach the adapter in the same order as the dots and titles, so page position, dot
        // index and governTaskTypes index line up.
        zlrwviewpager.setAdapter(new MyViewPagerAdapter(fragmentList, getSupportFragmentManager()));
        zlrwviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to home_solid3 before the chosen one is set to home_solid1,
                // so a single dot stays highlighted.
                for (int i = 0; i < imagepageList.size(); i++) {
                    imagepageList.get(i).setImageResource(R.drawable.home_solid3);
                }
                imagepageList.get(position).setImageResource(R.drawable.home_solid1);
                tvType.setText(governTaskTypes.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ViewPager does not call onPageSelected when setCurrentItem targets the item already
        // shown. A fresh adapter starts at 0, so index 0 needs its dot marked here, while any
        // other index reaches the listener registered above.
        if (index == 0) {
            imagepageList.get(index).setImageResource(R.drawable.home_solid1);
        }
        zlrwviewpager.setCurrentItem(index);
        // The title is set directly as well, which covers index 0, where no selection callback
        // fires.
        tvType.setText(governTaskTypes.get(index));
    }

    @Override
    protected void onDestroy() {
        // Unbinding first releases the bound view references before the base class tears the
        // activity down.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.river_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closing the screen leads to onDestroy, which releases the view bindings.
                finish();
                break;
            case R.id.river_name:
                // Builds the picker rows. "key" is each row's river name from riverBean, in row
                // order, and "rvcd" is the same fixed string for every row.
                List<Map<String,String>> list=new ArrayList<>();
                for (int i=0;i<riverBean.rows.size();i++){
                    Map<String,String> map=new HashMap<>();
                    map.put("key",riverBean.rows.get(i).rvnm);
                    map.put("rvcd","000000");
                    list.add(map);
                }

                // The popup is anchored to riverName, and the listener receives the chosen river's
                // name and code.
                DialogUtil.showTopPopWindow(context, riverName, list, new ITjListener() {
                    @Override
                    public void getTjdata(String rv, String rvcd) {
                        // The text must be set before initData runs, because initData picks the
                        // goal set from riverName's text. rvnm feeds the section titles in the
                        // generic set.
                        riverName.setText(rv);
                        rvnm=rv;
                        // Rebuilds both the goal list and the pager. index is left unchanged, so
                        // the pager reopens on the page from the original intent.
                        initData();
                    }
                });
                break;
        }
    }
}
