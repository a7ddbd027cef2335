/*
 * Forwards each page selection of a ViewPager to O21_QDActivity: it first updates the slide
 * direction and then the card for the new page. Scroll progress and scroll state changes are
 * ignored.
 */
package com.example.examda.module.own.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

 class PageChangeListener implements OnPageChangeListener {

        final O21_QDActivity activity;

        PageChangeListener(O21_QDActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            activity.updateSlideDirection(position);
            activity.updateCard(position);
        }
    }
