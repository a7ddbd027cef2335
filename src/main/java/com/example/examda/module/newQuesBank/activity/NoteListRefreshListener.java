/*
 * Connects the note list's pull gestures to the activity. Refresh resets pageNum to 1 and runs
 * task 2; load-more advances pageNum and runs task 3, which appends the next page.
 */
package com.example.examda.module.newQuesBank.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class NoteListRefreshListener implements IXListViewListener {
    final NQ23_QuestionNoteDetActivity activity;

    NoteListRefreshListener(NQ23_QuestionNoteDetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        activity.networkManager.startTask(2, activity.callback);
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;

        activity.networkManager.startTask(3, activity.callback);
    }
}
