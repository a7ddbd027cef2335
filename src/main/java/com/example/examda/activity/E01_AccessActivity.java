/*
 * Splash screen. In production it runs setupSplash; otherwise it first shows an option dialog
 * whose ButtonClickListener receives this activity. setupSplash picks channel branding from
 * ApiConfig.requestCounter and reports the matching channel id to analytics, then starts the
 * service, fades in the background and sends the consult, skin and background-init work.
 * initSession logs in again from the stored session and registers for push. showAdvert fills the
 * ad views and starts a one-second countdown through countdownTask and timerHandler, and onDestroy
 * stops both. navigateNext routes to the welcome, cluster, city or home screen and finishes this
 * one.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.api.ApiConfig;
import com.example.examda.api.ExamApi;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.application.CrashApplication;
import com.example.examda.broadcastAndService.ExamdaService;
import com.example.examda.entitys.Advert;
import com.example.examda.manager.AppConfig;
import com.example.examda.manager.UserSession;
import com.example.examda.module.consult.cache.ConsultRequest;
import com.example.examda.module.consult.utils.PushUtils;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.skin.SkinBean;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"SimpleDateFormat", "HandlerLeak"})
public class E01_AccessActivity extends BaseActivity {
	private ImageView adBanner;
	Advert advert;
	Button skipButton;

	// skinBean and loadUrl are only read here, in navigateNext; they stay null unless code
	// elsewhere in the package sets them.
	SkinBean skinBean;
	String loadUrl;
	private ImageView channelIcon;
	private ImageView channelBackground;
	String tongjiUrl;

	// Starts at 3, which matches the literal 3 appended to the skip button text in showAdvert.
	int countdown = 3;
	// A Timer cannot be scheduled again once cancelled; onDestroy cancels it. countdownTask can be
	// scheduled only once, so showAdvert must run at most once per instance or schedule throws
	// IllegalStateException.
	Timer countdownTimer = new Timer();
	// When true, onKeyDown returns false for BACK without calling super, so the activity ignores
	// the back press.
	boolean backBlocked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_splash);

		if (ApiConfig.isProduction()) {
			this.setupSplash();
		} else {
			// If debugging, show dialog
			DialogHelper.buildOptionDialog(hostActivity, new ButtonClickListener(this));
		}
	}

	final void setupSplash() {
		// Mob analytics
		MobclickAgent.setDebugMode(true);
		try {
			// If the asset cannot be read, the IOException skips all channel branding and the
			// analytics call. channelIcon and channelBackground then stay null.
			final Properties appDatas = new Properties();
			appDatas.load(getAssets().open("appdata.properties"));
			channelIcon = (ImageView) findViewById(R.id.activity_splash_imgbanner_2);
			channelBackground = (ImageView) findViewById(R.id.activity_splash_imgbanner_1);
			// Clears any image first, so in the default case the logo is empty even before it is
			// hidden.
			channelIcon.setImageBitmap(null);
			// Values 1 to 7 each pick a channel logo on the shared splash background and report
			// CHANNEL_ID_n. For example, 4 reports CHANNEL_ID_4. Any other value, including 0,
			// hides the logo, uses the default background and reports CHANNEL_ID_0.
			switch (ApiConfig.requestCounter) {
				case 1:
					channelBackground.setBackgroundResource(R.drawable.activity_splash_background);
					channelIcon.setImageResource(R.drawable.ic_channel_qianfu);
					MobclickAgent.onResume(this, AppConfig.appId, appDatas.getProperty("CHANNEL_ID_1"));
					break;
				case 2:
					channelBackground.setBackgroundResource(R.drawable.activity_splash_background);
					channelIcon.setImageResource(R.drawable.ic_channel_shenzhou);
					MobclickAgent.onResume(this, AppConfig.appId, appDatas.getProperty("CHANNEL_ID_2"));
					break;
				case 3:
					channelBackground.setBackgroundResource(R.drawable.activity_splash_background);
					channelIcon.setImageResource(R.drawable.ic_channel_baoyu);
					MobclickAgent.onResume(this, AppConfig.appId, appDatas.getProperty("CHANNEL_ID_3"));
					break;
				case 4:
					channelBackground.setBackgroundResource(R.drawable.activity_splash_background);
					channelIcon.setImageResource(R.drawable.ic_channel_anzhi);
					MobclickAgent.onResume(this, AppConfig.appId, appDatas.getProperty("CHANNEL_ID_4"));
					break;
				case 5:
					channelBackground.setBackgroundResource(R.drawable.activity_splash_background);
					channelIcon.setImageResource(R.drawable.ic_channel_wandoujia);
					MobclickAgent.onResume(this, AppConfig.appId, appDatas.getProperty("CHANNEL_ID_5"));
					break;
				case 6:
					channelBackground.setBackgroundResource(R.drawable.activity_splash_background);
					channelIcon.setImageResource(R.drawable.ic_channel_xiaomi);
					MobclickAgent.onResume(this, AppConfig.appId, appDatas.getProperty("CHANNEL_ID_6"));
					break;
				case 7:
					channelBackground.setBackgroundResource(R.drawable.activity_splash_background);
					channelIcon.setImageResource(R.drawable.ic_channel_360);
					MobclickAgent.onResume(this, AppConfig.appId, appDatas.getProperty("CHANNEL_ID_7"));
					break;
				default:
					channelIcon.setVisibility(View.GONE);
					channelBackground.setBackgroundResource(R.drawable.activity_splash_default_background);
					MobclickAgent.onResume(this, AppConfig.appId, appDatas.getProperty("CHANNEL_ID_0"));
			}
		} catch (IOException e) {
		}

		// Start service
		try {
			// A failure to start the service is ignored so the splash continues.
			startService(new Intent(hostActivity, ExamdaService.class));
		} catch (Exception ex) {
		}

		// Setup animation
		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		// A one-second fade from 30% to full opacity. SplashAnimationListener receives this
		// activity and gets the animation's callbacks.
		animation.setDuration(1000);
		findViewById(R.id.activity_splash_imgbackground).startAnimation(animation);
		animation.setAnimationListener(new SplashAnimationListener(this));

		try {
			(new ConsultRequest(hostActivity)).submit();
		} catch (Exception e) {
		}

		// Load the skin of platform
		new HttpRequest().execute(2, new SkinConfigCallback(this));

		// AccessInitRunnable runs on a separate thread, so anything it does must not touch views
		// directly.
		new Thread(new AccessInitRunnable(this)).start();

		// Skip button
		skipButton = (Button) findViewById(R.id.activity_splash_btnskip);
		skipButton.setOnClickListener(new AccessCancelClickListener(this));

		// Ad banner
		adBanner = (ImageView) findViewById(R.id.activity_splash_adbanner);
		adBanner.setOnClickListener(new AccessJsonClickListener(this));
	}

	// Advertisements are fetched only when marks exist. The login branches are tried in order. For
	// example, login type "tel" with a stored password and auto-login on matches the second branch
	// and calls loginByThirdParty, not fetchUserCenter. A null login type or password throws
	// inside equals, and the catch then skips push registration as well.
	final void initSession() {
		try {
			UserSession userSession = UserSession.getInstance(hostActivity);
			if (!appSession.isCurrentMarksEmpty(hostActivity)) {
				new AccountApi().fetchAdvertisements(hostActivity, "", 5);
			}
			// Auto login
			if (userSession.getLoginType().equals("ZHANGHAO")
					&& !userSession.getPassword(userSession.getAccount()).equals("")
					&& userSession.isAutoLogin()) {
				new AccountApi().loginByPassword(hostActivity, userSession.getAccount(),
						userSession.getPassword(userSession.getAccount()));
			} else if (!userSession.getLoginType().equals("")
					&& !userSession.getPassword(userSession.getAccount()).equals("")
					&& userSession.isAutoLogin()) {
				new AccountApi().loginByThirdParty(hostActivity,
						userSession.getAccount(), userSession.getPassword(userSession.getAccount()),
						userSession.getLoginType(), userSession.getUnionId(),
						userSession.getProvince(), userSession.getCity());
			} else if (userSession.getLoginType().equals("tel")) {
				new AccountApi().fetchUserCenter(hostActivity);
			} else {
				CrashApplication.getInstance().getNetworkService().clear();
			}

			// Without member info, the push client is registered under member id "0". With it,
			// mark categories are synced unless the intent carries fromType 9, the device is
			// registered under the real member id, and course purchase is checked.
			if (appSession.isMemberInfoEmpty(hostActivity)) {
				new ExamApi().addPushClientId(hostActivity, "0", PushUtils.getClientId(hostActivity), Build.MODEL);
			} else {
				if (getIntent().getIntExtra("fromType", 0) != 9) {
					new QuestionBankApi().syncMarkCategories(hostActivity);
				}
				new ExamApi().addPushClientId(hostActivity, appSession.getMemberInfo(hostActivity).getMemberId(), PushUtils.getClientId(hostActivity), Build.MODEL);
				// 新课程
				new MyClassApi().isBuyCourse(hostActivity);
			}
		} catch (Exception ex) {
		}
	}

	// The ad panel and the splash background are always shown one at a time.
	final void setAdVisible(boolean isVisible) {
		findViewById(R.id.activity_splash_adpanel).setVisibility(isVisible ? View.VISIBLE : View.GONE);
		findViewById(R.id.activity_splash_imgbackground).setVisibility(isVisible ? View.GONE : View.VISIBLE);
	}

	void showAdvert(Advert advertElement) {
		ImageView adBannerContent = (ImageView) findViewById(R.id.activity_splash_adbacktext);
		ImageLoader.display(advertElement.getPicture(), adBannerContent);

		// A bgColor containing "http:" is treated as an image URL loaded into adBanner. Anything
		// else goes to Color.parseColor, such as "#FF0000" for red; a value it cannot parse leaves
		// the banner background unchanged.
		if (!TextUtils.isEmpty(advertElement.getBgColor())
				&& advertElement.getBgColor().contains("http:")) {
			ImageLoader.display(advertElement.getBgColor(), adBanner);
		} else {
			try {
				adBanner.setBackgroundColor(Color.parseColor(advertElement.getBgColor()));
			} catch (Exception ex) {
			}
		}
		// The label is followed by the digit 3, the countdown's starting value.
		skipButton.setText(getString(R.string.activity_splash_skipad) + 3);
		// Setup ad counter
		countdownTimer.schedule(countdownTask, 1000, 1000);
	}

	// Checks run in order: first launch, then empty marks, then empty area. Each of the first two
	// routes with extra "type" = 0 and finishes this screen. Only the home route passes the skin
	// list and LoadUrl, and only when skinBean was set.
	final void navigateNext() {
		UserSession userSession = UserSession.getInstance(hostActivity);
		if (userSession.isFirstLaunch()) {
			startActivity(new Intent(hostActivity,
					E02_WelcomeActivity.class));
			finish();
		} else if (appSession.isCurrentMarksEmpty(hostActivity)) {
			Intent targetIntent = new Intent(hostActivity,
					E10_SelectClustersActivity.class);
			// Annotate the type of current mode
			targetIntent.putExtra("type", 0);
			startActivity(targetIntent);
			finish();
		} else if (appSession.isAreaEmpty(hostActivity)) {
			Intent targetIntent = new Intent(hostActivity,
					E11_SelectCityActivity.class);
			// Annotate the type of current mode
			targetIntent.putExtra("type", 0);
			startActivity(targetIntent);
			finish();
		} else {
			if (skinBean != null) {
				Intent intent = new Intent(hostActivity, E03_HomeActivity.class);
				intent.putExtra("listBean", skinBean.getList());
				intent.putExtra("LoadUrl", loadUrl);
				startActivity(intent);
			} else {
				startActivity(new Intent(hostActivity,
						E03_HomeActivity.class));
			}
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return (keyCode == KeyEvent.KEYCODE_BACK && backBlocked) ? false
				: super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Removes pending message 1 and stops the timer so no countdown tick reaches a destroyed
		// activity.
		timerHandler.removeMessages(1);
		countdownTimer.cancel();
		super.onDestroy();
	}

	// These field initializers run when the object is built, before onCreate, so the callbacks,
	// handler and timer task already exist when setupSplash runs.
	NetworkCallback networkCallback = new AccessTaskCallback(E01_AccessActivity.this);
	Handler timerHandler = new TimerHandler(E01_AccessActivity.this);

	private TimerTask countdownTask = new CountdownTask(E01_AccessActivity.this);
}
