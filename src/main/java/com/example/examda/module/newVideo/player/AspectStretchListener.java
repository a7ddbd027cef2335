/*
 * Click handler that calls switchDefinition with 2, then reschedules the controller's idle check
 * if the side panel is still showing.
 */
package com.example.examda.module.newVideo.player;

import android.view.View;

class AspectStretchListener implements View.OnClickListener {
    final VideoController owner;

    AspectStretchListener(VideoController owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.switchDefinition(2);
        if (this.owner.isSidePanelShowing()) {
            this.owner.scheduleIdleCheck();
        }
    }
}
