/*
 * Lists classmates' questions in a pull-to-refresh view, switching between two adapters over one
 * shared answerList according to the "ISLEFT" launch extra. A filter image button in the title bar
 * is wired to OpenFilterClassListener. Page 1 is requested on creation through requestCallback.
 * Returning with result code 1 triggers a list refresh, and onDestroy releases the players held by
 * both adapters.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.os.Bundle;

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
 * 问答-同学问答
 */
public class AQ02_StudentAnswerActivity extends BaseActivity {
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
	/** 是否是图列表 */
	boolean isLeft = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_list_view);
		// Extras must be present; a missing "ISLEFT" key reads as false and selects rightAdapter.
		isLeft = getIntent().getExtras().getBoolean("ISLEFT");
		setImageButton(new OpenFilterClassListener(this), R.drawable.topbar_filter);

		answerList = new ArrayList<QuestionHolder>();

		initViews();

		// Both adapters share answerList, so loaded items appear in whichever one is attached
		// below.
		rightAdapter = new AnswerAdapter(this, answerList, 0);
		leftAdapter = new AnswerQuestionAdapter(this, answerList, 0);

		if (isLeft) {
			listView.setAdapter(leftAdapter);
		} else {
			listView.setAdapter(rightAdapter);
		}

		// The callback field is declared further down but is initialised with the instance, before
		// onCreate runs, so it is non-null here.
		networkManager.request(1, requestCallback);
	}

	/** 初始化控件 */
	private void initViews() {
		listView = (XListView) findViewById(R.id.common_list_view);
		// Only pull-to-refresh is enabled; loading more by pulling up starts off.
		listView.setPullLoadEnable(false);
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		listView.setXListViewListener(new StudentRefreshListener(this));
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(new StudentItemClickListener(this));
	}

	/** 网络请求回调 */
	NetworkCallback requestCallback = new StudentAnswerCallback(this);

	/** 结果码为1时刷新列表 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other result codes, including RESULT_OK, leave the list as it is.
		if (resultCode == 1) {
			listView.startRefresh();
		}
	}

	/** 转换成总页数 */
	int toPageCount(int num) {
		// Rounds up with 10 items per page: 41 gives 5, 40 gives 4.
		if (num % 10 == 0) {
			return num / 10;
		} else {
			return num / 10 + 1;
		}
	}

	@Override
	protected void onDestroy() {
		// Both adapters are released because both were created, whichever one was displayed.
		leftAdapter.releasePlayer();
		rightAdapter.release();
		super.onDestroy();
	}
}
