/*
 * Keeps the banner pager in step with the selected page. It moves the indicator dot, resizes the
 * pager to fit that page's rows and updates the "n/total" counter.
 */
package com.example.examda.module.information.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.R;

class PageChangeListener implements ViewPager.OnPageChangeListener{
    final NewsListFragment owner;
    PageChangeListener(NewsListFragment owner) {
        this.owner = owner ;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.selectIndicator(position);
        if(owner.pageViews!=null&& position < owner.pageViews.size() && owner.isAdded()){
            View curr = owner.pageViews.get(position);
            LinearLayout container =
                    (LinearLayout) curr.findViewById(R.id.strip_content);
            int cnt = container.getChildCount();
            // The height follows the rows on the current page; e.g. a last page with 1 row after
            // pages of 4 shrinks the pager to one key_height plus key_margin.
            int keyHeight = owner.getResources().getDimensionPixelOffset(R.dimen.key_height) * cnt;
            LinearLayout.LayoutParams
                    pp = (LinearLayout.LayoutParams) owner.bannerPager.getLayoutParams();
            pp.height = keyHeight + owner.getResources().getDimensionPixelOffset(R.dimen.key_margin);
            owner.bannerPager.setLayoutParams(pp);
            // The counter is one-based; e.g. position 2 of 3 pages shows "3/3".
            owner.pageCounter.setText((position+1)+"/"+owner.pageViews.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
