/*
 * Handles taps on the "yes" choice of a judgement question by toggling the question's entry in the
 * exam activity's answerMap. An empty entry becomes "1", "1" is removed, and any other value is
 * replaced by "1", with the icons switched to theme attributes each time. If an answer remains
 * afterwards, it goes to saveChoiceAnswer when the network is available, or to updateUserAnswer
 * otherwise. A delayed message is then queued, and the last-question dialog check runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.bravoza.library.methods.util.InputValidator;

/**
 * 判断题（是）的点击监听器。
 */
class YesOptionClickListener implements View.OnClickListener {
    private final ImageView noIcon;
    private final String itemId;
    private final ImageView yesIcon;
    private final String questionId;
    final NQ09_NewExamActivity activity;

    YesOptionClickListener(NQ09_NewExamActivity activity, String questionId,
            ImageView isTicon, ImageView isNoticon, String chooseTag) {
        this.activity = activity;
        this.questionId = questionId;
        this.yesIcon = isTicon;
        this.noIcon = isNoticon;
        this.itemId = chooseTag;
    }

    public void onClick(View v) {
        if (!activity.displayAnalyze) {
            // No entry yet: record "1" and set the yes icon to attribute D and the no icon to
            // attribute Y.
            if (!activity.answerMap.containsKey(questionId)) {
                activity.answerMap.put(questionId, "1");
                yesIcon.setImageResource(activity.themeAttrD.resourceId);
                noIcon.setImageResource(activity.themeAttrY.resourceId);
            } else if (activity.answerMap.get(questionId).equals("1")) {
                yesIcon.setImageResource(activity.themeAttrA.resourceId);
                activity.answerMap.remove(questionId);
            } else {
                // An existing different answer, such as "0", is overwritten with "1" and gets the
                // same icons as a first tap.
                activity.answerMap.put(questionId, "1");
                yesIcon.setImageResource(activity.themeAttrD.resourceId);
                noIcon.setImageResource(activity.themeAttrY.resourceId);
            }

            // This check runs after the toggle, so a removed answer skips saving, the message and
            // the dialog check.
            if (activity.answerMap.containsKey(questionId)) {
                if (!activity.displayAnalyze) {
                    String answer = "1";
                    InputValidator inputValidator = new InputValidator();
                    // With a network connection the answer is sent with the item tag; without one,
                    // only the answer and question id go to updateUserAnswer.
                    if (inputValidator.isNetworkAvailable(activity.hostActivity)) {
                        activity.saveChoiceAnswer(questionId, itemId, answer, false);
                    } else {
                        activity.updateUserAnswer(answer, questionId);
                    }

                    // Obtaining the message from answerHandler sets its target; the 500 ms delay
                    // gives the new icons time to draw before the handler acts.
                    Message msg = Message.obtain(activity.answerHandler);
                    msg.what = 1;
                    // The payload is the answer code, an underscore and the item tag; for example,
                    // the tag "A" gives "1_A".
                    msg.obj = "1_" + itemId;
                    activity.answerHandler.sendMessageDelayed(msg, 500);

                    activity.showLastQuestionDialogIfNeeded();
                }
            }
        }
    }
}
