/*
 * Switches between practising pendingBeans (checked) and the full currentBeans list (unchecked).
 * Each switch that goes ahead resets currentPosition to 0 and retryCount to 1, sets totalCount,
 * rebuilds the view pager and then resets its page count to the list size. isNightMode is stored
 * before any check, so it changes even when the chosen list is empty.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.CompoundButton;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class ModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final NQ04_NewExActivity activity;

    ModeSwitchListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.activity.isNightMode = checked;
        if (checked) {
            // An empty pending list only shows a toast, and the pager keeps its old pages.
            if (this.activity.pendingBeans.size() > 0) {
                this.activity.shuffle = false;
                this.activity.currentPosition = 0;
                this.activity.retryCount = 1;
                this.activity.totalCount = this.activity.pendingBeans.size();
                this.activity.initViewPager();
                this.activity.pagerHelper.resetPages(this.activity.pendingBeans.size());
                return;
            }
            ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.msg_wrapped_up));
            return;
        }
        if (this.activity.currentBeans.size() > 0) {
            this.activity.currentPosition = 0;
            this.activity.retryCount = 1;
            // originalCount restores the total kept for the full list, instead of using the list
            // size.
            this.activity.totalCount = this.activity.originalCount;
            this.activity.initViewPager();
            this.activity.pagerHelper.resetPages(this.activity.currentBeans.size());
        }
    }
}
