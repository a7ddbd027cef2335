/*
 * Shows the user's question notes in a paged pull-to-refresh list, with a filter header that opens
 * a chapter popup. onCreate builds the views, reads the class id from the stored user info and
 * starts network task 1 with the shared callback. onActivityResult either refreshes the list or
 * reloads task 1, depending on the request code. Paging, selection and list fields are
 * package-visible, so the helper listener and adapter classes built with this activity can read
 * and change them. The load, empty and fault layouts are switched by showContent5, showEmpty and
 * showErrorState, and each of these makes one layout visible and hides the other two.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.entitys.ExamComment;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.manager.AppConfig;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.List;

public class NQ22_QuestNoteActivity extends BaseActivity {

	/**
	 * Paging state kept on the activity: the list starts at page 1 with 10 rows per page, and
	 * pageCount has no initial value here, so it starts at 0.
	 */
	int pageNum = 1;

	/**
	 * Filled from the application-wide user info, not from the launching intent. It is read again
	 * whenever a result comes back OK under any request code other than 23.
	 */
	String classId;

	int pageSize = 10;

	int pageCount;

	int noteType;

	/** 要删除的笔记及其在列表中的位置 */
	String noteId;
	int pageIndex;

	String chapterId;

	String sectionId;

	XListView listView;

	NoteListAdapter adapter;

	/**
	 * Chapter tree for the filter popup. It may be null or empty, and showChapterPopup checks both
	 * before reading any children.
	 */
	List<ClassNode> sections;
	List<ExamComment> chapters;

	TextView filterView;

	LoadingDialog dialog;

	/**
	 * One callback instance is passed to every networkManager.startTask call in this activity, so
	 * all task results arrive at the same object.
	 */
	NetworkCallback callback = new QuestNoteLoader(this);

	// 笔记筛选部分

	int selectedChapter = 0;

	/**
	 * selectedChapter indexes sections and selectedQuestion positions the categories list in the
	 * popup; both start at 0. A negative selectedQuestion skips setSelection.
	 */
	int selectedQuestion = 0;

	/**
	 * Only toggleExpanded flips this flag, and the arrow on filterView follows it.
	 */
	private boolean expanded = false;

	View headerView;

	PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ib1_questnote);
		showTitleRes(R.string.nq22_title, R.color.title_text, R.color.title);
		showIconBar(R.drawable.actionbar_back);

		setImageButton(new SelectMarksClickListener3(this),
				R.drawable.option);

		initViews();

		classId = AppConfig.getUserInfo(CrashApplication.getInstance())
				.getClassId();
		networkManager.startTask(1, callback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 23 with OK only pulls the list to refresh. Any other request code with OK
		// re-reads the class id and restarts task 1, and results that are not OK change nothing.
		if (requestCode == 23 && resultCode == RESULT_OK) {
			listView.startRefresh();
		} else {
			// 更新专业时更新笔记
			if (resultCode == RESULT_OK) {
				classId = AppConfig.getUserInfo(CrashApplication.getInstance())
						.getClassId();
				networkManager.startTask(1, callback);
			}
		}


	}

	private void initViews() {

		headerView = findViewById(R.id.nq22_header);
		filterView = (TextView) findViewById(R.id.nq22_filterview);

		listView = (XListView) findViewById(R.id.ib1_listview);

		adapter = new NoteListAdapter(this);
		listView.setAdapter(adapter);
		// Turns on the load-more footer; refresh and load-more events go to the listener built
		// with this activity.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new NoteListLoadListener(this));

		filterView.setOnClickListener(new ReloadClickListener3(this));

	}

	@SuppressLint("HandlerLeak")
	void showChapterPopup(View v, int index) {
		Display display = getWindowManager().getDefaultDisplay();
		ViewGroup menuView = (ViewGroup) LayoutInflater.from(this).inflate(
				R.layout.popup_chapter, null);
		menuView.setLayoutParams(new LayoutParams(display.getWidth(),
				LayoutParams.WRAP_CONTENT));

		popupWindow = new PopupWindow(this);
		popupWindow.setWidth(display.getWidth());
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// A background drawable is set so that outside touches and the back key can close the
		// popup on older platform versions.
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				android.R.color.transparent));

		popupWindow.setContentView(menuView);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(v);

		LinearLayout top = (LinearLayout) menuView.findViewById(R.id.header);
		top.setOnClickListener(new DismissClickListener2(this));

		if (index == 0) {

			ListView items = (ListView) menuView
					.findViewById(R.id.popup_chapter_items);
			ListView categories = (ListView) menuView
					.findViewById(R.id.popup_categories);
			LinearLayout more = (LinearLayout) menuView
					.findViewById(R.id.popup_categories_more);

			if (items != null) {
				CategoryAdapter adapter = new CategoryAdapter(this, index);
				adapter.setItems(sections);
				items.setAdapter(adapter); // set data

				// categories is used without a null check here and below, so a layout that has
				// popup_chapter_items must also have popup_categories.
				if (selectedQuestion >= 0)
					categories.setSelection(selectedQuestion);
				adapter.bindViews(categories, more);
				adapter.notifyDataSetChanged();

				List<ClassNode> list = null;
				// Uses the selected chapter's children when that chapter is set; otherwise falls
				// back to the first chapter. An empty list leaves no children to show, and an
				// index past its end falls back to the first chapter.
				if (selectedChapter > -1 && sections != null
						&& selectedChapter < sections.size()
						&& sections.get(selectedChapter) != null) { // 已经选择
					list = sections.get(selectedChapter).getChildren();
				} else if (sections != null && !sections.isEmpty()
						&& sections.get(0) != null)
					list = sections.get(0).getChildren();

				// A chapter whose children list is null hides the more row and leaves categories
				// without an adapter.
				if (list != null) {
					if (more != null)
						more.setVisibility(View.VISIBLE);

					ChapterTreeAdapter adapter2 = new ChapterTreeAdapter(this,
							list);
					categories.setAdapter(adapter2); // set data
					adapter2.notifyDataSetInvalidated();

				} else if (more != null)
					more.setVisibility(View.GONE);
			}

		}

		// The dismiss listener receives the index the popup was opened with, whatever that index
		// is.
		popupWindow.setOnDismissListener(new PopupDismissListener8(this,index));

		// Message 1 is sent with a 10 ms delay to a handler that holds menuView, so the handler
		// runs after showAsDropDown above.
		Handler uiHandler = new LayoutResizeHandler(this,menuView);
		Message m = uiHandler.obtainMessage(1);
		uiHandler.sendMessageDelayed(m, 10);
	}

	@SuppressLint("NewApi")
    final void toggleExpanded() {
		expanded = !expanded;
		if (filterView != null) {
            Drawable expandIcon = expanded ? getResources().getDrawable(
                    R.drawable.h_up)
                    : getResources().getDrawable(R.drawable.h_down);
            filterView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    expandIcon, null);
        }
	}

	// 界面状态控制

	final void showContent5() {
		// Any exception, such as a missing view id, is caught and ignored, so a layout without
		// these views stays as it is.
		try {
			findViewById(R.id.loadLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.emptyLayout).setVisibility(View.GONE);
			findViewById(R.id.faultLayout).setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	final void showEmpty() {
		try {
			findViewById(R.id.loadLayout).setVisibility(View.GONE);
			findViewById(R.id.emptyLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.faultLayout).setVisibility(View.GONE);

		} catch (Exception e) {
		}
	}

	/**
	 * Shows the fault layout. A null iconRes or info leaves the icon or message that was there
	 * before. Tapping retries with reloadCallback only when enableReload is true and the callback
	 * is non-null; otherwise the click listener is cleared, so the layout stops reacting to taps.
	 */
	final void showErrorState(Integer iconRes, String info,
			NetworkCallback reloadCallback, boolean enableReload) {
		try {
			// Sets the manager's task type to 1 before the views change.
			networkManager.setTaskType(1);
			// show fault layout
			findViewById(R.id.loadLayout).setVisibility(View.GONE);
			findViewById(R.id.emptyLayout).setVisibility(View.GONE);
			findViewById(R.id.faultLayout).setVisibility(View.VISIBLE);
			// setup info
			if (iconRes != null)
				((ImageView) findViewById(R.id.faultLayout_icon))
						.setImageResource(iconRes);

			if (info != null)
				((TextView) findViewById(R.id.faultLayout_info)).setText(info);

			// enable reload callback if provided and enabled
			if (enableReload && reloadCallback != null)
				findViewById(R.id.faultLayout).setOnClickListener(
						new RetryClickListener5(this,reloadCallback));
			else
				findViewById(R.id.faultLayout).setOnClickListener(null);

		} catch (Exception e) {
		}
	}

}
