/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp (slashes also accepted) into a relative Chinese label by
 * bucketing the milliseconds elapsed since then; past thirty days it shows the minute-precision
 * date instead, and unparseable input yields an empty string.
 */
package com.example.examda.module.consult.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化时间
 */
public class TimeAgoUtils {
	@SuppressLint("SimpleDateFormat")
	public static String formatTimeAgo(String date) {
		String timeAgo = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date postTime = null;
			if(date != null && date.contains("/")) {
				String d = date.replace("/", "-");
				postTime = sdf.parse(d);
			}
			else {
				postTime = sdf.parse(date);
			}
			Date now = new Date();
			long diff = now.getTime() - postTime.getTime();
			// A post time in the future gives a negative diff and also lands here.
			if(diff < 60 * 1000) {
				timeAgo = "刚刚";
			}
			else if(diff <= 45 * 60 * 1000) {
				long min = toMinutes(diff);
				min = (min > 0) ? min : 1;
				timeAgo = min + "分钟前";
			}
			else if(diff <= 24 * 60 * 60 * 1000) {
				long hour = toHours(diff);
				hour = (hour > 0) ? hour : 1;
				timeAgo = hour + "小时前";
			}
			else if(diff <= 48 * 60 * 60 * 1000) {
				timeAgo = "昨天";
			}
			else if(diff <= 30L * 24 * 60 * 60 * 1000) {
				long day = toDays(diff);
				day = (day > 0) ? day : 1;
				timeAgo = day + "天前";
			}
			else {
				SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				timeAgo = fmt.format(postTime);
			}
		} catch (ParseException e) {}
		return timeAgo;
	}
	
	private static long toSeconds(long time) {
		return time / 1000;
	}
	
	private static long toMinutes(long time) {
		return toSeconds(time) / 60;
	}
	
	private static long toHours(long time) {
		return toMinutes(time) / 60;
	}
	
	private static long toDays(long time) {
		return toHours(time) / 24;
	}
}
