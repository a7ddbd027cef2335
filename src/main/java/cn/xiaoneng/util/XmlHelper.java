/*
 * Static helpers that read flat XML messages into maps and do small setting-id, label and screen
 * conversions. parseXmlToMap collects the text of every element below a named root, and
 * parseMsgXml picks out the attributes and text of msg, msgtype and evaluate elements. Both use an
 * XmlPullParser and stop at document end or when advancing the parser fails. The setting-id
 * helpers test for the _ISME9754_ markers and cut out a site id, the text helpers map numeric
 * codes to Chinese labels, and the screen helpers cache the screen size and convert between dp and
 * px.
 */
package cn.xiaoneng.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/***
 * 用于解析XML消息实体
 */
public class XmlHelper {

	/**
	 * Cached width and height in pixels; both zero means not yet measured, and getScreenSize hands
	 * this same array to every caller.
	 */
	private static int[] screenSize = new int[2];

	/**
	 * 将提供的xml转换为map
	 * 
	 * @param roottag
	 * @param xmlStr
	 * @return
	 */
	public static Map<String, String> parseXmlToMap(String roottag,
			String xmlStr, InputStream input) {
		// A blank root tag gives null. Otherwise a non-blank xmlStr wins and input is only the
		// fallback, and null comes back when neither gives a stream.
		if (roottag == null || roottag.trim().length() == 0)
			return null;
		InputStream xmlStream = null;
		if (xmlStr != null && xmlStr.trim().length() != 0)
			xmlStream = new ByteArrayInputStream(xmlStr.getBytes());
		else
			xmlStream = input;
		if (xmlStream != null) {
			Map<String, String> pullFromXMLToMap = new HashMap<String, String>();
			XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
			Logger.logInfo("server7=");
			int eventType = 0;
			try {
				parser.setInput(xmlStream, "utf-8"); // 设置输入流 并指明编码方式
				eventType = parser.getEventType();
			} catch (Exception e) {
				Logger.logError("Exception pullFromXMLToMap:", e.toString());
			}
			// If the parser cannot be set up, eventType stays 0 (START_DOCUMENT) and the first
			// failing next() ends the loop.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					// Each non-root start tag maps its name to its text, so a repeated name keeps
					// the last value; e.g. root "r" with <r><a>1</a><b>2</b></r> gives {a=1, b=2}.
					// An element holding child elements makes nextText fail, which is logged and
					// gives that element no entry.
					if (!roottag.equals(parser.getName()))
						try {
							pullFromXMLToMap.put(parser.getName(), new String(
									parser.nextText()));
						} catch (Exception e) {
							Logger.logError("Exception pullFromXMLToMap:",
									e.toString());
						}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				try {
					eventType = parser.next();
				} catch (Exception e) {
					Logger.logError("Exception pullFromXMLToMap:", e.toString());
					eventType = XmlPullParser.END_DOCUMENT;
				}
			}
			return pullFromXMLToMap;
		}
		return null;
	}

	/**
	 * 解析消息类xml
	 */
	public static Map<String, String> parseMsgXml(String msgStr) {
		// msgStr must be non-null. Each attribute of a msg element is stored under its own name,
		// and the text of msg, msgtype and evaluate elements under the tag name; e.g. <msg
		// type="2">hi</msg> gives {type=2, msg=hi}.
		InputStream xmlStream = null;
		// Every "&" is escaped, including ones already written as entities, so "&amp;" becomes
		// "&amp;amp;".
		msgStr = msgStr.replace("&", "&amp;");
		Map<String, String> pullFromXMLToMap = new HashMap<String, String>();
		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		xmlStream = new ByteArrayInputStream(msgStr.getBytes());
		Logger.logInfo("server7=");
		int eventType = 0;
		try {
			parser.setInput(xmlStream, "utf-8");// 设置输入流 并指明编码方式
			eventType = parser.getEventType();
		} catch (Exception e) {
			Logger.logWarn("Exception pullFromXMLToMap eventType1:"
					+ e.toString());
		}
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				break;
			case XmlPullParser.START_TAG:
				if ("msg".equals(parser.getName()))
					try {
						for (int i = 0; i < parser.getAttributeCount(); i++) {
							pullFromXMLToMap.put(parser.getAttributeName(i),
									parser.getAttributeValue(i));
						}
						// The msg text is read only when type is not 5. A missing or non-numeric
						// type throws here, which keeps the attributes already copied but drops
						// the text.
						if (Integer.parseInt(pullFromXMLToMap.get("type")) != 5)
							pullFromXMLToMap.put(parser.getName(),
									parser.nextText());
					} catch (Exception e) {
						Logger.logWarn("Exception pullFromXMLToMap msg:"
								+ e.toString());
					}
				if ("msgtype".equals(parser.getName()))
					try {
						pullFromXMLToMap.put(parser.getName(),
								parser.nextText());
					} catch (Exception e) {
						Logger.logWarn("Exception pullFromXMLToMap msgtype:"
								+ e.toString());
					}
				if ("evaluate".equals(parser.getName()))
					try {
						pullFromXMLToMap
								.put(parser.getName(), parser.nextText());
					} catch (Exception e) {
						Logger.logWarn("Exception pullFromXMLToMap evaluate:"
								+ e.toString());
					}
				break;
			case XmlPullParser.END_TAG:
				break;
			}
			try {
				eventType = parser.next();
			} catch (Exception e) {
				Logger.logWarn("Exception pullFromXMLToMap eventType2:"
						+ e.toString());
				eventType = XmlPullParser.END_DOCUMENT;
			}
		}
		return pullFromXMLToMap;
	}

	/**
	 * 判断setting_id中是否存在_ISME9754_
	 * 
	 * @param settingId
	 * @return
	 */
	public static boolean isIsmeId(String settingId) {
		if (settingId == null)
			return false;
		else
			return settingId.contains("_ISME9754_");
	}

	/**
	 * 判断setting_id中是否存在_ISME9754_T2D_
	 * 
	 * @param settingId
	 * @return
	 */
	public static boolean isIsmeT2d(String settingId) {
		if (settingId == null)
			return false;
		else
			return settingId.contains("_ISME9754_T2D_");
	}

	/**
	 * 判断 是否包含 _ISME9754_ 且不包含 _ISME9754_T2D_ , 是则返回ture,否则返回 false
	 * Plain为清晰明了的意思，IsmeNoT2D
	 * 
	 * @param settingId
	 * @return
	 */
	public static boolean isPlainIsme(String settingId) {
		if (settingId == null)
			return false;
		else {
			// True only when the _ISME9754_ marker is present and the longer _ISME9754_T2D_ marker
			// is not; e.g. "a_ISME9754_b" is true and "a_ISME9754_T2D_b" is false.
			boolean isIsme = settingId.contains("_ISME9754_");
			boolean isNotT2d = settingId.contains("_ISME9754_T2D_");
			return isIsme && (!isNotT2d);
		}
	}

	/**
	 * 从setting_id中取出前两段作为siteid
	 * 
	 * @param settingId
	 * @return
	 */
	public static String getSiteIdFromSettingId(String settingId) {
		String siteId = null;
		try {
			if (settingId == null || settingId.trim().length() == 0)
				return siteId;
			// Joins the first two underscore-separated parts; e.g. "kf_9979_ISME9754_x" gives
			// "kf_9979". Fewer than two underscores make a substring call throw, which is logged
			// and gives null.
			String prefix = settingId.substring(0, settingId.indexOf("_"));
			String rest = settingId.substring(settingId.indexOf(prefix) + prefix.length() + 1);
			rest = rest.substring(0, rest.indexOf("_"));
			siteId = prefix + "_" + rest;
		} catch (Exception e) {
			Logger.logWarn("Exception getSiteidFromSettingid:" + e.toString());
		}
		return siteId;
	}

	/* 评价 */
	/**
	 * 问题状态文本 sdk
	 * 
	 * @param status
	 * @return
	 */
	public static String getStatusText(int status) {
		// Codes other than 10, 20 and 30 give an empty string.
		String statusText = "";
		if (status == 20)
			statusText = "跟进中";// "Follow up";
		else if (status == 10)
			statusText = "未解决";// "Unsolved";
		else if (status == 30)
			statusText = "已解决"; // "Solved";
		return statusText;
	}

	/**
	 * 满意度为描述 翻译 sdk
	 * 
	 * @return
	 */
	public static String getSatisfactionText(int status) {
		// Scores outside 1 to 5 give an empty string.
		String satisfactionText = "";
		if (status == 5)
			satisfactionText = "非常满意";
		else if (status == 4)
			satisfactionText = "满意";
		else if (status == 3)
			satisfactionText = "一般";
		else if (status == 2)
			satisfactionText = "不满意";
		else if (status == 1)
			satisfactionText = "非常不满意";
		return satisfactionText;
	}

	/**
	 * 获得设备2D坐标 sdk
	 * 
	 * @param context
	 * @return int[0]:width|int[1]:height
	 */
	public static int[] getScreenSize(Context context) {
		// The context must be an Activity, but it is read only while both cached values are zero;
		// after that the cached size is returned whatever context is passed.
		if ((screenSize[0] == 0) && (screenSize[1] == 0)) {
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			screenSize[0] = dm.widthPixels;
			screenSize[1] = dm.heightPixels;
		}
		return screenSize;
	}

	/**
	 * dp转px
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; e.g. 10.3 dp at density 2.0
		// gives 20.6 + 0.5 = 21.1, so 21.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int pxToDp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in the other direction; e.g. 21 px at density 2.0 gives 10.5 + 0.5 = 11.
		return (int) (pxValue / scale + 0.5f);
	}
}
