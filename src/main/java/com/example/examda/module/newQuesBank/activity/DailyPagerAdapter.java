/*
 * Supplies one QuestionListFragment for each entry in the titles list, and tells each one through
 * its arguments which class and date to show.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.examda.application.CrashApplication;

import java.util.List;

/**
 * fragment控制
 * 
 */
class DailyPagerAdapter extends FragmentPagerAdapter {
	final NQ10_DailyExerciseActivity activity;

	public DailyPagerAdapter(NQ10_DailyExerciseActivity activity,
			FragmentManager supportFragmentManager, List<String> titles) {
		super(supportFragmentManager);
		this.activity = activity;
		this.titles = titles;
	}

	private List<String> titles;

	@Override
	public Fragment getItem(int position) {
		// The class id is read from the app session each time a page is built. The title at this
		// position becomes the currDate argument, so titles must hold date strings in page order.
		android.support.v4.app.Fragment f = new QuestionListFragment();
		Bundle args = new Bundle();
		args.putString(
				"classId",
				activity.appSession.getCurrentClass(CrashApplication.getInstance())
						.getClassId());
		args.putString("currDate", titles.get(position));
		f.setArguments(args);
		return f;
	}

	@Override
	public int getCount() {
		return titles.size();
	}
}
