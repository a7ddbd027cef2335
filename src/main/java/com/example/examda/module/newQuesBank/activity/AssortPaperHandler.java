/*
 * Runs the paper category request for the owning activity and shows its outcome in one of two
 * styles chosen by owner.isSearching: a modal loading dialog with toast errors, or the activity's
 * inline loading, content and retry states. The request reads the keyword, sort mode and page
 * number from the owner. The start and error callbacks act only when the network manager's task
 * type is 1. When not searching, network, server and data errors pass on down to onFailure, so
 * each ends with the dialog dismissed and a toast. When searching, each error shows its own retry
 * screen wired to owner.requestCallback. On success the owner's groups list is replaced, and the
 * adapter and the empty view are updated.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ObjectPair;
import com.example.examda.module.newQuesBank.entitys.SalesParentEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class AssortPaperHandler extends NetworkCallback {
    final NQ31_MoreAssortPaperActivity owner;

    AssortPaperHandler(NQ31_MoreAssortPaperActivity owner) {
        this.owner = owner;
    }

    @Override
    public Message doRequest() {
        // The parameters are read from the owner when the request runs, so they must be set
        // beforehand.
        return new QuestionBankApi().getSalesClasses(owner.hostActivity, owner.keyword,
                owner.sortMode, owner.pageNo);
    }

    @Override
    public void onStart() {
        // Other task types do nothing here, so no loading UI appears for them.
        switch (owner.networkManager.getTaskType()) {
            case 1:
                if (!owner.isSearching) {
                    // The dialog is stored on the owner so that onFailure or onSuccess can dismiss
                    // it later.
                    owner.loadingDialog = new LoadingDialog(owner.hostActivity,
                            R.string.common_loading,
                            true);
                } else {
                    owner.showLoading();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        switch (owner.networkManager.getTaskType()) {
            case 1:
                if (!owner.isSearching) {
                    // Passing it on lets onFailure close the loading dialog; the dialog is not
                    // closed anywhere else on failure.
                    onServerError(msg);
                } else {
                    owner.showErrorWithRetry(R.drawable.fail_icon, owner.getString(R.string.download_fail),
                            owner.requestCallback, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onServerError(Message msg) {
        switch (owner.networkManager.getTaskType()) {
            case 1:
                if (!owner.isSearching) {
                    // Passes on to onDataError and then to onFailure, where the toast and
                    // dismissal happen.
                    onDataError(msg);
                } else {
                    owner.showErrorWithRetry(R.drawable.fail_icon, owner.getString(R.string.download_fail),
                            owner.requestCallback, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataError(Message msg) {
        switch (owner.networkManager.getTaskType()) {
            case 1:
                if (!owner.isSearching) {
                    onFailure(msg);
                } else {
                    owner.showErrorWithRetry(R.drawable.connet_fail_icon, owner.getString(R.string.network_error),
                            owner.requestCallback, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Message msg) {
        switch (owner.networkManager.getTaskType()) {
            case 1:
                if (!owner.isSearching) {
                    if (owner.loadingDialog != null) {
                        owner.loadingDialog.dismiss();
                    }
                    // msg.obj is cast to String here, so on failure it is expected to carry the
                    // message text.
                    ToastUtil.showToast(owner.hostActivity, (String) msg.obj);
                } else {
                    owner.showErrorWithRetry(R.drawable.error_icon,
                            owner.getString(R.string.exception),
                            owner.requestCallback, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // A result that is not an ObjectPair is ignored here.
        if (msg.obj instanceof ObjectPair) {
            @SuppressWarnings("unchecked")
            ObjectPair<List<SalesParentEntity>, List<SalesParentEntity>> op = (ObjectPair<List<SalesParentEntity>, List<SalesParentEntity>>) msg.obj;

            // Clearing before adding makes the list exactly the first part followed by the second,
            // and a null part is skipped; for example, 2 and 3 groups give 5, while null and 3
            // give 3.
            owner.groups.clear();
            if (op.getFirst() != null) {
                owner.groups.addAll(op.getFirst());
            }
            if (op.getSecond() != null) {
                owner.groups.addAll(op.getSecond());
            }
            // The adapter is refreshed even for an empty result, so it never keeps stale rows.
            owner.adapter.refreshGroups();
            // In search mode the content view is swapped in; otherwise only the dialog is closed.
            if (owner.isSearching) {
                owner.showContent();
            } else {
                if (owner.loadingDialog != null) {
                    owner.loadingDialog.dismiss();
                }
            }

            // Visibility depends on the result size: an empty result shows the empty view.
            if (owner.groups.isEmpty()) {
                owner.listContainer.setVisibility(View.GONE);
                owner.emptyContainer.setVisibility(View.VISIBLE);
            } else {
                owner.emptyContainer.setVisibility(View.GONE);
                owner.listContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
