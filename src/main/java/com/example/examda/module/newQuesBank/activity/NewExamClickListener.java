/*
 * Routes clicks on the exam screen's controls by view id. The action label toggles favorites or
 * opens the submit dialog, two image views page backward and forward, one view opens the answer
 * sheet, the finish button opens the submit dialog, and another id shows the settings popup.
 * Before the switch it counts answered questions from pendingBeans in night mode and from
 * currentBeans otherwise, and takes the unanswered count from totalCount. Both submit prompts
 * combine localized strings with that count and a time figure.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.util.InputValidator;

import java.util.List;

class NewExamClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    NewExamClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int answeredCount;
        if (this.activity.isNightMode) {
            answeredCount = this.activity.AnswerUtils.countAnswered(this.activity.hostActivity, this.activity.pendingBeans);
        } else {
            answeredCount = this.activity.AnswerUtils.countAnswered(this.activity.hostActivity, this.activity.currentBeans);
        }
        // Example: totalCount 50 with 12 answered leaves 38, the number shown in both submit
        // prompts.
        int unansweredCount = this.activity.totalCount - answeredCount;
        // Falls back to page 0 when the pager is null; the answer-sheet case then stores page 0.
        int currentPage = this.activity.viewPager != null ? this.activity.viewPager.getCurrentItem() : 0;
        switch (v.getId()) {
            case R.id.nq09_new_exam_activity_view_9:
                // A null label or null text is treated as an empty string instead of throwing.
                String actionText = (this.activity.favoriteLabel == null || this.activity.favoriteLabel.getText() == null) ? "" : this.activity.favoriteLabel.getText().toString();
                // The confirmation dialog at the end of this case runs only when the label matches
                // nq09_new_exam_activity_dialog_button_2 and this is not a preview. Otherwise the two submit labels are tried.
                if (!actionText.equals(this.activity.getString(R.string.nq09_new_exam_activity_dialog_button_2)) || this.activity.displayAnalyze) {
                    if (actionText.equals(this.activity.getString(R.string.add_favorite))) {
                        // Adding a favorite needs a network; without one it shows common_error_2
                        // and stops. VIP users also see an image dialog, and then submitFavorite
                        // runs with paperMd5 and 0.
                        InputValidator validator = new InputValidator();
                        boolean isConnect = validator.isNetworkConnected(this.activity.hostActivity);
                        if (!isConnect) {
                            ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.common_error_2));
                            return;
                        } else {
                            if (UserSession.from(this.activity.hostActivity).isVip()) {
                                DialogHelper.showImageDialog(this.activity.hostActivity, this.activity.getString(R.string.new_exam_click_listener_dialog_title), R.drawable.tc_scst, 1);
                            }
                            this.activity.submitFavorite(this.activity.paperMd5, 0);
                            return;
                        }
                    }
                    // Removing a favorite uses the same network check and calls submitFavorite
                    // with 1 instead of 0.
                    if (actionText.equals(this.activity.getString(R.string.cancel_favorite))) {
                        InputValidator validatorA = new InputValidator();
                        boolean isConnectA = validatorA.isNetworkConnected(this.activity.hostActivity);
                        if (!isConnectA) {
                            ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.common_error_2));
                            return;
                        } else {
                            this.activity.submitFavorite(this.activity.paperMd5, 1);
                            return;
                        }
                    }
                    // Any other label ends the click without action.
                    return;
                }
                // In BATTLEWININTEGRAL mode the prompt shows elapsed time from formatElapsedTime;
                // otherwise it shows remainingMinutes between two labels.
                String timeText = this.activity.examType == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE ? this.activity.getString(R.string.new_exam_click_listener_text_5) + " " + this.activity.formatElapsedTime() + " " : this.activity.getString(R.string.new_exam_click_listener_text) + " " + this.activity.remainingMinutes + " " + this.activity.getString(R.string.new_exam_click_listener_text_2);
                String submitPrompt = this.activity.getString(R.string.nq09_new_exam_activity_text) + " " + unansweredCount + " " + this.activity.getString(R.string.nq09_new_exam_activity_text_2) + "\n\t" + timeText + "\n" + this.activity.getString(R.string.nq09_new_exam_activity_text_3) + this.activity.getString(R.string.nq09_new_exam_activity_text_6) + this.activity.getString(R.string.nq09_new_exam_activity_text_9);
                this.activity.showSubmitDialog("", submitPrompt, this.activity.getString(R.string.nq09_new_exam_activity_dialog_button_2), this.activity.getString(R.string.new_exam_click_listener_text_3), 1);
                return;
            case 2131428874:
                this.activity.showSettingsPopup();
                return;
            case R.id.nq09_new_exam_activity_image_view:
                if (this.activity.viewPager == null) {
                    return;
                }
                // Going back from page 0 gives -1, which is ignored; from page 3 it moves to page
                // 2.
                int prevIndex = currentPage - 1;
                if (prevIndex > -1) {
                    this.activity.viewPager.setCurrentItem(prevIndex);
                    return;
                }
                return;
            case R.id.nq09_new_exam_activity_view_8:
                // The current page is stored first. Then the shared static examDtoList is replaced
                // with pendingBeans in night mode when that list is nonempty, and with
                // currentBeans otherwise.
                this.activity.submitPageAnswer(currentPage, false);
                if (this.activity.isNightMode && this.activity.pendingBeans != null && this.activity.pendingBeans.size() > 0) {
                    NQ09_NewExamActivity.examDtoList.clear();
                    NQ09_NewExamActivity.examDtoList.addAll(this.activity.pendingBeans);
                } else {
                    NQ09_NewExamActivity.examDtoList.clear();
                    NQ09_NewExamActivity.examDtoList.addAll(this.activity.currentBeans);
                }
                this.activity.appSession.attachActivity(this.activity.hostActivity);
                // Battle history and BATTLEWININTEGRAL both pass isExercise as false; battle
                // history also forces practiceType to the BATTLEWININTEGRAL value.
                boolean isExercise = this.activity.examType != ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE && !this.activity.isBattleHistory;
                int practiceType = this.activity.isBattleHistory ? ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE : this.activity.examType;
                // The save type and rules list come from the launching intent, with saveAnswerType
                // defaulting to 0.
                this.activity.openAnswerSheet(this.activity.hostActivity, practiceType, isExercise, this.activity.paperDetail, this.activity.totalMillis, this.activity.getIntent().getIntExtra("saveAnswerType", 0), this.activity.roundCount, this.activity.battleRound, (List) this.activity.getIntent().getSerializableExtra("rulesList"), this.activity.currentQuestion, this.activity.isBattleHistory);
                return;
            default:
                return;
            case R.id.nq09_new_exam_activity_second_image_view:
                // Without pagerHelper, totalPages is 0 and no move happens. With 10 pages, page 9
                // gives nextIndex 10, which is rejected, while page 8 selects page 9 through
                // pagerHelper.
                int totalPages = this.activity.pagerHelper != null ? this.activity.pagerHelper.getPageCount() : 0;
                int nextIndex = this.activity.viewPager != null ? 1 + this.activity.viewPager.getCurrentItem() : 0;
                if (nextIndex < totalPages) {
                    this.activity.pagerHelper.selectPage(nextIndex);
                    return;
                }
                return;
            case R.id.nq09_new_exam_activity_button:
                // Unlike the label case, battle mode here shows whole minutes from elapsedMillis /
                // 60000 (150000 ms shows 2). The minutes label follows either value, and the
                // dialog buttons and final argument 1 match the label case.
                String finishMsg = this.activity.examType == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE ? this.activity.getString(R.string.new_exam_click_listener_text_4) + " " + (this.activity.elapsedMillis / 60000) + " " : this.activity.getString(R.string.new_exam_click_listener_text) + " " + this.activity.remainingMinutes + " ";
                String finishMsg2 = this.activity.getString(R.string.nq09_new_exam_activity_text) + " " + unansweredCount + " " + this.activity.getString(R.string.nq09_new_exam_activity_text_2) + "\n\t" + finishMsg + this.activity.getString(R.string.new_exam_click_listener_text_2) + "\n" + this.activity.getString(R.string.nq09_new_exam_activity_text_3) + this.activity.getString(R.string.nq09_new_exam_activity_text_6) + this.activity.getString(R.string.nq09_new_exam_activity_text_9);
                this.activity.showSubmitDialog("", finishMsg2, this.activity.getString(R.string.nq09_new_exam_activity_dialog_button_2), this.activity.getString(R.string.new_exam_click_listener_text_3), 1);
                return;
        }
    }
}
