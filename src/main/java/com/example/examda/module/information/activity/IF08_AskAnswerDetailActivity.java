/*
 * Shows the reply thread under one answer. The intent's comment id seeds both commentId and
 * currentCommentId, and the list loads through CommentLoadTask as request type 1. A popup anchored
 * above a clicked item offers copy, praise and reply actions for the entry at selectedIndex.
 * Replies are typed in DialogActivity, which opens only for logged-in users, and the returned text
 * is posted by CommentSubmitTask. On back press the answer list screen, if it still exists, is
 * asked to refresh.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.information.api.ApiUrls;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一级提问回答的详情评论
 */
public class IF08_AskAnswerDetailActivity extends BaseActivity {

	XListView listView;
	CommentListAdapter adapter;
	String groupName, objectName;//分组名称，类型名称
	private int totalItems;
	List<CommentModelEntity> comments;
	Animation loadAnimation;
	String commentId, currentCommentId;
	Map<String, Integer> params = new HashMap<String, Integer>();
	int pageIndex = 1;
	int mode;
	/**
	 * Must be a valid index into comments before showCommentPopup runs, because that method reads
	 * comments.get(selectedIndex) directly.
	 */
	int selectedIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_detail_activity);
		showTitleRes(R.string.title_activity_answer_ask_news_list, R.color.title_button_bg,R.color.message_font);
		ImageButton backButton = (ImageButton) findViewById(R.id.img_title_share);
		int padding = (int) getResources().getDimension(R.dimen.padding_5dp);
		backButton.setPadding(0, padding, padding, padding);
		setIconButton(new BackClickListener(this), R.drawable.icon_back);
		loadAnimation = AnimationUtils.loadAnimation(hostActivity,
				R.anim.loading);
		initIntentData();
	}
	/**
	 * Created at construction, so it exists before initIntentData issues the first request.
	 */
	NetworkCallback requestListener=new CommentLoadTask(this);

	private void initIntentData() {
		groupName = getIntent().getStringExtra("groupName");
		objectName = getIntent().getStringExtra("objectName");
		commentId = getIntent().getStringExtra("commentId");
		// Both ids start as the intent's comment id.
		currentCommentId = commentId;
		comments = new ArrayList<CommentModelEntity>();
		final TextView submitView = (TextView) findViewById(R.id.comments_edit);
		submitView.setHint(getString(R.string.replay_hint));
		findViewById(R.id.submit).setOnClickListener(new ReloadClickListener(this));
		listView = (XListView) findViewById(R.id.article_listview);
		adapter = new CommentListAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new PullRefreshListener(this));
		// The first load starts as soon as the views are wired, as request type 1.
		networkManager.execute(1, requestListener);
	}

	/**
	 * When isLoggedOut is false, the input dialog opens for a result with request code 9438726,
	 * which onActivityResult matches. Otherwise the login screen opens without a result, so no
	 * comment is sent after login.
	 */
	final void checkLoginAndComment() {
		if (!appSession.isLoggedOut(hostActivity)) {
			startActivityForResult(new Intent(hostActivity, DialogActivity.class), 9438726);
		} else {
			startActivity(new Intent(hostActivity,
					NO01_UserLoginActivity.class));
		}
	}

	final int getPageCount() {
		// Same rounding as the list screen: 11 items gives 2 pages, 10 gives 1.
		return totalItems % 10 == 0 ? totalItems
				/ 10 : totalItems / 10 + 1;
	}

	static void access$4100(IF08_AskAnswerDetailActivity activity, String contentId, String contentText) {
		activity.shareComment(contentId, contentText);
	}

	void shareComment(String contentId, String contentText) {
		String url = String.format(new ApiUrls().answerPageUrl, contentId,
				groupName, objectName);
		String title = getString(R.string.share_title_answer);
		appSession.name = "406";
		appSession.imageUrl = contentText;
		new ShareHelper().showShareDialogDefault(hostActivity, title,
				contentText, url, "http://img.examsite.example/m/img/app/512.android.png");
	}

	static void access$4200(IF08_AskAnswerDetailActivity activity, View clicked, String textToCopy) {
		activity.showCommentPopup(clicked, textToCopy);
	}

	void showCommentPopup(View clicked, String textToCopy) {
		View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.menu_popup, null);
		PopupWindow popup = new PopupWindow(popupView, getResources()
				.getDimensionPixelOffset(R.dimen.popup_menu_width),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// The popup gets a background drawable because, on older platform versions, a PopupWindow
		// only dismisses on outside touches when it has one.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		int[] location = new int[2];
		clicked.getLocationInWindow(location);
		// The content is measured unconstrained first so its height is known before showing. A y
		// of item top minus that height places the popup's bottom at the item's top; for example,
		// an item at y 600 with a 120-pixel popup shows it at 480.
		popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int height = popup.getContentView().getMeasuredHeight();
		popup.showAtLocation(clicked, Gravity.LEFT | Gravity.TOP, location[0],
				location[1] - height);
		popup.update();
		popup.setOnDismissListener(new PopupDismissListener(this));
		View copyItemView = popupView.findViewById(R.id.copy_item_layout);
		copyItemView.setOnClickListener(new CopyTextClickListener(this, textToCopy, popup));
		// The entity comes from selectedIndex, not from the clicked view, so the caller must set
		// the index to match the clicked row.
		CommentModelEntity entity = comments.get(selectedIndex);
		View moreItemView = popupView.findViewById(R.id.praise_item_layout);
		moreItemView.setOnClickListener(new PraiseClickListener(this, popup, entity));
		View replayView = popupView.findViewById(R.id.replay_item_layout);
		replayView.setOnClickListener(new ReplyClickListener(this, entity, popup));
	}

	static void access$4300(IF08_AskAnswerDetailActivity activity, String commentId) {
		activity.loadComments(commentId);
	}

	/**
	 * Uses a fresh HttpRequest with task 1; the comment id travels inside the callback.
	 */
	void loadComments(String commentId) {
		HttpRequest request = new HttpRequest();
		request.execute(1, new CommentRequestTask(this, commentId));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result from the reply dialog carrying non-empty "edittext" is submitted. A
		// cancelled dialog or empty text does nothing.
		if (9438726 == requestCode
				&& RESULT_OK == resultCode) {
			if (null!=data) {
				String editable=data.getStringExtra("edittext");
				if (!TextUtils.isEmpty(editable)) {
					networkManager.execute(1, new CommentSubmitTask(this, editable));
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Flags the list screen for refresh and posts message 1 to its handler before this screen
		// finishes.
		if (IF07_AnswerAskListActivity.instance != null) {
			IF07_AnswerAskListActivity.instance.needRefresh = true;
			IF07_AnswerAskListActivity.instance.handler.sendEmptyMessage(1);
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// The parameters, the animation and the emptied comments list are released before the base
		// teardown.
		params = null;
		loadAnimation = null;
		if (comments != null) {
			comments.clear();
			comments = null;
		}
		super.onDestroy();
	}
}
