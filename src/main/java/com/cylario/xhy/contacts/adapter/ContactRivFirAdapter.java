/*
 * Drives a two-level expandable list of river contacts: each group is a RiverlistEntity, and its
 * children come from that entity's childList. Group rows show a name and a chief with a call
 * button. Child rows show a place name, a one-character badge and one inner row per contact,
 * parsed from comma-separated fields. Taps open ContactRiverDetailActivity, or dial through a
 * confirm dialog that then stores the contact under CYLXR and in Const's static fields, or move
 * from RiverContactActivity to RiverContactSecondActivity to RiverContactThirdActivity with the
 * child's hdbm. Every launch except the dial from a multi-contact row first checks that the
 * context is one of those three activities, and the toasts cast the context to
 * BasePresentActivity.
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

public class ContactRivFirAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Group data, held by the reference passed in; setData swaps it. Every getter indexes it
     * directly, so group positions must be in range.
     */
    private List<RiverContactFirResult.RiverlistEntity> list;

    /**
     * The context is kept for inflating, starting activities and showing toasts. The click
     * handlers cast it, so it is expected to be the hosting activity.
     */
    public ContactRivFirAdapter(Context context, List<RiverContactFirResult.RiverlistEntity> mList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = mList;


    }
    /**
     * Returns the group's hdbmOne code, unlike getGroupId, which returns the bare position.
     */
    public String getGroupID(int position){
        return this.list.get(position).hdbmOne;
    }


    @Override
    public int getGroupCount() {
        return this.list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counted from the group's childList, the same list getChildView indexes, so the two must
        // agree.
        return this.list.get(groupPosition).childList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, matching hasStableIds returning false: an id does not follow an
        // item when the list changes.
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
        // Group rows are recycled. A row is inflated and its holder stored as the tag only when
        // convertView is null; otherwise the holder is read back from the tag.
        ViewHolder groupHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_list_second, null);
            groupHolder = new ViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, not only on inflate, because a recycled row may still show the icon
        // of a group in the other state.
        if (isExpanded) {
            groupHolder.iconIndector.setImageResource(R.drawable.icon_open);
        } else {
            groupHolder.iconIndector.setImageResource(R.drawable.icon_close);
        }
        // Final so the click handlers below can capture this group's data. The handlers are
        // reassigned on each bind, so a recycled row acts on the group it now shows.
        final RiverContactFirResult.RiverlistEntity dataEntity = this.list.get(groupPosition);
        groupHolder.bnName.setText(dataEntity.hdmcOne);
        groupHolder.userName.setText(dataEntity.chiefnameOne);
        groupHolder.userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets phoneid, name and phone under id, name and tel. The
                // child-level detail taps send only id and name.
                Intent intent = new Intent(context,ContactRiverDetailActivity.class);
                intent.putExtra("id",dataEntity.phoneid);
                intent.putExtra("name",dataEntity.chiefnameOne);
                intent.putExtra("tel",dataEntity.telphoneOne);
                // If the context is none of the three contact activities, nothing is started.
                if (context instanceof RiverContactActivity) {
                    ((RiverContactActivity) context).startActivity(intent);
                }else if (context instanceof RiverContactSecondActivity) {
                    ((RiverContactSecondActivity) context).startActivity(intent);
                }else if (context instanceof RiverContactThirdActivity) {
                    ((RiverContactThirdActivity) context).startActivity(intent);
                }

            }
        });
        groupHolder.userCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone shows a toast and returns before any dialog appears.
                if (TextUtils.isEmpty(StringUtil.setNulltonullstr(dataEntity.telphoneOne))) {
                    ((BasePresentActivity) context).showToast("暂无联系方式");
                    return;
                }
                DialogUtil.showNoticeDialog(context, "拨打电话:\n" + dataEntity.telphoneOne, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call. For example, telphoneOne 123 gives the data uri tel:123.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:"+dataEntity.telphoneOne));
                        if (context instanceof RiverContactActivity) {
                            ((RiverContactActivity) context).startActivity(dialIntent);
                        } else if (context instanceof RiverContactSecondActivity) {
                            ((RiverContactSecondActivity) context).startActivity(dialIntent);
                        }else if (context instanceof RiverContactThirdActivity) {
                            ((RiverContactThirdActivity) context).startActivity(dialIntent);
                        }

                        // After the dialer is launched, the contact is recorded. Name, phoneid and
                        // the stored userid (empty string if none) are joined with slashes, so N,
                        // 7 and u1 give N/7/u1, which is passed to Const.setContact and saved
                        // under CYLXR.
                        String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                        SPUtil.putAndApply(context,"CYLXR",
                                Const.setContact(dataEntity.chiefnameOne+"/"+ dataEntity.phoneid +"/"+userid));

                        // The same name and number are also kept in Const's static fields.
                        Const.curDialPerson=StringUtil.setNulltonullstr( dataEntity.chiefnameOne);
                        Const.curDialNum=StringUtil.setNulltonullstr( dataEntity.telphoneOne);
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
        // Child rows reuse the tag-held holder pattern of getGroupView. They are inflated against
        // parent without attaching, so the parent's layout params apply.
        final ViewHolderChild holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_child_list, parent,false);
            holder = new ViewHolderChild(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }

        // Indexes the group's childList directly, so childPosition must be below getChildrenCount
        // for that group.
        final RiverContactFirResult.RiverlistEntity.ChildListEntity childEntity = this.list.get(groupPosition).childList.get(childPosition);
        holder.cityName.setText(childEntity.hdmc);
        // A comma in name marks several contacts on one child. Name, adminduty, phoneid and
        // telphone are split into parallel arrays matched by index, and one inner row is built per
        // name. For example, name A,B with telphone 111 gives two rows, and the second row has no
        // phone.
        if (StringUtil.setNulltonullstr(childEntity.name).contains(",")) {
            // The child's own call button is hidden in both branches, so calling goes through each
            // inner row's button.
            holder.userCall.setVisibility(View.GONE);
            // Rows added by an earlier bind of this recycled view are removed first; otherwise
            // they would pile up.
            holder.userDetail.removeAllViews();
            final String[] usernames = StringUtil.setNulltonullstr(childEntity.name).split(",");
            final String[] userxzzws = StringUtil.setNulltonullstr(childEntity.adminduty).split(",");
            // String.split drops trailing empty strings, so these arrays can be shorter than
            // usernames. The duty and phone checks below allow for that.
            final String[] ids = StringUtil.setNulltonullstr(childEntity.phoneid).split(",");
            final String[] phones = StringUtil.setNulltonullstr(childEntity.telphone).split(",");

            for (int i = 0; i < usernames.length; i++) {
                // Copied to a final local so each listener captures this row's index rather than
                // the loop variable.
                final int finalI = i;
                View view = LayoutInflater.from(context).inflate(R.layout.item_contact_user,null);
                ((TextView) view.findViewById(R.id.user_name)).setText(usernames[i]);
                ImageView ivCall = (ImageView) view.findViewById(R.id.iv_item_user_call);
                // The duty is shown in full-width brackets only when this index exists and its
                // entry is non-empty; otherwise the text is set to empty.
                if (userxzzws.length>i && !TextUtils.isEmpty(userxzzws[i])){
                    ((TextView) view.findViewById(R.id.user_xzzw)).setText("（"+userxzzws[i]+"）");
                }else {
                    ((TextView) view.findViewById(R.id.user_xzzw)).setText("");
                }

                ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No dialog opens if the phone array has no entry at this index, or the
                        // entry is empty, or it is the text null; a toast appears instead.
                        if (phones.length<=finalI || TextUtils.isEmpty(""+phones[finalI])||("" +phones[finalI] ).equals("null")){
                            ((BasePresentActivity) context).showToast("暂无联系方式");
                        }else {
                            DialogUtil.showNoticeDialog(context, "拨打电话:\n" +phones[finalI] , new ITipDialogListener() {
                                @Override
                                public void confirm(View v) {
                                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                    dialIntent.setData(Uri.parse("tel:"+phones[finalI]));
                                    // Unlike the other launches, this one calls startActivity on
                                    // the context without checking its type.
                                    context.startActivity(dialIntent);
                                    // Records the contact at this index only. For example, row 1
                                    // of names A,B and ids 5,6 with userid u1 stores B/6/u1.
                                    String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                                    SPUtil.putAndApply(context,"CYLXR",
                                            Const.setContact(usernames[finalI]+"/"+ ids[finalI] +"/"+userid));
                                    Const.curDialPerson= StringUtil.setNulltonullstr(usernames[finalI]);
                                    Const.curDialNum= StringUtil.setNulltonullstr(""+phones[finalI]);
                                }

                                @Override
                                public void cancle(View v) {
                                }
                            });
                        }
                    }
                });
                // Tapping the whole inner row opens the detail screen with this index's id and
                // name.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context,ContactRiverDetailActivity.class);
                        intent.putExtra("id",ids[finalI]);
                        intent.putExtra("name",usernames[finalI]);
                        if (context instanceof RiverContactActivity) {
                            ((RiverContactActivity) context).startActivity(intent);
                        }else if (context instanceof RiverContactSecondActivity) {
                            ((RiverContactSecondActivity) context).startActivity(intent);
                        }else if (context instanceof RiverContactThirdActivity) {
                            ((RiverContactThirdActivity) context).startActivity(intent);
                        }
                    }
                });
                holder.userDetail.addView(view);
            }
        } else {
            holder.userCall.setVisibility(View.GONE);
            holder.userDetail.removeAllViews();
            // In the single-contact branch, exactly one inner row is built from the unsplit
            // fields. It shows -- for an empty name and adds the bracketed duty only when one is
            // present.
            View view = LayoutInflater.from(context).inflate(R.layout.item_contact_user,null);
            final ImageView ivCall = (ImageView) view.findViewById(R.id.iv_item_user_call);
            if (TextUtils.isEmpty(childEntity.name)){
                ((TextView) view.findViewById(R.id.user_name)).setText("--");
            }else {
                ((TextView) view.findViewById(R.id.user_name)).setText(childEntity.name);
            }
            if (TextUtils.isEmpty(childEntity.adminduty)){
                ((TextView) view.findViewById(R.id.user_xzzw)).setText("");
            }else {
                ((TextView) view.findViewById(R.id.user_xzzw)).setText("（"+childEntity.adminduty+"）");
            }
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check is on the whole telphone field; any non-empty value leads to the
                    // dialog and the tel: uri.
                    if (TextUtils.isEmpty(StringUtil.setNulltonullstr(childEntity.telphone))) {
                        ((BasePresentActivity) context).showToast("暂无联系方式");
                    } else {
                        DialogUtil.showNoticeDialog(context, "拨打电话:\n" + childEntity.telphone, new ITipDialogListener() {
                            @Override
                            public void confirm(View v) {
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                dialIntent.setData(Uri.parse("tel:" + childEntity.telphone));
                                if (context instanceof RiverContactActivity) {
                                    ((RiverContactActivity) context).startActivity(dialIntent);
                                } else if (context instanceof RiverContactSecondActivity) {
                                    ((RiverContactSecondActivity) context).startActivity(dialIntent);
                                } else if (context instanceof RiverContactThirdActivity) {
                                    ((RiverContactThirdActivity) context).startActivity(dialIntent);
                                }

                                // The same contact record as the group dial, built from the
                                // child's name and phoneid.
                                String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                                SPUtil.putAndApply(context, "CYLXR",
                                        Const.setContact(childEntity.name + "/" + childEntity.phoneid + "/" + userid));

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
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,ContactRiverDetailActivity.class);
                    intent.putExtra("id",childEntity.phoneid);
                    intent.putExtra("name",childEntity.name);
                    if (context instanceof RiverContactActivity) {
                        ((RiverContactActivity) context).startActivity(intent);
                    }else if (context instanceof RiverContactSecondActivity) {
                        ((RiverContactSecondActivity) context).startActivity(intent);
                    }else if (context instanceof RiverContactThirdActivity) {
                        ((RiverContactThirdActivity) context).startActivity(intent);
                    }
                }
            });
            holder.userDetail.addView(view);
        }

        // The badge text is the first character of hdmc, or the whole value when it has at most
        // one character. For example, hdmc AB gives A, and an empty value stays empty.
        holder.userLevele.setText(StringUtil.setNulltonullstr(childEntity.hdmc).length() > 1 ? StringUtil.setNulltonullstr(childEntity.hdmc).substring(0, 1) : StringUtil.setNulltonullstr(childEntity.hdmc));
        // The badge background is picked by DrawableUtil.getSqurColor from the child position, so
        // it follows the position, not the content.
        holder.userLevele.setBackgroundResource(DrawableUtil.getSqurColor(childPosition));
        //第一项不可点

        if (childPosition == 0) {
            // Position 0 gets a plain background, and its tap below does nothing; every other
            // position gets a selector background.
            holder.linLay.setBackgroundResource(R.color.window_background);
        } else {
            holder.linLay.setBackgroundResource(R.drawable.bg_list_white_selector);
        }
        holder.linLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drilling down passes hdbm: RiverContactActivity leads to
                // RiverContactSecondActivity, and RiverContactSecondActivity leads to
                // RiverContactThirdActivity. In any other context, including the third screen, the
                // tap does nothing.
                if (childPosition != 0) {
                    if (context instanceof RiverContactActivity) {
                        Intent intent = new Intent();
                        intent.putExtra("hdbm", childEntity.hdbm);
                        intent.setClass(context, RiverContactSecondActivity.class);
                        ((RiverContactActivity) context).startActivity(intent);

                    } else if (context instanceof RiverContactSecondActivity) {
                        Intent intent = new Intent();
                        intent.putExtra("hdbm", childEntity.hdbm);
                        intent.setClass(context, RiverContactThirdActivity.class);
                        ((RiverContactSecondActivity) context).startActivity(intent);

                    }
                }
            }
        });
        // Handler for the child-level call button hidden above. It follows the single-contact dial
        // flow using the child's whole telphone.
        holder.userCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(StringUtil.setNulltonullstr(childEntity.telphone))) {
                    ((BasePresentActivity) context).showToast("暂无联系方式");
                } else {
                    DialogUtil.showNoticeDialog(context, "拨打电话:\n" + childEntity.telphone, new ITipDialogListener() {
                        @Override
                        public void confirm(View v) {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            dialIntent.setData(Uri.parse("tel:" + childEntity.telphone));
                            if (context instanceof RiverContactActivity) {
                                ((RiverContactActivity) context).startActivity(dialIntent);
                            } else if (context instanceof RiverContactSecondActivity) {
                                ((RiverContactSecondActivity) context).startActivity(dialIntent);
                            } else if (context instanceof RiverContactThirdActivity) {
                                ((RiverContactThirdActivity) context).startActivity(dialIntent);
                            }

                            String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                            SPUtil.putAndApply(context, "CYLXR",
                                    Const.setContact(childEntity.name + "/" + childEntity.phoneid + "/" + userid));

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

    /**
     * Children are not selectable, so the list itself does not report child clicks; taps are
     * handled by the listeners on the inner views.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Replaces the list reference, not its contents, then redraws; the old list is no longer read.
     */
    public void setData(List<RiverContactFirResult.RiverlistEntity> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Views of one child row, filled by ButterKnife.bind from the row view. The holder is stored
     * as the row's tag, so it lives as long as its recycled row.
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

        ViewHolderChild(View view){
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Views of one group row, filled the same way from item_group_list_second. It is static, so it
     * holds no reference to the adapter.
     */
    static class ViewHolder{

        @BindView(R.id.icon_indector)
        ImageView iconIndector;
        @BindView(R.id.bn_name)
        TextView bnName;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_call)
        ImageView userCall;
        @BindView(R.id.linLay)
        LinearLayout linLay;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
