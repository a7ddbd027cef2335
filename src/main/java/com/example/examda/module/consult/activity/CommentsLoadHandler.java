/*
 * Network callback for the more-comments screen that branches on networkManager.getRequestType():
 * 1 is the initial load, 2 refresh, 3 load more, 4 praise and 5 posting a comment. doRequest
 * builds the call, onStart and onFinish show and hide the loading UI, and onSuccess updates the
 * activity's comments, paging fields and adapter. For any type other than 1, errors cascade from
 * network to server to data to failure and end in a toast of msg.obj. An initial load instead
 * shows a full-screen error with a retry. A successful post resets the page to 1 and issues a
 * refresh.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CommentsLoadHandler extends NetworkCallback {

	final C06_NewMoreComments activity;

	CommentsLoadHandler(C06_NewMoreComments activity) {
		this.activity = activity;
	}

	// 没有网络
	@Override
	@SuppressWarnings("static-access")
	public void onNetworkError(Message msg) {
		// Only an initial load gets the retry screen; the other types fall through to the next,
		// more general handler.
		if (activity.networkManager.getRequestType() == 1) {// load initially, show a
			// error
			activity.showErrorWithRetry(R.drawable.ic_error_network,activity.getString(R.string.dialog_yes_has_no_network),
					activity.networkCallback, true);
		} else {
			onServerError(msg);// load more or refresh
		}
	}

	@SuppressWarnings("static-access")
	@Override
	public void onServerError(Message msg) {
		if (activity.networkManager.getRequestType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_error_network,activity.getString(R.string.dialog_yes_has_no_network),activity.networkCallback,true);
		} else {
			onDataError(msg);
		}
	}

	@Override
	// 加载超时
	@SuppressWarnings("static-access")
	public void onDataError(Message msg) {
		if (activity.networkManager.getRequestType() == 1) {// load initially, show a
			// error
			activity.showErrorWithRetry(R.drawable.ic_error_wifi,activity.getString(R.string.dialog_no_has_no_network), activity.networkCallback, true);
		} else {
			onFailure(msg);// load more or refresh
		}
	}

	// 后台返回错误信息
	@Override
	@SuppressWarnings("static-access")
	public void onFailure(Message msg) {
		if (activity.networkManager.getRequestType() == 1) {// load initially, show a
			// error
			activity.showErrorWithRetry(R.drawable.ic_error,activity.getString(R.string.new_comment_loads_error), activity.networkCallback,true);
		} else {// load more or refresh
			// For non-initial failures msg.obj must be a String, or this cast throws
			// ClassCastException.
			ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
		}
	}

	@Override
	@SuppressWarnings("static-access")
	public void onSuccess(Message msg) {
		if (null != msg) {
			if (activity.networkManager.getRequestType() <= 3) {// load data;
				PageResult result = (PageResult) msg.obj;
				CommentModelEntity data = null;
				if (null != result) {
					data = (CommentModelEntity) result.getCommentModel();
				}
				// keep the loaded comments when loading more
				if (activity.networkManager.getRequestType() != 3) {// load initially, clear datas
					activity.comments.clear();
				}
				if (data != null && data.getCommentModelList() != null && data.getCommentModelList().size() > 0) {
						activity.comments.addAll(data.getCommentModelList());
				}
				switch (activity.networkManager.getRequestType()) {
				case 1:// 第一次加载
					activity.showContent();
					if (activity.comments.size() <= 0) {// no data returned
						activity.showError(R.drawable.ic_no_comments,activity.getString(R.string.dialog_yes_has_no_comments));
					} else {
						// result is non-null here: the list was just cleared for type 1, so a
						// non-empty list means data, and therefore result, existed.
						activity.totalCount = result.getTotalCount();
						activity.pageNumber = result.getPageNumber();
						activity.commentAdapter.notifyDataSetChanged();
					}
					break;
				case 2:// refresh
					activity.showContent();
					activity.commentAdapter.notifyDataSetChanged();
					break;
				case 3:// load more
					activity.commentAdapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
				// disable the pull load function on the last page
				if (activity.pageNumber < activity.getPageCount()) {
					activity.commentList.setPullLoadEnable(true);
				} else {
					activity.commentList.setPullLoadEnable(false);
				}
			} else if (activity.networkManager.getRequestType() == 4) {// refresh after praise
				// viewHolder is the holder recorded by the praise listener that started this
				// request.
				if (null != activity.viewHolder) {
					activity.refreshPraise(activity.viewHolder, 1);
				}
				activity.commentAdapter.notifyDataSetChanged();

			} else if (activity.networkManager.getRequestType() == 5) {// comment posted, reload
				// The post succeeded, so page 1 is reloaded as a refresh, which replaces the list
				// and picks up the new comment.
				activity.pageNumber = 1;
				activity.networkManager.request(2, activity.networkCallback);
			}

		}
	}

	@Override
	@SuppressWarnings("static-access")
	public void onStart() {
		if (activity.networkManager.getRequestType() == 1) {
			activity.showLoading();
		} else if (activity.networkManager.getRequestType() == 5) {
			// The dialog created here is dismissed in onFinish for type 5, so onStart must run
			// before onFinish for the same request.
			activity.loadingDialog = new LoadingDialog(activity.hostActivity,R.string.common_loading_2, false);
		}
	}

	@Override
	@SuppressWarnings("static-access")
	public void onFinish() {
		// Every type except the initial load came from the list itself, so its pull header and
		// footer are reset here.
		if (activity.networkManager.getRequestType() != 1) {
			activity.commentList.onLoad();
		}
		if (activity.networkManager.getRequestType() == 5) {
			activity.loadingDialog.dismiss();
		}
	}

	@Override
	@SuppressWarnings("static-access")
	public Message doRequest() {
		Message msg = null;
		switch (activity.networkManager.getRequestType()) {

		case 1:
		case 2:
		case 3:
			// Types 1 to 3 fetch pages of 10 at activity.pageNumber, which the caller sets before
			// issuing the request.
			msg = new InformationApi().loadComment(activity.hostActivity,activity.commentId, activity.objectName, activity.groupName,activity.pageNumber, 10);
			break;
		case 4:
			msg = new InformationApi().praiseComment(activity.hostActivity,activity.newsId);
			break;
		// Posts lastInput, which onActivityResult set to the text typed in the input screen.
		case 5:
			// When member info is empty, the post is sent with an empty token.
			String token = "";
			if (!activity.appSession.isMemberInfoEmpty(activity.hostActivity)) {
				token = activity.appSession.getUserInfo(activity.hostActivity).getToken();
			}

			msg = new InformationApi().addComment(activity.hostActivity, token,activity.objectName, activity.lastInput,activity.newsId, activity.groupName);
			break;
		}

		return msg;
	}
}
