/*
 * Fills each row of a list of CurrentCityContactbean.ListBean entries. bindView inflates or reuses
 * the row, writes the name, its first character, hdmc and adminduty into the holder's views, and
 * registers two click handlers through the base class. Tapping the row opens
 * ContactRiverDetailActivity with the entry's name and phoneid. Tapping the call icon checks
 * telphone and asks for confirmation in a dialog. On confirm it opens the dialer, stores a contact
 * string under the CYLXR preference key and overwrites the static Const.curDialPerson and
 * Const.curDialNum fields.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.cylario.xhy.contacts.activity.ContactRiverDetailActivity;
import com.cylario.xhy.contacts.vo.CurrentCityContactbean;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DrawableUtil;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class CurrentCityContactAdapter extends BaseListAdapter<CurrentCityContactbean.ListBean> {


    public CurrentCityContactAdapter(Context ctx, List<CurrentCityContactbean.ListBean> list) {
        super(ctx, list);
    }


    @Override
    public View bindView(final int Position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a new row gets a new holder stored as its tag, and a reused
        // convertView gives back the holder made when it was first inflated. Inflating with a null
        // parent means the root's layout_ attributes are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_currentcity_contact, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.userName.setText(list.get(Position).name);
        // The badge shows only the first character of a name longer than one character, so "abc"
        // shows "a". A one-character or empty name is shown whole, which keeps substring(0,1) from
        // running on an empty string.
        holder.userLevele.setText(list.get(Position).name.length()>1?list.get(Position).name.substring(0,1):list.get(Position).name);
        holder.userLevele.setBackgroundResource(DrawableUtil.getSqurColor(Position)); // 设置颜色
        // Appending an empty string turns a null hdmc or adminduty into the text "null" before the
        // StringUtil helper receives it.
        holder.userRiver.setText(StringUtil.setNulltostr(list.get(Position).hdmc + ""));
        holder.userXzzw.setText(StringUtil.setNulltonullstr(list.get(Position).adminduty + ""));


        // The handler reads the entry at the position passed to the callback, not the captured
        // Position, and sends name and phoneid as the extras name and id.
        setOnInViewClickListener(R.id.lin_content, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ContactRiverDetailActivity.class);
                intent.putExtra("name", list.get(position).name);
                intent.putExtra("id", list.get(position).phoneid);
                mContext.startActivity(intent);
            }
        });

        setOnInViewClickListener(R.id.user_call, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {


                // telphone is turned into text first, so a null value becomes the string "null"
                // and is caught by the second test, while an empty value is caught by isEmpty.
                // Either case shows a toast through the hosting activity and opens no dialog. The
                // cast requires mContext to be a BasePresentActivity.
                if (TextUtils.isEmpty(""+list.get(position).telphone)|| (list.get(position).telphone+"").equals("null")){
                    ((BasePresentActivity)mContext).showToast("暂无联系方式");
                    return;
                }

                DialogUtil.showNoticeDialog(mContext, "拨打电话:\n" + list.get(position).telphone, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        // ACTION_DIAL only puts the number into the dialer; the user still has to
                        // start the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + list.get(position).telphone));
                        //打开拨打电话界面
                        mContext.startActivity(dialIntent);
                        // The value passed to Const.setContact is name/phoneid/userid, for example
                        // name A, phoneid 12 and userid 7 give A/12/7. The two static Const fields
                        // are then overwritten with this contact's name and number.
                        String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                        SPUtil.putAndApply(mContext, "CYLXR", Const.setContact(list.get(position).name + "/" + list.get(position).phoneid + "/" + userid));
                        Const.curDialPerson = StringUtil.setNulltonullstr(list.get(position).name);
                        Const.curDialNum = StringUtil.setNulltonullstr(list.get(position).telphone + "");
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
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_river)
        TextView userRiver;
        @BindView(R.id.user_xzzw)
        TextView userXzzw;
        @BindView(R.id.user_call)
        ImageView userCall;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
