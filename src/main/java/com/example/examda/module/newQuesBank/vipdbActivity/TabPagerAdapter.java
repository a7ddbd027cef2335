/*
 * Shows one page per TabItemView in the activity's tabItems, using each item's content view as
 * both the page and its key.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class TabPagerAdapter extends PagerAdapter {
    final VA03_TabSubjectListActivity activity;

    TabPagerAdapter(VA03_TabSubjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.tabItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works as the match because instantiateItem returns the same view it adds.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default reports POSITION_UNCHANGED, so existing pages keep their places
        // when the data set changes.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.tabItems.get(position).getContentView());
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.tabItems.get(position).getContentView());
        return activity.tabItems.get(position).getContentView();
    }
}
