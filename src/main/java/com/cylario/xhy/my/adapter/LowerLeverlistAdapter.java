/*
 * Lists people from MyxjBean rows with name, duty and section, and gives each row two taps. The
 * phone icon asks for confirmation and then opens the dialer. The row itself opens
 * ContactRiverDetailActivity. Row views are reused through a ViewHolder kept in the view tag. The
 * tap handlers are registered through BaseListAdapter's setOnInViewClickListener. Each handler
 * reads its row from list using the position passed to the callback, not the Position given to
 * bindView.
 */
package com.cylario.xhy.my.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.Const;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.contacts.activity.ContactRiverDetailActivity;
import com.cylario.xhy.listener.ITipDialogListener;
import com.cylario.xhy.my.activity.LowerleverListActivity;
import com.cylario.xhy.my.vo.MyxjBean;
import com.cylario.xhy.util.DialogUtil;
import com.cylario.xhy.util.StringUtil;

import java.util.List;

public class LowerLeverlistAdapter extends BaseListAdapter<MyxjBean.RowsBean> {

    public LowerLeverlistAdapter(Context mContext, List<MyxjBean.RowsBean> list) {
        super(mContext, list);
        this.mContext = mContext;
    }

    @Override
    public View bindView(final int Position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lowerlever, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // An empty duty, or the literal text "null", shows as "". Any other value is put in
        // parentheses, so "主任" shows as "(主任)".
        holder.tvDuty.setText(!TextUtils.isEmpty(list.get(Position).dutyOne) && !list.get(Position).dutyOne.equals("null") ? "(" + list.get(Position).dutyOne + ")" : "");
        holder.tvName.setText(list.get(Position).chiefname);
        // hdmc follows the same empty-or-"null" rule as duty but is shown without parentheses.
        holder.tvHd.setText(!TextUtils.isEmpty(list.get(Position).hdmc) && !list.get(Position).hdmc.equals("null") ? list.get(Position).hdmc : "");

        setOnInViewClickListener(R.id.im_phone, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                // With no telphone, a toast is shown. This casts mContext to
                // LowerleverListActivity, so the adapter must be created with that activity in
                // this case, or the cast throws.
                if (TextUtils.isEmpty(list.get(position).telphone)) {
                    ((LowerleverListActivity) mContext).showToast("暂无联系方式");
                } else {
                    // The dialer opens only after the notice dialog is confirmed. Cancelling does
                    // nothing.
                    DialogUtil.showNoticeDialog(mContext, "拨打电话:\n" + list.get(position).telphone, new ITipDialogListener() {
                        @Override
                        public void confirm(View v) {
                            // ACTION_DIAL only opens the dialer with the number filled in. The
                            // user still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);// 意图说明拨打电话的
                            Uri data = Uri.parse("tel:" + list.get(position).telphone);
                            intent.setData(data);
                            mContext.startActivity(intent);

                            // userid defaults to "" when it is not stored. After that, the text
                            // that Const.setContact builds from "chiefname/phoneid/userid" is
                            // saved under the "CYLXR" key.
                            String userid = (String) SPUtil.get(MyApplication.get(), "userid", "");

                            //联系人电话存储
                            SPUtil.putAndApply(mContext, "CYLXR", Const.setContact(list.get(position).chiefname + "/" + list.get(position).phoneid + "/" + userid));

                            // Const.curDialPerson and curDialNum are static fields, so the last
                            // confirmed dial is visible to other code. Because of telphone + "", a
                            // null number reaches setNulltonullstr as the text "null".
                            Const.curDialPerson = StringUtil.setNulltonullstr(list.get(position).chiefname);
                            Const.curDialNum = StringUtil.setNulltonullstr(list.get(position).telphone + "");
                        }

                        @Override
                        public void cancle(View v) {

                        }
                    });
                }

            }
        });


        // The detail screen gets phoneid as "id" and chiefnameOne as "name". This is a different
        // field from the chiefname shown in the row.
        setOnInViewClickListener(R.id.lincontent, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ContactRiverDetailActivity.class);
                intent.putExtra("id", list.get(position).phoneid);
                intent.putExtra("name", list.get(position).chiefnameOne);
                mContext.startActivity(intent);
            }
        });


        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_duty)
        TextView tvDuty;
        @BindView(R.id.tv_hd)
        TextView tvHd;
        @BindView(R.id.im_phone)
        ImageView imPhone;
        @BindView(R.id.lincontent)
        LinearLayout lincontent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
