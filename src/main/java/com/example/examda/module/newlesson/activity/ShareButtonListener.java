package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.popup.MarksPopup;

/**
 * Opens the class-select popup, guarding against double taps.
 */
class ShareButtonListener implements View.OnClickListener {
    final NL08_LessonHomeActivity activity;

    ShareButtonListener(NL08_LessonHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // blocks repeated taps until the handler re-enables the button
        activity.findViewById(R.id.share_butt).setClickable(false);
        // The button is made clickable again after 300 ms regardless of what the popup does.
        new ButtonReenableHandler(this).sendEmptyMessageDelayed(1, 300L);
        // Choosing another class calls refreshTitle through ShareDialogListener.
        new MarksPopup().show(activity.hostActivity, activity.findViewById(R.id.share_butt),
                activity.appSession.createClassSelectCallback(activity.hostActivity, new ShareDialogListener(this)));
    }
}
