/*
 * Pager adapter over a list of ready-made views. Each page's view is added to the ViewPager when
 * needed, returned as that page's key, and removed again when the pager destroys the page.
 */
package cn.xiaoneng.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	// 界面列表
	List<View> views = new ArrayList<View>();

	public ViewPagerAdapter(List<View> views) {
		// The list is used as given, and pages map to it by index, so its order must not change
		// while the pager uses it.
		this.views = views;
	}

	/**
	 * 初始化position位置的界面
	 */
	@Override
	public Object instantiateItem(View v, int position) {

		((ViewPager) v).addView(views.get(position));

		return views.get(position);
	}

	/**
	 * 判断是否由对象生成界面
	 */
	@Override
	public boolean isViewFromObject(View v, Object arg1) {
		// Identity comparison works because instantiateItem returns the view itself as the key.
		return (v == arg1);
	}

	/**
	 * 销毁position位置的界面
	 */
	@Override
	public void destroyItem(View v, int position, Object arg2) {
		((ViewPager) v).removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

}
