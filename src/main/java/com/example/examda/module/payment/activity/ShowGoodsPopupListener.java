/*
 * Shows a popup listing selectedIds, anchored to the info block, when the last load left that list
 * non-empty; otherwise a click does nothing.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.popup.StringListPopup;

class ShowGoodsPopupListener implements View.OnClickListener {
	final P01_ShoppingListActivity activity;

	ShowGoodsPopupListener(P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedIds != null && activity.selectedIds.size() > 0) {
			new StringListPopup(activity.hostActivity,
					activity.findViewById(R.id.llMyBuyInfoAll),
					activity.selectedIds);
		}
	}
}
