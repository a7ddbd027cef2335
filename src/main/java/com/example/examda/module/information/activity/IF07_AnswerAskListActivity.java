/*
 * Shows a pull-to-refresh list of answers and questions for one object, configured from intent
 * extras: tab id, group and object names, order type and comment type. On tab 0 the header shows
 * two radio buttons. The second one switches commentType to 2 and issues request type 2 at once.
 * List requests go through networkManager with one shared callback. Static forwarding methods
 * route share, detail and comment-action calls to instance methods. The first load is skipped when
 * the session's skipInitialLoad flag is set.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.information.api.ApiUrls;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IF07_AnswerAskListActivity extends BaseActivity {
	int tabId;
	int listType;


	String groupName, objectName;
	int commentType = 0;
	/**
	 * 排序方式，默认0
	 */
	int orderType = 0;

	List<CommentModelEntity> comments;
	TextView headerTitle;
	XListView listView;
	View headerView;
	int pageSize = 2;
	int totalCount;
	int totalItems;
	Map<String, Integer> params = new HashMap<String, Integer>();

	AnswerCommentAdapter listAdapter;
	private RadioButton firstRadio, secondRadio;
	public boolean needRefresh = false;
	LoadingDialog viewAdapter;
	/**
	 * The detail screen reads this static handle on back press to flag a refresh and post message
	 * 1 to handler. onDestroy clears it so a finished activity is not signalled.
	 */
	public static IF07_AnswerAskListActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_main);
		loadAnimation = AnimationUtils
				.loadAnimation(hostActivity, R.anim.loading);
		// Posts message 1 to a new handler half a second after creation, by which time
		// initIntentData below has already built the views.
		new AnswerAskActivityHolderHandler(this).sendEmptyMessageDelayed(1, 500);
		// Must follow setContentView, because initViews looks up views in the inflated layout.
		initIntentData();
	}

	Animation loadAnimation;
	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initIntentData() {
		tabId = getIntent().getIntExtra("tabId", 0);
		objectName = getIntent().getStringExtra("objectName");
		groupName = getIntent().getStringExtra("groupName");
		orderType = getIntent().getIntExtra("orderType", 0);
		commentType = getIntent().getIntExtra("commentType", 0);
		// The list is created before initViews builds the adapter and may start the first request.
		comments = new ArrayList<CommentModelEntity>();
		initViews();
	}

	private void initViews() {
		headerView = View.inflate(hostActivity,
				R.layout.take_photo_course1, null);
		headerView.setVisibility(View.GONE);
		listView = (XListView) findViewById(R.id.article_listview);
		listView.addHeaderView(headerView);
		listAdapter = new AnswerCommentAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new AnswerAskPullListener(this));
		headerTitle = (TextView) headerView.findViewById(R.id.conten_textview);
		firstRadio = (RadioButton) headerView.findViewById(R.id.newest_button);
		secondRadio = (RadioButton) headerView.findViewById(R.id.hotest_button);
		RelativeLayout radiView = (RelativeLayout) headerView
				.findViewById(R.id.report_top_layout);
		LinearLayout buttonGroup = (LinearLayout) headerView
				.findViewById(R.id.button_gruop_linearlayout);
		// Only tab 0 offers the order tabs. Other tabs hide the radio row and the button group,
		// and commentType keeps the value from the intent.
		if (tabId == 0) {
			radiView.setVisibility(View.VISIBLE);
			buttonGroup.setVisibility(View.VISIBLE);
			selectOrderTab();
		} else {
			radiView.setVisibility(View.GONE);
			buttonGroup.setVisibility(View.GONE);
		}
		firstRadio.setOnClickListener(new AnswerAskRefreshClickListener(this));
		secondRadio.setOnClickListener(new AnswerAskActionClickListener(this));
		// When skipInitialLoad is set, no type 1 request is made here, and the list stays empty
		// until something else triggers a load.
		if (!appSession.skipInitialLoad)
			networkManager.execute(1, requestListener);
	}

	/**
	 * Resets commentType to 0 and highlights the first radio button but sends no request. Called
	 * from initViews, it runs before the first request, so tab 0 starts with commentType 0.
	 */
	final void selectOrderTab() {
		commentType = 0;
		firstRadio.setChecked(true);
		firstRadio.setBackgroundResource(R.drawable.background_gradual);
		secondRadio.setChecked(false);
		secondRadio.setBackgroundResource(0);
	}

	/**
	 * Unlike selectOrderTab, this also sets listType to 1 and issues request type 2 straight away.
	 */
	final void selectCommentTab() {
		listType = 1;
		commentType = 2;
		secondRadio.setChecked(true);
		secondRadio.setBackgroundResource(R.drawable.background_gradual);
		firstRadio.setChecked(false);
		firstRadio.setBackgroundResource(0);
		networkManager.execute(2, requestListener);
	}

	/**
	 * Rounds up to ten-item pages: 25 items gives 25 % 10 = 5, so 25 / 10 + 1 = 3 pages; 20 gives
	 * 2; 0 gives 0.
	 */
	final int getPageCount() {
		return totalItems % 10 == 0 ? totalItems
				/ 10 : totalItems / 10 + 1;
	}

	static void access$4600(IF07_AnswerAskListActivity activity, String contentId, String contentText) {
		activity.shareComment(contentId, contentText);
	}

	void shareComment(String contentId, String contentText) {
		// The share URL fills the answerPageUrl template with the content id, group name and
		// object name, in that order.
		String url = String.format(new ApiUrls().answerPageUrl, contentId,
				groupName, objectName);
		String title = getString(R.string.share_title_answer);
		// The session's name and imageUrl are set before the dialog opens; imageUrl receives the
		// comment text.
		appSession.name = "406";
		appSession.imageUrl = contentText;
		new ShareHelper().showShareDialogDefault(hostActivity, title,
				contentText, url, "http://img.examsite.example/m/img/app/512.android.png");
	}

	static void access$4700(IF07_AnswerAskListActivity activity, String commentId) {
		activity.showCommentDetail(commentId);
	}

	/**
	 * Opens the detail screen with the comment id and the same group and object names, which IF08
	 * reads in its initIntentData.
	 */
	void showCommentDetail(String commentId) {
		Intent intent = new Intent();
		intent.setClass(hostActivity, IF08_AskAnswerDetailActivity.class);
		intent.putExtra("commentId", commentId);
		intent.putExtra("groupName", groupName);
		intent.putExtra("objectName", objectName);
		startActivity(intent);
	}
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this callback
	 * and the handler exist before initViews issues its first request.
	 */
	NetworkCallback requestListener=new AnswerAskNetworkCallback(this);
	public Handler handler = new AnswerAskRefreshHandler(this);

	static void access$4800(IF07_AnswerAskListActivity activity, String commentId, int stateFlag) {
		activity.requestCommentAction(commentId, stateFlag);
	}

	/**
	 * Each action uses a fresh HttpRequest with task 1 rather than networkManager. The state flag
	 * and comment id travel inside the callback.
	 */
	void requestCommentAction(String commentId, int stateFlag) {

		HttpRequest request = new HttpRequest();
		request.execute(1, new AnswerCommentActionCallback(this, stateFlag, commentId));
	}

	@Override
	protected void onDestroy() {
		// The static handle is cleared before the base teardown.
		instance=null;
		super.onDestroy();
	}


}
