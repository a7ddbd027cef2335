/*
 * Runs the note screen's network actions and turns their results into screen state, with each
 * callback branching on networkManager.getAction(). Action 1 loads chapters, actions 2 to 4 load a
 * page of notes and action 5 deletes a note. A non-empty chapter load picks a class and chains
 * into action 2. Requests read classId, pageNum, pageSize and noteId from the activity, and
 * results are written back to its sections, chapters, pageNum and pageCount, so those fields must
 * be set before execute.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.entitys.StatusData;
import com.example.examda.module.newQuesBank.newDto.ChapterConditionEntity;
import com.example.examda.module.newQuesBank.notes.NoteApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class QuestNoteLoader extends NetworkCallback {
	final NQ22_QuestNoteActivity activity;
	QuestNoteLoader(NQ22_QuestNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if (activity.networkManager.getAction() == 1) { // 获取新笔记章节信息

			activity.showLoading();

		} else if (activity.networkManager.getAction() == 2) { // 获取我的笔记信息
			activity.showContent5();

		} else if (activity.networkManager.getAction() == 5) { // 删除笔记信息

			// Kept in activity.dialog so that onFinish, the action 5 success branch and onFailure
			// can dismiss it.
			activity.dialog = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, true);
		}
	}

	@Override
	public void onFinish() {
		if (activity.networkManager.getAction() != 1) {
			activity.listView.onLoad();
		}

		if (activity.networkManager.getAction() == 5 && activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}

	@Override
	public Message doRequest() {
		Message message = null;
		switch (activity.networkManager.getAction()) {
		case 1: // 笔记章节信息
			// classId is turned into a string by concatenating it with ""; an action outside 1 to
			// 5 leaves message null.
			message = new QuestionBankApi().loadChapters(activity.hostActivity, activity.classId + "");
			break;

		case 2: // 获取我的笔记信息
		case 3: // 重新刷新
		case 4: // 加载下一页
			message = new NoteApi().getNewsList(activity.hostActivity, activity.classId + "", activity.pageNum, activity.pageSize);
			break;

		case 5: // 删除笔记信息
			// Sends "2" when the launching Intent carries isVip true, and "1" otherwise, including
			// when the extra is absent.
			String type = activity.getIntent().getBooleanExtra(
					"isVip", false)?"2":"1";				
			message = new NoteApi().deleteNote(activity.hostActivity, activity.noteId, activity.classId, type);
			break;
		}
		return message;
	}

	@Override
	public void onSuccess(Message msg) {
		switch (activity.networkManager.getAction()) {
		case 1: // 获取新笔记章节信息
			activity.hideLoading();
			if (msg.arg2 == 10006) {
				// 获取到了返回数据
				ChapterConditionEntity entity = (ChapterConditionEntity) msg.obj;
				// Example: sections [A with children [A1, A2], B] show A1 in filterView and set
				// classId to A1's id, while a class without children keeps its own name and id.
				activity.sections = entity == null ? null : entity.getClasses();
				if (activity.sections != null && activity.sections.size() > 0) {
					ClassNode node = activity.sections.get(0);
					activity.filterView.setText(node.getClassName());
					activity.classId = node.getClassId();
					if (node.getChildren() != null && node.getChildren().size() > 0) {
						activity.filterView.setText(node.getChildren().get(0).getClassName());
						activity.classId = node.getChildren().get(0).getClassId();
					}
					activity.networkManager.execute(2, activity.callback);//刚打开页面进来这一步 ，开始加载笔记列表
				} else {
					activity.showErrorWithRetry(R.drawable.state_blank,activity.getString(R.string.nq22_error), activity.callback, false);
				}
			} else {
				activity.showErrorWithRetry(R.drawable.state_blank,activity.getString(R.string.nq22_error), activity.callback, false);
			}
			break;

		case 2: // 获取我的笔记信息
		case 3: // 重新刷新
			
			// showEmpty runs before the result code is checked; codes other than 10006 and 10009
			// leave it as this branch's only state change.
			activity.showEmpty();
			
			if (msg.arg2 == 10006) {
				
				StatusData data = (StatusData)msg.obj;
				activity.chapters = (List)data.getData();
				// pageCount comes from data.getType() and pageNum from data.getCode(), and both
				// feed the pull-load test at the end of this method.
				activity.pageCount = data.getType();
				activity.pageNum = data.getCode();

				if (activity.chapters.size() > 0) {
					// 加载笔记列表
					activity.adapter.notifyDataSetChanged();
				} else {
					
					// An empty page passes retry flag true here, while result 10009 below passes
					// false.
					activity.showErrorState(R.drawable.state_null,activity.getString(R.string.nq22_empty), activity.callback, true);
				}
			} else if (msg.arg2 == 10009) {
				activity.showErrorState(R.drawable.state_null,activity.getString(R.string.nq22_empty), activity.callback, false);
			}
			break;

		case 4: // 加载下一页

			if (msg.arg2 == 10006) {
				
				StatusData data = (StatusData)msg.obj;
			
				activity.pageNum = data.getCode();
				// Appends to the existing list rather than replacing it; any other result leaves
				// the list unchanged.
				activity.chapters.addAll((List)data.getData());
				activity.adapter.notifyDataSetChanged();
			}
			break;
			
		case 5: // 删除笔记信息
			if (activity.dialog != null) {
				activity.dialog.dismiss();
			}
			if (msg.arg2 == 10006) {

				// activity.pageIndex must be a valid index into chapters when a delete succeeds.
				activity.chapters.remove(activity.pageIndex);

				if (activity.chapters.size() < 1) {
					activity.showErrorState(R.drawable.state_null,activity.getString(R.string.nq22_empty), activity.callback, false);
				} else {
					activity.adapter.notifyDataSetChanged();
				}
				// Refreshes after every successful delete, even when the list has just become
				// empty.
				activity.listView.startRefresh();
				
			}
			break;
		}

		// Runs after every action; load-more stays enabled while pageCount exceeds pageNum times
		// 10, e.g. pageCount 25 enables it at pageNum 2 (25 > 20) and disables it at pageNum 3 (25
		// > 30 is false).
		if (activity.pageCount > activity.pageNum * 10) {
			activity.listView.setPullLoadEnable(true);
		} else {
			activity.listView.setPullLoadEnable(false);
		}
	}

	@Override
	public void onNetworkError(Message msg) {

		// Only the initial chapter load gets its own retry screen; other actions fall through to
		// onServerError, then onDataError, then onFailure.
		if (activity.networkManager.getAction() == 1) {
			activity.showErrorWithRetry(R.drawable.state_badnet,activity.getString(R.string.nq22_error_net), activity.callback, true);
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		// For action 1 this shows the same screen as onNetworkError; other actions pass on to
		// onDataError.
		if (activity.networkManager.getAction() == 1) {
			// 加载重试
			activity.showErrorWithRetry(R.drawable.state_badnet,activity.getString(R.string.nq22_error_net), activity.callback, true);
			
		} else {
			onDataError(msg);
		}
	}

	@Override
	public void onDataError(Message msg) {
		if (activity.networkManager.getAction() == 1) {
			activity.showErrorWithRetry(R.drawable.state_time_out,activity.getString(R.string.nq22_error_time), activity.callback, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}

		// Result 10001 adds a login prompt on top of the error state set below; its cancel button
		// does nothing, and the other button opens the login screen.
		if (msg.arg2 == 10001) {
			DialogHelper.showTwoButtonResDefault(activity.hostActivity,R.string.common_dialog_title, activity.getString(R.string.nq18_login_tip), 
					R.string.cancel, R.string.nq18_login, new CancelClickListener(this),new LoginRedirectClickListener(this));
		}

		// Every action other than 1 arrives here from any of the three earlier handlers and gets
		// the same error state with retry flag true, while action 1 gets the retry screen.
		if (activity.networkManager.getAction() == 1) {
			// 加载重试
			activity.showErrorWithRetry(R.drawable.state_error,activity.getString(R.string.nq22_error_network), activity.callback, true);
		} else if (activity.networkManager.getAction() == 2) {
			// 加载第一页
			activity.showErrorState(R.drawable.state_error,activity.getString(R.string.nq22_error_network), activity.callback, true);
		} else {
			// 其他操作
			activity.showErrorState(R.drawable.state_error,activity.getString(R.string.nq22_error_network), activity.callback, true);
		}
	}
}
