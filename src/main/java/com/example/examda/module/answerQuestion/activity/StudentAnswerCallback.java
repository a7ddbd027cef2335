/*
 * Loads the user's ask list page by page into activity.answerList and passes it to the left or
 * right adapter according to isLeft. Mode 1 is the first load, mode 2 is a pull-down refresh and
 * mode 3 is load-more, as StudentRefreshListener starts them. Mode 1 reports problems with
 * full-screen retry views. The other modes pass errors down the chain from network to server to
 * data to failure, ending in a toast.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.answerQuestion.ask.AskService;
import com.example.examda.module.answerQuestion.entitys.QuestionHolder;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class StudentAnswerCallback extends NetworkCallback{
	final AQ02_StudentAnswerActivity activity;
	
	StudentAnswerCallback(AQ02_StudentAnswerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStart() {
		if(activity.networkManager.getMode() == 1){
			activity.showLoading();
		}
	}

	@Override
	public void onFinish() {
		// Only refresh and load-more stop the list's pull indicator. Every mode ends by showing
		// the content.
		if(activity.networkManager.getMode() != 1){
			activity.listView.onLoad();
		}
		activity.showContent();
	}

	@Override
	public Message doRequest() {
		// The list type is 0 when isLeft is set and 1 otherwise, with the current page and a page
		// size of 10.
		return activity.isLeft ? new AskService().getMyAskList(activity.hostActivity, 0, activity.page, 10) : new AskService().getMyAskList(activity.hostActivity, 1, activity.page, 10);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msg) {
		// Load-more appends to the list. Every other mode replaces it.
		if(activity.networkManager.getMode() != 3){
			activity.answerList.clear();
		}
		PageResult page = (PageResult) msg.obj;
		List<QuestionHolder> qList = (List<QuestionHolder>) page.getList();
		activity.answerList.addAll(qList);
		// An empty result shows the no-answer view with retry, but the adapter and paging steps
		// below still run.
		if(activity.answerList.size() <= 0){
			activity.showErrorWithRetry(R.drawable.ic_answer_error, activity.getString(R.string.no_answer), activity.requestCallback, true);
		}
		switch (activity.networkManager.getMode()) {
		case 1:
			if (activity.answerList.size() > 0) {
				// Only the first load takes the page number from the response, and only when there
				// are rows.
				activity.page = page.getPage();
				if(activity.isLeft){
					activity.leftAdapter.setList(activity.answerList);
				}else{
					activity.rightAdapter.setList(activity.answerList);
				}
			}
			break;
		case 2:
			if(activity.isLeft){
				activity.leftAdapter.setList(activity.answerList);
			}else{
				activity.rightAdapter.setList(activity.answerList);
			}
			break;
		case 3:
			if(activity.isLeft){
				activity.leftAdapter.setList(activity.answerList);
			}else{
				activity.rightAdapter.setList(activity.answerList);
			}
			break;
		default:
			break;
		}
		// Pulling up to load more is allowed only while the current page is below the page count
		// worked out from the total.
		if (activity.page < activity.toPageCount(page.getTotal())) {
			activity.listView.setPullLoadEnable(true);
		}else{
			activity.listView.setPullLoadEnable(false);
		}
		
	}

	@Override
	public void onNetworkError(Message msg) {
		if(activity.networkManager.getMode() == 1){
			activity.showErrorWithRetry(R.drawable.ic_default, activity.getString(R.string.illegal_network), activity.requestCallback, true);
		}else{
			onServerError(msg);
		}
		
	}

	@Override
	public void onServerError(Message msg) {
		if(activity.networkManager.getMode() == 1){
			activity.showErrorWithRetry(R.drawable.ic_default, activity.getString(R.string.illegal_network), activity.requestCallback, true);
		}else{
			onDataError(msg);
		}
		
	}

	@Override
	public void onDataError(Message msg) {
		// A failed load-more undoes the page++ from onLoadMore, so the next pull asks for the same
		// page again. No toast is shown in that case.
		if(activity.networkManager.getMode() == 3){
			activity.page--;
		}else if(activity.networkManager.getMode() == 1){
			activity.showErrorWithRetry(R.drawable.ic_error, activity.getString(R.string.no_data), activity.requestCallback, true);
		}else{
			onFailure(msg);
		}
		
	}

	@Override
	public void onFailure(Message msg) {
		if(activity.networkManager.getMode() == 1){
			activity.showErrorWithRetry(R.drawable.ic_network, activity.getString(R.string.network_error), activity.requestCallback, true);
		}else{
			// msg.obj is cast to String for the toast text.
			ToastUtil.showToast(activity.hostActivity, (String)msg.obj);
		}
		
	}

}
