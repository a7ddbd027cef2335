/*
 * Network callback that sends a praise request for a single comment id through
 * InformationApi.praiseComment. The reply is never read: onSuccess and onFailure do nothing.
 */
package com.example.examda.module.information.activity;

import android.os.Message;

import com.example.examda.module.information.api.InformationApi;
import com.bravoza.library.methods.networking.NetworkCallback;

class CommentRequestTask extends NetworkCallback {
    /**
     * Id of the comment to praise, fixed when the task is built.
     */
    private final String commentId;
     final IF08_AskAnswerDetailActivity owner;

    CommentRequestTask(IF08_AskAnswerDetailActivity activity, String commentId) {
        this.owner = activity;
        this.commentId = commentId;
    }
    @Override
    public void onFailure(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
    }

    @Override
    public Message doRequest() {
        return new InformationApi().praiseComment(this.owner.hostActivity, this.commentId);
    }
}
