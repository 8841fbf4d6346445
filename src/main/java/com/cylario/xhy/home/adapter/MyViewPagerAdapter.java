package com.cylario.xhy.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment pages for a ViewPager. The list given is copied, so a caller may clear and refill its
 * own list and then hand it to setNewFragments. Every fragment gets its own item id, so pages
 * handed in later (or by a new adapter on the same pager) show their own fragments instead of
 * ones the FragmentManager still holds under the same position; fragments that are no longer in
 * the list are removed from the FragmentManager when the pager lets go of them.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Shared by all adapters, so ids never repeat within the process.
     */
    private static long nextId = 0;

    private final FragmentManager fm;
    private List<Fragment> fragments;
    private final Map<Fragment, Long> ids = new IdentityHashMap<>();

    public MyViewPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments == null ? new ArrayList<Fragment>() : new ArrayList<>(fragments);
    }

    /**
     * Replaces all pages and tells the pager.
     */
    public void setNewFragments(List<Fragment> newFragments) {
        List<Fragment> old = this.fragments;
        this.fragments = newFragments == null ? new ArrayList<Fragment>() : new ArrayList<>(newFragments);
        // Old pages the pager had already let go of (detached) are not handed back through
        // destroyItem, so they are removed here.
        for (Fragment f : old) {
            if (!this.fragments.contains(f) && f.isDetached() && f.getFragmentManager() == fm) {
                fm.beginTransaction().remove(f).commitAllowingStateLoss();
            }
            if (!this.fragments.contains(f)) {
                ids.remove(f);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        Fragment f = fragments.get(position);
        Long id = ids.get(f);
        if (id == null) {
            synchronized (MyViewPagerAdapter.class) {
                id = nextId++;
            }
            ids.put(f, id);
        }
        return id;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (fragments.contains(object)) {
            // Still a page: detached as usual, and attached again when it comes back into view.
            super.destroyItem(container, position, object);
        } else {
            fm.beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
        }
    }
}
