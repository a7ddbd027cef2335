/*
 * Keeps the welcome pager's controls in step with paging: while a swipe is under way the skip
 * button shows, and once paging settles on the last page it gives way to the welcome button.
 * onPageSelected highlights the indicator at the selected position and resets the others. The
 * last-page test relies on indicators holding one entry per page.
 */
package com.example.examda.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.examda.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final E02_WelcomeActivity activity;

    WelcomePageChangeListener(E02_WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset,
            final int positionOffsetPixels) {
        // Any non-zero offset means a swipe is in progress, even one that starts on the last page.
        if (positionOffset != 0) {

            // 开始页面切换，则显示"跳过"按钮
            activity.findViewById(R.id.passButton).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.welcomeButton).setVisibility(View.INVISIBLE);
        }
        else {

            // 页面切换结束时判定是否为末页，如果是则隐藏"跳过"按钮
            if (position == activity.indicators.length - 1) {
                // E.g. with 4 indicators, settling on position 3 removes the skip button with GONE
                // and shows the welcome button.
                activity.findViewById(R.id.passButton).setVisibility(View.GONE);
                activity.findViewById(R.id.welcomeButton).setVisibility(View.VISIBLE);
            }
            else {
                activity.findViewById(R.id.passButton).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.welcomeButton).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onPageSelected(final int position) {
        // Exactly one indicator ends up focused when position is in range; an out-of-range
        // position leaves all of them unfocused.
        for (int i = 0; i < activity.indicators.length; i++) {
            if (position != i) {
                activity.indicators[i].setBackgroundResource(R.drawable.page_indicator);
            }
            else {
                activity.indicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
