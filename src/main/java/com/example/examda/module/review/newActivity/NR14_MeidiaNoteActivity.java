/*
 * Builds a note editor for a video. It reads the playback time, course name and course id from the
 * intent, and sets "0" as the time when the time is missing or empty. It then attaches
 * EmptyTextWatcher to the content box and adds a save button to the title bar that runs
 * NoteSaveClickListener. The activity itself is shared with the watcher, the save listener and
 * NoteSubmitHandler, which is held as networkCallback.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * @ClassName: NR14_MeidiaNoteActivity
 * @Description:视频的笔记Activity
 */
public class NR14_MeidiaNoteActivity extends BaseActivity
{
	String courseName;
	String courseId;
	String askTime,noteTime;
	LoadingDialog loadingDialog;
	EditText content;
	
	@SuppressLint({ "NewApi", "InlinedApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_media_note);
		showTitle(getString(R.string.media_note),R.color.gray2,R.color.title_text_dark);
		showIconBar(R.drawable.return_icon);
		ScrollView sv = (ScrollView) findViewById(R.id.student_study_report_details_scrollView);
		// Any exception from turning off over-scroll is ignored, and the screen carries on.
		try {
			sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		} catch (Exception e) {

		}
		askTime=this.getIntent().getStringExtra("ask_time");
		courseName=getIntent().getStringExtra("courseName");
		courseId=getIntent().getStringExtra("courseId");
		// A null or empty "ask_time" becomes "0", so later code always gets a numeric string.
		if (askTime==null||askTime.equals("")) {
			askTime="0";
		}
		
		bindEditText();
		
		setTextButton(new NoteSaveClickListener(this),getString(R.string.media_note_save),R.color.title_text_dark);
	}
	
	private void bindEditText()
	{
		content = (EditText) findViewById(R.id.meida_note_content);
		content.addTextChangedListener(new EmptyTextWatcher(this));
	}
	
	NetworkCallback networkCallback = new NoteSubmitHandler(this);
}
