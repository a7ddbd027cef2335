/*
 * Connects the chapter-exercise screen to its network request and turns each answer into screen
 * state. doRequest sends the chapter-condition request for request types 1 and 2. The onStart and
 * error callbacks pick a loading, retry or plain error view based on that same request type.
 * onSuccess fills the activity's chapters, sections, year-filter labels and category ids, then
 * sets the two filter texts and refreshes the list. The secondId and selectedFilterIndex fields
 * that doRequest reads are the same ones onSuccess writes, so the defaults set by one answer feed
 * the next request.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.newDto.ChapterConditionEntity;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

class ChapterExerciseHandler extends NetworkCallback {

	ChapterExerciseHandler(NQ02_ChapterExerciseActivity nq02ChapterExerciseActivity) {
		this.activity = nq02ChapterExerciseActivity;
	}

	/**
	 * All state this handler reads or changes lives on the activity; the handler keeps none of its
	 * own.
	 */
	final NQ02_ChapterExerciseActivity activity;

	@Override
	public void onStart() {

		// Request type 1 gets the full loading screen; any other type keeps the current content
		// visible while the request runs.
		if(activity.networkManager.getRequestType() == 1){
			activity.showLoading();
		}else{
			activity.showContentView();
		}
	}

	@Override
	public void onServerError(Message msg) {

		// Type 1 failures get the retry variant of the error view and other types get the plain
		// one, both wired to the activity's requestCallback.
		if(activity.networkManager.getRequestType() == 1){
			activity.showErrorWithRetry(R.drawable.ninney_signbg_n,activity.getString(R.string.neterror), activity.requestCallback, true);
		}else{
			activity.showError(R.drawable.ninney_signbg_n,activity.getString(R.string.neterror), activity.requestCallback, true);
		}
	}

	@Override
	public void onDataError(Message msg) {

		if(activity.networkManager.getRequestType() == 1){
			activity.showErrorWithRetry(R.drawable.ninney_signbg_n,activity.getString(R.string.neterror), activity.requestCallback, true);
		}else{
			activity.showError(R.drawable.ninney_signbg_n,activity.getString(R.string.neterror), activity.requestCallback, true);
		}
	}

	@Override
	public void onNetworkError(Message msg) {

		// Network errors differ from server and data errors only in the image and message shown.
		if(activity.networkManager.getRequestType() == 1){
			activity.showErrorWithRetry(R.drawable.net_error,activity.getString(R.string.net_error), activity.requestCallback, true);
		}else{
			activity.showError(R.drawable.net_error,activity.getString(R.string.net_error), activity.requestCallback, true);
		}
	}

	@Override
	public void onFailure(Message msg) {
		// An arg2 of 10001 shows a two-button dialog with the login-timeout message instead of an
		// error view, whatever the request type.
		if (msg.arg2 == 10001){
			DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.dialog_title_default, activity.getString(R.string.rk_login_timeout_message), R.string.dialog_confirm_default, R.string.go_login, new EmptyClickListener2(this), new NoteLoginListener(this));
		}else{
			if (activity.networkManager.getRequestType() == 1) {
				activity.showErrorWithRetry(R.drawable.wifi, activity.getString(R.string.quest_network_error), activity.requestCallback, true);
			} else {
				// For request types other than 1, an arg2 of 10007 still gets the retry view; any
				// other code gets the plain error view.
				if (msg.arg2 == 10007){
					activity.showErrorWithRetry(R.drawable.wifi, activity.getString(R.string.quest_network_error), activity.requestCallback, true);
				} else {
					activity.showError(R.drawable.wifi, activity.getString(R.string.quest_network_error), activity.requestCallback, true);
				}
			}
		}
	}

	@Override
	public void onSuccess(Message msg) {

		// Only types 1 and 2 are handled; an answer to any other type changes nothing.
		switch (activity.networkManager.getRequestType()) {
		case 1:
		case 2:
			// Content is shown first, so any showError call below replaces it.
			activity.showContent();
			// Any answer other than arg2 10006 carrying a ChapterConditionEntity shows the
			// empty-content screen.
			if (msg.arg2 == 10006 &&
					msg.obj != null && msg.obj instanceof ChapterConditionEntity) {
				ChapterConditionEntity entity = (ChapterConditionEntity)msg.obj;
				if (entity == null) {
					activity.showError(R.drawable.blank_default, activity.getString(R.string.blank_content_empty), activity.requestCallback, false);
					return;
				} else {
					// The chapter tree is taken only from the first answer and kept after that,
					// while sections are replaced on every answer.
					if (activity.chapters == null) {
						activity.chapters = entity.getClasses();
					}
					activity.sections = entity.getChapterList();

					// Year codes become labels: 0 means all and 1 means last. Other codes get no
					// label, so labels and codes can go out of step. The labels are made anew for
					// every answer, so an answer without codes leaves none from an earlier one.
					activity.selectedIndexes = entity.getYearArr();
					activity.selectedTitles = new ArrayList<String>();
					if (activity.selectedIndexes != null && activity.selectedIndexes.size() > 0) {

						for (int i = 0; i < activity.selectedIndexes.size(); i++) {
							if (activity.selectedIndexes.get(i) == 0) {
								activity.selectedTitles.add(activity.getString(R.string.nq08_filter_chapter_all));
							} else if (activity.selectedIndexes.get(i) == 1) {
								activity.selectedTitles.add(activity.getString(R.string.nq08_filter_chapter_last));
							}

						}
					}

					if (activity.selectedTitles != null && activity.selectedTitles.size() > 0) {
						// selectedFilterIndex -1 means no filter has been chosen yet, so the first option
						// becomes the default.
						if (activity.selectedFilterIndex == -1 && activity.selectedIndexes != null) {
							activity.sortFilterText.setText(activity.selectedTitles.get(0) + "");
							activity.selectedFilterIndex = activity.selectedIndexes.get(0);
							activity.filterLabel = activity.selectedTitles.get(0);
						} else {
							activity.sortFilterText.setText(activity.filterLabel);
						}
					}

					// Category resolution runs only when the type label exists and the chapter
					// tree has at least one node.
					if (activity.typeFilterText != null && activity.chapters != null && activity.chapters.size() > 0) {
						boolean getCategory = false;
						List<ClassNode> childrenNodes = new ArrayList<ClassNode>();

						// First case: secondId is set and differs from the session's current class
						// id, so it is looked up in the tree.
						if (!TextUtils.isEmpty(activity.secondId) &&
								activity.appSession.getCurrentClass(CrashApplication.getInstance()) != null &&
								!activity.secondId.equals(activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId())) {

							// A first-level match is taken only if it has no children. Nodes with
							// children have their children collected for a second pass. For
							// example, with secondId "B" and chapters [A with child B], A's child
							// B is found in the second pass.
							for (ClassNode organization : activity.chapters) {
								if (activity.secondId.equals(organization.getClassId())
										&& (organization.getChildren() == null || organization.getChildren().size() == 0)) {
									activity.categoryId = organization.getClassName();
									activity.thirdId = organization.getClassId();
									getCategory = true;
									break;
								} else if (organization.getChildren()!= null && organization.getChildren().size() > 0) {
									childrenNodes.addAll(organization.getChildren());
								}
							}
							//第三级没有选中，继续对第四级进行搜索
							if (!getCategory && childrenNodes.size() > 0) {
								for (ClassNode child : childrenNodes) {
									if (activity.secondId.equals(child.getClassId())) {
										// A second-level match also sets sectionCode, so the label
										// below can show it.
										activity.sectionCode = activity.categoryId = child.getClassName();
										activity.thirdId = child.getClassId();
										break;
									}
								}
							}
						} else if (!TextUtils.isEmpty(activity.categoryId) &&
								(TextUtils.isEmpty(activity.categoryId) ||
										activity.appSession.getCurrentClass(activity.hostActivity) == null ||
										!activity.appSession.getCurrentClass(activity.hostActivity).getClassId().equals(activity.secondId))) {
							// categoryId is already set and the session class is missing or
							// differs from secondId: only thirdId moves to the first chapter, and
							// the name is kept.
							activity.thirdId = activity.chapters.get(0) != null ? activity.chapters.get(0).getClassId() : "";
						} else {
							// Otherwise both the name and the id default to the first chapter, or
							// to "" if that entry is null.
							activity.categoryId = activity.chapters.get(0) != null ? activity.chapters.get(0).getClassName() : "";
							activity.thirdId = activity.chapters.get(0) != null ? activity.chapters.get(0).getClassId() : "";
						}

						// sectionCode is shown only when it is non-empty and selectedSection is
						// above -1. For example, sectionCode "X" with selectedSection -1 still
						// shows categoryId.
						String text = TextUtils.isEmpty(activity.sectionCode) || activity.selectedSection <= -1
								? activity.categoryId : activity.sectionCode;
						activity.typeFilterText.setText(text);
					}

					// Empty sections show the empty screen and skip the list refresh, but the
					// filter labels above have already been updated.
					if (activity.sections == null ||
							activity.sections.size() == 0) {
						activity.showError(R.drawable.blank_default, activity.getString(R.string.blank_content_empty), activity.requestCallback, false);
						return;
					}
					activity.chapterAdapter.refresh();
				}
			} else {
				activity.showError(R.drawable.blank_default, activity.getString(R.string.blank_content_empty), activity.requestCallback, false);
				return;
			}
			break;

		default:
			break;
		}
	}

	@Override
	public Message doRequest() {
		Message msg = null;
		// Only types 1 and 2 build a request; any other type returns a null message.
		switch (activity.networkManager.getRequestType()) {
		case 1:
		case 2:
			// secondId falls back to the session's current class id and is written back, so
			// onSuccess compares against the same value.
			activity.secondId = !TextUtils.isEmpty(activity.secondId) ? activity.secondId : activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId();
			// On the first request selectedFilterIndex is still -1; onSuccess replaces it with the
			// first year code it receives.
			msg = new ExamApi3().getChapterCondition(activity.hostActivity, activity.secondId, 0, activity.selectedFilterIndex);
			break;
		}

		return msg;
	}
}
