/*
 * Keeps the tab buttons in step with the details pager: touch is turned off while a page scrolls
 * and back on once scrolling goes idle or a page is picked, and the picked page marks its tab.
 */
package com.example.examda.module.integral.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.example.examda.R;

//页面改变监听
class PageChangeListener implements OnPageChangeListener {
    /**外部类对象*/
    final I02_integralDetails details;

    PageChangeListener(I02_integralDetails details)
    {
        this.details = details;
    }

    @Override
    public void onPageSelected(int position) {
        details.setTouchEnabled(true);
        switch (position)
        {
            case 0:
                // Pages 0 to 2 map to button1 to button3; any other position selects no tab.
                details.selectTab(R.id.button1);
                break;
            case 1:
                details.selectTab(R.id.button2);
                break;
            case 2:
                details.selectTab(R.id.button3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called over and over during a drag or settle, so touch stays off for the whole motion.
        details.setTouchEnabled(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        details.setTouchEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
}
