/*
 * Tracks banner paging on the question home screen. Scroll callbacks keep the host's resumed flag
 * true except mid-swipe, and each newly selected page loads its image and moves the indicator dot.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;

import com.example.examda.R;
import com.bravoza.library.image.ImageLoader;

/**
 * Banner 分页变化
 */
class BannerPageChangeListener implements OnPageChangeListener {

    final NQ01_QuestionHomeActivity activity;

    BannerPageChangeListener(NQ01_QuestionHomeActivity host) {
        this.activity = host;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        activity.resumed = true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A nonzero offset means the pager sits between pages, so resumed stays false until it
        // settles.
        activity.resumed = positionOffset == 0;
    }

    @Override
    public void onPageSelected(int position) {
        activity.resumed = true;
        // Positions wrap modulo the views per row. For example, with 3 per row, position 7 gives
        // page 1 and view row 7 / 3 % 2 = 0, so two rows of views alternate.
        int page = position % activity.bannerAdapter.getViewsPerRow();
        if (page >= 0 && page <= activity.bannerAdapter.getViewsPerRow() - 1
                && activity.currentIndicator != page) {
            if (activity.bannerItems != null && page < activity.bannerItems.size()) {
                ImageLoader.loadImage(activity.bannerItems.get(page).getImageUrl(),
                        (ImageView) activity.bannerViews[position / activity.bannerAdapter.getViewsPerRow()%2][page],
                        Integer.valueOf(R.drawable.template_item_noimg));
                // The selected dot is disabled and the previous one re-enabled, so the disabled
                // state marks the current page.
                activity.indicatorViews[page].setEnabled(false);
                activity.indicatorViews[activity.currentIndicator].setEnabled(true);
            }
            activity.currentIndicator = page;
        }
    }
}
