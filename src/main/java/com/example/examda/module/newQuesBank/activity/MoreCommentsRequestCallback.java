/*
 * Runs each network request of the comments screen and applies the outcome, switching on the
 * request type given to networkManager.request. Types 1 to 3 load a page of replies (first load,
 * refresh, next page), 4 diggs a comment, 5 and 7 add a note, and 6 deletes one. They read the
 * ids, text and rank that the click listeners store on NQ25_MoreComments before calling request.
 * Failures cascade from network to server to data to failure, and only type 1 swaps the page for a
 * retry view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.NoteComment;
import com.example.examda.module.newQuesBank.entitys.ValueHolder;
import com.example.examda.module.newQuesBank.notes.NoteApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 获取更多评论请求回调
 */
class MoreCommentsRequestCallback extends NetworkCallback {

    final NQ25_MoreComments comments;

    MoreCommentsRequestCallback(NQ25_MoreComments comments) {
        this.comments = comments;
    }

    @Override
    public void onStart() {
        // Type 1 covers the whole page with the loading state, and the write requests 5 to 7 get a
        // loading dialog instead. Types 2 to 4 show nothing here.
        if (comments.networkManager.getRequestType() == 1) {
            comments.showLoading();
        } else if (comments.networkManager.getRequestType() == 5 || comments.networkManager.getRequestType() == 6 || comments.networkManager.getRequestType() == 7) {
            comments.dialog = new LoadingDialog(comments.hostActivity, R.string.common_loading_2, true);
        }
    }

    @Override
    public void onFinish() {
        // onLoad runs for every type so that the list's refresh or load-more indicator stops.
        comments.listView.onLoad();
        if (comments.dialog != null) {
            comments.dialog.dismiss();
        }
    }

    @Override
    public Message doRequest() {
        Message msg = null;
        int examFlag = comments.getIntent().getIntExtra("examFlag", 0);
        String noteType;
        // Notes under the three VIP exam flags are sent with note type "2", and all others with
        // "1"; a missing examFlag is read as 0.
        if (examFlag == ExamTypeEnum.VIPERRORQUES.TYPEVALUE
                || examFlag == ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE
                || examFlag == ExamTypeEnum.VIPFAVQUES.TYPEVALUE) {
            noteType = "2";
        } else {
            noteType = "1";
        }
        switch (comments.networkManager.getRequestType()) {
            case 1:
            case 2:
            case 3:
                msg = new NoteApi().getReplies(comments.hostActivity, comments.examId, comments.notesId, comments.pageNum,
                                               comments.pageSize);
                break;
            case 4:
                // replyText holds the target comment's id, or notesId when the header note is
                // liked.
                msg = new NoteApi().diggNote(comments.hostActivity, comments.replyText, "up");
                break;
            case 5:
                msg = new NoteApi().addNote(comments.hostActivity, noteType, "0", comments.examId, comments.rank + "",
                                            comments.notesId, comments.avatarUrl, comments.content, "",
                        comments.getIntent().getStringExtra("md5"));
                break;
            case 6:
                msg = new NoteApi().deleteNote(comments.hostActivity, comments.replyText,
                            comments.appSession.getCurrentMarks(CrashApplication.getInstance()).getClassId(), noteType);
                break;
            case 7:
                // This is the same call as type 5, except that the second argument is replyText,
                // the selected comment's id, instead of "0".
                msg = new NoteApi().addNote(comments.hostActivity, noteType, comments.replyText, comments.examId,
                                            comments.rank + "", comments.notesId, comments.avatarUrl, comments.content,
                                            "", comments.getIntent().getStringExtra("md5"));
                break;
            default:
                break;
        }
        return msg;
    }

    @Override
    public void onSuccess(Message msg) {
        comments.showContent();
        switch (comments.networkManager.getRequestType()) {
            case 1:
            case 2:
            case 3:
                comments.listView.onLoad();
                ValueHolder holder = (ValueHolder) msg.obj;
                // Only a type 3 page is appended, and only onto an existing list; types 1 and 2,
                // or a null list, replace it with the fetched page.
                if (this.comments.networkManager.getRequestType() == 3 && comments.comments != null) {
                    comments.comments.addAll((List<NoteComment>) holder.getValue());
                } else {
                    comments.comments = (List<NoteComment>) holder.getValue();
                }
                // pageNum takes holder.getSize() and pageCount takes holder.getIndex(), and the
                // check at the end of this method uses both.
                comments.pageNum = holder.getSize();
                comments.pageCount = holder.getIndex();
                if (comments.comments.size() > 0) {
                    comments.adapter.notifyDataSetChanged();
                } else {
                    comments.showError(R.drawable.img_state_second, comments.getString(R.string.common_error_4));
                }

                break;
            case 4:
                comments.hasRefreshed = true;
                comments.refreshPraise();
                break;
            case 5:
            case 6:
            case 7:
                comments.hasRefreshed = true;
                comments.listView.startRefresh();
                break;
            default:
                break;
        }
        // Load-more stays on while the fetched rows are fewer than the total. With pageNum 2,
        // pageSize 10 and pageCount 35, 20 < 35, so it is enabled; a pageCount of 20 disables it.
        // This check runs after every type, including 4 to 7.
        if (comments.pageNum * comments.pageSize < comments.pageCount) {
            comments.listView.setPullLoadEnable(true);
        } else {
            comments.listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        // For requests other than type 1, each handler passes on to the next, so a network error
        // on a digg ends in onFailure's toast or login dialog.
        if (comments.networkManager.getRequestType() == 1) {
            comments.showErrorWithRetry(R.drawable.img_netdisconnect, comments.getString(R.string.error_connection),
                                        comments.callback, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (comments.networkManager.getRequestType() == 1) {
            comments.showErrorWithRetry(R.drawable.img_netdisconnect, comments.getString(R.string.error_connection),
                                        comments.callback, true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (comments.networkManager.getRequestType() == 1) {
            comments.showErrorWithRetry(R.drawable.bg_logo_datafeedback, comments.getString(R.string.error_server),
                                        comments.callback, true);
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        // Clearing isPraised here lets the user try a like again after any failed request.
        comments.isPraised = false;
        if (comments.networkManager.getRequestType() == 1) {
            comments.showErrorWithRetry(R.drawable.img_load_fail, comments.getString(R.string.error_load_fail),
                                        comments.callback, true);
        }
        // An arg2 of 10001 shows a two-button dialog wired to LoginRedirectListener2; any other
        // failure shows msg.obj as a toast, so msg.obj must be a String.
        if (msg.arg2 == 10001) {
            DialogHelper.showTwoButtonResDefault(comments.hostActivity, R.string.common_dialog_title, comments.getString(R.string.dialog_content),
                                                 R.string.common_dialog_button_4, R.string.common_dialog_button_3, null,
                                                 new LoginRedirectListener2(this));
        } else {
            ToastUtil.showToast(comments.hostActivity, (String) msg.obj);
        }
    }

}
