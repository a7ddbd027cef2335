/*
 * Bridges JavaScript in the app's WebViews to native screens. bind decides, per page URL, whether
 * a JsInterface is exposed under the name "android". Page scripts then call the annotated methods
 * with a plain string or a JSON string. Each handler parses its argument, may write shared fields
 * on the AppManager singleton or a preference, and then starts or finishes activities through the
 * Activity given to the constructor. Several handlers catch their exceptions and return, so a
 * malformed call simply does nothing.
 */
package com.example.examda.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.example.examda.R;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.activity.E04_CoolViewActivity;
import com.example.examda.activity.E11_SelectCityActivity;
import com.example.examda.api.ApiConfig;
import com.example.examda.entitys.Areas;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.module.answerQuestion.activity.AQ10_MyAnswerActivity;
import com.example.examda.module.eBook.activity.EB01_EBookActivity;
import com.example.examda.module.newlesson.activity.NL01_LessonDetailActivity;
import com.example.examda.module.newlesson.activity.NL04_MyCourseListActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.review.activity.R14_MyOrdersActivity;
import com.example.examda.module.review.newActivity.NR15_LearningRecordActvity;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsInterface {
	public String jsUrl;
	public Activity activity;
	/**
	 * Fetched once per instance; the name, imageUrl, cityName, isWebLoaded and needReload fields
	 * written below are shared with any other holder of AppManager.getInstance().
	 */
	protected AppManager appConfig = AppManager.getInstance();
	LoadingDialog loadingDialog;

	public JsInterface(Activity mActivity) {
		// This activity is used for every intent, string lookup and finish() below, so a handler's
		// effects land on the screen that owns the WebView.
		this.activity = mActivity;
	}

	/**
	 * 页面加载前调用：只有应用自己的页面（ApiConfig 的接口或网页主机）才加上 "android" 接口，其他页面去掉接口和文件访问。
	 */
	public static void bind(WebView view, Activity activity, String url) {
		// A null URL gives a null host, which falls to the else branch and strips the bridge.
		String host = url == null ? null : Uri.parse(url).getHost();
		// Only hosts are compared, case-insensitively, against the hosts of both configured base
		// URLs; scheme, port and path play no part.
		if (host != null && (host.equalsIgnoreCase(Uri.parse(ApiConfig.getBaseUrl()).getHost())
				|| host.equalsIgnoreCase(Uri.parse(ApiConfig.getWebBaseUrl()).getHost()))) {
			view.addJavascriptInterface(new JsInterface(activity), "android");
		} else {
			// Removing the bridge matters when the same WebView was bound earlier for an app page
			// and has now navigated to another host.
			view.removeJavascriptInterface("android");
			view.getSettings().setAllowFileAccess(false);
		}
	}

	/**
	 * Expects JSON with title, url, desc, img, type, code and pic. A non-empty pic opens the
	 * default share dialog with title and desc as given. Otherwise title and desc are URL-decoded,
	 * and type 7 goes to SMS, type 8 to email, and anything else to ShareHelper.shareByType.
	 */
	@JavascriptInterface
	public void share(String json) {
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(json);
			// Missing keys read as "" from optString, or 0 from optInt for type.
			String title = jsonObj != null ? jsonObj.optString("title") : "";
			String url = jsonObj != null ? jsonObj.optString("url") : "";
			String desc = jsonObj != null ? jsonObj.optString("desc") : "";
			String image = jsonObj != null ? jsonObj.optString("img") : "";
			int weiboType = jsonObj != null ? jsonObj.optInt("type") : 0;
			String content = jsonObj != null ? jsonObj.optString("code") : "";
			String pic = jsonObj != null ? jsonObj.optString("pic") : "";
			if (!pic.equals("")) {
				// A code and a label are stored on the shared AppManager before sharing starts, so
				// code reading them during the share sees this branch's values.
				appConfig.name = "300";
				appConfig.imageUrl = "讲课程板块分享到各大微博，微信平台等";
				ShareHelper shareHelper = new ShareHelper();
				shareHelper.showShareDialogDefault(activity, title, desc, url, pic);
			} else {
				appConfig.name = "101";
				appConfig.imageUrl = "邀请好友";
				// Decoding happens only on this branch; a malformed percent sequence throws, the
				// catch below swallows it, and nothing is shared.
				title = URLDecoder.decode(title, "UTF-8");
				desc = URLDecoder.decode(desc, "UTF-8");
				if (weiboType == 7) {// 短信分享
					Uri smsToUri = Uri.parse("smsto:");
					Intent activityNameintent = new Intent(Intent.ACTION_SENDTO, smsToUri);
					// The code value is inserted into the shareText format string, and the email
					// branch reuses the same text.
					activityNameintent.putExtra("sms_body", activity.getString(R.string.shareText, content));
					activity.startActivity(activityNameintent);
				} else if (weiboType == 8) {// 邮箱分享
					Intent activityNameintent = new Intent(Intent.ACTION_SENDTO);
					activityNameintent.setData(Uri.parse("mailto:"));
					activityNameintent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.mail_Title));
					activityNameintent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.shareText, content));
					activity.startActivity(activityNameintent);
				} else {
					// Types other than 2 to 5 keep the default tag, and that includes 0 from a
					// missing key; for example, type 4 selects 1179651.
					int tag = 1179649;
					switch (weiboType) {
					case 5:
						tag = 1179650;
						break;
					case 4:
						tag = 1179651;
						break;
					case 3:
						tag = 1179652;
						break;
					case 2:
						tag = 1179653;
						break;
					default:
						break;
					}
					ShareHelper shareHelper = new ShareHelper();
					shareHelper.shareByType(activity, title, desc, url, image, tag);
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * WebView calls bridge methods on a background thread, not the main thread. This one opens the
	 * payment screen for the given order number with type 1. Request code 11 routes the result
	 * back to the hosting activity's onActivityResult.
	 */
	@JavascriptInterface
	public void mobileorder(String reord) {
		Intent resultIntent = new Intent(activity, P02_OrderPaymentActivity.class);
		resultIntent.putExtra("orderNo", reord);
		resultIntent.putExtra("type", 1);
		resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivityForResult(resultIntent, 11);
	}

	@JavascriptInterface
	public void mobilelogin(String mbfrom) {
		// An empty argument makes the call a no-op, so neither the preference nor the broadcast
		// changes.
		if (!mbfrom.equals("")) {
			String url = "";
			JSONObject json;
			try {
				// Invalid JSON leaves url as "", which takes the clearing branch below.
				json = new JSONObject(mbfrom);
				url = json.optString("url");
			} catch (JSONException e) {

			}
			// Both branches write JSRUL, so a URL from an earlier call is replaced by "" when none
			// is supplied.
			if (!url.equals("")) {
				PreferenceUtil.putPreference(activity, "JSRUL", url);
			} else {
				PreferenceUtil.putPreference(activity, "JSRUL", "");
			}
			// The preference is written before broadcast code 16 goes out, so a receiver that
			// reads JSRUL sees the new value.
			appConfig.sendMessageBroadcast(activity, 16);
		}
	}

	@JavascriptInterface
	public void returnFastLogin(String name) {
		// Only a value that passes the phone or email check is stored, and it also sets
		// isWebLoaded. The login screen opens and this activity finishes whether or not it passes.
		if (name != null && ((new InputValidator().isPhoneNumber(name) || (new InputValidator().isEmail(name))))) {
			appConfig.cityName = name;
			appConfig.isWebLoaded = true;
		}
		activity.startActivity(new Intent(activity, NO01_UserLoginActivity.class));
		activity.finish();
	}

	@JavascriptInterface
	public void returnUpgrade(String message) {
		// Only the exact string "upgrade_end" clears the stored upgrade info and closes the
		// screen; any other message is ignored.
		if (message.equals("upgrade_end")) {
			UserSession.getInstance(activity).setUpgradeInfo("");
			activity.finish();
		}
	}

	/**
	 * Expects {"index": n, "imgs": [...]}. A missing or empty array opens nothing, and index is
	 * passed on without being checked against the list size.
	 */
	@JavascriptInterface
	public void imgclcik(String json) {
		try {
			JSONObject jsonObj = new JSONObject(json);
			List<String> list = new ArrayList<String>();
			int index = jsonObj.optInt("index");
			JSONArray jsonArr = jsonObj.optJSONArray("imgs");
			if (jsonArr != null)
				for (int i = 0; i < jsonArr.length(); i++) {
					list.add(jsonArr.optString(i));
				}
			if (list.size() > 0) {
				E04_CoolViewActivity.launchWithList(activity, activity.getString(R.string.action_back), index, list);
			}
		} catch (Exception e) {
			return;
		}
	}

	@JavascriptInterface
	public void mobileclick(String json) {
		// The stored area is read before parsing, so cityId and cityName stay "" when no area is
		// saved.
		Areas areaEty = null;
		if (!appConfig.isAreaEmpty(activity)) {
			areaEty = appConfig.getArea(activity);
		}
		String cityId = "";
		String cityName = "";
		if (areaEty != null) {
			cityId = areaEty.getId();
			cityName = areaEty.getAreaName();
		}
		try {
			JSONObject jsonObj = new JSONObject(json);
			// A missing type reads as 0, which matches no case, so the call does nothing.
			int type = jsonObj.optInt("type");
			String fsclassid = jsonObj.optString("fsclassid");
			String bznum = jsonObj.optString("bznum");
			String childCid = jsonObj.optString("childcid");
			String myClassId = jsonObj.optString("myclassid");
			Intent intent;
			switch (type) {
			// Cases 903 and 1004 behave the same. If a lesson detail instance already exists, its
			// handler gets message 1 in place of a new screen. Otherwise one starts on the
			// last-course tab. These cases use the extra key "myclassid", while 902, 1005 and 1007
			// use "myClassId".
			case 903: {
				if (NL01_LessonDetailActivity.instance != null) {
					NL01_LessonDetailActivity.instance.handler.sendEmptyMessage(1);
				} else {
					intent = new Intent(activity, NL01_LessonDetailActivity.class);
					intent.putExtra("bznum", bznum);
					intent.putExtra("fsclassid", fsclassid);
					intent.putExtra("myclassid", myClassId);
					intent.putExtra("childcid", childCid);
					intent.putExtra("cityId", cityId);
					intent.putExtra("cityName", cityName);
					intent.putExtra("tabid", R.id.rbNL01_lastcourse);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				}
				break;
			}
			case 902: {
				intent = new Intent(activity, NL01_LessonDetailActivity.class);
				intent.putExtra("bznum", bznum);
				intent.putExtra("fsclassid", fsclassid);
				intent.putExtra("myClassId", myClassId);
				intent.putExtra("childcid", childCid);
				intent.putExtra("cityId", cityId);
				intent.putExtra("cityName", cityName);
				activity.startActivity(intent);
				break;
			}
			case 904:
				intent = new Intent(activity, E03_HomeActivity.class);
				intent.putExtra("tabid", R.id.courseTab);
				activity.startActivity(intent);
				break;
			case 905:
				// The analytics event is logged before the login check, so it counts visits that
				// are redirected to login.
				MobclickAgent.onEvent(activity, "course_mine");
				if (appConfig.isMemberInfoEmpty(activity)) {
					activity.startActivity(new Intent(activity, NO01_UserLoginActivity.class));
					break;
				}
				// fromType comes from the intent that started this activity. For 2, needReload is
				// set and the screen closes instead of opening the course list.
				int fromType = activity.getIntent().getIntExtra("fromType", 0);
				if (fromType == 2) {
					appConfig.needReload = true;
					activity.finish();
				} else {
					activity.startActivity(new Intent(activity, NL04_MyCourseListActivity.class));
				}
				break;
			case 906:
				MobclickAgent.onEvent(activity, "course_m_answer");
				if (appConfig.isMemberInfoEmpty(activity)) {
					activity.startActivity(new Intent(activity, NO01_UserLoginActivity.class));
					break;
				}
				activity.startActivity(new Intent(activity, AQ10_MyAnswerActivity.class));
				break;
			case 907:
				MobclickAgent.onEvent(activity, "course_m_record");
				if (appConfig.isMemberInfoEmpty(activity)) {
					activity.startActivity(new Intent(activity, NO01_UserLoginActivity.class));
				} else {
					activity.startActivity(new Intent(activity, NR15_LearningRecordActvity.class));
				}
				break;
			case 908:
				if (appConfig.isMemberInfoEmpty(activity)) {
					activity.startActivity(new Intent(activity, NO01_UserLoginActivity.class));
				} else {
					activity.startActivity(new Intent(activity, R14_MyOrdersActivity.class));
				}
				break;
			case 909:
				activity.startActivity(new Intent(activity, EB01_EBookActivity.class));
				break;
			case 910:
				// Only a logged-out user is redirected; for a logged-in user this case does
				// nothing.
				if (appConfig.isMemberInfoEmpty(activity)) {
					activity.startActivity(new Intent(activity, NO01_UserLoginActivity.class));
				}
				break;
			case 1002:
				// Cases 1002 and 1003 return immediately; their result arrives later in a callback
				// that holds this JsInterface and the ids.
				fetchServiceList(bznum, fsclassid, childCid,cityId,cityName);
				break;
			case 1003:
				fetchShopPopup(bznum, fsclassid, childCid,cityId,cityName);
				break;
			case 1004: {
				if (NL01_LessonDetailActivity.instance != null) {
					NL01_LessonDetailActivity.instance.handler.sendEmptyMessage(1);
				} else {
					intent = new Intent(activity, NL01_LessonDetailActivity.class);
					intent.putExtra("bznum", bznum);
					intent.putExtra("fsclassid", fsclassid);
					intent.putExtra("childcid", childCid);
					intent.putExtra("myclassid", myClassId);
					intent.putExtra("cityId", cityId);
					intent.putExtra("cityName", cityName);
					intent.putExtra("tabid", R.id.rbNL01_lastcourse);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				}
				break;
			}
			case 1005: {
				// Uses message 2 and the section tab, and unlike 1004 it passes no cityName.
				if (NL01_LessonDetailActivity.instance != null) {
					NL01_LessonDetailActivity.instance.handler.sendEmptyMessage(2);
				} else {
					intent = new Intent(activity, NL01_LessonDetailActivity.class);
					intent.putExtra("bznum", bznum);
					intent.putExtra("fsclassid", fsclassid);
					intent.putExtra("childcid", childCid);
					intent.putExtra("myClassId", myClassId);
					intent.putExtra("cityId", cityId);
					intent.putExtra("tabid", R.id.rbNL01_section);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				}
				break;
			}
			case 1006: {
				intent = new Intent(activity, E11_SelectCityActivity.class);
				intent.putExtra("type", 2);
				activity.startActivity(intent);
				break;
			}
			case 1007: {
				// Any open lesson detail instance is finished first, then a new one always starts
				// on the course intro tab.
				if (NL01_LessonDetailActivity.instance != null) {
					NL01_LessonDetailActivity.instance.finish();
				}
				intent = new Intent(activity, NL01_LessonDetailActivity.class);
				intent.putExtra("bznum", bznum);
				intent.putExtra("fsclassid", fsclassid);
				intent.putExtra("childcid", childCid);
				intent.putExtra("myClassId", myClassId);
				intent.putExtra("cityId", cityId);
				intent.putExtra("tabid", R.id.rbNL01_course_intro);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				break;
			}
			case 1008: {
				// Logs out through AppManager using this activity.
				appConfig.logout(activity);
				break;
			}
			}
		} catch (Exception e) {

		}

	}

	private void fetchServiceList(String bznum, String fsclassid, String childCid,String cityId,String cityName) {
		// Each call builds a fresh HttpRequest. The callback carries the city and class ids, so it
		// needs no further state from this object.
		HttpRequest request = new HttpRequest();
		request.execute(1, new ServiceListCallback(this, cityId, cityName, bznum, fsclassid, childCid));
	}

	private void fetchShopPopup(String bznum, String fsclassid, String childCid,String cityId,String cityName) {
		HttpRequest request = new HttpRequest();
		request.execute(1, new ShopPopupCallback(this, cityId, cityName, bznum, fsclassid, childCid));
	}
}
