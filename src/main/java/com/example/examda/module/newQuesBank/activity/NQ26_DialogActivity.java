/*
 * Full-screen, dialog-style screen where the user picks a difficulty rating and writes a comment.
 * initViews fills the text box from the content extra and hands this activity to the submit,
 * close, cancel and rating listeners. Those listeners can reach score, ratingLabel and editText
 * through package access.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.view.animation.AnimationButton;

public class NQ26_DialogActivity extends BaseActivity {
	private RatingBar ratingBar;
    /** 难度评分 */
	int score = 1;
    /** 难度评语 */
	TextView ratingLabel;
    /** 我的评论 */
	EditText editText;
    /** 提交按钮 */
	private AnimationButton submitButton;
    /** 取消按钮 */
	private TextView cancelView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq25_dialog);
		// 作用，整个对话框的宽度
		this.getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		initViews();
	}

	public void initViews() {

		// 初始化五星
		ratingLabel = (TextView) findViewById(R.id.nq25_ratingbar_text);
		ratingLabel.setText("非常简单");  //默认显示难度
		ratingBar = (RatingBar) findViewById(R.id.nq25_ratingbar);
        // 初始化评论输入框
        editText = (EditText) findViewById(R.id.nq25_edittext);
        String content = getIntent().getStringExtra("content");
        // An empty or missing content extra leaves the box blank; otherwise setSelection puts the
        // cursor after the last character.
        if (content != null && content.length() > 0) {
            editText.setText(content);
            editText.setSelection(content.length());
        }

		// 初始化提交按钮
		submitButton = (AnimationButton) findViewById(R.id.nq25_submit);
		// 初始化取消按钮
		cancelView = (TextView) findViewById(R.id.nq25_cancel);
		submitButton.setOnClickListener(new DialogSubmitClickListener(this));

		findViewById(R.id.title_bar_back).setOnClickListener(new DialogCloseClickListener(this));

		cancelView.setOnClickListener(new DialogCancelClickListener(this));

		ratingBar.setOnRatingBarChangeListener(new DifficultyRatingListener(this));
	}
}
