/*
 * Serves a fixed list of prebuilt page fragments to a ViewPager and gives each page the classId
 * and className of the activity's question at the same index. fragments and activity.questions
 * must line up by position, and questions must be at least as long as fragments, or getItem fails.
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
 * 内容页适配器  */
class BattlePagerAdapter extends FragmentStatePagerAdapter {
	final NQ33_BattleWinIntegralActivity activity;

	List<Fragment> fragments;

	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 列表内容 - 适配器 */
	public BattlePagerAdapter(NQ33_BattleWinIntegralActivity activity, FragmentManager fm, List list) {
		super(fm);
		this.activity = activity;
		fragments = list;
	}



	// ORGIN ***************************************************************************************** ORIGN

	/**
	 * 界面生命 - 销毁 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		// Calls the fragment's onDestroy directly rather than passing the call through to the
		// superclass.
		fragments.get(position).onDestroy();
	}

	/**
	 * 界面 - 页签 - 状态 */
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes every page count as changed when the adapter is notified, so the
		// pager rebuilds all pages.
		return FragmentStatePagerAdapter.POSITION_NONE;
	}

	/**
	 * 新的内容页 */
	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();
		// The page's arguments are replaced with a new bundle each time the page is requested.
		bundle.putString("classId", activity.questions.get(position).getClassId());
		bundle.putString("className", activity.questions.get(position).getClassName());
		fragments.get(position).setArguments(bundle);
		return fragments.get(position);
	}

	/**
	 * 内容项 - 数量 */
	@Override
	public int getCount() {
		return fragments.size();
	}



	// INTERFACE ***************************************************************************************** INTERFACE

	/**
	 * 内容项 - 实例处理 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
