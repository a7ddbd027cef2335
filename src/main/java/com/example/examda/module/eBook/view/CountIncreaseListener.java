/*
 * Raises the shared count by one, up to 99, and updates the label; while buttonElectr is chosen it
 * only shows the same toast as the decrease button.
 */
package com.example.examda.module.eBook.view;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CountIncreaseListener implements View.OnClickListener {
	final BuyPopupWindow owner;
	private final TextView countView;

	CountIncreaseListener(BuyPopupWindow buyPopupWindow, TextView textCount) {
		this.owner=buyPopupWindow;
		this.countView=textCount;
	}

	@Override
	public void onClick(View arg0) {
		if (!owner.plusSelected) {
			ToastUtil.showToastById(owner.activity,R.string.count_decrease_listener_toast);
		}else if (owner.count < 99) {
			countView.setText(new StringBuilder(String.valueOf(++owner.count)).toString());
		}
		
	}
}
