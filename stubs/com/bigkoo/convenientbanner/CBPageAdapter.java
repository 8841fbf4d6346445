/* Small working replacement for ConvenientBanner 1.x (not served by Maven Central), written from this
   project's callers: HomeBannerAdapter (a Holder) and ConvenientBanner. Each page gets its own holder from
   the creator, which makes the page view and fills it with that page's item. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CBPageAdapter<T> extends PagerAdapter {

    public interface Holder<T> {
        View createView(Context context);

        void UpdateUI(Context context, int position, T data);
    }

    private final CBViewHolderCreator<?> mCreator;
    private final List<T> mData;

    CBPageAdapter(CBViewHolderCreator<?> creator, List<T> data) {
        mCreator = creator;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        Holder<T> holder = (Holder<T>) mCreator.createHolder();
        View view = holder.createView(context);
        holder.UpdateUI(context, position, mData.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
