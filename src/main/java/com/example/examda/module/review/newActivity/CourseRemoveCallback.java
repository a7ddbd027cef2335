/*
 * Network callback that deletes one favourite on the server and mirrors the change on screen. It
 * builds a loading dialog on start and dismisses it on finish. On success it removes the same
 * CourseFavorites object from the adapter's live list, shows the empty-data view if nothing is
 * left, shows the server message and sends request code 2 through the activity's networkManager.
 * On failure it only shows the message.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.module.review.entitys.CourseFavorites;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CourseRemoveCallback extends NetworkCallback {
    final CourseMenuItemClickListener menuListener;
    private final CourseFavorites favorites;

    CourseRemoveCallback(CourseMenuItemClickListener menuListener, CourseFavorites favorites) {
        this.menuListener = menuListener;
        this.favorites = favorites;
    }

    @Override
    public void onStart() {
        menuListener.activity.loadingDialog = new LoadingDialog(menuListener.activity.hostActivity, R.string.common_loading_3, false);
    }

    @Override
    public void onFinish() {
        menuListener.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Message message) {
        // The object was taken from this same list, so remove finds that row. notifyDataSetChanged
        // is then needed because the list was edited directly.
        menuListener.activity.adapter.getCourses().remove(favorites);
        menuListener.activity.adapter.notifyDataSetChanged();
        if (menuListener.activity.adapter.getCourses().size() <= 0)
            menuListener.activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), menuListener.activity.getString(R.string.common_error_4));
        ToastUtil.showToast(menuListener.activity.hostActivity, (String)message.obj);
        // The list is fetched again with request code 2 instead of 1.
        menuListener.activity.networkManager.request(2, menuListener.activity.callback);
    }

    @Override
    public void onFailure(Message message) {
        ToastUtil.showToast(menuListener.activity.hostActivity, (String)message.obj);
    }

    @Override
    public Message doRequest() {
        // The deletion is keyed by the course's myClassId.
        return (new ReviewApi()).deleteFavorites(menuListener.activity.hostActivity, favorites.getMyClassId());
    }
}
