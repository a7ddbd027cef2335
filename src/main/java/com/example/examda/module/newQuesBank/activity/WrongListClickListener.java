/*
 * Hands the wrong question list back to the calling screen as the activity result, outside exam
 * mode and without analysis. The list must be non-empty; otherwise the click does nothing. The
 * answersheet action extra picks NQ05_NewAnswerSheetActivity, and any other value picks
 * NQ04_NewExActivity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class WrongListClickListener implements View.OnClickListener {
    final NQ32_ExerReportActivity owner;

    WrongListClickListener(NQ32_ExerReportActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 将错题传递过去（错题不能为空）
        if (owner.wrongList != null && owner.wrongList.size() > 0) {
            String action = owner.getIntent().getStringExtra("action");
            Intent intent = new Intent();
            intent.putExtra("isDisplayAnalyze", false);
            if (action != null && action.equals("answersheet")) {
                intent.setClass(owner.hostActivity, NQ05_NewAnswerSheetActivity.class);
            } else {
                intent.setClass(owner.hostActivity, NQ04_NewExActivity.class);
            }
            intent.putExtra("isExamMode", false);
            // The list is cast to Serializable, so its runtime type must be serializable for the
            // extra to hold it.
            intent.putExtra("didWrongList", (Serializable) owner.wrongList);
            owner.setResult(Activity.RESULT_OK, intent);
            owner.finish();
        }
    }
}
