/*
 * Loads the advertisements for the banner area, then sizes or hides the banner container from the
 * result. When the request finishes, in either outcome, it sets loadingBanners, which lets
 * BannerAutoScrollHandler start paging.
 */
package com.example.examda.module.own.newActivity;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.VipInfo;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.screen.ScreenUtils;

class EntryLoadTask extends NetworkCallback {
	final NO09_MyPronActivity activity;

	private final View container;

	EntryLoadTask(NO09_MyPronActivity activity, View container) {
		this.activity = activity;
		this.container = container;
	}

	/** 任务结束之后要做的一些清理工作 */
	@Override
	public void onFinish() {
		activity.loadingBanners = true;
	}

	/** 任务结束的一些处理工作(获取数据失败) */
	@Override
	public void onFailure(Message msg) {

	}

	/** 任务结束的一些处理工作(正常的) */
	@Override
	public void onSuccess(Message msg) {
		VipInfo vipInfo = (VipInfo) msg.obj;
		activity.banners = vipInfo.getAdvertisements();

		// An empty list hides the whole container; a failed request leaves the container
		// unchanged.
		if (activity.banners.size() <= 0) {
			container.setVisibility(View.GONE);

		} else {
			container.setVisibility(View.VISIBLE);
			// 广告高度根据宽度动态设置
			int screenWidth = new ScreenUtils().getScreenWidth(activity.hostActivity);
			// The height is a quarter of the screen width plus dp35. For example, a 1080 px width
			// gives 270 px plus the dp35 size.
			android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(screenWidth, (int) ((1.0 * screenWidth) / 4.0 + activity.getResources().getDimension(
						R.dimen.dp35)));
			container.setLayoutParams(params);
			activity.showBanners();
		}
	}

	/** 创建待执行的任务，并返回 */
	@Override
	public Message doRequest() {
		AccountApi api = new AccountApi();
		return api.fetchAdvertisements(activity.hostActivity, "", 0);
	}
}
