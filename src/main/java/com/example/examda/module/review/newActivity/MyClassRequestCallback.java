/*
 * Loads the classes for the "myclassid" extra passed to NR05_VIPIamelloseActivity and fills that
 * screen's list and subject row. Full-screen loading and error states appear only when the network
 * manager's type is 1; for other types every error path ends in onFailure, which then shows
 * nothing.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.module.review.entitys.MyClassComtent;
import com.bravoza.library.methods.networking.NetworkCallback;

class MyClassRequestCallback extends NetworkCallback {
    final NR05_VIPIamelloseActivity activity;

    MyClassRequestCallback(NR05_VIPIamelloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.networkManager.getType() == 1) {
            activity.showLoading();
        }
    }

    @Override
    public Message doRequest() {
        // getStringExtra yields null when the launching intent lacks "myclassid", and that null is
        // then sent as the class id.
        return new ReviewApi().getMyClassComment(activity.hostActivity, activity.getIntent().getStringExtra("myclassid"));
    }

    @Override
    public void onSuccess(Message message) {
        MyClassComtent m = (MyClassComtent) message.obj;
        // An empty class list shows the empty-record view and skips the subject row entirely.
        if (m.getMyClass().size() <= 0) {
            activity.showError(R.drawable.null_data, activity.getString(R.string.empty_record));
        } else {
            activity.showContent();
            activity.adapter.setMyClasses(m.getMyClass());// 课程列表
            final View subjectLayout = activity.findViewById(R.id.subject_layout);
            View subjectClickArea = activity.findViewById(R.id.subject_clickarea);
            TextView subjectTextView = (TextView) activity.findViewById(R.id.subject_text);
            // The subject row is shown only for a real subject; empty text and the literal string
            // "null" hide it.
            if (m != null && m.getSubject() != null && !m.getSubject().equals("null") && !m.getSubject().equals("")) {
                subjectLayout.setVisibility(View.VISIBLE);
                subjectTextView.setText(activity.getString(R.string.review_subject) + m.getSubject());
                // Tapping the subject opens that subject's course with its own download class id
                // and free-listen url; see SubjectClickListener.
                subjectClickArea.setOnClickListener(new SubjectClickListener(this, m));
            } else {
                subjectLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onServerError(Message e) {
        if (activity.networkManager.getType() == 1) {
            // activity.callback is handed over as the retry action for the error view.
            activity.showErrorWithRetry(R.drawable.error_logo, activity.getString(R.string.error_server), activity.callback, true);
        } else {
            // For types other than 1 the error falls through to onFailure, which also ignores it,
            // so the current screen stays as it is.
            onFailure(e);
        }
    }

    @Override
    public void onDataError(Message e) {
        if (activity.networkManager.getType() == 1) {
            activity.showErrorWithRetry(R.drawable.error_logo, activity.getString(R.string.error_server), activity.callback, true);
        } else {
            onFailure(e);
        }
    }

    @Override
    public void onNetworkError(Message e) {
        if (activity.networkManager.getType() == 1) {
            activity.showErrorWithRetry(R.drawable.wifi_logo, activity.getString(R.string.error_wifi), activity.callback, true);
        } else {
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Message e) {
        if (activity.networkManager.getType() == 1) {
            activity.showErrorWithRetry(R.drawable.error, activity.getString(R.string.error_http), activity.callback, true);
        }
    }
}
