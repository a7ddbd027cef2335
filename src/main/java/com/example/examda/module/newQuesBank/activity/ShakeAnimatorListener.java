/*
 * Drives the screen states of the shake animation for NQ28_ShakeQuesActivity. At start it swaps in
 * the split shaking backgrounds and shows only the indicator panel. At end it clears those
 * backgrounds, restores the icon and asks the activity to load the shake result.
 */
package com.example.examda.module.newQuesBank.activity;

import android.animation.Animator;
import android.view.View;

import com.example.examda.R;

class ShakeAnimatorListener implements Animator.AnimatorListener {
    final NQ28_ShakeQuesActivity activity;

    ShakeAnimatorListener(NQ28_ShakeQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.topView.setBackgroundResource(R.drawable.yyy_bg_02);
        activity.bottomView.setBackgroundResource(R.drawable.yyy_bg_03);
        activity.findViewById(R.id.shaking_icon).setBackgroundResource(0);
        activity.findViewById(R.id.content_panel).setVisibility(View.GONE);
        activity.findViewById(R.id.indicator_panel).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.category_more_panel).setVisibility(View.GONE);

        // Each shake drops the first cached record, so the next result shows the following one.
        // ShakeLoadTask fetches again only once this list is empty.
        if (null != activity.dailyRecords && activity.dailyRecords.size() > 0)
            activity.dailyRecords.remove(0);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.topView.setBackgroundResource(0);
        activity.bottomView.setBackgroundResource(0);
        activity.findViewById(R.id.shaking_icon).setBackgroundResource(R.drawable.yyy_bg_01);
        activity.loadShakeResult(activity.networkManager);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
