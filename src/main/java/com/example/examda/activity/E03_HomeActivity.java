/*
 * Hosts the app's main screen as an activity group: four bottom tabs each start a child activity
 * through the local activity manager, and that activity's decor view is placed in a shared content
 * container. onCreate reads optional skin data from the intent and builds the tabs. When all eight
 * icon files are found in the cached skin folder it skins the tab icons and titles, and it also
 * styles the bottom bar. It then requests home data, publishes the static instance, starts
 * location updates and checks the account state. selectTab does the switching: it redirects away
 * from tabs that the user's marks disable and records currentTab, which onResume, the back key and
 * the redirection rules all read.
 */
package com.example.examda.activity;

import adlibrary.a_2;
import adlibrary.bean.AdInfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.examda.R;
import com.example.examda.entitys.Advert;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.UserSession;
import com.example.examda.module.information.activity.IF01_InformationActivity;
import com.example.examda.module.newQuesBank.activity.NQ01_QuestionHomeActivity;
import com.example.examda.module.newlesson.activity.NL04_MyCourseListActivity;
import com.example.examda.module.newlesson.activity.NL08_LessonHomeActivity;
import com.example.examda.module.own.newActivity.NO08_SetAccountPwdActivity;
import com.example.examda.module.own.newActivity.NO09_MyPronActivity;
import com.example.examda.skin.SkinBean;
import com.example.examda.skin.SkinBean.ListBean;
import com.example.examda.skin.SkinBean.ListBean.ItemsBean;
import com.example.examda.skin.SkinLoader;
import com.example.examda.util.FileUtils;
import com.example.examda.util.PreferenceUtil;
import com.example.examda.util.TextDateUtil;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint({ "NewApi", "HandlerLeak", "SimpleDateFormat" })
public class E03_HomeActivity extends BaseActivityGroup implements
		View.OnClickListener {

	// Set in onCreate and cleared in onDestroy, so it is null before creation and after
	// destruction.
	public static E03_HomeActivity instance;

	// View id of the tab last shown by selectTab, or 0 before the first selection; selectTab
	// treats 0 as the first selection, skipping the error dialog and choosing a fallback tab.
	int currentTab;
	// The icon and label currently marked selected. selectTab clears them before marking the new
	// tab, so initViews seeds both with the home tab's views before any selectTab call.
	private ImageView selectedIcon;
	private TextView selectedText;
	private ViewGroup contentContainer;
	// Time of the back press that last showed the exit toast; a second press within 2000 ms of it
	// exits.
	private long lastBackPressTime;
	// Skin layout from the intent or from the stored skin; its items are read by index 0 to 3 in
	// tab order home, course, question, pron.
	private ListBean skinList = null;
	private ArrayList<ItemsBean> skinItems = null;
	// Set only after all four tabs received skinned icons; selectTab animates tab changes only
	// when this is true.
	private boolean skinApplied = false; // 皮肤是否已应用

	// Skin source URL, from the "LoadUrl" extra or the "loadRUL" preference; its md5 names the
	// skin cache folder.
	private String loadUrl;

	// Preference key under which checkAdShown stores the value from the first ad it showed.
	String adKey = "";
	// Ads whose time window contains the moment they were added; created in initViews, before
	// loadData runs, so addAdInfo can append to it.
	ArrayList<AdInfo> adInfos;
	LocationClient locationClient;

	// scheduleTabSwitch posts message 1 to this handler.
	public Handler handler = new HomeHandler(this);
	/** 动画效果 */
	private View selectedTabView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e03_homelayout);

		// Must run before initViews, which uses skinList and loadUrl from the extras to decide
		// whether to load the skin from preferences instead.
		readIntentExtras();

		initViews();

		loadData();

		instance = this;
		appSession.onHomeCreated(hostActivity);

		// 启动定位
		startLocation();
		// 检查账号状态
		checkAccountStatus();
	}

	private void loadData() {
		// Requests page 1 of home items; the result is delivered to HomeDataCallback, which holds
		// this activity.
		NetWorkManager.GetHomeItemList3(1, new HomeDataCallback(this));
	}

	// Adds the ad only when begin <= now <= end, both ends inclusive. A null advert is ignored,
	// and any exception from parsing the two times is swallowed, so that ad is skipped without
	// notice.
	void addAdInfo(Advert advert) {
		if (advert != null) {
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"yyyy/MM/dd hh:mm:ss");
				Date dateBegin = dateFormat.parse(advert.getBeginTime());
				Date dateNow = new Date();
				Date dateEnd = dateFormat.parse(advert.getEndTime());
				if (dateBegin.getTime() <= dateNow.getTime()
						&& dateNow.getTime() <= dateEnd.getTime()) {
					AdInfo adInfo = new AdInfo();
					adInfo.c(advert.getAdId());
					adInfo.a(advert.getImageUrl());
					adInfo.b(advert.getLinkUrl());
					adInfos.add(adInfo);
				}
			} catch (Exception e) {
			}
		}
	}

	/** 显示广告 */
	final void showAdDialog() {
		// checkAdShown also stores the first ad's value, so the dialog appears once for each new
		// first ad.
		if (!checkAdShown()) {
			a_2 adDialog = new a_2(this, adInfos);
			adDialog.a(new HomeAdClickListener(this, adDialog));
			adDialog.a(true).a(new adlibrary.a.a()).a(0);
		}
	}

	/** 检查是否已经显示过广告 */
	private Boolean checkAdShown() {
		// Returns false and stores the first ad's c() value when nothing is stored yet or the
		// stored value differs; returns true otherwise. adInfos needs at least one entry, because
		// get(0) throws on an empty list.
		String key = (String) PreferenceUtil.getPreference(hostActivity,
				adKey, "");
		if (key.equals("") || !key.equals(adInfos.get(0).c())) {
			PreferenceUtil.putPreference(hostActivity, adKey, adInfos.get(0)
					.c());
			return false;
		} else {
			return true;
		}
	}

	/** 检查账户状态 */
	private void checkAccountStatus() {
		// Guests are skipped. State 1 asks for a password reset, state 3 asks for a new password,
		// and state 2 does nothing. Any other state runs HomeCacheRunnable on a new background
		// thread.
		if (!appSession.isGuest(hostActivity)) {
			if (UserSession.getInstance(hostActivity).getAccountState() == 1) {
				showTipDialog(NO08_SetAccountPwdActivity.TYPE_RESET);
			} else if (UserSession.getInstance(hostActivity).getAccountState() == 3) {
				showTipDialog(NO08_SetAccountPwdActivity.TYPE_NEW);
			} else if (UserSession.getInstance(hostActivity).getAccountState() == 2) {
			} else {
				Thread thread = new Thread(new HomeCacheRunnable(this));
				thread.start();
			}
		}
	}

	/** 显示账户提示对话框 */
	private void showTipDialog(int type) {
		// The listener receives type, which is one of the NO08_SetAccountPwdActivity mode
		// constants.
		DialogHelper.showAccountDialog(hostActivity, new HomeSetPwdClickListener(this, type));
	}

	/** initialize views */
	private void initViews() {
		adInfos = new ArrayList<AdInfo>();
		LinearLayout homeTab = (LinearLayout) findViewById(R.id.homeTab);
		LinearLayout courseTab = (LinearLayout) findViewById(R.id.courseTab);
		LinearLayout questionTab = (LinearLayout) findViewById(R.id.questionTab);
		LinearLayout pronTab = (LinearLayout) findViewById(R.id.prontab);

		homeTab.setOnClickListener(this);
		courseTab.setOnClickListener(this);
		questionTab.setOnClickListener(this);
		pronTab.setOnClickListener(this);

		ImageView homeTabIcon = (ImageView) findViewById(R.id.homeTabIcon);
		ImageView courseTabIcon = (ImageView) findViewById(R.id.courseTabIcon);
		ImageView questionTabIcon = (ImageView) findViewById(R.id.questionTabIcon);
		ImageView pronTabIcon = (ImageView) findViewById(R.id.pronTabIcon);

		TextView homeTabText = (TextView) findViewById(R.id.homeTabText);
		TextView courseTabText = (TextView) findViewById(R.id.courseTabText);
		TextView questionTabText = (TextView) findViewById(R.id.questionTabText);
		TextView pronTabText = (TextView) findViewById(R.id.prontabTabText);

		LinearLayout bottomBar = (LinearLayout) findViewById(R.id.bottomBar);

		// The home tab starts selected, so selectedIcon and selectedText are non-null when
		// selectTab first clears them.
		homeTabIcon.setSelected(true);
		homeTabText.setSelected(true);
		this.selectedIcon = homeTabIcon;
		this.selectedText = homeTabText;

		// 皮肤加载到中间页面选项卡显示
		if (skinList != null) { // 由皮肤页面加载而来
			skinItems = this.skinList.getItems();
		} else {
			// Without intent data, the skin URL saved under the "loadRUL" preference is used; an
			// empty value means no skin.
			loadUrl = (String) PreferenceUtil.getPreference(hostActivity,
					"loadRUL", "");
			if (loadUrl != null && !loadUrl.equals("")) {
				SkinBean skinBean = SkinLoader.loadSkinBean(hostActivity, loadUrl);
				if (skinBean != null) {
					skinList = skinBean.getList();
					skinItems = skinList.getItems();
				}
			}
		}

		// readIntentExtras sets skinList and loadUrl together, so a skin from the intent also
		// brings its URL.
		if (skinItems != null && !loadUrl.equals("")) {
			// The skin cache path is root + "/.233/233/SKINCACHE/" + md5(loadUrl) + "/"
			// + skinMark. skinMark is the zip's folder entry name, which ends with a slash, so
			// findSkinFile can append file names directly to it.
			String dir = new com.bravoza.library.methods.util.InputValidator().getRootPath()
					+ "/.233/233/SKINCACHE" + "/" + TextDateUtil.md5(loadUrl) + "/"
					+ (String) PreferenceUtil.getPreference(this,
							"skinMark", "");
			// Items 0 to 3 belong to the home, course, question and pron tabs, so the skin must
			// hold at least four items.
			String iconNormalPath1 = findSkinFile(dir, skinItems.get(0).getNormal());
			String iconPressPath1 = findSkinFile(dir, skinItems.get(0)
					.getSelectImg());
			String iconNormalPath2 = findSkinFile(dir, skinItems.get(1)
					.getNormal());
			String iconPressPath2 = findSkinFile(dir, skinItems.get(1)
					.getSelectImg());
			String iconNormalPath3 = findSkinFile(dir, skinItems.get(2)
					.getNormal());
			String iconPressPath3 = findSkinFile(dir, skinItems.get(2)
					.getSelectImg());
			String iconNormalPath4 = findSkinFile(dir, skinItems.get(3)
					.getNormal());
			String iconPressPath4 = findSkinFile(dir, skinItems.get(3)
					.getSelectImg());
			// Icons and titles are applied only when all eight files exist; otherwise no tab is
			// skinned and skinApplied stays false.
			if (iconNormalPath1 != null && iconPressPath1 != null
					&& iconNormalPath2 != null && iconPressPath2 != null
					&& iconNormalPath3 != null && iconPressPath3 != null
					&& iconNormalPath4 != null && iconPressPath4 != null) {
				applyTab(iconNormalPath1, iconPressPath1, homeTabIcon,
						homeTabText, 0);
				applyTab(iconNormalPath2, iconPressPath2, courseTabIcon,
						courseTabText, 1);
				applyTab(iconNormalPath3, iconPressPath3, questionTabIcon,
						questionTabText, 2);
				applyTab(iconNormalPath4, iconPressPath4, pronTabIcon,
						pronTabText, 3);
				skinApplied = true;
			} else {
				// When any icon is missing, the file named by the "skinConfig" preference is
				// deleted if it exists; a failed delete is only logged.
				String skinConfig = (String) PreferenceUtil.getPreference(
						hostActivity, "skinConfig", "");
				File file = new File(skinConfig);
				if (!skinConfig.equals("") && file.exists()) {
					try {
						FileUtils.deleteFile(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// The background image and colour are handled even when the icons were not applied.
			// getBgImageColorName must be non-null, since equals is called on it.
			String path = findSkinFile(dir,
					skinList.getBgImageName());
			String bgImageColorName = skinList.getBgImageColorName();
			if (path != null) {
				loadBackground(path, bottomBar);
			}
			if (!bgImageColorName.equals("")) {
				// Color.parseColor throws IllegalArgumentException on text it cannot parse, such
				// as an empty or malformed colour.
				bottomBar.setBackgroundColor(Color.parseColor(bgImageColorName));
			}

		}

		contentContainer = (ViewGroup) findViewById(R.id.tabContentContainer);
		// Startup tab priority: a positive "tabid" extra, which is a tab view id, comes first,
		// then the one-shot openQuestionTab flag (reset here so it applies once), then the home
		// tab.
		if (getIntent().getIntExtra("tabid", 0) > 0) {
			selectTab(getIntent().getIntExtra("tabid", 0));
		} else if (appSession.openQuestionTab == 1) {
			appSession.openQuestionTab = 0;
			selectTab(R.id.questionTab);
		} else {
			selectTab(R.id.homeTab);
		}

	}

	/** 应用Tab皮肤 */
	private void applyTab(String normalPath, String pressPath,
			ImageView tabIcon, TextView tabText, int num) {
		// The title replaces the layout text only when non-empty, and the colours are set only
		// when both the normal and the selected colour are given.
		loadIcon(normalPath, pressPath, tabIcon);
		if (!skinItems.get(num).getTitleName().equals("")) {
			tabText.setText(skinItems.get(num).getTitleName());
		}
		String titleColor = skinItems.get(num).getTitleColor();
		String selecttitleColor = skinItems.get(num).getSelecttitleColor();
		if (!titleColor.equals("") && !selecttitleColor.equals("")) {
			tabText.setTextColor(createTextColors(Color.parseColor(titleColor),
					Color.parseColor(selecttitleColor)));
		}
	}

	/** 加载底部栏背景 */
	private void loadBackground(String path, View view) {
		// Glide loads the local file path asynchronously and hands the result to
		// HomeBackgroundTarget together with the target view.
		Glide.with(hostActivity).load(path)
				.into(new HomeBackgroundTarget(this, view));
	}

	/** 加载皮肤图标 */
	private void loadIcon(String normalUrl, String pressUrl, ImageView view) {
		// Only the pressed image is loaded here; the normal path is passed to HomeImageTarget
		// along with the view.
		Glide.with(hostActivity).load(pressUrl)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(new HomeImageTarget(this, normalUrl, view));
	}

	/**
	 * 在皮肤文件夹中查找以文件名开头或结尾的文件
	 * 
	 * @param dir
	 *            - 文件夹路径
	 * @param fileName
	 *            - 文件名称
	 */
	public String findSkinFile(String dir, String fileName) {
		// Returns null for a null or empty name, or when dir does not exist. Otherwise it returns
		// the first listed file whose name starts or ends with fileName. dir must end with a
		// separator, because the name is appended directly: dir ".../x/" and name "home" match
		// "home_n.png", giving ".../x/home_n.png".
		String filePath = null;
		if (fileName == null || fileName.equals("")) {
			return filePath;
		}
		File dirFile = new File(dir);
		if (dirFile != null && dirFile.exists()) {
			File[] subFiles = dirFile.listFiles();
			for (int i = 0; i < subFiles.length; i++) {
				if (subFiles[i].getName().startsWith(fileName)
						|| subFiles[i].getName().endsWith(fileName)) {
					filePath = dir + subFiles[i].getName();
					break;
				}
			}
		}
		return filePath;
	}

	private void readIntentExtras() {
		if (getIntent() != null) {
			// Both extras must be present; with only one, neither field is set and the stored skin
			// is used.
			if (getIntent().hasExtra("listBean")
					&& getIntent().hasExtra("LoadUrl")) {
				skinList = (ListBean) getIntent().getSerializableExtra(
						"listBean");
				loadUrl = getIntent().getStringExtra("LoadUrl");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the course tab is showing, or another screen set refreshCourseTab, the course tab
		// goes through selectTab again, which replaces the container content. The flag is cleared
		// in both cases.
		if (((ImageView) findViewById(R.id.courseTabIcon)).isSelected()) {
			this.selectTab(R.id.courseTab);
		} else if (appSession.refreshCourseTab) {
			this.selectTab(R.id.courseTab);
		}
		appSession.refreshCourseTab = false;
	}

	/** schedule switch tab */
	public void scheduleTabSwitch() {
		// Removing the pending message first collapses rapid calls into one message, delivered 100
		// ms after the last call.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 100);
	}

	/** create tab */
	private View createTabView(int id) {

		Intent intent = null;
		// Each tip bar belongs to its own tab: the question and Mine tabs show theirs again below.
		findViewById(R.id.question_layout).setVisibility(View.GONE);
		findViewById(R.id.tab_prontab).setVisibility(View.GONE);

		switch (id) {
		case R.id.homeTab:
			intent = new Intent(hostActivity, IF01_InformationActivity.class);
			break;
		case R.id.courseTab:
			// Guests and users with zero courses get the lesson home; others get their course
			// list.
			if (appSession.isGuest(hostActivity)
					|| appSession.courseCount == 0) {
				intent = new Intent(hostActivity,
						NL08_LessonHomeActivity.class);
			} else {
				intent = new Intent(hostActivity,
						NL04_MyCourseListActivity.class);
			}
			intent.putExtra("fromType", 3);
			break;
		case R.id.questionTab:
			intent = new Intent(hostActivity, NQ01_QuestionHomeActivity.class);
			this.setupQuestionTab();
			break;
		case R.id.prontab:
			intent = new Intent(hostActivity, NO09_MyPronActivity.class);
			this.setupPronTab();
			break;
		default:
			break;
		}
		View v = null;
		try {
			// The tab's view id, as a string, is the key in the local activity manager, so each
			// tab maps to one child activity. On a RuntimeException that child is destroyed and
			// creation is retried by recursion.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setExtrasClassLoader(hostActivity.getClassLoader());
			Window window = getLocalActivityManager().startActivity(
					String.valueOf(id), intent);
			v = window.getDecorView();
		} catch (RuntimeException e) { // crash
			getLocalActivityManager().destroyActivity(String.valueOf(id), true);
			v = this.createTabView(id); // re-create
		}
		return v;
	}

	/** 控制返回键只按两下退出 */
	@SuppressLint("SimpleDateFormat")
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back-key down events are handled here and never passed to super; every other event,
		// including the back-key up, goes to super.
		boolean handled = false;

		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Off the home tab, back returns to home when home is available (news class id not
			// "0"). Otherwise the two-press exit applies.
			if (!((ImageView) findViewById(R.id.homeTabIcon)).isSelected()
					&& !appSession.getMarks(hostActivity).getNewsClassId().equals("0")) {
				selectTab(R.id.homeTab);
			} else {
				// lastBackPressTime starts at 0, so the first press shows the toast. For example,
				// presses at t=0 and t=1500 exit, while a second press at t=2500 only shows the
				// toast again and restarts the window.
				if (System.currentTimeMillis() - lastBackPressTime > 2000) {
					ToastUtil.showToastById(hostActivity, R.string.press_again_exist);
					lastBackPressTime = System.currentTimeMillis();
				} else {
					// 退出时，记录下当前时间
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm");
					String date = sDateFormat.format(new java.util.Date(System
							.currentTimeMillis()));
					// The exit time is saved as "yyyy-MM-dd HH:mm" before exitApp runs.
					UserSession.getInstance(hostActivity).setExitTime(date);

					appSession.exitApp(hostActivity);
				}
			}
		} else {
			handled = super.dispatchKeyEvent(event);
		}

		return handled;
	}

	@Override
	protected void onDestroy() {
		// Location updates are stopped and instance is cleared before super, so no caller reaches
		// a destroyed home screen through it.
		if (locationClient != null) {
			locationClient.stop();
		}
		instance = null;
		super.onDestroy();

	}

	/** 定位 */
	private void startLocation() {
		// The client is created and configured once and reused on later calls: GPS on, network
		// first, bd09ll coordinates, a scan every 1000 ms, cache disabled. Results go to
		// HomeLocationListener.
		if (locationClient == null) {
			locationClient = new LocationClient(hostActivity);
			locationClient.registerLocationListener(new HomeLocationListener(
					this));
			LocationClientOption locationClientOption = new LocationClientOption();
			locationClientOption.setOpenGps(true);
			locationClientOption.setLocationNotify(true);
			locationClientOption.setPoiExtraInfo(true);
			locationClientOption.setAddrType("all");
			locationClientOption.setPriority(LocationClientOption.NetWorkFirst);
			locationClientOption.setCoorType("bd09ll");
			locationClientOption.setScanSpan(1000);
			locationClientOption.disableCache(true);
			locationClient.setLocOption(locationClientOption);
		}
		// start is called on every call, including reuse of the existing client.
		locationClient.start();
	}

	/** 题库 */
	private void setupQuestionTab() {

		View tab = this.findViewById(R.id.question_layout);
		// The tip bar is hidden unless the session allows the question tip. Otherwise it opens
		// expanded, with the hide and closed buttons gone, and each listener receives the views it
		// toggles.
		if (!UserSession.getInstance(hostActivity)
				.isShowQuestionTip()) {
			tab.setVisibility(View.GONE);
			return;
		}

		View btnLayout = this.findViewById(R.id.btnLayout);
		View btnShow = this.findViewById(R.id.question_btnShow);
		View btnHide = this.findViewById(R.id.question_btnHide);
		View btnClose = this.findViewById(R.id.btnClose);
		View btnClosed = this.findViewById(R.id.btnClosed);
		View btnOk = this.findViewById(R.id.btnOk);
		tab.setVisibility(View.VISIBLE);
		btnLayout.setVisibility(View.VISIBLE);
		btnHide.setVisibility(View.GONE);
		btnClosed.setVisibility(View.GONE);

		btnShow.setOnClickListener(new ModeSwitchClickListener(this, btnLayout,
				btnHide, btnClosed, tab));
		btnClose.setOnClickListener(new HomeDismissClickListener(this,
				tab));
		btnOk.setOnClickListener(new HomeDismissOnceClickListener(this, tab));

	}

	/** 口语 */
	private void setupPronTab() {
		View tab = this.findViewById(R.id.tab_prontab);
		// Same pattern as setupQuestionTab, for the pron tab's own tip bar.
		if (!UserSession.getInstance(hostActivity)
				.isShowPronTip()) {
			tab.setVisibility(View.GONE);
			return;
		}
		View btnLayout = this.findViewById(R.id.prontab_btnLayout);
		View btnShow = this.findViewById(R.id.prontab_btnShow);
		View btnHide = this.findViewById(R.id.prontab_btnHide);
		View btnClose = this.findViewById(R.id.prontab_btnClose);
		ImageView barImg = (ImageView) findViewById(R.id.barImg);
		int num = appSession.getMarks(hostActivity).getTikuFlag();
		// The tiku flag picks the bar image: values 1 and 2 use one logo, and any other value uses
		// the other.
		if (num == 1 || num == 2) {
			barImg.setImageResource(R.drawable.nav_oral_logo);
		} else {
			barImg.setImageResource(R.drawable.nav_oral_logo_1);
		}
		tab.setVisibility(View.VISIBLE);
		btnLayout.setVisibility(View.VISIBLE);
		btnHide.setVisibility(View.GONE);

		btnShow.setOnClickListener(new HomeSwitchClickListener(this,
				btnLayout, btnHide));
		btnClose.setOnClickListener(new HomeDismissOtherClickListener(this,
				tab));

	}

	/**
	 * create state drawable
	 */
	public StateListDrawable createStateDrawable(Drawable normal, Drawable press) {

		StateListDrawable drawable = new StateListDrawable();
		// For null arguments instanceof is false, so the result is null. Selected or checked
		// states show press. The empty state set is added last because StateListDrawable uses the
		// first matching entry, and an empty set matches every state.
		if (normal instanceof Drawable && press instanceof Drawable) {
			drawable.addState(new int[] { android.R.attr.state_selected }, press);
			drawable.addState(new int[] { android.R.attr.state_checked }, press);
			drawable.addState(new int[] {}, normal);
		} else {
			drawable = null;
		}
		return drawable;
	}

	/**
	 * create text colors
	 */
	private ColorStateList createTextColors(int normalColor, int pressColor) {
		// Colours pair with states by index; the catch-all empty state must stay last for the same
		// first-match reason.
		int[] colors = { pressColor, pressColor, normalColor };
		int[][] states = {
				new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_checked }, // compatible with
																// CheckedTextView
				new int[] {} };
		return new ColorStateList(states, colors);
	}

	/**
	 * on tab click
	 */
	@Override
	public void onClick(View v) {
		// The tab containers registered in initViews pass their own view ids.
		selectTab(v.getId());
	}

	// 动画效果
	private void animateTabSelection(View newSelectedView) {
		// The previous tab scales back from 1.2 to 1.0 and becomes clickable again. The new tab
		// scales from 1.0 to 1.2 about its centre over 100 ms, and fillAfter keeps the scale.
		// Making it non-clickable means tapping the current tab does nothing.
		if (selectedTabView != null) {
			ScaleAnimation anim = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setDuration(100);
			anim.setFillAfter(true);
			selectedTabView.startAnimation(anim);
			selectedTabView.setClickable(true);
		}
		if (newSelectedView != null) {
			ScaleAnimation anim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setDuration(100);
			anim.setFillAfter(true);
			newSelectedView.startAnimation(anim);
			selectedTabView = newSelectedView;
			selectedTabView.setClickable(false);
		}
	}

	/** selectTab */
	final void selectTab(int id) {
		// Home needs a news class id other than "0", course needs courseShow 1, and question needs
		// a tiku flag other than 3; pron is never checked. When the requested tab is unavailable,
		// an error dialog appears unless currentTab is 0.
		this.selectedIcon.setSelected(false);
		this.selectedText.setSelected(false);
		GetMarks mark = appSession.getMarks(hostActivity);
		switch (id) {
		case R.id.homeTab:
			// On the first selection, or if already on this tab, the first available of the other
			// tabs is used; otherwise the user stays on currentTab. Example: courseShow 0, news id
			// "5", currentTab 0, tapping course gives home with no dialog.
			if (mark.getNewsClassId().equals("0")) {
				if (this.currentTab != 0) {
					DialogHelper.showOneButtonRes(hostActivity, 
							R.string.alert, getString(R.string.news_error),
							R.string.ok, null);
				}
				if (currentTab == 0 || currentTab == R.id.homeTab) {
					if (mark.getCourseShow() == 1) {
						id = R.id.courseTab;
					} else {
						if (mark.getTikuFlag() != 3) {
							id = R.id.questionTab;
						} else {
							id = R.id.prontab;
						}
					}
				} else {
					id = currentTab;
				}
			}
			break;
		case R.id.courseTab:
			if (mark.getCourseShow() != 1) {
				if (this.currentTab != 0) {
					DialogHelper.showOneButtonRes(hostActivity, 
							R.string.alert, getString(R.string.cource_error),
							R.string.ok, null);
				}
				if (currentTab == 0 || currentTab == R.id.courseTab) {
					if (!mark.getNewsClassId().equals("0")) {
						id = R.id.homeTab;
					} else {
						if (mark.getTikuFlag() != 3) {
							id = R.id.questionTab;
						} else {
							id = R.id.prontab;
						}
					}
				} else {
					id = currentTab;
				}
			}
			break;
		case R.id.questionTab:
			if (mark.getTikuFlag() == 3) {
				if (this.currentTab != 0) {
					DialogHelper.showOneButtonRes(hostActivity, 
							R.string.alert, getString(R.string.question_error),
							R.string.ok, null);
				}
				if (currentTab == 0 || currentTab == R.id.questionTab) {
					if (!mark.getNewsClassId().equals("0")) {
						id = R.id.homeTab;
					} else {
						if (mark.getCourseShow() == 1) {
							id = R.id.courseTab;
						} else {
							id = R.id.prontab;
						}
					}
				} else {
					id = currentTab;
				}
			}
			break;
		}

		if (skinApplied) {
			// 动画效果
			animateTabSelection(findViewById(id));
		}

		// The tab layout's children 0 and 1 are marked selected, and whichever is an ImageView or
		// TextView becomes the reference for the next clear.
		View child = ((LinearLayout) findViewById(id)).getChildAt(0);
		if (child instanceof ImageView) {
			this.selectedIcon = (ImageView) child;
			child.setSelected(true);
		} else if (child instanceof TextView) {
			this.selectedText = (TextView) child;
			child.setSelected(true);
		}
		View child1 = ((LinearLayout) findViewById(id)).getChildAt(1);
		if (child1 instanceof ImageView) {
			this.selectedIcon = (ImageView) child1;
			child1.setSelected(true);
		} else if (child1 instanceof TextView) {
			this.selectedText = (TextView) child1;
			child1.setSelected(true);
		}
		// currentTab is set before the content is rebuilt, and the container is emptied so it
		// holds only the new tab's view.
		this.currentTab = id;
		contentContainer.removeAllViews();
		contentContainer.addView(createTabView(id));
	}
}
