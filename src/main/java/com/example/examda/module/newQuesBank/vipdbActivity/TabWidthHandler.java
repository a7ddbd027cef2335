/*
 * Spreads up to three tabs evenly over the screen width. dispatchMessage is overridden so the
 * resize runs for every message before normal dispatch.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravoza.library.methods.screen.ScreenUtils;

class TabWidthHandler extends Handler {
    private final LinearLayout container;

    final VA03_TabSubjectListActivity activity;

    TabWidthHandler(VA03_TabSubjectListActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void dispatchMessage(Message msg) {
        int screenWidth = new ScreenUtils().getScreenWidth(activity.hostActivity);
        // Only when the strip fits the screen and has at most three tabs; a 1080 px screen with 3
        // tabs gives each 360 px. An empty list skips the loop, so nothing divides by zero.
        if (container.getWidth() <= screenWidth && activity.tabItems.size() <= 3) {
            for (TabItemView item : activity.tabItems) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(screenWidth / activity.tabItems.size(), ViewGroup.LayoutParams.MATCH_PARENT));
                item.getView().setLayoutParams(params);
            }
        }
        super.dispatchMessage(msg);
    }
}
