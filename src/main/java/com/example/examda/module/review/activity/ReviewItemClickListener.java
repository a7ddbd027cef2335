/*
 * Handles a tap on one row of the review list and chooses the next screen from the row's state and
 * the host activity's state. The row's animation layout tag decides the branch. A tag of "next"
 * opens the answer-details screen. Any other tag first records the row on the activity, then
 * either opens the question screen or, when a login is needed, the login screen. Both screen
 * launches also require the "free" extra on the activity's launch intent to be 0; otherwise a
 * toast is shown instead.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.entitys.Question;
import com.example.examda.module.answerQuestion.activity.AQ03_QuestionActivity;
import com.example.examda.module.answerQuestion.activity.AQ04_Answer_Details;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;

/**
 * Created per row with the adapter, that row's holder, its list position and its Question; the
 * activity reached through the adapter is shared by every listener.
 */
class ReviewItemClickListener implements View.OnClickListener{
	final CurriculumAdapter adapter;
	private final ReviewViewHolder3 holder;
	private final int position;
	private final Question detail;

	ReviewItemClickListener(CurriculumAdapter adapter, ReviewViewHolder3 holder, int position, Question detail) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		// The tag must be set on animationLayout before a click, since a null tag would fail here;
		// only the exact string "next" selects this branch.
		if (holder.animationLayout.getTag().equals("next")) {
			// getExtras() must be non-null; a missing "free" key reads as 0, so an intent without
			// it is treated like free == 0.
			if(adapter.activity.getIntent().getExtras().getInt("free")==0){
				Intent intent = new Intent(adapter.activity.hostActivity,AQ04_Answer_Details.class);
				// This branch reads the id from the activity's items list at this position rather
				// than from detail, so the two must stay aligned; the id must parse as an int or
				// parseInt throws.
				intent.putExtra("id", Integer.parseInt(adapter.activity.items.get(position).getId()));
				intent.putExtra("isAsk",adapter.activity.answerType);
				// Request code 1 marks a return from the details screen, while 0 below marks a
				// return from the question screen.
				adapter.activity.startActivityForResult(intent,1);
			}else{
				ToastUtil.showToastById(adapter.activity.hostActivity,R.string.free_tip);
			}
		} else {
			// These activity fields are written before the login check, so they change even when
			// the user is sent to login instead.
			adapter.activity.answerType=0;
			//问答页面跳转
			adapter.activity.searchText = detail.getId();

			adapter.activity.status=position;

			if(!adapter.activity.appSession.needLogin(adapter.activity.hostActivity)){
				if(adapter.activity.getIntent().getExtras().getInt("free")==0){
					Intent intent = new Intent(adapter.activity.hostActivity,AQ03_QuestionActivity.class);
					intent.putExtra("id", Integer.parseInt(detail.getId()));
					intent.putExtra("falg",1);
					adapter.activity.startActivityForResult(intent, 0);
				}else{
					ToastUtil.showToastById(adapter.activity.hostActivity,R.string.free_tip);
				}
			}
			else{
				// Started without a request code, so the login screen's result is not delivered
				// back to this activity.
				adapter.activity.startActivity(new Intent(adapter.activity.hostActivity, NO01_UserLoginActivity.class));
			}
		}
	}
}
