/*
 * Click handler that calls switchDefinition with 1 on the shared controller, then reschedules the
 * idle check while the side panel shows.
 */
package com.example.examda.module.newVideo.player;

import android.view.View;

class AspectFillListener implements View.OnClickListener {
    final VideoController owner;

    AspectFillListener(VideoController owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.switchDefinition(1);
        if (this.owner.isSidePanelShowing()) {
            this.owner.scheduleIdleCheck();
        }
    }
}
