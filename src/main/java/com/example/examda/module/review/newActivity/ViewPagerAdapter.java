package com.example.examda.module.review.newActivity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Serves the activity's pageViews list directly, so the page count and each page view always come
 * from that shared list.
 */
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
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is the view itself, so identity comparison is enough.
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(activity.pageViews.get(arg1));
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(activity.pageViews.get(arg1));

        return activity.pageViews.get(arg1);
    }

}
