/*
 * Pager adapter over the details screen's pageContainers list: each page is a prebuilt view that
 * is added to the pager when needed and removed when dropped, and that same view is the page's key
 * object.
 */
package com.example.examda.module.integral.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

//视图切换适配器
class DetailsPagerAdapter extends PagerAdapter {
    /**外部类对象*/
    final I02_integralDetails details;

    DetailsPagerAdapter(I02_integralDetails details)
    {
        this.details = details;
    }

    @Override
    public int getCount() {
        return details.pageContainers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return (view == object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default is POSITION_UNCHANGED, so notifyDataSetChanged keeps existing
        // pages where they are.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(details.pageContainers.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(details.pageContainers.get(position));
        return details.pageContainers.get(position);
    }
}
