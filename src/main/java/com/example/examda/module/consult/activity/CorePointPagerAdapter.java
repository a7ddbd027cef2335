/*
 * Supplies one fragment per tab of C14_CorePointActivity from a prebuilt list and fills each
 * fragment's arguments from the activity's class data when the pager asks for that page. For types
 * 0 and 1, every page gets the same comma-separated class ids. For type 2, each page gets the
 * class at its position, chosen from the same list the handler used to build the tabs.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;


import java.io.Serializable;
import java.util.List;

class CorePointPagerAdapter extends FragmentStatePagerAdapter {
	final C14_CorePointActivity activity;
	List<Fragment> fragments;

	public CorePointPagerAdapter(C14_CorePointActivity activity, FragmentManager fm, List fragments) {
		super(fm);
		this.activity = activity;
		this.fragments = ((List<Fragment>) fragments);
	}

	public void destroyItem(View container, int position, Object object) {
		this.fragments.get(position).onDestroy();
	}

	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is rebuilt
		// rather than kept.
		return -2;
	}

	public Fragment getItem(int position) {
		// The request code is the tab id parsed as an int, so "-2" becomes -2; a non-numeric id
		// makes Integer.valueOf throw NumberFormatException.
		this.fragments.get(position).setTargetFragment(this.fragments.get(position),
				Integer.valueOf(this.activity.tabIds.get(position)));
		Bundle bundle;
		if ((this.activity.type == 0) || (this.activity.type == 1)) {
			bundle = new Bundle();
			String classIds = "";
			for (int j = 0;; j++) {
				if (j >= this.activity.classList.size()) {
					// The trailing comma is cut at its last index: ids 3 and 7 build "3,7," and
					// store "3,7".
					bundle.putSerializable("classid",
							classIds.substring(0, classIds.lastIndexOf(",")));
					this.fragments.get(position)
							.setArguments(bundle);
					break;
				}
				classIds = classIds
						+ this.activity.classList.get(j)
								.getClassId() + ",";
			}
		}
		if (this.activity.type == 2) {
			bundle = new Bundle();
			
			List list;
			if (this.activity.selectedCount < this.activity.classList.size()) {
				list = this.activity.classList
						.get(this.activity.selectedCount).getChildList();
			}else{
				list = null;
			}
			// This mirrors CorePointHandler's type 2 choice, so a position here is the same index
			// as in tabIds.
			if ((list == null) || (list.size() == 0)) {
				bundle.putSerializable("childList", (Serializable) this.activity.classList.get(position));
			} else {
				bundle.putSerializable("childList", (Serializable) list.get(position));
			}

			this.fragments.get(position).setArguments(bundle);
		}
		return this.fragments.get(position);
	}

	public int getCount() {
		return this.fragments.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
