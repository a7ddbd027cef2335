/*
 * Shows the evaluations for one exam in a paged pull-to-refresh list, with a header submit button,
 * a like animation and a pop-up menu for each item. onCreate reads examId from the intent and
 * starts task 1. OK results with request code 0 or 1 store the returned text and rank, then start
 * task 5 or task 7; request code 2 refreshes the list when isview is true. markLiked changes the
 * liked entry in evaluations, either the item at position or one of its replies. It depends on
 * titleView, countView and imageView, which neither onCreate nor initViews assigns.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.entitys.UserNote;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.List;

public class NQ24_QuestEvaluationActivity extends BaseActivity {

	XListView listView;

	/**
	 * Paging starts at index 1 with 10 rows per page.
	 */
	int pageIndex = 1;

	int pageSize = 10;

	int commentCount;

	/**
	 * The empty default is overwritten in onCreate by the examId extra, which is null when that
	 * extra is absent.
	 */
	String examId = "";

	String keyword;

	String content = "";

	String score = "0";

	String tag = "";

	Button submitButton;

	List<UserNote> evaluations;

	QuesListAdapter adapter;

	TextView titleView;

	NetworkCallback callback = new LoadTask(this);

	int rank = 1;

	int position;

	TextView countView;

	ImageView imageView;

	String text = "";

	/**
	 * -1 means a like goes to the evaluation at position itself; any other value indexes that
	 * evaluation's reply list.
	 */
	int selectedIndex = -1;

	LoadingDialog dialog;

	boolean isDigg;

	private Animation fadeAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nq24_evaluation);
		showTitleRes(R.string.nq24_title, R.color.title_text, R.color.title);
		showIconBar(R.drawable.actionbar_back);

		// submitButton is the header's left button. It is hidden right after the text button and
		// its listener are set up.
		submitButton = (Button) findViewById(R.id.btn_header_left);
		setTextButtonRes(new LoginOrDialogClickListener(this), R.string.nq24_sumit, R.color.title_text);
		submitButton.setVisibility(View.GONE);

		examId = getIntent().getStringExtra("examId");

		initViews();

		networkManager.startTask(1, callback);
	}

	private void initViews() {

		fadeAnimation = AnimationUtils.loadAnimation(hostActivity,
				R.anim.hide); // 淡出

		listView = (XListView) findViewById(R.id.nq24_listView);
		adapter = new QuesListAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new RefreshLoadListener(this));

	}

	/**
	 * Returns early when evaluations is null or position is past its end. Otherwise it plays the
	 * fade on titleView, shows the filled like icon, marks the target as liked, and adds 1 both to
	 * its model count and to the number in countView. Example: countView showing 4 becomes 5.
	 * countView must hold a plain integer, since Integer.parseInt throws on anything else.
	 */
	final void markLiked() {
        if (evaluations == null || position >= evaluations.size())
            return;

        titleView.setVisibility(View.VISIBLE);
        titleView.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new FadeAnimationListener(this));

        // responce view
        imageView.setImageResource(R.drawable.action_good);

        if (selectedIndex == -1) {
            evaluations.get(position).setIsDiggUp(1);
            evaluations.get(position).setDiggUpCount(evaluations.get(position).getDiggUpCount() + 1);
            countView.setText((Integer.parseInt(countView.getText().toString()) + 1) + "");
        } else {
            // The reply at selectedIndex must exist in that item's reply list, or get throws.
            evaluations.get(position).getReplyUserNotes().get(selectedIndex).setIsDiggUp(1);
            evaluations.get(position).getReplyUserNotes().get(selectedIndex)
                    .setDiggUpCount(evaluations.get(position).getReplyUserNotes().get(selectedIndex).getDiggUpCount() + 1);
            countView.setText((Integer.parseInt(countView.getText().toString()) + 1) + "");
        }
    }

	@SuppressLint("NewApi")
    void showItemMenu(View v , boolean self , String content) {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup menuView = (ViewGroup) inflater.inflate(
				R.layout.popup_older_comment, null);

		int width = getResources().getDimensionPixelOffset(
				R.dimen.popup_comment_menu_width);

		final PopupWindow popupWindow = new PopupWindow(menuView, width,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		if (self) {
			AnimationButton reportButton = (AnimationButton) menuView.findViewById(R.id.report);
			AnimationButton submitButton = (AnimationButton) menuView.findViewById(R.id.submit);
			// Only the author's own items relabel the two buttons to edit and delete; others keep
			// the layout's labels (like and reply). The listeners read the hidden replyDig label:
			// while it says reply they like and reply, otherwise they edit and delete.
			reportButton.setText("修改");
			submitButton.setText("删除");
			((AnimationButton) menuView.findViewById(R.id.replyDig)).setText("删除");
		}
		// 获取需要在其上方显示的控件的位置信息

		int[] location = new int[2];
		v.getLocationInWindow(location);
		// 测量弹窗内容的高度
		popupWindow.getContentView().measure(0, 0);
		int mh = popupWindow.getContentView().getMeasuredHeight();

		// 在空间控件的上方显示,通过减去自己的高度达到目的
		popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, location[0], location[1] - mh);
		popupWindow.update();
		popupWindow.setOnDismissListener(new AdapterRefreshOnDismissListener(this));

		menuView.findViewById(R.id.copy).setOnClickListener(
				new CopyClickListener(this,popupWindow));

		menuView.findViewById(R.id.report).setOnClickListener(new ReplyDialogClickListener(this,popupWindow,menuView,content));
		menuView.findViewById(R.id.submit).setOnClickListener(new AnswerClickListener(this,popupWindow,menuView));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request codes 0 and 1 both read edittext into content and rank from the extras,
			// differing only in the task started (5 or 7). A missing rank reads as 0.
			case 0:
				Bundle extras = data.getExtras();
				content = extras.getString("edittext");
				rank = extras.getInt("rank");
				networkManager.startTask(5, callback);

				break;
			case 1:
				// 获取回复的评论
				extras = data.getExtras();
				content = extras.getString("edittext");
				rank = extras.getInt("rank");
				networkManager.startTask(7, callback);
				break;
			// Request code 2 refreshes the list only when the isview extra is true, then falls
			// through to default, which does nothing.
			case 2:
				boolean isView = data.getExtras().getBoolean("isview");
				if (isView)
					listView.startRefresh();

			default:
				break;
			}
		}
	}
}
