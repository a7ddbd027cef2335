/*
 * Works out the report's wrong question list in the request step and uses it to show or hide the
 * wrong list entry. doRequest builds its own success message from the answer checker's two filter
 * calls instead of calling an API. Every error callback passes on down to onSuccess, so whatever
 * the outcome, owner.wrongList is set from msg.obj. Mismatched answers come first, and for the
 * easy-error exam type the unanswered questions are added after them.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

class ErrorListHandler extends NetworkCallback {
    final NQ32_ExerReportActivity owner;

    ErrorListHandler(NQ32_ExerReportActivity owner) {
        this.owner = owner;
    }

    @Override
    public Message doRequest() {
        // 获取做错的题目
        List<NQuestionDetailEntity.ExamDtoListBean> examDtoList = owner.answerChecker.filterMismatched(owner.hostActivity, owner.questions);
        // For EASYERROR the unanswered list is added after the wrong ones; for example, 3 wrong
        // and 2 unanswered give 5. A null wrong list is replaced by an empty one first so the add
        // can run.
        if (owner.examType == ExamTypeEnum.EASYERROR.TYPEVALUE) {
            List<NQuestionDetailEntity.ExamDtoListBean> easyList = owner.answerChecker.filterUnanswered(owner.hostActivity, owner.questions);
            if (easyList != null) {
                if (examDtoList == null) {
                    examDtoList = new ArrayList<>();
                }
                examDtoList.addAll(easyList);
            }
        }
        Message msg = new Message();

        msg.obj = examDtoList;
        msg.what = NetworkCallback.SUCCESS;

        return msg;
    }

    @Override
    public void onDataError(Message msg) {
        onFailure(msg);
    }

    @Override
    public void onServerError(Message msg) {
        onDataError(msg);
    }

    @Override
    public void onNetworkError(Message msg) {
        // Failures pass on down to onFailure, which treats msg.obj as a possibly null list, so the
        // view is still hidden.
        onServerError(msg);
    }

    @Override
    public void onFailure(Message msg) {
        onSuccess(msg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        owner.wrongList = (List<NQuestionDetailEntity.ExamDtoListBean>) msg.obj;
        // 如果错题为空，则隐藏该视图
        if (owner.wrongList == null || owner.wrongList.size() == 0) {
            owner.findViewById(R.id.error_list_handler_view).setVisibility(
                    View.GONE);
        } else {
            // A non-empty list shows the view only for EASYERROR; for other types the view keeps
            // its earlier visibility.
            if (owner.examType == ExamTypeEnum.EASYERROR.TYPEVALUE) {
                owner.findViewById(R.id.error_list_handler_view)
                        .setVisibility(View.VISIBLE);
            }
        }
    }
}
