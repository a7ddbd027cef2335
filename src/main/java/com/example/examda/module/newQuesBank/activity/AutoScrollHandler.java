/*
 * Drives a repeating banner advance for the question home activity. Each message with code 1 moves
 * the banner pager forward one item, but only when the activity is resumed, its first load is
 * done, both banner objects exist and the adapter reports more than one view per row. It then
 * posts code 1 again five seconds later.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler，用于实现 Banner 自动滚动。
 */
class AutoScrollHandler extends Handler {
    final NQ01_QuestionHomeActivity activity;

    AutoScrollHandler(NQ01_QuestionHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1: // 轮播图切换
                if (activity.resumed && activity.firstLoad && activity.bannerAdapter != null
                        && activity.bannerPager != null && activity.bannerAdapter.getViewsPerRow() > 1) {
                    int current = activity.bannerPager.getCurrentItem();
                    activity.bannerPager.setCurrentItem(current + 1);
                }
                // The message is posted again whether or not the page moved, so the five-second
                // cycle keeps running while the guard fails.
                activity.autoScrollHandler.sendEmptyMessageDelayed(1, 5000);
                break;
        }
        super.dispatchMessage(msg);
    }
}
