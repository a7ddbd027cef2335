/*
 * Fetches a page of exam questions through the API and installs it on the host exam activity. The
 * host's retryCount acts as a page counter: doRequest raises it and sends it as the page, and
 * failures and empty results take it back. onStart and the error paths read the counter to choose
 * between the full loading or error page and a dialog or toast. A non-empty page sets the totals
 * and paper md5, caches the answer judgements and calls onExamListLoaded. isLoading stays true
 * from doRequest until such a page arrives.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ExamLoadTask extends NetworkCallback {

    final NQ04_NewExActivity activity;

    ExamLoadTask(NQ04_NewExActivity host) {
        this.activity = host;
    }

    @Override
    public void onStart() {
        // With at least one counted load a LoadingDialog is used; otherwise the host's full-page
        // loading view is shown.
        if (activity.retryCount > 0) {
            activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading, false);
        }
        else {
            activity.showLoading();
        }
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        activity.retryCount--;
        // With this load taken back, a count below one means no page is shown yet, so the full
        // retry page is shown; otherwise a toast with the failure text keeps loaded questions
        // visible.
        if (activity.retryCount < 1) {
            activity.showErrorWithRetry(R.drawable.icon_no_network,
                    activity.getString(R.string.txt_no_network),
                    this,
                    true);
        }
        else {
            ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
        }
    }

    @Override
    public void onSuccess(Message msg) {
        PageResult pageResult = (PageResult) msg.obj;
        // A null PageResult leaves currentQuestion null, which sends it into the empty-result
        // branch below.
        activity.currentQuestion = pageResult != null ? (NQuestionDetailEntity) pageResult.getData() : null;
        if (msg.arg2 == 10009 || activity.currentQuestion == null
                || activity.currentQuestion.getExamDtoList() == null
                || activity.currentQuestion.getExamDtoList().size() == 0) {
            // For example, an empty result at count 1 shows the no-result page. An empty result at
            // count 3 drops the count back to 2, so the next doRequest raises it to 3 and asks for
            // that page again.
            if (activity.retryCount == 1) {
                activity.showErrorWithRetry(R.drawable.icon_no_result,
                        activity.getString(R.string.txt_no_result),
                        this,
                        false);
            }
            else {
                activity.retryCount--;
            }
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            return;
        }
        activity.isLoading = false;
        // The total comes from the PageResult wrapper, whereas the cache task reads the entity's
        // own count.
        activity.originalCount = pageResult.getTotal();
        activity.totalCount = activity.originalCount;
        activity.paperMd5 = activity.currentQuestion.getMd5();
        activity.cacheAnswerJudgements(activity.currentQuestion.getExamDtoList());
        activity.onExamListLoaded();
    }

    @Override
    public Message doRequest() {
        activity.isLoading = true;
        ExamApi3 examApi = new ExamApi3();
        // Every type counts the request, so a failure's decrement balances it; note-analysis exams
        // fetch one exam by md5, every other type passes the count to the API as the page.
        if (activity.examType == ExamTypeEnum.NOTEANALYZE.TYPEVALUE) {
            activity.retryCount++;
            String examId = activity.getIntent().getStringExtra("examId");
            return examApi.fetchExamByMd5(
                    activity.hostActivity, activity.md5, examId);
        }
        else {
            activity.retryCount++;
            return examApi.fetchRulePageCached(
                    activity.hostActivity, activity.md5, activity.examType, 0,
                    activity.retryCount, activity.pageSize, activity.shuffle);
        }
    }
}
