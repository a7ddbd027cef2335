/*
 * Decides which touches on the player's control areas stop there instead of reaching the views
 * beneath. The top bar, bottom bar and overlay always consume. The border consumes only while a
 * side panel is visible, and any other view returns false. One instance is shared by several
 * views, so it switches on the touched view's id.
 */
package com.example.examda.module.newVideo.player;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.R;

class ControlAreaTouchListener implements View.OnTouchListener {
    final VideoController owner;

    ControlAreaTouchListener(VideoController controller) {
        owner = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean consumed = true;
        switch (view.getId()) {
            case R.id.top_bar:
            case R.id.overlay_layout:
            case R.id.bottom_bar:
                // Consuming with no action keeps taps on the bars and overlay away from the root
                // view's gesture listener.
                break;
            case R.id.black_border_handler:
                if (owner.isSidePanelShowing()) {
                    // Touching the border with a panel open closes it on release;
                    // otherwise the touch falls through.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        owner.scheduleIdleCheck();
                    }
                    consumed = true;
                } else {
                    consumed = false;
                }
                break;
            default:
                consumed = false;
                break;
        }
        return consumed;
    }
}
