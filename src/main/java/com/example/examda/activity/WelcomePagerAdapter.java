/*
 * Pages a fixed list of prebuilt views in the welcome pager. Each page view doubles as its key
 * object, so isViewFromObject is an identity check, instantiateItem adds the stored view to the
 * container and returns it, and destroyItem removes it again; views are reused, never rebuilt. The
 * constructor keeps the caller's list itself in place of the empty initial one.
 */
package com.example.examda.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class WelcomePagerAdapter extends PagerAdapter {
    final E02_WelcomeActivity activity;
    private List<View> pages = new ArrayList();

    public WelcomePagerAdapter(E02_WelcomeActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position));
        // Returning the view itself is what lets the identity check in isViewFromObject match it.
        return pages.get(position);
    }
}
