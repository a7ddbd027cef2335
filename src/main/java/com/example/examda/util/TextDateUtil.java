/*
 * Holds mostly static string and date helpers: literal substring replacement, MD5 hex digests, day
 * differences, spans that colour or resize numbers and pattern matches, mp3 name extraction,
 * masking of phones and emails, and date parsing and reformatting. Several methods chain together.
 * formatDateOnly and formatMonthDayFromTime parse through parseDate, maskPhone relies on
 * replaceAll, getDatePart uses stripLeadingZero, and reformatDate uses parseFlexibleDate. Each
 * date helper builds a fresh SimpleDateFormat per call.
 */
package com.example.examda.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class TextDateUtil {

	/**
	 * 把字符串中的符合特定格式的文本替换为新的字符串
	 * 
	 * @param from
	 * @param fromFormat
	 * @param to
	 * @return
	 */
	public static String replaceAll(String from, String fromFormat, String to) {

		StringBuffer sb = new StringBuffer();
		int index = -1;
		// Each pass appends the text before the next literal occurrence, then to, and drops the
		// match. For example, ("a-b-c", "-", "+") gives "a+b+c". fromFormat must be non-empty,
		// because indexOf of "" is 0 and from would never shrink.
		while ((index = from.indexOf(fromFormat)) >= 0) {
			sb.append(from.substring(0, index));
			sb.append(to);
			from = from.substring(index + fromFormat.length());
		}
		sb.append(from);
		return sb.toString();
	}

	/**
	 * 将字符串分割成字符串数组
	 * 
	 * @param str
	 * @param splitsign
	 * @return
	 */
	public static String[] split(String str, String splitsign) {
		// splitsign is a regular expression, so characters such as . or | must be escaped to split
		// on them literally.
		return str.split(splitsign);
	}

	/**
	 * MD5加密
	 * 
	 * @param originstring
	 * @return
	 */
	public static String md5(String originstring) {

		StringBuffer sb = new StringBuffer("");
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so for non-ASCII input the digest
			// depends on it.
			md.update(originstring.getBytes());
			byte[] b = md.digest();
			int i;
			for (int offset = 0; offset < b.length; offset++) {
				// Java bytes are signed, so -1 becomes 255 and prints "ff". A value of 10 gets a
				// leading zero and prints "0a", so every byte yields exactly two hex digits.
				i = b[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					sb.append("0");
				sb.append(Integer.toHexString(i));
			}
		} catch (NoSuchAlgorithmException e) {
			// The exception comes before anything is appended, so an empty string is returned.
			return sb.toString();
		}
		return sb.toString();
	}

	/**
	 * 计算两个时间之间天数差
	 * 
	 * @param startdate
	 * @param enddate
	 * @return
	 */
	public static String daysBetween(Date startdate, Date enddate) {

		Calendar cal = Calendar.getInstance();
		cal.setTime(startdate);
		long time1 = cal.getTimeInMillis();
		cal.setTime(enddate);
		long time2 = cal.getTimeInMillis();
		// Integer division truncates toward zero. Times 36 hours apart give "1", and an end before
		// the start gives a negative count.
		long between_days = (time2 - time1) / (1000 * 3600 * 24);
		return String.valueOf(between_days);
	}

	/**
	 * 给字符串中的数字添加样式（文字颜色，大小）
	 * 
	 * @param context
	 * @param text
	 * @param relativeSize
	 * @param absoluteSize
	 * @param color
	 * @return
	 */
	public static SpannableString styleNumbers(Context context, String text,
			float relativeSize, int absoluteSize, int color) {
		SpannableString spanText = new SpannableString(text);

		// Both groups are optional, so besides forms such as -12, 3.5 or .75 the pattern also
		// matches empty strings between characters. Those produce zero-length spans.
		Matcher m = Pattern.compile("(-?\\d*)(\\.\\d+)?").matcher(spanText);
		ForegroundColorSpan colorSpan;
		RelativeSizeSpan relSpan;
		AbsoluteSizeSpan absoluteSpan;
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			// color is a resource id resolved with getColor, and 0 or less means no colour span.
			if (color > 0) {
				colorSpan = new ForegroundColorSpan(context.getResources()
						.getColor(color));
				spanText.setSpan(colorSpan, start, end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// relativeSize multiplies the surrounding text size, and 0 or less skips it.
			if (relativeSize > 0) {
				relSpan = new RelativeSizeSpan(relativeSize);
				spanText.setSpan(relSpan, start, end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (absoluteSize > 0) {

				// true makes absoluteSize count in dip rather than pixels.
				absoluteSpan = new AbsoluteSizeSpan(absoluteSize, true);
				spanText.setSpan(absoluteSpan, start, end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spanText;
	}

	/**
	 * 高亮匹配文字
	 * 
	 * @param context
	 * @param text
	 * @param pattern
	 * @param color
	 * @return
	 */
	public SpannableString highlightMatches(Context context, String text,
			String pattern, int color) {
		SpannableString spanText = new SpannableString(text);

		// pattern is a regular expression compiled on every call. Each match gets its own colour
		// span when color is a positive resource id.
		Pattern ptr = Pattern.compile(pattern);
		Matcher m = ptr.matcher(spanText);
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			if (color > 0) {
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(
						context.getResources().getColor(color));
				spanText.setSpan(colorSpan, start, end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spanText;
	}

	/**
	 * 格式化日期成年月日显示格式
	 * 
	 * @param inputdate
	 * @return
	 */
	public static String formatDate(Date inputdate) {
		if (inputdate == null) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(inputdate);
	}

	/**
	 * 格式化日期成月日显示格式
	 * 
	 * @param inputdate
	 * @return
	 */
	public static String formatMonthDay(Date inputdate) {
		if (inputdate == null) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");
		return format.format(inputdate);
	}

	/**
	 * 解析时间字符串
	 * 
	 * @param vdate
	 * @param pattern
	 * @return
	 */
	public static Date parseDate(String vdate, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);

		Date dt = null;
		try {
			// Any parse failure is swallowed, so callers get null instead of an exception.
			dt = format.parse(vdate);
		} catch (Exception e1) {
		}
		return dt;
	}

	/**
	 * 格式化时间字符串成年月日显示格式
	 * 
	 * @param fullTime
	 * @return
	 */
	public static String formatDateOnly(String fullTime) {
		// Input must start with yyyy-MM-dd HH:mm:ss. Anything unparseable becomes null here and
		// then an empty string from formatDate.
		Date date = parseDate(fullTime, "yyyy-MM-dd HH:mm:ss");
		return formatDate(date);
	}

	/**
	 * 格式化时间字符串成月，日显示格式
	 * 
	 * @param fullTime
	 * @return
	 */
	public static String formatMonthDayFromTime(String fullTime) {
		Date date = parseDate(fullTime, "yyyy-MM-dd HH:mm:ss");
		return formatMonthDay(date);
	}

	/**
	 * 
	 * 获取MP3片段
	 */
	public static String extractMp3Tag(String text) {
		Pattern p = Pattern.compile("\\{MP3:([^\\}]+\\.mp3)\\}",
				Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(text);
		String mp3 = "";
		while (m.find()) {
			// All tags are concatenated with no separator, so tags naming a.mp3 and b.mp3 give
			// "a.mp3b.mp3". A captured name cannot contain a closing brace.
			mp3 += m.group(1);
		}
		return mp3;
	}

	// 提取Html中的Mp3标签

	public static String extractEmbedMp3(String text) {
		// Under DOTALL, the greedy .+ and .* stretch a single match from the first <embed to the
		// last >. At most one src is captured, and it is the last quoted value ending in .mp3.
		Pattern p = Pattern
				.compile(
						"<embed.+src=\"([^\"]+\\.mp3)\".*>",
								Pattern.DOTALL
						| Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(text);
		String mp3 = "";
		while (m.find()) {
			mp3 += m.group(1);
		}
		return mp3;
	}

	/**
	 * 隐藏电话号码或邮箱
	 * 
	 * @param txt
	 *            phone or email
	 * @param flag
	 *            1 电话 2邮箱
	 * @return String text hidden
	 */
	public static String maskPhone(String txt, int flag) {
		String repstr = "";
		if (flag == 1 && txt != null && txt.length() > 7) {
			// Phone mode masks the characters at indexes 3 to 6, so "abcdefghijk" becomes
			// "abc****hijk". replaceAll masks every occurrence of those four characters, not only
			// this position.
			repstr = txt.substring(3, 7);
			txt = replaceAll(txt, repstr, "****");
		} else if (flag == 2 && txt != null && txt.length() > 8) {
			// 保留首尾各4个字符，中间部分替换为同样长度的*
			repstr = txt.substring(4, txt.length() - 4);
			// Example: "abcdefghij" keeps "abcd" and "ghij" and masks "ef" as "**". A length over
			// 8 leaves at least one character to mask.
			int strlen = repstr.length();
			StringBuffer stars = new StringBuffer();
			do {
				stars = stars.append("*");
				strlen--;
			} while (strlen > 0);
			txt = replaceAll(txt, repstr, stars.toString());
		}
		return txt;
	}

	/**
	 * 获取N天后日期
	 * 
	 * @param days
	 * @return
	 */
	public static String getDateOffset(int days) {
		SimpleDateFormat myFmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(new java.util.Date().getTime());
		// Negative days move backwards. The current time of day is kept and printed with seconds.
		calendar.add(Calendar.DATE, days);
		return myFmt1.format(new Date(calendar.getTimeInMillis()));
	}

	
	/**
	 * 检查字符串中是否有<table></table>标签
	 * @param txt
	 * @return true if contains table tag else false
	 */
	public static boolean containsTable(String txt){
		int flags = Pattern.DOTALL | Pattern.CASE_INSENSITIVE;
		// Lazy quantifiers stop at the first closing tag. The result is true only if some
		// <table...> is later followed by </table>, in any letter case.
		String regEx = "<table.*?>[\\s\\S]*?<\\/table>";
		Pattern p = Pattern.compile(regEx, flags);
		Matcher m=p.matcher(txt);
		return  m.find();
	}
	
	/**
	 * 日期格式转换
	 * @param fromdate
	 * @param fromformat
	 * @param toformat
	 * @return
	 */
	public static String convertDateFormat(String fromdate,String fromformat,String toformat){
		String result = "";
		// Any null argument returns an empty string.
		if(fromdate != null && fromformat !=null && toformat != null){
			SimpleDateFormat fromSim = new SimpleDateFormat(fromformat);
			SimpleDateFormat toSim = new SimpleDateFormat(toformat);
			Date fromDate = null;
			try {
				fromDate = fromSim.parse(fromdate);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If parsing failed, fromDate is null and the result stays "".
			if (fromDate != null) {
				result = toSim.format(fromDate);
			}
		}		
		return result;
	}
	
	/**
	 * 获取年--月--日--
	 * @param date
	 * @param flag
	 * @return
	 */
	public static String getDatePart(String date,int flag){
		String result = "";
		
		// date is expected to start with yyyy-MM-dd: year at 0-3, month at 5-6, day at 8-9.
		// Shorter strings throw StringIndexOutOfBoundsException. Other flag values return date
		// unchanged, and null, empty or the text "null" give "".
		if(date != null && !date.equals("") && !date.equals("null")){
			result = date;
			if(flag==1){
				result = date.substring(0,4);
			}else if(flag==2){
				result = date.substring(5,7);
			}else if(flag==3){
				// Each part loses one leading zero, so a month of 03 becomes 3 before 月 is
				// appended.
				result = stripLeadingZero(date.substring(5,7))+"月"+stripLeadingZero(date.substring(8,10))+"日";
			}			
		}
		
		return result;
	}
	
	/**
	 * 去掉03月这种格式中左侧的0
	 * @param str
	 * @return
	 */
	public static String stripLeadingZero(String str) {
		String result = "";
		if (str != null && !str.equals("") && !str.equals("null")) {
			// Only one leading zero is removed: "03" gives "3", "007" gives "07" and "0" gives "".
			if(!str.substring(0,1).equals("0")){
				result = str;
			}else{
				result = str.substring(1,str.length());
			}
		}	
		return result;
	}
	
	
	/**
	 * supports yyyy-MM-dd, yyyy/MM/dd and yyyy年MM月dd日
	 * @param s
	 * @return
	 */
	public static Date parseFlexibleDate(String s) {
		Date date = null;
		// First try the standard format
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		// One ParsePosition is shared. A failed parse leaves its index at 0, so each fallback
		// starts from the beginning. Parsing stops where the pattern ends, so trailing text is
		// ignored.
		ParsePosition pos = new ParsePosition(0);
		date = sdf1.parse(s, pos);
		if(date == null) {
		  SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
		  date = sdf2.parse(s, pos);
		}
		if(date == null) {
		  SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy年MM月dd日");
		  date = sdf3.parse(s, pos);
		}
	  return date;
	}

	public static String reformatDate(String datestr, String format) {
	  Date date = parseFlexibleDate(datestr);
	  SimpleDateFormat sdf = new SimpleDateFormat(format);
	  // Returns "" when no supported format matches, because date is null.
	  if (date == null) {
	    return "";
	  }
	  return sdf.format(date);
	}
}
