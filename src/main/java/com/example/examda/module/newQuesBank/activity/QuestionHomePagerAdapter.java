/*
 * Banner pager adapter over the activity's two-row bannerViews array. Each position maps to a row
 * that switches between 0 and 1 every getViewsPerRow() pages, and to column position %
 * getViewsPerRow(). With three views per row, position 4 maps to row 1, column 1.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class QuestionHomePagerAdapter extends PagerAdapter {
    final NQ01_QuestionHomeActivity activity;

    public QuestionHomePagerAdapter(NQ01_QuestionHomeActivity activity) {
        this.activity = activity;
        notifyDataSetChanged();
    }

    public int getViewsPerRow() {
        return this.activity.bannerViews[0].length;
    }

    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(this.activity.bannerViews[(position / getViewsPerRow() % 2)][(position % getViewsPerRow())]);
    }

    public int getCount() {
        int i;
        // With more than one view per row the count is effectively unbounded, so the pager keeps
        // cycling through the two rows.
        if (getViewsPerRow() > 1) {
            i = Integer.MAX_VALUE;
        } else {
            i = getViewsPerRow();
        }
        return i;
    }

    public Object instantiateItem(View view, int position) {
        try {
            ((ViewPager) view).addView(this.activity.bannerViews[(position / getViewsPerRow() % 2)][(position % getViewsPerRow())], 0);
            return this.activity.bannerViews[(position / getViewsPerRow() % 2)][(position % getViewsPerRow())];
        } catch (Exception e) {
            ((ViewPager) view).removeView(this.activity.bannerViews[(position / getViewsPerRow() % 2)][(position % getViewsPerRow())]);
            return instantiateItem(view, position);
        }
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
