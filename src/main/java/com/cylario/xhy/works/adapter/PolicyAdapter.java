/*
 * Lists NewsBean.RowsBean items with their title, source and time, reusing each row's ViewHolder
 * through the view tag. Tapping policy_2 opens PolicyDetailNewActivity, passing this adapter's
 * type and a url built from the row's content plus the device id and the stored userid.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.util.FileUtils;
import com.cylario.xhy.works.activity.PolicyDetailNewActivity;
import com.cylario.xhy.works.vo.NewsBean;

import java.util.List;

public class PolicyAdapter extends BaseListAdapter<NewsBean.RowsBean> {

    /**
     * Not used for display; it is passed unchanged to the detail screen as the "type" extra.
     */
    private int type;

    public PolicyAdapter(Context context, List<NewsBean.RowsBean> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View bindView(int Position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reads its holder from the tag, and all three texts are rewritten on every
        // bind, so no stale values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_policy, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.policyTitle.setText(list.get(Position).title);
        holder.policySource.setText(list.get(Position).source);
        holder.policyTime.setText(list.get(Position).newstime);
        // The handler reads the row from the position given at click time, not from Position.
        setOnInViewClickListener(R.id.policy_2, new onInternalClickListener() {
                    @Override
                    public void OnClickListener(View parentV, View v, Integer position, Object values) {
                        Intent intent = new Intent(mContext, PolicyDetailNewActivity.class);
                        intent.putExtra("type", type);
                        // Two parameters are appended, each starting with "&". For example,
                        // content "a?x=1" becomes
                        // "a?x=1&userDevBean.deviceid=<id>&userDevBean.telphone=<userid>", and an
                        // unset userid falls back to "".
                        intent.putExtra("url", list.get(position).content + "&userDevBean.deviceid=" + FileUtils.getPhoneDeviceID(mContext) + "&userDevBean.telphone=" + (String) SPUtil.get(MyApplication.get(), "userid", ""));

                        mContext.startActivity(intent);
                    }
                }
        );

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.policy_title)
        TextView policyTitle;
        @BindView(R.id.policy_source)
        TextView policySource;
        @BindView(R.id.policy_time)
        TextView policyTime;
        @BindView(R.id.policy_2)
        LinearLayout policy2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
