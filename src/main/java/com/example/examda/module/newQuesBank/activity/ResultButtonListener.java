/*
 * Handles the result screen's buttons. One reloads the result data. The other returns RESULT_OK
 * with analysis and exam-mode flags, targeting the answer sheet when the launching "action" extra
 * is "answersheet" and the exam screen otherwise, then closes. Any other view id is ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;

class ResultButtonListener implements View.OnClickListener {
    final NQ06_QuesResultActivity activity;

    ResultButtonListener(NQ06_QuesResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String type = activity.getIntent().getStringExtra("action");
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.recitBtn:
                activity.requestResultData();
                break;

            case R.id.viewanswerBtn:
                intent.putExtra("isDisplayAnalyze", true);
                // A null "action" extra is treated as not "answersheet" and leads to the exam
                // screen.
                if (type != null && type.equals("answersheet")) {
                    intent.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
                } else {
                    intent.setClass(activity.hostActivity, NQ09_NewExamActivity.class);
                }
                intent.putExtra("isExamMode", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;

            default:
                break;
        }
    }
}
