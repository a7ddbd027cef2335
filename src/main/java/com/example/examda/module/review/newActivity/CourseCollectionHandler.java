/*
 * Network callback for the course-favourites screen. doRequest fetches the favourites through
 * ReviewApi, and onSuccess either fills the activity's adapter or shows the empty-data picture.
 * The loading and error screens appear only when the request code is 1, so a request with any
 * other code updates the list without covering it. Each retry screen is given the activity's
 * callback so the user can send the request again.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class CourseCollectionHandler extends NetworkCallback {
    final NR08_CourseCollectionActivity activity;

    CourseCollectionHandler(NR08_CourseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.networkManager.getRequestCode() ==  1)
            activity.showLoading();
    }

    @Override
    public void onSuccess(Message message) {
        List list = (List)message.obj;
        // An empty list shows the no-data picture and message instead of an empty adapter. This
        // check runs for every request code, not only code 1.
        if (list.size() <= 0) {
            activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), activity.getString(R.string.common_error_4));
        } else {
            activity.showContent();
            // setCourses replaces the adapter's list reference and redraws, so the returned list
            // becomes the adapter's live list.
            activity.adapter.setCourses(list);
        }
    }

    @Override
    public void onFailure(Message message) {
        if (activity.networkManager.getRequestCode() == 1)
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), activity.getString(R.string.common_error_3), activity.callback, true);
    }

    @Override
    public Message doRequest() {
        return (new ReviewApi()).getFavorites(activity.hostActivity);
    }

    @Override
    public void onDataError(Message message) {
        if (activity.networkManager.getRequestCode() == 1)
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error), activity.callback, true);
    }

    @Override
    public void onServerError(Message message) {
        if (activity.networkManager.getRequestCode() == 1)
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.callback, true);
    }

    /**
     * A network error shows the same picture and message as a server error.
     */
    @Override
    public void onNetworkError(Message message) {
        if (activity.networkManager.getRequestCode() == 1)
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.callback, true);
    }
}
