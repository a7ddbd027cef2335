/*
 * Drives the ranking list. onStart shows a loading view, and doRequest fetches one page for the
 * current class, rank type, area and page fields. onSuccess refills the shared rankList and
 * refreshes its adapter. When the user is logged in, it also fills in their own count, order id
 * and a title built from rank type and area. Every error callback, an empty list or a code other
 * than 10006 shows an error view with the retry listener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.RankEntity;
import com.example.examda.module.newQuesBank.newDto.NewRankEntity;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class RankCallback extends NetworkCallback {
	final NQ15_RankingListActivity03 activity;
	
	RankCallback(NQ15_RankingListActivity03 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Message msg) {
		// 显示数据
		activity.showContent();
		
		int code = msg.arg2;
		// Only result code 10006 reads the entity; any other code goes to the empty-data view.
		if (code == 10006) {
			NewRankEntity entity = (NewRankEntity) msg.obj;
			List<RankEntity> list = entity != null ? entity.getExamRankList() : null;
			if (list != null && list.size() > 0) {
				// The header is made visible only for rank type "1"; this code never hides it for
				// other types.
				if (activity.rankType.equals("1")) {
					activity.headerLayout.setVisibility(View.VISIBLE);
				}
				// Clearing and then adding keeps the same list object that the adapter reads, so
				// notifyDataSetChanged picks up the new rows.
				activity.rankList.clear();
				activity.rankList.addAll(list);
				activity.rankAdapter.notifyDataSetChanged();
				
				if (!activity.appSession.isNotLoggedIn(activity.hostActivity)) {
					RankEntity rankEntity = entity.getMyExamRank();
					
					TextView downCountView = (TextView) activity.findViewById(R.id.rank_total_count);
					downCountView.setText(rankEntity.getDownCount() + "");
					TextView orderIdView = (TextView) activity.findViewById(R.id.rank_order_id);
					orderIdView.setText(rankEntity.getOrderId());
					
					TextView rankView = (TextView) activity.findViewById(R.id.rank_title);
					String rankTitle = "";
					// Rank type "1" gives the today label, "2" the this-week label, and any other
					// value the overall label, each followed by two spaces.
					if (activity.rankType.equals("1")) {
						rankTitle += "今日排名  ";
					} else if (activity.rankType.equals("2")) {
						rankTitle += "本周排名  ";
					} else {
						rankTitle += "总榜排名  ";
					}
					
					//地区
					if (activity.areaId.equals("0") || activity.areaId.equals("32")) {
						// Area ids "0" and "32" both use the myrank_title_all string.
						rankTitle += activity.getString(R.string.myrank_title_all);
					} else {
						// Any other area id puts the session area's name before the
						// myrank_title_area string.
						rankTitle += activity.appSession.getArea(activity.hostActivity).getAreaName();
						rankTitle += activity.getString(R.string.myrank_title_area);
					}
					rankView.setText(rankTitle);
				}
				
				// The update time comes from the first list entry and is reformatted from
				// "yyyy-MM-dd HH:mm" into the same digits with year, month and day characters.
				String time = list.get(0).getAddTime();
				TextView updateTimeView = (TextView) activity.findViewById(R.id.rank_updatetime_textview);
				String head = activity.getString(R.string.rank_update_time);
				head += TextDateUtil.convertDateFormat(time, 
						"yyyy-MM-dd HH:mm","yyyy年MM月dd日 HH:mm");
				updateTimeView.setText(head);
				
			} else {
				//空数据
				activity.showErrorWithRetry(R.drawable.empty, activity.getString(R.string.no_data_msg), activity.dataListener, true);
			}
		} else {
			activity.showErrorWithRetry(R.drawable.empty, activity.getString(R.string.no_data_msg), activity.dataListener, true);
		}
	}
	
	@Override
	public void onNetworkError(Message msg) {
		activity.showErrorWithRetry(R.drawable.bg_logo_datafeedback, activity.getString(R.string.net_status_result), activity.dataListener, true);
	}
	
	@Override
	public void onServerError(Message msg) {
		activity.showErrorWithRetry(R.drawable.error, activity.getString(R.string.load_data_fail), activity.dataListener, true);
	}
	
	@Override
	public void onStart() {
		activity.showLoading();
	}
	
	@Override
	public void onFailure(Message msg) {
		activity.showErrorWithRetry(R.drawable.error, activity.getString(R.string.load_data_fail), activity.dataListener, true);
	}
	
	@Override
	public void onDataError(Message msg) {
		activity.showErrorWithRetry(R.drawable.default_img, activity.getString(R.string.load_data_exception), activity.dataListener, true);
	}
	
	@Override
	public Message doRequest() {
		ExamApi3 api = new ExamApi3();
		String classId = activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId();
		return api.fetchRanking(activity.hostActivity, classId, 
				activity.rankType, activity.areaId, 
				activity.pageNo, activity.pageSize);
	}
	
}
