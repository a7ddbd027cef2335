/*
 * Shows one answer, passed as the "all" extra, in a list header with its author, avatar, relative
 * date and agree count, and below it a pull-to-refresh list of replies fetched through
 * requestCallback. initViews fills the header before starting request 1, and onActivityResult
 * stores the returned text in editText and issues request 5. showCommentMenu opens a popup above a
 * tapped view with copy, optional anti and comment buttons, keeping the window in a field. The
 * listeners and ReviewListCallback are each built with this activity.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.AnswerList;
import com.example.examda.entitys.ReviewList;
import com.example.examda.module.consult.utils.TimeAgoUtils;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class R22_MoreComments extends BaseActivity {

	XListView listView;
	ReviewListAdapter adapter;

	int totalCount = 0;
	int pageNumber = 1;

	List<ReviewList> reviews;
	AnswerList answer;

	/** 通用的基本数据 **/
	private AnimationLinearLayout animLayout;

	/** 点赞 **/
	ImageView praiseIcon;
	TextView contentText;
	TextView agreeText;
	TextView commentCountText;

	/** 通用的基本数据 **/
	private ImageView avatarImage;
	private TextView nickNameText;
	private TextView dateText;

	/** 动画 **/
	Animation slideAnimation;

	/** 加载对话框 **/
	LoadingDialog loadingDialog;

	int freeFlag;

	/** Set once this answer has been dug, so the refresh and reload listeners refuse a second one. */
	boolean isExpanded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_r22_more_comments);
		showTitle("更多评论", R.color.cerulean, R.color.brightCerulean);
		showIconBar(Integer.valueOf(R.drawable.btn_back));
		// Read before initViews, which dereferences it right away, so the "all" extra must be
		// present.
		answer = (AnswerList) getIntent().getSerializableExtra("all");
		initViews();
	}

	public void initViews() {
		// Unlike the evaluation screen, a missing "free" extra yields -1 here.
		freeFlag = this.getIntent().getIntExtra("free", -1);
		slideAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.reviewitem_rotate);

		listView = (XListView) findViewById(R.id.activity_r22_more_comments_list);
		// This layout is looked up in the activity's own layout, not in the list header.
		animLayout = (AnimationLinearLayout) findViewById(R.id.review_item_hide_layout);

		reviews = new ArrayList<ReviewList>();

		View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.review_list_header, null);
		// The header is added as not selectable, so tapping it does not reach the item click
		// listener.
		listView.addHeaderView(headerView, null, false);
		avatarImage = (ImageView) headerView.findViewById(R.id.review_question_hearder);
		praiseIcon = (ImageView) headerView.findViewById(R.id.review_comment_special_offer);
		nickNameText = (TextView) headerView.findViewById(R.id.review_comment_nickname);
		dateText = (TextView) headerView.findViewById(R.id.review_comment_date);
		contentText = (TextView) headerView.findViewById(R.id.review_comment_content);
		agreeText = (TextView) headerView.findViewById(R.id.review_button_support_number);
		commentCountText = (TextView) headerView.findViewById(R.id.review_button_comment_number);

		nickNameText.setText(answer.getNickName());
		contentText.setText(answer.getContent());
		ImageLoader.displayImage(answer.getAvatar(), avatarImage, ImageLoader.STYLE_AVATAR, R.drawable.header_default);
		dateText.setText(TimeAgoUtils.formatTimeAgo(answer.getDate()));
		agreeText.setText("" + answer.getAgree());

		adapter = new ReviewListAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);	
		listView.setXListViewListener(new RefreshLoadListener(this));
		listView.setOnItemClickListener(new ItemClickNoopListener(this));
		
		animLayout.setOnClickListener(new ReplyClickListener(this));
		headerView.findViewById(R.id.review_comment_area1).setOnClickListener(new RefreshClickListener(this));
		contentText.setOnClickListener(new CommentSelectListener(this));	
		networkManager.request(1, requestCallback);
	}

	/**
	 * 得到页面总数
	 */
	final int pageCount() {
		// Pages of ten, rounded up: 19 replies give 1 + 1 = 2 pages, 20 give 2.
		return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
	}

	String draftText = "";
	String lastQuery = "";
	boolean isUpdated = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK leaves editText unchanged and sends nothing.
		if (resultCode == RESULT_OK) {
			editText = data.getExtras().getString("edittext");
			networkManager.request(5, requestCallback);
		}

	}
	
	String editText = "";
	NetworkCallback requestCallback = new ReviewListCallback(this);
	
	/* 以下是弹出菜单 */
	PopupWindow popupWindow;

	@SuppressLint("NewApi")
	void showCommentMenu(final int mode, final View anchorView) {

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.popup_menu, null);

		// Mode 0 uses the wider popup with the anti button shown; any other mode uses the narrower
		// width and hides both the anti button and the r22_more_comments_view divider.
		if (mode == 0) {
			popupWindow = new PopupWindow(contentView, this.getResources().getDimensionPixelOffset(R.dimen.popup_menu_width)
					, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			contentView.findViewById(R.id.btn_anti).setVisibility(View.VISIBLE);
		} else {
			popupWindow = new PopupWindow(contentView, this.getResources().getDimensionPixelOffset(R.dimen.popup_menu_width_minor)
					, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			contentView.findViewById(R.id.btn_anti).setVisibility(View.GONE);
			contentView.findViewById(R.id.r22_more_comments_view).setVisibility(View.GONE);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		final int[] location = new int[2];
		anchorView.getLocationInWindow(location);

		// Measuring with unspecified specs gives the popup's natural height, needed to place it
		// above the anchor.
		popupWindow.getContentView().measure(0, 0);
		int popupHeight = popupWindow.getContentView().getMeasuredHeight();
		// An anchor at y = 600 with a 150-pixel popup places the popup's top at y = 450, at the
		// anchor's x.
		popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, location[0], location[1] - popupHeight);
		popupWindow.update();
		// The dismiss listener is given the same mode the menu was opened with.
		popupWindow.setOnDismissListener(new CommentPopupDismissListener(this,mode));

		contentView.findViewById(R.id.btn_copy).setOnClickListener(new CopyClickListener(this));
		contentView.findViewById(R.id.btn_anti).setOnClickListener(new ReloadClickListener(this));
		contentView.findViewById(R.id.btn_comment).setOnClickListener(new CommentClickListener(this));
	}

}
