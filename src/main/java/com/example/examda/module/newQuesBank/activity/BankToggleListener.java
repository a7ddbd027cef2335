/*
 * Swaps the exam screen's question list when the toggle changes and stores the toggle state in the
 * screen's isNightMode flag. Turning it on saves the current list into battleWrongList and fills
 * currentBeans with pendingBeans. Turning it off puts the saved list back. Each applied switch
 * moves to the first question, sets retryCount to 1 and rebuilds the pager for the new size.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.CompoundButton;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

import java.util.ArrayList;

/** Toggle listener — switches between full question list and wrong questions only */
class BankToggleListener implements CompoundButton.OnCheckedChangeListener {

    final NQ09_NewExamActivity activity;

    BankToggleListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.isNightMode = isChecked;
        if (isChecked) {
            // A null or empty pending list only shows a toast and leaves the lists unchanged,
            // though isNightMode has already been set.
            if (activity.pendingBeans != null && activity.pendingBeans.size() > 0) {
                activity.shuffle = false;
                activity.currentPosition = 0;
                activity.retryCount = 1;
                activity.battleWrongList = new ArrayList<>();
                // The copy is taken before clear() because currentBeans is the same list object
                // that is refilled next.
                activity.battleWrongList.addAll(activity.currentBeans);
                if (activity.currentBeans != null)
                    activity.currentBeans.clear();
                activity.totalCount = activity.pendingBeans.size();
                activity.currentBeans.addAll(activity.pendingBeans);
                activity.initViewPager();
                activity.pagerHelper.resetPages(activity.currentBeans.size());
            } else {
                ToastUtil.showToast(activity.hostActivity,
                        activity.getString(R.string.bank_toggle_listener_toast));
            }
        } else {
            // The saved list is restored only while currentBeans has the pending list's size,
            // which is taken as the sign that the pending list is showing.
            if (activity.pendingBeans != null &&
                    activity.currentBeans.size() == activity.pendingBeans.size()) {
                if (activity.battleWrongList != null && activity.battleWrongList.size() > 0) {
                    activity.currentBeans.clear();
                    activity.currentBeans.addAll(activity.battleWrongList);
                }
            }
            // An empty list skips the rebuild, so the pager keeps its old pages.
            if (activity.currentBeans.size() > 0) {
                activity.currentPosition = 0;
                activity.retryCount = 1;
                // originalCount is the total stored when the paper loaded, so switching off
                // restores the full count.
                activity.totalCount = activity.originalCount;
                activity.initViewPager();
                activity.pagerHelper.resetPages(activity.currentBeans.size());
            }
        }
    }
}
