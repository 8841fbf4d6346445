/*
 * Shows a contacts screen with a header, rows that open other contact screens, a phone-contact
 * picker that leads to the dialer, and a collapsible list of saved frequent contacts. onCreateView
 * binds the views with ButterKnife and then runs initView and initData. onResume rebuilds the
 * frequent list each time the fragment comes back to the front. That list is read from the "CYLXR"
 * preference and keeps only entries whose third slash-separated field equals the stored "userid".
 * Picking a phone contact stores its name and number in Const fields and then opens the dialer
 * with that number.
 */
package com.cylario.xhy.contacts.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentFragment;
import com.cylario.xhy.contacts.activity.CurrentCityContactRiverActivity;
import com.cylario.xhy.contacts.activity.LakeContactActivity;
import com.cylario.xhy.contacts.activity.RiverContactActivity;
import com.cylario.xhy.contacts.activity.XhdContactActivity;
import com.cylario.xhy.contacts.adapter.CyContactAdapter;
import com.cylario.xhy.my.activity.MessageActivity;
import com.cylario.xhy.widget.MyListView;
import com.cylario.xhy.widget.XHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsFragment extends BasePresentFragment {
    @BindView(R.id.xheader)
    XHeader xheader;
    private Unbinder unbinder;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.rel_contact_phone)
    RelativeLayout relContactPhone;
    @BindView(R.id.iv_icon_hllxr)
    ImageView ivIconHllxr;
    @BindView(R.id.tv_contact_river)
    TextView tvContactRiver;
    @BindView(R.id.rel_contact_river)
    RelativeLayout relContactRiver;
    @BindView(R.id.iv_icon_sd)
    ImageView ivIconSd;
    @BindView(R.id.tv_contact_all_province)
    TextView tvContactAllProvince;
    @BindView(R.id.rel_contact_all_province)
    RelativeLayout relContactAllProvince;
    @BindView(R.id.iv_icon_cylxr)
    ImageView ivIconCylxr;
    @BindView(R.id.tv_contact_offen)
    TextView tvContactOffen;
    /**
     * Divider shown only while the frequent list has rows and its section is expanded; setCylxr
     * and the rel_contact_offen click both change it.
     */
    @BindView(R.id.view_offen)
    View viewOffen;
    @BindView(R.id.rel_contact_offen)
    RelativeLayout relContactOffen;
    @BindView(R.id.mylistview)
    MyListView mylistview;
    /**
     * Container of the frequent-contacts list, shown and hidden by the rel_contact_offen click.
     */
    @BindView(R.id.rel_contact_offen_content)
    RelativeLayout relContactOffenContent;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout storeHousePtrFrame;
    /**
     * Request code for the system contact picker, matched again in onActivityResult.
     */
    private static final int REQUEST_CONTACT = 0;
    @BindView(R.id.rel_contact_xhd)
    RelativeLayout relContactXhd;
    @BindView(R.id.rel_contact_sk)
    RelativeLayout relContactSk;
    @BindView(R.id.icon_xhd)
    ImageView iconXhd;
    @BindView(R.id.contact_xhd)
    TextView contactXhd;
    @BindView(R.id.icon_sk)
    ImageView iconSk;
    @BindView(R.id.contact_sk)
    TextView contactSk;

    /**
     * No arguments bundle is attached, so the fragment takes all its state from Const and
     * preferences.
     */
    public static ContactsFragment newInstance() {
        ContactsFragment fragment = new ContactsFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        // Binding has to come before initView and initData, because both use bound fields such as
        // xheader and mylistview.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        xheader.setTitle("通讯录");
        // The back arrow is shown only when Const.isInspector is set; otherwise the header has no
        // left action.
        if(Const.isInspector){
            xheader.setLeftAsBack(R.drawable.nav_icon_back);
        }
    }

    private void initData() {
        // Uses the count held in Const at creation time; other code can call setMsgCount later to
        // update the badge.
        setMsgCount(Const.msgCount);
        setCylxr();
    }

    public void setMsgCount(int count) {
        // Public and callable at any time, so it skips the work when xheader is null, which is the
        // case before binding or after onDestroyView unbinds.
        if(xheader != null){
            xheader.setRightTipNum(R.drawable.msg_icon, count, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(MessageActivity.class, null);
                }
            });
        }
    }

    /**
     * Rebuilds mylist from the comma-separated "CYLXR" string, whose entries have the form
     * name/id/userid with optional further fields. For example, "A/42/7,B/43/8/x" with userid "7"
     * gives one map {name=A, id=42, sk=0}, and B is dropped because its third field is "8".
     */
    private void setCylxr() {
        String lxr = (String) SPUtil.get(getActivity(), "CYLXR", "");
        mylist = new ArrayList<>();
        if (!TextUtils.isEmpty(lxr)) {
            // A string without a comma is treated as a single entry in the else branch below.
            if (lxr.contains(",")) {
                String[] arrlxr = lxr.split(",");
                String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                for (int i = 0; i < arrlxr.length; i++) {
                    if (userid.equals(arrlxr[i].split("/")[2])) {
                        Map<String, String> map = new HashMap<>();
                        map.put("name", arrlxr[i].split("/")[0]);
                        map.put("id", arrlxr[i].split("/")[1]);
                        // "sk" becomes "1" when the entry has more than three slash fields, as in
                        // "B/43/8/x", and "0" otherwise.
                        map.put("sk", arrlxr[i].split("/").length > 3 ? "1" : "0");
                        mylist.add(map);
                    }
                }
            } else {
                String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                if (userid.equals(lxr.split("/")[2])) {
                    Map<String, String> map = new HashMap<>();

                    map.put("name", lxr.split("/")[0]);
                    map.put("id", lxr.split("/")[1]);
                    map.put("sk", lxr.split("/").length > 3 ? "1" : "0");
                    mylist.add(map);
                }
            }
            // A new adapter is set on every call, so the rows always match the latest filter
            // result.
            CyContactAdapter adpAdapter = new CyContactAdapter(getActivity(), mylist);
            mylistview.setAdapter(adpAdapter);
            // Entries can exist for other users and still leave nothing after filtering, so the
            // divider is hidden here as well.
            if (mylist.size() == 0) {
                viewOffen.setVisibility(View.GONE);
            }
        } else {
            viewOffen.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilt by each setCylxr call; onClick reads its size to decide whether the frequent section
     * has anything to show.
     */
    List<Map<String, String>> mylist;

    /**
     * Handles the six clickable rows; the binding class routes their clicks here.
     */
    @OnClick({R.id.rel_contact_phone, R.id.rel_contact_xhd, R.id.rel_contact_sk, R.id.rel_contact_river, R.id.rel_contact_all_province, R.id.rel_contact_offen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_contact_phone:
                //直接用系统联系人界面
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // The chosen contact comes back to onActivityResult under REQUEST_CONTACT.
                startActivityForResult(intent, REQUEST_CONTACT);
                break;
            case R.id.rel_contact_xhd:
                openActivity(XhdContactActivity.class, null);
                break;
            case R.id.rel_contact_sk:
                //湖泊通讯录设置为二级界面
                openActivity(LakeContactActivity.class, null);
                break;
            case R.id.rel_contact_river:
                //河流通讯录设置为二级界面
                openActivity(RiverContactActivity.class, null);
                break;
            case R.id.rel_contact_all_province:
                openActivity(CurrentCityContactRiverActivity.class, null);
                break;
            // Toggles the frequent section. If the content is visible, both the content and the
            // divider are hidden. If it is hidden, the content is shown and the divider appears
            // only when mylist has entries; with no entries a toast appears instead.
            case R.id.rel_contact_offen:
                if (mylist.size() > 0) {
                    viewOffen.setVisibility(View.VISIBLE);
                }else{
                    showToast("无常用联系人");
                }
                if (relContactOffenContent.getVisibility() == View.VISIBLE) {
                    relContactOffenContent.setVisibility(View.GONE);
                    viewOffen.setVisibility(View.GONE);

                } else {
                    relContactOffenContent.setVisibility(View.VISIBLE);

                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CONTACT:
                //返回的数据包
                if (data != null && resultCode == -1) {

                    // 返回联系人的uri
                    Uri contactData = data.getData();
                    // managedQuery leaves closing this cursor to the activity.
                    Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
                    // getContactPhone and the name lookup read the current row, so the cursor must
                    // be moved onto the first row first.
                    cursor.moveToFirst();//游标移到第一条数据

                    // 获取联系人电话号码
                    String num = getContactPhone(cursor);
                    // 获取联系人姓名
                    String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // Saved in Const before dialing so that other code can read who is being
                    // called.
                    Const.curDialPerson = username;
                    Const.curDialNum = num;


                    //成功获取后，跳转到拨打电话界面
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only fills in the dialer and does not place the call; if num is
                    // empty the dialer opens with no number.
                    intent1.setData(Uri.parse("tel:" + num));
                    startActivity(intent1);
                }
                break;
        }
    }

    //获取联系人电话
    private String getContactPhone(Cursor cursor) {
        // 取得电话号码(可能存在多个号码)
        int phoneColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        int phoneNum = cursor.getInt(phoneColumn);
        String result = "";
        if (phoneNum > 0)
        {
            // 获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            String contactId = cursor.getString(idColumn);

            // The contact id is joined into the selection string, and no selection arguments are
            // passed.
            Cursor phones = getActivity().getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=" + contactId, null, null);

            // 获取查询的结果集
            if (phones.moveToFirst()) {
                // 遍历结果集
                while (!phones.isAfterLast()) {
                    // 获取联系人手机号的列索引
                    int phoneIndex = phones.getColumnIndex(Phone.NUMBER);
                    phones.getColumnIndex(Phone.TYPE);
                    String phoneNumber = phones.getString(phoneIndex);
                    result = phoneNumber;
                    // 继续下一条记录
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }

        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Runs before super so the frequent list picks up any change to the preference since the
        // view was created; on the first display it runs right after initData's own call.
        setCylxr();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Sets every bound field to null and removes the click listeners; from here on setMsgCount
        // does nothing, because of its null check.
        unbinder.unbind();
        super.onDestroyView();
    }
}
