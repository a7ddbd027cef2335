package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.examda.entitys.ExamClassList;

import java.io.Serializable;
import java.util.List;

class CorePointPagerAdapter extends FragmentStatePagerAdapter {
	final C14_CorePointActivity activity;
	List<Fragment> fragments;

	public CorePointPagerAdapter(C14_CorePointActivity paramC14_CorePointActivity, FragmentManager paramFragmentManager, List paramList) {
		super(paramFragmentManager);
		this.activity = paramC14_CorePointActivity;
		this.fragments = ((List<Fragment>) paramList);
	}

	public void destroyItem(View paramView, int paramInt, Object paramObject) {
		this.fragments.get(paramInt).onDestroy();
	}

	public int getItemPosition(Object paramObject) {
		return -2;
	}

	public Fragment getItem(int paramInt) {
		this.fragments.get(paramInt).setTargetFragment(this.fragments.get(paramInt),
				Integer.valueOf(this.activity.tabIds.get(paramInt)));
		Bundle localBundle1;
		if ((this.activity.type == 0) || (this.activity.type == 1)) {
			localBundle1 = new Bundle();
			String str = "";
			for (int j = 0;; j++) {
				if (j >= this.activity.classList.size()) {
					localBundle1.putSerializable("classid",
							str.substring(0, str.lastIndexOf(",")));
					this.fragments.get(paramInt)
							.setArguments(localBundle1);
					break;
				}
				str = str
						+ this.activity.classList.get(j)
								.getClassId() + ",";
			}
		}
		if (this.activity.type == 2) {
			localBundle1 = new Bundle();
			
			List localList;
			if (this.activity.selectedCount < this.activity.classList.size()) {
				localList = this.activity.classList
						.get(this.activity.selectedCount).getChildList();
			}else{
				localList = null;
			}
			if ((localList == null) || (localList.size() == 0)) {
				localBundle1.putSerializable("childList", (Serializable) this.activity.classList.get(paramInt));
			} else {
				localBundle1.putSerializable("childList", (Serializable) localList.get(paramInt));
			}

			this.fragments.get(paramInt).setArguments(localBundle1);
		}
		return this.fragments.get(paramInt);
	}

	public int getCount() {
		return this.fragments.size();
	}

	public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
		return super.instantiateItem(paramViewGroup, paramInt);
	}
}
