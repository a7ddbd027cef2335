/*
 * Network callback that posts new comment text through InformationApi.addComment. It files the
 * text under the activity's objectName and currentCommentId. When the reply's arg2 is 10006, it
 * sets mode back to 1 and issues task 2 with requestListener, the same request that
 * PullRefreshListener.onRefresh makes.
 */
package com.example.examda.module.information.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.information.api.InformationApi;
import com.bravoza.library.methods.networking.NetworkCallback;

class CommentSubmitTask extends NetworkCallback {
    private final String content;
    final IF08_AskAnswerDetailActivity owner;

    CommentSubmitTask(IF08_AskAnswerDetailActivity activity, String content) {
        this.owner = activity;
        this.content = content;
    }

    @Override
    public void onFailure(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        // Any other arg2 value, and any failure, leave the list as it is.
        if (message.arg2 == 10006) {
            this.owner.mode = 1;
            this.owner.networkManager.request(2, this.owner.requestListener);
        }
    }

    @Override
    public Message doRequest() {
        // The user id is sent only when someone is signed in; otherwise an empty string is sent.
        String userId = !this.owner.appSession.isMemberInfoEmpty(this.owner.hostActivity)
                ? this.owner.appSession.getCurrentUser(this.owner.hostActivity).getUserId() : "";
        // currentCommentId is set by ReplyClickListener before the reply dialog opens, so the text
        // is posted against that comment.
        return new InformationApi().addComment(this.owner.hostActivity, userId, this.owner.objectName, this.content, this.owner.currentCommentId, this.owner.getString(R.string.comment_index_page));
    }
}
