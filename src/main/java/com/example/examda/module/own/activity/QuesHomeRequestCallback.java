/*
 * Runs the question message screen's requests and applies their results, branching on the network
 * manager's current request type. doRequest fetches a page of messages or deletes the id in
 * home.keyword. onSuccess replaces or appends the page and sets load more on or off, or removes
 * the deleted row at home.totalCount. The error handlers chain network, then server, then data,
 * then failure. A first load gets a retryable error screen; any other type gets a toast from
 * msg.obj.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.consult.utils.PushUtils;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;


class QuesHomeRequestCallback extends NetworkCallback {
    final O16_QuesHome home;

    QuesHomeRequestCallback(O16_QuesHome o16_QuesHome) {
        home = o16_QuesHome;
    }

    @Override
    public void onNetworkError(Message msg) {
        // Only the first load stops here with an error screen. The rest pass on to onServerError.
        if (home.networkManager.getRequestType() == 1) {
            home.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), home
                    .getString(R.string.common_error_2), home.requestListener, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (home.networkManager.getRequestType() == 1) {
            home.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), home
                    .getString(R.string.common_error_2), home.requestListener, true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        // Types other than 1 continue to onFailure.
        if (home.networkManager.getRequestType() == 1) {
            home.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), home.getString(R.string.common_error),
                    home.requestListener, true);
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        // For types 2 to 4 the toast text is msg.obj cast to String.
        if (home.networkManager.getRequestType() == 1) {
            home.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), home.getString(R.string.common_error_3),
                    home.requestListener, true);
        } else {
            // A failed load more steps the page back, so the next load more asks for it again.
            if (home.networkManager.getRequestType() == 3) {
                home.pageSize--;
            }
            ToastUtil.showToast(home.hostActivity, (String) msg.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // A null message with type 1 to 3 does nothing. Type 4 skips this branch and goes to the
        // row removal.
        if (msg != null && home.networkManager.getRequestType() <= 3) {
            PageResult entity = (PageResult) msg.obj;
            // Only load more appends; a first load or a refresh replaces the list.
            if (home.networkManager.getRequestType() != 3) {
                home.itemList.clear();
            }
            home.itemList.addAll(entity.getItems());
            switch (home.networkManager.getRequestType()) {
                case 1:
                    home.showContent();
                    // An empty first page shows the no-data view and leaves the paging fields as
                    // they were.
                    if (home.itemList.size() <= 0) {
                        home.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), home
                                .getString(R.string.common_error_4));
                        break;
                    }
                    // pageIndex takes the total number of items, which getPageCount turns into
                    // pages of 10, and pageSize the current page.
                    home.pageIndex = entity.getCount();
                    home.pageSize = entity.getCurrentPage();
                    home.listAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    home.showContent();
                    home.listAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    home.listAdapter.notifyDataSetChanged();
                    break;
            }
            // For example, with 3 pages, being on page 2 keeps load more on, and page 3 turns it
            // off. Refresh and load more do not recompute pageIndex.
            if (home.pageSize < home.getPageCount()) {
                home.listView.setPullLoadEnable(true);
            } else {
                home.listView.setPullLoadEnable(false);
            }
        } else if (home.networkManager.getRequestType() == 4) {
            // remove takes the index stored by the delete listener. For example, deleting the row
            // bound at position 4 removes itemList entry 4.
            home.itemList.remove(home.totalCount);
            home.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        if (home.networkManager.getRequestType() == 1) {
            home.showLoading();
        }
    }

    @Override
    public void onFinish() {
        if (home.networkManager.getRequestType() != 1) {
            // Types 2 to 4 end the list's pull indicator here.
            home.listView.onLoad();
        }
    }

    @Override
    public Message doRequest() {
        Message msg = null;
        // 1 first load, 2 refresh, 3 load more, 4 delete one item
        switch (home.networkManager.getRequestType()) {
            case 1:
            case 2:
            case 3:
                // Guests send the user id "0". The value 2 is the type that the message center
                // routes to this screen.
                if (home.appSession.isGuest(home.hostActivity)) {
                    msg = new ExamApi().fetchMessageList(home.hostActivity, "0", PushUtils
                            .getClientId(home.hostActivity), 2, home.pageSize, 10);
                } else {
                    msg = new ExamApi().fetchMessageList(home.hostActivity, home.appSession.getUser(
                            home.hostActivity).getUserId(), PushUtils.getClientId(home.hostActivity), 2, home.pageSize, 10);
                }
                return msg;
            case 4:
                // Deletes the single id stored by the delete listener.
                return new ExamApi().deleteMessages(home.hostActivity, home.keyword, home.appSession
                        .getUser(home.hostActivity).getUserId());
            default:
                // Any type outside 1 to 4 returns null.
                return msg;
        }
    }
}
