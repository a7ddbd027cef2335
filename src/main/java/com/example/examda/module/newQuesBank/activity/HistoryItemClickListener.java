/*
 * Opens the matching screen for a tapped history row. It reads md5, history type, object id and
 * status from the record at the captured position in the list that vipFlag selects, then routes
 * the tap. Mock and specialised papers go to the paper detail screen. Records with status 1, which
 * the adapter labels unfinished, resume through the activity. All other records open a new exam
 * screen chosen by type, with isRedo set to false.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.base.ExamTypeEnum;

class HistoryItemClickListener implements View.OnClickListener{
	final DoQuesRecordAdapter adapter;
	private final int position;
    HistoryItemClickListener(DoQuesRecordAdapter adapter, int position){
    	this.adapter = adapter;
    	this.position = position;
    }
	@Override
	public void onClick(View v) {
		String md5 = null;
		if (adapter.activity.vipFlag) {
			md5 = adapter.filteredList.get(position).getMd5();
		} else {
			md5 = adapter.historyList.get(position).getMd5();
		}
		
		int historyType = 0;
		if (adapter.activity.vipFlag) {
			historyType = adapter.filteredList.get(position).getHistoryType();
		} else {
			historyType = adapter.historyList.get(position).getHistoryType();
		}
		
		String pointId = null;
		if (adapter.activity.vipFlag) {
			pointId = adapter.filteredList.get(position).getObjectId();
		} else {
			pointId = adapter.historyList.get(position).getObjectId();
		}
		
		int status = 0;
		if (adapter.activity.vipFlag) {
			status = adapter.filteredList.get(position).getHistoryStatus();
		} else {
			status = adapter.historyList.get(position).getHistoryStatus();
		}
		
		// For these two types the object id is sent as the paper id, and classId fills both
		// classifyId and classId; md5 is added only when the status is not 1.
		if(historyType == ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE || historyType == ExamTypeEnum.SPECIALEXAMTYPE.TYPEVALUE) {
			//模拟考和专项摸底进入试卷详情
			Intent intent = new Intent(adapter.activity.hostActivity,NQ08_ExamPaperDetailActivity.class);
			intent.putExtra("paperId",pointId);//试卷id
			intent.putExtra("examFlag", historyType);
			intent.putExtra("isDisplayAnalyze", false);
			intent.putExtra("classifyId",adapter.activity.classId);
			intent.putExtra("classId", adapter.activity.classId);
			if(status != 1)
			{
				intent.putExtra("md5", md5);
			}
			
			adapter.activity.startActivity(intent);
		}else{
			// For status 1, VIP papers reopen through openExamPoint, and every other type goes
			// through requestHistory with the md5, type and object id.
			if(status == 1){
				if(historyType == ExamTypeEnum.VIPPAPER.TYPEVALUE) {
					adapter.activity.openExamPoint(md5, pointId, true, 1);
				}else{
					adapter.activity.requestHistory(md5,historyType,pointId);
				}
				
			}else{
				Intent intent = null;
				// The battle type opens NQ09_NewExamActivity flagged as battle history, with no
				// object id or class id; every other type opens NQ04_NewExActivity with both.
				if(historyType == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) {
					intent = new Intent(adapter.activity.hostActivity, NQ09_NewExamActivity.class);
					intent.putExtra("md5", md5);
					intent.putExtra("examFlag", historyType);
					intent.putExtra("isRedo", false);
					intent.putExtra("isDisplayAnalyze", false);
					intent.putExtra("isBattleHistory", true);
				}else{
				    intent = new Intent(adapter.activity.hostActivity, NQ04_NewExActivity.class);
					intent.putExtra("isRedo", false);
					intent.putExtra("md5", md5);
					intent.putExtra("examFlag", historyType);
					intent.putExtra("objectId",pointId);
					intent.putExtra("classId",adapter.activity.classId);
				}
				adapter.activity.startActivity(intent);
			}
		}
		
	}
}
