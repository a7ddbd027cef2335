/*
 * Lists the notes for one exam in a paged pull-to-refresh list and gives each note a pop-up menu.
 * onCreate reads the title text, examId and eType from the launching intent and starts task 1 with
 * the shared callback. Package-visible fields (paging, noteId, content, notes) are shared with the
 * helper classes built with this activity. When the screen launched with request code 1 returns
 * OK, its text and rank are stored and task 7 starts through the same callback.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.newDto.NewNoteDetail;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.List;

public class NQ23_QuestionNoteDetActivity extends BaseActivity {

	String examId;

	String editText;

	int pageIndex;

	int pageNum = 1;

	int pageSize = 10;

	/**
	 * Starts at 1 and is replaced by the rank extra when request code 1 returns OK.
	 */
	int rank = 1;

	int examType;

	String noteId;

	String content = "";

	List<NewNoteDetail.UserNoteViewModel> notes;

	XListView listView;

	private TextView titleView;

	UserNoteAdapter adapter;

	/**
	 * Tasks 1 and 7 both use this callback, so one object handles both results.
	 */
	NetworkCallback callback = new NoteDetailTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nq23_questnote);
		showTitleRes(R.string.nq23_title, R.color.title_text, R.color.title);
		showIconBar(R.drawable.actionbar_back);

		initViews();

		// A missing soures extra gives null, which leaves the title empty; a missing eType gives
		// 0.
		titleView.setText(getIntent().getStringExtra("soures"));
		examId = getIntent().getStringExtra("examId");
		examType = getIntent().getIntExtra("eType", 0);
		networkManager.startTask(1, callback);

	}

	private void initViews() {
		// add handler

		findViewById(R.id.nq23_addview).setOnClickListener(new StartExamListener(this));
		titleView = (TextView) findViewById(R.id.nq23_title);

		listView = (XListView) findViewById(R.id.nq23_notelist);
		adapter = new UserNoteAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new NoteListRefreshListener(this));

	}

	@SuppressLint("NewApi")
    void showItemMenu(View v) {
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
		// An empty BitmapDrawable background lets outside touches and the back key close the
		// popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		AnimationButton reportButton = (AnimationButton) menuView
				.findViewById(R.id.report);
		AnimationButton submitButton = (AnimationButton) menuView
				.findViewById(R.id.submit);
		// On this screen the report and submit buttons are relabelled to edit and delete for every
		// note.
		reportButton.setText("修改");
		submitButton.setText("删除");
		// 获取需要在其上方显示的控件的位置信息

		int[] location = new int[2];
		v.getLocationInWindow(location);
		// 测量弹窗内容的高度
		popupWindow.getContentView().measure(0, 0);
		int mh = popupWindow.getContentView().getMeasuredHeight();

		// 在空间控件的上方显示,通过减去自己的高度达到目的
		popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT,
				location[0], location[1] - mh);
		popupWindow.update();
		popupWindow.setOnDismissListener(new NotePopupDismissListener(this));

		menuView.findViewById(R.id.copy).setOnClickListener(
				new CopyTextListener(this, popupWindow));
		menuView.findViewById(R.id.report).setOnClickListener(
				new ReplyOrLoginListener(this, popupWindow));
		menuView.findViewById(R.id.submit).setOnClickListener(
				new NoteSubmitListener(this, popupWindow));
	}

	// 回复评论
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 1 with OK is handled: it stores the edittext and rank extras and then
		// starts task 7. data is read without a null check, so the returning screen must set an
		// intent carrying these extras; a missing rank reads as 0.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				Bundle extras = data.getExtras();
				editText = extras.getString("edittext");
				rank = extras.getInt("rank");
				networkManager.startTask(7, callback);

				break;

			default:
				break;
			}
		}
	}
}
