/*
 * Fetches the message center's list through fetchUnreadMessageTotal, making the same call for
 * every request type. onSuccess keeps only entries whose pageNo is 2, 5 or 8, and replaces the
 * list except on load more. When nothing is left it shows the no-data view. A first load that
 * fails gets a retryable error screen. Other types pass from handler to handler until onFailure
 * shows msg.obj as a toast.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.Paging;
import com.example.examda.module.consult.utils.PushUtils;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class MsgCenterRequestCallback extends NetworkCallback {
    final O14_MsgCenter center;

    MsgCenterRequestCallback(O14_MsgCenter o14_MsgCenter) {
        center = o14_MsgCenter;
    }

    @Override
    public void onNetworkError(Message msg) {
        // Types other than 1 fall through to onServerError and finally to the toast.
        if (center.networkManager.getRequestType() == 1) {
            center.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), center
                    .getString(R.string.common_error_2), center.requestListener, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (center.networkManager.getRequestType() == 1) {
            center.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), center
                    .getString(R.string.common_error_2), center.requestListener, true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        // For types other than 1, onFailure below is where the chain ends.
        if (center.networkManager.getRequestType() == 1) {
            center.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), center
                    .getString(R.string.common_error), center.requestListener, true);
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (center.networkManager.getRequestType() == 1) {
            center.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), center
                    .getString(R.string.common_error_3), center.requestListener, true);
        } else {
            // Unlike the paged screens, there is no page counter to roll back here. msg.obj is
            // cast to String for the toast text.
            ToastUtil.showToast(center.hostActivity, (String) msg.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // A null message, or a type above 3, leaves the list untouched.
        if (msg != null) {
            if (center.networkManager.getRequestType() <= 3) {
                // Only load more keeps the current entries; every other type starts from an empty
                // list.
                if (center.networkManager.getRequestType() != 3) {
                    center.msgList.clear();
                }
                // msg.obj is cast unchecked to a List of Paging.
                List<Paging> list = (List) msg.obj;
                if (list.size() > 0) {
                    // only question (2), news (8) and assistant (5) messages are listed
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getPageNo() == 2 || list.get(i).getPageNo() == 8
                                || list.get(i).getPageNo() == 5) {
                            center.msgList.add(list.get(i));
                        }
                    }
                }
                switch (center.networkManager.getRequestType()) {
                    case 1:
                        center.showContent();
                        center.msgAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        center.showContent();
                        center.msgAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        center.msgAdapter.notifyDataSetChanged();
                        break;
                }
                // This runs after every type, so an empty result on a refresh or load more also
                // swaps the list for the no-data view.
                if (center.msgList.size() <= 0) {
                    center.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), center
                            .getString(R.string.common_error_4));
                }
            }
        }
    }

    @Override
    public void onStart() {
        if (center.networkManager.getRequestType() == 1) {
            center.showLoading();
        }
    }

    @Override
    public void onFinish() {
        // Types 2 and 3 stop the list's pull indicator here.
        if (center.networkManager.getRequestType() != 1) {
            center.msgListView.onLoad();
        }
    }

    @Override
    public Message doRequest() {
        // Guests are sent with the user id "0" instead of a session user's id.
        if (center.appSession.isGuest(center.hostActivity)) {
            return new ExamApi().fetchUnreadMessageTotal(center.hostActivity, "0", PushUtils
                    .getClientId(center.hostActivity));
        }
        return new ExamApi().fetchUnreadMessageTotal(center.hostActivity, center.appSession.getUser(
                center.hostActivity)
                .getUserId(), PushUtils.getClientId(center.hostActivity));
    }
}
