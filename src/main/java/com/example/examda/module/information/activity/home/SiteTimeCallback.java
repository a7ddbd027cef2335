/*
 * Loads the exam schedule for the current class and area and shows the days left until the exam
 * start date as three digits. The countdown is hidden on failure, when there is no "siteTime"
 * entry or start time, and when the count falls outside 1 to 999.
 */
package com.example.examda.module.information.activity.home;

import android.os.Message;

import com.example.examda.entitys.ExamSchedule;
import com.example.examda.manager.AppManager;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

class SiteTimeCallback extends NetworkCallback {
	
	final HomeFragment fragment;

	SiteTimeCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msg) {
		HashMap<String, ExamSchedule> map = (HashMap<String, ExamSchedule>) msg.obj;
		ExamSchedule siteTime = map.get("siteTime");
		if (siteTime != null) {
			String ksTime = siteTime.getKsStartTime();
			if (!ksTime.equals("")) {
				Date examTime = TextDateUtil.parseDate(ksTime, "yyyy-MM-dd");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date nTime = new Date();
				// Formatting today and parsing it back drops the time of day, so the difference
				// counts whole dates.
				Date nowTime = TextDateUtil.parseDate(sdf.format(nTime), "yyyy-MM-dd");
				
				String rTime = TextDateUtil.daysBetween(nowTime, examTime);
				int count = Integer.parseInt(rTime.toString());
				// Today or a past exam date gives 0 or less and hides the countdown; 1000 or more
				// would not fit in three digits.
				if(count > 0 && count <= 999){
					int n = rTime.length();
					// Shorter counts are left-padded with zeros; e.g. "45" shows 0, 4, 5 and "7"
					// shows 0, 0, 7.
					if (n == 3) {
						fragment.digitHundreds.setText(String.valueOf(rTime.toCharArray()[0]));
						fragment.digitTens.setText(String.valueOf(rTime.toCharArray()[1]));
						fragment.digitOnes.setText(String.valueOf(rTime.toCharArray()[2]));
					} else if (n == 2) {
						fragment.digitHundreds.setText("0");
						fragment.digitTens.setText(String.valueOf(rTime.toCharArray()[0]));
						fragment.digitOnes.setText(String.valueOf(rTime.toCharArray()[1]));
					} else if (n == 1) {
						fragment.digitHundreds.setText("0");
						fragment.digitTens.setText("0");
						fragment.digitOnes.setText(String.valueOf(rTime.toCharArray()[0]));
					}
					fragment.dayCountLayout.setVisibility(android.view.View.VISIBLE);
				}else{
					fragment.dayCountLayout.setVisibility(android.view.View.GONE);
				}
				
			} else {
				fragment.dayCountLayout.setVisibility(android.view.View.GONE);
			}
		} else {
			fragment.dayCountLayout.setVisibility(android.view.View.GONE);
		}
	}
	
	@Override
	public void onFailure(Message msg) {
		fragment.dayCountLayout.setVisibility(android.view.View.GONE);
	}

	@Override
	public Message doRequest() {
		// The area code is appended to "" so that it is passed as a string.
		return new InformationApi().loadCalendar( fragment.getActivity(),
				AppManager.getInstance().getCurrentMarks( fragment.getActivity()).getNewsClassId(),
				AppManager.getInstance().getArea( fragment.getActivity()).getAreaCode() + "");
	}
};
