/*
 * Screen that shows three task-list fragments in a pager under a tab strip, with a filter button
 * in the header. onCreate first binds views, then reads the clfs, index and title extras, then
 * wires the header, and finally builds the pager. All three fragments get the same Bundle carrying
 * clfs. The filter dialog's result is stored in this activity, shown as the header's right-hand
 * text, and pushed to whichever of three static listeners are set. If an index extra is present,
 * the screen is fixed to that one page: scrolling is turned off on the pager, and the tab strip
 * and counter row are hidden.
 */
package com.cylario.xhy.works.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.listener.ISxListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.widget.CustomViewPager;
import com.cylario.xhy.widget.XHeader;
import com.cylario.xhy.works.fragment.TaskDoingFragmentNew;
import com.cylario.xhy.works.fragment.TaskDoneFragmentNew;
import com.cylario.xhy.works.fragment.TaskTodoFragmentNew;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class TaskActivityNew extends BasePresentActivity {
    @BindView(R.id.xheader)
    XHeader xheader;
    @BindView(R.id.todo_num)
    TextView todoNum;
    @BindView(R.id.doing_num)
    TextView doingNum;
    @BindView(R.id.done_num)
    TextView doneNum;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;

    @BindView(R.id.top_num)
    FrameLayout topNum;

    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.main)
    LinearLayout main;


    public Context context;
    /**
     * These flags are static, so all instances share them; initData sets all three back to true
     * each time this activity is created.
     */
    public static boolean ISLOADING_task1 = true;
    public static boolean ISLOADING_task2 = true;
    public static boolean ISLOADING_task3 = true;
    private Unbinder unbinder;
    FragmentPagerItemAdapter adapter;//这个是SmartTabLayout需要用到的适配器
    FragmentPagerItems.Creator creator;//fragment数据创建


    /**
     * Current filter choices; an empty string means no choice. They are passed back into the
     * dialog so it reopens with the last selection.
     */
    private String selectRiverName = "";
    private String selectEventStatus = "";
    private String selectHdbm = "";
    /**
     * Empty unless the clfs extra is supplied; it is handed both to the filter dialog and to each
     * fragment's arguments.
     */
    private String clfs = "";
    /**
     * Page shown when the index extra is present; it stays 0 otherwise.
     */
    private int viewIndex = 0;
    /**
     * The three interfaces are identical; having one per page lets each fragment register its own
     * slot.
     */
    public interface RefreshTaskListener1 {
        void getData(String status, String hhbm);
    }
    public interface RefreshTaskListener2 {
        void getData(String status, String hhbm);
    }
    public interface RefreshTaskListener3 {
        void getData(String status, String hhbm);
    }
    /**
     * Static slot holding the last listener registered through its setter; a later call replaces
     * it, and null means that page is not told about filter changes.
     */
    private static RefreshTaskListener1 mylistener1;
    public static void setTodoListener(RefreshTaskListener1 mylistener1_out)
    {
        mylistener1=mylistener1_out;
    }

    private static RefreshTaskListener2 mylistener2;
    public static void setDoingListener(RefreshTaskListener2 mylistener_out)
    {
        mylistener2=mylistener_out;
    }

    private static RefreshTaskListener3 mylistener3;
    public static void setDoneListener(RefreshTaskListener3 mylistener_out)
    {
        mylistener3=mylistener_out;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_tab_layout);

        context = this;
        unbinder = ButterKnife.bind(this);

        // initData must run before initSmartTab, because initSmartTab reads the clfs and viewIndex
        // values that initData loads from the intent.
        initData();
        initView();
        initSmartTab(clfs);


    }
    private void initData() {

        ISLOADING_task1 = true;
        ISLOADING_task2 = true;
        ISLOADING_task3 = true;
        // Each hasExtra check keeps the default value when the caller does not pass that extra.
        if (getIntent().hasExtra("clfs")) {
            clfs = getIntent().getStringExtra("clfs");
        }
        if (getIntent().hasExtra("index")) {
            viewIndex = getIntent().getIntExtra("index", 0);
        }
        if (getIntent().hasExtra("title"))
        {
            xheader.setTitle(getIntent().getStringExtra("title"));
        }
    }
    private void initView() {
        // The right-hand header text starts as the filter label, and the dialog callback below
        // rewrites it.
        xheader.setLeftAsBack(R.drawable.nav_icon_back);
        xheader.setRightText("筛选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current selections and Const.rvListBean together with
                // the header view; its answer comes back through the ISxListener callback.
                DialogUtil.showDBSXDialog(context,clfs,viewIndex, Const.rvListBean,xheader,selectRiverName,
                        selectHdbm,selectEventStatus,
                        new ISxListener() {
                            @Override
                            public void getData(String eventstatus, String hhname,String hdbm) {

                                selectRiverName = hhname;
                                selectEventStatus = eventstatus;
                                selectHdbm = hdbm;

                                // Label example: hhname "A" with eventstatus "1" gives "A(处理中)".
                                // An empty status gives just "A". A status other than "0", "1" or
                                // "2" also gives just the name. An empty name with status "0"
                                // gives "(未处理)" alone. Only when both are empty does the label go
                                // back to the default.
                                if(TextUtils.isEmpty(hhname)&&TextUtils.isEmpty(eventstatus))
                                {
                                    xheader.setRightText("筛选");
                                }else if(TextUtils.isEmpty(eventstatus))
                                {
                                    xheader.setRightText(hhname);
                                }else if("0".equals(eventstatus))
                                {
                                    xheader.setRightText(hhname+"(未处理)");
                                }else if("1".equals(eventstatus))
                                {
                                    xheader.setRightText(hhname + "(处理中)");
                                }else if("2".equals(eventstatus))
                                {
                                    xheader.setRightText(hhname + "(已完结)");
                                }else {
                                    xheader.setRightText(hhname);
                                }


                                // Fragments get the status and hdbm but not the river name. Each
                                // slot is null-checked because a page may not have registered yet.
                                if(mylistener1!=null)
                                {
                                    mylistener1.getData(eventstatus,hdbm);
                                }
                                if(mylistener2!=null)
                                {
                                    mylistener2.getData(eventstatus,hdbm);
                                }
                                if(mylistener3!=null)
                                {
                                    mylistener3.getData(eventstatus,hdbm);
                                }
                            }
                        });
            }
        });

        viewpagertab.setViewPager(viewpager);
    }
    private void initSmartTab(String clfs) {

        //创建多个Fragment
        creator = FragmentPagerItems.with(context);
        // One Bundle instance is handed to all three pages.
        Bundle b = new Bundle();
        b.putString("clfs", clfs);//传入需要的参数
        creator.add("待我处理", TaskTodoFragmentNew.class, b)
                .add("我发起的", TaskDoingFragmentNew.class, b)
                .add("我转交的", TaskDoneFragmentNew.class, b);
        //与ViewPage绑定，这里用的SmartTabLayout库
        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());

        viewpager.setAdapter(adapter);
        // With exactly three pages, a limit of 3 keeps every page's fragment attached while the
        // user swipes.
        viewpager.setOffscreenPageLimit(3);

        // The tab strip is attached again here, after the adapter is set, so it builds its tabs
        // from the three pages.
        viewpagertab.setViewPager(viewpager);

        // This tests whether the extra exists, not its value, so an index of 0 still locks the
        // screen to the first page.
        if (getIntent().hasExtra("index"))
        {
            viewpager.setScanScroll(false);
            // ViewPager clamps the index to the adapter's range, so values outside 0–2 land on the
            // first or last page.
            viewpager.setCurrentItem(viewIndex);
            viewpagertab.setVisibility(View.GONE);
            topNum.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // The bindings are released before super.onDestroy; calling unbind a second time would
        // throw.
        unbinder.unbind();
        super.onDestroy();
    }
}
