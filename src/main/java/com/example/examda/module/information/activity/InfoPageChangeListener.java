package com.example.examda.module.information.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.example.examda.R;

/**
 * Keeps the banner pager's height and the page counter in step with the selected page.
 */
class InfoPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewsHomeFragment fragment;

    InfoPageChangeListener(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        fragment.selectDot(i);
        // The bounds check guards against a selection index beyond the cached page views.
        if (fragment.pageViews != null && i < fragment.pageViews.size()) {
            LinearLayout currentLayout = (LinearLayout) fragment.pageViews.get(i).findViewById(R.id.page_layout);
            // The height is one row offset per news row of the page, plus a fixed extra offset.
            // For example, three rows at 40 px with a 20 px extra give 140 px.
            int bannerHeight = fragment.getResources().getDimensionPixelOffset(R.dimen.dp80);
            bannerHeight *= currentLayout.getChildCount();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.bannerPager.getLayoutParams();
            layoutParams.height = bannerHeight + fragment.getResources().getDimensionPixelOffset(R.dimen.dp2);
            fragment.bannerPager.setLayoutParams(layoutParams);
            // The counter is 1-based, so page index 0 of 5 shows "1/5".
            fragment.pageIndicator.setText((i + 1) + "/" + fragment.pageViews.size());
        }
    }
}
