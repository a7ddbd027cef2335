/*
 * Groups stateless helpers; apart from the static isContextAlive, they are instance methods that
 * read nothing from the instance. The form checks share one shape: null gives false, and otherwise
 * the whole string must match a precompiled pattern; isPhoneNumber combines two of them. Several
 * methods are only second names for another one.
 */
package com.bravoza.library.methods.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.regex.Pattern;

/**
 * Checks and helpers the screens share: form input, network state, storage root, dp/px sizes and
 * the device.
 */
public class InputValidator {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/** A mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9. */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/** A landline: optional area code 0xx(x), 7 or 8 digits, optional extension. */
	private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?[2-9]\\d{6,7}(-\\d{1,6})?$");
	/**
	 * Digits only, at least one: "007" passes, while "" and "-1" fail.
	 */
	private static final Pattern NUMERIC = Pattern.compile("^\\d+$");
	/** A person's name: 2 to 20 Chinese characters or letters (with spaces or dots between). */
	private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z][\\u4e00-\\u9fa5A-Za-z .·]{1,19}$");

	// ---- sizes

	public int dpToPx(Context context, int dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// which gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public int dipToPx(Context context, int dp) {
		return dpToPx(context, dp);
	}

	public int convertSize(Context context, int px) {
		// The same rounding in the other direction: 5 px at density 1.5 is 3.33, which gives 3.
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public int px2dip(Context context, int px) {
		return convertSize(context, px);
	}

	public int pxToDip(Context context, int px) {
		return convertSize(context, px);
	}

	// ---- storage

	/** The root of the shared storage, which the app's folders ("/.233/233/...") are appended to. */
	public String getRootPath() {
		// Read again on every call; nothing is cached.
		return Environment.getExternalStorageDirectory().getPath();
	}

	public String getStoragePath() {
		return getRootPath();
	}

	public String getSdCardPath() {
		return getRootPath();
	}

	public String getSdcardPath() {
		return getRootPath();
	}

	public String getRootDir() {
		return getRootPath();
	}

	// ---- network

	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null and so false; a network that is only connecting also gives
		// false.
		return info != null && info.isConnected();
	}

	public boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	// ---- form checks

	public boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}

	public boolean isMobile(String text) {
		// "13812345678" passes; "12812345678" fails on its second digit and "1381234567" on its
		// length.
		return text != null && MOBILE.matcher(text).matches();
	}

	public boolean isMobileNumber(String text) {
		return isMobile(text);
	}

	public boolean isPhone(String text) {
		return isMobile(text);
	}

	public boolean isTelephone(String text) {
		// "010-88886666-123" passes; the local number cannot start with 0 or 1.
		return text != null && TELEPHONE.matcher(text).matches();
	}

	/** A mobile or a landline number. */
	public boolean isPhoneNumber(String text) {
		// Either match is enough; the mobile pattern is tried first.
		return isMobile(text) || isTelephone(text);
	}

	public boolean isNumeric(String text) {
		return text != null && NUMERIC.matcher(text).matches();
	}

	/** A person's name. */
	public boolean isValid(String text) {
		// The first character must be a letter or a Chinese character, and the total length is 2
		// to 20: "Li" passes, "A" and ".Li" fail.
		return text != null && NAME.matcher(text).matches();
	}

	// ---- device

	public boolean isAppInstalled(Context context, String packageName) {
		try {
			// Flags 0 asks for no extra detail; only whether the lookup throws matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The screen size in pixels, e.g. "1080x1920", the last field of the User-Agent. */
	public String getClientInfo(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// The metrics follow the current orientation, so width and height swap when the screen
		// turns.
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	/** The device's id; "" when it has none. */
	public String getMachineCode(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Null becomes "" so callers can concatenate without a check.
		return id == null ? "" : id;
	}

	/** Whether views of this context may still animate and lay out: false once its activity is finishing. */
	public static boolean isContextAlive(Context context) {
		// A context that is not an Activity, such as the application, always counts as alive; only
		// null or a finishing activity gives false.
		return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
	}
}
