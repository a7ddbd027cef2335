/*
 * Serves the fragment's prebuilt banner page views to the ViewPager; each page object is the view
 * itself, so instantiateItem adds pageViews[position] to the container and destroyItem removes the
 * same view.
 */
package com.example.examda.module.information.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter2 extends PagerAdapter {
    final NewsListFragment owner;
    BannerPagerAdapter2(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // pageViews is null until showBanner fills it, and showBanner attaches this adapter only
        // after doing so.
        return owner.pageViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView(owner.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(owner.pageViews.get(position));
        return owner.pageViews.get(position);
    }
}
