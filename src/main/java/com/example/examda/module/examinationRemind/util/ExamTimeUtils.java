package com.example.examda.module.examinationRemind.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date arithmetic of the exam reminders. Dates are kept as "yyyy-MM-dd" text, as the schedule
 * and the reminder table hold them.
 */
@SuppressLint("SimpleDateFormat")
public class ExamTimeUtils {
	/** Schedule dates from the server; longer values such as "2024-05-01 00:00:00" parse by their date part. */
	public static final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
	/** Short form of the official time span, e.g. "5月1日"; the reminder list turns it back into "5-1". */
	public static final SimpleDateFormat displayFormat = new SimpleDateFormat("M月d日");
	/**
	 * Same object as parseFormat, not a copy, so both names share one formatter.
	 */
	public static final SimpleDateFormat inputFormat = parseFormat;
	/**
	 * Same object as displayFormat, not a copy.
	 */
	public static final SimpleDateFormat outputFormat = displayFormat;

	/**
	 * Only the first run of digits counts: "提前15天" yields 15.
	 */
	private static final Pattern NUMBER = Pattern.compile("\\d+");

	/**
	 * Compares two times in the given format: 1 when the first is later, -1 when it is earlier,
	 * 0 when both are the same.
	 */
	public static int compareTime(String first, String second, SimpleDateFormat format)
			throws ParseException {
		Date a = format.parse(first);
		Date b = format.parse(second);
		return a.compareTo(b);
	}

	/**
	 * Days the remind type moves the reminder away from the official date: a type naming a number
	 * of days ("提前3天") gives -3, a type without a number (the day itself) gives 0.
	 */
	public static int getDayOffset(String typeDay) {
		// A missing type counts as the day itself.
		if (typeDay == null) {
			return 0;
		}
		Matcher m = NUMBER.matcher(typeDay);
		// No digits at all gives 0. Digits give the negated number, e.g. "提前7天" gives -7.
		return m.find() ? -Integer.parseInt(m.group()) : 0;
	}

	/**
	 * The date the given number of days after date (before it when negative), as "yyyy-MM-dd";
	 * "null" when date is missing or no date.
	 */
	public static String formatOffsetDate(String date, int days) {
		// The text "null" is returned, not a null reference, so callers can store or compare it as
		// a date string.
		if (date == null) {
			return "null";
		}
		// A fresh formatter per call. Calendar.add carries across months and years: "2024-03-01"
		// with -3 gives "2024-02-27".
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(format.parse(date));
			c.add(Calendar.DAY_OF_MONTH, days);
			return format.format(c.getTime());
		} catch (ParseException e) {
			return "null";
		}
	}
}
