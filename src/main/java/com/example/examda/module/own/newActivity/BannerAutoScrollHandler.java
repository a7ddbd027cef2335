/*
 * Timer loop that moves the banner pager forward one page every five seconds, when the activity's
 * flags allow it.
 */
package com.example.examda.module.own.newActivity;

import android.os.Handler;
import android.os.Message;

class BannerAutoScrollHandler extends Handler {
	final NO09_MyPronActivity activity;

	BannerAutoScrollHandler(NO09_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// Skipped while the user is dragging (resumed false) or before the first banner
				// load has finished. The reschedule below still runs, so the loop keeps ticking.
				if (activity.resumed && activity.loadingBanners && activity.bannerAdapter != null && activity.viewPager != null) {
					if (activity.bannerAdapter.getRealCount() > 1) {
						int position = activity.viewPager.getCurrentItem();
						activity.viewPager.setCurrentItem(position + 1);
					}
				}
				activity.bannerHandler.sendEmptyMessageDelayed(1, 5000);
				break;
		}
		super.dispatchMessage(msg);
	}
}
