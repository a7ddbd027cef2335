/*
 * Click handler that asks the activity to apply text size mode 1 to the three radio buttons given
 * at construction.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.RadioButton;

class AnswerSelectSecondClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;
    private final RadioButton firstButton;
    private final RadioButton secondButton;
    private final RadioButton thirdButton;

    AnswerSelectSecondClickListener(NQ04_NewExActivity activity, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The mode index is fixed for this listener and the same trio is handed over on every
        // click; the sibling listeners pass 0 and 2.
        this.activity.applyTextSizeMode(1, this.firstButton, this.secondButton, this.thirdButton);
    }
}
