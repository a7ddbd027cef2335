/*
 * Click handler that opens the marks popup anchored at marks_img_butn, using a class-select
 * callback from the app session that wraps the given listener.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.popup.MarksPopup;

class OnRetryClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    final BaseFragmentActivity activity;

    OnRetryClickListener(BaseFragmentActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // block repeated taps until the handler re-enables the button
        this.activity.findViewById(R.id.marks_img_butn).setClickable(false);
        // ResetClickHandler makes the button clickable again after 300 ms; that handler does not
        // read the what value 1.
        new ResetClickHandler(this).sendEmptyMessageDelayed(1, 300);
        new MarksPopup().show(this.activity.hostActivity, this.activity.findViewById(R.id.marks_img_butn), this.activity.appSession.createClassSelectCallback(this.activity.hostActivity, this.listener));
    }
}
