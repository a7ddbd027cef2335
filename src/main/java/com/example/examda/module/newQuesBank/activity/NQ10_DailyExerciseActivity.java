/*
 * Builds a seven-day practice screen with two rows of tabs, one for dates and one for weekday
 * labels, a sliding underline, and a pager with one page per day. onCreate creates the date
 * formats, then calls initDates, initViews, initPager and bindListeners in that order. The order
 * matters: initDates needs the formats, initPager needs both the views and dateList, and the
 * listeners are attached only after initTabs has already selected today. The static
 * isDailyExerciseActive flag copies the session flag on resume, and both flags are cleared on
 * destroy.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**<pre>
 * 这是每日一练页面(父容器)组成
 * --日期滚动条:  	{@link SyncHorizontalScrollView}
 * --里面的按钮:  	动态生成, 见 initTabs()
 * --带星期的按钮: 	动态生成, 见 initTabs()
 * --底部小横条: 	原生ImageView
 * --ViewPager: 	{@link ViewPager}
 * --PagerAdapter: 	一个自定义{@link DailyPagerAdapter}
 * 
 * --日期和星期分别由两个RadioGroup显示
 * --ViewPager的滑动监听 				见{@link DailyPageChangeListener}
 * --底部小横条的移动 				见{@link TranslateAnimation}
 * </pre>*/
public class NQ10_DailyExerciseActivity extends BaseFragmentActivity {

	/**
	 * Static so it can be read without an instance; it is copied from appSession in onResume and
	 * reset in onDestroy.
	 */
	public static boolean isDailyExerciseActive = false;
	SyncHorizontalScrollView dateScrollView;
	ViewPager dayPager;
	RadioGroup dateGroup, weekdayGroup;
	ImageView dateIndicator; // 日期的小横线
	private LayoutInflater layoutInflater;
	private List<String> dateList, weekdayList;
	private SimpleDateFormat dateFormat, weekdayFormat;
	/**
	 * A quarter of the screen width, so four tabs fit on screen; for example, 1080 px gives 270 px
	 * per tab and 1890 px for all seven.
	 */
	private int itemWidth; // Item宽度

	int selectedPosition;
	/**
	 * Set to true in initTabs before the tabs are built and clicked from code.
	 */
	boolean isPagerSyncing;
	Handler handler = new Handler();

	@Override
	@SuppressLint("SimpleDateFormat")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nq10_08_daily_exercise_activity);

		showTitleRes(R.string.nq10_08_daily_exercise, 
				R.color.white,
				R.color.purple);
		showIconBar(R.drawable.icon_back);
		setTouchEnabled(false);

		// These must exist before initDates runs, because it formats every day with them.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		weekdayFormat = new SimpleDateFormat("EEEE");

		initDates();
		initViews();
		initPager();
		bindListeners();
	}

	private void initViews() {
		dateScrollView = (SyncHorizontalScrollView) findViewById(R.id.date_scroll_view);
		dateIndicator = (ImageView) findViewById(R.id.date_indicator);
		dayPager = (ViewPager) findViewById(R.id.daily_pager);
		dateGroup = (RadioGroup) findViewById(R.id.date_group);
		weekdayGroup = (RadioGroup) findViewById(R.id.weekday_group);
	}

	private void initDates() {
		dateList = new ArrayList<String>();
		weekdayList = new ArrayList<String>();
		long timeMillis = 0;
		Date d = null;
		String date, day;
		// Counting i down from 6 puts six days ago at index 0 and today at index 6. Each step
		// subtracts i × 86,400,000 ms, for example 518,400,000 ms when i is 6, and this still fits
		// in an int.
		for (int i = 6; i >= 0; i--) {
			timeMillis = Calendar.getInstance().getTimeInMillis() - i
					* 24
					* 3600
					* 1000;
			d = new Date(timeMillis);
			date = dateFormat.format(d);
			day = weekdayFormat.format(d);
			dateList.add(date);
			// Only index 6 gets the "today" string; the other six get the formatted weekday name.
			if (i == 0) { // 当天时间用 今天 显示
				weekdayList.add(getString(R.string.today));
			} else { // 其它时间用 星期几 显示
				weekdayList.add(day);
			}
		}
	}

	private void initPager() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		itemWidth = metrics.widthPixels / 4;

		LayoutParams indicatorParams = dateIndicator.getLayoutParams();
		indicatorParams.width = itemWidth;
		dateIndicator.setLayoutParams(indicatorParams);

		dateScrollView.bindViews(
				(RelativeLayout) findViewById(R.id.date_scroll_content),
				(ImageView) findViewById(R.id.date_scroll_left),
				(ImageView) findViewById(R.id.date_scroll_right),
				this);

		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		DailyPagerAdapter pagerAdapter = new DailyPagerAdapter(this,
				getSupportFragmentManager(), dateList);
		dayPager.setAdapter(pagerAdapter);
		// A limit of 6 keeps all seven day pages alive next to the current one.
		dayPager.setOffscreenPageLimit(6);

		initTabs();
	}

	private void initTabs() {
		dateGroup.removeAllViews();
		isPagerSyncing = true;
		RadioButton dateRadio, dayRadio;
		for (int i = 0; i < dateList.size(); i++) {
			dateRadio = (RadioButton) layoutInflater.inflate(
					R.layout.nq10_08_tab_daily_exercise_date, null);
			// Ids match list indexes 0 to 6, so a checked id can be used directly as a pager
			// position.
			dateRadio.setId(i);
			dateRadio.setText(dateList.get(i));
			dateRadio.setLayoutParams(new LayoutParams(itemWidth,
					LayoutParams.MATCH_PARENT));
			dateGroup.addView(dateRadio);
		}
		weekdayGroup.removeAllViews();
		for (int i = 0; i < weekdayList.size(); i++) {
			dayRadio = (RadioButton) layoutInflater.inflate(
					R.layout.nq10_08_tab_daily_exercise_weekday, null);
			dayRadio.setId(i);
			dayRadio.setText(weekdayList.get(i));
			dayRadio.setLayoutParams(new LayoutParams(itemWidth,
					LayoutParams.MATCH_PARENT));
			weekdayGroup.addView(dayRadio);
		}

		// Moves from 5 × itemWidth to 6 × itemWidth, and setFillAfter keeps the underline under
		// today's tab; with 270 px tabs this is 1350 to 1620 px.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				itemWidth * 5, itemWidth * 6, 0, 0);
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setDuration(100);
		translateAnimation.setFillAfter(true);
		dateIndicator.startAnimation(translateAnimation);

		((RadioButton) dateGroup.getChildAt(6)).performClick();
		((RadioButton) weekdayGroup.getChildAt(6)).performClick();
		// Shows today's page, which matches the tabs clicked just above.
		dayPager.setCurrentItem(6, true);

		// Scrolls so tabs 3 to 6 fill the screen, leaving today's tab at the right edge.
		int x = itemWidth * 6 - itemWidth * 3;
		// With 270 px tabs, x is 810 px.
		dateScrollView.smoothScrollTo(x, 0);
	}

	/**
	 * Because these run after initTabs, the clicks and setCurrentItem made in initTabs happen
	 * before any of these listeners are attached.
	 */
	private void bindListeners() {
		dayPager.setOnPageChangeListener(new DailyPageChangeListener(this));
		dateGroup.setOnCheckedChangeListener(new TabAnimationListener(this));
		weekdayGroup.setOnCheckedChangeListener(new TabTextSizeListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		isDailyExerciseActive = appSession.isDailyExerciseActive;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the session flag as well as the static copy, so the next onResume does not read a
		// stale true.
		appSession.isDailyExerciseActive = false;
		isDailyExerciseActive = false;
	}

}
