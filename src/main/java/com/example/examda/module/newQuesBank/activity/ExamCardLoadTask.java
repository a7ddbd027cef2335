/*
 * Loads one page of an exam's answer card (examId, pageNo, pageSize) and draws it into the
 * activity's card container. The activity shows its loading state while the request runs. On
 * failure or empty data it shows an error page with this same task as the retry action, so
 * retrying repeats the identical request. Data that arrives clears the container before drawing,
 * so grids do not stack up after a retry.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ExamCardDtoEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class ExamCardLoadTask extends NetworkCallback {
    final NQ05_NewAnswerSheetActivity activity;
    private final String examId;
    private final int pageNo;
    private final int pageSize;

    ExamCardLoadTask(NQ05_NewAnswerSheetActivity activity, String examId, int pageNo, int pageSize) {
        this.activity = activity;
        this.examId = examId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void onFailure(Message msg) {
        // A failed request shows the error page with its retry flag true, while empty data (below)
        // passes false.
        activity.showErrorWithRetry(R.mipmap.cry, activity.getString(R.string.loading_err_msg), this, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Message msg) {
        List<ExamCardDtoEntity> entityList = (List<ExamCardDtoEntity>) msg.obj;
        if (entityList != null && entityList.size() != 0) {
            activity.showContent();
            activity.cardContainer.removeAllViews();

            // a single group with rule "0" is shown as one plain grid
            if (entityList.size() == 1 && entityList.get(0).getExamRule().equals("0") && entityList.get(0).getExamCardStatusList() != null) {
                activity.showCardGrid(entityList.get(0).getExamCardStatusList(), activity.cardContainer);
            } else if (entityList.size() > 0) {
                activity.showRuleCardGrids(entityList, activity.cardContainer);
            }

        } else {
            // Both a null list and an empty list end here.
            activity.showErrorWithRetry(R.mipmap.error_moring, activity.getString(R.string.no_data_err_msg), this, false);
        }
    }

    @Override
    public Message doRequest() {
        return new QuestionBankApi().getExamCard(activity.hostActivity, examId, pageNo, pageSize);
    }
}
