/*
 * Shows the personal question-bank menu: it sets the layout and title bar, then routes taps on
 * four menu rows to one shared MyQuesDbMenuClickListener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.bravoza.library.view.animation.AnimationLinearLayout;

/**
 * 类名：NQ16_MyQuesDbActivity
 */
public class NQ16_MyQuesDbActivity extends BaseActivity {
	
	/**
	 * One instance is shared by all four rows.
	 */
	private View.OnClickListener clickListener = new MyQuesDbMenuClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq_activity_my_questiondb);
		showTitleRes(R.string.nq_title_mine_db, Integer.valueOf(R.color.red_dark),
				Integer.valueOf(R.color.red));
		showIconBar(Integer.valueOf(R.drawable.shape_btm_line_gray));
		
		AnimationLinearLayout animLayout = (AnimationLinearLayout) findViewById(R.id.layout1);
		// Each row is null-checked, so a layout without one of these ids is skipped instead of
		// crashing.
		if(animLayout != null)
			animLayout.setOnClickListener(clickListener);
		
		AnimationLinearLayout animLayout2 = (AnimationLinearLayout) findViewById(R.id.layout2);
		if(animLayout2 != null)
			animLayout2.setOnClickListener(clickListener);
		
		AnimationLinearLayout animLayout3 = (AnimationLinearLayout) findViewById(R.id.layout3);
		if(animLayout3 != null)
			animLayout3.setOnClickListener(clickListener);
		
		AnimationLinearLayout animLayout4 = (AnimationLinearLayout) findViewById(R.id.layout4);
		if(animLayout4 != null)
			animLayout4.setOnClickListener(clickListener);
	}
}
