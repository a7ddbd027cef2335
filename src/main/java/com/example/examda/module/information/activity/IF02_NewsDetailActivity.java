/*
 * Shows one news item. parseIntent reads the id, initViews binds the controls, and loadNews uses
 * UserSession entries and a three-day expiry to decide whether to request the detail over the
 * network or build it from the stored string. fillData copies the entity into the header views,
 * puts image tags into the body and hands off to loadPage, which swaps a newly configured WebView
 * into the content container at the text size held in appSession.pendingList. Most clicks either
 * start a numbered request through the shared callback or open another screen. The digg count is
 * saved to UserSession on destroy and read back on the next load from the stored detail.
 */
package com.example.examda.module.information.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E03_HomeActivity;
import com.example.examda.manager.UserSession;
import com.example.examda.module.consult.activity.C05_NewNewsComments;
import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.information.api.ApiUrls;
import com.example.examda.module.information.entitys.NewsDetailEntity;
import com.example.examda.module.information.html.NewsPageHtml;
import com.example.examda.module.information.view.SegmentControl;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.util.CenteredImageSpan;
import com.example.examda.util.DisplayUtil;
import com.example.examda.util.FileUtils;
import com.example.examda.view.WebPageLoader;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.manager.ActivityStack;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.view.animation.AnimationButton;
import com.bravoza.library.view.animation.AnimationLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.List;

/**
 * 资讯详情界面
 */
public class IF02_NewsDetailActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private LinearLayout contentContainer;
	View bottomBar;
	TextView commentButtonText;
	private View topBar;
	TextView titleView;
	TextView diggCountText;
	private TextView titleText;
	private TextView dateText;
	private TextView summaryText;
	private TextView authorText;
	private ImageButton backButton;
	AnimationButton collectButton;
	private AnimationButton diggButton;
	private AnimationButton menuToggleButton;
	RelativeLayout menuPanel;
	private AnimationLinearLayout menuLayout;
	private LinearLayout actionLayout;
	private SegmentControl segmentControl;
	private WebView contentWebView;
	private SeekBar brightnessBar;
	LoadingDialog shareView;
	private String extraText = "";

	/**
	 * Read from the "id" extra and used to build UserSession keys: newsId itself for the stored
	 * detail, newsId + "time" for when it was stored and newsId + "digg" for the count.
	 */
	String newsId;
	/**
	 * Holds "<class name>_<newsId>", or "" when no class is selected, and is passed as objectName
	 * to the comments screen.
	 */
	String objectName;
	String shareUrl = "";
	private String title = "";
	private String summary;
	String content;
	String shareText = "";
	String picPath = "";
	String domain = "";
	/**
	 * Read from UserSession in loadNews and written back in onDestroy; the label shows it only
	 * when it is nonzero.
	 */
	int diggCount = 0;
	NewsDetailEntity newsDetail;
	View commentBar;
	String commentText = "";
	/**
	 * Set from the entity and decides whether a collect tap starts request 4 or request 5.
	 */
	boolean collected = false;
	private boolean dataLoaded = false;
	/**
	 * 是否是通过startActivityForResult()方式启动的activity
	 */
	boolean startedForResult = false;
	String tongjiPath = "";
	boolean collectRequestDone = false;
	/**
	 * Stays "" when no class is selected; used in the page URL and as the key read from
	 * TongJi.json.
	 */
	String classId = "";

	/**
	 * Order matters: parseIntent must set newsId before loadNews uses it in cache keys, and
	 * initViews must bind the views that loadNews and fillData write to.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_detail);
		parseIntent();
		initViews();

		if(!appSession.isClassEmpty(hostActivity)){
			classId = appSession.getCurrentClass(hostActivity).getClassId();
		}

		loadNews();
		ApiUrls urls = new ApiUrls();
		// Fills the URL format with the class id and "1"; with no class selected the id part is
		// the empty string.
		String url = String.format(urls.myClassAppHtmlUrl, "" + classId, "1");
		new WebPageLoader().setupWebView(hostActivity, appSession, (WebView) findViewById(R.id.webview), url);
	}

	/**
	 * 得到启动参数
	 */
	private void parseIntent() {
		Intent intent = getIntent();
		// Without an "id" extra both newsId and objectName stay null.
		if (intent != null && intent.hasExtra("id")) {
			newsId = intent.getStringExtra("id");
			// Example: class name "Math" and id "42" give "Math_42".
			objectName = appSession.isClassEmpty(hostActivity) ? "" :  appSession.getCurrentClass(hostActivity).getClassCname() + "_" + newsId;// 所有对象定义为classname + _ + newsid
		}
		TextUtils.isEmpty(newsId);
	}

	// ------------------------------------------
	// initialize
	// ------------------------------------------
	private void initViews() {
		contentContainer = (LinearLayout) findViewById(R.id.content_container);
		bottomBar = findViewById(R.id.bottombar_wrapper);
		topBar = findViewById(R.id.topbar_wrapper);
		commentButtonText = (TextView) findViewById(R.id.commentview);
		titleText = (TextView) findViewById(R.id.titletext);
		dateText = (TextView) findViewById(R.id.datetext);
		summaryText = (TextView) findViewById(R.id.newssummary);
		authorText = (TextView) findViewById(R.id.authortext);
		backButton = (ImageButton) findViewById(R.id.btn_share);
		menuLayout = (AnimationLinearLayout) findViewById(R.id.layout_menu);
		actionLayout = (LinearLayout) findViewById(R.id.h_action_wrapper);
		collectButton = (AnimationButton) findViewById(R.id.btn_collect);
		diggCountText = (TextView) findViewById(R.id.text_digg);
		diggButton = (AnimationButton) findViewById(R.id.btn_commentview);
		titleView = (TextView) findViewById(R.id.top_title);
		menuToggleButton = (AnimationButton) findViewById(R.id.btn_menu);
		menuPanel = (RelativeLayout) findViewById(R.id.view_menu);
		brightnessBar = (SeekBar) findViewById(R.id.seekBar);
		segmentControl = (SegmentControl) findViewById(R.id.segment_text_size);
		commentBar = findViewById(R.id.commentbar_wrapper);

		this.setupBrightness();
		this.setupSegment();
		this.setListeners();

		topBar.setOnClickListener(this);
		backButton.setOnClickListener(this);
		menuLayout.setOnClickListener(this);
		topBar.setOnClickListener(this);
		commentButtonText.setOnClickListener(this);
		actionLayout.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		diggButton.setOnClickListener(this);
		menuToggleButton.setOnClickListener(this);
		commentBar.setVisibility(View.GONE);
		findViewById(R.id.ll_reason).setOnClickListener(this);
	}

	private void setListeners() {
		findViewById(R.id.viewclose).setOnClickListener(
				new NewsDetailCloseListener(this));
	}

	/**
	 * The control starts at the index stored in appSession.pendingList, which loadPage rewrites on
	 * every load, so the chosen text size carries over to the next article.
	 */
	private void setupSegment() {
		this.segmentControl.setSelectedIndex(appSession.pendingList);
		this.segmentControl
				.setOnItemSelectListener(new NewsDetailItemSelectListener(IF02_NewsDetailActivity.this));
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView(WebView view) {
		view.getSettings().setDefaultTextEncodingName("utf-8");
		view.getSettings().setLoadWithOverviewMode(true);
		view.getSettings().setJavaScriptEnabled(true);
		view.getSettings().setSupportZoom(true);
		view.getSettings()
				.setUserAgentString(appSession.getUserAgent(hostActivity, view));
		
		// 为webview注册一个JS接口
		view.addJavascriptInterface(new NewsDetailHelper(IF02_NewsDetailActivity.this), "imagelistner");
		view.setWebViewClient(new NewsDetailWebViewClient(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// deviceWidth holds densityDpi. The values 120, 160 and 240 map to CLOSE, MEDIUM and FAR
		// zoom, and any other density keeps the WebView default.
		int deviceWidth = dm.densityDpi;
		if (deviceWidth == 120)
			view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		if (deviceWidth == 160)
			view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		if (deviceWidth == 240)
			view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
	}

	/**
	 * enabledPosition 0, 1 or 2 selects WebView font size 9, 10 or 11, the matching summary size
	 * and badge bounds, and is stored in appSession.pendingList. Any other value loads no page but
	 * still reinserts the new view. The HTML is built from the content field.
	 */
	void loadPage(int enabledPosition, String content) {
		this.summary = !TextUtils.isEmpty(summary) ? summary.trim() : "";
		// 将px转换为dip
		float dstiny = DisplayUtil.getDensity(hostActivity);
		// Dividing pixel dimensions by density gives values that setTextSize reads as sp; for
		// example, 28 px at density 2.0 becomes 14.
		int smallSize = (int) (getResources().getDimension(
				R.dimen.popup_text_size_small) / dstiny);
		int middleSize = (int) (getResources().getDimension(
				R.dimen.popup_text_size_middle) / dstiny);
		int largeSize = (int) (getResources().getDimension(
				R.dimen.popup_text_size_large) / dstiny);

		// The child at index 3 is the content web view. It is removed here and the new one is
		// added back at the same index at the end, so the container must already have at least
		// four children.
		contentContainer.removeViewAt(3);
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.information_detail_webview, null);
		contentWebView = (WebView) contentView
				.findViewById(R.id.webview_content);
		this.configureWebView(contentWebView);

		// 设置字号
		switch (enabledPosition) {
		case 0:
			contentWebView.getSettings().setDefaultFontSize(9);
			Drawable d = getResources().getDrawable(R.drawable.black_block);
			d.setBounds(
					0,
					0,
					getResources().getDimensionPixelSize(
							R.dimen.popup_text_size_top_span_small),
					getResources().getDimensionPixelSize(
							R.dimen.popup_text_size_middle));
			CenteredImageSpan clickupSpan = new CenteredImageSpan(d);// 居中
			// The two leading spaces give the span a character to cover: the block image replaces
			// the first space and the second one separates it from the summary.
			SpannableString ss = new SpannableString("  " + summary);
			ss.setSpan(clickupSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			summaryText.setText(ss);
			summaryText.setTextSize(smallSize);
			appSession.pendingList = 0;
			contentWebView.loadDataWithBaseURL(
					null,
					NewsPageHtml.buildPage(this.content,
							NewsPageHtml.styleLinks, ""),
					"text/html", "utf-8", null);
			break;

		case 1:
			contentWebView.getSettings().setDefaultFontSize(10);
			Drawable d1 = getResources().getDrawable(R.drawable.black_block);
			d1.setBounds(
					0,
					0,
					getResources().getDimensionPixelSize(
							R.dimen.popup_text_size_top_span_middle),
					getResources().getDimensionPixelSize(
							R.dimen.popup_text_size_span_middle));
			CenteredImageSpan clickupSpan1 = new CenteredImageSpan(d1);// 居中
			SpannableString ss1 = new SpannableString("  " + summary);
			ss1.setSpan(clickupSpan1, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			summaryText.setText(ss1);
			summaryText.setTextSize(middleSize);
			appSession.pendingList = 1;
			contentWebView.loadDataWithBaseURL(
					"",
					NewsPageHtml.buildPage(this.content,
							NewsPageHtml.styleLinks, ""),
					"text/html", "utf-8", "");
			break;

		case 2:
			contentWebView.getSettings().setDefaultFontSize(11);
			Drawable d2 = getResources().getDrawable(R.drawable.black_block);
			d2.setBounds(
					0,
					0,
					getResources().getDimensionPixelSize(
							R.dimen.popup_text_size_top_span_large),
					getResources().getDimensionPixelSize(
							R.dimen.popup_text_size_top_span_small));
			CenteredImageSpan clickupSpan2 = new CenteredImageSpan(d2);// 居中
			SpannableString ss2 = new SpannableString("  " + summary);
			ss2.setSpan(clickupSpan2, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			summaryText.setText(ss2);
			summaryText.setTextSize(largeSize);
			appSession.pendingList = 2;
			contentWebView.loadDataWithBaseURL(
					"",
					NewsPageHtml.buildPage(this.content,
							NewsPageHtml.styleLinks, ""),
					"text/html", "utf-8", "");
			break;
		}

		contentContainer.addView(contentView, 3);
	}

	// ------------------------------------------
	// Brightness
	// ------------------------------------------
	@SuppressWarnings("deprecation")
	private void setupBrightness() {
		try {
			// Starts the bar at the system SCREEN_BRIGHTNESS value; if that setting is missing,
			// the exception is printed and the bar keeps its layout default.
			brightnessBar.setProgress(android.provider.Settings.System.getInt(
					this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		} catch (Settings.SettingNotFoundException e1) {
			e1.printStackTrace();
		}
		brightnessBar
				.setOnSeekBarChangeListener(new BrightnessListener(this));
	}

	@SuppressLint("SetJavaScriptEnabled")
	final void fillData() {
		// Requires newsDetail to be set, because every field below is read from it.
		String clickCount = String.valueOf(
				this.newsDetail.getReviewNum());
		this.title = this.newsDetail.getTitle();

		// 来自：班级名
		String from = "";
		if (!appSession.isClassEmpty(hostActivity)) {
			from = appSession.getCurrentClass(hostActivity).getClassCname();
		}
		String source = getResources()
				.getString(R.string.txt_news_from) + " " + from;
		String addDate = newsDetail.getAddDate();
		this.summary = newsDetail.getSummary();
		this.content = newsDetail.getContent();
		List<String> imgList = newsDetail.getImgList();
		Object[] imgarr = null;

		if (imgList != null)
			imgarr = imgList.toArray();
		collected = newsDetail.getCollectState();

		// Each image URL becomes a full-width img tag, and MessageFormat puts tag i in place of
		// placeholder {i}; for example, ["a.jpg"] with "<p>{0}</p>" gives "<p><img src="a.jpg"
		// width="100%" /></p>". If formatting throws, the exception is printed and the content
		// stays unformatted.
		if (imgarr != null) {
			for (int i = 0; i < imgarr.length; i++) {
				imgarr[i] = "<img src=\"" + imgarr[i] + "\" width=\"100%\" />";
			}
		}
		try {
			this.content = MessageFormat.format(content, imgarr);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Drawable d = getResources().getDrawable(R.drawable.images);
		d.setBounds(
				0,
				0,
				getResources().getDimensionPixelSize(
						R.dimen.news_title_icon_size),
				getResources().getDimensionPixelSize(
						R.dimen.news_title_icon_size));
		CenteredImageSpan clickupSpan = new CenteredImageSpan(d);// 居中
		// As with the summary, the image span covers the first of two leading spaces before the
		// title.
		SpannableString ss = new SpannableString("  " + title);
		ss.setSpan(clickupSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		this.titleText.setText(ss);
		this.dateText.setText(source + " " + addDate);
		// 如果新闻的摘要不为空，显示摘要条目
		if (!TextUtils.isEmpty(summary)) {
			findViewById(R.id.summarytext).setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(newsDetail.getAuthor())) {
			this.authorText.setText(getResources().getString(R.string.txt_news_author)
					+ newsDetail.getAuthor());
			this.authorText.setVisibility(View.VISIBLE);
		}
		// Passes the stored size index so the page opens at the size chosen last time.
		loadPage(appSession.pendingList, content);
	}

	/**
	 * 注入js函数，为页面中的图片添加点击监听
	 */
	final void injectImageClickScript() {
		// Needs contentWebView, which exists only after loadPage. The script sets an onclick on
		// every img that passes its src to the registered interface.
		contentWebView
				.loadUrl("javascript:(function(){"
						+ "var objs = document.getElementsByTagName(\"img\"); "
						+ "for(var i=0;i<objs.length;i++)  "
						+ "{    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
	}

	/**
	 * A non-empty string stored under the news id starts request 1 at once. Otherwise the stored
	 * time decides: when it has expired, request 1 starts and the entry is reset to ""; when it
	 * has not, the stored string is parsed and, if that gives an entity, the views are filled from
	 * it.
	 */
	private void loadNews() {
		// 检查新闻详情是否需要刷新
		String info = UserSession.getInstance(IF02_NewsDetailActivity.this)
				.getString(String.valueOf(newsId));

		if (!TextUtils.isEmpty(info)) {
			networkManager.startRequest(1, callback);
		} else {
			long time = 0;
			// A missing or non-numeric stored time leaves time at 0, which isExpired treats as
			// expired.
			try {
				// 获取该条新闻进入数据库缓存的时间
				time = Long.valueOf(UserSession
						.getInstance(IF02_NewsDetailActivity.this).getString(
								newsId + "time"));
			} catch (NumberFormatException ex) {
			}
			// 判断是否过期
			if (isExpired(System.currentTimeMillis(), time)) {
				networkManager.startRequest(1, callback);
				// 空串表示没有缓存
				UserSession.getInstance(IF02_NewsDetailActivity.this)
						.putString(newsId, "");
			} else {
				// 隐藏加载视图
				findViewById(R.id.detail_loading_view).setVisibility(View.GONE);
				newsDetail = NewsDetailEntity.getNewsDetailEntity(info);
				if (newsDetail != null) {
					this.shareUrl = newsDetail.getNewShareUrl();
					// Reads the classId entry from TongJi.json under the root directory returned
					// by InputValidator.
					tongjiPath = FileUtils.readValue(new InputValidator().getRootDir() + "" + "/TongJi.json", classId, 1);
					this.domain = newsDetail.getDomain();
					this.picPath = newsDetail.getPicPath();
					// A missing or non-numeric count falls back to 0, which leaves the label
					// unchanged.
					try {
						this.diggCount = Integer
								.valueOf(UserSession
										.getInstance(IF02_NewsDetailActivity.this)
										.getString(newsId + "digg"));
					} catch (NumberFormatException ex) {
						ex.printStackTrace();
						diggCount = 0;
					}
					if (diggCount != 0)
						diggCountText.setText(String
								.valueOf(diggCount));
					if (newsDetail.getCollectState())
						collectButton.setBackgroundResource(R.drawable.collected_selector);
					// Request 6 starts before fillData, so both the stored data and that request
					// update this screen.
					networkManager.startRequest(6, callback);
					fillData();
				}
			}
		}
	}

	/**
	 * Created with this activity and shared by every startRequest call in this class, so all
	 * numbered requests report to the same NewsDetailNetworkCallback.
	 */
	NetworkCallback callback = new NewsDetailNetworkCallback(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// 点击分享按钮
		case R.id.btn_share:
			// Sets the session share fields before the share dialog opens.
			appSession.name = "650";
			appSession.imageUrl = "";
			new ShareHelper().showShareDialogDefault(hostActivity, title, shareText,
					shareUrl, picPath);
			break;

		// A tap on the error panel hides the comment bar, shows the loading view and requests the
		// detail again with request 1.
		case R.id.ll_reason:
			commentBar.setVisibility(View.GONE);
			findViewById(R.id.detail_loading_view).setVisibility(View.VISIBLE);
			networkManager.startRequest(1, callback);
			break;

		case R.id.layout_menu:
			// Guests are sent to login; others open DialogActivity with request code 0, and an OK
			// result from it is handled in onActivityResult.
			if (!appSession.isGuest(hostActivity)) {
				Intent intent = new Intent(hostActivity,
						DialogActivity.class);
				startActivityForResult(intent, 0);
			} else {
				startActivity(new Intent(hostActivity, NO01_UserLoginActivity.class));
			}
			break;

		case R.id.topbar_wrapper:
			onBackPressed();
			break;

		case R.id.commentview:
			// 点击进行评论
			if (!TextUtils.isEmpty(domain)) {
				Intent intent = new Intent(hostActivity,
						C05_NewNewsComments.class);
				intent.putExtra("domain", domain);
				intent.putExtra("id", newsId);
				intent.putExtra("objectName", objectName);
				intent.putExtra("groupName",  getString(R.string.group_news));
				startActivity(intent);
			}
			break;

		case R.id.btn_commentview: {
			// 点击进行评论
			String name = appSession.isClassEmpty(hostActivity) ? "" : appSession.getCurrentClass(hostActivity)
					.getClassCname() + "_" + newsId;
			// Until domain has been set from the entity, the tap does nothing.
			if (!TextUtils.isEmpty(domain)) {
				Intent intent = new Intent(hostActivity,
						C05_NewNewsComments.class);
				intent.putExtra("domain", domain);
				intent.putExtra("id", newsId);
				intent.putExtra("objectName", name);
				intent.putExtra("groupName", getString(R.string.group_news));
				startActivity(intent);
			}
			break;
		}

		case R.id.btn_collect:
			MobclickAgent.onEvent(hostActivity, "news_f_collect");
			// Collecting needs a logged-in user and uses request 4; removing a collection uses
			// request 5 with no guest check.
			if (!this.collected) {
				if (!appSession.isGuest(hostActivity)) {
					networkManager.startRequest(4, callback);
				} else {
					startActivity(new Intent(hostActivity, NO01_UserLoginActivity.class));
				}
			} else {
				networkManager.startRequest(5, callback);
			}

			break;
		case R.id.h_action_wrapper:
			// 点赞
			networkManager.startRequest(3, callback);
			break;

		case R.id.btn_menu:
			// The menu panel and bottom bar are shown and hidden together, based on the panel's
			// current visibility.
			if (this.menuPanel.getVisibility() == View.GONE) {
				this.menuPanel.setVisibility(View.VISIBLE);
				this.bottomBar.setVisibility(View.VISIBLE);
			} else {
				this.menuPanel.setVisibility(View.GONE);
				this.bottomBar.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When the session flags a pending share, the event is reported and the result is passed
		// to the share service, then the flag is cleared so this runs once.
		if (appSession.needRefresh) {
			new ShareHelper().reportShareEvent(hostActivity);
			appSession.getShareService((Context) hostActivity).handleActivityResult(requestCode, resultCode, data);
			appSession.needRefresh = false;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result carries the typed comment under "edittext"; it is stored in commentText and
		// request 2 starts.
		if (resultCode == RESULT_OK) {
			commentText = data.getExtras().getString("edittext");
			networkManager.startRequest(2,callback);
		}
	}

	/**
	 * A value of -1 sets screenBrightness to -1.0f so the window follows the system setting. Other
	 * values are raised to at least 1 and scaled from 0–255 to 0–1; for example, 128 gives about
	 * 0.50 and 0 gives 1/255.
	 */
	public void setScreenBrightness(Context context, int brightness) {
		Window window = ((Activity) context).getWindow();
		WindowManager.LayoutParams layoutParams = window
				.getAttributes();
		if (brightness == -1)
			layoutParams.screenBrightness = -1.0f;
		else
			layoutParams.screenBrightness = ((brightness <= 0 ? 1
					: brightness) / 255.0F);
		window.setAttributes(layoutParams);
	}

	/**
	 * When opened from a push (pushType 1) with no home activity in the stack, back opens
	 * E01_AccessActivity. When startedForResult is set and startType is 1, it returns RESULT_OK.
	 * Otherwise it just finishes. super.onBackPressed runs after every branch.
	 */
	@Override
	public void onBackPressed() {
		// 如果主页没有打开过,且是从推送过来时，点击返回会打开启动页
		if (!ActivityStack.getInstance().hasActivity(E03_HomeActivity.class)
				&& getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().getInt("pushType") == 1) {
			Intent intent = new Intent(hostActivity, E01_AccessActivity.class);
			startActivity(intent);
		} else if (startedForResult && getIntent().getIntExtra("startType", 0) == 1) {
			setResult(Activity.RESULT_OK, new Intent());
			finish();
		} else {
			finish();
		}
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		// Request 6 runs again each time the user returns to this screen.
		networkManager.startRequest(6, callback);
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Saves the digg count under newsId + "digg" so the next load from the stored detail in
		// loadNews shows it.
		UserSession.getInstance(IF02_NewsDetailActivity.this)
				.putString(newsId + "digg",
						String.valueOf(diggCount));
	}

	/**
	 * 缓存的详情超过3天失效
	 */
	public boolean isExpired(long time0, long time1) {
		// Counts whole days, truncated: 3 days 23 hours gives 3, which is not expired, and 4 days
		// gives 4, which is. With time1 = 0 the gap is many years, so a missing stored time always
		// counts as expired.
		long time = (time0 - time1) / (1000 * 60 * 60 * 24);
		return time > 3;
	}
}
