/*
 * Robolectric tests of the contacts tab and the screens it leads to. Each test logs in as hz001
 * through the real login screen against the replacement server and starts each next screen from
 * the intent the app fired. Server replies arrive on worker threads, so checks go through until,
 * which spins the main looper and reports the last dialog on timeout. screen starts a screen
 * directly without the main screen. directory also waits until the region picker can open, and
 * open clicks a view and starts the screen it launched. PhoneBook answers the phone-contacts
 * authority for the pick-and-dial test.
 */
package com.cylario.xhy.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.contacts.activity.ContactRiverDetailActivity;
import com.cylario.xhy.contacts.activity.ContactSearchActivity;
import com.cylario.xhy.contacts.activity.CurrentCityContactRiverActivity;
import com.cylario.xhy.contacts.activity.LakeContactActivity;
import com.cylario.xhy.contacts.activity.RiverContactActivity;
import com.cylario.xhy.contacts.activity.RiverContactSearchActivity;
import com.cylario.xhy.contacts.activity.RiverContactSecondActivity;
import com.cylario.xhy.contacts.activity.RiverContactThirdActivity;
import com.cylario.xhy.contacts.activity.WorkContactRiverActivity;
import com.cylario.xhy.contacts.activity.WorkContactSearchActivity;
import com.cylario.xhy.contacts.activity.XhdContactActivity;
import com.cylario.xhy.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The contacts tab and the screens it leads to, as a river chief (hz001) uses them. */
public class ContactsJobsTest extends AppTestCase {

    @Test
    public void tabOpensTheContactScreensShowsThisUsersRecentContactsAndDialsAPickedPhoneContact() {
        // Three recent contacts as name/id/user, the last with a trailing sk marker. Two end in
        // u1, the user the later call test records, and the test expects only those two (李东岸 and
        // 蒋库员) to show.
        SPUtil.putAndApply(app, "CYLXR", "李东岸/u2/u1,钱巡查/u6/u5,蒋库员/u36/u1/sk");
        MainActivity main = tab();
        View tab = null;
        // Keeps the view of whichever fragment is the ContactsFragment; the ternary leaves tab
        // unchanged for every other fragment.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof com.cylario.xhy.contacts.fragment.ContactsFragment ? f.getView() : tab;
        }
        assertEquals("通讯录", text(tab.findViewById(R.id.xheader), R.id.toolbar_title));
        // Parallel arrays: clicking rows[i] must start screens[i], checked in order.
        int[] rows = {R.id.rel_contact_xhd, R.id.rel_contact_sk, R.id.rel_contact_river, R.id.rel_contact_all_province};
        Class<?>[] screens = {XhdContactActivity.class, LakeContactActivity.class, RiverContactActivity.class, CurrentCityContactRiverActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), nextStarted(screens[i].getSimpleName()).getComponent().getClassName());
        }
        ListAdapter recent = ((ListView) tab.findViewById(R.id.mylistview)).getAdapter();
        // Two, not three: the u5 entry is left out, and position 1 is 蒋库员.
        assertEquals(2, recent.getCount());
        click(main, R.id.rel_contact_offen);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rel_contact_offen_content).getVisibility());
        // The recent entry's trailing sk segment comes back as the extra sk = "1" and its id as
        // u36.
        tap(recent, 1, R.id.lin_content);
        Intent detail = nextStarted("the recent contact's detail");
        assertEquals("u36", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("sk"));

        // Registers PhoneBook under the contacts authority, so the picked contact URI below
        // resolves to its rows.
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        click(main, R.id.rel_contact_phone);
        Intent pick = nextStarted("the phone's contacts");
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns contact 7 as the pick result. The app then opens the dialler with PhoneBook's
        // number and records 张三 as the person being called.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        Intent dial = nextStarted("the dialler");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
        assertEquals("张三", Const.curDialPerson);
    }

    @Test
    public void patrolTeamListsTheTeamOfEachReach() {
        XhdContactActivity team = screen(XhdContactActivity.class);
        ListView list = team.findViewById(R.id.listview);
        until("the patrol team", () -> list.getAdapter() != null);
        // The server's team has 8 rows; rows 0 and 6 are checked by name and reach.
        assertEquals(8, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("钱巡查", text(first, R.id.user_name));
        assertEquals("清水河东岭镇段", text(first, R.id.user_river));
        assertEquals("冯巡查", text(list.getAdapter().getView(6, null, list), R.id.user_name));
    }

    @Test
    public void reservoirStaffArePagedAndAReservoirShowsEachOfItsStaff() throws Exception {
        LakeContactActivity lakes = screen(LakeContactActivity.class);
        ListView list = lakes.findViewById(R.id.listview);
        // The +1 is one adapter row beyond the reservoirs, so 15 + 1 is a first page of 15 and 16
        // + 1 later means page two added one reservoir.
        until("the first page", () -> list.getAdapter().getCount() == 15 + 1);
        View longtan = list.getAdapter().getView(2, null, list);
        assertEquals("龙潭水库", text(longtan, R.id.city_name));
        // Each staff member of 龙潭水库 is a child view of userdetail, three in all.
        assertEquals(3, ((ViewGroup) longtan.findViewById(R.id.userdetail)).getChildCount());

        // A 100000-pixel-tall layout puts every row on screen, so the idle scroll event below
        // fires with the end of the list visible, which is what triggers the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        // Fires the event straight on the list's own listener instead of scrolling with touches.
        scrollListener(list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        until("the second page", () -> list.getAdapter().getCount() == 16 + 1);
        assertEquals("双河水库", text(list.getAdapter().getView(15, null, list), R.id.city_name));
        // After the last page the footer text changes to the no-more-content message.
        assertEquals("没有更多内容了...", text(lakes, R.id.more));

        ((ViewGroup) longtan.findViewById(R.id.userdetail)).getChildAt(1).performClick();
        Intent staff = nextStarted("the staff's detail");
        // sk = "1" marks the clicked person as reservoir staff, as on the recent-contacts row.
        assertEquals("1", staff.getStringExtra("sk"));
        ContactRiverDetailActivity detail = start(ContactRiverDetailActivity.class, staff);
        // Waits on the mobile number because the detail loads on a worker thread.
        until("the staff", () -> "13800000017".equals(text(detail, R.id.tv_mobile)));
        assertTrue(text(detail, R.id.tv_gxhd).contains("龙潭水库"));
    }

    @Test
    public void riverContactsDrillDownThreeLevelsAndSearch() {
        RiverContactActivity first = screen(RiverContactActivity.class);
        ExpandableListView rivers = first.findViewById(R.id.listView);
        until("the rivers", () -> rivers.getExpandableListAdapter() != null);
        // Three river groups; child 1 of group 0 is a reach row, child 0 holds the river's chiefs.
        assertEquals(3, rivers.getExpandableListAdapter().getGroupCount());
        View reach = child(rivers, 0, 1);
        assertEquals("清水河东岭镇段", text(reach, R.id.city_name));
        assertEquals(2, ((ViewGroup) reach.findViewById(R.id.userdetail)).getChildCount());
        // Clicking a reach's linLay starts the next level with that reach in the intent; each
        // level below repeats the same step.
        reach.findViewById(R.id.linLay).performClick();

        RiverContactSecondActivity second = start(RiverContactSecondActivity.class, nextStarted("level 2"));
        ExpandableListView town = second.findViewById(R.id.listView);
        until("the reach", () -> town.getExpandableListAdapter() != null);
        assertEquals("王清河", text(child(town, 0, 0).findViewById(R.id.userdetail), R.id.user_name));
        View village = child(town, 0, 1);
        assertEquals("清水河北坡村一段", text(village, R.id.city_name));
        assertEquals(2, ((ViewGroup) village.findViewById(R.id.userdetail)).getChildCount());
        village.findViewById(R.id.linLay).performClick();

        RiverContactThirdActivity third = start(RiverContactThirdActivity.class, nextStarted("level 3"));
        ExpandableListView villageList = third.findViewById(R.id.listView);
        until("the village reach", () -> villageList.getExpandableListAdapter() != null);
        assertEquals("周北坡", text(child(villageList, 0, 0).findViewById(R.id.userdetail), R.id.user_name));

        // The first screen is still alive, so its search box can open the search screen after the
        // drill-down.
        click(first, R.id.et_search);
        RiverContactSearchActivity search = start(RiverContactSearchActivity.class, nextStarted("the search"));
        ((TextView) search.findViewById(R.id.search)).setText("白沙");
        search.findViewById(R.id.xheader).findViewById(R.id.toolbar_right_txt).performClick();
        ExpandableListView found = search.findViewById(R.id.listView);
        until("the found river", () -> found.getExpandableListAdapter() != null);
        // Searching 白沙 narrows the list to one river group.
        assertEquals(1, found.getExpandableListAdapter().getGroupCount());
        assertEquals("白沙河西坡镇段", text(child(found, 0, 1), R.id.city_name));
    }

    @Test
    public void officeContactsAndTheirSearch() {
        CurrentCityContactRiverActivity city = directory();
        // lin_work opens the office contacts for the region currently shown in the directory.
        WorkContactRiverActivity office = open(city, R.id.lin_work, WorkContactRiverActivity.class);
        ListView list = office.findViewById(R.id.listview);
        until("the office", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("河长办主任", text(list.getAdapter().getView(0, null, list), R.id.user_xzzw));

        WorkContactSearchActivity search = open(office, R.id.lay_tosearch, WorkContactSearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("何");
        search.findViewById(R.id.xheader).findViewById(R.id.toolbar_right_txt).performClick();
        ListView found = search.findViewById(R.id.listView);
        until("the found staff", () -> found.getAdapter().getCount() == 1);
        assertEquals("何河办", text(found.getAdapter().getView(0, null, found), R.id.user_name));

        // Tapping the title opens the region picker; directory has already made sure the regions
        // loaded.
        city.findViewById(R.id.xheader).findViewById(R.id.toolbar_title).performClick();
        View picker = picker();
        // Index 1 is the second NumberPicker in depth-first order; value 2 selects 西坡镇 here.
        find(picker, NumberPicker.class).get(1).setValue(2);
        // The first Button found in the picker's tree confirms the choice.
        find(picker, android.widget.Button.class).get(0).performClick();
        ListView chiefs = city.findViewById(R.id.listview);
        until("the town's chiefs", () -> chiefs.getAdapter().getCount() == 3);
        // The title then joins district and town with a hyphen, and the office screen opened next
        // uses the town too, with one member.
        assertEquals("清河区-西坡镇", title(city));
        WorkContactRiverActivity town = open(city, R.id.lin_work, WorkContactRiverActivity.class);
        ListView townOffice = town.findViewById(R.id.listview);
        until("the town's office", () -> townOffice.getAdapter() != null);
        assertEquals(1, townOffice.getAdapter().getCount());
        assertEquals("宋西办", text(townOffice.getAdapter().getView(0, null, townOffice), R.id.user_name));
    }

    @Test
    public void directorySwitchesRegionAndSearchesIt() {
        CurrentCityContactRiverActivity city = directory();
        ListView chiefs = city.findViewById(R.id.listview);
        assertEquals("清河区", title(city));
        assertEquals("陈总河", text(((ViewGroup) city.findViewById(R.id.lay_zhz1)).getChildAt(0), R.id.tv_contact));
        assertEquals("林副总", text(((ViewGroup) city.findViewById(R.id.lay_fzhz1)).getChildAt(0), R.id.tv_contact));
        assertEquals("河长名录", text(city, R.id.tv_ml));
        // At district level the directory shows 12 chiefs under the label 河长名录.
        assertEquals(12, chiefs.getAdapter().getCount());

        city.findViewById(R.id.xheader).findViewById(R.id.toolbar_title).performClick();
        View picker = picker();
        find(picker, NumberPicker.class).get(1).setValue(1);
        find(picker, android.widget.Button.class).get(0).performClick();
        // Value 1 selects 东岭镇: five chiefs, and the label switches to 段长名录.
        until("the town's chiefs", () -> chiefs.getAdapter().getCount() == 5);
        assertEquals("东岭镇", title(city));
        assertEquals("段长名录", text(city, R.id.tv_ml));

        ContactSearchActivity search = open(city, R.id.lay_tosearch, ContactSearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("北坡");
        search.findViewById(R.id.xheader).findViewById(R.id.toolbar_right_txt).performClick();
        ListView found = search.findViewById(R.id.listView);
        until("the found chiefs", () -> found.getAdapter().getCount() == 2);
        assertEquals("周北坡", text(found.getAdapter().getView(0, null, found), R.id.user_name));
    }

    @Test
    public void detailCallsAndTextsAndRecordsTheCall() {
        CurrentCityContactRiverActivity city = directory();
        ListView chiefs = city.findViewById(R.id.listview);
        tap(chiefs.getAdapter(), 1, R.id.lin_content);
        ContactRiverDetailActivity detail = start(ContactRiverDetailActivity.class, nextStarted("the detail"));
        until("the contact", () -> "13800000002".equals(text(detail, R.id.tv_mobile)));
        assertEquals("李东岸", text(detail, R.id.tv_user_name));
        assertEquals("镇级河长", text(detail, R.id.tv_hdzw));
        assertTrue(text(detail, R.id.tv_gxhd).startsWith("清水河东岭镇段"));

        click(detail, R.id.tv_phone);
        Intent dial = nextStarted("the dialler");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        assertEquals("李东岸/u2/u1", SPUtil.get(app, "CYLXR", ""));
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Going off-hook then back to idle is read as a finished call, which appends
        // name/number/time/user to MSG_CYLXR.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        String[] calls = ((String) SPUtil.get(app, "MSG_CYLXR", "")).split(",");
        // Only the newest entry is checked; the time is matched by pattern because it is the
        // current clock.
        assertTrue(calls[calls.length - 1].matches("李东岸/13800000002/\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d/u1"));

        click(detail, R.id.tv_shortmessage);
        Intent sms = nextStarted("the messages");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000002", sms.getDataString());
    }

    // ---- helpers ----

    /** Waits for the condition; on a timeout says what the latest dialog showed. */
    static void until(String what, java.util.function.BooleanSupplier condition) {
        // Delegates to waitFor and adds the dialog's text to the timeout message, since the app
        // reports server errors in a dialog.
        try {
            waitFor(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (dialog: " + dialogContent() + ")", e);
        }
    }

    /** Logs in as the district chief and opens the contacts tab of the main screen. */
    MainActivity tab() {
        // Uses the real login flow, so the main screen is built from the intent that login
        // started.
        MainActivity main = start(MainActivity.class, login("hz001", "123456"));
        click(main, R.id.btn_contacts);
        // Drains every intent already queued, so later nextStarted calls only see screens the
        // test's own clicks started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // whatever the main screen started on its own
        }
        return main;
    }

    @Test
    public void searchTappedBeforeTheDirectoryLoadedSearchesThePickedRegion() throws Exception {
        // Logs in while the network still works; only the directory's own requests fail.
        login("hz001", "123456");
        networkDown(true);
        try {
            // With every request failing, the directory never learns its region.
            CurrentCityContactRiverActivity city = start(CurrentCityContactRiverActivity.class,
                    new Intent(app, CurrentCityContactRiverActivity.class));
            click(city, R.id.lay_tosearch);
            Intent search = nextStarted("the search");
            assertEquals(ContactSearchActivity.class.getName(), search.getComponent().getClassName());
            // So a search tapped before loading carries an empty xzqh instead of failing or being
            // blocked.
            assertEquals("", search.getStringExtra("xzqh"));
        } finally {
            networkDown(false);
        }
    }

    /**
     * Opens the region directory and lets it ask for the regions, as it does 100 ms after its chiefs
     * (its requests share ApiService's one form, so later requests wait for that one).
     */
    CurrentCityContactRiverActivity directory() {
        // Waits for the chiefs list before letting the 100 ms pass, since the region request is
        // only queued after it.
        CurrentCityContactRiverActivity city = screen(CurrentCityContactRiverActivity.class);
        until("the directory", () -> ((ListView) city.findViewById(R.id.listview)).getAdapter() != null);
        idleFor(100);
        until("the regions", () -> {
            // Tapping the title before the regions arrive shows only a toast, so it is tapped
            // again on each poll until a picker dialog appears.
            if (picker() == null) { // a toast until the regions have come
                city.findViewById(R.id.xheader).findViewById(R.id.toolbar_title).performClick();
            }
            return picker() != null;
        });
        // Closes the picker so each test opens it again itself.
        ShadowDialog.getLatestDialog().dismiss();
        return city;
    }

    /**
     * Logs in as the district chief and starts the screen as the contacts tab does (the first test clicks the tab's
     * rows; the main screen is left out here, as its own staggered requests share ApiService's form).
     */
    <T extends Activity> T screen(Class<T> screen) {
        // The intent login returns is ignored: the main screen is not built, so its requests do
        // not compete with the screen's.
        login("hz001", "123456");
        return start(screen, new Intent(app, screen));
    }

    /** Clicks the view and starts the screen it opens. */
    <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        Intent intent = nextStarted(screen.getSimpleName());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    static void tap(ListAdapter adapter, int position, int id) {
        // Builds a fresh row with no convertView or parent and clicks a view inside it, so the
        // row's click handling runs without laying out the list.
        adapter.getView(position, null, null).findViewById(id).performClick();
    }

    static View child(ExpandableListView list, int group, int child) {
        // Builds one child row of the expandable list, treated as not the group's last child.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String title(Activity activity) {
        return text(activity.findViewById(R.id.xheader), R.id.toolbar_title);
    }

    /**
     * Depth-first and pre-order, with root first, so callers can pick the nth NumberPicker or
     * Button by index.
     */
    static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The region picker's view while it shows. */
    static View picker() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts as the picker only while it is showing and contains a NumberPicker; any
        // other latest dialog yields null.
        boolean shows = dialog != null && dialog.isShowing() && !find(dialog.getWindow().getDecorView(), NumberPicker.class).isEmpty();
        return shows ? dialog.getWindow().getDecorView() : null;
    }

    static AbsListView.OnScrollListener scrollListener(AbsListView list) throws Exception {
        // AbsListView offers no getter for its scroll listener, so it is read from the private
        // field.
        Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        return (AbsListView.OnScrollListener) field.get(list);
    }

    /** The phone's contacts: one contact, 张三, with one number. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any URI whose path contains phones gets a single number row (data2 = 2, the mobile
            // type); every other query gets contact 7, 张三, flagged as having a number.
            if (uri.getPath().contains("phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{"data1", "data2"});
                phones.addRow(new Object[]{"13912345678", 2});
                return phones;
            }
            MatrixCursor contacts = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
            contacts.addRow(new Object[]{"7", "张三", 1});
            return contacts;
        }

        /**
         * Only queries are served; type, insert, delete and update answer null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
