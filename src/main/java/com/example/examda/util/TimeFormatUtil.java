/*
 * Formats epoch milliseconds with shared SimpleDateFormat instances and turns second counts into
 * mm:ss or hh:mm:ss text. today and formatNow read the clock through currentMillis and format
 * through formatMillis. formatDuration parses a string before handing it to formatSeconds.
 */
package com.example.examda.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeFormatUtil {
	public static final SimpleDateFormat DATETIME_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd");

	public static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat(
			"MM-dd");

	public static String formatMillis(long milliseconds,
			SimpleDateFormat dateFormat) {
		return dateFormat.format(new Date(milliseconds));
	}

	public static long currentMillis() {
		return System.currentTimeMillis();
	}

	public static String today() {
		return formatMillis(currentMillis(), DATE_FORMAT);
	}

	public static String formatNow(SimpleDateFormat format) {
		return formatMillis(currentMillis(), format);
	}

	/**
	 * 
	 * @param duration
	 *            seconds
	 * @return mm:ss or hh:mm:ss
	 */
	public static String formatDuration(String duration) {
		// Any '-' in the string drops the first character, so "-90" is read as 90 and gives
		// "01:30". Non-numeric input throws NumberFormatException.
		long totalseconds = Long.parseLong(duration.contains("-") ? duration
				.substring(1) : duration);
		return formatSeconds(totalseconds);
	}

	/**
	 * 
	 * @param totalseconds
	 * @return mm:ss or hh:mm:ss
	 */
	public static String formatSeconds(long totalseconds) {
		long min;
		long sec;
		long hour;
		String strTime = "00:00";
		if (totalseconds <= 0) {
			strTime = "00:00";
		} else {
			// Example: 75 s gives min 1 and "01:15". 3725 s gives min 62, so hour 1, min 2, sec 5
			// and "01:02:05".
			min = totalseconds / 60;
			if (min < 60) {
				sec = totalseconds % 60;
				strTime = padTwoDigits(min) + ":" + padTwoDigits(sec);
			} else {
				hour = min / 60;
				// From 100 hours upward the text is capped at "99:59:59".
				if (hour > 99) {
					strTime = "99:59:59";
				} else {
					min = min % 60;
					sec = totalseconds - hour * 3600 - min * 60;
					strTime = padTwoDigits(hour) + ":" + padTwoDigits(min) + ":"
							+ padTwoDigits(sec);
				}
			}
		}
		return strTime;
	}

	public static String padTwoDigits(long n) {
		// Only 0 to 9 get a leading zero; negatives and larger values print as they are.
		return (n >= 0 && n < 10) ? "0" + Long.toString(n) : n + "";
	}

}
