/*
 * Shows a tabbed news screen whose tabs are columns loaded through networkManager with request
 * code 1 and requestCallback. The load is started in initData and again in onResume when the
 * session area changes. populateNavs fills navList, tabNames and tabClassIds, then refreshTabs
 * builds one fragment per tab, a pager adapter over them and a RadioGroup of tab buttons whose ids
 * equal their positions. onTabSelected slides and resizes the indicator, scrolls the tab strip and
 * recolors the buttons. A column list returned for request code 1300 replaces all tabs.
 */
package com.example.examda.module.information.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.module.information.entitys.ColumnNewsNav;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

public class IF03_ExamTrendsActivity extends BaseFragmentActivity {

	NetworkCallback requestCallback ;
	/**
	 * viewMode picks the page type: 0 gives NewsListFragment pages and any other value gives
	 * NewsHomeFragment pages. A value of 1 also enables the extra area tab in populateNavs.
	 */
	int viewMode;
	// Comma-separated class ids of the loaded columns
	String joinedClassIds;
	
	private SyncHorizontalScrollView tabScrollView;
	private RelativeLayout tabContainer;
	ViewPager viewPager;
	private RadioGroup tabGroup;
	private ImageView indicatorView;
	private ImageButton filterButton;
	
	List<String> tabNames;
	List<String> tabClassIds;
	private LayoutInflater inflater;
	private ExamTrendsPagerAdapter pagerAdapter;
	private List<Fragment> fragments;
	private DisplayMetrics displayMetrics;
	private int indicatorX;	// Current x position of the tab indicator
	private int indicatorWidth;// The width of the indicator
	/**
	 * When tabCount is below 2 and viewMode is 0, the layout is narrow: tabs share the full screen
	 * width and the tab menu row is hidden.
	 */
	int tabCount;
	String navTitle;
	String navId;
	/**
	 * Holds the session area name shown on the title-bar button, or "" when no area is set;
	 * onResume compares it with the session to detect a changed area.
	 */
	private String selectedClassId;
	private String userClassId;
	/**
	 * Has the form "<user class id>_<navId>", e.g. "12_5", the same form the subject picker uses
	 * as the key for its cached selection.
	 */
	String cacheKey;
	List<ColumnNewsNav> navList;
	
	public IF03_ExamTrendsActivity(){
		viewMode=0;
		joinedClassIds = "";
		requestCallback = new ExamTrendsLoadCallback(IF03_ExamTrendsActivity.this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.if03_examtrends);
		showIconBar(R.drawable.commons_page_title_logo_bg);
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.base_iconbar_back_btn);
		int px = (int) getResources().getDimension(R.dimen.dimen3);
		backBtn.setPadding(px*2, px, 0, px);
		
		selectedClassId = !appSession.isAreaEmpty(hostActivity) ? appSession
				.getArea(hostActivity).getAreaName() : "";
		
		setTextButton(new SelectCityClickListener(IF03_ExamTrendsActivity.this),
				selectedClassId, R.color.common_title_text_color_white);
		Drawable dImg = getResources().getDrawable(R.drawable.icon_topbar_locus);
		// The icon gets explicit bounds because setCompoundDrawables draws nothing for a drawable
		// without bounds.
		if (dImg!= null) {
			dImg.setBounds(0, 0, (int) getResources().getDimension(R.dimen.dimen40),
					(int) getResources().getDimension(R.dimen.dimen45));
		}
		((Button) findViewById(R.id.btn_base_icon_bar_text)).setCompoundDrawables(dImg, null, null, null);
		
		setTouchEnabled(false);
		// initViews runs before initData so the tab views are looked up before the column request
		// is started.
		initViews();
		initData();
	}

	private void initData() {
		// Display metrics are read once here and reused by fitsScreen and setupTabs on every later
		// tab rebuild.
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		fragments = new ArrayList<Fragment>();
		tabNames = new ArrayList<String>();
		tabClassIds = new ArrayList<String>();
		navList =  new ArrayList<ColumnNewsNav>();
		
		navId = getIntent().getStringExtra("navId");
		navTitle = getIntent().getStringExtra("navTitle");
		userClassId = !appSession.isExamClassEmpty(hostActivity) ? appSession
				.getExamClass(hostActivity).getClassId() : "";
		cacheKey = userClassId + "_" + navId;
		
		networkManager.execute(1,requestCallback);
	}

	private void initViews() {
		tabScrollView = (SyncHorizontalScrollView) findViewById(R.id.synchscrollview);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg_menu);
		// Drops any buttons declared in the layout so that only generated tabs remain.
		tabGroup.removeAllViews();
		indicatorView = (ImageView) findViewById(R.id.tab_img_slide);
		filterButton = (ImageButton) findViewById(R.id.tab_img_add);
		filterButton.setOnClickListener(new SubjectSelectClickListener(IF03_ExamTrendsActivity.this));
	}
	
	//Populate the navigation list
	void populateNavs(ArrayList<ColumnNewsNav> navList){
		if (this.navList != null) {
			this.navList.clear();
		}
		this.navList.addAll(navList);
		joinedClassIds = "";
		if (tabNames != null) {
			tabNames.clear();
		}
		if (tabClassIds != null) {
			tabClassIds.clear();
		}

		for (ColumnNewsNav nav : navList) {
			tabNames.add(nav.getClassCName());
			tabClassIds.add(nav.getClassId());
			joinedClassIds = joinedClassIds + nav.getClassId() + ",";
		}
		// In viewMode 1, with a class and an area set, an extra tab named after the area, with
		// class id "-1", is appended after the server columns.
		if(viewMode==1&&!appSession.isExamClassEmpty(hostActivity)&&!appSession.isAreaEmpty(hostActivity))
		{
			tabNames.add(appSession.getArea(hostActivity).getAreaName());	
			tabClassIds.add("-1");
		}	
		// The first column's name becomes the title only when the intent supplied none.
		if(TextUtils.isEmpty(navTitle))
			navTitle = navList.get(0).getClassCName();
		refreshTabs();
	}

	
	/**
	 * Tab positions that have no button are ignored.
	 */
	void onTabSelected(int position) {
		if (tabGroup.getChildAt(position) == null) {
			return;
		}
		// When the tabs overflow the screen, each button is sized to its text, so the indicator
		// takes the width of the chosen tab's text.
		if(!fitsScreen()){
			ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
			params.width = textWidth(tabNames.get(position));
			indicatorView.setLayoutParams(params);
		}
		TranslateAnimation animation = new TranslateAnimation(indicatorX,
				((RadioButton) (tabGroup.getChildAt(position))).getLeft(), 0f, 0f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(100L);
		// setFillAfter keeps the indicator at its end position after the 100 ms slide.
		animation.setFillAfter(true);
		indicatorView.startAnimation(animation);// Start the animation

		// The stored value is where the next slide starts, and it includes a dimen15 offset past
		// the button's left edge.
		indicatorX = ((RadioButton) (tabGroup.getChildAt(position))).getLeft() + 
				this.getResources().getDimensionPixelOffset(R.dimen.dimen15);// Update the value of the column position
		if (tabGroup.getChildCount() > 1) {
			int dx = 0;
			if (position > 1) {
				dx = ((RadioButton) (tabGroup.getChildAt(position)))
						.getLeft();
			}
			// Scrolls so that tab 1's left edge lines up with the chosen tab. For positions 0 and
			// 1, dx is 0 and the target is negative, which means the start of the strip.
			tabScrollView.smoothScrollTo(dx - ((RadioButton) (tabGroup.getChildAt(1))).getLeft(), 0);
		}
		for (int j = 0; j < tabGroup.getChildCount(); j++) {
			if (position == j) {
				((RadioButton) tabGroup.getChildAt(j)).setTextColor(getResources()
						.getColor(R.color.if03_exam_trends_activity_text));
				((RadioButton) (tabGroup.getChildAt(j))).performClick();// Perform selection
			} else {
				((RadioButton) tabGroup.getChildAt(j)).setTextColor(getResources()
						.getColor(R.color.common_text_color_morelightgray));
			}
		}
	}

	/**
	 * With an empty tabNames, the old fragments are still cleared but no new adapter or buttons
	 * are built.
	 */
	public void refreshTabs() {
		showTitle(navTitle, R.color.common_title_text_color_blue, R.color.common_title_text_color_white);
		if (fragments.size() > 0) {
			for (int k = 0; k < fragments.size(); k++) {
				fragments.get(k).onDestroy();
			}
			fragments.clear();
		}
		if (tabNames != null && tabNames.size() > 0) {
			if(viewMode==0)
				for (int k = 0; k < tabNames.size(); k++) {
					fragments.add(new NewsListFragment());
				}
			else
				for (int k = 0; k < tabNames.size(); k++) {
					fragments.add(new NewsHomeFragment());
				}
			setupPager(fragments);
			setupTabs(tabNames);
			// A limit of size minus 1 keeps every page alive; e.g. 5 tabs keep 4 pages on each
			// side.
			viewPager.setOffscreenPageLimit(tabNames.size()-1);
		} 
	}

	// Set up page content
	private void setupPager(List<Fragment> fragment) {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		pagerAdapter = new ExamTrendsPagerAdapter(
				IF03_ExamTrendsActivity.this, supportFragmentManager, fragment);
		viewPager.setAdapter(pagerAdapter);
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(IF03_ExamTrendsActivity.this));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(IF03_ExamTrendsActivity.this));
	}

	// Set up navigation content
	private void setupTabs(List<String> list) {
		if(fitsScreen()){
			indicatorWidth = isNarrow() ? displayMetrics.widthPixels/ list.size() :
				(displayMetrics.widthPixels-getResources().getDimensionPixelOffset(R.dimen.dimen195))/list.size();
			ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
			params.width = indicatorWidth;
			indicatorView.setLayoutParams(params);
		}
		
		tabScrollView.bindViews(tabContainer, null, null, this);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tabGroup.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			RadioButton button = (RadioButton) inflater.inflate(R.layout.ff10_home_news_tab_main_rg_item, null);
			button.setId(i);
			button.setText(list.get(i));
			if(fitsScreen()){
				button.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth,ViewGroup.LayoutParams.MATCH_PARENT));
			}else
			{
				button.setLayoutParams(new ViewGroup.LayoutParams(textWidth(list.get(i)),ViewGroup.LayoutParams.MATCH_PARENT));
			}
			tabGroup.addView(button);
		}
		
		// The menu row hides under the same condition that isNarrow checks.
		findViewById(R.id.tab_rl_menu).setVisibility((tabCount<2&&viewMode==0)?View.GONE:View.VISIBLE);
		viewPager.setCurrentItem(0);
		((RadioButton) (tabGroup.getChildAt(0))).performClick();// Perform selection
		((RadioButton) (tabGroup.getChildAt(0))).setTextColor(getResources().getColor(R.color.if03_exam_trends_activity_text));
	}
	
	/**
	 * Estimates a button's width as characters times dimen13 plus dimen17; e.g. a 4-character name
	 * takes 4 × dimen13 + dimen17 px.
	 */
	private int textWidth(String text){
		return  (text.length() * getResources().getDimensionPixelOffset(R.dimen.dimen13))+getResources().getDimensionPixelOffset(R.dimen.dimen17);
	}
	
	private boolean isNarrow(){
		return tabCount < 2&&viewMode==0;
	}

	/**
	 * Returns true when the summed text widths of all tabs fit the available width. That width is
	 * the full screen when narrow, otherwise the screen minus dimen88. A null or empty tab list
	 * needs 0 and so fits.
	 */
	private boolean fitsScreen(){
		boolean result = false;
		int spareWidth = isNarrow()?displayMetrics.widthPixels:displayMetrics.widthPixels
				-getResources().getDimensionPixelOffset(R.dimen.dimen88);
		int needWidth = 0;
		if (tabNames != null && tabNames.size() > 0) {
			for (int i = 0; i < tabNames.size(); i++) {
				needWidth +=textWidth(tabNames.get(i));
			}
		}
		if(spareWidth>=needWidth)
			result = true;
		
		return result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result from the subject picker. The extra carries the cached
		// selection that IF04 returns on back.
		if(requestCode ==1300){
			if (data != null && resultCode == RESULT_OK) {
				@SuppressWarnings("unchecked")
				ArrayList<ColumnNewsNav> resultList = (ArrayList<ColumnNewsNav>) 
				data.getSerializableExtra("cacheNavlist");
				if (resultList != null && resultList.size() > 0) {
					populateNavs(resultList);
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		if (selectedClassId!=null&&!appSession.isAreaEmpty(hostActivity)
				&& !selectedClassId.equals(appSession.getArea(hostActivity).getAreaName())) {
			selectedClassId = appSession.getArea(hostActivity).getAreaName();
			((Button) findViewById(R.id.btn_base_icon_bar_text)).setText(selectedClassId);
			networkManager.execute(1,requestCallback);
		}
		super.onResume();
	} 
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			handled = false;
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}
	
	@Override
	protected void onDestroy() {
		if (tabNames != null) {
			tabNames.clear();
		}
		super.onDestroy();
	}

}
