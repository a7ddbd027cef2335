/*
 * Serves as the shared network callback for NQ29_SpecialisedListActivity, where the current task
 * type chooses every step. Type 1 loads the sales class list, and type 2 loads a page of
 * specialised-exam history. A type 1 success refills salesParents and picks the grid or list
 * layout; when the list is locked and offline, it chains into a type 2 load. Type 2 advances
 * pageNo before the request and steps it back on any error.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.ObjectPair;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class SpecialisedLoadTask extends NetworkCallback {
    final NQ29_SpecialisedListActivity activity;

    SpecialisedLoadTask(NQ29_SpecialisedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Type 1 shows a loading dialog online or the activity's loading view offline. Type 2
        // hides both panels behind the loading view.
        if (activity.networkManager.getTaskType() == 1) {
            if (!activity.offline)
                activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading, true);
            else
                activity.showLoadingView();
        } else if (activity.networkManager.getTaskType() == 2) {
            activity.leftPanel.setVisibility(View.GONE);
            activity.rightPanel.setVisibility(View.GONE);
            activity.findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Message doRequest() {
        Message message = null;
        switch (activity.networkManager.getTaskType()) {
            case 1:
                message = (new QuestionBankApi()).getSalesClasses(activity.hostActivity, activity.classId, activity.sortType, activity.buyType);
                break;

            case 2:
                // pageNo is incremented before the call so the request asks for the next page of
                // 10. For example, from 0 the first call asks for page 1.
                activity.pageNo++;
                message = (new ExamApi3()).getDoQuesHistory(activity.hostActivity, activity.classId,
                        ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE,
                        activity.pageNo, 10);
                break;
        }

        return message;
    }

    @Override
    public void onSuccess(Message msg) {
        switch (activity.networkManager.getTaskType()) {
            case 1:
                if (msg.obj instanceof ObjectPair) {
                    ObjectPair inertPairs = (ObjectPair) msg.obj;

                    // Clearing first means the list holds only this response. When both halves are
                    // present, the second is appended after the first and its branch runs last, so
                    // the header ends hidden and locked ends false.
                    activity.salesParents.clear();

                    if (null != inertPairs.getFirst()) {
                        activity.salesParents.addAll((List) inertPairs.getFirst());
                        activity.headerView.setVisibility(View.VISIBLE);
                        activity.locked = true;
                    }

                    if (null != inertPairs.getSecond()) {
                        activity.salesParents.addAll((List) inertPairs.getSecond());
                        activity.headerView.setVisibility(View.GONE);
                        activity.locked = false;
                    }

                    // Locked shows the grid. Offline, it also hides the loading view and starts
                    // the type 2 history load with the activity's requestCallback.
                    if (activity.locked) {
                        if (activity.offline) {
                            activity.hideLoadingView();
                            activity.networkManager.startTask(2, activity.requestCallback);
                        } else if (activity.loadingDialog != null)
                            activity.loadingDialog.dismiss();
                        activity.listContainer.setVisibility(View.GONE);
                        activity.gridContainer.setVisibility(View.VISIBLE);
                    } else {
                        if (activity.offline)
                            activity.hideLoadingView();
                        else if (activity.loadingDialog != null)
                            activity.loadingDialog.dismiss();
                        activity.gridContainer.setVisibility(View.GONE);
                        activity.listContainer.setVisibility(View.VISIBLE);
                    }

                    // sortType 0 shows secondaryTab and hides primaryTab; any other value does the
                    // reverse.
                    if (activity.sortType == 0) {
                        activity.primaryTab.setVisibility(View.GONE);
                        activity.secondaryTab.setVisibility(View.VISIBLE);
                    } else {
                        activity.secondaryTab.setVisibility(View.GONE);
                        activity.primaryTab.setVisibility(View.VISIBLE);
                    }

                    // An empty result shows a status view only offline; online, the list simply
                    // stays empty.
                    if (activity.salesParents.size() > 0)
                        activity.salesAdapter.expandAll();
                    else if (activity.offline) {
                        activity.showStatusView(R.drawable.bg_network_datafeedback,
                                activity.getString(R.string.common_error_4), true);
                    }
                }
                break;

            case 2:
                if (msg.obj instanceof PageResult) {
                    activity.hideLoadingView();
                    activity.leftPanel.setVisibility(View.VISIBLE);
                    activity.rightPanel.setVisibility(View.VISIBLE);

                    PageResult pageResult = (PageResult) msg.obj;
                    // The page's list replaces specialList rather than being added to it, so only
                    // the latest page is shown.
                    activity.specialList = pageResult.getList();
                    if (activity.specialList.size() > 0) {
                        activity.findViewById(R.id.loading_view).setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.GONE);
                        activity.resultView.setVisibility(View.VISIBLE);
                        activity.showRecords(activity.specialList);
                    } else {
                        activity.emptyView.setVisibility(View.VISIBLE);
                        activity.resultView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Online errors cascade from empty to data error to network error to failure, and end in a
     * toast. Offline, each shows its own status view. Type 2 restores its panels and page number.
     */
    @Override
    public void onNetworkError(Message msg) {
        // restorePageAfterError runs once per type 2 error, because the cascade below is entered
        // only for type 1.
        if (activity.networkManager.getTaskType() == 2)
            restorePageAfterError();
        if (activity.networkManager.getTaskType() == 1)
            if (!activity.offline)
                onServerError(msg);
            else
                activity.showStatusView(R.drawable.bg_network_datafeedback,
                        activity.getString(R.string.common_error_2), true);
    }

    @Override
    public void onServerError(Message msg) {
        if (activity.networkManager.getTaskType() == 2)
            restorePageAfterError();
        // Offline, a server error shows the same image and message as a network error.
        if (activity.networkManager.getTaskType() == 1)
            if (!activity.offline)
                onDataError(msg);
            else
                activity.showStatusView(R.drawable.bg_network_datafeedback,
                        activity.getString(R.string.common_error_2), true);
    }

    @Override
    public void onDataError(Message msg) {
        if (activity.networkManager.getTaskType() == 2)
            restorePageAfterError();
        // Offline, a data error uses its own image and the common_error text.
        if (activity.networkManager.getTaskType() == 1)
            if (!activity.offline)
                onFailure(msg);
            else
                activity.showStatusView(R.drawable.bg_logo_datafeedback,
                        activity.getString(R.string.common_error), true);
    }

    @Override
    public void onFailure(Message msg) {
        if (activity.networkManager.getTaskType() == 2)
            restorePageAfterError();
        if (activity.networkManager.getTaskType() == 1)
            if (!activity.offline) {
                // The loading dialog from onStart is closed here, at the end of every online type
                // 1 error chain.
                if (activity.loadingDialog != null)
                    activity.loadingDialog.dismiss();
                ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
            } else
                activity.showStatusView(R.drawable.bg_404_datafeedback,
                        activity.getString(R.string.common_error_3), true);
    }

    /**
     * Undoes the pageNo++ from doRequest and returns the screen from the loading view to both
     * panels. For example, after a failed request for page 3, pageNo goes back to 2 so the next
     * try asks for page 3 again.
     */
    private void restorePageAfterError() {
        activity.pageNo--;
        activity.hideLoadingView();
        activity.findViewById(R.id.loading_view).setVisibility(View.GONE);
        activity.leftPanel.setVisibility(View.VISIBLE);
        activity.rightPanel.setVisibility(View.VISIBLE);
    }
}
