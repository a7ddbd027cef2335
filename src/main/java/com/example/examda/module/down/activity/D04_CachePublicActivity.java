/*
 * Hosts the download and offline-cache screens as tabs, running D03_DownloadActivity or
 * D01_OfflineCachingActivity inside this group through LocalActivityManager and showing the chosen
 * one's window in a container. A static cachedView, set in setupTabs and on resume and cleared on
 * destroy, lets those child screens attach their edit-toggle listener to a title element owned by
 * this group.
 */
package com.example.examda.module.down.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;

/**
 * 离线课程 (主界面)
 */
public class D04_CachePublicActivity extends BaseActivityGroup {
	private ViewGroup contentContainer;
	/**
	 * Static, so one reference is shared by every instance; getCachedView returns null before
	 * setupTabs and after onDestroy.
	 */
	private static View cachedView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_consult_cache_public);
		super.showTitleRes(R.string.new_offline_caching, R.color.colorWhite, R.color.colorRed);
		super.showIconBar(R.drawable.title_edit);
		this.setupTabs();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(cachedView == null) {
			cachedView = findViewById(R.id.d04_cache_public_activity_cached_view);
		}
	}
	
	public static View getCachedView() {
		return cachedView;
	}

	@Override
	protected void onDestroy() {
		cachedView = null;
		super.onDestroy();
	}

	public void setupTabs() {
		// Assigned before the first tab is selected so the child activities can reach it.
		cachedView = findViewById(R.id.d04_cache_public_activity_cached_view);
		super.setImageButton((View.OnClickListener) null, R.drawable.zxsc_icon_del);
		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.consult_cache_tabs);
		this.contentContainer = (ViewGroup) findViewById(R.id.consult_tab_content_switch);
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		// The download tab is always the one opened first.
		int tabID = R.id.consult_tab_download; // 第一个选项卡
		this.selectTab(tabID);
	}

	/**
	 * 选择某个选项卡
	 * @param tabId 选项卡ID
	 */
	void selectTab(int tabId) {
		RadioButton tabButton = (RadioButton) findViewById(tabId);
		tabButton.setChecked(true);
		// Only one tab's window is in the container at a time.
		contentContainer.removeAllViews();
		contentContainer.addView(this.createTabContent(tabId));
	}

	/**
	 * 创建选项卡内容
	 * @param tabId 选项卡ID
	 * @return 返回内容
	 */
	private View createTabContent(int tabId) {
		Intent targetIntent = null;
		switch(tabId) {
		case R.id.consult_tab_download: // 下载
			targetIntent = new Intent(D04_CachePublicActivity.this.hostActivity, D03_DownloadActivity.class);
			break;
		case R.id.consult_tab_cache: // 缓存
			targetIntent = new Intent(D04_CachePublicActivity.this.hostActivity, D01_OfflineCachingActivity.class);
			break;
		default:
			break;
		}
		
		View tabContent = null;
		try {
			targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The tab id as a string is the embedded activity's key in the manager.
			Window tabWindow = this.getLocalActivityManager().startActivity(String.valueOf(tabId), targetIntent);
			tabContent = tabWindow.getDecorView();
		} catch(RuntimeException e) {
			// The activity under that key is destroyed and creation is retried by calling this
			// method again.
			this.getLocalActivityManager().destroyActivity(String.valueOf(tabId), true); // Destroy & Try again.
			tabContent = this.createTabContent(tabId);
		}
		return tabContent;
	}
	
}
