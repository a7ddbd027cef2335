/*
 * Popup with a year wheel and a month wheel that offers only the current month and up to two
 * before it. In January or February this reaches back into the previous year, so two years are
 * listed. The constructor builds the lists, wires adapters and listeners, and dims the activity
 * window. When the year wheel settles, WheelEndFlingListener rebuilds the month lists. Then
 * WheelItemSelectedListener or that listener calls updateSelection, which recomputes
 * selectedDisplay and selectedValue; ConfirmClickListener hands these to the abstract
 * onDateConfirmed. The month lists must be rebuilt for the chosen year before updateSelection
 * reads them.
 */
package com.example.examda.module.own.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ViewFlipper;

import com.example.examda.R;
import com.bravoza.library.view.galleryWidget.WheelTextView;
import com.bravoza.library.view.galleryWidget.WheelView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "ViewConstructor", "DefaultLocale" }) public abstract class DatePickerPopup extends PopupWindow {
	Activity activity;
	private WheelView yearWheel = null, monthWheel = null;
	// yearList and yearLabels hold the same "<year>年" strings; index 0 is the earliest year.
	List<String> yearList, yearLabels;
	// Both lists are filled with identical labels by the init methods and are held by reference in
	// monthAdapter, so clearing and refilling them changes what the wheel shows.
	private List<String> monthList, defaultMonthList;
	private WheelAdapter monthAdapter;
	private WheelItemSelectedListener itemSelectedListener = new WheelItemSelectedListener(this);
	private Button confirmButton, cancelButton;
	private String[] weekDayChars = { "天", "一", "二", "三", "四", "五", "六" };
	private CalendarUtil calendarUtil;
	private int selectedYearIndex = 0, selectedMonthIndex = 0;
	String selectedDisplay, selectedValue;
	private ViewFlipper flipper;

	@SuppressWarnings("deprecation") public DatePickerPopup(Activity context) {
		super(context);
		this.activity = context;
		if (calendarUtil == null) {
			calendarUtil = new CalendarUtil();
		}
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = layoutInflater.inflate(R.layout.date_picker_popup_content, null);

		flipper = new ViewFlipper(activity);
		flipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		yearWheel = (WheelView) contentView.findViewById(R.id.year_wheel);
		monthWheel = (WheelView) contentView.findViewById(R.id.month_wheel);
		yearWheel.setScrollCycle(false);
		monthWheel.setScrollCycle(false);

		final WheelAdapter yearAdapter = new WheelAdapter(this, activity);
		monthAdapter = new WheelAdapter(this, activity);
		yearWheel.setAdapter(yearAdapter);
		monthWheel.setAdapter(monthAdapter);

		initYearList();
		// selectedYearIndex is still 0 here, so in January or February the popup opens on the
		// previous year's months.
		if (yearList.size() == 2 && selectedYearIndex == 0) {
			initPreviousMonths();
		} else {
			initRecentMonths();
		}

		yearAdapter.setItems(yearLabels);
		yearWheel.setOnEndFlingListener(new WheelEndFlingListener(this, yearAdapter));

		yearWheel.setSelection(selectedYearIndex, true);
		if (monthList.size() == 0) {
			monthAdapter.setItems(defaultMonthList);
			// Fallback picks the middle entry, e.g. index 1 of three.
			monthWheel.setSelection((defaultMonthList.size()) / 2, true);
		} else {
			monthAdapter.setItems(monthList);
			monthWheel.setSelection(selectedMonthIndex, true);
		}
		yearWheel.setOnItemSelectedListener(itemSelectedListener);
		monthWheel.setOnItemSelectedListener(itemSelectedListener);

		yearWheel.setUnselectedAlpha(0.7f);
		monthWheel.setUnselectedAlpha(0.7f);
		// The selected row gets 15 while the adapter's rows default to 14, so it stands out.
		if (yearWheel.getSelectedView() != null) {
			((WheelTextView) yearWheel.getSelectedView()).setTextSize(15.0f);
		}
		if (monthWheel.getSelectedView() != null) {
			((WheelTextView) monthWheel.getSelectedView()).setTextSize(15.0f);
		}
		updateSelection();

		confirmButton = (Button) contentView.findViewById(R.id.confirmButton);
		cancelButton = (Button) contentView.findViewById(R.id.cancelButton);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));

		flipper.addView(contentView);
		flipper.setFlipInterval(6000000);
		this.setContentView(flipper);

		this.setWidth( ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight( ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());

		WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
		// Dims the whole activity to half opacity while the popup is up; WindowAlphaResetListener
		// restores it on dismiss.
		params.alpha = 0.5f;
		this.activity.getWindow().setAttributes(params);
		this.setOnDismissListener(new WindowAlphaResetListener(this));
		super.update();

	}

	/**
	 * 初始化列表
	 */
	private void initYearList() {
		defaultMonthList = new ArrayList<String>();
		monthList = new ArrayList<String>();
		// 获取当前年份，月份
		int year_c = calendarUtil.getYear();
		int month_c = calendarUtil.getMonth();

		yearList = new ArrayList<String>();
		yearLabels = new ArrayList<String>();
		// From March on only the current year is offered; otherwise the previous and current
		// years, e.g. January 2024 gives "2023年", "2024年".
		if (month_c > 2) {
			String year = year_c + "年";
			yearList.add(year);
			yearLabels.add(year);
		} else {
			for (int i = year_c - 1; i <= year_c; i++) {
				String year = i + "年";
				yearList.add(year);
				yearLabels.add(year);
			}
		}

	}

	public void setSelectedDate(final int year, final int month) {
		for (int i = 0; i < yearList.size(); i++) {
			// Strips "年" and compares numerically; if no year matches, the old index is kept.
			if (year == Integer.parseInt(yearList.get(i).replace("年", ""))) {
				selectedYearIndex = i;
			}
		}
		try {
			yearWheel.setSelection(selectedYearIndex, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (monthList.size() == 0) {
			monthAdapter.setItems(defaultMonthList);
			monthWheel.setSelection((defaultMonthList.size()) / 2, true);
		} else {
			// Rebuilds the months for the chosen year before selecting in them, since the two
			// years offer different months.
			if (yearList.size() == 2 && selectedYearIndex == 0) {
				initPreviousMonths();
			} else {
				initRecentMonths();
			}
			monthAdapter.setItems(monthList);
			monthWheel.setSelection(selectedMonthIndex, true);
			for (int i = 0; i < monthList.size(); i++) {
				// Labels such as "03月" parse to 3; the loop reselects the wheel only on a match,
				// otherwise the earlier index stays selected.
				if (month == Integer.parseInt(monthList.get(i).replace("月", ""))) {
					selectedMonthIndex = i;
					monthWheel.setSelection(selectedMonthIndex, true);
				}
			}
		}
	}

	/***
	 * 普通月的list
	 */
	final void initRecentMonths() {
		if (defaultMonthList != null) {
			defaultMonthList.clear();
		}
		if (monthList != null) {
			monthList.clear();
		}
		// Counts back from the current month and stops before month 0, e.g. March gives 03, 02, 01
		// and January gives only 01.
		for (int i = 1; i <= 3; i++) {
			int month = calendarUtil.getMonth() - i + 1;
			if (month > 0) {
				String label;
				if (month < 10) {
					label = "0" + month + "月";
				} else{
					label =month + "月";
				}
				defaultMonthList.add(label);
				monthList.add(label);
			} else {
				break;
			}
		}
	}

	/***
	 * 上一年中、往前两个月以内的月份list
	 */
	final void initPreviousMonths() {
		if (defaultMonthList != null) {
			defaultMonthList.clear();
		}
		if (monthList != null) {
			monthList.clear();
		}
		int month = calendarUtil.getMonth();
		// Only offsets that fall at or below zero are kept and wrapped into the previous year,
		// e.g. January gives 12, 11 and February gives 12; from March on nothing is added.
		for (int i = 1; i < 3; i++) {
			int temp = month - i;
			if (temp <= 0) {
				int tempMonth = 12 - Math.abs(temp);
				String label;
				if (tempMonth <10) {
					label = "0" + tempMonth + "月";
				} else{
					label = tempMonth + "月";
				}
				defaultMonthList.add(label);
				monthList.add(label);
			}
		}
	}

	@SuppressLint("DefaultLocale") final void updateSelection() {
		int yearIndex = yearWheel.getSelectedItemPosition();
		int monthIndex = monthWheel.getSelectedItemPosition();
		try {
			// Year index 0 with months present clamps the month index to the list end, e.g. wheel
			// position 2 with ["12月", "11月"] selects 1.
			if (yearIndex == 0 && monthList.size() != 0) {
				monthAdapter.setItems(monthList);
				if (monthIndex >= monthList.size()) {
					monthWheel.setSelection(monthList.size() - 1, true);
					monthIndex = monthWheel.getSelectedItemPosition();
				}
				// Display joins with a colon ("2023年:12月") while the value concatenates directly
				// ("2023年12月").
				selectedDisplay = yearLabels.get(yearIndex) + ":" + monthList.get(monthIndex);
				selectedValue = yearList.get(yearIndex) + monthList.get(monthIndex);
			} else {
				monthAdapter.setItems(defaultMonthList);
				selectedDisplay = yearLabels.get(yearIndex) + ":" + defaultMonthList.get(monthIndex);
				selectedValue = yearList.get(yearIndex) + defaultMonthList.get(monthIndex);
			}
		} catch (Exception e) {

		}
	}

	@Override public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		// Starts the flipper, which holds only the content view, once the popup is shown.
		flipper.startFlipping();
	}

	public abstract void onDateConfirmed(String text, String value);
}
