/*
 * Asks the server for a daily exam's extracted questions on behalf of QuestionListFragment, and
 * opens the exam screen when the reply carries an md5. onStart replaces any open loading dialog
 * with a new one stored on the fragment, and onFinish dismisses it. A failure with code 20001
 * shows a dialog chosen by the fragment's hasLoaded flag; any other failure becomes a toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ExamLoadTask2 extends NetworkCallback {
    private final String keyword;
    private final String chapterId;
    private final int pageIndex;
    QuestionListFragment outer;

    ExamLoadTask2(QuestionListFragment outer, String keyword, String chapterId, int pageIndex) {
        this.outer = outer;
        this.keyword = keyword;
        this.chapterId = chapterId;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onStart() {
        // The field holds only the newest dialog, so any previous one is dismissed first to keep
        // repeated loads from stacking dialogs.
        if (outer.progressDialog != null) {
            outer.progressDialog.dismiss();
        }

        outer.progressDialog = new LoadingDialog(outer.getActivity(), R.string.common_loading, false);
    }

    @Override
    public void onFinish() {
        if (outer.progressDialog != null) {
            outer.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // When hasLoaded is true (a retry), a single-button dialog finishes the activity. On a
        // first load, the server text is shown with retry and cancel buttons, and retry carries
        // the same keyword, chapter and page.
        if (msg.arg2 == 20001) {
            if (outer.hasLoaded) {
                DialogHelper.showOneButton(outer.getActivity(), outer.getString(R.string.common_dialog_title_2),
                    outer.getString(R.string.exam_load_task2_dialog_message),
                        outer.getString(R.string.common_dialog_button),
                        (new FinishClickListener2(this))
                );
            } else
                DialogHelper.showTwoButtonResDefault(outer.getActivity(), R.string.common_dialog_title_2,
                        msg.obj.toString(), R.string.exam_load_task2_dialog_button, R.string.exam_load_task2_dialog_button_2,
                        new RetryClickListener6(this, keyword, chapterId, pageIndex),
                        new CancelClickListener3(this));
        } else
            ToastUtil.showToast(outer.getActivity(), msg.obj.toString());
    }

    @Override
    public void onSuccess(Message msg) {
        String md5 = (String) msg.obj;

        Context context = outer.getActivity();
        // The fragment may be detached when the reply arrives, so the application context is the
        // fallback for the intent and the toast.
        if (null == context )
            context = CrashApplication.getInstance().getApplicationContext();

        // The exam screen opens only for code 10006 with a non-empty md5. Everything else is shown
        // as a toast, when present.
        if (msg.arg2 == 10006 && null != md5 && md5.length() > 0) {
            Intent intent = new Intent(context, NQ04_NewExActivity.class);
            intent.putExtra("md5", md5);
            intent.putExtra("examFlag", ExamTypeEnum.DAILYEXAMTYPE.TYPEVALUE);

            outer.startActivity(intent);

        } else if (msg.obj != null) {
            ToastUtil.showToast(context, msg.obj.toString());
        }
    }

    @Override
    public Message doRequest() {
        // The constants 0, 1, 1, false and "0" are sent as they stand. Only hasLoaded and
        // pageIndex change between calls, and the returned Message drives onSuccess or onFailure.
        return (new ExamApi3()).fetchExtractedQuestions(outer.getActivity(), keyword, ExamTypeEnum.DAILYEXAMTYPE.TYPEVALUE,
                chapterId, 0, 1, 1, outer.hasLoaded, false, pageIndex, "0");
    }
}
