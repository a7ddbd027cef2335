/*
 * Builds and answers each network request of the assistant screen, branching on the request type
 * the network manager reports for the current call. doRequest reads the screen's pageSize and
 * keyword, and onSuccess merges the returned page into the shared item list and sets load more on
 * or off. The error handlers chain network, then server, then data, then failure. A first load
 * stops at the first handler with a retryable error screen, while other types fall through to a
 * toast. onStart shows a full loading view only for the first load, and onFinish stops the list's
 * indicator for every other type.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;


class AssistantRequestCallback extends NetworkCallback {
    final O15_Assistant assistant;

    AssistantRequestCallback(O15_Assistant o15_Assistant) {
        assistant = o15_Assistant;
    }

    @Override
    public void onNetworkError(Message msg) {
        // On a first load the whole screen becomes an error view whose retry uses the same
        // listener. Other types pass to onServerError and end in onFailure's toast.
        if (assistant.networkManager.getRequestType() == 1) {
            assistant.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), assistant
                    .getString(R.string.common_error_2), assistant.requestListener, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        // Same split as the network case, with the same image and text for a first load.
        if (assistant.networkManager.getRequestType() == 1) {
            assistant.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), assistant
                    .getString(R.string.common_error_2), assistant.requestListener, true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        // Only the first load gets the data-error image here. Other types continue to onFailure.
        if (assistant.networkManager.getRequestType() == 1) {
            assistant.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), assistant
                    .getString(R.string.common_error), assistant.requestListener, true);
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        // The first load shows the not-found image. For types 2 to 4, reached directly or through
        // the chain, msg.obj is cast to String and shown as the toast.
        if (assistant.networkManager.getRequestType() == 1) {
            assistant.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), assistant
                    .getString(R.string.common_error_3), assistant.requestListener, true);
        } else {
            // A failed load more steps the page back, so the next load more asks for it again.
            if (assistant.networkManager.getRequestType() == 3) {
                assistant.pageSize--;
            }
            ToastUtil.showToast(assistant.hostActivity, (String) msg.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Types 1 to 3 all return a PageResult. A null message with one of those types changes
        // nothing, but a type 4 call still reaches the delete branch below.
        if (msg != null && assistant.networkManager.getRequestType() <= 3) {
            PageResult entity = (PageResult) msg.obj;
            // Only load more appends. A first load or a refresh starts from an empty list.
            if (assistant.networkManager.getRequestType() != 3) {
                assistant.itemList.clear();
            }
            assistant.itemList.addAll(entity.getItems());
            switch (assistant.networkManager.getRequestType()) {
                case 1:
                    assistant.showContent();
                    // An empty first page shows the no-data view and leaves pageIndex and pageSize
                    // unchanged.
                    if (assistant.itemList.size() <= 0) {
                        assistant.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), assistant
                                .getString(R.string.common_error_4));
                        break;
                    }
                    // pageIndex takes the total number of items, which getPageCount turns into
                    // pages of 10, and pageSize the current page.
                    assistant.pageIndex = entity.getCount();
                    assistant.pageSize = entity.getCurrentPage();
                    assistant.listAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    assistant.showContent();
                    assistant.listAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    assistant.listAdapter.notifyDataSetChanged();
                    break;
            }
            // Refresh and load more leave pageIndex at the first load's value. For example, with 3
            // pages, being on page 2 keeps load more on, and reaching page 3 turns it off.
            if (assistant.pageSize < assistant.getPageCount()) {
                assistant.listView.setPullLoadEnable(true);
            } else {
                assistant.listView.setPullLoadEnable(false);
            }
        } else if (assistant.networkManager.getRequestType() == 4) {
            assistant.keyword = "";
            assistant.itemList.clear();
            assistant.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), assistant
                    .getString(R.string.common_error_4));
        }
    }

    @Override
    public void onStart() {
        if (assistant.networkManager.getRequestType() == 1) {
            assistant.showLoading();
        }
    }

    @Override
    public void onFinish() {
        // Types 2 to 4 end the list's refresh or load-more indicator here whatever the outcome.
        if (assistant.networkManager.getRequestType() != 1) {
            assistant.listView.onLoad();
        }
    }

    @Override
    public Message doRequest() {
        Message msg = null;
        // 1 first load, 2 refresh, 3 load more, 4 delete the listed items
        switch (assistant.networkManager.getRequestType()) {
            case 1:
            case 2:
            case 3:
                // The value 5 is the same type that the message center routes to this screen. The
                // page asked for is the current pageSize.
                msg = new ExamApi().fetchMessageList(assistant.hostActivity, assistant.appSession.getUser(
                        assistant.hostActivity).getUserId(), com.example.examda.module.consult.utils.PushUtils
                        .getClientId(assistant.hostActivity), 5, assistant.pageSize, 10);
                break;
            case 4:
                // Sends the comma-joined ids that the delete listener built.
                msg = new ExamApi().deleteMessages(assistant.hostActivity, assistant.keyword, assistant.appSession
                        .getUser(assistant.hostActivity).getUserId());
                break;
        }
        // Any type outside 1 to 4 returns null.
        return msg;
    }
}
