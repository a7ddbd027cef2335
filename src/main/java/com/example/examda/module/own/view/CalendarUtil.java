/*
 * Works out calendar facts for month views: how many days a month has under the leap-year rule,
 * which weekday a month starts on (by parsing a "yyyy-MM-dd" string for its first day), and
 * whether a date falls in the current month. The static year, month and day are shared by every
 * instance and act as an override. When year or month is zero, or equals the system value, the
 * system clock is used instead.
 */
package com.example.examda.module.own.view;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat") public class CalendarUtil {
	
	public static int year, month, day;
	
	public static  String[] weekDayNames = {  "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/** 获取每月的天数 */
	public int getDaysInMonth(int year, int month) {
		// A month one past either end rolls into the neighbouring year, e.g. (2023, 13) becomes
		// (2024, 1) and yields 31.
		if (month > 12) {
			month = 1;
			year += 1;
		} else if (month < 1) {
			month = 12;
			year -= 1;
		}

		int[] arr = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		// Gregorian rule: 2024 and 2000 give 29, 1900 gives 28.
		arr[1] = (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) ? 29 : 28;
		int days = 0;
		try {
			days = arr[month - 1];
		} catch (Exception e) {
			e.getStackTrace();
		}
		return days;
	}

	/** 取得当前年 */
	public int getYear() {
		// Zero means no override was set, so the system year is returned.
		if (year == 0 || year ==Calendar. getInstance().get(Calendar.YEAR)) {
			return Calendar.getInstance().get(Calendar.YEAR);
		}
		return year;
	}

	/** 取得当前月 */
	public int getMonth() {
		if (month == 0 || month ==Calendar. getInstance().get(Calendar.MONTH) + 1) {
			return Calendar.getInstance().get(Calendar.MONTH)
					+ 1;
		}
		return month;
	}

	/** 获取当前日 */
	public int getDay() {
		return day;
	}

	/** 获取当前月份的最大周数 */
	public int getMaxWeeksInMonth() {
		Calendar c = Calendar.getInstance();
		 // Counts weeks for the month of today's date, not a given month.
		 return c.getActualMaximum(Calendar.WEEK_OF_MONTH);   
	}

	/** 获取指定月份的起始星期 */ 
	public int getFirstWeekday(int year, int month) {
		Calendar c = Calendar.getInstance();
		Date date = getFirstDayDate(year, month);
		c.setTime(date);
		// DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting one gives 0..6, matching the
		// weekDayNames index; a Monday start gives 1.
		int w = c.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0) {
			w = 0;
		}
		return w;
	}

	/** 获取指定月份第一个的时间 */
	@SuppressLint("SimpleDateFormat") public Date getFirstDayDate(int year,
			int month) {
		String y = "" + year;
		String m = "";
		// Zero-pads single digits so the string fits the pattern, e.g. month 3 gives "2024-03-01";
		// on a parse failure null is returned.
		m = month > 9 ? "" + month : "0" + month;
		String firstDay = y + "-" + m + "-01";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(firstDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/** 判断是不是本月 */
	public boolean isCurrentMonth(CustomDate date) {
		// Goes through getYear/getMonth, so a set static override counts as the current month.
		if (date.year == getYear() && date.month == getMonth()) {
			return true;
		} else {
			return false;
		}
	}

}
