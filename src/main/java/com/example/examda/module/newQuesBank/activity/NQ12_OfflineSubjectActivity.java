/*
 * Shows an offline cache screen with one subject tab and one pager page for each cached mark.
 * loadData reads the cached marks, puts the mark whose class name matches the current mark first,
 * makes one PaperListFragment per mark, and then sets up the pager and tabs; it also shows the
 * used and free storage text. Tabs either share the screen width or are sized by text length,
 * depending on isTabsFitScreen. moveIndicator moves the underline, scrolls the tab bar and
 * recolors the tabs for a given position. Edit state is kept in isEditing, which is exposed
 * through accessors and the static instance, and onEditModeChanged switches the action button
 * label.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.GetMarks;
import com.example.examda.module.newQuesBank.base.StorageUtils;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**离线缓存页面*/
public class NQ12_OfflineSubjectActivity extends BaseFragmentActivity implements EditModeListener {

	private SyncHorizontalScrollView tabScrollView; // Tab图标的滚动条
	private RelativeLayout tabContainer; // Tab图标的父控件
	private RadioGroup tabGroup; // Tab图标父控件
	private ImageView indicator; // Tab的 图标下面的 dash
	private LayoutInflater layoutInflater;
	ViewPager viewPager; // 和TabView同步的 pager
	List<Fragment> fragments;
	private DisplayMetrics metrics;
	/**
	 * indicatorOffset is where the next underline animation starts: the left edge of the last tab
	 * moved to, plus margin_xs.
	 */
	private int tabWidth, indicatorOffset = 0; // Tab宽度
	private List<GetMarks> marks;
	List<GetMarks> sortedMarks;
	private OfflinePagerAdapter fragmentAdapter;
	/**
	 * Holds the most recently attached fragment that implements EditModeListener.
	 */
	EditModeListener currentFragment;

	ImageView emptyIcon;
	TextView emptyText;
	boolean isFragmentReady = false;

	int currentPosition;
	boolean isEditing = false;
	private Button actionButton;
	/**
	 * Set to this activity in onCreate.
	 */
	public static NQ12_OfflineSubjectActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq12_06_offline_subject_activity);

		showIconBar(R.drawable.icon_back);
		
		actionButton = (Button) findViewById(R.id.action_button);
		RelativeLayout rl_nq12_top_btn = (RelativeLayout) findViewById(R.id.rl_nq12_top_btn);
		rl_nq12_top_btn.setVisibility(View.VISIBLE);
		emptyIcon = (ImageView) findViewById(R.id.empty_icon);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyIcon.setBackgroundResource(R.drawable.empty_img);
		
		setTouchEnabled(false);
		instance = this;
		
		rl_nq12_top_btn.setOnClickListener(new EditToggleListener(this));

		showTitleRes(R.string.nq12_08_offline_subject, 
				R.color.white,
				R.color.purple);

		initViews();
		
	}

	private void initViews() {
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		fragments = new ArrayList<Fragment>();

		tabScrollView = (SyncHorizontalScrollView) findViewById(R.id.tab_scroll_view);
		tabContainer = (RelativeLayout) findViewById(R.id.tab_scroll_container);
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);
		indicator = (ImageView) findViewById(R.id.indicator);
		
		viewPager = (ViewPager) findViewById(R.id.paper_list_pager);

		loadData();
	}

	private void loadData() {
		
		// When the cache is empty, no pager or tabs are set up, but the storage text below is
		// still filled in.
		if(!appSession.isCacheEmpty(hostActivity)){
			marks = appSession.getCachedMarks(hostActivity);
			sortedMarks = new ArrayList<GetMarks>();


			// size stays 0 when marks is null or empty, so every loop below is skipped.
			int size = 0;
			if (marks != null && marks.size() > 0) {
				size = marks.size();
			}
			// Each match clears the list before adding, so if several marks match, only the last
			// one is kept at the front. The next loop appends the non-matching marks in their
			// original order; for example, [A, B, C] with B current becomes [B, A, C].
			for (int i = 0; i < size; i++) {
				if (appSession.getCurrentMark(CrashApplication.getInstance()).getClassCname()
						.equals(marks.get(i).getClassCname())) {
					sortedMarks.clear();
					sortedMarks.add(marks.get(i));
				}
			}
			for (int i = 0; i < size; i++) {
				if (!appSession.getCurrentMark(CrashApplication.getInstance()).getClassCname()
						.equals(marks.get(i).getClassCname())) {

					sortedMarks.add(marks.get(i));
				}
			}
			
			
			// The fragment count follows marks.size(), not sortedMarks.size().
			for (int i = 0; i < size; i++) {
				fragments.add(new PaperListFragment());
			}

			
			if (sortedMarks.size() > 0) {

				setupPager(fragments);
				setupTabs(sortedMarks);

			}
			// A limit of size − 1 keeps every subject page alive.
			viewPager.setOffscreenPageLimit(size - 1);
		}
		
		// 显示手机存储空间信息
		TextView tx = (TextView) findViewById(R.id.tv_nq12_used_storage);
		if(tx != null){
			tx.setText(getString(R.string.used_storage)+ StorageUtils.getUsedStorage(hostActivity) +
					"    "+getString(R.string.available_storage) + StorageUtils.getAvailableStorage(hostActivity));
		}
		
	}

	private void setupTabs(List<GetMarks> list) {
		// When the tabs fit, one tab gets half the screen and several tabs split it evenly; for
		// example, 1080 px with three subjects gives 360 px each. With zero subjects, tabWidth
		// keeps its earlier value.
		if (isTabsFitScreen()) { // 判断科目Tab可以在一个屏幕的宽度显示
			if (list.size() == 1) {
				tabWidth = metrics.widthPixels / 2;
			} else if (list.size() == 0) {

			} else {
				tabWidth = metrics.widthPixels / list.size();
			}

			LayoutParams indicatorParams = indicator.getLayoutParams();
			indicatorParams.width = tabWidth;
			indicator.setLayoutParams(indicatorParams);

		}

		// Passing null for both arrow views binds the scroll view with no left or right arrow
		// images.
		tabScrollView.bindViews(tabContainer, null, null, this);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		tabGroup.removeAllViews();
		RadioButton tabRadio;
		for (int i = 0; i < list.size(); i++) {
			tabRadio = (RadioButton) layoutInflater.inflate(
					R.layout.nq12_06_tab_offline_subject, null);
			tabRadio.setId(i);
			tabRadio.setText(list.get(i).getClassCname());
			if (isTabsFitScreen()) {
				LayoutParams tabRadioParams = new LayoutParams(tabWidth,
						LayoutParams.MATCH_PARENT);
				tabRadio.setLayoutParams(tabRadioParams);
			} else {
				// When the tabs do not fit, each tab's width is word_size_1 × the name length +
				// margin_xxs; for example, 40 px × 4 characters + 8 px is 168 px.
				int ds = getResources().getDimensionPixelOffset(R.dimen.word_size_1);
				int dimenXS = getResources().getDimensionPixelOffset(R.dimen.margin_xxs);
				int wd = (ds * list.get(i).getClassCname().length()) + dimenXS;
				tabRadio.setLayoutParams(new LayoutParams(wd,
						LayoutParams.MATCH_PARENT));

			}
			tabGroup.addView(tabRadio);
		}

		// Starts on the first page and marks the first tab as both checked and highlighted.
		viewPager.setCurrentItem(0);
		((RadioButton) tabGroup.getChildAt(0)).performClick();
		((RadioButton) tabGroup.getChildAt(0)).setTextColor(getResources().getColor(R.color.tab_text_selected));
	}

	/**
	 * Adds up the same text-based tab width used in setupTabs for every mark and reports a fit
	 * when the total is no more than the screen width.
	 */
	private boolean isTabsFitScreen() {
		boolean flag = false;
		int screenWidth = metrics.widthPixels;
		int totalSize = 0;
		int ds = 0;
		int dimenXS = 0;
		for (int i = 0; i < sortedMarks.size(); i++) {
			ds = getResources().getDimensionPixelOffset(R.dimen.word_size_1);
			dimenXS = getResources().getDimensionPixelOffset(R.dimen.margin_xxs);
			totalSize += (ds * sortedMarks.get(i).getClassCname().length()) + dimenXS;
		}
		if (screenWidth >= totalSize) {
			flag = true;
		}
		return flag;
	}

	private void setupPager(List<Fragment> list) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentAdapter = new OfflinePagerAdapter(this, fragmentManager, list);
		viewPager.setAdapter(fragmentAdapter);
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		viewPager.setOnPageChangeListener(new OfflinePageChangeListener(this));
	}
	

	/**
	 * Does nothing when no tab exists at the given position.
	 */
	protected void moveIndicator(int position) {
		if (tabGroup.getChildAt(position) == null) {
			return;
		}
		// When the tabs do not fit, the underline is resized to the width of this tab's text.
		if (!isTabsFitScreen()) {
			LayoutParams indipoLayoutParams = indicator.getLayoutParams();
			int ds = getResources().getDimensionPixelOffset(R.dimen.word_size_1);
			int a = ds * sortedMarks.get(position).getClassCname().length();
			int b = getResources().getDimensionPixelOffset(R.dimen.margin_xxs);
			indipoLayoutParams
					.width = a
					+ b;
			indicator.setLayoutParams(indipoLayoutParams);
		}
		// Slides the underline from the stored offset to this tab's left edge; setFillAfter keeps
		// it there when the animation ends.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				indicatorOffset, tabGroup.getChildAt(position).getLeft(), 0, 0);
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setDuration(100);

		translateAnimation.setFillAfter(true);
		indicator.startAnimation(translateAnimation);
		int offsets = getResources().getDimensionPixelOffset(R.dimen.margin_xs);
		indicatorOffset = tabGroup.getChildAt(position).getLeft() + offsets;

		// Scrolls so the chosen tab sits one tab's width from the left edge. With tab lefts 0,
		// 200, 400 and 600, position 3 gives 600 − 200 = 400. For positions 0 and 1, x is minus
		// the left of tab 1.
		if (tabGroup.getChildCount() > 1) {
			int x = 0;
			if (position > 1) {
				x = tabGroup.getChildAt(position).getLeft();
			}
			x -= tabGroup.getChildAt(1).getLeft();
			tabScrollView.smoothScrollTo(x, 0);
		}
		// Highlights only the chosen tab and clicks it, and sets every other tab to text_color_6.
		for (int i = 0; i < tabGroup.getChildCount(); i++) {
			if (position == i) {
				((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.tab_text_selected));
				((RadioButton) tabGroup.getChildAt(i)).performClick();

			} else {
				((RadioButton) tabGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.text_color_6));
			}
		}

	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		// A fragment that does not implement EditModeListener throws ClassCastException, which is
		// ignored, so currentFragment keeps its previous value.
		try {
			currentFragment = (EditModeListener) fragment;
		} catch (Exception e) {
		}
		super.onAttachFragment(fragment);
	}

	@Override
	public void onEditModeChanged(boolean isEditing) {
		if (isEditing) {
			actionButton.setText(getString(R.string.delete));
		} else {
			actionButton.setText(getString(R.string.edit));
		}
	}


	/**
	 * Left empty without calling super, so the framework writes none of its own view or fragment
	 * state into outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isEditing = false;
	}

	public boolean isEditing() {
		return isEditing;
	}

	public void setEditing(boolean isEditing) {
		this.isEditing = isEditing;
	}

	public void showConfirmDialog(boolean isEditing) {
		// The dialog shows only when the caller asks for it and a page queued a synced paper
		// (isEditing, set by PaperListFragment.cachePapers).
		if (isEditing && this.isEditing) {

			// The two buttons get a NoOpClickListener and a SyncServiceClickListener, and both are
			// built with this activity.
			DialogHelper.buildTwoButtonDialog(hostActivity,
					getString(R.string.confirm_to_delect),
					getString(R.string.after_deletion_can_not_be_recovered),
					getString(R.string.dialog_delete),
					getString(R.string.nq12_sync_upload), new NoOpClickListener(
							this), new SyncServiceClickListener(
							this));
		}
	}
	
}
