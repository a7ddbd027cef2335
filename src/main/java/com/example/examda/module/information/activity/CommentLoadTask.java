/*
 * Network callback that networkManager runs to load comments. The task type read from
 * networkManager chooses what each callback does. doRequest asks for page number mode, 10 items
 * per page, of owner.commentId. onSuccess rebuilds or extends the activity's comments list from
 * the returned root entity. It then compares mode with getPageCount() to decide whether pull-up
 * loading stays on. Failures and empty results show the error view, whose retry uses
 * requestListener.
 */
package com.example.examda.module.information.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * Network callback that loads a page of comments into the detail screen. Task 1 loads the next
 * page with a loading view, task 2 refreshes and task 3 appends from a pull-up.
 */
class CommentLoadTask extends NetworkCallback {
    final IF08_AskAnswerDetailActivity owner;

    CommentLoadTask(IF08_AskAnswerDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onStart() {
        // Only task 1 shows the full-screen loader; refresh and load-more use the list's own
        // indicators.
        if (this.owner.networkManager.getTaskType() == 1) {
            this.owner.showLoading();
        }
    }

    @Override
    public void onFinish() {
        // Ends the list's pull indicator for tasks 2 and 3, which started it.
        if (this.owner.networkManager.getTaskType() != 1) {
            this.owner.listView.onLoad();
        }
    }

    @Override
    public void onFailure(Message message) {
        // Any failure, for any task type, replaces the list with the error view and its retry
        // action.
        this.owner.showErrorWithRetry(Integer.valueOf(R.drawable.net_request_fail), this.owner.getString(R.string.net_request_fail_6), this.owner.requestListener, true);
    }

    @Override
    public void onSuccess(Message message) {
        switch (this.owner.networkManager.getTaskType()) {
            case 1:
            case 2:
            case 3:
              {

                // A result whose arg2 is 10009, or one with no obj, skips to the empty-data error
                // at the end of this case.
                if (message.arg2 != 10009 && message.obj != null) {

                    this.owner.showContent();

                    CommentModelEntity commentModelEntity = (CommentModelEntity) message.obj;

                    if (commentModelEntity != null) {
                        // Overwrites commentId with the root's id. Later requests, and the
                        // adapter's head-row check, then use this value.
                        this.owner.commentId = commentModelEntity.getId();
                        List<CommentModelEntity> all = commentModelEntity.getCommentModelList();
                        CommentModelEntity first;
                        int i;
                        if (all != null && all.size() > 0){
                            first = all.get(0);
                        }else{
                            first = null;
                        }
                        // Short case: no replies, or a replyCount under 2, on task 1 or 2. The
                        // list becomes the root plus a placeholder with id "10009data", which the
                        // adapter draws as the empty notice.
                        if ((all == null || all.size() == 0 || commentModelEntity.getReplyCount() < 2)
                                && this.owner.networkManager.getTaskType() < 3){
                                if (this.owner.networkManager.getTaskType() < 3) {
                                    this.owner.comments.clear();

                                }
                                this.owner.comments.add(commentModelEntity);
                            CommentModelEntity commentModelEntity1=new  CommentModelEntity();
                            commentModelEntity1.setId("10009data");
                            this.owner.comments.add(commentModelEntity1);
                        }else {
                            // Only first load and refresh clear the list. Load-more (task 3)
                            // appends to it.
                            if (this.owner.networkManager.getTaskType() < 3) {
                                this.owner.comments.clear();
                            }
                            this.owner.comments.add(commentModelEntity);
                            // A flagged first reply is skipped when other replies follow it,
                            // because the adapter draws that reply inside the root's row. Example:
                            // three replies with a flagged first one add only the entries at index
                            // 1 and 2.
                            if(first != null && all.size()  > 1 && first.getIsAdminUpload() == 1){
                                i =  1;
                            }else{
                                i = 0;
                            }
                            while(all != null && i < all.size()){
                                this.owner.comments.add(all.get(i));
                                ++i;
                            }
                        }
                            // Both branches redraw the list here. Pull-up loading then stays on
                            // while mode is below getPageCount(): mode 2 of 3 pages keeps it on,
                            // and mode 3 turns it off.
                            this.owner.adapter.notifyDataSetChanged();
                            if (this.owner.mode < this.owner.getPageCount()) {
                                this.owner.listView.setPullLoadEnable(true);
                                return;
                            } else {
                                this.owner.listView.setPullLoadEnable(false);
                                return;
                            }


                    }

                    this.owner.showErrorWithRetry(Integer.valueOf(R.drawable.data_empty), this.owner.getString(R.string.error_view_empty_data_5), this.owner.requestListener, true);

                    return;
                }


                this.owner.showErrorWithRetry(Integer.valueOf(R.drawable.data_empty), this.owner.getString(R.string.error_view_empty_data_5), this.owner.requestListener, true);
                break;
            }
            // Other task types leave the screen unchanged.
            default:
        }
    }

    @Override
    public Message doRequest() {
        // Task 1 bumps mode and then falls through to share the request with tasks 2 and 3. A
        // task-1 load starting at mode 0 therefore requests page 1, with 10 items per page.
        switch (this.owner.networkManager.getTaskType()) {
            case 1:
                IF08_AskAnswerDetailActivity activity = this.owner;
                activity.mode++;
            case 2:
            case 3:
                // hostActivity, commentId, groupName and objectName are read from the activity at
                // send time. So commentId is whatever the previous onSuccess stored.
                return new InformationApi().loadDyCommentList(this.owner.hostActivity, this.owner.commentId, this.owner.groupName, this.owner.objectName, this.owner.mode, 10);
            default:
                // Other task types build no request and return null.
                return null;
        }
    }
}
