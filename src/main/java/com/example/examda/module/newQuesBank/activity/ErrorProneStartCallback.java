/*
 * Starts an easy-error question extraction for one class and object id and opens the exam screen
 * when it succeeds. A loading dialog is kept in the activity's loadingDialog field: onStart
 * replaces any earlier one and onFinish dismisses it. A successful result must carry code 10006
 * and a non-empty string, which is passed on as the md5 extra. Failure code 20001 leads to a
 * confirm dialog whose retry goes through ErrorProneRetryListener, but only while isLoading is
 * false.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.dialog.WrongSetDialogs;
import com.bravoza.library.methods.networking.NetworkCallback;

class ErrorProneStartCallback extends NetworkCallback
{
    final NQ14_ErrorProneActivity activity;

    ErrorProneStartCallback(NQ14_ErrorProneActivity activity, String classId, String objectId, int extractType)
    {
        super();
        this.activity = activity;
        this.classId = classId;
        this.objectId = objectId;
        this.extractType = extractType;
    }

    @Override
    public void onStart()
    {
        // Any earlier dialog is dismissed before the field is replaced, so only the newest dialog
        // is left in the field for onFinish to close.
        if(activity.loadingDialog != null)
        {
            activity.loadingDialog.dismiss();
        }
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading, false);
    }

    @Override
    public Message doRequest()
    {
        ExamApi3 examapi = new ExamApi3();
        // The exam type is always EASYERROR, and isLoading is passed through, so a retry after a
        // 20001 dialog sends true.
        return examapi.fetchExtractedQuestions(activity.hostActivity, classId, ExamTypeEnum.EASYERROR.TYPEVALUE, objectId, 0, extractType, 1, activity.isLoading, false, 0, "0");
    }

    @Override
    public void onSuccess(Message message)
    {
        String md5;
        int code;
        md5 = (String)message.obj;
        code = message.arg2;
        // Both the code and a non-empty obj are needed. A 10006 result with an empty string falls
        // through to the toast below.
        if(code == 10006 && md5 != null)
        {
            if(md5.length() > 0)
            {
                Intent intent = new Intent(activity.hostActivity, NQ04_NewExActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("objectId", objectId);
                intent.putExtra("md5", md5);
                intent.putExtra("examFlag", ExamTypeEnum.EASYERROR.TYPEVALUE);
                intent.putExtra("extractType", extractType);
                activity.startActivity(intent);
                // The host activity is registered with the session right after the exam screen is
                // started.
                activity.appSession.addActivity(activity.hostActivity);
                return;
            }
        }
        // Any other success result is shown as a toast of obj when obj is present.
        if(message.obj != null)
        {
            ToastUtil.showToast(activity.hostActivity, message.obj.toString());
        }
    }

    @Override
    public void onFailure(Message message)
    {
        int code = message.arg2;
        // Outside the 20001 dialog case, obj is shown as a toast, so obj must be non-null on every
        // failure.
        if(code == 20001 && !activity.isLoading)
        {
            String text = activity.getString(R.string.error_prone_start_callback_text);
            String cancelText = activity.getString(R.string.common_dialog_button_2);
            WrongSetDialogs.showConfirmDialog(activity.hostActivity, false, text, cancelText, new ErrorProneRetryListener(this, classId, objectId, extractType), new EmptyClickListener(this));
            return;
        } else
        {
            ToastUtil.showToast(activity.hostActivity, message.obj.toString());
            return;
        }
    }

    @Override
    public void onFinish()
    {
        if(activity.loadingDialog != null)
        {
            activity.loadingDialog.dismiss();
        }
    }

    private final int extractType;
    private final String classId;
    private final String objectId;
}
