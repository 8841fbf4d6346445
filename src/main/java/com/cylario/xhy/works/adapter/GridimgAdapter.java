/*
 * Shows picture addresses as equal square thumbnails and, on a tap, opens
 * ViewPagerActivityforPreview with the whole list and the tapped index. The cell side is worked
 * out once in the constructor from the screen width.
 */
package com.cylario.xhy.works.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.android.mylibrary.base.BaseListAdapter;
import com.android.mylibrary.utils.ScreenUtils;
import com.cylario.xhy.R;
import com.cylario.xhy.util.DipPixUtil;
import com.cylario.xhy.works.activity.ViewPagerActivityforPreview;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片九宫格：每格是三列网格里的一个正方形缩略图，点开从这张开始预览全部图片。
 */
public class GridimgAdapter extends BaseListAdapter<String> {

    /**
     * Cell side in pixels. For example, on a 1080-pixel-wide screen where dip2px gives 18 for 6dp
     * and 72 for 24dp: (1080 - 36 - 72) / 3 = 324.
     */
    private int size;

    public GridimgAdapter(Context context, List<String> list) {
        super(context, list);
        // Three columns with a 6dp gap between them and 12dp of padding on the row's sides.
        size = (ScreenUtils.getScreenWidth(context) - DipPixUtil.dip2px(context, 6) * 2 - DipPixUtil.dip2px(context, 24)) / 3;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridimg, null);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img_grid);
        // The same size goes to the view and to Picasso's resize, so the centre-cropped bitmap
        // fills the square cell.
        img.setLayoutParams(new AbsListView.LayoutParams(size, size));
        Picasso.get().load(list.get(position)).placeholder(R.drawable.noimage).error(R.drawable.noimage_square)
                .resize(size, size).centerCrop().into(img);
        setOnInViewClickListener(R.id.img_grid, new onInternalClickListener() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Object values) {
                Intent intent = new Intent(mContext, ViewPagerActivityforPreview.class);
                // A copy of the list is sent as an ArrayList to match getStringArrayListExtra in
                // the preview; the position given to this callback becomes "child".
                intent.putStringArrayListExtra("photos", new ArrayList<>(list));
                intent.putExtra("child", (int) position);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
