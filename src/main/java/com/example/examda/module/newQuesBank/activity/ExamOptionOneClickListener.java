/*
 * Handles a tap on the "1" choice of a two-choice question. It toggles the value recorded for
 * examId in the activity's answerMap and swaps the two icons between theme drawables. When the
 * correct flag is "0" and showTimer is on, it redraws the page with the answer shown. If "1" ends
 * up stored and analysis is not displayed, it saves the answer (remotely when online, otherwise
 * locally), posts a delayed message to answerHandler, and checks for the last-question dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.util.InputValidator;

class ExamOptionOneClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;
    private final String examId;
    private final ImageView icon;
    private final String answerFlag;
    private final ImageView otherIcon;
    private final View anchorView;

    ExamOptionOneClickListener(NQ04_NewExActivity activity, String examId, ImageView icon, String answerFlag, ImageView otherIcon, View anchorView) {
        this.activity = activity;
        this.examId = examId;
        this.icon = icon;
        this.answerFlag = answerFlag;
        this.otherIcon = otherIcon;
        this.anchorView = anchorView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.activity.isLockedQuestion(this.examId)) {
            return;
        }
        // With no entry yet, "1" is recorded and this icon becomes D. The other icon turns C and
        // the page is redrawn when the correct flag is "0" with showTimer on; otherwise the other
        // icon becomes Y.
        if (!this.activity.answerMap.containsKey(this.examId)) {
            this.activity.answerMap.put(this.examId, "1");
            this.icon.setImageResource(this.activity.themeAttrD.resourceId);
            if (this.answerFlag.equals("0") && this.activity.showTimer) {
                this.otherIcon.setImageResource(this.activity.themeAttrC.resourceId);
                this.activity.refreshQuestionPage(this.anchorView, "1", this.answerFlag, this.examId, true);
            } else {
                this.otherIcon.setImageResource(this.activity.themeAttrY.resourceId);
            }
        } else if (this.activity.answerMap.get(this.examId).equals("1")) {
            this.icon.setImageResource(this.activity.themeAttrA.resourceId);
            this.activity.answerMap.remove(this.examId);
            if (this.answerFlag.equals("0") && this.activity.showTimer) {
                this.otherIcon.setImageResource(this.activity.themeAttrC.resourceId);
                this.activity.refreshQuestionPage(this.anchorView, "1", this.answerFlag, this.examId, true);
            }
            // A revision hint dialog appears when the correct flag is not "1" and the user session
            // asks for hints.
            if (!this.answerFlag.equals("1") && UserSession.get(this.activity.hostActivity).shouldShowHint()) {
                DialogHelper.showImageDialog(this.activity.hostActivity, this.activity.getString(R.string.revision_hints), R.drawable.dialog_revision2_icon, 0);
            }
        }
        // Reading the map again means only a freshly stored "1" reaches the save step; a removal
        // leaves no entry, so it is skipped.
        if ("1".equals(this.activity.answerMap.get(this.examId)) && !this.activity.displayAnalyze) {
            InputValidator inputValidator = new InputValidator();
            if (inputValidator.isNetworkAvailable(this.activity.hostActivity)) {
                this.activity.saveChoiceAnswer(this.examId, this.answerFlag, "1", false);
            } else {
                // Offline: keep the answer locally
                this.activity.updateUserAnswer("1", this.examId);
            }
            // The message carries "1_" plus the correct flag, for example "1_0" for a wrong pick,
            // and is delivered with what=1 after 500 ms.
            Message message = Message.obtain(this.activity.answerHandler);
            message.what = 1;
            message.obj = "1_" + this.answerFlag;
            this.activity.answerHandler.sendMessageDelayed(message, 500L);
            this.activity.showLastQuestionDialogIfNeeded();
        }
    }
}
