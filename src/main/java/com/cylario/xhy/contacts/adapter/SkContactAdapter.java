/*
 * Builds rows for SkContactBean.ContactListBean entries. Each row shows a coloured one-letter
 * badge, the lakeName and a container of contact sub-rows. contactName, contactId and contactTel
 * hold either one contact or several joined by commas. bindView rebuilds the sub-rows on every
 * bind, one per name, each with its own dial icon and a tap that opens ContactRiverDetailActivity
 * with sk set to "1". Dialing goes through a confirmation dialog; confirm opens the dialer, saves
 * a contact string under CYLXR and overwrites Const.curDialPerson and Const.curDialNum.
 */
package com.cylario.xhy.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.contacts.activity.ContactRiverDetailActivity;
import com.cylario.xhy.contacts.vo.SkContactBean;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class SkContactAdapter extends BaseListAdapter<SkContactBean.ContactListBean> {


    public SkContactAdapter(Context mContext, List<SkContactBean.ContactListBean> list) {
        super(mContext, list);
    }

    /**
     * Cycles four drawables by position: 0 gives contact_solid1, 1 solid2, 2 solid3, 3 solid4, and
     * 4 starts again at solid1, so neighbouring rows differ. The initial value covers a negative
     * position, where % gives a negative remainder that matches no branch.
     */
    private int getColor(int position){
        int cz = R.drawable.contact_solid1;
        if (position % 4 == 0) {
            cz = R.drawable.contact_solid1;
        } else if (position % 4 == 1) {
            cz = R.drawable.contact_solid2;
        }else if (position % 4 == 2) {
            cz = R.drawable.contact_solid3;
        }else if (position % 4 == 3) {
            cz = R.drawable.contact_solid4;
        }
        return  cz;

    }


    @Override
    public View bindView(final int Position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // lakeName is read once and reused for the badge, which shows its first character when the
        // name is longer than one character.
        String lakeName = StringUtil.setNulltonullstr(list.get(Position).lakeName);
        holder.userLevele.setText(lakeName.length() > 1 ? lakeName.substring(0, 1) : lakeName);
        holder.cityName.setText(StringUtil.setNulltonullstr(list.get(Position).lakeName));

        // The badge colour depends only on the row position, not on the entry's data.
        holder.userLevele.setBackgroundResource(getColor(Position));

        // several contacts come comma-separated; each gets its own row
        if (StringUtil.setNulltonullstr(list.get(Position).contactName).contains(",")) {
            // Both branches hide the row-level call icon, so dialing is offered only from the
            // icons inside the sub-rows.
            holder.userCall.setVisibility(View.GONE);
            // A recycled row still holds the sub-rows of the entry it showed before; without this
            // call they would pile up on every bind.
            holder.userDetail.removeAllViews();
            // Plain split drops trailing empty fields, so "A,B," gives two names.
            final String[] usernames = StringUtil.setNulltonullstr(list.get(Position).contactName).split(",");
            // Limit -1 also keeps trailing empty fields: "13," gives one item with plain split but
            // two here. This way a last contact with no phone or id still has an entry at its
            // index.
            final String[] ids = StringUtil.setNulltonullstr(list.get(Position).contactId).split(",", -1);
            final String[] phones = StringUtil.setNulltonullstr(list.get(Position).contactTel).split(",", -1);
            for (int i = 0; i < usernames.length; i++) {
                // Anonymous listeners can capture only final locals, so the loop index is copied
                // and each sub-row's handlers keep their own index.
                final int finalI = i;
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_user, null);
                ((TextView) view.findViewById(R.id.user_name)).setText(usernames[i]);
                ((TextView) view.findViewById(R.id.user_xzzw)).setVisibility(View.INVISIBLE);
                ImageView ivCall = (ImageView) view.findViewById(R.id.iv_item_user_call);
                ivCall.setVisibility(View.VISIBLE);
                ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty field from the split, or the literal text "null", counts as no
                        // number: a toast shows and no dialog opens.
                        if (TextUtils.isEmpty(""+phones[finalI]) || (phones[finalI]+"").equals("null")){
                            Toast.makeText(mContext, "暂无联系方式", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        DialogUtil.showNoticeDialog(mContext, "拨打电话:\n" + phones[finalI], new ITipDialogListener() {
                            @Override
                            public void confirm(View v) {
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                dialIntent.setData(Uri.parse("tel:" + phones[finalI]));
                                //打开拨打电话界面
                                mContext.startActivity(dialIntent);
                                String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                                // The string passed to Const.setContact is
                                // usernames[i]/ids[i]/userid/sk, for example name A, id 5 and
                                // userid 7 give A/5/7/sk.
                                SPUtil.putAndApply(mContext, "CYLXR", Const.setContact(usernames[finalI] + "/" + ids[finalI] + "/" + userid + "/sk"));
                                Const.curDialPerson = StringUtil.setNulltonullstr(usernames[finalI]);
                                Const.curDialNum = StringUtil.setNulltonullstr(phones[finalI] + "");
                            }

                            @Override
                            public void cancle(View v) {

                            }
                        });
                    }
                });
                // Tapping the sub-row itself opens the detail screen for that one contact, with
                // its own id and name and sk set to "1".
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ContactRiverDetailActivity.class);
                        intent.putExtra("id", ids[finalI]);
                        intent.putExtra("name", usernames[finalI]);
                        intent.putExtra("sk", "1");
                        mContext.startActivity(intent);
                    }
                });
                holder.userDetail.addView(view);
            }
        } else {
            // With a single contact, one sub-row is built the same way, but its handlers read the
            // entry at the bound Position instead of the split arrays.
            holder.userCall.setVisibility(View.GONE);
            holder.userDetail.removeAllViews();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_user, null);
            ((TextView) view.findViewById(R.id.user_name)).setText(list.get(Position).contactName);
            ((TextView) view.findViewById(R.id.user_xzzw)).setVisibility(View.INVISIBLE);
            ImageView ivCall = (ImageView) view.findViewById(R.id.iv_item_user_call);
            ivCall.setVisibility(View.VISIBLE);
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Concatenation turns a null contactTel into the string "null", which is then
                    // treated like an empty number.
                    if (TextUtils.isEmpty("" + list.get(Position).contactTel) || (list.get(Position).contactTel + "").equals("null")) {
                        Toast.makeText(mContext, "暂无联系方式", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    DialogUtil.showNoticeDialog(mContext, "拨打电话:\n" + list.get(Position).contactTel, new ITipDialogListener() {
                        @Override
                        public void confirm(View v) {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            dialIntent.setData(Uri.parse("tel:" + list.get(Position).contactTel));
                            //打开拨打电话界面
                            mContext.startActivity(dialIntent);
                            String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                            SPUtil.putAndApply(mContext, "CYLXR", Const.setContact(list.get(Position).contactName + "/" + list.get(Position).contactId + "/" + userid + "/sk"));
                            Const.curDialPerson = StringUtil.setNulltonullstr(list.get(Position).contactName);
                            Const.curDialNum = StringUtil.setNulltonullstr(list.get(Position).contactTel + "");
                        }

                        @Override
                        public void cancle(View v) {

                        }
                    });
                }
            });
            // The sub-row tap passes the unsplit contactId and contactName of the entry.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ContactRiverDetailActivity.class);
                    intent.putExtra("id", list.get(Position).contactId);
                    intent.putExtra("name", list.get(Position).contactName);
                    intent.putExtra("sk", "1");
                    mContext.startActivity(intent);
                }
            });
            holder.userDetail.addView(view);
        }


        // The row-area tap passes the whole contactName and contactId; when there are several
        // contacts these are the comma-joined strings, not a single contact.
        setOnInViewClickListener(R.id.lin_content, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ContactRiverDetailActivity.class);
                intent.putExtra("name", list.get(position).contactName);
                intent.putExtra("id", list.get(position).contactId);
                intent.putExtra("sk", "1");
                mContext.startActivity(intent);
            }
        });

        setOnInViewClickListener(R.id.user_call, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                // This handler reads the entry at the callback position and runs the same empty
                // and "null" checks before showing the dialog.
                if (TextUtils.isEmpty("" + list.get(position).contactTel) || (list.get(position).contactTel + "").equals("null")) {
                    Toast.makeText(mContext, "暂无联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                DialogUtil.showNoticeDialog(mContext, "拨打电话:\n" + list.get(position).contactTel, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + list.get(position).contactTel));
                        //打开拨打电话界面
                        mContext.startActivity(dialIntent);


                        // userid comes from preferences with an empty default, and the static
                        // Const fields are overwritten with this entry's name and number.
                        String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                        SPUtil.putAndApply(mContext, "CYLXR", Const.setContact(list.get(position).contactName + "/" + list.get(position).contactId + "/" + userid) + "/sk");
                        Const.curDialPerson = StringUtil.setNulltonullstr(list.get(position).contactName);
                        Const.curDialNum = StringUtil.setNulltonullstr(list.get(position).contactTel + "");
                    }

                    @Override
                    public void cancle(View v) {

                    }
                });
            }
        });
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.user_levele)
        TextView userLevele;
        @BindView(R.id.city_name)
        TextView cityName;
        @BindView(R.id.userdetail)
        LinearLayout userDetail;
        @BindView(R.id.user_call)
        ImageView userCall;
        @BindView(R.id.linLay)
        LinearLayout linLay;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
