/*
 * Runs when the settings popup closes. It restores the window to full opacity and, if the popup is
 * no longer showing, saves the answer-card checkbox state and the display settings to the app
 * session.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

/** Popup dismiss listener — restores window alpha and stores rememberChoice */
class PopupDismissListener3 implements PopupWindow.OnDismissListener {

    final NQ09_NewExamActivity activity;
    private final PopupWindow popupWindow;
    private final CheckBox checkBox;

    PopupDismissListener3(NQ09_NewExamActivity activity,
                          PopupWindow popupWindow, CheckBox checkBox) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.checkBox = checkBox;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
        // Nothing is saved if the popup is still reported as showing when this runs.
        if (!popupWindow.isShowing()) {
            activity.showAnswerCard = checkBox.isChecked();
            activity.appSession.saveHideAnswers(activity.hostActivity, activity.showAnswerCard);
            // The four settings are stored as one underscore-joined string in the order font size
            // option, font size scale, line spacing and padding scale.
            activity.appSession.saveDisplayOptions(activity.hostActivity,
                    activity.fontSizeOption + "_" + activity.fontSizeScale + "_"
                            + activity.lineSpacing + "_" + activity.paddingScale);
        }
    }
}
