/*
 * Shows attachment names in a list and opens OfficePreviewActivity when a row's name view is
 * tapped. The names are the adapter's own list, held by BaseListAdapter. The addresses sit in a
 * separate urls list, and a name is paired with its address only by index. A tap sends that name
 * and address to the preview screen as Intent extras.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.mylibrary.base.BaseListAdapter;
import com.cylario.xhy.R;
import com.cylario.xhy.works.activity.OfficePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件列表：每行一个文件名，点开在文档预览里下载并显示（docName 为文件名，docUrl 为同一位置的地址）。
 */
public class OfficeAdapter extends BaseListAdapter<String> {

    /**
     * Addresses parallel to the names list. The constructor ensures it is never null, but it may
     * be shorter than the names list.
     */
    private List<String> urls;

    public OfficeAdapter(Context context, List<String> names, List<String> urls) {
        super(context, names);
        this.urls = urls == null ? new ArrayList<String>() : urls;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row view is inflated only when the list view has none to recycle, and a recycled
            // one just gets new text.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_office, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_office_name);
        name.setText(list.get(position));
        // The tapped row is picked by the callback's own position parameter, which shadows the
        // bindView argument of the same name.
        setOnInViewClickListener(R.id.tv_office_name, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                // A name without an address at the same position cannot be opened.
                String url = position < urls.size() ? urls.get(position) : "";
                // For example, with three names and two urls, tapping the third row reads "" and
                // opens nothing.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(mContext, OfficePreviewActivity.class);
                // The extras docName and docUrl carry the tapped row's name and address to the
                // preview screen.
                intent.putExtra("docName", list.get(position));
                intent.putExtra("docUrl", url);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
