/*
 * Reacts to the first settings checkbox. Checking it clears and disables two dependent checkboxes;
 * unchecking re-enables them and restores their values saved in the app session. It then looks up
 * the question at currentPosition, taken from pendingBeans when night mode is on and the position
 * is in range, otherwise from currentBeans. When the checkbox state differs from showAnswerCard,
 * it stores the new value and redraws the current pager page. Before that redraw, an unanswered
 * MULTIPLECHOICE or NONEORIENTCHOICE question with a positive selectNum has its option area
 * rebuilt first.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.base.QuesTypeEnum;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;

import java.util.List;

class AnswerCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The two dependent checkboxes whose state and enabled flag follow this listener's box.
     */
    private final CheckBox firstBox;
    private final CheckBox secondBox;
    final NQ04_NewExActivity activity;

    AnswerCheckListener(NQ04_NewExActivity activity, CheckBox first, CheckBox second) {
        this.activity = activity;
        this.firstBox = first;
        this.secondBox = second;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Checked: the dependent options are forced off and locked, so they cannot be on together
        // with this one.
        if (checked) {
            this.firstBox.setChecked(false);
            this.secondBox.setChecked(false);
            this.firstBox.setEnabled(false);
            this.secondBox.setEnabled(false);
        } else {
            this.firstBox.setEnabled(true);
            this.secondBox.setEnabled(true);
            // The boxes are restored from the session, not from their state before checking, so
            // they show the persisted settings.
            this.firstBox.setChecked(this.activity.appSession.isSecondOptionEnabled(this.activity.hostActivity));
            this.secondBox.setChecked(this.activity.appSession.isThirdOptionEnabled(this.activity.hostActivity));
        }
        View v = this.activity.pagerHelper != null ? this.activity.pagerHelper.getCurrentView() : null;
        // The night-mode branch checks currentPosition against pendingBeans, while the
        // currentBeans branch has no size check, so currentPosition must lie inside currentBeans
        // when night mode is off.
        NQuestionDetailEntity.ExamDtoListBean question = (this.activity.isNightMode && this.activity.pendingBeans != null && this.activity.currentPosition < this.activity.pendingBeans.size()) ? this.activity.pendingBeans.get(this.activity.currentPosition) : this.activity.currentBeans != null ? this.activity.currentBeans.get(this.activity.currentPosition) : null;
        // Without a question, empty strings, type 0 and a null option list are used, and selectNum
        // below falls back to 0, so no option area is rebuilt.
        String userAnswer = question != null ? question.getUserAnswer() : "";
        String correctAnswer = question != null ? question.getAnswer() : "";
        String currentQuestionId = question != null ? question.getExamId() : "";
        int questionType = question != null ? question.getExamType() : 0;
        List<String> options = question != null ? question.getOptionList() : null;
        // Rebuild the current page only when the setting actually changed
        if (checked != this.activity.showAnswerCard) {
            this.activity.showAnswerCard = checked;
            // With no page view (no pagerHelper or no current view), the stored setting still
            // changes but nothing is redrawn.
            if (v != null) {
                if (!this.activity.AnswerUtils.isAnswered(this.activity.hostActivity, userAnswer) && (questionType == QuesTypeEnum.MULTIPLECHOICE.TYPEVALUE || questionType == QuesTypeEnum.NONEORIENTCHOICE.TYPEVALUE)) {
                    int selectNum = question != null ? question.getSelectNum() : 0;
                    if (selectNum > 0) {
                        // A non-empty option list is drawn as option rows into layout_option;
                        // otherwise selectNum checkboxes are built into ll_checkbox.
                        if (options != null && options.size() > 0) {
                            LinearLayout optionLayout = v.findViewById(R.id.layout_option);
                            // Old views are removed first so the add call does not append a second
                            // set of options.
                            optionLayout.removeAllViews();
                            this.activity.addMultiChoiceOptions(optionLayout, v, options, userAnswer, correctAnswer, currentQuestionId);
                        } else {
                            LinearLayout gridLayout = v.findViewById(R.id.ll_checkbox);
                            gridLayout.removeAllViews();
                            this.activity.addCheckBoxGrid(gridLayout, selectNum, userAnswer, correctAnswer, currentQuestionId);
                        }
                    }
                }
                // refreshQuestionPage runs for every question type once a view exists, after any
                // option rebuild above.
                this.activity.refreshQuestionPage(v, userAnswer, correctAnswer, currentQuestionId, false);
            }
        }
    }
}
