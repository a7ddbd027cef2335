/*
 * One network callback serves three request codes on the course-impression screen, and each method
 * branches on networkManager.getRequestCode(). Code 1 loads the course and teacher answer tags,
 * code 2 records an agree on one answer, and code 3 submits a new answer. Codes 2 and 3 read
 * fields that the click listeners set first: AnswerAgreeClickListener sets maxCount, selectedCount
 * and types, and AnswerAddClickListener sets mode. Only code 1 uses the full-screen loading and
 * retry views. For other codes the error callbacks hand off in a chain (network, then server, then
 * data, then failure) that ends in a toast of message.obj.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.AnswerList;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Collection;
import java.util.Map;

class CourseImpressionCallback extends NetworkCallback {
    final NR09_CourseImpressionActivity activity;

    CourseImpressionCallback(NR09_CourseImpressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.networkManager.getRequestCode() == 1)
            activity.showLoading();
    }

    @Override
    public void onSuccess(Message message) {
        if (message != null) {
            // Success results for codes above 3 are ignored.
            if (activity.networkManager.getRequestCode() <= 3) {
                if (activity.networkManager.getRequestCode() == 1) {
                    // Code 1 returns a map. Its course entry is appended to answerList and its
                    // teacher entry to freeAnswerList, so the lists are added to, not replaced.
                    Map map = (Map)message.obj;
                    activity.answerList.addAll((Collection)map.get("course"));
                    activity.freeAnswerList.addAll((Collection)map.get("teacher"));
                    activity.showContent();
                    // List type 1 pairs answerList with tagLayout, and type 2 pairs freeAnswerList
                    // with freeTagLayout. The same numbers appear in maxCount and in each
                    // listener's type.
                    activity.updateTagList(activity.answerList, activity.tagLayout, 1);
                    activity.updateTagList(activity.freeAnswerList, activity.freeTagLayout, 2);
                } else
                    if (activity.networkManager.getRequestCode() == 2) {
                        // maxCount picks the list and selectedCount picks the answer. For example,
                        // agreeing the third teacher answer gives maxCount 2 and selectedCount 2,
                        // and that answer's diggCount goes from 5 to 6.
                        if (activity.maxCount == 1) {
                            // The agree flag and count change locally only after the server
                            // accepts the request, and then the tags are redrawn.
                            activity.answerList.get(activity.selectedCount).setAgree(true);
                            activity.answerList.get(activity.selectedCount).setDiggCount(1 + activity.answerList.get(activity.selectedCount).getDiggCount());
                            activity.updateTagList(activity.answerList, activity.tagLayout, 1);
                        } else
                            if (activity.maxCount == 2) {
                                activity.freeAnswerList.get(activity.selectedCount).setAgree(true);
                                activity.freeAnswerList.get(activity.selectedCount).setDiggCount(1 + activity.freeAnswerList.get(activity.selectedCount).getDiggCount());
                                activity.updateTagList(activity.freeAnswerList, activity.freeTagLayout, 2);
                            }
                    } else
                        if (activity.networkManager.getRequestCode() == 3) {
                            // Code 3 returns the created AnswerList. A mode of 1 adds it to the
                            // course list, and any other mode adds it to the teacher list.
                            AnswerList list = (AnswerList)message.obj;
                            if (activity.mode == 1) {
                                activity.answerList.add(list);
                                activity.updateTagList(activity.answerList, activity.tagLayout, 1);
                            } else {
                                activity.freeAnswerList.add(list);
                                activity.updateTagList(activity.freeAnswerList, activity.freeTagLayout, 2);
                            }
                        }
            }
        }
    }

    @Override
    public void onFailure(Message message) {
        // For codes other than 1, the error ends as a short toast and leaves the loaded content on
        // screen.
        if (activity.networkManager.getRequestCode() == 1)
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), activity.getString(R.string.common_error_3), activity.callback, true);
        else
            com.example.examda.view.ToastUtil.showToast(activity.hostActivity, (String)message.obj);
    }

    @Override
    public Message doRequest() {
        // Request parameters come from the launching intent's myclassid, teacherid and dcourseid
        // extras. Code 2 also sends types, the id of the agreed answer, and code 3 sends editText
        // and types.
        if (activity.networkManager.getRequestCode() == 1)
            return (new ExamApi()).fetchCommentLabels(activity.hostActivity, activity.getIntent().getStringExtra("myclassid"), activity.getIntent().getStringExtra("teacherid"));
        if (activity.networkManager.getRequestCode() == 2)
            return (new ExamApi()).updateReviewCount(activity.hostActivity, activity.getIntent().getStringExtra("myclassid"), activity.types);
        // Any code other than 1, 2 or 3 produces a null message.
        if (activity.networkManager.getRequestCode() == 3)
            return (new ExamApi()).submitWords(activity.hostActivity, activity.getIntent().getStringExtra("dcourseid"), activity.editText, activity.types);
        else
            return null;
    }

    @Override
    public void onDataError(Message message) {
        // For codes other than 1, this falls through to onFailure.
        if (activity.networkManager.getRequestCode() == 1)
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error), activity.callback, true);
        else
            onFailure(message);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onServerError(Message message) {
        if (activity.networkManager.getRequestCode() == 1)
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.callback, true);
        else
            onDataError(message);
    }

    @Override
    public void onNetworkError(Message message) {
        // For codes other than 1, this falls through to onServerError and on down the chain.
        if (activity.networkManager.getRequestCode() == 1)
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.callback, true);
        else
            onServerError(message);
    }
}
