/*
 * Requests the class list for C14_CorePointActivity by linkId and turns it into parallel tabIds
 * and tabNames lists before calling reloadFragments. The tab layout depends on activity.type.
 * Types 0 and 1 first add a "-2" entry with an empty name and then one tab per class, and type 0
 * also adds a final "-1" tab named after the selected area. Type 2 lists the children of the class
 * at selectedCount or, if it has none, the top-level classes. Error callbacks cascade as in the
 * other handlers, with mode 1 showing a retry view.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class CorePointHandler extends NetworkCallback {
	final C14_CorePointActivity activity;

	CorePointHandler(C14_CorePointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Message msg) {
		if (this.activity.networkManager.getMode() == 1) {
			this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback),
					this.activity.getString(R.string.common_error_3),
					this.activity.dataCallback, true);
			return;
		}
		ToastUtil.showToast(this.activity.hostActivity,
				(String) msg.obj);
	}

	@Override
	public void onSuccess(Message msg) {
		// Shared loop index; each case runs at most one loop, and that loop starts from 0.
		int i = 0;
		this.activity.classList.clear();
		this.activity.classList = ((List) msg.obj);
		switch (this.activity.type) {
		case 0:
			this.activity.showContent();
			if (this.activity.classList.size() <= 0) {
				this.activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback),
						this.activity.getString(R.string.common_error_4));
				break;
			}
			// tabIds and tabNames stay index-aligned because every step appends one entry to each,
			// and the pager uses these indexes as page positions.
			this.activity.tabNames.add("");
			this.activity.tabIds.add("-2");
			for (; i < this.activity.classList.size(); i++) {
				this.activity.tabIds.add(this.activity.classList
						.get(i).getClassId());
				this.activity.tabNames.add(this.activity.classList
						.get(i).getClassCname());
			}
			// For type 0 the last tab is named after the area from appSession and gets id "-1".
			this.activity.tabNames.add(this.activity.appSession.getSelectedArea(
					this.activity.hostActivity).getAreaName());
			this.activity.tabIds.add("-1");
			this.activity.reloadFragments();
			break;
		case 1:
			this.activity.showContent();
			if (this.activity.classList.size() <= 0) {
				this.activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback),
						this.activity.getString(R.string.common_error_4));
				break;
			}
			this.activity.tabNames.add("");
			this.activity.tabIds.add("-2");
			for (; i < this.activity.classList.size(); i++) {
				this.activity.tabIds.add(this.activity.classList
						.get(i).getClassId());
				this.activity.tabNames.add(this.activity.classList
						.get(i).getClassCname());
			}
			this.activity.reloadFragments();
			break;
		case 2:
			this.activity.showContent();
			if (this.activity.classList.size() <= 0) {
				this.activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback),
						this.activity.getString(R.string.common_error_4));
				break;
			}
			// The title button opens C24_ExamPoint_Type to pick another top-level class.
			if (this.activity.hasChildClasses()) {
				this.activity.actionButton.setVisibility(View.VISIBLE);
				this.activity.setTextButton(
						new OpenPointTypeClickListener(this), "",
						Integer.valueOf(R.color.title_button_text_white));
			}
			List list;
			// A selectedCount outside classList counts as having no children. Example: 3 classes
			// with selectedCount 1, whose class has 4 children, give 4 child tabs.
			if (this.activity.selectedCount < this.activity.classList.size()) {
				list = this.activity.classList
						.get(this.activity.selectedCount).getChildList();
			} else
				list = null;
			if ((list != null) && (list.size() != 0)) {
				for (; i < this.activity.classList
						.get(this.activity.selectedCount).getChildList()
						.size(); i++) {
					this.activity.tabIds
							.add(this.activity.classList
									.get(this.activity.selectedCount)
									.getChildList().get(i).getClassId());
					this.activity.tabNames
							.add(this.activity.classList
									.get(this.activity.selectedCount)
									.getChildList().get(i).getClassCname());
				}
			} else {
				for (; i < this.activity.classList.size(); i++) {
					this.activity.tabIds.add(this.activity.classList
							.get(i).getClassId());
					this.activity.tabNames.add(this.activity.classList
							.get(i).getClassCname());
				}
			}
			this.activity.reloadFragments();
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart() {
		if (this.activity.networkManager.getMode() == 1)
			this.activity.showLoading();
	}

	@Override
	public void onNetworkError(Message msg) {
		if (this.activity.networkManager.getMode() == 1) {
			this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback),
					this.activity.getString(R.string.common_error_2),
					this.activity.dataCallback, true);
			return;
		}
		onServerError(msg);
	}

	@Override
	public void onServerError(Message msg) {
		if (this.activity.networkManager.getMode() == 1) {
			this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback),
					this.activity.getString(R.string.common_error_2),
					this.activity.dataCallback, true);
			return;
		}
		onDataError(msg);
	}

	@Override
	public void onDataError(Message msg) {
		if (this.activity.networkManager.getMode() == 1) {
			this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback),
					this.activity.getString(R.string.common_error),
					this.activity.dataCallback, true);
			return;
		}
		onFailure(msg);
	}

	@Override
	public Message doRequest() {
		// Types 0, 1 and 2 drop out of the switch to the same fetch; any other type returns null
		// instead of a request.
		switch (this.activity.type) {
		default:
			return null;
		case 0:
		case 1:
		case 2:
		}
		return new ExamApi().fetchById(this.activity.hostActivity,
				this.activity.linkId);
	}
}
