/*
 * Runs the note detail screen's network requests and writes the results back into its activity's
 * fields and views. Every callback switches on the task type held by the activity's network
 * manager. Type 1 shows the full loading view, 2 is a pull-to-refresh, 3 loads the next page, 6
 * calls deleteNote and 7 calls addNote. doRequest builds the matching API call from activity
 * fields and intent extras, and onSuccess stores the returned page and counters before updating
 * the list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.newDto.NewNoteDetail;
import com.example.examda.module.newQuesBank.notes.NoteApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

class NoteDetailTask extends NetworkCallback {
    final NQ23_QuestionNoteDetActivity activity;

    NoteDetailTask(NQ23_QuestionNoteDetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.networkManager.getTaskType() == 1) {
            activity.showLoadingView();
        }
    }

    @Override
    public void onFinish() {
        // Only refresh and load-more end the list view's pull state; type 1 uses the loading view
        // instead.
        if (activity.networkManager.getTaskType() == 2 || activity.networkManager.getTaskType() == 3) {
            activity.listView.onLoad();
        }
    }

    @Override
    public Message doRequest() {
        // The VIP flag from the launching intent is sent as "2" when set and as "1" otherwise.
        String vip = "1";
        if (activity.getIntent().getBooleanExtra("isVip",false)) {
            vip = "2";
        }
        switch (activity.networkManager.getTaskType()) {
            case 1:
            case 2:
            case 3:
                // Types 1, 2 and 3 make the same fetch; they differ only in how onSuccess merges
                // the result, with pageNum already reset or advanced by the refresh listener.
                return new ExamApi3().fetchQuestionNotes(activity.hostActivity, activity.examId, activity.pageNum, activity.pageSize);
            case 6:
                return new NoteApi().deleteNote(activity.hostActivity, activity.noteId, activity.getIntent().getStringExtra("classId"), vip);
            case 7:
                return new NoteApi().addNote(activity.hostActivity, vip, activity.noteId, activity.examId, activity.rank + "",
                        activity.getIntent().getStringExtra("noteId"), activity.getIntent().getStringExtra("replyUser"), activity.editText, "",
                        activity.getIntent().getStringExtra("md5"));
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        if (msg != null) {
            switch (activity.networkManager.getTaskType()) {
                case 1:
                case 2:
                    // Only arg2 10006 is handled as a usable result; any other value shows the
                    // retry error view.
                    if (msg.arg2 == 10006) {
                        activity.hideLoadingView();
                        NewNoteDetail data = (NewNoteDetail) msg.obj;
                        if (data == null) {
                            activity.showErrorWithRetry(Integer.valueOf(R.drawable.b_prompt_over), activity.getString(R.string.load_fail),
                                    activity.callback, false);
                            return;
                        }
                        // pageIndex takes the note count and pageNum takes the page index from the
                        // response; the pull-load check below compares the two.
                        activity.pageIndex = data.getMyNoteCount();
                        activity.pageNum = data.getPgIndex();
                        // A first load or refresh replaces the whole list, and an empty page shows
                        // the error view instead of an empty list.
                        activity.notes = data.getUserNoteModelList();
                        if (activity.notes.size() > 0) {
                            activity.adapter.notifyDataSetChanged();
                        } else {
                            activity.showErrorWithRetry(Integer.valueOf(R.drawable.b_prompt_over), activity.getString(R.string.load_fail),
                                    activity.callback, false);
                        }
                    } else {
                        activity.showErrorWithRetry(Integer.valueOf(R.drawable.b_prompt_over), activity.getString(R.string.load_fail),
                                activity.callback, false);
                    }
                    break;
                case 3:
                    if (msg.arg2 == 10006) {
                        NewNoteDetail data = (NewNoteDetail) msg.obj;
                        if (data == null) {
                            activity.showErrorWithRetry(Integer.valueOf(R.drawable.b_prompt_over), activity.getString(R.string.load_fail),
                                    activity.callback, false);
                            return;
                        }
                        activity.pageIndex = data.getMyNoteCount();
                        activity.pageNum = data.getPgIndex();
                        // Load-more appends to the existing list instead of replacing it.
                        activity.notes.addAll(data.getUserNoteModelList());
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        activity.showErrorWithRetry(Integer.valueOf(R.drawable.b_prompt_over), activity.getString(R.string.load_fail),
                                activity.callback, false);
                    }
                    break;
                case 6:
                case 7:
                    if (msg.arg2 == 10006) {
                        // After a delete or add succeeds, the list reloads, and RESULT_OK is
                        // returned to the screen that launched this one for a result.
                        activity.listView.startRefresh();
                        activity.setResult(Activity.RESULT_OK);
                    } else {
                        ToastUtil.showToast(activity.hostActivity, msg.obj + "");
                    }
                    break;
            }

            // For the list-loading types, pull-to-load stays on while the note count exceeds ten
            // per loaded page. With 25 notes and pageNum 2, 25 > 20 turns it on; at pageNum 3, 25
            // > 30 fails and it is turned off.
            if (!(activity.networkManager.getTaskType() == 6 || activity.networkManager.getTaskType() == 7)) {
                if (activity.pageIndex > activity.pageNum * 10) {
                    activity.listView.setPullLoadEnable(true);
                } else {
                    activity.listView.setPullLoadEnable(false);
                }
            }
        }
    }

    @Override
    public void onFailure(Message msg) {
        // 10001 opens a login prompt whose cancel button does nothing and whose other button opens
        // the login screen. 10009 shows the no-network view. Any other failure shows an error view
        // only for task type 1.
        if (msg.arg2 == 10001) {
            DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.tip, activity.getString(R.string.needLoginText),
                    R.string.cancel, R.string.go_login, new LoginPromptNoOpListener(this), new NoteDetailLoginListener(this));
        } else if (msg.arg2 == 10009) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.b_prompt_disconnet), activity.getString(R.string.nonetwork),
					activity.callback, true);
        } else if (activity.networkManager.getTaskType() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.b_prompt_appearedproblem), activity.getString(R.string.errorTips), activity.callback,
                    true);
        }

    }
}
