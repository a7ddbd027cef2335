package com.example.examda.manager;

import android.content.Context;

import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.Areas;
import com.example.examda.entitys.GetMarks;
import com.example.examda.entitys.UserInfo2;

/**
 * Static settings and hand-over values of the question bank and lesson screens; the user, class
 * and area come from AppManager, the saved settings from UserSession.
 */
public final class AppConfig {
	public static String appId = "YOUR_APP_KEY";

	// Set when an exam is handed in, so these lists reload when shown again.
	public static boolean refreshHome = false;
	public static boolean refreshVipExercise = false;
	public static boolean refreshVipError = false;
	public static boolean refreshVipHistory = false;
	public static boolean refreshVipList = false;
	public static boolean refreshBattle = false;
	public static boolean needsRefresh = false;

	// The lesson chosen in the lesson dialog, shown again when it reopens.
	public static String selectedTitle = "";
	public static int selectedPrice = 0;
	public static String selectedPicPath = "";
	public static String selectedBzNum = "";
	public static String selectedClassIds = "";

	/**
	 * A guest is a user with no member info stored.
	 */
	public static boolean isGuest(Context context) {
		return AppManager.getInstance().isMemberInfoEmpty(context);
	}

	public static UserInfo2 getUser(Context context) {
		return AppManager.getInstance().getMemberInfo(context);
	}

	public static GetMarks getUserInfo(CrashApplication context) {
		return AppManager.getInstance().getCurrentMarks(context);
	}

	/**
	 * getUserInfo, getCurrentUser and getSelectedClass all return the same current marks.
	 */
	public static GetMarks getCurrentUser(Context context) {
		return AppManager.getInstance().getCurrentMarks(context);
	}

	public static GetMarks getSelectedClass(Context context) {
		return AppManager.getInstance().getCurrentMarks(context);
	}

	public static boolean isClassEmpty(Context context) {
		return AppManager.getInstance().isCurrentMarksEmpty(context);
	}

	/**
	 * isClassEmpty, hasUser and needsTikuFlag return the same value: true when no current marks
	 * are stored.
	 */
	public static boolean hasUser(Context context) {
		return AppManager.getInstance().isCurrentMarksEmpty(context);
	}

	public static boolean needsTikuFlag(Context context) {
		return AppManager.getInstance().isCurrentMarksEmpty(context);
	}

	public static Areas getSelectedArea(Context context) {
		return AppManager.getInstance().getArea(context);
	}

	public static boolean isAreaEmpty(Context context) {
		return AppManager.getInstance().isAreaEmpty(context);
	}

	public static int getThemeMode(Context context) {
		return AppManager.getInstance().getThemeMode(context);
	}

	/**
	 * Returns the same value as getThemeMode.
	 */
	public static int getThemeType(Context context) {
		return getThemeMode(context);
	}

	/** The exam screen's sizes, saved joined with "_". */
	public static String getFontSizeConfig(Context context) {
		return UserSession.getInstance(context).getString("displayOptions");
	}

	public static boolean isAnswerCardShown(Context context) {
		// True only when the stored "hideAnswers" value is exactly 1.
		return UserSession.getInstance(context).getIntegerValue("hideAnswers") == 1;
	}

	public static boolean shouldConfirmSubmit(Context context) {
		// True only when the stored "confirmSubmit" value is exactly 1.
		return UserSession.getInstance(context).getIntegerValue("confirmSubmit") == 1;
	}

	/** Accuracy of the last result of a paper. */
	public static double getLastAccuracy(Context context, String objectId) {
		// Uses one key per paper, "accuracy_" plus the id. For example, id "42" is stored under
		// "accuracy_42".
		return UserSession.getInstance(context).getDoubleValue("accuracy_" + objectId);
	}

	public static void saveLastAccuracy(Context context, String objectId, double accuracy) {
		UserSession.getInstance(context).saveDoubleValue("accuracy_" + objectId, accuracy);
	}

	/** The screens of the finished exam are closed. */
	public static void resetState() {
		AppManager.getInstance().finishAllActivities();
	}

	public static com.tencent.tauth.c getShareHandler(Context context) {
		return AppManager.getInstance().getTencentAuth(context);
	}

	public static boolean isSoldOut(String isFull) {
		// Only the exact string "1" counts as sold out. null, "" and " 1" all give false.
		return "1".equals(isFull);
	}
}
