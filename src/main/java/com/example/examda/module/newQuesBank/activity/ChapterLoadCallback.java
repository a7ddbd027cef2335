/*
 * Network callback that loads the class summary for the question activity and turns it into
 * category tabs. Every hook checks the activity's request controller id, and only id 1 issues a
 * request and builds tabs. Errors fall through a chain, from network to server to data to failure.
 * For any other id they all end in onFailure, which can offer a login dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.newDto.ChapterConditionEntity;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

// 加载章节分类的网络回调
class ChapterLoadCallback extends NetworkCallback {
    final Q25_QuestionPGActivity activity;
    ChapterLoadCallback(Q25_QuestionPGActivity activity) {
        super();
        this.activity = activity;
    }

    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void onFinish() {
        activity.showContent();
    }

    public Message doRequest() {
        Message msg = null;
        // Any id other than 1 leaves msg null, so no request result is produced.
        switch (activity.requestController.getRequestId()) {
            case 1:
                msg = new QuestionBankApi().getClassSummary(activity.context,
                        activity.marks.getClassId());
                break;
        }
        return msg;
    }

    public void onSuccess(Message message) {
        switch (activity.requestController.getRequestId()) {
            case 1:
                ChapterConditionEntity entity = (ChapterConditionEntity) message.obj;
                activity.topics = entity != null ? entity.getClasses() : null;
                // A null entity or a null class list is handled like an empty one and shows the
                // load-list error without a retry button.
                if (activity.topics != null && activity.topics.size() > 0) {
                        // Clears the selection to none before showTabs rebuilds the tabs.
                        activity.selectedIndex = -1;
                        // The flattened topics are added to categories in order. Their positions
                        // are the tab and pager positions that the adapter and the share handlers
                        // index by.
                        activity. categories.addAll(activity.flattenTopics(activity.topics));

                    activity.showTabs();
                } else
                    activity.showEmptyState(R.drawable.emptyview_error, activity.getString(R.string.load_list_error),
                            activity.requestCallback, false);
                break;
        }
    }

    public void onNetworkError(Message message) {
        // Network and server errors share the no-internet state, which has a retry button.
        if (activity.requestController.getRequestId() == 1)
            activity.showEmptyState(R.drawable.ic_wrong, activity.getString(R.string.loaderror_nointernet),
                    activity.requestCallback, true);
        else
            onServerError(message);
    }

    public void onServerError(Message message) {
        if (activity.requestController.getRequestId() == 1)
            activity.showEmptyState(R.drawable.ic_wrong, activity.getString(R.string.loaderror_nointernet),
                    activity.requestCallback, true);
        else
            onDataError(message);
    }

    public void onDataError(Message message) {
        if (activity.requestController.getRequestId() == 1)
            activity.showEmptyState(R.drawable.ic_error, activity.getString(R.string.loaderror_servererror),
                    activity.requestCallback, true);
        else
            onFailure(message);
    }

    public void onFailure(Message message) {
        if (activity.requestController.getRequestId() == 1)
            activity.showEmptyState(R.drawable.ic_notification, activity.getString(R.string.loaderror_noresult),
                    activity.requestCallback, true);
        // Result code 10001 shows the server's message with a login button, whatever the request
        // id.
        if (message.arg2 == 10001)
            DialogHelper.showDialog(activity, R.string.dialog_title_status, (String) message.obj,
                    R.string.dialog_button_logon, new LoginClickListener5(this));
    }
}
