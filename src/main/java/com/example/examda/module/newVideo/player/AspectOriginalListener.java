/*
 * Click handler that calls switchDefinition with 0, then reschedules the controller's idle check
 * if the side panel is still showing.
 */
package com.example.examda.module.newVideo.player;

import android.view.View;

class AspectOriginalListener implements View.OnClickListener {
    final VideoController owner;

    AspectOriginalListener(VideoController owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.switchDefinition(0);
        if (this.owner.isSidePanelShowing()) {
            this.owner.scheduleIdleCheck();
        }
    }
}
