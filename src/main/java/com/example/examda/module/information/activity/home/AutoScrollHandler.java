/*
 * Drives ad auto-scroll: each what=1 message steps adPosition by one and jumps the pager there
 * without animation. It then reposts itself after five seconds until HomeFragment.onDataReady
 * removes it.
 */
package com.example.examda.module.information.activity.home;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

	final HomeFragment fragment;

	AutoScrollHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
				fragment.adPosition = fragment.adPosition + 1;
				fragment.adPager.setCurrentItem(fragment.adPosition, false);
				fragment.autoScrollHandler.sendEmptyMessageDelayed(1, 5000);
			break;
		}
	}
};
