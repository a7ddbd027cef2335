/*
 * Runs when the settings popup closes. It restores the window alpha to fully opaque, copies the
 * checkbox states into the activity and saves them in the app session.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

class SettingsDismissListener implements PopupWindow.OnDismissListener {
    private final PopupWindow popupWindow;
    private final CheckBox firstBox;
    private final CheckBox secondBox;
    private final CheckBox thirdBox;
    final NQ04_NewExActivity activity;

    SettingsDismissListener(NQ04_NewExActivity activity, PopupWindow popupWindow, CheckBox first, CheckBox second, CheckBox third) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.firstBox = first;
        this.secondBox = second;
        this.thirdBox = third;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        this.activity.getWindow().setAttributes(params);
        // The settings are applied only once the popup is really no longer showing.
        if (!this.popupWindow.isShowing()) {
            this.activity.showAnswerCard = this.firstBox.isChecked();
            // When the first box is checked, showTimer and thirdOption keep their old values,
            // matching the boxes that AnswerCheckListener locks.
            if (!this.activity.showAnswerCard) {
                this.activity.showTimer = this.secondBox.isChecked();
                this.activity.thirdOption = this.thirdBox.isChecked();
            }
            // Persist the chosen settings
            this.activity.appSession.saveHideAnswers(this.activity.hostActivity, this.activity.showAnswerCard);
            // The four display values are saved as one underscore-joined string in the order
            // fontSizeOption, fontSizeScale, lineSpacing, paddingScale, for example values 1, 2,
            // 3, 4 give "1_2_3_4".
            this.activity.appSession.saveDisplayOptions(this.activity.hostActivity, this.activity.fontSizeOption + "_" + this.activity.fontSizeScale + "_" + this.activity.lineSpacing + "_" + this.activity.paddingScale);
        }
    }
}
