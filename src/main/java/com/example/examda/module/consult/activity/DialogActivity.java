/*
 * A full-screen activity with a text input, a confirm button and two cancel controls. initViews
 * binds the views and attaches one click listener per control, each constructed with this
 * activity. input is package-visible.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.view.animation.AnimationButton;

public class DialogActivity extends BaseActivity{
	EditText input;
	private AnimationButton submitButton;
	private TextView confirmText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_stage);
		// Called after setContentView so the window stretches to fill the screen in both
		// directions.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		initViews();
	}
	
	/**
	 * 初始化控件
	 */
	public void initViews(){
		input = (EditText) findViewById(R.id.edit_stage_course);
		submitButton = (AnimationButton) findViewById(R.id.btn_stage_confirm);
		confirmText = (TextView) findViewById(R.id.txt_stage_cancel);
		
		submitButton.setOnClickListener(new DialogConfirmClickListener(this));
		findViewById(R.id.img_stage_cancel).setOnClickListener(new DialogCloseClickListener(this));
		// The view bound to confirmText carries the cancel id and gets the cancel listener,
		// alongside the separate close listener on the cancel image.
		confirmText.setOnClickListener(new DialogCancelClickListener(this));
	}
}
