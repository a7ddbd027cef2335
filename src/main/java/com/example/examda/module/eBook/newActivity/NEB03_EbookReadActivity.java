/*
 * Displays one chapter of a book as pages in a ViewPager, building the pages one text line at a
 * time. onCreate picks the theme, font size, start chapter and start index from the book cache and
 * the launch intent, then asks networkManager to load with networkCallback. Each page is an
 * invisible CustomReadView in pageHost: message 2 to readHandler runs setupPageView, loadPageText
 * appends the next content line, and PageLoadCallback either asks for another line with message 3
 * or stores the full page and starts a new one through preloadPage, until linesRead equals
 * pageTotal and the pages go to the pager. Changing chapter or font goes through resetReaderState,
 * which drops pages, pending messages and the reader view before a new load. onDestroy saves font
 * size and theme, plus the chapter and page for books with isFree 0.
 */
package com.example.examda.module.eBook.newActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.eBook.cache.BookCache;
import com.example.examda.module.eBook.activity.EB06_DirMarGroupActivity;
import com.example.examda.module.eBook.entitys.BookCatalog2;
import com.example.examda.module.eBook.view.ActionPopupWindow;
import com.example.examda.module.eBook.view.CustomFrameLayout;
import com.example.examda.module.eBook.view.CustomReadView;
import com.example.examda.module.eBook.view.HtmlImageGetter;
import com.example.examda.util.DisplayUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.AnimationButton;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({"InflateParams", "CommitPrefEdits" })
public class NEB03_EbookReadActivity extends BaseActivity {

	// Font bounds and step are pixel values taken from dp resources, so they scale with screen
	// density.
	private float maxFontSize;
	private int brightness;
	private float minFontSize;
	private float fontSizeStep;
	private float fontSize;
	// Resolved from the ebookmark_ref theme attribute; its resource is shown on collectIcon when
	// the current page is not collected.
	private TypedValue dayThemeAttr;
	// Resolved from the ebookmark theme attribute; its resource is shown on collectIcon when the
	// current page is collected.
	private TypedValue nightThemeAttr;
	// Height limit for one page: PageLoadCallback closes a page once a measured height exceeds
	// this value.
	int pageTarget;
	// Number of content lines already placed on pages; loadPageText skips this many lines before
	// reading the next one.
	int linesRead;
	// Pager item to open once the chapter is paged; restored from the cache or from the intent
	// extra "index".
	int startIndex;
	String eBookId;
	// Compared with linesRead in PageLoadCallback; when the two are equal the chapter's pages are
	// handed to the pager.
	int pageTotal;
	// Launch extra with default 1; value 1 shows the chapter buttons, value 0 shows the collect
	// icon and saves and restores reading position.
	int isFree;
	String catalogId;
	BookCatalog2 bookEntity;
	// True while a chapter is being paged; goNextChapter and goPrevChapter do nothing until
	// PageLoadCallback sets it false.
	boolean loading = true;
	// Set only by goNextChapter so the newly loaded chapter opens at its start instead of at
	// startIndex.
	boolean loadingFromStart;
	// Holds the last height reported to PageLoadCallback; reset to 0 when a page is closed.
	int lineIndex;
	ReaderPagerAdapter pageAdapter;

	private View readerView;

	// Last line read by loadPageText; null means the content has no more lines, and
	// PageLoadCallback then stops requesting lines.
	String remainingText = null;

	ViewPager pager;
	private BookCache bookDataManager;
	// Current pager position, used for collecting and for saving the reading position.
	int pageIndex = 0;
	TextView chapterTitle;
	// The value "0" marks that no previous or next chapter exists; several index calculations
	// shift by one item when a previous chapter exists.
	String prevCatalogId;
	String nextCatalogId;
	SeekBar pageSeekBar;
	private AnimationButton fontIncreaseButton,fontDecreaseButton;
	private FrameLayout contentContainer;
	TextView pageIndicator;
	// Set by goPrevChapter when the chapter has no saved index, so PageLoadCallback opens it at
	// its last page.
	boolean atFirstChapter;
	// 0 is the default theme, 1 the eye-shield theme and 2 the night theme; saved in onDestroy.
	int themeMode = 0;
	private RadioGroup themeGroup;
	private RadioButton themeButtonDay, themeButtonSepia, themeButtonNight;
	FrameLayout pageHost;

	private ActionPopupWindow shareDialog;
	RelativeLayout loadingLayout;
	private ImageView collectIcon;

	LinearLayout topBar, bottomBar;
	LinearLayout brightnessBar;
	private AnimationButton prevChapterButton, nextChapterButton;
	View settingsPanel;
	FrameLayout firstTip, firstTipSet;
	SeekBar brightnessSeekBar;

	// Completed pages in reading order, which the ReaderPagerAdapter is built over.
	List<ViewGroup> pageViews = new ArrayList<ViewGroup>();
	// The handler, runnable, callback and click listener all keep this activity and act on its
	// fields directly.
	Handler readHandler = new ReadHandler(this);
	private Runnable pageCounter = new PageCounter(this);
	NetworkCallback networkCallback = new ReadResponseHandler(this);
	private View.OnClickListener clickListener = new ToolbarClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fullscreen is requested before setContentView so the layout is sized for the whole
		// screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		bookDataManager = BookCache.getInstance(hostActivity);
		themeMode = appSession.getThemeMode(hostActivity);
		// The theme must be set before setContentView and before the attributes below are
		// resolved, so both use the chosen mode.
		if (themeMode == 2)
			setTheme(R.style.doquesmode_nighttheme);
		else if (themeMode == 1)
			setTheme(R.style.doquesmode_eyeshieldtheme);
		else
			setTheme(R.style.doquesmode_defaulttheme);
		fontSize = bookDataManager.getFontSize();
		// A stored size of 0 means none was saved, so the 16dp default in pixels is used.
		if (fontSize == 0) {
			fontSize = getResources().getDimension(R.dimen.dp16);
		}
		fontSizeStep = getResources().getDimension(R.dimen.dp2);
		maxFontSize = getResources().getDimension(R.dimen.dp25);
		minFontSize = getResources().getDimension(R.dimen.dp15);
		dayThemeAttr = new TypedValue();
		getTheme().resolveAttribute(R.attr.ebookmark_ref,
				dayThemeAttr, true);
		nightThemeAttr = new TypedValue();
		getTheme().resolveAttribute(R.attr.ebookmark,
				nightThemeAttr, true);

		setContentView(R.layout.neb03_ebook_read_activity);

		Intent launchIntent = getIntent();
		eBookId = launchIntent.getStringExtra("eBookId");
		// A missing extra counts as free (1), which skips restoring the last chapter below.
		isFree = launchIntent.getIntExtra("isFree", 1);
		catalogId = launchIntent.getStringExtra("catelogId");
		startIndex = launchIntent.getIntExtra("index", 0);
		// Non-free books opened without a chapter resume the last chapter read and the page saved
		// for it; if none is stored, startIndex keeps the intent value.
		if (isFree == 0 && catalogId == null) {
			catalogId = bookDataManager.getLastCatalogId(eBookId);
			if (!TextUtils.isEmpty(catalogId)) {
				startIndex = bookDataManager.getCatalogIndex(catalogId);
			}
		}

		initViews();
		// The chapter request; its result is delivered to networkCallback.
		networkManager.load(1, networkCallback);
	}

	/**
	 * Binds the reader's root views and waits for the page host to be laid out.
	 */
	private void initViews() {
		contentContainer = (FrameLayout) findViewById(R.id.neb03_ebook_read_activity_content_container);
		loadingLayout = (RelativeLayout) findViewById(R.id.neb03_ebook_read_activity_loading_layout);
		collectIcon = (ImageView) findViewById(R.id.neb03_ebook_read_activity_collect_icon);
		pageHost = (FrameLayout) findViewById(R.id.neb03_ebook_read_activity_page_host);
		prevChapterButton = (AnimationButton) findViewById(R.id.neb03_ebook_read_activity_close_button);
		nextChapterButton = (AnimationButton) findViewById(R.id.neb03_ebook_read_activity_service_button);
		// Clicks on this view, like the other controls, are dispatched by ToolbarClickListener.
		findViewById(R.id.neb03_ebook_read_activity_view_3).setOnClickListener(clickListener);
		// reloadChapter calls initViews again, so a new pre-draw listener is registered on each
		// reload.
		pageHost.getViewTreeObserver().addOnPreDrawListener(
				new PreDrawHeightListener(this));
	}

	// Binds the settings and toolbar widgets inside the inflated reader view, routes their clicks
	// to ToolbarClickListener, and seeds the brightness and theme controls from current state. The
	// two tip frames are looked up in the activity's layout, because showReader calls this before
	// rootView is attached.
	private void initSettingsPanel(View rootView) {
		firstTip = (FrameLayout) findViewById(R.id.neb03_ebook_read_activity_first_tip);
		firstTipSet = (FrameLayout) findViewById(R.id.neb03_ebook_read_activity_first_tip_set);
		// The tip is visible only the first time; showTipOnce persists the "isFirst" flag.
		showTipOnce("isFirst",firstTip);
		firstTip.setOnClickListener(clickListener);
		firstTipSet.setOnClickListener(clickListener);

		View gotoFileLayout = rootView
				.findViewById(R.id.neb03_ebook_read_activity_goto_file_layout);

		gotoFileLayout.setOnClickListener(clickListener);
		View myDirectoryLayout = rootView
				.findViewById(R.id.neb03_ebook_read_activity_my_directory_layout);

		myDirectoryLayout.setOnClickListener(clickListener);

		View directoryModeLayout = rootView
				.findViewById(R.id.neb03_ebook_read_activity_directory_mode_layout);
		directoryModeLayout.setOnClickListener(clickListener);
		fontIncreaseButton = (AnimationButton) rootView
				.findViewById(R.id.neb03_ebook_read_activity_font_increase_button);

		fontIncreaseButton.setOnClickListener(clickListener);
		fontDecreaseButton = (AnimationButton) rootView
				.findViewById(R.id.neb03_ebook_read_activity_font_decrease_button);

		fontDecreaseButton.setOnClickListener(clickListener);

		settingsPanel = rootView.findViewById(R.id.neb03_ebook_read_activity_settings_panel);

		brightnessBar = (LinearLayout) rootView
				.findViewById(R.id.neb03_ebook_read_activity_brightness_bar);

		brightnessSeekBar = (SeekBar) rootView.findViewById(R.id.neb03_ebook_read_activity_brightness_seek_bar);

		topBar = (LinearLayout) rootView.findViewById(R.id.neb03_ebook_read_activity_top_bar);
		bottomBar = (LinearLayout) rootView.findViewById(R.id.neb03_ebook_read_activity_bottom_bar);
		themeButtonDay = (RadioButton) rootView.findViewById(R.id.neb03_ebook_read_activity_theme_button_day);
		themeButtonSepia = (RadioButton) rootView.findViewById(R.id.neb03_ebook_read_activity_theme_button_sepia);
		themeButtonNight = (RadioButton) rootView.findViewById(R.id.neb03_ebook_read_activity_theme_button_night);
		themeGroup = (RadioGroup) rootView.findViewById(R.id.neb03_ebook_read_activity_theme_group);

        // Reading the system brightness also switches automatic brightness to manual.
        brightness = getSystemBrightness();

		// The range 0..255 matches the system brightness scale that setScreenBrightness writes.
		brightnessSeekBar.setMax(255);
		brightnessSeekBar.setProgress(brightness);

		brightnessSeekBar
				.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));

		CustomFrameLayout bookContainer = (CustomFrameLayout) rootView
				.findViewById(R.id.neb03_ebook_read_activity_book_container);
		// Touch gestures on the book area are handled by ReaderGestureListener.
		bookContainer.setListener(new ReaderGestureListener(this));
		// The radio button is checked before the change listener is attached, so this initial
		// selection does not trigger ThemeChangeListener.
		if (themeMode == 0) {
			themeButtonDay.setChecked(true);
		} else if (themeMode == 1) {
			themeButtonSepia.setChecked(true);
		} else {
			themeButtonNight.setChecked(true);
		}
		themeGroup.setOnCheckedChangeListener(new ThemeChangeListener(this));
	}

	// Applies a 0..255 value to this window as a fraction and also writes it to the system
	// setting. For example, 128 becomes 128/255 ≈ 0.50 for the window.
	void setScreenBrightness(int brightness) {
		// Values of 1 or below are raised to 1, so the window never receives a brightness of 0.
		if (brightness <= 1) {
			brightness = 1;
		}
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = Float.valueOf(brightness) / 255f;
		getWindow().setAttributes(lp);
		Settings.System.putInt(getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, brightness);
		this.brightness = brightness;
	}

    /**
     * 获取手机系统亮度
     * */
    public int getSystemBrightness() {
        // In automatic mode the stored manual value would not be applied, so the mode is switched
        // to manual first.
        try {
            int mode = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Settings.SettingNotFoundException e) {
            // If the mode setting is missing, the error is only logged and the brightness is still
            // read.
            e.printStackTrace();
        }
        // Falls back to 255 (full) when no brightness value is stored.
        return Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 255);
    }

	// Hides the collect icon's container and both chapter buttons.
	final void hideNavButtons() {
		((View) collectIcon.getParent()).setVisibility(View.GONE);
		prevChapterButton.setVisibility(View.GONE);
		nextChapterButton.setVisibility(View.GONE);
	}

	// Attaches the reader UI for a loaded chapter and starts paging it with a first empty page in
	// pageHost.
	@SuppressLint("InflateParams")
	final void showReader() {
		showLoading();
		loadingLayout.setVisibility(View.VISIBLE);
		pageHost.setVisibility(View.VISIBLE);
		((View) collectIcon.getParent()).setVisibility(View.GONE);
		// Inflated without a parent and added to contentContainer only after the settings panel is
		// bound.
		readerView = (LayoutInflater.from(hostActivity)
				.inflate(R.layout.neb03_ebook_read_activity_reader, null));

		pager = (ViewPager) readerView.findViewById(R.id.neb03_ebook_read_activity_pager);
		chapterTitle = (TextView) readerView
				.findViewById(R.id.neb03_ebook_read_activity_chapter_title);
		chapterTitle.setVisibility(View.GONE);

		initSettingsPanel(readerView);

		pageSeekBar = (SeekBar) readerView.findViewById(R.id.neb03_ebook_read_activity_page_seek_bar);
		pageIndicator = (TextView) readerView.findViewById(R.id.neb03_ebook_read_activity_page_indicator);
		contentContainer
				.addView(readerView);

		pager.setOnPageChangeListener(new PageChangeListener(this));
		pageSeekBar.setOnSeekBarChangeListener(new PageProgressListener(this));

		// The measuring page stays invisible in pageHost while lines are added; finished pages
		// move to pageViews.
		CustomReadView contentView = (CustomReadView) LayoutInflater
				.from(NEB03_EbookReadActivity.this).inflate(R.layout.neb03_ebook_read_activity_content, null).findViewById(R.id.neb03_ebook_read_activity_content_view);
		contentView.setVisibility(View.INVISIBLE);
		pageHost.removeAllViews();
		pageHost.addView(contentView);


		// pageCounter runs before the first page message, which is sent 300 ms later.
		readHandler.post(pageCounter);
		Message msg = Message.obtain();
		msg.what = 2;
		msg.obj = contentView;
		// what = 2 makes ReadHandler call setupPageView on this page.
		readHandler.sendMessageDelayed(msg, 300);
	}

	// The share popup is created once, reused, and anchored at the bottom of view_2.
	final void showShareDialog() {
		if (shareDialog == null) {
			shareDialog = new ShareDialog(NEB03_EbookReadActivity.this,
					hostActivity);
		}
		shareDialog.showAtLocation((View) findViewById(R.id.neb03_ebook_read_activity_view_2),
				Gravity.BOTTOM, 0, 0);

	}

	// Free books (isFree 1) get previous and next chapter buttons; other books get the collect
	// icon. The icon image reflects whether the current page is collected.
	final void updateNavButtons() {
		if (isFree == 1) {
			nextChapterButton.setVisibility(View.VISIBLE);
			prevChapterButton.setVisibility(View.VISIBLE);
			((View) collectIcon.getParent()).setVisibility(View.GONE);
			nextChapterButton.setOnClickListener(clickListener);
			prevChapterButton.setOnClickListener(clickListener);
		} else {
			((View) collectIcon.getParent()).setVisibility(View.VISIBLE);
			collectIcon.setOnClickListener(clickListener);
			nextChapterButton.setVisibility(View.GONE);
			prevChapterButton.setVisibility(View.GONE);
		}
		boolean isCollected = false;
		// Without chapter data the page counts as not collected, so the unmarked icon is shown.
		if (bookEntity != null) {
			isCollected = BookCache.getInstance(hostActivity).isCollected(catalogId, eBookId, pageIndex);
		}
		if (isCollected) {
			collectIcon.setImageResource(nightThemeAttr.resourceId);
		} else {
			collectIcon.setImageResource(dayThemeAttr.resourceId);
		}
	}

	// The overflow listener is attached before the first line is added, so every measurement of
	// this page reaches a PageLoadCallback bound to it.
	void setupPageView(CustomReadView view) {
		view.setOverflowListener(new PageLoadCallback(this, view));
		loadPageText(view);
	}

	// Starts the next empty page after PageLoadCallback has stored a full one. It replaces
	// whatever pageHost holds and sends message 2 immediately, without the delay used in
	// showReader.
	@SuppressLint("InflateParams")
	final void preloadPage() {
		CustomReadView contentView = (CustomReadView) LayoutInflater
				.from(NEB03_EbookReadActivity.this).inflate(R.layout.neb03_ebook_read_activity_content, null).findViewById(R.id.neb03_ebook_read_activity_content_view);
		contentView.setVisibility(View.INVISIBLE);
		pageHost.removeAllViews();
		pageHost.addView(contentView);
		Message msg = Message.obtain();
		msg.obj = contentView;
		msg.what = 2;
		readHandler.sendMessage(msg);
	}

	@SuppressLint("InflateParams")
	void loadPageText(CustomReadView view) {
		String chapterText = null;
		LineNumberReader reader = null;
		try {
			// getBytes and InputStreamReader both use the platform default charset, so the text
			// decodes back unchanged.
			byte[] textBytes = bookEntity.getContent().getBytes();
			ByteArrayInputStream inputStream = new ByteArrayInputStream(
					textBytes);
			reader = new LineNumberReader(new InputStreamReader(
                    inputStream));
			if (linesRead != 0) {
				while ((remainingText = reader.readLine()) != null) {
					if (reader.getLineNumber() == linesRead) {
						chapterText = reader.readLine();
						break;
					}
				}
			} else {
				// For the first line, chapterText and remainingText are both set, so
				// PageLoadCallback sees text is still pending.
				chapterText = remainingText = reader.readLine();
			}
			LayoutInflater inflater = LayoutInflater.from(hostActivity);
			TextView tv = (TextView) inflater.inflate(
					R.layout.neb03_ebook_read_activity_tv, null);
			tv.setText(buildHtmlText(chapterText, tv));
			// setTextSize takes scaled units, so the pixel size is divided by density and
			// truncated. For example, 32 px at density 2 gives 16.
			tv.setTextSize((int) (fontSize / DisplayUtil.getDensity(hostActivity)));
			view.addView(tv);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The reader is closed in finally whether or not reading failed.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Null input yields null; otherwise the HTML is parsed with HtmlImageGetter loading images for
	// the given TextView, and no tag handler is used.
	private Spanned buildHtmlText(String htmlText, TextView targetView) {
		return htmlText != null ? Html.fromHtml(htmlText, new HtmlImageGetter(
				this, targetView, "/.233/233/eBook"), null) : null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Font size is saved for every book; chapter and page position only for books with isFree
		// 0.
		bookDataManager.saveFontSize(fontSize);
		if (isFree == 0) {
			bookDataManager.saveCatalogIndex(catalogId, pageIndex);
			bookDataManager.saveLastCatalog(eBookId, catalogId);
		}

		appSession.saveThemeMode(hostActivity, themeMode);
		// Pending page messages are dropped so no page building runs after destroy.
		readHandler.removeCallbacksAndMessages(null);
		if (shareDialog != null) {
			shareDialog.dismiss();
		}
	}

	// Repaginates the current chapter, used after a font size change, and keeps the reader on the
	// same page index.
	final void reloadChapter() {

		// The page index is captured first because resetReaderState sets pageIndex to 0.
		int currentPageIndex = pageIndex;

		loadingFromStart = false;
		atFirstChapter = false;
		resetReaderState();
		startIndex = currentPageIndex;
		// initViews re-binds the root views before the same chapter is requested again.
		initViews();
		networkManager.load(1, networkCallback);
	}

	// Saves a position for the chapter being left, resets the reader, and loads the next chapter.
	// If there is none, a one-button dialog whose button finishes the activity is shown. Nothing
	// happens while loading.
	final void goNextChapter() {
		if (!loading) {
			int currPageIndex;

			// Example: with 5 pages and both neighbours present, 5 is saved; with no previous
			// chapter, 4 is saved. A result of 0 is raised to 1.
			if (!"0".equals(prevCatalogId) && !"0".equals(nextCatalogId)) {
				currPageIndex = pageViews.size();
			} else {
				currPageIndex = pageViews.size() - 1;
			}

			if (currPageIndex == 0) {
				currPageIndex = currPageIndex + 1;
			}
			bookDataManager.saveCatalogIndex(catalogId, currPageIndex);
			// Makes PageLoadCallback open the new chapter at its first page instead of at a saved
			// index.
			loadingFromStart = true;
			resetReaderState();
			if (!"0".equals(nextCatalogId)) {
				prevCatalogId = catalogId;
				catalogId = nextCatalogId;
				networkManager.load(1, networkCallback);
			} else {
				DialogHelper.showOneButton(hostActivity, getString(R.string.common_dialog_title_2), getString(R.string.neb03_ebook_read_activity_dialog_message),
						getString(R.string.common_dialog_button), new FinishClickListener(this));
			}
		}
	}

	// Loads the previous chapter at the index saved for it; while loading, nothing happens.
	final void goPrevChapter() {
		if (!loading) {
			loadingFromStart = false;
			resetReaderState();
			// With a pager present, ids rotate backwards, and a saved index of 0 sets
			// atFirstChapter so the chapter opens at its last page. Without a pager, the reader
			// was never shown and catalog "0" is requested from index 0.
			if (pager != null) {
				nextCatalogId = catalogId;
				catalogId = prevCatalogId;
				startIndex = bookDataManager.getCatalogIndex(catalogId);
				if (startIndex == 0) {
					atFirstChapter = true;
				} else {
					atFirstChapter = false;
				}
			} else {
				catalogId = "0";
				startIndex = 0;
			}
			networkManager.load(1, networkCallback);
		}
	}

	// Returns paging state to empty and detaches the reader UI, so a following load builds pages
	// from scratch.
	private void resetReaderState() {
		loading = true;
		lineIndex = 0;
		linesRead = 0;
		pageIndex = 0;
		pageTotal = 0;
		pageViews.clear();
		// The adapter is notified while pageViews is already empty, and only then dropped.
		if (pageAdapter != null) {
			pageAdapter.notifyDataSetChanged();
		}
		pageAdapter = null;
		remainingText = null;
		if (pager != null) {
			pager.removeAllViews();
			pager.setOnPageChangeListener(null);
		}
		contentContainer.removeView(readerView);
		pageHost.removeAllViews();
		// Clears queued line and page messages so nothing from the old chapter runs after the
		// reset.
		readHandler.removeCallbacksAndMessages(null);
		//关闭分享dialog
		if (shareDialog != null) {
			shareDialog.dismiss();
		}
	}

	void hideView(View v) {
		if (v.getVisibility() == View.VISIBLE)  {
			v.setVisibility(View.GONE);
		}
	}

	// Toggles the collect state of the current page. Adding stores a label from getFirstLineText
	// with pageIndex and shows the collected icon on success. Removing uses only catalogId and
	// eBookId and shows the plain icon on success.
	final void updateCollectIcon() {
		boolean isCollected = false;
		if (bookEntity != null) {
			isCollected = BookCache.getInstance(hostActivity).isCollected(catalogId, eBookId, pageIndex);
		}
		if (!isCollected) {
			String contentStatus = getFirstLineText();
			boolean collectResult = BookCache.getInstance(hostActivity)
					.addCollect(catalogId, eBookId, contentStatus,pageIndex);
			if (collectIcon != null) {
				if (collectResult) {
					collectIcon.setImageResource(nightThemeAttr.resourceId);
				}
			}
		} else {
			if (bookEntity != null) {
				if (isCollected) {
					boolean removeResult = BookCache.getInstance(hostActivity)
							.removeCollect(catalogId, eBookId);
					if (collectIcon != null) {
						if (removeResult) {
							collectIcon.setImageResource(dayThemeAttr.resourceId);
						}
					}
				}
			}
		}
	}

	// Builds a text label for a collected page from that page's first non-empty line, falling back
	// to the chapter title. The label is also replaced by the title when it has no character that
	// containsChineseChar accepts.
	private String getFirstLineText() {
		String contentStatus;
		int firstPageIndex = pageIndex;
		// When a previous chapter exists, the page is taken one position back; with a single page,
		// position 0 is always used. Example: pageIndex 3 with a previous chapter reads
		// pageViews[2].
		if (!"0".equals(prevCatalogId)) {
			firstPageIndex = firstPageIndex - 1;
		}
		if (pageViews.size() == 1) {
			firstPageIndex = 0;
		}
		ViewGroup firstPageTextView = pageViews.get(firstPageIndex);
		contentStatus = ((TextView) firstPageTextView.getChildAt(0))
				.getText().toString().trim();
		// An empty first line on a single-line page uses the title; otherwise later lines are
		// scanned for the first non-empty text.
		if (TextUtils.isEmpty(contentStatus)
				&& pageViews.get(firstPageIndex).getChildCount() == 1) {
			contentStatus = bookEntity.getTitle();
		} else if (TextUtils.isEmpty(contentStatus)
				&& pageViews.get(firstPageIndex).getChildCount() > 1) {
			ViewGroup mTextView = pageViews.get(firstPageIndex);
			for (int j = 1; j < mTextView.getChildCount(); j++) {
				String text = ((TextView) mTextView.getChildAt(j))
						.getText().toString().trim();
				if (!TextUtils.isEmpty(text)) {
					contentStatus = text;
					break;
				}
			}
		}
		if (!containsChineseChar(contentStatus)) {
			contentStatus = bookEntity.getTitle();
		}
		return contentStatus;
	}

	// Checks each char's GBK bytes: a two-byte encoding with a lead byte in 0x81..0xFE
	// and a trail byte in 0x40..0xFE counts as a match.
	public boolean containsChineseChar(String str) {
		char[] charArray = str.toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			String strEle = "" + charArray[i];
			byte[] bytes = strEle.getBytes(Charset.forName("GBK"));
			// Characters that encode to one byte, such as ASCII letters, are skipped. An empty
			// string returns false.
			if (bytes.length == 2) {
				int[] ints = new int[2];
				ints[0] = bytes[0] & 0xff;
				ints[1] = bytes[1] & 0xff;
				if (ints[0] >= 0x81 && ints[0] <= 0xFE && ints[1] >= 0x40
						&& ints[1] <= 0xFE) {
					return true;
				}
			}
		}
		return false;
	}

	// Opens the directory screen on its contents tab.
	final void openDirectory() {
		openDirectoryPage(R.id.tab_contents);
	}

	// Opens the directory screen on its bookmark tab.
	final void openBookmarks() {
		openDirectoryPage(R.id.tab_mark);
	}

	// Registers this activity in appSession and opens the directory screen with the book's extras,
	// current chapter and page, then finishes this reader.
	private void openDirectoryPage(int viewId) {
		appSession.readerActivity = this;
		startActivity(
                new Intent(hostActivity, EB06_DirMarGroupActivity.class)
                        .putExtra("eBookId", eBookId)
                        .putExtra("isFree", isFree)
                        .putExtra("typeId", viewId)
                        .putExtra("curCatelogId", catalogId)
                        .putExtra("title", getIntent().getStringExtra("title"))
                        .putExtra("description", getIntent().getStringExtra("description"))
                        .putExtra("fenxangID", getIntent().getStringExtra("fenxangID"))
                        .putExtra("imageUrl", getIntent().getStringExtra("imageUrl"))
                        .putExtra("index", pageIndex));
        // The zoom transition is set right after startActivity so it applies to this switch.
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		finish();
	}

	// 显示设置界面
	final void showSettingsPanel() {
		// Shows the settings tip only the first time, keyed by "isFirstSet".
		showTipOnce("isFirstSet",firstTipSet);
		settingsPanel.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.VISIBLE);
		topBar.setVisibility(View.GONE);
		View bookPosition = findViewById(R.id.neb03_ebook_read_activity_book_position);

		// Places book_position above the view with id neb03_ebook_read_activity_view while the
		// panel is open.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bookPosition
				.getLayoutParams();
		lp.addRule(RelativeLayout.ABOVE, R.id.neb03_ebook_read_activity_view);
		bookPosition.setLayoutParams(lp);
		brightnessBar.setVisibility(View.VISIBLE);
		// The page seek bar and indicator are hidden while the brightness bar shows, and the
		// brightness bar is synced to the last applied value.
		pageSeekBar.setVisibility(View.GONE);
		pageIndicator.setVisibility(View.GONE);
		brightnessSeekBar.setProgress(brightness);

}

	// The flag is stored through bookDataManager, so the view shows on the first call for a key
	// and stays hidden on later calls.
	private void showTipOnce(String hint,View v){
		if(!(bookDataManager.isTipShown(hint))){
			v.setVisibility(View.VISIBLE);
			bookDataManager.setTipShown(hint,true);
		}else{
			v.setVisibility(View.GONE);
		}

	}

	// Moves fontSize one step within [minFontSize, maxFontSize], then repaginates through
	// reloadChapter. At or past a limit, the size is pinned to it and that button disabled;
	// otherwise the size moves one step and the opposite button is re-enabled. Example at density
	// 2: 32 px grows to 36 px.
	void changeFontSize(boolean increase) {
		if (increase) { // 增大字体
			if (fontSize >= maxFontSize) {
				fontIncreaseButton.setEnabled(false);
				fontIncreaseButton.setClickable(false);
				fontSize = maxFontSize;
			} else {
				fontIncreaseButton.setEnabled(true);
				fontIncreaseButton.setClickable(true);
				fontSize = fontSize + fontSizeStep;
				fontDecreaseButton.setEnabled(true);
				fontDecreaseButton.setClickable(true);
			}

		} else {
			if (fontSize <= minFontSize) {
				fontDecreaseButton.setEnabled(false);
				fontDecreaseButton.setClickable(false);

				fontSize = minFontSize;
			} else {
				fontDecreaseButton.setEnabled(true);
				fontDecreaseButton.setClickable(true);

				fontSize = fontSize - fontSizeStep;
				fontIncreaseButton.setEnabled(true);
				fontIncreaseButton.setClickable(true);
			}
		}
		reloadChapter();
	}
}
