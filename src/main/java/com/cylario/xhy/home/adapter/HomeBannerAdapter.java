package com.cylario.xhy.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.mylibrary.utils.SPUtil;
import com.android.mylibrary.utils.ScreenUtils;
import com.bigkoo.convenientbanner.CBPageAdapter;
import com.cylario.xhy.MyApplication;
import com.cylario.xhy.R;
import com.cylario.xhy.home.vo.BannerResult;
import com.cylario.xhy.util.FileUtils;
import com.cylario.xhy.works.activity.PolicyDetailNewActivity;
import com.squareup.picasso.Picasso;

/**
 * Fills one page of a ConvenientBanner carousel. createView inflates the item layout and keeps its
 * views and the screen width in fields, and UpdateUI then loads that page's picture and title into
 * those same views, so it depends on createView having run first on this instance. Tapping the
 * picture opens the detail activity for the banner's news address.
 */
public class HomeBannerAdapter implements CBPageAdapter.Holder<BannerResult.BannerEntity> {
    
    private View view;
    private ImageView imageView;
    private TextView title;
    private int width;
    
    @Override
    public View createView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        imageView = (ImageView) view.findViewById(R.id.iv_banner);
        title = (TextView) view.findViewById(R.id.tv_title);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Screen width is cached so every picture is resized to full width with a 5:2 aspect
        // ratio.
        width = ScreenUtils.getScreenWidth(context);
        return view;
    }
    
    @Override
    public void UpdateUI(final Context context, int position, final BannerResult.BannerEntity data) {
        if (TextUtils.isEmpty(data.getPic_url())) {
            // With no picture address a local placeholder is shown at the same size. For a 1080 px
            // screen that is 1080 × 432.
            Picasso.get().load(R.drawable.noimage).resize(width, width * 2 / 5).centerCrop().into(imageView);
        } else {
            Picasso.get().load(data.getPic_url()).placeholder(R.drawable.noimage).resize(width, width * 2 / 5).centerCrop().into(imageView);
        }
        title.setText(data.getPic_title());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PolicyDetailNewActivity.class);
                intent.putExtra("type", 2);
                // Appends the device id and the stored "userid" (empty string if none) as query
                // parameters. This assumes the news address already contains a "?" because the
                // parameters start with "&".
                intent.putExtra("url", data.getNews_url() + "&userDevBean.deviceid=" + FileUtils.getPhoneDeviceID(context)
                        + "&userDevBean.telphone=" + (String) SPUtil.get(MyApplication.get(), "userid", ""));
                context.startActivity(intent);
            }
        });
    }
    
    
    /**
     * Starts mClass from context and attaches the bundle's extras only when one is given.
     */
    private void goActivity(Context context, Class<? extends Activity> mClass, Bundle bundle) {
        Intent intent = new Intent(context, mClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
    
    
}
