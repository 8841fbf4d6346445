package com.cylario.xhy.works.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cylario.xhy.R;
import com.cylario.xhy.base.BasePresentActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片滑动预览：extra "photos" 为图片地址列表（网络地址或本地路径），"child" 为先显示的序号。
 * 点击图片关闭。
 */
public class ViewPagerActivityforPreview extends BasePresentActivity {

    @BindView(R.id.viewpager_preview)
    ViewPager viewpagerPreview;
    @BindView(R.id.tv_preview_index)
    TextView tvPreviewIndex;

    private List<String> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_preview);
        getUnbinder(this);
        ArrayList<String> list = getIntent().getStringArrayListExtra("photos");
        // A missing extra leaves photos empty; empty entries are dropped so they neither become
        // pages nor count in the total.
        if (list != null) {
            for (String path : list) {
                if (!TextUtils.isEmpty(path)) {
                    photos.add(path);
                }
            }
        }
        int child = getIntent().getIntExtra("child", 0);
        // An out-of-range start falls back to the first page, e.g. child 7 with five photos
        // becomes 0.
        if (child < 0 || child >= photos.size()) {
            child = 0;
        }
        viewpagerPreview.setAdapter(new PreviewAdapter());
        viewpagerPreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        viewpagerPreview.setCurrentItem(child, false);
        showIndex(child);
    }

    private void showIndex(int position) {
        if (photos.size() == 0) {
            tvPreviewIndex.setText("暂无图片");
        } else {
            // Positions count from 0, so the second of five pictures reads 2/5.
            tvPreviewIndex.setText((position + 1) + "/" + photos.size());
        }
    }

    private static boolean isRemote(String path) {
        // Only these lowercase prefixes count as remote; every other string is treated as a file
        // path.
        return path.startsWith("http://") || path.startsWith("https://");
    }

    /**
     * Decodes a local picture scaled down to about the screen's width.
     */
    private Bitmap decodeLocal(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int target = Math.max(1, metrics.widthPixels);
        int sample = 1;
        // Doubles the sample while halving once more still leaves at least the screen width. For
        // example, a 4000-pixel-wide picture on a 1080-pixel screen: 4000/2 = 2000 passes and
        // 4000/4 = 1000 does not, so sample 2 gives a 2000-pixel bitmap. A width of zero or less
        // leaves sample at 1.
        while (options.outWidth / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = photos.get(position);
            if (isRemote(path)) {
                Picasso.get().load(path).placeholder(R.drawable.noimage).error(R.drawable.noimage_square)
                        .fit().centerInside().into(imageView);
            } else {
                // A path with no file behind it, or a decode that returns null, shows
                // noimage_square.
                Bitmap bitmap = new File(path).exists() ? decodeLocal(path) : null;
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageResource(R.drawable.noimage_square);
                }
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView);
            // The view is its own page key, which is why isViewFromObject compares by identity and
            // destroyItem casts the key back to a View.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
