/*
 * Reacts to a toggle of the show-analysis control on the exam screen. When the held checkbox reads
 * unchecked, it stores the new state as the analysis filter in the app session. It then finds the
 * bean for the current position and, if the new state differs from the activity's showTimer,
 * records it and redraws the current page.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;

class AnalysisCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NQ04_NewExActivity activity;
    private final CheckBox checkBox;

    AnalysisCheckedListener(NQ04_NewExActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        View view;
        String userAnswer;
        String answer;
        NQuestionDetailEntity.ExamDtoListBean examDtoListBean;
        if (!this.checkBox.isChecked()) {
            this.activity.appSession.setAnalysisFilter(this.activity.hostActivity, isChecked);
        }
        if (this.activity.pagerHelper != null) {
            view = this.activity.pagerHelper.getCurrentView();
        } else {
            view = null;
        }
        // In night mode the bean comes from pendingBeans, guarded by a size check; otherwise it
        // comes from currentBeans, so currentPosition must be a valid index there.
        if (this.activity.isNightMode && this.activity.pendingBeans != null && this.activity.currentPosition < this.activity.pendingBeans.size()) {
            examDtoListBean = this.activity.pendingBeans.get(this.activity.currentPosition);
        } else {
            examDtoListBean = this.activity.currentBeans != null ? this.activity.currentBeans.get(this.activity.currentPosition) : null;
        }
        // With no bean, userAnswer, answer and examId all fall back to empty strings.
        if (examDtoListBean != null) {
            userAnswer = examDtoListBean.getUserAnswer();
        } else {
            userAnswer = "";
        }
        if (examDtoListBean != null) {
            answer = examDtoListBean.getAnswer();
        } else {
            answer = "";
        }
        String examId = examDtoListBean != null ? examDtoListBean.getExamId() : "";
        // A redraw happens only on a real change of the flag and only when a current page view
        // exists; false is passed as the last argument.
        if (isChecked != this.activity.showTimer) {
            this.activity.showTimer = isChecked;
            if (view != null) {
                this.activity.refreshQuestionPage(view, userAnswer, answer, examId, false);
            }
        }
    }
}
