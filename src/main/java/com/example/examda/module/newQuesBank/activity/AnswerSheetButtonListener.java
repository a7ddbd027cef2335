/*
 * Handles the answer sheet's two bottom buttons. With offline data, the right button sends redo
 * flags back to the calling exam or exercise screen; otherwise it asks the activity to load result
 * data. The left button's path depends on exam type, login state and network. Favorites return to
 * the exercise screen with analysis on, and a user needing login gets a cancel/login dialog.
 * Otherwise the paper may be written to the offline cache, then answers are either submitted
 * online or the result screen opens directly.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.util.InputValidator;

import org.json.JSONException;
import org.json.JSONObject;

class AnswerSheetButtonListener implements View.OnClickListener {
    final NQ05_NewAnswerSheetActivity activity;

    AnswerSheetButtonListener(NQ05_NewAnswerSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // One intent serves every branch; the paths that call openResultActivity pass it with no
        // extras set.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_result_right:
                if (activity.offlineData) {
                    // Exam mode targets the exam screen and any other mode the exercise screen;
                    // both carry the same three redo flags.
                    if (activity.examMode) {
                        intent.setClass(activity.hostActivity, NQ09_NewExamActivity.class);
                        intent.putExtra("isDisplayAnalyze", false);
                        intent.putExtra("isRedo", true);
                        intent.putExtra("restartDo", true);
                        // The caller's onActivityResult reads these extras.
                        activity.setResult(Activity.RESULT_OK, intent);
                    } else {
                        intent.setClass(activity.hostActivity, NQ04_NewExActivity.class);
                        intent.putExtra("isDisplayAnalyze", false);
                        intent.putExtra("isRedo", true);
                        intent.putExtra("restartDo", true);
                        activity.setResult(Activity.RESULT_OK, intent);
                    }
                    activity.finish();
                } else {
                    // With online data nothing is returned here; the activity loads the result
                    // data itself.
                    activity.loadResultData();
                }
                break;

            case R.id.btn_result_left:
                // Both favorites types skip login and submission and go straight back to the
                // exercise screen with analysis shown.
                if (activity.examFlag == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE
                        || activity.examFlag == ExamTypeEnum.VIPFAVQUES.TYPEVALUE) {
                    intent.setClass(activity.hostActivity, NQ04_NewExActivity.class);
                    intent.putExtra("isDisplayAnalyze", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();

                } else if (activity.appSession.needsLogin(activity.hostActivity)) {
                    // The dialog's cancel button closes this screen and the login button leads to
                    // login; the order of the two listeners follows the cancel and login labels.
                    DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.common_dialog_title,
                            activity.getString(R.string.exercise_empty_err_msg),
                            R.string.dialog_btn_cancel, R.string.dialog_btn_login,
                            new FinishDialogListener(this),
                            new LoginRedirectListener(this));

                } else {
                    activity.appSession.registerActivity(activity.hostActivity);

                    // save the answered paper to the offline cache
                    if (activity.offlineData && !activity.displayAnalyze && activity.questionDetail != null) {
                        try {
                            OfflineCacheStore cacheStore = new OfflineCacheStore();
                            NQuestionDetailEntity questionDetailEntity = new NQuestionDetailEntity();
                            // The question detail is serialized to JSON and stored under objectId
                            // and md5. A JSONException skips only this save; the sync flag below
                            // is still set.
                            cacheStore.saveQuestion(activity.hostActivity, activity.objectId, activity.md5,
                                    new JSONObject(questionDetailEntity.getJsonStr(activity.questionDetail)));
                        } catch (JSONException e) {
                        }

                        OfflineCacheStore cacheStore = new OfflineCacheStore();
                        cacheStore.savePaperSyncFlag(activity.hostActivity, activity.objectId, true);
                    }

                    if (activity.examMode || activity.examFlag == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) {
                        // Set before submitting, so the session's currentActivity is this host
                        // screen while the request runs.
                        activity.appSession.currentActivity = activity.hostActivity;

                        // Answers go to the server only with a network and online data; in every
                        // other case the result screen opens at once.
                        if (new InputValidator().isNetworkAvailable(activity.hostActivity) && !activity.offlineData) {
                            activity.submitAnswers();
                        } else {
                            activity.openResultActivity(intent);
                        }
                    } else {
                        if (activity.examFlag == ExamTypeEnum.ERRORQUESDB.TYPEVALUE) {
                            // For the error-question book, the first queued entry is handed to
                            // loadAnswerSheet. ErrorQuesUploadTask makes the same call after
                            // removing each handled entry, so the queue is walked one entry at a
                            // time.
                            if (activity.rightErrorQues != null && activity.rightErrorQues.size() > 0) {
                                activity.loadAnswerSheet(activity.rightErrorQues.get(0));
                            }
                            // The result screen opens right away, without waiting for that queue
                            // to drain.
                            activity.openResultActivity(intent);
                        } else if (new InputValidator().isNetworkAvailable(activity.hostActivity) && !activity.offlineData) {
                            activity.submitAnswers();
                        } else {
                            activity.openResultActivity(intent);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }
}
