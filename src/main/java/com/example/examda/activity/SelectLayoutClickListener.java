/*
 * Network callback that loads the full area list for the city-selection activity: onStart shows
 * the loading view, doRequest fetches the areas, and the result callbacks switch the page to the
 * area list, to an empty-data error or to a retryable error. Each failure path passes the
 * activity's dataCallback, so the retry control reruns this load.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.Areas;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class SelectLayoutClickListener extends NetworkCallback {
    final E11_SelectCityActivity activity;

    SelectLayoutClickListener(E11_SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading();
    }

    @Override
    public Message doRequest() {
        return new ExamApi().fetchAll(this.activity.hostActivity);
    }

    @Override
    public void onSuccess(Message msg) {
        // The success message is expected to carry a List of Areas in obj; a list of size zero is
        // shown as a data error, and nothing is stored in the session.
        List<Areas> areaList = (List) msg.obj;
        if (areaList.size() <= 0) {
            this.activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4));
            return;
        }
        this.activity.showContent();
        // The default area list is shown and the search
        // results are hidden.
        this.activity.noResultView.setVisibility(View.GONE);
        this.activity.defaultView.setVisibility(View.VISIBLE);
        this.activity.areaScrollView.setVisibility(View.VISIBLE);
        this.activity.searchResultLayout.setVisibility(View.GONE);
        // The list is stored in the session before showAreaList, which reads it.
        this.activity.appSession.setAreaList(areaList);
        this.activity.showAreaList();
    }

    @Override
    public void onNetworkError(Message msg) {
        // Network and server errors share the same image and message; only onDataError and
        // onFailure use their own.
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.dataCallback, true);
    }

    @Override
    public void onServerError(Message msg) {
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.dataCallback, true);
    }

    @Override
    public void onDataError(Message msg) {
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), this.activity.getString(R.string.common_error), this.activity.dataCallback, true);
    }

    @Override
    public void onFailure(Message msg) {
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), this.activity.getString(R.string.common_error_3), this.activity.dataCallback, true);
    }
}
