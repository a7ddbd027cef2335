/*
 * Runs the information home screen. On creation it restyles the title bar, then loadData reloads
 * the list of read ids and puts a single HomeFragment in the main layout; the fragment is created
 * once and later loads only ask it to refresh. The same loadData path runs from onContextReady for
 * action ids 3 and 8, and from onResume when the class or area on screen no longer matches the
 * session. On error the loading and content views are swapped for a reason panel, and a tap on it
 * can retry the given request.
 */
package com.example.examda.module.information.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.module.consult.cache.ConsultRequest;
import com.example.examda.module.information.activity.home.HomeFragment;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class IF01_InformationActivity extends BaseFragmentActivity {

	private HomeFragment homeFragment;
	private List<String> items;

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		
		setContentView(R.layout.information_main);

		// 修改顶部的浏览器按钮为本地样式
		ImageButton mBtnBrowser = (ImageButton) findViewById(R.id.btn_title_browser);
		mBtnBrowser.setVisibility(View.VISIBLE);
		int padding = (int) getResources().getDimension(R.dimen.browser_padding);
		mBtnBrowser.setPadding(padding, padding, padding, padding);
		mBtnBrowser.setImageResource(R.drawable.consult_icon_home_selector);
		mBtnBrowser.setOnClickListener(null);

		// 修改顶部的标题
		this.showTitle("", R.color.main_bg_deep, R.color.main_fg);

		// 初始化数据
		items = new ArrayList<String>();
		loadData();
	}

	private void loadData() {
		setupHeader((View.OnClickListener) null);
		items.clear();
		// items is cleared first so each load replaces the read ids instead of appending to them.
		items.addAll(new ConsultRequest(this.hostActivity).getReadIds());
		showHomeFragment();
	}

	private void showHomeFragment() {
		// Only the first load creates and attaches the fragment; later loads call startRefresh on
		// the same instance instead of replacing it.
		if (homeFragment == null) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			homeFragment = new HomeFragment();
			ft.replace(R.id.mainLayout, homeFragment, "home");
			// commitAllowingStateLoss lets the transaction run even after the activity state has
			// been saved, where commit would throw, at the cost that this change may not survive a
			// restore.
			ft.commitAllowingStateLoss();
		} else {
			// 仅更新已有页面的数据
			homeFragment.startRefresh();
		}
	}

	public void reload() {
		showContent();
	}

	public void retry() {
		showLoading();
	}

	public void showErrorView(Integer reasonImage, NetworkCallback networkRequest,
			boolean enableRetry) {
		showErrorWithRetry(reasonImage, getString(R.string.err_reason),
				networkRequest, enableRetry);
	}

	@Override
	public void showErrorWithRetry(Integer reasonImage, String reasonString,
			NetworkCallback networkRequest, boolean enableReload) {
		// Any exception, such as a view id missing from the layout, is swallowed, which can leave
		// the views only partly switched.
		try {
			networkManager.setTaskType(1);
			// 隐藏加载动画
			findViewById(R.id.loadingView).setVisibility(View.GONE);
			// 隐藏内容
			findViewById(R.id.mainLayout).setVisibility(View.GONE);
			// 显示错误原因视图
			findViewById(R.id.ll_reason).setVisibility(View.VISIBLE);

			if (reasonImage != null) {
				((ImageView) findViewById(R.id.iv_reason))
						.setImageResource(reasonImage);
			}

			if (reasonString != null) {
				((TextView) findViewById(R.id.tv_reason))
						.setText(reasonString);
			}

			// A retry listener is attached only when reload is enabled and a request is given;
			// otherwise any earlier listener is cleared so a tap does nothing.
			if (enableReload && networkRequest != null) {
				findViewById(R.id.ll_reason).setOnClickListener(
						new InfoRefreshClickListener(this, networkRequest));
			} else {
				findViewById(R.id.ll_reason).setOnClickListener(null);
			}
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	protected void onContextReady(Context context, int actionId) {
		switch (actionId) {
		case 3:
			loadData();

			break;
		case 8:
			loadData();

			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 校验界面数据是否与当前用户的班级和地区数据匹配
		TextView tvClassName = (TextView) findViewById(R.id.tv_classname);
		Button btnAreaName = (Button) findViewById(R.id.btn_title_area);

		// Example: the label reads "A" and the session's current class is now "B", so classChanged
		// is true and the data reloads.
		boolean classChanged = !tvClassName.getText().toString().trim()
				.equals(appSession.getCurrentClass(hostActivity).getClassCname());

		boolean areaChanged = false;
		// The area is compared only while its button is visible, so a hidden area button never
		// forces a reload.
		if (btnAreaName.getVisibility() == View.VISIBLE) {
			areaChanged = !btnAreaName.getText().toString().trim()
					.equals(appSession.getCurrentArea(hostActivity).getAreaName());
		}

		// 热加载数据
		if (classChanged || areaChanged) {
			loadData();
		}
	}
}
