/*
 * Keeps the tab bar in step with the pager: when a page is selected, the radio button at the same
 * index in the activity's tab group is clicked. The scroll callbacks are left empty.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;

/**
 * 选项卡切换  */
class PageChangeListener implements OnPageChangeListener {
		final NQ33_BattleWinIntegralActivity activity;

		// SYSTEM ***************************************************************************************** SYSTEM

		/**
		 * 选项卡切换 */
		PageChangeListener(NQ33_BattleWinIntegralActivity activity) {
			this.activity = activity;
		}



		// INTERFACE ***************************************************************************************** INTERFACE

		/**
		 * 滑动 - 状态变化  */
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		/**
		 * 滑动 - 滚动中  */
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		/**
		 * 滑动 - 当前选择 */
		@Override
		public void onPageSelected(int position) {
			// The null and count checks skip the click when there is no tab for the page;
			// performClick also runs whatever handling the tab has for taps.
			if (activity.tabGroup != null && activity.tabGroup.getChildCount() > position)
				((RadioButton) activity.tabGroup.getChildAt(position)).performClick();
		}
	}
