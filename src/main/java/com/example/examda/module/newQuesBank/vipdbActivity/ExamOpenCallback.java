/*
 * Loads an exam for the current VIP subject list and opens it. The activity holds the loading
 * dialog, classId, tabId and loaded flag that each step here reads. The exam options fixed at
 * construction go unchanged into the retry listener on failure, or into the launch bundle on
 * success. A tabId of 3 picks the error-question exam flag in both doRequest and onSuccess, so the
 * request and the opened screen agree.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ExamOpenCallback extends NetworkCallback {
    private final boolean useNewExam;
    private final int examType;
    private final boolean showAnalyze;
    private final boolean autoDelete;
    private final String objectId;
    private final int pageSize;
    private final int examMode;

    final VA04_VipSubjectListActivity activity;

    ExamOpenCallback(VA04_VipSubjectListActivity activity, boolean useNewExam, int examType, boolean showAnalyze, boolean autoDelete, String objectId, int pageSize, int examMode) {
        this.activity = activity;
        this.useNewExam = useNewExam;
        this.examType = examType;
        this.showAnalyze = showAnalyze;
        this.autoDelete = autoDelete;
        this.objectId = objectId;
        this.pageSize = pageSize;
        this.examMode = examMode;
    }

    @Override
    public void onStart() {
        // An earlier dialog is dismissed before it is replaced, so only one loading dialog stays
        // referenced.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.RL_LOADING, false);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Message m) {
        // Only code 20001 gets a dialog; other failure codes just show m.obj as a toast. If loaded
        // is already true, as a retry sets it, the dialog can only close the activity; otherwise
        // it offers a reload with the same options, or exit.
        if (m.arg2 == 20001) {
            if (activity.loaded) {
                DialogHelper.showOneButton(activity.hostActivity, activity.getString(R.string.VR_TIP), activity.getString(R.string.RL_HAS_DELETED), activity.getString(R.string.RL_CONFIRM), new FinishClickListener(this));
            } else
                DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.VR_TIP, m.obj.toString(),
                        R.string.RL_RELOAD, R.string.VR_EXIT, new RetryClickListener(this, objectId, examType, examMode, pageSize, autoDelete, showAnalyze, useNewExam)
                        , new ExitDialogClickListener(this));
        } else
            ToastUtil.showToast(activity.hostActivity, m.obj.toString());
    }

    @Override
    public void onSuccess(Message m) {
        // m.obj is read as the md5 string, so a non-String result here throws on the cast.
        String md5 = (String) m.obj;
        // The exam opens only for code 10006 with a non-empty md5; any other result shows m.obj,
        // when present, as a toast.
        if (m.arg2 == 10006 && md5 != null && md5.length() > 0) {
            // useNewExam only changes the target screen; both screens get the same bundle.
            Intent intent = new Intent(activity.hostActivity, NQ04_NewExActivity.class);
            if (useNewExam) {
                intent = new Intent(activity.hostActivity, NQ09_NewExamActivity.class);
            }

            Bundle bundle = new Bundle();
            bundle.putString("typeId", activity.classId);
            if (activity.tabId == 3)
                bundle.putInt("examFlag", ExamTypeEnum.VIPERRORQUES.TYPEVALUE);
            else
                bundle.putInt("examFlag", ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE);
            bundle.putInt("examType", examType);
            // completeTF and isVip are sent as 1 on every launch.
            bundle.putInt("completeTF", 1);
            bundle.putBoolean("isDisplayAnalyze", showAnalyze);
            bundle.putBoolean("isAutoDelete", autoDelete);
            bundle.putString("objectId", objectId);
            bundle.putInt("isVip", 1);
            bundle.putString("md5", md5);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (m.obj != null)
            ToastUtil.showToast(activity.hostActivity, m.obj.toString());
    }

    @Override
    public Message doRequest() {
        int examFlag;
        if (activity.tabId == 3)
            examFlag = ExamTypeEnum.VIPERRORQUES.TYPEVALUE;
        else
            examFlag = ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE;

        // activity.loaded is passed through, so the request after a retry sends true here.
        return new ExamApi3().loadExam(activity.hostActivity, activity.classId, examFlag, objectId, examType, pageSize, 1, activity.loaded, false, examMode, "0");
    }
}
