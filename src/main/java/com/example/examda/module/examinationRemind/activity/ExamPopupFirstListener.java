/*
 * Shows the first bottom popup of the add-examination screen. The shared flipper is emptied, given
 * only the first popup view and made the popup's content. The window behind is dimmed to half
 * alpha until ExamPopupFirstDismissListener restores it, and the flipper then starts flipping.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.examda.R;

class ExamPopupFirstListener implements View.OnClickListener {
    final ER02_AddExamination examination;
    ExamPopupFirstListener(ER02_AddExamination examination) {
        this.examination = examination;
    }
    @Override
    public void onClick(View v) {
        // The flipper is shared with the second popup, so it is cleared before this popup's view
        // is added.
        examination.popupFlipper.removeAllViews();
        examination.popupFlipper.addView(examination.firstPopupView);
        examination.firstPopup.setContentView(examination.popupFlipper);
        examination.firstPopup.setAnimationStyle(R.style.AnimationPreview);
        examination.firstPopup.setOutsideTouchable(true);
        WindowManager.LayoutParams lp1 = examination.getWindow().getAttributes();
        lp1.alpha = 0.5f;
        examination.getWindow().setAttributes(lp1);
        examination.firstPopup.setOnDismissListener(new ExamPopupFirstDismissListener(this));
        examination.firstPopup.showAtLocation(examination.firstPopupView, Gravity.BOTTOM, 0, 0);
        examination.firstPopup.update();
        examination.popupFlipper.startFlipping();
    }
}
