/*
 * Updates the activity's sort icon for the tab whose popup has just closed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener7 implements PopupWindow.OnDismissListener {
    final NQ21_FavListActivity activity;
    private final int position;

    PopupDismissListener7(NQ21_FavListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDismiss() {
        // Only positions 0 and 1 update the icon; any other position is ignored.
        if (this.position == 0) {
            this.activity.updateSortIcon(0);
        } else if (this.position == 1) {
            this.activity.updateSortIcon(1);
        }
    }
}
