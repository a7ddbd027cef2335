/*
 * Reads a paper's cached questions from OfflineCacheStore for NQ08_ExamPaperDetailActivity and
 * submits the answered ones through activity.submitExam. doRequest loads by md5 and paperId, and
 * onStart and onFinish manage the loading dialog. onSuccess walks the exam list to build two
 * strings, and a zero count skips submission.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.base.AnswerChecker;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class SubmitAnswersTask extends NetworkCallback {
    final NQ08_ExamPaperDetailActivity activity;
    private final String paperId;

    SubmitAnswersTask(NQ08_ExamPaperDetailActivity activity, String paperId) {
        this.activity = activity;
        this.paperId = paperId;
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public Message doRequest() {
        return new OfflineCacheStore().loadQuestion(this.activity.hostActivity, this.activity.md5, this.paperId);
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onStart() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        // Any open dialog is dismissed before the field is replaced, so only one loading dialog
        // stays visible.
        this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, R.string.common_loading, false);
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onFinish() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onSuccess(Message msg) {
        NQuestionDetailEntity entity = (NQuestionDetailEntity) msg.obj;
        // A null cache result ends the task silently, and onFailure is empty, so nothing is
        // submitted and no message is shown.
        if (entity == null) {
            return;
        }
        if (entity.getCount() > 0) {
            List<NQuestionDetailEntity.ExamDtoListBean> eDtos = entity.getExamDtoList();
            // A null list counts as empty, so submitExam receives two empty strings.
            int totalR = eDtos != null ? eDtos.size() : 0;
            String paperIds = "";
            String rightAnswers = "";
            // Each answered question adds examId[-]answer[-]0[-]0 followed by [|] to paperIds, and
            // examId plus a comma to rightAnswers. Unanswered questions are left out.
            for (int i = 0; i < totalR; i++) {
                NQuestionDetailEntity.ExamDtoListBean examDto = eDtos.get(i);
                // AnswerChecker decides from the stored userAnswer whether the question counts as
                // answered.
                boolean answered = new AnswerChecker().isAnswered(this.activity.hostActivity, examDto.getUserAnswer());
                if (answered) {
                    paperIds = String.valueOf(paperIds) + examDto.getExamId() + "[-]" + examDto.getUserAnswer() + "[-]0[-]0[|]";
                    rightAnswers = String.valueOf(rightAnswers) + examDto.getExamId() + ",";
                }
            }
            // The trailing separators are cut. For a1 answered A and a2 answered B, paperIds
            // becomes a1[-]A[-]0[-]0[|]a2[-]B[-]0[-]0 and rightAnswers becomes a1,a2.
            if (paperIds.endsWith("[|]")) {
                paperIds = paperIds.substring(0, paperIds.length() - 3);
            }
            if (rightAnswers.endsWith(",")) {
                rightAnswers = rightAnswers.substring(0, rightAnswers.length() - 1);
            }
            String mockExamId = this.paperId.equals("") ? this.activity.paperId : this.activity.paperId;
            this.activity.submitExam(mockExamId, paperIds, rightAnswers);
        }
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onFailure(Message msg) {
    }
}
