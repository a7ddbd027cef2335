package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;

/**
 * 选项卡切换  */
class PageChangeListener implements OnPageChangeListener {
		/**
		 * Owning activity; its tabGroup is read on every page change.
		 */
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
		public void onPageScrollStateChanged(int arg0) {

		}

		/**
		 * 滑动 - 滚动中  */
		@Override
		public void onPageScrolled(int position, float offset, int arg2) {

		}

		/**
		 * 滑动 - 当前选择 */
		@Override
		public void onPageSelected(int arg0) {
			// Guard against a page index beyond the tab count; clicking the matching radio button
			// keeps the tab bar in step with the swiped page.
			if (activity.tabGroup != null && activity.tabGroup.getChildCount() > arg0)
				((RadioButton) activity.tabGroup.getChildAt(arg0)).performClick();
		}
	}
