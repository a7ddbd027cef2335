/*
 * Runs the message list for request types 1 (with a full-page loading state), 2 (refresh), 3 (load
 * more) and 4 (delete). doRequest fetches page pageSize, 10 items at a time, with user id "0" for
 * guests, or deletes the message whose id is in keyword. onSuccess replaces or extends the list,
 * stores paging totals and turns pull-load on or off; a successful delete removes the row at
 * totalCount. Errors on type 1 show a full-page retry; for other types they pass down to a toast.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.consult.utils.PushUtils;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;


class NewsRequestCallback extends NetworkCallback {
    final O17_NewsAction newsAction;

    NewsRequestCallback(O17_NewsAction newsAction) {this.newsAction = newsAction;
    }

    @Override
    public void onNetworkError(Message msg) {
        // Only the first load shows a full-page error with retry; other types fall through
        // onServerError, onDataError and onFailure until onFailure toasts the message.
        if (newsAction.networkManager.getRequestType() == 1) {
            newsAction.showErrorWithRetry(R.drawable.empty_icon_network,
                    newsAction.getString(R.string.message_no_network),
                    newsAction.requestListener, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (newsAction.networkManager.getRequestType() == 1) {
            // btn_action显示“重试”
            // iv_image显示"没有网络"
            newsAction.showErrorWithRetry(R.drawable.empty_icon_network,
                    newsAction.getString(R.string.message_no_network),
                    newsAction.requestListener, true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (newsAction.networkManager.getRequestType() == 1) {
            // Data errors on type 1 use the connect-error image and text instead of the no-network
            // ones.
            newsAction.showErrorWithRetry(R.drawable.empty_icon_connect,
                    newsAction.getString(R.string.message_connect_error),
                    newsAction.requestListener, true);
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (newsAction.networkManager.getRequestType() == 1) {
            newsAction.showErrorWithRetry(R.drawable.empty_icon_error,
                    newsAction.getString(R.string.message_request_error),
                    newsAction.requestListener, true);
        } else {
            // A failed load more steps the page back, so the next load more asks for it again.
            if (newsAction.networkManager.getRequestType() == 3) {
                newsAction.pageSize--;
            }
            // msg.obj is cast to String, so the failure message must be one.
            ToastUtil.showToast(newsAction.hostActivity, (String) msg.obj);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        // Types 1 to 3 share this paging branch; type 4 goes to the delete branch below.
        if (msg != null && newsAction.networkManager.getRequestType() <= 3) {
            // For these types, msg.obj must be a PageResult.
            final PageResult pagedResult = (PageResult) msg.obj;
            // Types 1 and 2 replace the list; type 3 appends the new page to it.
            if (newsAction.networkManager.getRequestType() != 3) {
                newsAction.itemList.clear();
            }
            newsAction.itemList.addAll(pagedResult.getList());

            switch (newsAction.networkManager.getRequestType()) {
                case 1:
                    newsAction.showContent();
                    // An empty first load shows the empty view, and pageIndex and pageSize keep
                    // their old values.
                    if (newsAction.itemList.size() <= 0) {
                        newsAction.showError(R.drawable.empty_icon_data,
                                newsAction.getString(R.string.empty_text_message));
                    } else {
                        // pageIndex takes the total number of items, which getPageCount turns into
                        // pages of 10, and pageSize the current page.
                        newsAction.pageIndex = pagedResult.getCount();
                        newsAction.pageSize = pagedResult.getCurrentPage();
                        newsAction.listAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    newsAction.showContent();
                    // Refresh does not update pageIndex, so the pull-load check below uses the
                    // total from the last type 1 load.
                    newsAction.listAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    newsAction.listAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

            // 显示上拉加载尾部
            if (newsAction.pageSize < newsAction.getPageCount()) {
                // With 30 items, getPageCount gives 3 pages: pull-load stays on while pageSize is
                // 1 or 2 and turns off at 3.
                newsAction.listView.setPullLoadEnable(true);
            } else {
                newsAction.listView.setPullLoadEnable(false);
            }
        } else if (newsAction.networkManager.getRequestType() == 4) {
            // totalCount holds the row position that ItemDeleteClickListener stored; remove(int)
            // drops that index.
            newsAction.itemList.remove(newsAction.totalCount);// 选中一条删除
            newsAction.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        // Only type 1 shows the full-page loading state.
        if (newsAction.networkManager.getRequestType() == 1) {
            newsAction.showLoading();
        }
        // Only delete (type 4) opens a blocking dialog; onFinish closes the same dialog
        // under the same condition.
        if (newsAction.networkManager.getRequestType() > 3) {
            newsAction.dialog = new LoadingDialog(newsAction.hostActivity,
                    R.string.loading_dialog_message, true);
        }
    }

    @Override
    public void onFinish() {
        // Every type except 1 calls listView.onLoad when the request ends.
        if (newsAction.networkManager.getRequestType() != 1) {
            newsAction.listView.onLoad();
        }

        if (newsAction.networkManager.getRequestType() > 3) {
            newsAction.dialog.dismiss();
        }
    }

    @Override
    public Message doRequest() {
        Message msg = null;
        switch (newsAction.networkManager.getRequestType()) {
            case 1:
            case 2:
            case 3:
                if (newsAction.appSession.isGuest(newsAction.hostActivity)) {
                    // Guests are queried with user id "0". Both branches pass the push client id,
                    // the value 8, the current page and a page size of 10.
                    msg = new ExamApi().fetchMessageList(newsAction.hostActivity, "0", PushUtils.getClientId(newsAction.hostActivity),8,newsAction.pageSize,10);
                } else {
                    // getUserInfo is used directly, so a signed-in session needs stored user info.
                    msg = new ExamApi().fetchMessageList(newsAction.hostActivity, newsAction.appSession
                            .getUserInfo(newsAction.hostActivity).getUserId(), PushUtils.getClientId(newsAction.hostActivity),8,newsAction.pageSize,10);
                }
                break;
            case 4: // 删除
                // keyword holds the message id that ItemDeleteClickListener set.
                msg = new ExamApi().deleteMessages(newsAction.hostActivity, newsAction.keyword,
                        newsAction.appSession.getUserInfo(newsAction.hostActivity).getUserId());
                break;
            default:
                break;
        }
        return msg;
    }
}
