package com.example.examda.activity;

import android.view.View;

import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Reruns the current task type of the request it was given. It does not go through the fragment.
 */
class ErrorRetryClickListener implements View.OnClickListener {
    private final NetworkCallback callback;
    final BaseFragment fragment;
    private final HttpRequest request;

    ErrorRetryClickListener(BaseFragment fragment, HttpRequest networkManager, NetworkCallback networkCallback) {
        this.fragment = fragment;
        this.request = networkManager;
        this.callback = networkCallback;
    }

    @Override
    public void onClick(View v) {
        this.request.load(this.request.getTaskType(), this.callback);
    }
}
