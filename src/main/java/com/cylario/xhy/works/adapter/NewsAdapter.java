/*
 * Fills news rows through a ViewHolder kept as each row's tag: the title as given, a thumbnail of
 * fixed size, and a tap handler on news_lay registered on each bind. The tap builds a detail url
 * from the tapped item's content and sends it to PolicyDetailNewActivity together with the
 * adapter-wide type.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.util.FileUtils;
import com.cylario.xhy.works.activity.PolicyDetailNewActivity;
import com.cylario.xhy.works.vo.NewsListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 新闻列表：图片和标题。点一行在网页详情里打开 content 指向的文章，type 原样带给详情页（2 为新闻动态）。
 */
public class NewsAdapter extends BaseListAdapter<NewsListBean.NewsBean> {

    /**
     * Fixed at construction and sent unchanged as the "type" extra for every row.
     */
    private int type;

    public NewsAdapter(Context context, List<NewsListBean.NewsBean> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsListBean.NewsBean bean = list.get(position);
        // Unlike the other adapters, the title is not passed through setNulltonullstr.
        holder.newsTitle.setText(bean.title);
        // Both sizes are converted to pixels on every bind and given to Picasso's resize, so the
        // centre-cropped thumbnail fits a 100 by 70 dp box.
        int w = DipPixUtil.dip2px(mContext, 100);
        int h = DipPixUtil.dip2px(mContext, 70);
        // A null or empty photo loads the noimage drawable directly instead of making a request.
        if (TextUtils.isEmpty(bean.photo)) {
            Picasso.get().load(R.drawable.noimage).resize(w, h).centerCrop().into(holder.newsImg);
        } else {
            Picasso.get().load(bean.photo).placeholder(R.drawable.noimage).error(R.drawable.noimage_square).resize(w, h).centerCrop().into(holder.newsImg);
        }
        setOnInViewClickListener(R.id.news_lay, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                // The url is content with two parameters appended: a content of detail?id=5
                // becomes detail?id=5&userDevBean.deviceid=D&userDevBean.telphone=U, for device id
                // D and saved userid U.
                Intent intent = new Intent(mContext, PolicyDetailNewActivity.class);
                intent.putExtra("type", type);
                // Same parameters as the policy rows and the home banner: content already carries a
                // query string, and telphone is the saved userid ("" when none is saved).
                intent.putExtra("url", list.get(position).content + "&userDevBean.deviceid=" + FileUtils.getPhoneDeviceID(mContext) + "&userDevBean.telphone=" + (String) SPUtil.get(MyApplication.get(), "userid", ""));
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.news_img)
        ImageView newsImg;
        @BindView(R.id.news_title)
        TextView newsTitle;
        @BindView(R.id.news_lay)
        LinearLayout newsLay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
