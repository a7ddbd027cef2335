/*
 * Loads the paged question list for AQ01_TeacherAnswerActivity and fills the left or right
 * adapter, chosen by owner.isLeft. Every request code sends the same getTeacherAskList request
 * with page size 10 and the owner's class, time and bzNumber filters. Code 1 is the first load
 * with a full loading view, code 2 replaces the list and code 3 appends a page. Errors for codes
 * other than 1 fall through from onNetworkError to onServerError, onDataError and onFailure.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.answerQuestion.ask.AskService;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class TeacherAnswerCallback extends NetworkCallback {
	final AQ01_TeacherAnswerActivity owner;

	TeacherAnswerCallback(AQ01_TeacherAnswerActivity activity) {
		owner = activity;
	}

	@Override
	public void onStart() {
		// Only the first load shows the full loading view; refreshes and page loads rely on the
		// list's own indicator.
		if (owner.networkManager.getRequestCode() == 1)
			owner.showLoading();
	}

	@Override
	public void onFinish() {
		// Every code except 1 calls onLoad on the list before the content is shown.
		if (owner.networkManager.getRequestCode() != 1)
			owner.listView.onLoad();
		owner.showContent();
	}

	@Override
	public Message doRequest() {
		Message message = null;
		// pageCount is used here as a tab flag, 0 for the left tab and 1 for the right, and is
		// sent as the second request argument.
		if (owner.isLeft)
			owner.pageCount = 0;
		else
			owner.pageCount = 1;
		// Numeric filters are turned into strings by appending "", e.g. a classId of 5 is sent as
		// "5".
		message = new AskService().getTeacherAskList(owner.hostActivity,
				owner.pageCount, owner.page, 10, owner.myClassId + "",
				owner.time, owner.classId + "", owner.bzNumber + "");

		return message;
	}

	@Override
	public void onSuccess(Message message) {
		// Codes 1 and 2 replace the list, while code 3 keeps it so the new page is appended.
		if (owner.networkManager.getRequestCode() != 3)
			owner.answerList.clear();
		PageResult pageResult = (PageResult) message.obj;
		List list;
		// A failed cast or a missing list is swallowed, leaving answerList as it was after the
		// clear.
		try {
			list = (List) pageResult.getData();
			owner.answerList.addAll(list);
		} catch (Exception exception) {
		}
		// An empty list shows the no-data retry view, even after a code 3 append when both old and
		// new data are empty.
		if (owner.answerList.size() <= 0) {
			owner.showErrorWithRetry(Integer.valueOf(R.drawable.icon_no_data),
					owner.getString(R.string.prompt_no_data),
					owner.requestCallback, true);
		}
		switch (owner.networkManager.getRequestCode()) {
		case 1:
			// Only code 1 stores the server page number, and only when the list is not empty;
			// codes 2 and 3 keep owner.page unchanged.
			if (owner.answerList.size() > 0) {
				owner.page = pageResult.getPage();
				if (owner.isLeft)
					owner.leftAdapter.setList(owner.answerList);
				else
					owner.rightAdapter.setList(owner.answerList);
			}
			break;
		case 2:
			if (owner.isLeft)
				owner.leftAdapter.setList(owner.answerList);
			else
				owner.rightAdapter.setList(owner.answerList);
			break;
		case 3:
			if (owner.isLeft) {
				owner.leftAdapter.setList(owner.answerList);
			} else {
				owner.rightAdapter.setList(owner.answerList);
			}
			break;
		}
		// Pull-load stays on while page is below toPageCount of the total; for example, if it
		// gives 4, page 4 turns it off.
		if (owner.page < owner.toPageCount(pageResult.getTotal()))
			owner.listView.setPullLoadEnable(true);
		else
			owner.listView.setPullLoadEnable(false);
	}

	@Override
	public void onNetworkError(Message message) {
		// Only code 1 shows the full-screen network retry view; other codes are passed on to
		// onServerError.
		if (owner.networkManager.getRequestCode() == 1) {
			owner.showErrorWithRetry(Integer.valueOf(R.drawable.icon_no_net),
					owner.getString(R.string.prompt_network_error),
					owner.requestCallback, true);
		} else {
			onServerError(message);
		}
	}

	@Override
	public void onServerError(Message message) {
		// Code 1 shows the same network retry view; other codes continue to onDataError.
		if (owner.networkManager.getRequestCode() == 1) {
			owner.showErrorWithRetry(Integer.valueOf(R.drawable.icon_no_net),
					owner.getString(R.string.prompt_network_error),
					owner.requestCallback, true);
		} else {
			onDataError(message);
		}
	}

	@Override
	public void onDataError(Message message) {
		// Code 1 gets the request-error retry view; every other code ends in onFailure.
		if (owner.networkManager.getRequestCode() == 1) {
			owner.showErrorWithRetry(
					Integer.valueOf(R.drawable.icon_request_error),
					owner.getString(R.string.prompt_request_error),
					owner.requestCallback, true);
		} else {
			onFailure(message);
		}
	}

	@Override
	public void onFailure(Message message) {
		if (owner.networkManager.getRequestCode() == 3) {
			// A failed page load steps page back by one so the same page can be requested again.
			owner.page = owner.page - 1;
		} else if (owner.networkManager.getRequestCode() == 1) {
			// Code 1 reaches this branch only when onFailure is called directly, since the error
			// chain above stops code 1 earlier.
			owner.showErrorWithRetry(
					Integer.valueOf(R.drawable.icon_save_fail),
					owner.getString(R.string.prompt_server_error),
					owner.requestCallback, true);
		} else {
			// message.obj is cast to String for the toast, so other failure codes must carry text
			// there.
			ToastUtil.showToast(owner.hostActivity, (String) message.obj);
		}
	}
}
