/*
 * Lists the user's answers with an edit mode for choosing and deleting several at once. isEditing
 * drives the edit bar: updateEditBar shows it, or hides it and clears every selection through the
 * adapter, and the back key leaves edit mode before it leaves the screen. updateDeleteButton makes
 * the delete button clickable only while the adapter reports a selection, then relabels the select
 * button between select-all and cancel.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

public class R17_MyCommentsActivity extends BaseActivity {

	XListView listView;
	AnswerListAdapter adapter;

	boolean isEditing;

	@Override
	protected void onContextReady(Context context, int operate) {
		switch (operate) {
		case 2:
			if (appSession.isNotLoggedIn(hostActivity)) {
				ToastUtil.showToastById(hostActivity, R.string.notLogin_hit);
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_r17_my_comments);

		showTitle(getString(R.string.review_answer), R.color.cerulean, R.color.brightCerulean);
		showIconBar(Integer.valueOf(R.drawable.btn_back));
		initViews();
	}

	@SuppressLint("NewApi")
	private void initViews() {
		listView = (XListView) findViewById(R.id.activity_r17_my_comments_list);

		// The adapter must exist before updateEditBar runs below, because leaving edit mode calls
		// adapter.setAllRevert.
		adapter = new AnswerListAdapter(this, hostActivity);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new MyCommentsListListener(this));

		findViewById(R.id.activity_r17_my_comments_bt_select).setOnClickListener(new SelectAllToggleListener(this));
		findViewById(R.id.activity_r17_my_comments_bt_delete).setOnClickListener(new RevertSubmitListener(this));

		isEditing = false;
		updateEditBar();
		networkManager.request(1, requestCallback);
	}

	private void updateSelectText() {
		Button selectButton = (Button) findViewById(R.id.activity_r17_my_comments_bt_select);
		if (adapter.isAllRevert()) {
			selectButton.setText(R.string.review_cancel);
		} else {
			selectButton.setText(R.string.review_select_all);
		}
	}

	final void updateDeleteButton() {
		Button deleteButton = (Button) findViewById(R.id.activity_r17_my_comments_bt_delete);
		// With at least one answer chosen the button becomes clickable and scarlet; with none it
		// becomes unclickable and takes a fixed color literal.
		if (adapter.hasRevert()) {
			deleteButton.setClickable(true);
			int color = getResources().getColor(R.color.scarlet);
			deleteButton.setBackgroundColor(color);
		} else {
			deleteButton.setClickable(false);
			deleteButton.setBackgroundColor(Color.parseColor("#b0e13b29"));
		}
		// The select label is refreshed after every delete-button update, so both buttons follow
		// the adapter's current selection.
		updateSelectText();
	}

	@Override
	public void onBackPressed() {
		if (isEditing) {
			isEditing = false;
			updateEditBar();
		} else {
			super.onBackPressed();
		}
	}

	final void updateEditBar() {
		View view = findViewById(R.id.activity_r17_my_comments_editbar);
		if (isEditing) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
			// Leaving edit mode always clears the selection, so re-entering starts with nothing
			// chosen.
			adapter.setAllRevert(false);
		}
	}

	LoadingDialog loadingDialog;
	NetworkCallback requestCallback = new MyCommentsNetTask(this);

}
