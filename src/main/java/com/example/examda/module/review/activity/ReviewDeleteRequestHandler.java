/*
 * Runs the request for the order named by the launching intent's "msg" extra and updates the
 * detail screen around it. onStart stores a loading dialog on the activity and onFinish dismisses
 * it. A non-empty string result hides the overlay, review bar and review layout, sets the status
 * text, returns RESULT_OK and saves state 4. An empty or null result changes nothing, and a
 * failure shows msg.obj in a dialog.
 */
package com.example.examda.module.review.activity;

import android.os.Message;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ReviewDeleteRequestHandler extends NetworkCallback {
    final ReviewDeleteConfirmListener parent;
    private final LinearLayout layout;
    private final TextView statusView;

    ReviewDeleteRequestHandler(ReviewDeleteConfirmListener parent, LinearLayout reviewLayout, TextView statusView) {
        this.parent = parent;
        this.layout = reviewLayout;
        this.statusView = statusView;
    }

    @Override
    public void onStart() {
        this.parent.parent.activity.loadingDialog =   new LoadingDialog(this.parent.parent.activity.hostActivity, R.string.order_cancel_request_handler_loading, false);
    }

    @Override
    public void onFinish() {
        this.parent.parent.activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Message msg) {
        DialogHelper.showOneButtonRes(this.parent.parent.activity.hostActivity, R.string.common_dialog_title,  (String) msg.obj,  R.string.common_dialog_button, null);
    }

    @Override
    public void onSuccess(Message msg) {
        String result = (String) msg.obj;
        // An empty string is treated like null: nothing on screen changes.
        if (result != null && result.length() > 0) {
            // findViewById returns null when the current layout has no such view, so each of these
            // two views is hidden only if found.
            View overLay =  this.parent.parent.activity.findViewById(R.id.review_delete_request_handler_over_lay);
            if (!(overLay == null
                    )) {
                overLay.setVisibility(View.GONE);
            }
            RelativeLayout reviewBar = (RelativeLayout) this.parent.parent.activity.findViewById(R.id.review_delete_request_handler_review_bar);
            if (!(reviewBar ==  null
                    )) {
                reviewBar.setVisibility(View.GONE);
            }
            this.layout.setVisibility(View.GONE);
            this.statusView.setText(this.parent.parent.activity.getString(R.string.my_orders_adapter_text_2));
            // RESULT_OK tells the caller the order changed. The session also stores state 4
            // so other screens can see it.
            this.parent.parent.activity.setResult(Activity.RESULT_OK);
            this.parent.parent.activity.appSession.saveOrderState(this.parent.parent.activity.hostActivity, 4);
        }
    }

    @Override
    public Message doRequest() {
        // The "msg" extra must be on the launching intent; it is sent as the id.
        return new ExamApi2().fetchDataById(this.parent.parent.activity.hostActivity, this.parent.parent.activity.getIntent().getStringExtra("msg"));
    }
}
