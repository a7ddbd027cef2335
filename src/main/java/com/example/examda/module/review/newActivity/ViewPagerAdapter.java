/*
 * Serves the activity's pageViews to a ViewPager, one page per entry.
 */
package com.example.examda.module.review.newActivity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ViewPagerAdapter extends PagerAdapter {
    final  NR10_CourseDetailsActivity activity;
    ViewPagerAdapter(NR10_CourseDetailsActivity activity){
        this.activity=activity;
    }
    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Defers to the PagerAdapter default, which reports every page as unchanged, so
        // notifyDataSetChanged does not rebuild existing pages.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.pageViews.get(position));

        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity.
        return activity.pageViews.get(position);
    }

}
