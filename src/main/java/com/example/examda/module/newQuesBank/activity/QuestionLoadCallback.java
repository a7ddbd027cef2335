/*
 * Network task that fetches a chapter exercise for the chapter filter activity. It shows a loading
 * dialog while it runs and closes that dialog when done. On success it opens the exam screen; on
 * failure it shows a dialog or a toast, chosen by arg2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;

class QuestionLoadCallback extends com.bravoza.library.methods.networking.NetworkCallback {

    final NQ03_ChapterFilterActivity activity;
    private final int loadIndex;


    QuestionLoadCallback(NQ03_ChapterFilterActivity activity, int loadIndex) {
        this.activity = activity;
        this.loadIndex = loadIndex;
    }

    @Override
    public void onStart() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // Any earlier loading dialog is dismissed before a new one is made, so only one stays
        // referenced.
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.string_exam_loading,false);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message message) {
        // When arg2 is 20001, a dialog is shown. With isInitialized set it has one button, which
        // finishes the activity. Without it, the dialog has two buttons: one retries with the same
        // loadIndex, the other quits. Any other failure only shows obj as a toast.
        if (message.arg2 == 20001) {
            if (activity.isInitialized) {
                DialogHelper.showOneButton(activity.hostActivity, activity.getString(R.string.prompt_title), activity.getString(R.string.nq_text_no_exam), activity.getString(R.string.text_confirm), new SpeechInitListener(this));
            } else {
                DialogHelper.showTwoButtonResDefault(
                        activity.hostActivity,
                        R.string.prompt_title,
                        message.obj.toString(),
                        R.string.text_cancel,
                        R.string.text_quit,
                        new AnswerClickListener2(this, loadIndex),
                        new AnswerClickListener3(this)
                );
            }
        } else {
            ToastUtil.showToast(activity.hostActivity, message.obj.toString());
        }

    }


    @Override
    public void onSuccess(Message message) {
        String md5 = (String) message.obj;
        // The exam screen opens only when arg2 is 10006 and obj is a non-empty string. That string
        // is passed as both logId and md5, and the filter activity then finishes. Any other
        // non-null string is shown as a toast.
        if (message.arg2 == 10006 && md5 != null && md5.length() > 0) {
            activity.appSession.lastChapterId = activity.selectedName;
            Intent intent = new Intent(activity.hostActivity, NQ04_NewExActivity.class);
            intent.putExtra("logId", message.obj.toString());
            intent.putExtra("chapterId", activity.selectedName);
            intent.putExtra("classId", activity.getIntent()
                    .getStringExtra("classId"));
            intent.putExtra("md5", md5);
            intent.putExtra("examFlag", ExamTypeEnum.CHAPTEREXAMTYPE.TYPEVALUE);
            activity.startActivity(intent);
            activity.finish();

        } else if (md5 != null) {
            ToastUtil.showToast(activity.hostActivity, md5);
        }
    }


    @Override
    public Message doRequest() {

        // The request uses the class id from the starting intent, the selected chapter name and
        // id, isInitialized and this task's loadIndex.
        return new ExamApi3().fetchExtractedQuestions(activity.hostActivity,activity.getIntent().getStringExtra("classId"),ExamTypeEnum.CHAPTEREXAMTYPE.TYPEVALUE,
                activity.selectedName,activity.selectedChapterId,1,1,activity.isInitialized,false,loadIndex,"0");
    }
}
