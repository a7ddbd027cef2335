/*
 * Handles taps on a row's status label by opening NQ04_NewExActivity for records that the adapter
 * labelled unfinished. It decides by comparing the label's current text with the finished string
 * rather than by rereading the record.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;

class OpenExamClickListener implements View.OnClickListener{
	final DoQuesRecordAdapter adapter;
	private final ContentHolder itemViewHolder;
	private final int position;
    OpenExamClickListener(DoQuesRecordAdapter adapter, ContentHolder itemViewHolder, int position){
    	this.adapter = adapter;
    	this.itemViewHolder = itemViewHolder;
    	this.position = position;
    }
	@Override
	public void onClick(View v) {
		if(!itemViewHolder.statusButton.getText().equals(adapter.activity.getString(R.string.finished)))
		{
			Intent intent = new Intent(adapter.activity.hostActivity, NQ04_NewExActivity.class);
			Bundle b = new Bundle();
			// VIP rows send the fixed VIP exercise flag, exam type 0 and the activity's class id
			// as a string. Other rows pass the record's own history type as both examFlag and
			// saveAnswerType.
			if (adapter.activity.vipFlag) {
				b.putInt("examFlag", ExamTypeEnum.VIPEXERCISEQUES.TYPEVALUE);
				b.putInt("examType", 0);
				b.putBoolean("isDisplayAnalyze", true);
				b.putString("md5", adapter.filteredList.get(position).getMd5());
				b.putString("classId", adapter.activity.classId+"");
			} else {
				b.putBoolean("isDisplayAnalyze", true);
				b.putString("md5", adapter.historyList.get(position).getMd5());
				b.putInt("examFlag", adapter.historyList.get(position).getHistoryType());
				b.putInt("saveAnswerType", adapter.historyList.get(position).getHistoryType());
			}
			intent.putExtras(b);
			adapter.activity.startActivity(intent);
		}
	}
}
