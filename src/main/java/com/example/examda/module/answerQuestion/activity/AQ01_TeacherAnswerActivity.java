/*
 * Shows a pull-to-refresh list of questions using one of two adapters, chosen by the boolean
 * "ISLEFT" launch extra. Both adapters wrap the same answerList, so whichever one is attached
 * shows the data loaded into it. On creation it requests page 1 through networkManager with
 * requestCallback and registers a broadcast receiver. Filter values returned by another activity
 * are stored in the class, bzNumber, time and myClassId fields before the list refreshes.
 * onDestroy releases both adapters' players and unregisters the receiver that onCreate registered.
 */
package com.example.examda.module.answerQuestion.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.answerQuestion.adapter.AnswerAdapter;
import com.example.examda.module.answerQuestion.adapter.AnswerQuestionAdapter;
import com.example.examda.module.answerQuestion.entitys.QuestionHolder;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答-教师问答
 */
@SuppressLint("HandlerLeak")
public class AQ01_TeacherAnswerActivity extends BaseActivity {
	/** 问题列表 */
	XListView listView;
	/** 列表数据集 */
	List<QuestionHolder> answerList;
	/** 问题列表图适配器 */
	AnswerQuestionAdapter leftAdapter;
	/** 问题列表文图适配器 */
	AnswerAdapter rightAdapter;
	/** 当前页 */
	int page = 1;
	/** 返回的bznum参数 */
	int bzNumber;
	/** 返回的time参数 */
	int time;
	/** 班级id */
	int classId;
	/** 我的班级ID */
	int myClassId;
	/** 总页数 */
	int pageCount;
	/** 是否是图列表 */
	boolean isLeft = true;
	/**
	 * Kept as a field so onDestroy can unregister the exact instance registered in
	 * registerRefreshReceiver.
	 */
	private TeacherAnswerReceiver refreshReceiver;
	/** 网络请求回调 */
	NetworkCallback requestCallback = new TeacherAnswerCallback(this);
	Handler handler = new FilterHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_list_view);
		// The launching intent must carry extras; a missing "ISLEFT" key reads as false and
		// selects rightAdapter.
		isLeft = getIntent().getExtras().getBoolean("ISLEFT");

		answerList = new ArrayList<QuestionHolder>();

		initViews();

		// Both adapters are built over the same list instance, so filling answerList feeds either
		// view mode without copying.
		rightAdapter = new AnswerAdapter(this, answerList, 0);
		leftAdapter = new AnswerQuestionAdapter(this, answerList, 0);

		if (isLeft) {
			listView.setAdapter(leftAdapter);
		} else {
			listView.setAdapter(rightAdapter);
		}

		/* 1. 请求第一页数据 */
		networkManager.request(1, requestCallback);
		/* 2. 注册广播接收者 */
		registerRefreshReceiver();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// Missing extras default to 0, so a result without a key resets that filter field.
				classId = data.getIntExtra("classid", 0);
				bzNumber = data.getIntExtra("bznum", 0);
				time = data.getIntExtra("time", 0);
				myClassId = data.getIntExtra("myclassid", 0);
				// Refreshes only when RESULT_OK comes with data, so the list reloads with the
				// newly stored filter fields.
				listView.startRefresh();
			}
		} else if (resultCode == 1) {
			// Result code 1 asks for a reload without touching the stored filter fields.
			listView.startRefresh();
		}
	}

	/** 初始化控件 */
	private void initViews() {
		listView = (XListView) findViewById(R.id.common_list_view);
		// Only pull-to-refresh is enabled; pull-to-load-more starts switched off.
		listView.setPullLoadEnable(false);
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		listView.setXListViewListener(new TeacherAnswerRefreshListener(this));
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}

	/** 转换成总页数 */
	int toPageCount(int num) {
		// Pages hold 10 items, rounded up: 25 gives 3, 30 gives 3, 0 gives 0.
		if (num % 10 == 0) {
			return num / 10;
		} else {
			return num / 10 + 1;
		}
	}

	@Override
	protected void onDestroy() {
		// Both adapters are released because both exist, even though only one is attached.
		leftAdapter.releasePlayer();
		rightAdapter.release();
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	private void registerRefreshReceiver() {
		refreshReceiver = new TeacherAnswerReceiver(this);
		IntentFilter filter = new IntentFilter();
		// The receiver only gets broadcasts carrying this exact action string.
		filter.addAction("android.intent.action.test");
		registerReceiver(refreshReceiver, filter);
	}
}
