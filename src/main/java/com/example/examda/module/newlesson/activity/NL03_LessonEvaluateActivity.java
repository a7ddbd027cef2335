/*
 * Shows lesson evaluations in a pull-to-refresh list, with a header that lays out two Review
 * groups as rows of label buttons. onCreate wires the list and starts request 1 with the loader
 * callback. showEvaluateHeader rebuilds that header whenever it is called. The button,
 * plus-button, popup and animation listeners are separate classes that receive this activity.
 * Voting goes through request 4 or 5 only for a logged-in user and only once per label; otherwise
 * the user is sent to the login screen or shown a toast. The isAgree flag is shared state that
 * decides whether the header's label area is expanded or folded.
 */
package com.example.examda.module.newlesson.activity;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newlesson.entity.Review;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.custom.FlowLayout;

@SuppressLint("NewApi")
public class NL03_LessonEvaluateActivity extends BaseActivity {

	XListView listView;
	CommentListAdapter adapter;

	/**
	 * Callback for the initial load (request 1); created with this activity so it can reach the
	 * list, adapter and header.
	 */
	NetworkCallback callback = new LessonEvaluateLoader(this);

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.act_common_list);
		listView = (XListView) findViewById(R.id.common_webview);
		guideView = findViewById(R.id.evaluate_guide);
		adapter = new CommentListAdapter(this);
		listView.setAdapter(adapter);
		// Only pull-to-refresh is used; loading more at the bottom is switched off.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new EvaluateListRefreshListener(this));
		networkManager.execute(1, callback);
	}

	@SuppressLint("InflateParams")
	void showEvaluateHeader(Review optionOne, Review optionTwo) {
		if (headerView != null) {
			listView.removeHeaderView(headerView);
		}
		headerView = getLayoutInflater().inflate(
				R.layout.view_evaluate_headerview, null);
		LinearLayout dimensionBar = (LinearLayout) headerView
				.findViewById(R.id.evaluate_bar_veiwGroup);
		TextView leftTopic = (TextView) headerView
				.findViewById(R.id.evaluate_textview_topic1);
		TextView rightTopic = (TextView) headerView
				.findViewById(R.id.evaluate_textview_topic2);
		FlowLayout leftGroup = (FlowLayout) headerView
				.findViewById(R.id.evaluate_dimension_viewgroup_left);
		FlowLayout rightGroup = (FlowLayout) headerView
				.findViewById(R.id.evaluate_dimension_viewgroup_right);
		View toggleBar = headerView.findViewById(R.id.expand_foldup_layout);
		TextView toggleText = (TextView) headerView
				.findViewById(R.id.expand_foldup);
		ImageView toggleArrow = (ImageView) headerView
				.findViewById(R.id.expand_foldup_arrow);

		// isAgree true means expanded, with the label area wrapping all its buttons; false folds
		// it to a fixed dp_300 height and shows the expand text and a down arrow.
		if (isAgree) {
			toggleText.setText(R.string.fold_evaluate);
			toggleArrow.setImageResource(R.drawable.common_arrow_up);
			dimensionBar.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			toggleText.setText(R.string.expand_evaluate);
			toggleArrow.setImageResource(R.drawable.common_arrow_down);
			dimensionBar.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, getResources()
							.getDimensionPixelSize(R.dimen.dp_300)));
		}
		// The toggle listener receives the text, arrow and bar so it can switch between the two
		// layouts above without rebuilding the header.
		toggleBar.setOnClickListener(new ExpandToggleListener(this, toggleText,
				toggleArrow, dimensionBar));

		leftTopic.setText(optionOne.getCourseTablesName());
		rightTopic.setText(optionTwo.getCourseTablesName());
		// Both groups are cleared before refilling, so calling this again with new data does not
		// stack buttons.
		leftGroup.removeAllViews();
		rightGroup.removeAllViews();
		for (Review option : optionOne.getChildren()) {
			Button btn = (Button) LayoutInflater.from(hostActivity).inflate(
					R.layout.view_lesson_evaluate_button, leftGroup, false);
			// Labels the user already agreed with get a light tint behind them; the others stay
			// white. The text colour is the same in both cases.
			if (option.getIsAgree()) {
				btn.setBackgroundColor(Color.parseColor("#ffedeb"));
				btn.setTextColor(getResources()
						.getColor(R.color.supper_red_sure));
			} else {
				btn.setBackgroundColor(getResources().getColor(R.color.white));
				btn.setTextColor(getResources()
						.getColor(R.color.supper_red_sure));
			}
			// A positive count is appended in parentheses, so a label with 3 votes reads "name(3)"
			// and one with 0 reads just "name".
			String txt = option.getLableName()
					+ (option.getDiggCount() > 0 ? "(" + option.getDiggCount()
							+ ")" : "");

			btn.setText(txt);
			btn.setOnClickListener(new CommentSupportClickListener(this, btn,
					option));
			leftGroup.addView(btn);
		}
		// Same construction as the left column, except that clicks go to a different listener
		// class.
		for (Review option : optionTwo.getChildren()) {
			Button btn = (Button) LayoutInflater.from(hostActivity).inflate(
					R.layout.view_lesson_evaluate_button, rightGroup, false);
			if (option.getIsAgree()) {
				btn.setBackgroundColor(Color.parseColor("#ffedeb"));
				btn.setTextColor(getResources()
						.getColor(R.color.supper_red_sure));
			} else {
				btn.setBackgroundColor(getResources().getColor(R.color.white));
				btn.setTextColor(getResources()
						.getColor(R.color.supper_red_sure));
			}
			String txt = option.getLableName()
					+ (option.getDiggCount() > 0 ? "(" + option.getDiggCount()
							+ ")" : "");
			btn.setText(txt);
			btn.setOnClickListener(new CommentSupportTapListener(this, btn,
					option));
			rightGroup.addView(btn);
		}

		// The plus buttons are added after the loops, so each one always ends up last in its
		// column. Both receive both groups.
		Button addButton = (Button) LayoutInflater.from(hostActivity).inflate(
				R.layout.view_lesson_evaluate_plus_button, leftGroup, false);
		addButton.setOnClickListener(new AnswerLoginGateListener(this,
				optionOne, optionTwo));
		leftGroup.addView(addButton);

		Button tempButton = (Button) LayoutInflater.from(hostActivity).inflate(
				R.layout.view_lesson_evaluate_plus_button, rightGroup, false);
		tempButton.setOnClickListener(new ReplyLoginGateListener(this,
				optionOne, optionTwo));
		rightGroup.addView(tempButton);

		listView.addHeaderView(headerView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The typed text comes back under the "edittext" key. The original request code is
			// passed to the task, so the task can tell which screen returned it.
			String content = data.getExtras().getString("edittext");
			networkManager.execute(5, new CommentLikeTask(this, requestCode, content));
		}
	}

	/**
	 * 评价中期待或不期待按钮点击响应
	 */
	void doLike(Button btn, final Review option) {
		// A label the user has already agreed with is never sent again; instead a toast reports
		// the repeat vote.
		if (!option.getIsAgree()) {
			if (!appSession.isNotLoggedIn(hostActivity)) {
				networkManager.execute(5, new CommentVoteTask(this, option, btn));
			} else {
				startActivity(new Intent(hostActivity,
						NO01_UserLoginActivity.class));
			}
		} else {
			ToastUtil.showToastById(hostActivity, R.string.evaluate_vote_twice);
		}
	}

	/**
	 * 显示弹出窗口
	 */
	@SuppressLint({ "RtlHardcoded", "InflateParams" })
	void doReply(View yellow, View red, Review option,
			Review groupData) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		ViewGroup rootMenu = (ViewGroup) inflater.inflate(
				R.layout.view_popupmenu, null);
		// 中间两个参数分别是宽和高
		final PopupWindow popupWindow = new PopupWindow(rootMenu,
				getResources().getDimensionPixelOffset(R.dimen.widthOfpopup),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 需要设置一下此参数，点击外边可消失
		popupWindow.setFocusable(true);
		// 此项设置点击PopupWindow之外的地方PopupWindow消失
		popupWindow.setOutsideTouchable(true);
		// 设置允许在外点击消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 软件键盘不会挡着popupwindow
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// 获取目标view的位置数据
		int[] pos = new int[2];
		yellow.getLocationInWindow(pos);
		// The pressed view is greyed while the menu is open; the dismiss listener receives the
		// same view.
		yellow.setBackgroundColor(Color.parseColor("#d9d9d9"));

		int padding = 0;
		// Measuring with 0 for both specs means unspecified size, so the popup's natural height is
		// known before it is shown.
		popupWindow.getContentView().measure(padding, padding);
		int h = popupWindow.getContentView().getMeasuredHeight();
		// The popup's top is placed one popup height above the view. For example, a view at y =
		// 800 with a 120 px menu puts the menu at y = 680, so its bottom edge touches the view.
		popupWindow.showAtLocation(yellow, Gravity.LEFT
				| Gravity.TOP, pos[0], pos[1] - h);
		// 如果窗口存在，则更新
		popupWindow.update();

		popupWindow.setOnDismissListener(new PopupDismissListener(this, yellow));

		// 点击复制链接的响应
		rootMenu.findViewById(R.id.popup_copylink).setOnClickListener(
				new CopyLinkClickListener(this, option, popupWindow));

		rootMenu.findViewById(R.id.popup_candel).setOnClickListener(
				new ClosePopupClickListener(this, popupWindow));

		// 操作点击响应
		rootMenu.findViewById(R.id.popup_add).setOnClickListener(
				new PopupActionClickListener(this, popupWindow, red,
						groupData, option));
	}

	/**
	 * 数据点赞评价
	 */
	void onCommentClick(View view, final Review data) {
		// Same once-only and login rule as doLike, but sent with request code 4.
		if (!data.getIsAgree()) {
			if (!appSession.isNotLoggedIn(hostActivity)) {
				networkManager.execute(4, new EvaluateVoteTask(this, data, view));
			} else {
				Intent intent = new Intent(hostActivity,
						NO01_UserLoginActivity.class);
				startActivity(intent);
			}
		} else {
			ToastUtil.showToastById(hostActivity, R.string.evaluate_vote_twice);
		}
	}

	private View headerView;

	LoadingDialog dialog;

	View guideView;

	/**
	 * Places the guide view just above and to the right of sourceView, then plays a 500 ms
	 * rise-and-grow animation on it.
	 */
	void setAgree(View sourceView) {
		float padding = getResources().getDimension(R.dimen.padding);
		int[] location = new int[2];
		sourceView.getLocationOnScreen(location);
		guideView.setVisibility(View.VISIBLE);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) guideView.getLayoutParams();
		// With padding 20 and sourceView at x = 100 with width 60, the left margin is 100 + 60 −
		// 10 = 150. The top margin lifts the guide by one view height plus 1.5 paddings.
		lp.leftMargin = (int) (location[0] + sourceView.getWidth() - padding
				* 0.5);
		lp.topMargin = (int) (location[1] - padding * 1.5 - sourceView
				.getHeight());
		guideView.setLayoutParams(lp);

		// one keyframe per pixel of the moving range, rising one pixel each step
		int distance = (int) Math.abs(getResources().getDimension(
				R.dimen.guide_moving_range));
		Keyframe[] upKF = new Keyframe[distance];
		Keyframe[] pushKF = new Keyframe[upKF.length];
		// With a range of 4 px, the keyframes sit at fractions 0.25, 0.5, 0.75 and 1.0 with Y
		// offsets −1, −2, −3, −4, while X stays at 0 in every frame.
		float rate = 1f / upKF.length;
		float full = rate;
		for (int i = 0; i < upKF.length; i++) {
			upKF[i] = Keyframe.ofFloat(full, -(i + 1));
			pushKF[i] = Keyframe.ofFloat(full, 0);
			full += rate;
		}
		PropertyValuesHolder moveUp = PropertyValuesHolder.ofKeyframe(
				"translationY", upKF);
		PropertyValuesHolder moveRight = PropertyValuesHolder.ofKeyframe(
				"translationX", pushKF);

		// Listeners are stripped from the previous set before it is replaced, so the old
		// animation's end callback does not also fire.
		if (animatorSet != null) {
			animatorSet.removeAllListeners();
		}
		animatorSet = new AnimatorSet();
		ObjectAnimator guideAnimator = ObjectAnimator.ofPropertyValuesHolder(
				guideView, moveUp, moveRight).setDuration(500);
		guideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		// Each play call adds an animator with no ordering, so the movement and both 1 to 1.5
		// scale animations run at the same time.
		animatorSet.play(guideAnimator);
		animatorSet.play(ObjectAnimator.ofFloat(guideView, "scaleX", 1f, 1.5f)
				.setDuration(500));
		animatorSet.play(ObjectAnimator.ofFloat(guideView, "scaleY", 1f, 1.5f)
				.setDuration(500));
		animatorSet.addListener(new GuideAnimationListener(this));
		animatorSet.start();
	}

	private AnimatorSet animatorSet;

	/**
	 * Starts as true, so the first header is built expanded.
	 */
	boolean isAgree = true;

	/**
	 * The two groups last shown in the header.
	 */
	Review optionOne;
	Review optionTwo;

}
