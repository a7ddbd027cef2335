/*
 * Runs the comment screen's requests through the activity's networkManager, reading getTaskType()
 * in every hook to pick behavior. doRequest chooses the API call, onStart and onFinish manage
 * loading state, and onSuccess updates the activity's shared reviews list, page fields and like
 * counter. Failures fall through a chain from network to server to data to general failure. The
 * first load shows a retryable error page at any step, while other tasks end in a toast.
 */
package com.example.examda.module.review.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;


/**
 * Handles all request kinds of the comments screen. Task 1 is the first load, 2 a refresh, 3
 * load-more, 4 the likeComment action and 5 sending a reply.
 */
class ReviewListCallback extends NetworkCallback
{
	final R22_MoreComments activity;

	ReviewListCallback(R22_MoreComments activity)
	{
		this.activity = activity;
	}

	@Override
	public void onNetworkError(Message message)
	{
		// For example, a network error on task 3 passes through onServerError and onDataError to
		// onFailure, which toasts message.obj. On task 1 the first handler already shows the retry
		// page.
		if (activity.networkManager.getTaskType() == 1)
		{
			activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2),activity.requestCallback,true);
		} else
		{
			onServerError(message);
		}
	}

	@Override
	public void onServerError(Message message)
	{
		if (activity.networkManager.getTaskType() == 1)
		{
			activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2),activity.requestCallback,true);
		} else
		{
			onDataError(message);
		}
	}

	@Override
	public void onDataError(Message message)
	{
		if (activity.networkManager.getTaskType() == 1)
		{
			activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error),activity.requestCallback,true);
		} else
		{
			onFailure(message);
		}
	}

	@Override
	public void onFailure(Message message)
	{
		if (activity.networkManager.getTaskType() == 1)
		{
			activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), activity.getString(R.string.common_error_3),activity.requestCallback,true);
		} else
		{
			// message.obj must be a String here, or the cast throws.
			ToastUtil.showToast(activity.hostActivity, (String) message.obj);
		}
	
	}

	@Override
	public void onSuccess(Message message)
	{
		if (message == null)
		{
			return;
		}
		// Tasks 1 to 3 return a page of reviews. Only load-more appends; the other tasks replace
		// the list.
		if (activity.networkManager.getTaskType() <= 3)
		{
			PageResult result = (PageResult) message.obj;
			if (activity.networkManager.getTaskType() != 3)
			{
				activity.reviews.clear();
			}
			activity.reviews.addAll(result.getItems());
			switch (activity.networkManager.getTaskType())
			{
			case 1:
				activity.showContent();
				// An empty first page shows the empty-data page and leaves totalCount and
				// pageNumber unchanged.
				if (activity.reviews.size() <= 0)
					activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), activity.getString(R.string.common_error_4));
				else
				{
					activity.totalCount = result.getTotalCount();
					activity.pageNumber = result.getPageNumber();
					activity.adapter.notifyDataSetChanged();
				}
				break;

			case 2:
				activity.showContent();
				activity.adapter.notifyDataSetChanged();
				break;

			case 3:
				activity.adapter.notifyDataSetChanged();
				break;
			}
			// Load-more stays enabled only while pageNumber is below pageCount(). Page 2 of 3
			// enables it, and page 3 of 3 turns it off.
			if (activity.pageNumber < activity.pageCount())
			{
				activity.listView.setPullLoadEnable(true);
			} else
			{
				activity.listView.setPullLoadEnable(false);
			}
		} else if (activity.networkManager.getTaskType() == 4){
			// Blocks further task 4 requests from RefreshClickListener and ReloadClickListener.
			activity.isExpanded = true;
			activity.commentCountText.setVisibility(View.VISIBLE);
			activity.commentCountText.startAnimation(activity.slideAnimation);
			// HideViewRunnable hides the count text again after 1000 ms.
			new Handler().postDelayed(new HideViewRunnable(this), 1000);
        	
        	// Increments the shown count, so "12" becomes "13"; the text must parse as an int.
        	activity.agreeText.setText(""+(Integer.parseInt(activity.agreeText.getText().toString())+1));
        	activity.praiseIcon.setImageResource(R.drawable.icon_praised);
		}else if (activity.networkManager.getTaskType() == 5){
			// After a reply, reloads page 1 as a refresh.
			activity.pageNumber = 1;
			activity.networkManager.load(2, activity.requestCallback);
			ToastUtil.showToastById(activity.hostActivity, R.string.msg_delete_review_success);
		}
	}

	@Override
	public void onStart()
	{
		if (activity.networkManager.getTaskType() == 1)
		{
			activity.showLoading();
		} 
		else if (activity.networkManager.getTaskType() > 4)
		{
			// Tasks above 4 show a dialog. onFinish dismisses it under the same condition.
			activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.msg_loading, true);
		}
	}

	@Override
	public void onFinish()
	{
		if (activity.networkManager.getTaskType() != 1)
		{
			activity.listView.onLoad();
		}
		if (activity.networkManager.getTaskType() > 4)
		{
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	public Message doRequest()
	{
		// A task other than 1 to 5 returns null.
		Message result = null;
		switch (activity.networkManager.getTaskType())
		{
		case 1:
		case 2:
		case 3:
			// Tasks 1 to 3 share one request with page size 10. The page comes from pageNumber,
			// which the refresh and load-more paths set before loading.
			result = new ExamApi2().fetchSidPage(activity.hostActivity, activity.answer.getId(), activity.pageNumber, 10);
			break;
			
		case 4:
			result = new ExamApi2().likeComment(activity.hostActivity, activity.answer.getId());
			break;
			
		case 5:
			// Sends editText together with lastQuery, which ReplyClickListener sets, and a
			// constant 1.
			result = new ExamApi2().sendReply(activity.hostActivity, activity.answer.getId(), activity.lastQuery, activity.editText, 1);
			break;
		}
		return result;
	}
}
