/*
 * Confirm-button handler for the digg popup. It closes the popup, then either sends a digg request
 * through the activity's network manager or shows the cannotdigg toast when the target is already
 * selected. Mode 1 targets the answer at index in details.items and sends request 5. Any other
 * mode targets that answer's first review and sends request 6.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

/**
 * ActionClickListener -- 点赞/点赞回复/等功能的确认按钮点击
 */
class ActionClickListener implements View.OnClickListener {

	final AQ04_Answer_Details details;
    private final int mode;
	private final int index;

    ActionClickListener(AQ04_Answer_Details details, int mode, int index) {
        super();
		this.details = details;
        this.mode = mode;
		this.index = index;
    }

    @Override
    public void onClick(View v) {
		details.popupWindow.dismiss();
        if (mode == 1) // Agree to a answer
        {
            if (!details.items.get(index).isSelected()) {//判断是否能点赞，selected=1，说明该回答被点过赞
				details.networkManager.request(5, details.requestCallback);
            } else {
				ToastUtil.showToast(details.hostActivity, details.hostActivity.getResources().getString(R.string.cannotdigg));
            }
        } else // Agree to a answer's first top review.
        {
            // Precondition: this answer has at least one review, because get(0) runs before the
            // selected check.
            if (!details.items.get(index).getReviews()
                    .get(0).isSelected()) {//判断是否能点赞，selected=1，说明该回复被点过赞
				details.networkManager.request(6, details.requestCallback);
            } else {
				ToastUtil.showToast(details.hostActivity, details.hostActivity.getResources().getString(R.string.cannotdigg));
            }
        }
    }
}
