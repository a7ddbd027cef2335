/*
 * Presents pages of fragments under a horizontally scrolling row of radio-button tabs, with a
 * sliding indicator image. The intent's "type" extra picks the title and back handler for 0 and 1,
 * or a plain header for 2. It also picks which fragment class fills the pages. Request 1 is issued
 * from initViews. onActivityResult refills the tab ids and names from the children of the chosen
 * class, then reloadFragments rebuilds the fragments, the pager and the tabs in that order.
 * screenMetrics is set in initViews and must exist before fitsScreen, buildTabs or selectTab run.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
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
import com.example.examda.entitys.ExamClassList;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * (TabViewPager+RadioButton)有动画效果 <br/>
 * （等分屏幕）
 */
@SuppressLint("NewApi")
public class C14_CorePointActivity extends BaseFragmentActivity {
	private SyncHorizontalScrollView tabScrollView;
	private RelativeLayout tabContainer;
	private RadioGroup tabGroup;
	private LayoutInflater inflater;
	private ImageView indicator;
	/**
	 * Equal per-tab width: the screen width divided by the tab count. It is set only when every
	 * tab fits the screen.
	 */
	private int tabWidth;
	/**
	 * Start x of the next indicator animation. It begins at global_margin_v pixels, and each
	 * selectTab sets it to the chosen button's left edge plus that same margin.
	 */
	private int indicatorOffset;
	private DisplayMetrics screenMetrics;

	ViewPager viewPager;
	private List<Fragment> fragments;
	private CorePointPagerAdapter pagerAdapter;
	NetworkCallback dataCallback = new CorePointHandler(this);

	List<String> tabNames;
	List<String> tabIds;

	List<ExamClassList> classList;

	/**
	 * Index into classList, taken from the "count" extra of an OK result. It selects the class
	 * whose children become the tabs.
	 */
	int selectedCount = 0;

	/**
	 * Read from the "type" extra, defaulting to 0. Type 2 also makes reloadFragments use
	 * ClassTagFragment pages; every other value gets ConsultListFragment pages.
	 */
	int type;
	String linkId;

	Button actionButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_guide);

		type = getIntent().getIntExtra("type", 0);
		linkId = getIntent().getStringExtra("linkid");
		actionButton = (Button) findViewById(R.id.button_c12_tiTxt);

		if (type == 0) {
			showTitleRes(R.string.title_zxzx_kptf, R.color.consult_title_text,
					R.color.consult_title_bg);
			setIconButton(new CorePointBackClickListener(this),
					R.drawable.c_back_consult);
			ImageButton backBtn = (ImageButton) findViewById(R.id.imgbtn_c12_left);
			int d = (int) getResources().getDimension(R.dimen.global_margin);
			backBtn.setPadding(d * 2, d, 0, d);
		}
		if (type == 1) {
			showTitleRes(R.string.title_zxzx_ziliao, R.color.consult_title_text,
					R.color.consult_title_bg);
			setIconButton(new CorePointBackButtonListener(this),
					R.drawable.c_back_consult);
			ImageButton backBtn = (ImageButton) findViewById(R.id.imgbtn_c12_left);
			int d = (int) getResources().getDimension(R.dimen.global_margin);
			backBtn.setPadding(d * 2, d, 0, d);
		}
		// show the location
		setTextButton(new SelectCityClickListener(this), appSession
				.getArea(hostActivity).getAreaName(), R.color.consult_title_bg);
		if (type == 2) {
			showTitleRes(R.string.title_zxzx_guide, R.color.white,
					R.color.btn_stable_bg);
			showIconBar(R.drawable.c_back);
		}

		setTouchEnabled(false);

		// hide the button
		actionButton.setVisibility(View.INVISIBLE);

		indicatorOffset = getResources().getDimensionPixelOffset(
				R.dimen.global_margin_v);

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);

		initViews();
	}

	/**
	 * 初始化页面
	 */
	private void initViews() {

		screenMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);

		classList = new ArrayList<ExamClassList>();
		fragments = new ArrayList<Fragment>();
		tabNames = new ArrayList<String>();
		tabIds = new ArrayList<String>();
		tabScrollView = (SyncHorizontalScrollView) findViewById(R.id.hscrollview_c14_tabscroll);
		tabContainer = (RelativeLayout) findViewById(R.id.layout_c14_tabs);
		tabGroup = (RadioGroup) findViewById(R.id.radiogroup_c14_tabitems);
		indicator = (ImageView) findViewById(R.id.txt_indicator);
		viewPager = (ViewPager) findViewById(R.id.pager_c14_pages);
		// get the datas
		networkManager.request(1, dataCallback);
	}

	/**
	 * @Describle ：the method to select the current tab
	 */
	void selectTab(int index) {

		// An index with no matching tab button returns before anything changes; for example, index
		// 5 with three tabs.
		if (tabGroup.getChildAt(index) == null) {
			return;
		}

		// When the tabs overflow the screen, the indicator is resized to the chosen tab's
		// estimated width. That estimate is letter size times character count plus one margin, the
		// same formula buildTabs uses for the button itself.
		if (!fitsScreen()) {
			ViewGroup.LayoutParams params = indicator.getLayoutParams();
			params.width = getResources().getDimensionPixelOffset(
					R.dimen.global_letter_font_small)
					* tabNames.get(index).length()
					+ getResources().getDimensionPixelOffset(
							R.dimen.global_lettermargin_font_tiny);
			indicator.setLayoutParams(params);
		}

		// Slides the indicator from the previous offset to the chosen button's left edge over 100
		// ms. fillAfter keeps it drawn at the end position.
		TranslateAnimation animation = new TranslateAnimation(indicatorOffset,
				((RadioButton) tabGroup.getChildAt(index)).getLeft(), 0, 0);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(100);
		animation.setFillAfter(true);
		indicator.startAnimation(animation);

		indicatorOffset = ((RadioButton) tabGroup.getChildAt(index)).getLeft()
				+ getResources().getDimensionPixelOffset(
						R.dimen.global_margin_v);

		// The scroll target is the chosen button's left edge minus the second button's left edge,
		// e.g. 300 − 100 = 200. For index 0 or 1 the offset stays 0, so the target is minus the
		// second button's left edge. With a single tab, no scroll happens.
		int offset = 0;
		if (tabGroup.getChildCount() > 1) {
			if (index > 1) {
				offset = ((RadioButton) tabGroup.getChildAt(index)).getLeft();
			}
			tabScrollView.smoothScrollTo(
					offset
							- ((RadioButton) tabGroup.getChildAt(1)).getLeft(),
					0);
		}

		// Every button is recoloured, but only the chosen one is clicked, so the group's
		// checked-change listener sees the new selection.
		for (int i = 0; i < tabGroup.getChildCount(); i++) {
			if (index == i) {
				((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources()
						.getColor(R.color.tab_indicator));
				((RadioButton) tabGroup.getChildAt(i)).performClick();
			} else {
				((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources()
						.getColor(R.color.bottom_line));
			}
		}
	}

	/**
	 * @Describle ：the method to prepare fragment & pager
	 */
	private void setupPager(List<Fragment> data) {
		// Each call builds a new adapter over the given list and installs fresh tab and page
		// listeners, so a reload re-links both directions.
		FragmentManager fm = getSupportFragmentManager();
		pagerAdapter = new CorePointPagerAdapter(this, fm, data);
		viewPager.setAdapter(pagerAdapter);
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// The returned "count" picks the class whose children become tabs. An index at or past
			// classList's size leaves subList null, and the tabs come out empty.
			selectedCount = data.getExtras().getInt("count");

			// Both lists are cleared first so old tabs never mix with the new ones. If the class
			// has no children they stay empty, and reloadFragments then builds neither pager nor
			// tabs.
			tabIds.clear();
			tabNames.clear();

			List<ExamClassList> subList = null;
			if (classList != null && selectedCount < classList.size()) {
				subList = classList.get(selectedCount).getChildList();
			}

			// refill the tab ids and names from the selected class
			if (subList != null && subList.size() > 0) {
				for (int i = 0; i < classList.get(selectedCount).getChildList()
						.size(); i++) {
					tabIds.add(classList.get(selectedCount).getChildList()
							.get(i).getClassId());

					tabNames.add(classList.get(selectedCount).getChildList()
							.get(i).getClassCname());
				}
			}

			reloadFragments();
		}
	}

	/**
	 * Adds up each name's estimated width (letter size × length + one margin) and compares the
	 * total with the screen width. For example, with 40 px letters and a 10 px margin, names of 2
	 * and 4 characters need 90 + 170 = 260 px.
	 */
	private boolean fitsScreen() {
		int width = screenMetrics.widthPixels;

		int totalWidth = 0;

		for (int i = 0; i < tabNames.size(); i++) {
			totalWidth += getResources().getDimensionPixelOffset(
					R.dimen.global_letter_font_small)
					* tabNames.get(i).length()
					+ getResources().getDimensionPixelOffset(
							R.dimen.global_lettermargin_font_tiny);
		}

		if (width >= totalWidth) {
			return true;
		}
		return false;

	}

	// build the visual effects
	private void buildTabs(List<String> tabNames) {

		if (fitsScreen()) {
			// When everything fits, the screen is split evenly; for example, 1080 px over 4 tabs
			// gives 270 px for each tab and for the indicator.
			tabWidth = screenMetrics.widthPixels / tabNames.size();
			// set the width of the indicator
			ViewGroup.LayoutParams params = indicator.getLayoutParams();
			params.width = tabWidth;
			indicator.setLayoutParams(params);
		}

		tabScrollView.bindViews(tabContainer, null, null, this);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// remove all existed tabs
		tabGroup.removeAllViews();

		RadioButton tabItem = null;
		for (int i = 0; i < tabNames.size(); i++) {
			tabItem = (RadioButton) inflater.inflate(
					R.layout.common_tags, null);
			// Each button's id is its position i in the name list.
			tabItem.setId(i);
			tabItem.setText(this.tabNames.get(i));
			// set the parameter of the tab text
			if (fitsScreen()) {
				tabItem.setLayoutParams(new ViewGroup.LayoutParams(tabWidth,
						ViewGroup.LayoutParams.MATCH_PARENT));
			} else {
				tabItem.setLayoutParams(new ViewGroup.LayoutParams(getResources()
						.getDimensionPixelOffset(R.dimen.global_letter_font_small)
						* this.tabNames.get(i).length()
						+ getResources().getDimensionPixelOffset(
								R.dimen.global_lettermargin_font_tiny),
						ViewGroup.LayoutParams.MATCH_PARENT));
			}

			tabGroup.addView(tabItem);
		}

		// Starts on the first page and clicks the first button. buildTabs is only called with a
		// non-empty list, so child 0 exists.
		viewPager.setCurrentItem(0);
		((RadioButton) tabGroup.getChildAt(0)).performClick();
		((RadioButton) tabGroup.getChildAt(0)).setTextColor((getResources()
				.getColor(R.color.tab_indicator)));
	}

	public void reloadFragments() {
		// Old fragments have onDestroy called directly before the list is cleared. Then one new
		// fragment is created per tab name.
		if (fragments.size() > 0) {
			for (int i = 0; i < fragments.size(); i++) {
				fragments.get(i).onDestroy();
			}
			fragments.clear();
		}

		if (type == 2) {
			for (int i = 0; i < tabNames.size(); i++) {
				fragments.add(new ClassTagFragment());
			}
		} else {
			for (int i = 0; i < tabNames.size(); i++) {
				fragments.add(new ConsultListFragment());
			}
		}
		// prepare the pager
		if (fragments != null && fragments.size() > 0) {
			setupPager(fragments);
		}
		if (tabNames != null && tabNames.size() > 0) {
			buildTabs(tabNames);
			// With n tabs, n − 1 pages are kept on each side of the current one, enough to hold
			// every page once it is built.
			viewPager.setOffscreenPageLimit(tabNames.size() - 1);
		}
	}

	/**
	 * 检查级联项
	 */
	final boolean hasChildClasses() {
		// Stops at the first class whose child list is non-null and non-empty. An empty classList
		// gives false.
		boolean hasSon = false;
		for (int i = 0; i < classList.size(); i++) {
			if (classList.get(i).getChildList() != null
					&& classList.get(i).getChildList().size() > 0) {
				hasSon = true;
				break;
			}
		}
		return hasSon;
	}
}
