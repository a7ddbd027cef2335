/*
 * Shows a list of question types supplied by the launching intent. initListView reads countStatus
 * and the "item" string list before creating the adapter and click listener, each of which is
 * given this activity.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

import java.util.List;

@SuppressLint("NewApi")
public class C24_ExamPoint_Type extends BaseActivity {
	private ListView listView;
	private ExamPointTypeAdapter adapter;
	int countStatus = 0;

	List<String> items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_point);

		showTitleRes(R.string.title_exp_zx, R.color.white,
				R.color.btn_stable_bg);
		showIconBar(R.drawable.c_back);
		initListView();
	}

	/**
	 * 初始化控件
	 */
	public void initListView() {
		// If the extras are absent, countStatus is 0 and items is null.
		countStatus = getIntent().getIntExtra("countStatus", 0);
		items = getIntent().getStringArrayListExtra("item");
		listView = (ListView) findViewById(R.id.listview_c47_questionstype);
		adapter = new ExamPointTypeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExamPointItemClickListener(this));
	}
}
