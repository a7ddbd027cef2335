/*
 * Network task that MarksPopup.show runs through HttpRequest when AppManager has no mark list.
 * doRequest calls QuestionBankApi.getMarkCategories; onSuccess stores the returned list in
 * AppManager and calls fillMarkGroups with the same popup view, window and callback, so the group
 * section fills in once the data arrives.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.AppManager;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class LoadMarksTask extends NetworkCallback {
    final MarksPopup popup;
    private final AppManager store;
    private final Activity activity;
    private final View anchor;
    private final PopupWindow window;
    private final MarksCallback listener;

    LoadMarksTask(MarksPopup topMarksPopup, AppManager appStatus, Activity activity, View popupView, PopupWindow popupWindow, MarksCallback listener) {
        popup = topMarksPopup;
        store = appStatus;
        this.activity = activity;
        anchor = popupView;
        window = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onFailure(Message msg) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        // The unchecked cast assumes a successful message carries a List of GetMarks in msg.obj;
        // storing it first lets fillMarkGroups read it from AppManager.
        store.setMarksList((List<GetMarks>) msg.obj);
        popup.fillMarkGroups(activity, anchor, window, listener);
    }

    @Override
    public Message doRequest() {
        return new QuestionBankApi().getMarkCategories(activity);
    }
}
