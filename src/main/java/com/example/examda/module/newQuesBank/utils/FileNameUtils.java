package com.example.examda.module.newQuesBank.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Names for recorded files and the day count shown by the exam countdowns.
 */
public class FileNameUtils {

	/**
	 * A name made of the current time to the millisecond, e.g. "20240315093012345", so two
	 * recordings of one session never share a file.
	 */
	public static String createFileName() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
	}

	/**
	 * Whole days from today to a "yyyy-MM-dd" date as digits, e.g. "57"; "0" on the day itself.
	 * A date that is past, empty or not of that form gives "".
	 */
	public static String getDaysLeft(String date) {
		// Only the first ten characters are read, so "2024-05-01 08:30" counts as "2024-05-01".
		// Shorter text cannot hold a date.
		if (date == null || date.length() < 10) {
			return "";
		}
		Date day;
		try {
			day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date.substring(0, 10));
		} catch (ParseException e) {
			return "";
		}
		// Midnight today in the default zone, which the parse also uses, so a date of today gives
		// a difference of 0.
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		// E.g. tomorrow is 86400000 ms after today's midnight, which gives "1".
		long diff = day.getTime() - today.getTimeInMillis();
		if (diff < 0) {
			return "";
		}
		// Rounded, so a day that is 23 or 25 hours long across a clock change still counts as one.
		return String.valueOf(Math.round(diff / (24d * 60 * 60 * 1000)));
	}
}
