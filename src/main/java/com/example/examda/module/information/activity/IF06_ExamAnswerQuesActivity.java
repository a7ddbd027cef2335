/*
 * Shows two tabs, each hosting an embedded IF07_AnswerAskListActivity started through the local
 * activity manager. tabId, orderType and commentType are 0 for the first tab and 1 for the second.
 * The second tab opens only when the session needs no login; otherwise the login screen starts
 * instead. Building a tab also looks up the class's entry in a local TongJi.json and, when one is
 * found, runs ExamAnswerQuesRunnable on a new thread. A RESULT_OK reply to request 9438469 with
 * non-empty "edittext" text starts the network request with code 1.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.util.FileUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.util.InputValidator;

public class IF06_ExamAnswerQuesActivity extends BaseActivityGroup {

	private TextView firstTab;
	private TextView secondTab;
	private RelativeLayout tabBar;
	private ViewGroup contentContainer;
	private NetworkCallback requestCallback = new ExamAnswerTask(
			IF06_ExamAnswerQuesActivity.this);
	LoadingDialog loadingDialog;
	String inputText;
	/**
	 * Read from the intent in initViews and passed to each embedded tab.
	 */
	String objectName = "";
	private String classId;
	/**
	 * Caches the value read from TongJi.json, so the file is read only until a non-empty value is
	 * found.
	 */
	String jsonPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.if06_answerquestion_main);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.base_iconbar_back_btn).setOnClickListener(
				new ExamAnswerBackListener(IF06_ExamAnswerQuesActivity.this));
		contentContainer = (ViewGroup) findViewById(R.id.if06_context_container);
		tabBar = (RelativeLayout) findViewById(R.id.if06_tab_main);
		firstTab = (TextView) findViewById(R.id.if06_tab_first);
		secondTab = (TextView) findViewById(R.id.if06_tab_second);
		firstTab.setText(getString(R.string.if06_tab_first_str));
		secondTab.setText(getString(R.string.if06_tab_second_str));

		objectName = getIntent().getStringExtra("objectName");

		firstTab.setOnClickListener(new ExamAnswerSubmitListener(
				IF06_ExamAnswerQuesActivity.this));
		secondTab.setOnClickListener(new ExamAnswerRefreshListener(
				IF06_ExamAnswerQuesActivity.this));
		findViewById(R.id.if06_float_ask).setOnClickListener(
				new ExamAskClickListener(IF06_ExamAnswerQuesActivity.this));
		// The first tab is shown when the screen opens.
		selectAnswerTab();
	}

	final void selectAnswerTab() {
		tabBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.if02_tab_left_bg));
		firstTab.setTextColor(hostActivity.getResources().getColor(
				R.color.commoend_tab_textcolor_selected));
		secondTab.setTextColor(hostActivity.getResources().getColor(
				R.color.common_title_text_color_blue));
		firstTab.setSelected(true);
		secondTab.setSelected(false);
		contentContainer.removeAllViews();
		contentContainer.addView(createTabView(R.id.if06_tab_first));
	}

	final void selectCommentTab() {
		// When a login is needed, the tab colors and content are left unchanged.
		if (appSession.needsLogin(hostActivity)) {
			startActivity( new Intent(hostActivity, NO01_UserLoginActivity.class));
		} else {
			tabBar.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.if02_tab_right_bg));
			firstTab.setTextColor(hostActivity.getResources().getColor(
					R.color.common_title_text_color_blue));
			secondTab.setTextColor(hostActivity.getResources().getColor(
					R.color.commoend_tab_textcolor_selected));
			secondTab.setSelected(true);
			firstTab.setSelected(false);
			contentContainer.removeAllViews();
			contentContainer.addView(createTabView(R.id.if06_tab_second));
		}
	}

	/**
	 * Returns the decor view of the embedded list activity, registered under the tab's view id
	 * turned into a string. Each call re-reads classId and may start a background load.
	 */
	private View createTabView(int id) {
		Intent intent = new Intent(hostActivity,
				IF07_AnswerAskListActivity.class);
		classId = getIntent().getStringExtra("classId");
		if (classId != null && !classId.equals("")) {
			resolveJsonPath();
		}
		intent.putExtra("navId", getIntent().getStringExtra("navId"));

		switch (id) {
		case R.id.if06_tab_first:
			intent.putExtra("tabId", 0);
			intent.putExtra("orderType", 0);
			intent.putExtra("commentType", 0);
			break;
		case R.id.if06_tab_second:
			intent.putExtra("tabId", 1);
			intent.putExtra("orderType", 1);
			intent.putExtra("commentType", 1);
			break;
		default:
			break;
		}

		View view = null;
		try {
			intent.putExtra("objectName", objectName);
			intent.putExtra("groupName", getString(R.string.examquestion));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			view = getLocalActivityManager()
					.startActivity(id + "", intent).getDecorView();
		} catch (RuntimeException e) {
			getLocalActivityManager().destroyActivity(id + "", true);
			view = createTabView(id);
		}
		return view;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 9438469 && resultCode == RESULT_OK && data != null) {
			// The text is kept in inputText, and only non-empty text starts the request.
			inputText = data.getStringExtra("edittext");
			if (!TextUtils.isEmpty(inputText)) {
				networkManager.execute(1, requestCallback);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Look up the entry for this class in the local TongJi.json file
	private void resolveJsonPath() {
		// The first lookup reads the file and starts a load only when it finds a value; once
		// jsonPath is set, each call starts a load directly.
		if (jsonPath == null || jsonPath.equals("")) {
			InputValidator apt = new InputValidator();
			String path = new StringBuilder().append(
					apt.getStoragePath()).append("/.233/233")
					.append("/TongJi.json").toString();
			jsonPath = FileUtils.readJsonValue(path, classId, 2)
					;
			if (jsonPath != null && !jsonPath.equals("")) {
				startLoading();
			}
		} else {
			startLoading();
		}
	}

	/**
	 * Each call starts a new thread.
	 */
	private void startLoading() {
		new Thread(new ExamAnswerQuesRunnable(IF06_ExamAnswerQuesActivity.this))
				.start();
	}
}
