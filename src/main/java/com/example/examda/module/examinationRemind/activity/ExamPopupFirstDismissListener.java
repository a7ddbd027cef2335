/*
 * Restores the add-examination window to full opacity when the first popup closes, undoing the 0.5
 * alpha that ExamPopupFirstListener sets before showing it.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ExamPopupFirstDismissListener implements PopupWindow.OnDismissListener {
    final ExamPopupFirstListener showListener;
    ExamPopupFirstDismissListener(ExamPopupFirstListener showListener) {
        this.showListener = showListener;
    }
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = showListener.examination.getWindow().getAttributes();
        lp.alpha = 1f;
        showListener.examination.getWindow().setAttributes(lp);
    }
}
