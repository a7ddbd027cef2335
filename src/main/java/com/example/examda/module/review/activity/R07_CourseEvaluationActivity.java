/*
 * Shows course evaluation answers in a pull-to-refresh list whose header holds up to four
 * impression tags, and lets the user dig an answer or act on it from a popup menu. initViews
 * builds the header, adapter and listeners, then starts request 1 through requestCallback.
 * onActivityResult stores the returned text in editText and issues request 6 or 5 depending on
 * mode. answers, bestAnswers, position and itemHolder are package-visible fields, and every
 * listener and the handler is constructed with this activity.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.AnswerList;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class R07_CourseEvaluationActivity extends BaseActivity {
	XListView listView;
	ReviewListAdapter2 adapter;

	int totalCount = 0;
	int pageNumber = 1;
	String keyword = "";
	String sortType = "0";
	List<AnswerList> answers;

	int mode = 0;
	View headerView;
	FlowLayout tagLayout;
	String selectedTag;
	List<AnswerList> bestAnswers;

	/**
	 * Read from the "free" intent extra in initViews, defaulting to 0 when the extra is absent.
	 */
	int freeFlag = 0;

	private Animation slideAnimation;

	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_r07_course_evaluation);
		initViews();
	}

	public void initViews() {
		freeFlag = getIntent().getIntExtra("free", 0);

		slideAnimation = AnimationUtils.loadAnimation(hostActivity,R.anim.reviewitem_rotate);
		listView = (XListView) findViewById(R.id.activity_r07_course_evaluation_list);
		headerView = getLayoutInflater().inflate(R.layout.activity_r07_course_evaluation_header, null);
		tagLayout = (FlowLayout) headerView.findViewById(R.id.activity_r07_course_evaluation_tag);
		listView.addHeaderView(headerView);

		answers = new ArrayList<AnswerList>();
		bestAnswers = new ArrayList<AnswerList>();

		adapter = new ReviewListAdapter2(this);
		listView.setAdapter(adapter);
		// Loading more pages is off at start, so only pull-to-refresh reaches
		// CourseEvaluationRefreshListener from here.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new CourseEvaluationRefreshListener(this));

		listView.setOnItemClickListener(new CourseEvaluationItemClickListener(this));
		findViewById(R.id.activity_r07_course_evaluation_btnForward).setOnClickListener(new CourseEvaluationLoginClickListener(this));
		
		headerView.findViewById(R.id.r07_course_evaluation_rl1).setOnClickListener(new CourseImpressionClickListener(this));
		
		// requestCallback is declared further down but set by a field initializer, which runs when
		// the activity is constructed, so it is already non-null when onCreate reaches this call.
		networkManager.request(1, requestCallback);
	}

	/**
	 * 得到页面总数
	 */
	final int pageCount() {
		// Pages of ten, rounded up: 25 answers give 25 % 10 = 5, so 2 + 1 = 3 pages; 20 give
		// exactly 2; 0 give 0.
		return totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, including a cancel, leaves editText and the list
		// untouched, and data is only read on success.
		if (resultCode == RESULT_OK) {
			editText = data.getExtras().getString("edittext");
			if (mode == 0) {
				networkManager.request(6, requestCallback);
			} else {
				networkManager.request(5, requestCallback);
			}
		}

	}

	String editText = "";
	NetworkCallback requestCallback = new CourseEvaluationHandler(this);

	/* 以下是“课程印象”的方法 */
	void fillTags(List<AnswerList> data, FlowLayout parent) {
		LayoutInflater inflater = getLayoutInflater();
		parent.removeAllViews();
		// Shows at most the first four labels; an empty list just clears the layout and adds
		// nothing.
		int count = data.size() > 4 ? 4 : data.size();
		for (int i = 0; i < count; i++) {
			View tag = inflater.inflate(R.layout.review_tag, null);
			TextView textView = (TextView) tag.findViewById(R.id.review_tag_chatter);
			// A zero count shows the bare label, any other count is appended in parentheses, so a
			// label with 3 diggs reads "label(3)".
			if (data.get(i).getDiggCount() == 0) {
				textView.setText(data.get(i).getLableName());
			} else {
				textView.setText(data.get(i).getLableName() + "(" + data.get(i).getDiggCount() + ")");
			}
			parent.addView(tag);
		}
	}

	/** 点赞 **/
	int position;
	ReviewViewHolder2 itemHolder;

	/**
	 * Only isDigg 1 has an effect. It flashes extraView with slideAnimation for one second, adds
	 * one to the number shown in diggCountView, writes that number into answers.get(position),
	 * swaps the icon and marks the answer dug. position must index the tapped answer before the
	 * call, and the count text must parse as an integer: text "4" sets agree to 5 and shows 5.
	 */
	void applyDigg(final ReviewViewHolder2 holder, int isDigg) {
		switch (isDigg) {
		case 1:
			holder.extraView.setVisibility(View.VISIBLE);
			holder.extraView.startAnimation(slideAnimation);
			// new Handler() binds to the calling thread's Looper, so this must run on the UI
			// thread for the delayed hide to reach the view.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					holder.extraView.setVisibility(View.INVISIBLE);
				}
			}, 1000);// 1秒后隐藏控件
			answers.get(position).setAgree(Integer.parseInt(holder.diggCountView.getText().toString()) + 1);
			holder.diggCountView.setText((Integer.parseInt(holder.diggCountView.getText().toString()) + 1) + "");
			holder.diggIcon.setImageResource(R.drawable.media_icon_good_down);
			answers.get(position).setIfDigg(1);
			break;
		}
	}

	/* 以下是弹出菜单 */
	@SuppressLint("NewApi")
	void markSelected(View anchorView) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.popup_menu, null);

		PopupWindow popupWindow = new PopupWindow(contentView, this.getResources().getDimensionPixelOffset(R.dimen.popup_menu_width)
				, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set so that the outside-touch setting can dismiss the popup on
		// older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		final int[] location = new int[2];
		anchorView.getLocationInWindow(location);
		// measure(0, 0) passes unspecified specs, giving the content's natural height, which is
		// needed before showing to place the popup above the anchor.
		popupWindow.getContentView().measure(0, 0);
		int popupHeight = popupWindow.getContentView().getMeasuredHeight();
		// The popup's top-left sits one popup height above the anchor: an anchor at y = 500 with a
		// 120-pixel popup is shown at y = 380, at the anchor's x.
		popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, location[0], location[1] - popupHeight);
		popupWindow.update();
		popupWindow.setOnDismissListener(new PopupDismissListener2(this));

		contentView.findViewById(R.id.btn_copy).setOnClickListener(new ClipboardCopyListener(this, popupWindow));
		contentView.findViewById(R.id.btn_anti).setOnClickListener(new DiggClickListener(this, popupWindow));
		contentView.findViewById(R.id.btn_comment).setOnClickListener(new EvaluationLoginListener(this, popupWindow));
	}

}
