/*
 * Network callback for fetching a VIP paper's extracted questions. It remembers the request
 * arguments so a failure can offer a retry with them. onStart replaces the activity's loading
 * dialog and onFinish dismisses it. doRequest calls ExamApi3. A success with code 10006 and an md5
 * key opens NQ09_NewExamActivity. Failure code 20001 shows a retry or finish dialog, chosen by the
 * activity's loaded flag; other failures show a toast.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class VipPaperStartHandler extends NetworkCallback {
    final VA05_VipSpotQuesActivity activity;
    private final boolean displayAnalyze;
    private final boolean autoDelete;
    private final String objectId;
    private final int mode;
    private final int sort;
    private final int examType;

    VipPaperStartHandler(VA05_VipSpotQuesActivity activity, int examType, boolean displayAnalyze, boolean autoDelete, String objectId, int mode, int sort) {
        this.activity = activity;
        this.examType = examType;
        this.displayAnalyze = displayAnalyze;
        this.autoDelete = autoDelete;
        this.objectId = objectId;
        this.mode = mode;
        this.sort = sort;
    }

    @Override
    public void onStart() {
        // Dismisses any dialog left over from an earlier request before a new one replaces the
        // activity's reference, so the old dialog is not left on screen.
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        activity.loadingDialog = new LoadingDialog(
                activity.hostActivity, R.string.loading, false);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Message msg) {
        // Code 20001 is the only failure that gets a dialog; any other arg2 value just toasts the
        // message text.
        if (msg.arg2 == 20001) {
            // loaded is false on a first attempt, giving a retry or close choice. Once
            // RetryOnClickListener has set it to true, a repeat failure offers only the finish
            // dialog.
            if (activity.loaded)
                DialogHelper.showOneButton(activity.hostActivity,
                        activity.getString(R.string.kmd_empty_unlicensed),
                        activity.getString(R.string.kmd_unlicensed),
                        activity.getString(R.string.determine), new FinishOnClickListener(this));
            else
                DialogHelper.showTwoButtonResDefault(activity.hostActivity,
                        R.string.kmd_empty_unlicensed, msg.obj.toString(),
                        R.string.kmd_retry, R.string.close,
                        new RetryOnClickListener(this, objectId, examType, sort, mode, autoDelete, displayAnalyze),
                        new ExitOnClickListener(this));
        } else
            ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
    }

    @Override
    public void onSuccess(Message msg) {
        // Opens the exam only for code 10006 with a non-empty md5 key. Any other result shows the
        // returned message, when present, as a toast.
        String md5 = (String) msg.obj;
        if (msg.arg2 == 10006 && md5 != null && md5.length() > 0) {
            Intent intent = new Intent(activity.hostActivity, NQ09_NewExamActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("typeId", activity.classId);
            bundle.putInt("examFlag", ExamTypeEnum.VIPPAPER.TYPEVALUE);
            bundle.putInt("examType", examType);
            // completeTF is always 1 here, whatever the paper's own state, together with the
            // caller's examType and the stored flags.
            bundle.putInt("completeTF", 1);
            bundle.putBoolean("isDisplayAnalyze", displayAnalyze);
            bundle.putBoolean("isAutoDelete", autoDelete);
            bundle.putInt("isVip", 1);
            bundle.putString("md5", md5);
            bundle.putString("objectId", objectId);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (msg.obj != null)
            ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
    }

    @Override
    public Message doRequest() {
        // Every request sends the VIPPAPER flag with the fixed arguments 2, false, false and "0".
        // Only objectId, examType, mode and sort vary from call to call.
        return new ExamApi3().fetchExtractedQuestions(activity.hostActivity, activity.classId,
                ExamTypeEnum.VIPPAPER.TYPEVALUE, objectId, examType, mode, 2, false, false, sort, "0");
    }
}
