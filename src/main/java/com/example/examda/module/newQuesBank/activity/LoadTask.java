/*
 * Performs each network request of the comment screen and applies its result, branching on the
 * task type the activity's network manager reports: 1 first load, 2 refresh and 3 load more fetch
 * a page of notes, 4 likes a note, 5 and 7 add a note, and 6 deletes one. Request inputs are
 * activity fields that click listeners fill in before calling startTask. Error callbacks cascade
 * from network to server to data to failure, so a first load ends on a retry view while other
 * types end in a toast or a login prompt.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.UserNote;
import com.example.examda.module.newQuesBank.notes.NoteApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 刷新加载评论任务 或 点赞
 */
class LoadTask extends NetworkCallback {

	final NQ24_QuestEvaluationActivity activity;

	LoadTask(final NQ24_QuestEvaluationActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.bravoza.library.methods.networking.NetworkCallback#onStart()
	 */
	@Override
	public void onStart() {
		// A first load uses the screen's loading view; types 5 to 7 create a LoadingDialog held in
		// activity.dialog, so onFinish and onFailure can dismiss it.
		if (activity.networkManager.getTaskType() == 1) {
			activity.showLoading();
		} else if (activity.networkManager.getTaskType() == 5 || activity.networkManager.getTaskType() == 6
				|| activity.networkManager.getTaskType() == 7) {
			activity.dialog = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, true);
		}
	}

	/* (non-Javadoc)
	 * @see com.bravoza.library.methods.networking.NetworkCallback#onFinish()
	 */
	@Override
	public void onFinish() {
		activity.listView.onLoad();
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}

	/* (non-Javadoc)
	 * @see com.bravoza.library.methods.networking.NetworkCallback#doRequest()
	 */
	@Override
	public Message doRequest() {
		Message message = null;
		// VIP error, exercise and favourite questions send exam type 2; any other flag sends 1,
		// and a missing extra reads as 0.
		int flag = activity.getIntent().getIntExtra("examFlag", 0);//获取试题类型标示符
		String examType = "1";// 正常问题类型
		if(flag ==ExamTypeEnum.VIPERRORQUES.TYPEVALUE 
			||flag==ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE	
			||flag==ExamTypeEnum.VIPFAVQUES.TYPEVALUE){
			examType = "2";
		}
		switch (activity.networkManager.getTaskType()) {
		case 1:
		case 2:
		case 3:
			// Types 1 to 3 send the same request; they differ only in the pageIndex set beforehand
			// and in how onSuccess merges the page.
			message = new NoteApi().getQuestionNotes(activity.hostActivity, activity.examId, activity.pageIndex, activity.pageSize);
			break;
		case 4:
			message = new NoteApi().diggNote(activity.hostActivity, activity.keyword, "up");
			break;
		case 5:
			// Type 5 sends "0" as the second id and keyword in the fifth slot; type 7 sends
			// keyword second and score fifth.
			message = new NoteApi().addNote(activity.hostActivity, examType, "0", activity.examId, activity.rank + "", activity.keyword, activity.tag, activity.content, "", activity.getIntent().getStringExtra("md5"));
			break;
		case 6:
			message = new NoteApi().deleteNote(activity.hostActivity, activity.keyword, activity.appSession.getCurrentMarks(CrashApplication.getInstance()).getClassId(), examType);
			break;
		case 7:
			message = new NoteApi().addNote(activity.hostActivity, examType, activity.keyword, activity.examId, activity.rank + "", activity.score, activity.tag, activity.content, "", activity.getIntent().getStringExtra("md5"));
			break;
		default:
			break;
		}
		return message;
	}

	/* (non-Javadoc)
	 * @see com.bravoza.library.methods.networking.NetworkCallback#onSuccess(android.os.Message)
	 */
	@Override
	public void onSuccess(final Message message) {
		switch (activity.networkManager.getTaskType()) {
		case 1:
		case 2:
		case 3:
			// A result that is not a PageResult changes nothing here, but it still reaches the
			// paging check below.
			if (message.obj instanceof PageResult) {
				PageResult result = (PageResult) message.obj;
				activity.pageIndex = result.getPageIndex();
				if (activity.networkManager.getTaskType() == 1) {
					// Only the first load records the total count; refresh and load more keep the
					// earlier value.
					activity.commentCount = result.getTotalCount();
				}

				if (activity.networkManager.getTaskType() == 3) {
					// Load more appends; first load and refresh replace the list with the page's
					// list.
					activity.evaluations.addAll((List<UserNote>) result.getList());
				} else {
					activity.evaluations = (List<UserNote>) result.getList();
				}

				if (activity.evaluations.size() > 0) {
					activity.showContent();
					activity.adapter.notifyDataSetChanged();
					boolean isOneself = false;
					// The submit button hides once any loaded note is the user's own, and shows
					// again when none is or the list is empty.
					for (int i = 0; i < activity.evaluations.size(); i++) {
						if (activity.evaluations.get(i).getIsOneself() == 1) {
							isOneself = true;
							break;
						}
					}
					if (isOneself) {
						activity.submitButton.setVisibility(View.GONE);
					} else {
						activity.submitButton.setVisibility(View.VISIBLE);
					}
				} else {
					activity.submitButton.setVisibility(View.VISIBLE);
					activity.showError(R.drawable.errorview_empty_bg, activity.getString(R.string.errorview_empty_text_desc));
				}
			}
			break;
		case 4:
			activity.markLiked();
			break;
		case 5:
		case 6:
		case 7:
			// Added or deleted notes show up by refreshing the whole list rather than by patching
			// it.
			activity.listView.startRefresh();
			break;
		default:
			break;
		}
		// Load more switches off once the pages cover the total. With pageSize 10, pageIndex 3 and
		// 25 comments, 30 > 25, so it is disabled; with exactly 30 comments, 30 > 30 is false and
		// it stays on.
		if (activity.pageIndex * activity.pageSize > activity.commentCount) {
			activity.listView.setPullLoadEnable(false);// 隐藏加载到底时的显示
		} else {
			activity.listView.setPullLoadEnable(true);
		}
	}

	/* (non-Javadoc)
	 * @see com.bravoza.library.methods.networking.NetworkCallback#onNetworkError(android.os.Message)
	 */
	@Override
	public void onNetworkError(Message message) {
		if (activity.networkManager.getTaskType() == 1) {// 首次加载
			activity.showErrorWithRetry(R.drawable.errorview_error_bg, activity.getString(R.string.errorview_error_text_set), activity.callback, true);
		} else {
			onServerError(message);
		}
	}

	/* (non-Javadoc)
	 * @see com.bravoza.library.methods.networking.NetworkCallback#onServerError(android.os.Message)
	 */
	@Override
	public void onServerError(Message message) {
		if (activity.networkManager.getTaskType() == 1) {// 首次加载
			activity.showErrorWithRetry(R.drawable.errorview_error_bg, activity.getString(R.string.errorview_error_text_set), activity.callback, true);
		} else {
			onDataError(message);
		}
	}

	/* (non-Javadoc)
	 * @see com.bravoza.library.methods.networking.NetworkCallback#onDataError(android.os.Message)
	 */
	@Override
	public void onDataError(Message message) {
		if (activity.networkManager.getTaskType() == 1) {// 首次加载
			activity.showErrorWithRetry(R.drawable.errorview_fail_bg, activity.getString(R.string.errorview_fail_text_set), activity.callback, true);
		} else {
			onFailure(message);
		}
	}

	/* (non-Javadoc)
	 * @see com.bravoza.library.methods.networking.NetworkCallback#onFailure(android.os.Message)
	 */
	@Override
	public void onFailure(Message message) {
		// Resetting isDigg lets the next like start after this one has failed.
		activity.isDigg = false;
		if (activity.networkManager.getTaskType() == 1) {// 首次加载
			activity.showErrorWithRetry(R.drawable.errorview_defeat_bg, activity.getString(R.string.errorview_defeat_text_set), activity.callback, true);
		}

		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}

		// 未登录时提示登录
		if (message.arg2 == 10001) {
			DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.common_dialog_title, activity.getString(R.string.no_login_tip), R.string.common_dialog_button_4,
					R.string.common_dialog_button_3, new CancelClickListener2(this), new LoginClickListener4(this));
		} else {
			ToastUtil.showToast(activity.hostActivity, (String) message.obj);
		}
	}

}
