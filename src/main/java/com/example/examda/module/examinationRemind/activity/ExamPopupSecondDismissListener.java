/*
 * Restores the add-examination window to full opacity when the second popup closes, undoing the
 * 0.5 alpha that ExamPopupSecondListener sets while it is shown.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ExamPopupSecondDismissListener implements PopupWindow.OnDismissListener {
    final ExamPopupSecondListener showListener;
    ExamPopupSecondDismissListener(ExamPopupSecondListener showListener) {
        this.showListener = showListener;
    }
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = showListener.examination.getWindow().getAttributes();
        lp.alpha = 1f;
        showListener.examination.getWindow().setAttributes(lp);
    }
}
