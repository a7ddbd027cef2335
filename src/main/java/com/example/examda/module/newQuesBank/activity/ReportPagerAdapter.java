/*
 * Exposes the fragment's pageViews list to a ViewPager. The list is read on every call, so the
 * page count follows whatever list the fragment holds at that moment. The page view itself is the
 * key object.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of the test report: the views the fragment built into pageViews, shown in order.
 */
class ReportPagerAdapter extends PagerAdapter {
    final ExamReportFragment fragment;

    ReportPagerAdapter(ExamReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return fragment.pageViews != null ? fragment.pageViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = fragment.pageViews.get(position);
        // destroyItem removes the page again, so it can be added back when the pager returns to
        // it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
