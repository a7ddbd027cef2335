/*
 * Shows the four tab pages of one subclass, each an embedded activity started through a
 * LocalActivityManager. The host forwards its resume, pause and destroy to that manager. Tab taps
 * (TabClickListener) and page swipes (TabPageChangeListener) both receive this activity, and
 * selectTab highlights a single tab by position. The static instance and currentActivity are
 * cleared on destroy only while they still point to this object.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      VA03_TabSubjectListActivity.java
 *      描述：VIP题库一个子分类的页签页。四个页签各放一个列表页（章节、押题卷、知识点、真题卷），
 *      页签与 ViewPager 联动；标题栏右侧进入我的VIP题库。
 * </pre>
 */
public class VA03_TabSubjectListActivity extends BaseActivity {
	/** 当前的实例；错题页返回时通过 handler 让它回到第一个页签 */
	public static VA03_TabSubjectListActivity instance;
	/** 最近一次恢复显示的实例 */
	static VA03_TabSubjectListActivity currentActivity;
	public Handler handler = new TabSwitchHandler(this);

	List<TabItemView> tabItems = new ArrayList<TabItemView>();
	ViewPager viewPager;
	/** 页签里的列表页是嵌入的子 Activity */
	private LocalActivityManager pageManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va03_tab_subject_list);
		showTitle(getIntent().getStringExtra("className"), null, null);
		showIconBar(R.drawable.actionbar_back);
		findViewById(R.id.va03_my_vip_db).setOnClickListener(new OpenVipDbClickListener(this));
		instance = this;

		// dispatchCreate with the saved state must run before buildPage starts any page.
		pageManager = new LocalActivityManager(this, true);
		pageManager.dispatchCreate(savedInstanceState);

		LinearLayout tabStrip = (LinearLayout) findViewById(R.id.va03_tabs);
		// Each tab's index is its page index, used for both the click listener and selectTab.
		for (int i = 0; i < 4; i++) {
			TabItemView item = new TabItemView(this, i);
			item.setContentView(buildPage(i));
			item.getView().setOnClickListener(new TabClickListener(this, i));
			tabStrip.addView(item.getView());
			tabItems.add(item);
		}

		viewPager = (ViewPager) findViewById(R.id.va03_pager);
		viewPager.setAdapter(new TabPagerAdapter(this));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		selectTab(0);
		// Sent only after every tab has been added to the strip.
		new TabWidthHandler(this, tabStrip).sendEmptyMessage(0);
	}

	/** 页签 0 章节、2 知识点由 VA04 列出，1 押题卷、3 真题卷由 VA05 列出；子分类的附加信息原样带过去 */
	private ViewGroup buildPage(int position) {
		// Worked cases: 0 gives VA04 with tabid 1 and tabType 2; 1 gives VA05 with 3 and 1; 2
		// gives VA04 with 3 and 2; 3 gives VA05 with 3 and 2.
		Intent intent = new Intent(this, position % 2 == 0 ? VA04_VipSubjectListActivity.class
				: VA05_VipSpotQuesActivity.class);
		// The subclass extras come first, so the tabid and tabType put after them override any
		// same-named ones.
		intent.putExtras(getIntent());
		intent.putExtra("tabid", position == 0 ? 1 : 3);
		intent.putExtra("tabType", position == 1 ? 1 : 2);
		// Ids "tab0" to "tab3" keep the four pages apart; the child window's decor view becomes
		// the page content.
		return (ViewGroup) pageManager.startActivity("tab" + position, intent).getDecorView();
	}

	void selectTab(int position) {
		for (TabItemView item : tabItems)
			item.setHighlighted(item.getPosition() == position);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The embedded pages resume together with the host.
		pageManager.dispatchResume();
		new StaticActivityHandler(this).sendEmptyMessage(0);
	}

	@Override
	protected void onPause() {
		// The pages pause before the host does.
		pageManager.dispatchPause(isFinishing());
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		pageManager.dispatchDestroy(isFinishing());
		// A newer instance that has already replaced this one stays set.
		if (instance == this)
			instance = null;
		if (currentActivity == this)
			currentActivity = null;
		super.onDestroy();
	}
}
