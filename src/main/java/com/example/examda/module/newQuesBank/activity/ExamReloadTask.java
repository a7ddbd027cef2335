/*
 * Reloads exam questions by class, object, exam type, question type and extract type, and installs
 * them on the host. retryCount works as the page counter: doRequest raises it and sends it as the
 * page, and the failure and empty-result paths take it back. Unlike the plain load task, it also
 * copies the returned md5 into the host's md5 field. It also decides between the full error page
 * and a toast before taking the count back.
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

class ExamReloadTask extends NetworkCallback {

    final NQ04_NewExActivity activity;

    ExamReloadTask(NQ04_NewExActivity host) {
        this.activity = host;
    }

    @Override
    public void onStart() {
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
        // The check runs before the decrement. A count of 1 therefore still gets the full
        // no-network page, while a count of 3 shows the failure text as a toast and then drops to
        // 2.
        if (activity.retryCount <= 1) {
            activity.showErrorWithRetry(R.drawable.icon_no_network,
                    activity.getString(R.string.txt_no_network),
                    this,
                    true);
        }
        else {
            ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
        }
        activity.retryCount--;
    }

    @Override
    public void onSuccess(Message msg) {
        PageResult pageResult = (PageResult) msg.obj;
        activity.currentQuestion = pageResult != null ? (NQuestionDetailEntity) pageResult.getData() : null;
        if (msg.arg2 == 10009 || activity.currentQuestion == null
                || activity.currentQuestion.getExamDtoList() == null
                || activity.currentQuestion.getExamDtoList().size() == 0) {
            // Only an empty result at count 1 shows the no-result page. Any later empty result
            // takes back its count, so the same page is requested next time.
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
        activity.originalCount = pageResult.getTotal();
        activity.totalCount = activity.originalCount;
        // Writing the md5 into md5 as well as paperMd5 means a later note-analysis request in
        // doRequest sends this value.
        activity.md5 = activity.currentQuestion.getMd5();
        activity.paperMd5 = activity.currentQuestion.getMd5();
        activity.cacheAnswerJudgements(activity.currentQuestion.getExamDtoList());
        activity.onExamListLoaded();
    }

    @Override
    public Message doRequest() {
        activity.isLoading = true;
        ExamApi3 examApi = new ExamApi3();
        if (activity.examType == ExamTypeEnum.NOTEANALYZE.TYPEVALUE) {
            activity.retryCount++;
            String examId = activity.getIntent().getStringExtra("examId");
            return examApi.fetchExamByMd5(
                    activity.hostActivity, activity.md5, examId);
        }
        else {
            activity.retryCount++;
            // The page sent is the just-raised retryCount, one past the number of loads counted
            // before this request.
            return examApi.fetchExamPage(
                    activity.hostActivity,
                    activity.classId,
                    activity.objectId,
                    activity.examType,
                    activity.quesType,
                    activity.extractType,
                    activity.retryCount,
                    activity.pageSize,
                    activity.shuffle);
        }
    }
}
