/*
 * Builds the course-study menu. One shared CourseRecordMenuClickListener handles the record,
 * collection, class, card, Q&A, VIP-course and card-course buttons. The VIP-course and card-course
 * buttons are visible only for a logged-in user whose VIP status is 1.
 */
package com.example.examda.module.review.newActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

@SuppressLint("NewApi")
public class NR07_CourseRecordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.nr07_course_history);

		showTitleRes(R.string.nr_course_study, R.color.title_bg_red, R.color.title_text_white);
		showIconBar(R.drawable.selector_nr_additional_class);

		this.findViewById(R.id.btn_menu_record).setOnClickListener(
				clickListener);
		this.findViewById(R.id.btn_menu_collection).setOnClickListener(
				clickListener);
		this.findViewById(R.id.btn_menu_class).setOnClickListener(
				clickListener);
		this.findViewById(R.id.btn_menu_card).setOnClickListener(
				clickListener);
		this.findViewById(R.id.btn_menu_qa).setOnClickListener(
				clickListener);

		// The logout check comes first, so getUser is called only for a logged-in session. A
		// status other than 1, for example 0, hides the button.
		this.findViewById(R.id.btn_menu_vipcourse).setVisibility(
				this.appSession.isLogout(this.hostActivity) ? View.GONE : 
					this.appSession.getUser(this.hostActivity).getVipStatus() == 1 ? 
							View.VISIBLE : View.GONE);
		
		// Card-course visibility follows the same rule, checked a second time.
		this.findViewById(R.id.btn_menu_cardcourse).setVisibility(
				this.appSession.isLogout(this.hostActivity) ? View.GONE : 
					this.appSession.getUser(this.hostActivity).getVipStatus() == 1 ? 
							View.VISIBLE : View.GONE);
		// The VIP course and card-course buttons also get the shared listener here.
		this.findViewById(R.id.btn_menu_vipcourse).setOnClickListener(
				clickListener);
		this.findViewById(R.id.btn_menu_cardcourse).setOnClickListener(
				clickListener);
	}

	/**
	 * Initialized before onCreate, so every button receives the same non-null listener.
	 */
	private View.OnClickListener clickListener = new CourseRecordMenuClickListener(
			this);
}
