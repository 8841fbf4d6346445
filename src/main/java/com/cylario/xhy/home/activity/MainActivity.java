/*
 * Main screen: a bottom bar of five tab buttons switches between five fragments in one container.
 * onCreate builds the button and fragment arrays in matching order and adds only the home
 * fragment. It also starts the upload service when the user has stored points and the service is
 * not already running. Tab clicks and onResume set index and call intentTabSelect, which hides the
 * current fragment, adds the target fragment the first time it is needed, shows it, and saves the
 * tab in preferences. Preference flags let other screens request a tab on resume. MsgCountbean
 * events push a message count to four of the fragments. The back key needs two presses within two
 * seconds, and is blocked while an inspection is running.
 */
package com.cylario.xhy.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.bean.CommonBean;
import com.cylario.xhy.bean.MsgCountbean;
import com.cylario.xhy.bean.PointDBJson;
import com.cylario.xhy.contacts.fragment.ContactsFragment;
import com.cylario.xhy.home.fragment.HomeContentSdFragment;
import com.cylario.xhy.my.fragment.MyFragment;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.rivers.fragment.RiverListFragment;
import com.cylario.xhy.service.UploadService;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.works.fragment.TaskFragment;

import java.util.List;

public class MainActivity extends BasePresentActivity {
    @BindView(R.id.btn_msg)
    Button btnMsg;
    @BindView(R.id.btn_contacts)
    Button btnContacts;
    @BindView(R.id.btn_task)
    Button btnTask;
    @BindView(R.id.btn_river)
    Button btnRiver;
    @BindView(R.id.btn_my)
    Button btnMy;
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Indexed by tab position; it must stay in the same order as myTabs, because one index selects
     * from both arrays.
     */
    private Fragment[] fragments;
    private Button[] myTabs;
    /**
     * Tab requested by the last click or resume flag; intentTabSelect compares it with
     * currentTabIndex.
     */
    private int index;
    /**
     * Tab currently shown; it starts at 0, which matches the home fragment added in onCreate.
     */
    private int currentTabIndex;
    private long lastBackTime = 0;// 上次按下退出的时间
    private long currentBackTime = 0;// 本次按下退出的时间
    // 首页Fragment
    private Fragment homeFragment;
    private Fragment taskFragment;//任务
    private Fragment riverFragment;//河湖长
    private Fragment persionalFragment;//我的
    private Fragment contactsFragment;//通讯录
    /**
     * Read once, when the activity object is constructed; an empty value skips the whole upload
     * check.
     */
    private String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
    @BindView(R.id.main_bottom)
    LinearLayout mainBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_info);
        getUnbinder(this);
        registerEventBus(this);
        initTabs();
        // initHomeFragment uses homeFragment from this call, so this call must come first.
        initFragments();
        initHomeFragment(savedInstanceState);
        initUploadService();
    }

    private void initTabs() {
        mainBottom.setVisibility(View.VISIBLE);
        // Resets the global inspector flag every time the main screen is created.
        Const.isInspector = false;
        myTabs = new Button[5];
        myTabs[0] = btnMsg;
        myTabs[1] = btnContacts;
        myTabs[2] = btnTask;
        myTabs[3] = btnRiver;
        myTabs[4] = btnMy;

        // 把第一个tab设为选中状态
        myTabs[0].setSelected(true);
        setUserPermission();
    }

    private void setUserPermission() {
        // Only users whose hzflag is "13" keep the task tab; for everyone else the button is
        // hidden, but its fragment stays at index 2.
        if (!Const.userBean.hzflag.equals("13"))
            btnTask.setVisibility(View.GONE);// 不是13，则隐藏任务
    }

    private void initFragments() {
        homeFragment = HomeContentSdFragment.newInstance();
        taskFragment = TaskFragment.newInstance();
        riverFragment = RiverListFragment.newInstance();
        persionalFragment = MyFragment.newInstance();
        contactsFragment = ContactsFragment.newInstance();
        // The order differs from the creation order above because array positions must match the
        // tab buttons: contacts is 1 and task is 2.
        fragments = new Fragment[]{homeFragment, contactsFragment, taskFragment, riverFragment, persionalFragment,};
    }

    private void initHomeFragment(Bundle savedInstanceState) {

        // On a fresh start only the home fragment is added; intentTabSelect adds the others when
        // they are first selected.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, homeFragment).show(homeFragment).commit();
        } else {// 此处重启处理，避免重叠加载的问题
            // After recreation the manager brings back the old fragments, but this activity now
            // holds new instances in its array, so the old ones are removed before the new home
            // fragment is added.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (final Fragment fragment : fragments) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.container, homeFragment).show(homeFragment).commit();
        }
    }

    /**
     * 启动上传服务
     */
    private void initUploadService() {

        if (!TextUtils.isEmpty(userid)) {
            // The service starts only when the user has stored points and UploadService reports
            // that it is not already running.
            if (ApiService.readDataFromDB(userid).size() > 0) {
                List<PointDBJson> plist = ApiService.readDataFromDB(userid);
                if (plist.size() > 0 && !UploadService.isServiceRunning(getApplicationContext())) {
                    Intent i = new Intent();
                    // The implicit action is tied to this package by setPackage, so only this
                    // app's service can match it.
                    i.setAction("com.cylario.uploadservice");
                    i.setPackage(getPackageName());
                    startService(i);
                    List<PointDBJson> elist = ApiService.readEventDataFromDB(userid);
                    if (elist.size() > 0) {
                        // Rebuilds the shared status list with one entry per stored event: the
                        // first is marked as uploading and the rest as waiting. For example, 3
                        // events give uploading, waiting, waiting.
                        Const.uploadState.clear();
                        for (int j = 0; j < elist.size(); j++) {
                            if (j == 0) {
                                Const.uploadState.add("上传中...");
                            } else {
                                Const.uploadState.add("等待...");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no MsgCountbean is delivered while the activity is being
        // torn down.
        cancelEventBus(this);
        super.onDestroy();
    }

    @OnClick({R.id.btn_msg, R.id.btn_contacts, R.id.btn_task, R.id.btn_river, R.id.btn_my})
    public void onClick(View view) {
        // Any other id leaves index unchanged, so intentTabSelect simply reapplies the current
        // tab.
        switch (view.getId()) {
            case R.id.btn_msg:
                /**
                 * 首页
                 */
                index = 0;
                break;
            case R.id.btn_contacts:
                /**
                 * 通讯录
                 */
                index = 1;
                break;
            case R.id.btn_task:
                /**
                 * 任务
                 */
                index = 2;

                break;
            case R.id.btn_river:
                /**
                 * 河长
                 */
                index = 3;

                break;
            case R.id.btn_my:
                /**
                 * 我的
                 */
                index = 4;
                break;
            default:
                break;
        }

        intentTabSelect();
    }

    private void intentTabSelect() {

        // When the same tab is chosen there is no transaction, but the button states and the saved
        // index are still rewritten.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // A fragment is added to the container only the first time it is shown; later switches
            // only hide and show it.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // The old button is cleared before the new one is selected, so when both are the same
        // button it ends up selected.
        myTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        myTabs[index].setSelected(true);
        currentTabIndex = index;

        // Stored as a string; for example, the river tab saves "3".
        SPUtil.putAndApply(MyApplication.get(), "CurrentIndex", "" + currentTabIndex);
    }

    // 监听返回键,实现双击退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // A taskStatus of "1" means an inspection is running: a notice is shown, the key is
            // still consumed, and the activity stays open.
            if (Const.taskStatus.equals("1")) {
                DialogUtil.showNoticeDialog(this, "", "当前有正在巡查的任务，请先暂停或结束后再退出哦", null);
            } else {
                currentBackTime = System.currentTimeMillis();
                // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, which is not over
                // 2000, so the second press finishes the activity. A gap over 2000 only shows the
                // hint and restarts the window. Because lastBackTime starts at 0, the first press
                // always shows the hint.
                if (currentBackTime - lastBackTime > 2 * 1000) {
                    showToast("再按一次返回键退出");
                    lastBackTime = currentBackTime;
                } else {
                    finish();
                }
            }


        } else {
            isret = super.onKeyDown(keyCode, event);
        }
        return isret;
    }

    /**
     * Receives EventBus events on the main thread. Only MsgCountbean is handled; the casts rely on
     * the fragment types created in initFragments, and the home fragment is not given the count.
     */
    public void onEventMainThread(CommonBean event) {
        if (event instanceof MsgCountbean) {

            ((ContactsFragment) contactsFragment).setMsgCount(((MsgCountbean) event).count);
            ((TaskFragment) taskFragment).setMsgCount(((MsgCountbean) event).count);
            ((RiverListFragment) riverFragment).setMsgCount(((MsgCountbean) event).count);
            ((MyFragment) persionalFragment).setMsgCount(((MsgCountbean) event).count);
        }
    }

    @Override
    public void onResume() {
        // Each flag switches to one tab and is then reset to false, so it acts only once. The
        // flags are checked in order and the last one set wins; for example, homeFlag and pFlag
        // together end on the my tab.
        boolean homeFlag = (boolean) SPUtil.get(MyApplication.get(), "homeFlag", false);
        if (homeFlag) {
            myTabs[0].setSelected(true);
            index = 0;
            intentTabSelect();
            SPUtil.putAndApply(MyApplication.get(), "homeFlag", false);
        }
        // The keys do not follow the array order by name: taskFlag selects index 1, the contacts
        // tab, and msgFlag selects index 2, the task tab.
        boolean taskFlag = (boolean) SPUtil.get(MyApplication.get(), "taskFlag", false);
        if (taskFlag) {
            myTabs[1].setSelected(true);
            index = 1;
            intentTabSelect();
            SPUtil.putAndApply(MyApplication.get(), "taskFlag", false);
        }
        boolean msgFlag = (boolean) SPUtil.get(MyApplication.get(), "msgFlag", false);
        if (msgFlag) {
            myTabs[2].setSelected(true);
            index = 2;
            intentTabSelect();
            SPUtil.putAndApply(MyApplication.get(), "msgFlag", false);
        }

        boolean riverFlag = (boolean) SPUtil.get(MyApplication.get(), "uFlag", false);
        if (riverFlag) {
            myTabs[3].setSelected(true);
            index = 3;
            intentTabSelect();
            SPUtil.putAndApply(MyApplication.get(), "uFlag", false);
        }
        boolean myFlag = (boolean) SPUtil.get(MyApplication.get(), "pFlag", false);
        if (myFlag) {
            myTabs[4].setSelected(true);
            index = 4;
            intentTabSelect();
            SPUtil.putAndApply(MyApplication.get(), "pFlag", false);
        }

        super.onResume();
    }

}
