/*
 * Shows the second bottom popup of the add-examination screen. The shared flipper is reloaded with
 * only the second popup view, the window behind is dimmed to half alpha, and
 * ExamPopupSecondDismissListener restores full opacity on close.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.examda.R;

class ExamPopupSecondListener implements View.OnClickListener {
    final ER02_AddExamination examination;
    ExamPopupSecondListener(ER02_AddExamination examination) {
        this.examination = examination;
    }
    @Override
    public void onClick(View v) {
        examination.popupFlipper.removeAllViews();
        examination.popupFlipper.addView(examination.secondPopupView);
        examination.secondPopup.setContentView(examination.popupFlipper);
        examination.secondPopup.setAnimationStyle(R.style.AnimationPreview);
        examination.secondPopup.setOutsideTouchable(true);
        // Unlike the first popup, this one is shown before the window is dimmed and before its
        // dismiss listener is attached.
        examination.secondPopup.showAtLocation(examination.secondPopupView, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = examination.getWindow().getAttributes();
        lp.alpha = 0.5f;
        examination.getWindow().setAttributes(lp);
        examination.secondPopup.setOnDismissListener(new ExamPopupSecondDismissListener(this));
        examination.secondPopup.update();
        examination.popupFlipper.startFlipping();
    }
}
