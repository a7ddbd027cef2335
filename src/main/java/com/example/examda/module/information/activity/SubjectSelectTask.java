/*
 * Loads the column list for the picker from the information API. It turns the reply into one of
 * the picker's two layouts or into an error screen with retry. The callbacks share the picker's
 * navList, its child map and its isMultiSelect field. Only request type 1 is handled, and for any
 * other type doRequest returns null.
 */
package com.example.examda.module.information.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.ColumnNewsNav;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class SubjectSelectTask extends NetworkCallback {

    final IF04_SubjectSelectDialogActivity activity;

    SubjectSelectTask(IF04_SubjectSelectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void onFailure(Message msg) {
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), activity.getString(R.string.common_error_3), activity.requestCallback, true);
    }

    @Override
    public void onSuccess(Message msg) {
        // Result code 10009 and a null reply both show the same error page as an empty list, with
        // a retry wired to the picker's request callback.
        if (msg.arg2 == 10009 || msg.obj == null) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), activity.getString(R.string.common_error_4), activity.requestCallback, true);
            return;
        }
        switch (activity.networkManager.getRequestType()) {
            case 1:
                List<ColumnNewsNav> tempList = (List<ColumnNewsNav>) msg.obj;
                if (tempList != null && tempList.size() > 0) {
                    activity.navList.clear();
                    // The child map is built from the full reply before navList is refilled;
                    // navList is then replaced by whatever getRemainingNavs returns.
                    activity.buildChildMap(tempList);
                    activity.navList.addAll(tempList);
                    activity.navList = activity.getRemainingNavs();
                    // If getRemainingNavs returns an empty list, nothing is drawn and no error
                    // page is shown.
                    if (activity.navList.size() > 0) {
                        // When isMultiSelect is true the columns are shown in groups; otherwise
                        // as one group.
                        activity.isMultiSelect = activity.hasChildNavs();
                        if (activity.isMultiSelect) {
                            activity.renderGroups();
                        } else {
                            activity.renderSingleGroup();
                        }
                    }
                } else {
                    activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), activity.getString(R.string.common_error_4), activity.requestCallback, true);
                }
                break;
        }
    }

    @Override
    public Message doRequest() {
        Message message = null;
        InformationApi instance;
        switch (activity.networkManager.getRequestType()) {
            case 1:
                instance = new InformationApi();
                message = instance.loadNav(activity.hostActivity, activity.navId);
                break;
        }
        return message;
    }
}
