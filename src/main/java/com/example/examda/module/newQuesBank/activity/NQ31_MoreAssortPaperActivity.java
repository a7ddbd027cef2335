/*
 * Loads the groups of a category's papers on sale into an expandable list. The category id comes
 * from the intent, or from the session's current class when the intent has none. Both the first
 * creation and every restart start request 1 with the same callback, and isSearching tells a
 * reload apart from the first load.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.SalesParentEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      NQ31_MoreAssortPaperActivity.java
 *      描述：某一分类的更多试卷。按分组展开的在售分类列表，点击提示开通专属试卷。
 *      首次加载用加载对话框；从开通页返回时在页面内重新加载，失败可点击重试。
 * </pre>
 */
public class NQ31_MoreAssortPaperActivity extends BaseActivity {
	/** 分类 id，发给 classId */
	String keyword;
	/** 发给 salesType */
	int sortMode = 1;
	/** 发给 buyType */
	int pageNo = 0;
	/** 首次加载之后为 true：重新加载用页面内的加载和可重试的错误视图 */
	boolean isSearching = false;
	LoadingDialog loadingDialog;
	/**
	 * One callback instance serves the first load and every reload started from onRestart.
	 */
	NetworkCallback requestCallback = new AssortPaperHandler(this);

	/**
	 * The list is created non-null and empty before any request is started.
	 */
	List<SalesParentEntity> groups = new ArrayList<SalesParentEntity>();
	AssortPaperAdapter adapter;
	ExpandableListView expandableList;
	View listContainer;
	View emptyContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq31_more_assort_paper);
		showIconBar(R.drawable.actionbar_back);

		keyword = getIntent().getStringExtra("classId");
		// The fallback applies only when the extra is absent, so an empty string passed as classId
		// is kept as it is.
		if (keyword == null)
			keyword = appSession.getCurrentClass(CrashApplication.getInstance()).getClassId();
		// The default of 1 equals the field's initializer, so sortMode stays 1 without the extra.
		sortMode = getIntent().getIntExtra("sortMode", 1);

		listContainer = findViewById(R.id.nq31_list_container);
		emptyContainer = findViewById(R.id.nq31_empty_container);
		expandableList = (ExpandableListView) findViewById(R.id.nq31_expandable_list);
		adapter = new AssortPaperAdapter(this);
		// The adapter is bound before the request starts, so the list view exists before any
		// result can arrive.
		expandableList.setAdapter(adapter);

		networkManager.startTask(1, requestCallback);
	}

	@Override
	protected void onRestart() {
		// Android calls onRestart only after the activity has been stopped and never on first
		// launch. The load from onCreate therefore runs with isSearching false, and every later
		// load runs with it set to true before the request starts.
		super.onRestart();
		// 从开通页返回后重新加载
		isSearching = true;
		networkManager.startTask(1, requestCallback);
	}
}
