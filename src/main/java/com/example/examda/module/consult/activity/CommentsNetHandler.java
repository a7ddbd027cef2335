/*
 * Serves every request of the news comment screen through one callback, choosing its branch by the
 * current task type. doRequest builds each request from fields on the C05_NewNewsComments object.
 * The result handlers write back into that object's list, paging fields, views and dialog. The
 * error handlers hand off from network to server to data to failure, so task 1 gets a retry page
 * and other tasks end in a toast. The handler reads shared fields such as newsId, currentPage,
 * subject and viewHolder, so they must be set before a request is sent.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.CommentListEntity;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 评论网络请求类
 */
class CommentsNetHandler extends NetworkCallback {
	/**
	 * Every callback reads networkManager.getTaskType() to tell which request finished: 1 to 3 load
	 * comment pages, 4 praises a comment, 5 posts a new comment.
	 */
	final C05_NewNewsComments comments;

	CommentsNetHandler(C05_NewNewsComments comments) {
		this.comments = comments;
	}

	/**
	 * Each error method gives task 1 its own picture and message with a retry action. Any other
	 * task is passed to the next method in the chain.
	 */
	@Override
	public void onNetworkError(Message msg) {
		if (this.comments.networkManager.getTaskType() == 1) {
			this.comments.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback),
					this.comments.getString(R.string.common_error_2),
					this.comments.networkCallback, true);
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		if (this.comments.networkManager.getTaskType() == 1) {
			this.comments.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback),
					this.comments.getString(R.string.common_error_2),
					this.comments.networkCallback, true);
		} else {
			onDataError(msg);
		}
	}

	@Override
	public void onDataError(Message msg) {
		if (this.comments.networkManager.getTaskType() == 1) {
			this.comments.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback),
					this.comments.getString(R.string.common_error),
					this.comments.networkCallback, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (this.comments.networkManager.getTaskType() == 1) {
			this.comments.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback),
					this.comments.getString(R.string.common_error_3),
					this.comments.networkCallback, true);
		} else {
			// For tasks other than 1 this cast expects the error message in msg.obj as a
			// String.
			ToastUtil.showToast(this.comments.hostActivity,
					(String) msg.obj);
		}
	}

	@Override
	public void onSuccess(Message msg) {
		// Tasks 4 and 5 skip the list refresh and go to their own branches below.
		if ((msg != null)
				&& (this.comments.networkManager.getTaskType() <= 3)) {
			// For tasks 1 to 3, msg.obj must hold a PageResult.
			PageResult pageResult = (PageResult) msg.obj;
			// Tasks 1 and 2 replace the list; task 3 appends the next page to the rows already
			// shown.
			if (this.comments.networkManager.getTaskType() < 3) {
				this.comments.comments.clear();
			}
			CommentListEntity commentListEntity = (CommentListEntity) pageResult
					.getCommentList();
			// A missing comment list or model list adds nothing. After a reload this can leave the
			// list empty.
			List<CommentModelEntity> list = null;
			if (commentListEntity != null)
				list = commentListEntity.getCommentModelList();
			if (list != null)
				this.comments.comments.addAll(list);
			switch (this.comments.networkManager.getTaskType()) {
			case 1:
			case 2:
			case 3:
				this.comments.showContent();
				// An empty list shows the no-data page and skips the paging update, so totalCount
				// and currentPage keep their earlier values.
				if (this.comments.comments.size() > 0) {
					this.comments.totalCount = pageResult.getTotalCount();
					this.comments.currentPage = pageResult
							.getCurrentPage();
					this.comments.commentAdapter.notifyDataSetChanged();
				} else {
					this.comments.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), this.comments.getString(R.string.common_error_4));
				}
				break;
			}
			// Load more stays on while currentPage is below getPageCount(). For example, page 2 of
			// 5 keeps it on, and page 5 of 5 turns it off.
			if (this.comments.currentPage < this.comments.getPageCount()) {
				this.comments.commentList.setPullLoadEnable(true);
			} else {
				this.comments.commentList.setPullLoadEnable(false);
			}
		} else if (this.comments.networkManager.getTaskType() == 4) {
			// The saved holder is used once and then cleared, so a later task 4 success with no
			// new holder set changes no row.
			if (this.comments.viewHolder != null) {
				this.comments.updatePraise(this.comments.viewHolder,
						this.comments.pageNumber);
				this.comments.viewHolder = null;
			}
		} else if (this.comments.networkManager.getTaskType() == 5) {
			// After posting, the list reloads from page 1 as a refresh (task 2).
			this.comments.currentPage = 1;
			this.comments.networkManager
					.sendRequest(2, this.comments.networkCallback);
			ToastUtil.showToast(this.comments.hostActivity,
					this.comments.getResources()
							.getString(R.string.common_toast_3));
		}
	}

	@Override
	public void onStart() {
		if (this.comments.networkManager.getTaskType() == 1) {
			this.comments.showLoading();
		}
		// Tasks above 4 create the dialog here, and onFinish dismisses it for the same tasks, so
		// both checks must stay in step.
		if (this.comments.networkManager.getTaskType() > 4) {
			this.comments.loadingDialog = new LoadingDialog(
					this.comments.hostActivity, R.string.common_loading_2, true);
		}
	}

	@Override
	public void onFinish() {
		// onLoad ends the pull header or footer, which is only active for tasks other than the
		// first load.
		if (this.comments.networkManager.getTaskType() != 1) {
			this.comments.commentList.onLoad();
		}
		if (this.comments.networkManager.getTaskType() > 4)
			this.comments.loadingDialog.dismiss();
	}

	@Override
	public Message doRequest() {
		Message message = null;
		String userId;
		String classTag;
		switch (this.comments.networkManager.getTaskType()) {
		case 1:
		case 2:
		case 3:
			// All three list tasks send the same request with currentPage. Whether rows are
			// replaced or appended is decided later in onSuccess.
			message = new InformationApi().loadCommentList(
					this.comments.hostActivity, this.comments.newsId,
					this.comments.objectName, this.comments.groupName,
					this.comments.currentPage, 10, 0, 2);
			break;
		case 4:
			message = new InformationApi().praiseComment(
					this.comments.hostActivity, this.comments.subject);
			break;
		case 5:
			// Without a logged-in user the comment is sent with an empty user id.
			if (!this.comments.appSession
					.needsLogin(this.comments.hostActivity))
				userId = this.comments.appSession
						.getUser(this.comments.hostActivity).getUserId();
			else
				userId = "";
			// The class tag joins the selected class's getClassCname() value and newsId with an
			// underscore; for example, "X" and "42" give "X_42". It is empty when no class is
			// selected.
			if (!this.comments.appSession
					.isClassMissing(this.comments.hostActivity)) {
				classTag = this.comments.appSession.getSelectedClass(
								this.comments.hostActivity).getClassCname()
						+ "_" + this.comments.newsId;
			} else {
				classTag = "";
			}
			message = new InformationApi().addComment(
					this.comments.hostActivity, userId, classTag,
					this.comments.editText, this.comments.subject,
					this.comments.getString(R.string.comments_net_handler_text));
		}
		return message;
	}
}
