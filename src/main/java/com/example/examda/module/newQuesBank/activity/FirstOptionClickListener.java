/*
 * Click listener for the first of three radio buttons: it calls applyTextSizeMode with mode 0 and
 * passes all three buttons, so the activity can update the whole group at once.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.RadioButton;

/**
 * 第一个选项的点击监听器。
 */
class FirstOptionClickListener implements View.OnClickListener {
    private final RadioButton chooseN1;
    private final RadioButton chooseN2;
    private final RadioButton chooseN3;
    final NQ09_NewExamActivity activity;

    FirstOptionClickListener(NQ09_NewExamActivity activity, RadioButton chooseN1, RadioButton chooseN2, RadioButton chooseN3) {
        this.activity = activity;
        this.chooseN1 = chooseN1;
        this.chooseN2 = chooseN2;
        this.chooseN3 = chooseN3;
    }

    public void onClick(View v) {
        // The three listener classes differ only in this index: 0, 1 and 2.
        activity.applyTextSizeMode(0, chooseN1, chooseN2, chooseN3);
    }
}
