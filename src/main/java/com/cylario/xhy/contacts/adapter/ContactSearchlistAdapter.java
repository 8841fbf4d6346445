/*
 * Renders each row of a contact search result list from SearchContactBean.RowsBean items, and
 * reuses row views through a ViewHolder stored as the view's tag. bindView fills in the name, a
 * coloured badge holding the name's first character, the river section and a duty line. It then
 * registers two click handlers through the base adapter. Tapping the row body opens
 * ContactRiverDetailActivity with the name, id and phone as extras. Tapping the phone icon asks
 * for confirmation, then opens the dialer and records the contact in the "CYLXR" preference and in
 * the static Const.curDialPerson and Const.curDialNum fields.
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
import com.cylario.xhy.contacts.vo.SearchContactBean;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.DrawableUtil;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

/**
 * 联系人搜索结果列表：姓名、首字标记、河段和行政职务，点击查看详情，电话图标拨号。
 */
public class ContactSearchlistAdapter extends BaseListAdapter<SearchContactBean.RowsBean> {

    public ContactSearchlistAdapter(Context ctx, List<SearchContactBean.RowsBean> list) {
        super(ctx, list);
    }

    @Override
    public View bindView(final int Position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder as its tag, so the view lookups run only
        // once for each inflated row.
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters on the item's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_currentcity_contact, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position indexes the base adapter's list directly, so it must lie within its bounds.
        SearchContactBean.RowsBean row = list.get(Position);
        String name = StringUtil.setNulltonullstr(row.name);
        holder.userName.setText(name);
        // The badge shows the first character of the name, or the whole name when it has one
        // character or none. For example, "AB" shows "A", and an empty name shows nothing.
        holder.userLevele.setText(name.length() > 1 ? name.substring(0, 1) : name);
        holder.userLevele.setBackgroundResource(DrawableUtil.getSqurColor(Position)); // 设置颜色
        // Appending "" turns a null hdmc into the text "null" before setNulltonullstr receives it.
        holder.userRiver.setText(StringUtil.setNulltonullstr(row.hdmc + ""));
        String xzzw = StringUtil.setNulltonullstr(row.adminduty + "");
        // The duty field is used only when the admin duty comes back empty from setNulltonullstr.
        if (TextUtils.isEmpty(xzzw)) {
            xzzw = StringUtil.setNulltonullstr(row.duty);
        }
        holder.userXzzw.setText(xzzw);

        // The handler fetches the bean again using the position it receives at click time, so it
        // acts on whatever the list holds then.
        setOnInViewClickListener(R.id.lin_content, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                SearchContactBean.RowsBean bean = list.get(position);
                Intent intent = new Intent(mContext, ContactRiverDetailActivity.class);
                intent.putExtra("name", bean.name);
                intent.putExtra("id", bean.phoneid);
                intent.putExtra("tel", bean.telphone);
                mContext.startActivity(intent);
            }
        });

        setOnInViewClickListener(R.id.user_call, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                SearchContactBean.RowsBean bean = list.get(position);
                // String concatenation turns a null telphone into "null", so isEmpty only catches
                // an empty string and the equals check covers null. The cast requires mContext to
                // be a BasePresentActivity.
                if (TextUtils.isEmpty("" + bean.telphone) || (bean.telphone + "").equals("null")) {
                    ((BasePresentActivity) mContext).showToast("暂无联系方式");
                    return;
                }
                DialogUtil.showNoticeDialog(mContext, "拨打电话:\n" + bean.telphone, new ITipDialogListener() {
                    @Override
                    public void confirm(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + bean.telphone));
                        //打开拨打电话界面
                        mContext.startActivity(dialIntent);
                        // The userid defaults to "" when none is stored. The record joins name,
                        // phoneid and userid with slashes, so "A", 7 and "u1" give "A/7/u1" before
                        // Const.setContact receives it.
                        String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");
                        SPUtil.putAndApply(mContext, "CYLXR", Const.setContact(bean.name + "/" + bean.phoneid + "/" + userid));
                        // These statics are written after the dialer starts, and they keep the
                        // last confirmed contact until the next confirmation overwrites them.
                        Const.curDialPerson = StringUtil.setNulltonullstr(bean.name);
                        Const.curDialNum = StringUtil.setNulltonullstr(bean.telphone + "");
                    }

                    // Cancelling does nothing, so no number is dialed and nothing is recorded.
                    @Override
                    public void cancle(View v) {

                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Holds the five row views, which are looked up by id once when the row is inflated.
     */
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
