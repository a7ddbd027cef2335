/*
 * Runs one praise or delete request for a single comment, keyed by commentId; action 0 praises and
 * action 1 deletes. A loading dialog, kept in the activity's viewAdapter field, is shown while the
 * request runs. A reply with arg2 of 10006 shows a toast, and for a delete it also removes the row
 * at the activity's totalCount index from the shared comments list.
 */
package com.example.examda.module.information.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class AnswerCommentActionCallback extends NetworkCallback{

    final IF07_AnswerAskListActivity activity;
    private final String commentId;
    private final int action;
    AnswerCommentActionCallback(IF07_AnswerAskListActivity activity, int action, String commentId){
        this.activity = activity;
        this.action = action;
        this.commentId = commentId;
    }

    @Override
    public void onStart() {
        // Any dialog still open from an earlier action is dismissed before the field is replaced,
        // so only the newest dialog stays referenced.
        if (activity.viewAdapter != null) {
            activity.viewAdapter.dismiss();
        }
        activity.viewAdapter = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, false);
    }

    @Override
    public void onFinish() {
        if (activity.viewAdapter != null) {
            activity.viewAdapter.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {

    }

    @Override
    public void onSuccess(Message msg) {
        if (msg.arg2 == 10006) {
            String message;
            if (action == 0) {
                message = activity.getString(R.string.answer_praise_done);
            } else {
                message = activity.getString(R.string.answer_delete_done);
            }
            ToastUtil.showToast(activity.hostActivity, message);
            // action 1: delete the comment at the selected position
            if (action == 1) {
                // totalCount holds the row position recorded by the click that started the delete.
                // The row is removed only while its id still equals commentId, so a list reloaded
                // in the meantime keeps a row with a different id.
                CommentModelEntity entity = activity.comments.get(activity.totalCount);
                if (entity != null && entity.getId().equals(commentId)) {
                    activity.comments.remove(activity.totalCount);
                }
                // The adapter counts the same comments list, so a count of zero means the last row
                // was just removed and the empty page is shown.
                if (activity.listAdapter.getCount() == 0) {
                    activity.showErrorWithRetry(R.drawable.ic_error_no_data, activity.getString(R.string.delete_empty_text),
                            activity.requestListener, true);
                }
                activity.listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public android.os.Message doRequest() {
        // Any action other than 0 or 1 returns null without making a request.
        return action == 0 ? new InformationApi().praiseComment(activity.hostActivity, commentId) :
                (action == 1 ? new InformationApi().deleteComment(activity.hostActivity, commentId) : null);
    }
}
