/*
 * Shows the user's notes, held as a list of maps, in a pull-to-refresh list with loading more
 * enabled, and leaves the screen when operate 2 finds no logged-in user. initViews starts request
 * 1 through requestCallback, a public MyNotesHandler built with this activity, and hands list
 * events to MyNotesListViewListener. totalCount, pageNumber and notes are package-visible fields.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class R16_MyNotesActivity extends BaseActivity {
	XListView listView;
	MyNotesAdapter adapter;
	List<Map<String, Object>> notes = new ArrayList<Map<String, Object>>();

	int totalCount = 0;
	int pageNumber = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_r16_my_notes);

		showTitle(getString(R.string.review_myNotes), R.color.cerulean, R.color.brightCerulean);
		showIconBar(Integer.valueOf(R.drawable.btn_back));
		initViews();
	}

	@Override
	protected void onContextReady(Context context, int operate) {
		switch (operate) {
		case 2:
			// The toast is shown first, then finish closes the screen.
			if (appSession.isNotLoggedIn(hostActivity)) {
				ToastUtil.showToastById(hostActivity, R.string.notLogin_hit);
				finish();
			}
			break;
		}
	}

	@SuppressLint({ "NewApi", "InlinedApi" })
	public void initViews() {
		listView = (XListView) findViewById(R.id.activity_r16_my_notes_list);
		// The request is issued before the list listener is set; requestCallback already exists
		// because field initializers run at construction.
		networkManager.request(1, requestCallback);
		listView.setPullLoadEnable(true);

		listView.setXListViewListener(new MyNotesListViewListener(this));
	}

	/**
	 * 得到页面总数
	 */
	final int pageCount() {
		// Pages of ten, rounded up: 11 notes give 1 + 1 = 2 pages, 10 give 1.
		return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
	}

	public NetworkCallback requestCallback = new MyNotesHandler(this);
}
