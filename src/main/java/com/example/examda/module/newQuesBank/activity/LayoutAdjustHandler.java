/*
 * Caps the height of the toolbar in the given container at the analog02_box_height dimension
 * whenever any message reaches this handler. Because dispatchMessage is overridden, the message's
 * contents are ignored and handleMessage is never called.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.bravoza.library.methods.util.InputValidator;

class LayoutAdjustHandler extends Handler {
    final NQ21_FavListActivity activity;
    private final ViewGroup container;

    LayoutAdjustHandler(NQ21_FavListActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    @SuppressLint({"HandlerLeak"})
    public void dispatchMessage(Message msg) {
        LinearLayout toolbar = (LinearLayout) this.container.findViewById(R.id.toolbar_layout);
        // The cast needs the toolbar's parent to be a LinearLayout, since the parent's type sets
        // the layout params class.
        LinearLayout.LayoutParams toolbarParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        // Caps the toolbar height at the box height
        if (new InputValidator().pxToDip(this.activity.hostActivity, toolbar.getHeight()) > this.activity.getResources().getDimensionPixelOffset(R.dimen.analog02_box_height)) {
            // The toolbar height goes through pxToDip while the limit is a pixel offset; only when
            // the first exceeds the second is the params height replaced.
            toolbarParams.height = this.activity.getResources().getDimensionPixelOffset(R.dimen.analog02_box_height);
        }
    }
}
