/*
 * Serves a prebuilt list of fragments to the offline subject pager. Each fragment is tagged with
 * the class id at the same index in the activity's sortedMarks, and the final page is marked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Viewpager控制类，实现页面的切换
 * 
 */
class OfflinePagerAdapter extends FragmentStatePagerAdapter {
	final NQ12_OfflineSubjectActivity activity;
	List<Fragment> fragments;

	public OfflinePagerAdapter(NQ12_OfflineSubjectActivity activity,
			FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Only onDestroy is called on the listed fragment; the list itself is left unchanged, so
		// getItem can return that object again.
		fragments.get(position).onDestroy();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is
		// called.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		// sortedMarks needs an entry for each fragment index, and the class id must parse as an
		// integer or Integer.valueOf throws.
		String classId = activity.sortedMarks.get(position).getClassId();
		fragments.get(position).setTargetFragment(fragments.get(position),
				Integer.valueOf(classId));
		Bundle b = new Bundle();
		b.putString("classId", classId);
		// 标记最后一页
		if (position == fragments.size() - 1) {
			// With three fragments, only position 2 gets isLast true; PaperListCallback reads this
			// flag.
			b.putBoolean("isLast", true);
		} else {
			b.putBoolean("isLast", false);
		}
		fragments.get(position).setArguments(b);
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
