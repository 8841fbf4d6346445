/*
 * Feeds an ExpandableListView with river groups, each holding a list of child rows. Group rows
 * show the group name and chief, and an expand icon that follows the expanded state. Child rows
 * show a river name, a one-letter badge and one or more person entries built from comma-separated
 * fields. Call icons open a confirm dialog; on confirm they open the dialer and record the contact
 * in preferences and in static fields on Const. Tapping a name opens the detail screen, and
 * tapping a child row after the first opens the next hierarchy level, chosen by the hosting
 * activity's type.
 */
package com.cylario.xhy.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.contacts.activity.ContactRiverDetailActivity;
import com.cylario.xhy.contacts.activity.RiverContactActivity;
import com.cylario.xhy.contacts.activity.RiverContactSecondActivity;
import com.cylario.xhy.contacts.activity.RiverContactThirdActivity;
import com.cylario.xhy.contacts.vo.RiverContactFirResult;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DrawableUtil;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

/***
 * 通讯录河道文件夹
 * 使用ExpandableListView 展示河道层级
 */
public class ContactRivSearchAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    /**
     * Group source. Each entity's childList supplies that group's children, so both must be
     * non-null for the count methods. setData replaces the whole list.
     */
    private List<RiverContactFirResult.RiverlistEntity> list;
    private String type;


    /**
     * Used to inflate rows and start activities. For the "no contact" toast it is cast to
     * BasePresentActivity, so it must be such an activity whenever that toast can show.
     */
    private Context context;

    public ContactRivSearchAdapter(Context context, String type, List<RiverContactFirResult.RiverlistEntity> mList) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        list = mList;
        this.type = type;
    }

    /**
     * Returns the group's hdbmOne code; an out-of-range position throws from List.get.
     */
    public String getGroupID(int groupPosition) {
        return list.get(groupPosition).hdbmOne;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads childList.size() directly, so a group with a null childList throws here when the
        // list asks for counts.
        return list.get(groupPosition).childList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they shift when the list changes; this matches hasStableIds
        // returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses a recycled row and its holder from the tag; only a new row is inflated and bound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_list_second, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled row keeps the icon from its previous group.
        if (isExpanded) {
            holder.iconIndector.setImageResource(R.drawable.icon_open);
        } else {
            holder.iconIndector.setImageResource(R.drawable.icon_close);
        }
        // Final so the listeners below can capture it. Listeners are reassigned on every bind,
        // replacing those a recycled row still carries.
        final RiverContactFirResult.RiverlistEntity dataEntity = list.get(groupPosition);
        holder.bnName.setText(dataEntity.hdmcOne);
        holder.userName.setText(dataEntity.chiefnameOne);
        holder.userName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContactRiverDetailActivity.class);
                intent.putExtra("id", dataEntity.phoneid);
                intent.putExtra("name", dataEntity.chiefnameOne);
                intent.putExtra("tel", dataEntity.telphoneOne);
                // The detail screen opens only when the context is one of the three contact
                // activities; from any other context the tap does nothing.
                if (context instanceof RiverContactActivity) {
                    ((RiverContactActivity) context).startActivity(intent);
                } else if (context instanceof RiverContactSecondActivity) {
                    ((RiverContactSecondActivity) context).startActivity(intent);
                } else if (context instanceof RiverContactThirdActivity) {
                    ((RiverContactThirdActivity) context).startActivity(intent);
                }
            }
        });
        holder.userCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty number after StringUtil.setNulltonullstr shows a toast and skips the
                // dialog.
                if (TextUtils.isEmpty(StringUtil.setNulltonullstr(dataEntity.telphoneOne))) {
                    ((BasePresentActivity) context).showToast("暂无联系方式");
                    return;
                }
                DialogUtil.showNoticeDialog(context, "拨打电话:\n" + dataEntity.telphoneOne, new ITipDialogListener() {

                    @Override
                    public void confirm(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call there.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + dataEntity.telphoneOne));
                        context.startActivity(intent);
                        // Stores under "CYLXR" the value Const.setContact builds from
                        // "name/phoneid/userid", with userid read from preferences (empty if
                        // unset). It then keeps the dialed person and number in static Const
                        // fields.
                        String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                        SPUtil.putAndApply(context, "CYLXR", Const.setContact(dataEntity.chiefnameOne + "/" + dataEntity.phoneid + "/" + userid));
                        Const.curDialPerson = StringUtil.setNulltonullstr(dataEntity.chiefnameOne);
                        Const.curDialNum = StringUtil.setNulltonullstr(dataEntity.telphoneOne);
                    }

                    @Override
                    public void cancle(View v) {

                    }
                });
            }
        });
        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row keeps its layout params.
            convertView = inflater.inflate(com.cylario.xhy.R.layout.item_child_list, parent, false);
            holder = new ViewHolderChild(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }
        // Child data comes straight from the group's childList, not from getChild.
        final RiverContactFirResult.RiverlistEntity.ChildListEntity childEntity = list.get(groupPosition).childList.get(childPosition);
        holder.cityName.setText(childEntity.hdmc);
        // A comma in name means several people share this child row, and their fields are parallel
        // comma-separated lists matched by index.
        if (StringUtil.setNulltonullstr(childEntity.name).contains(",")) {
            // The row-level call icon is hidden in both branches; each person entry carries its
            // own call icon.
            holder.userCall.setVisibility(View.GONE);
            // Clears entries left by the previous bind of a recycled row, so people are not shown
            // twice.
            holder.userDetail.removeAllViews();
            final String[] usernames = StringUtil.setNulltonullstr(childEntity.name).split(",");
            final String[] userxzzws = StringUtil.setNulltonullstr(childEntity.adminduty).split(",");
            final String[] ids = StringUtil.setNulltonullstr(childEntity.phoneid).split(",");
            // String.split drops trailing empty parts, so lists can be shorter than usernames. For
            // example, name "A,B" with telphone "111," gives phones ["111"], and B's call tap
            // shows the toast.
            final String[] phones = StringUtil.setNulltonullstr(childEntity.telphone).split(",");
            for (int i = 0; i < usernames.length; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_contact_user, null);
                ((TextView) view.findViewById(R.id.user_name)).setText(usernames[i]);
                ImageView ivCall = ((ImageView) view.findViewById(R.id.iv_item_user_call));
                // Duty is shown in full-width brackets only when that index exists and is
                // non-empty. For example, adminduty "X" with two names leaves the second person's
                // duty blank.
                if (userxzzws.length > i && !TextUtils.isEmpty(userxzzws[i])) {
                    ((TextView) view.findViewById(R.id.user_xzzw)).setText("（" + userxzzws[i] + "）");
                } else {
                    ((TextView) view.findViewById(R.id.user_xzzw)).setText("");
                }

                // Copy of the loop index, so the listeners capture that person's position rather
                // than the changing loop variable.
                final int finalI = i;
                ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Concatenating with "" turns a null entry into text, so the check rejects
                        // a missing index, an empty string and the literal text "null".
                        if (phones.length > finalI && !TextUtils.isEmpty("" + phones[finalI]) && !("" + phones[finalI]).equals("null")) {
                            DialogUtil.showNoticeDialog(context, "拨打电话:\n" + phones[finalI], new ITipDialogListener() {

                                @Override
                                public void confirm(View v) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + phones[finalI]));
                                    context.startActivity(intent);
                                    String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                                    SPUtil.putAndApply(context,"CYLXR", Const.setContact(usernames[finalI] + "/" + ids[finalI] + "/" + userid));
                                    Const.curDialPerson = StringUtil.setNulltonullstr(usernames[finalI]);

                                    Const.curDialNum = StringUtil.setNulltonullstr("" + phones[finalI]);
                                }

                                @Override
                                public void cancle(View v) {

                                }
                            });
                        } else {
                            ((BasePresentActivity) context).showToast("暂无联系方式");
                        }
                    }
                });
                // Opens that person's detail screen with id and name only, and only when hosted by
                // one of the three contact activities.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ContactRiverDetailActivity.class);
                        intent.putExtra("id", ids[finalI]);
                        intent.putExtra("name", usernames[finalI]);
                        if (context instanceof RiverContactActivity) {
                            ((RiverContactActivity) context).startActivity(intent);
                        } else if (context instanceof RiverContactSecondActivity) {
                            ((RiverContactSecondActivity) context).startActivity(intent);
                        } else if (context instanceof RiverContactThirdActivity) {
                            ((RiverContactThirdActivity) context).startActivity(intent);
                        }
                    }
                });
                holder.userDetail.addView(view);
            }
        } else {
            // A single person: the fields are used whole, without splitting.
            holder.userCall.setVisibility(View.GONE);
            holder.userDetail.removeAllViews();

            View view = LayoutInflater.from(context).inflate(R.layout.item_contact_user, null);
            ImageView ivCall = ((ImageView) view.findViewById(R.id.iv_item_user_call));
            // An empty or null name shows "--" as a placeholder.
            if (TextUtils.isEmpty(childEntity.name)) {
                ((TextView) view.findViewById(R.id.user_name)).setText("--");
            } else {
                ((TextView) view.findViewById(R.id.user_name)).setText(childEntity.name);
            }
            if (TextUtils.isEmpty(childEntity.adminduty)) {
                ((TextView) view.findViewById(R.id.user_xzzw)).setText("");
            } else {
                ((TextView) view.findViewById(R.id.user_xzzw)).setText("（" +childEntity.adminduty + "）");
            }
            // Same dial flow as the group row, using the child's own telphone, name and phoneid.
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(StringUtil.setNulltonullstr(childEntity.telphone))) {
                        ((BasePresentActivity) context).showToast("暂无联系方式");
                    } else {
                        DialogUtil.showNoticeDialog(context, "拨打电话:\n" + childEntity.telphone, new ITipDialogListener() {

                            @Override
                            public void confirm(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + childEntity.telphone));
                                context.startActivity(intent);
                                String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                                SPUtil.putAndApply(context, "CYLXR", Const.setContact(childEntity.name + "/" + childEntity.phoneid + "/" + userid));
                                Const.curDialPerson = StringUtil.setNulltonullstr(childEntity.name);
                                Const.curDialNum = StringUtil.setNulltonullstr(childEntity.telphone);
                            }

                            @Override
                            public void cancle(View v) {

                            }
                        });
                    }
                }
            });
            // Unlike the multi-person branch, this starts the detail screen from any context.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ContactRiverDetailActivity.class);
                    intent.putExtra("id", childEntity.phoneid);
                    intent.putExtra("name", childEntity.name);
                    context.startActivity(intent);
                }
            });
            holder.userDetail.addView(view);
        }


        // The badge shows the first character of hdmc, or the whole string when it is one
        // character or shorter. For example, "Abc" shows "A".
        holder.userLevele.setText(StringUtil.setNulltonullstr(childEntity.hdmc).length() > 1 ? StringUtil.setNulltonullstr(childEntity.hdmc).substring(0, 1) : StringUtil.setNulltonullstr(childEntity.hdmc));
        // The badge background is picked by DrawableUtil.getSqurColor from the child position, so
        // the same position gives the same colour in every group.
        holder.userLevele.setBackgroundResource(DrawableUtil.getSqurColor(childPosition));
        // The first child row gets the plain window background and its tap does nothing; later
        // rows use the selectable background and open the next level.
        if (childPosition == 0) {
            holder.linLay.setBackgroundResource(R.color.window_background);
        } else {
            holder.linLay.setBackgroundResource(R.drawable.bg_list_white_selector);
        }
        holder.linLay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // From the first-level activity this opens the second, and from the second it
                // opens the third, passing the child's hdbm. From the third level, or any other
                // context, nothing happens.
                if (childPosition != 0) {

                    if (context instanceof RiverContactActivity) {
                        Intent i = new Intent();
                        i.putExtra("hdbm", childEntity.hdbm);
                        i.setClass(context, RiverContactSecondActivity.class);
                        ((RiverContactActivity) context).startActivity(i);
                    } else if (context instanceof RiverContactSecondActivity) {
                        Intent i = new Intent();
                        i.putExtra("hdbm", childEntity.hdbm);
                        i.setClass(context, RiverContactThirdActivity.class);
                        ((RiverContactSecondActivity) context).startActivity(i);
                    }
                }
            }
        });
        // This listener sits on the call icon that both branches hide; it repeats the
        // single-person dial flow.
        holder.userCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(StringUtil.setNulltonullstr(childEntity.telphone))) {
                    ((BasePresentActivity) context).showToast("暂无联系方式");
                } else {
                    DialogUtil.showNoticeDialog(context, "拨打电话:\n" + childEntity.telphone, new ITipDialogListener() {

                        @Override
                        public void confirm(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + childEntity.telphone));
                            context.startActivity(intent);
                            String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                            SPUtil.putAndApply(context,"CYLXR", Const.setContact(childEntity.name + "/" + childEntity.phoneid + "/" + userid));
                            Const.curDialPerson = StringUtil.setNulltonullstr(childEntity.name);

                            Const.curDialNum = StringUtil.setNulltonullstr(childEntity.telphone);
                        }

                        @Override
                        public void cancle(View v) {

                        }
                    });
                }
            }
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable by the list itself; taps are handled by the listeners set in
        // getChildView.
        return false;
    }

    /**
     * 设置数据源
     *
     * @param data
     */
    public void setData(List<RiverContactFirResult.RiverlistEntity> data) {
        // Takes the caller's list as is and redraws. A null list would throw at the next
        // getGroupCount.
        this.list = data;
        this.notifyDataSetChanged();
    }

    /**
     * Group-row holder, stored in the row's tag; ButterKnife.bind fills its fields by id through
     * the matching binding class.
     */
    static class ViewHolder {
        @BindView(R.id.bn_name)
        TextView bnName;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_call)
        ImageView userCall;
        @BindView(R.id.icon_indector)
        ImageView iconIndector;
        @BindView(R.id.linLay)
        LinearLayout linLay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Child-row holder, stored in the tag of a row inflated from item_child_list; its fields are
     * filled by ButterKnife.bind in the constructor.
     */
    class ViewHolderChild {
        @BindView(R.id.city_name)
        TextView cityName;
        @BindView(R.id.user_levele)
        TextView userLevele;
        @BindView(R.id.user_call)
        ImageView userCall;
        @BindView(R.id.linLay)
        LinearLayout linLay;
        @BindView(R.id.userdetail)
        LinearLayout userDetail;

        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
