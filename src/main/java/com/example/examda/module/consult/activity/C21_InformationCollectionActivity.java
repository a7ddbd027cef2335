/*
 * Lists the member's saved news items, with pull-to-refresh and an edit mode for deleting selected
 * entries. Without member info the activity finishes before the list is built. Otherwise
 * initListView issues request 1 through a handler holding this activity. The editing flag drives
 * refreshEditMode, which swaps the header button, shows or hides the bottom delete bar and redraws
 * the adapter.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.News;
import com.example.examda.manager.AppManager;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息收藏
 */
public class C21_InformationCollectionActivity extends BaseActivity {
	InfoListAdapter adapter;
	XListView listView;
	List<News> items;
	boolean editing = false;
	NetworkCallback dataCallback = new InfoCollectionHandler(this);
	LoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_collection);

		showTitle(getString(R.string.title_co_sc), R.color.consult_title_text,
				R.color.consult_title_bg);
		showIconBar(R.drawable.c_back_collection);

		items = new ArrayList<News>();
		// check
		if (AppManager.getInstance().isMemberInfoEmpty(this)) {
			finish();
			// Returning here stops onCreate so that initListView never runs on an activity that is
			// finishing.
			return;
		}
		initListView();
	}

	@Override
	public void onBackPressed() {
		// While editing, back only leaves edit mode; a second back closes the screen.
		if (editing) {
			editing = false;
			refreshEditMode();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Callers set editing first and then call this. In edit mode the header shows a cancel text
	 * button that turns editing off. Otherwise it shows a brush icon that turns editing on, and
	 * the title-side text is set to the edit label.
	 */
	final void refreshEditMode() {
		if (editing) {
			setTextButton(new EditModeOffListener(this),
					getString(R.string.btn_cancel), R.color.bg_btn_green);
		} else {
			setIconButton(new EditModeOnListener(this),
					R.drawable.co_brush_bg_btn);
			((TextView) findViewById(R.id.tv_title_back_word)).setText(R.string.edit);
		}
		findViewById(R.id.layout_che_hit).setVisibility(
				editing ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	private void initListView() {
		listView = (XListView) findViewById(R.id.pull_refresh_xlisview);
		adapter = new InfoListAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new RefreshListener(this));
		findViewById(R.id.btn_newslist_delete).setOnClickListener(
				new DeleteSelectedListener(this));

		// 请求数据
		networkManager.request(1, dataCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result with this exact request code and non-null data triggers request 2 to
		// reload the list.
		if (resultCode == RESULT_OK
				&& requestCode == 9834769
				&& data != null) {
			// refresh this page
			networkManager.request(2, dataCallback);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
