/*
 * Runs the specialised list screen. onCreate finds the views, binds the expandable list to
 * SpecialisedExpandableAdapter and starts task 1 through networkManager with the shared
 * SpecialisedLoadTask callback. The two sort tabs set sortType, clear offline and start task 1
 * again, while the record panel starts task 2. The fields sortType, buyType, pageNo, offline and
 * locked hold state between requests. showRecords rebuilds the record rows, and each row opens the
 * paper detail screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.SalesParentEntity;
import com.example.examda.module.newQuesBank.newDto.HistoryV2Dto;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      NQ29_SpecialisedListActivity.java
 *      描述：专项摸底。按分类展开的专项列表（已购买的分类打开模拟考卷，未购买的提示开通），
 *      两个排序页签切换列表；已购买时显示做过的专项记录，可换一批。
 * </pre>
 */
public class NQ29_SpecialisedListActivity extends BaseFragmentActivity {
	/**
	 * Set once in onCreate from the current class. It is passed as both classifyId and classId
	 * when a record opens.
	 */
	String classId;
	/** 0 与 1 两种排序，由页签切换 */
	int sortType = 1;
	/** 发给 buyType 的购买筛选 */
	int buyType = 0;
	/** 记录页码，每次请求前加一 */
	int pageNo = 0;
	/** 首次加载用页面内的加载和状态视图，之后切换页签时用加载对话框 */
	boolean offline = true;
	/** 服务器返回了已购买的分类：可打开专项试卷，否则提示开通 */
	boolean locked = false;
	LoadingDialog loadingDialog;
	/**
	 * One callback instance serves both task 1 and task 2.
	 */
	NetworkCallback requestCallback = new SpecialisedLoadTask(this);

	List<SalesParentEntity> salesParents = new ArrayList<SalesParentEntity>();
	List<HistoryV2Dto> specialList = new ArrayList<HistoryV2Dto>();
	SpecialisedExpandableAdapter salesAdapter;
	ExpandableListView expandableListView;

	View headerView;
	View listContainer;
	View gridContainer;
	View primaryTab;
	View secondaryTab;
	/** 记录区的标题和“换一批” */
	View leftPanel;
	View rightPanel;
	View emptyView;
	ViewGroup resultView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq29_specialised_list);
		showIconBar(R.drawable.actionbar_back);
		classId = appSession.getCurrentClass(CrashApplication.getInstance()).getClassId();

		headerView = findViewById(R.id.nq29_header);
		listContainer = findViewById(R.id.nq29_list_container);
		gridContainer = findViewById(R.id.nq29_grid_container);
		primaryTab = findViewById(R.id.nq29_primary_tab);
		secondaryTab = findViewById(R.id.nq29_secondary_tab);
		leftPanel = findViewById(R.id.nq29_record_title);
		rightPanel = findViewById(R.id.nq29_record_more);
		emptyView = findViewById(R.id.nq29_record_empty);
		resultView = (ViewGroup) findViewById(R.id.nq29_record_list);

		expandableListView = (ExpandableListView) findViewById(R.id.nq29_expandable_list);
		salesAdapter = new SpecialisedExpandableAdapter(this);
		expandableListView.setAdapter(salesAdapter);

		// Action codes 0 and 1 double as the sortType value. Code 2 requests another batch of
		// records.
		primaryTab.setOnClickListener(new SortTabClickListener(0));
		secondaryTab.setOnClickListener(new SortTabClickListener(1));
		rightPanel.setOnClickListener(new SortTabClickListener(2));

		// The first load runs while offline is still true.
		networkManager.startTask(1, requestCallback);
	}

	void showLoadingView() {
		showLoading();
	}

	void hideLoadingView() {
		showContent();
	}

	/** 状态视图；可重试时点击重新加载分类 */
	void showStatusView(int iconRes, String message, boolean retry) {
		showError(iconRes, message);
		// Only a state that can be retried gets a click listener on full_progress_panel.
		if (retry)
			findViewById(R.id.full_progress_panel).setOnClickListener(new RefreshClickListener4(this));
	}

	/** 一页做过的专项记录，点击进入试卷详情 */
	void showRecords(List<HistoryV2Dto> records) {
		// Old rows are removed first, so each call shows only the given records. An empty list
		// leaves the area blank.
		resultView.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(hostActivity);
		for (HistoryV2Dto record : records) {
			// Inflating with the parent but attachToRoot set to false applies resultView's layout
			// params without adding the row twice.
			View row = inflater.inflate(R.layout.nq29_record_item, resultView, false);
			((TextView) row.findViewById(R.id.nq29_record_name)).setText(record.getTitle());
			((TextView) row.findViewById(R.id.nq29_record_progress)).setText(
					record.getDoneNum() + "/" + record.getExamNum() + "  " + record.getAddTime());
			row.setOnClickListener(new RecordClickListener(record));
			resultView.addView(row);
		}
	}

	/** 页签：0 与 1 切换排序并用对话框重新加载分类；2 换一批记录 */
	class SortTabClickListener implements View.OnClickListener {
		private final int action;

		SortTabClickListener(int action) {
			this.action = action;
		}

		@Override
		public void onClick(View v) {
			// Action 2 leaves sortType and offline unchanged.
			if (action == 2) {
				networkManager.startTask(2, requestCallback);
			} else {
				sortType = action;
				// Cleared so this reload counts as a tab switch, not the first load.
				offline = false;
				networkManager.startTask(1, requestCallback);
			}
		}
	}

	class RecordClickListener implements View.OnClickListener {
		private final HistoryV2Dto record;

		RecordClickListener(HistoryV2Dto record) {
			this.record = record;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(hostActivity, NQ08_ExamPaperDetailActivity.class);
			intent.putExtra("paperId", record.getObjectId());
			// Opens the paper as a specialised exam, with analysis hidden.
			intent.putExtra("examFlag", ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE);
			intent.putExtra("isDisplayAnalyze", false);
			intent.putExtra("classifyId", classId);
			intent.putExtra("classId", classId);
			// 未做完的记录不带 md5
			if (record.getHistoryStatus() != 1)
				intent.putExtra("md5", record.getMd5());
			startActivity(intent);
		}
	}
}
