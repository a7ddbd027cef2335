/*
 * Supplies the owning fragment's prebuilt banner views to a ViewPager. Each position maps to the
 * view at the same index of the fragment's pageViews list, so that list has to stay unchanged
 * while the pager shows it.
 */
package com.example.examda.module.information.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
    final NewsHomeFragment owner;

    BannerPagerAdapter(NewsHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return owner.pageViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(owner.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view itself is returned as the page key, which is what the identity check in
        // isViewFromObject relies on.
        container.addView(owner.pageViews.get(position));
        return owner.pageViews.get(position);
    }
}
