/*
 * Drives the question bank home screen. initViews binds the views, the banner pager and one shared
 * menu click listener, and shows zero statistics. loadData runs from onContextReady with stack 3,
 * or from onResume when the class title no longer matches, and rebuilds the header, user-dependent
 * state and banners. refreshUserState derives tikuFlag and classId from AppConfig, requests page
 * data through requestCallback and rereads the stored statistics for a LoadInfoRunnable thread.
 * Banner adverts arrive through QuestionHomeCallback2, after which buildBannerPages creates the
 * pager views and indicator dots.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.Advert;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.manager.UserSession;
import com.example.examda.manager.AppConfig;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.screen.ScreenUtils;

import java.util.List;

/**
 * 最新题库首页（NQ01_QuestionHomeActivity）
 */
@SuppressLint("HandlerLeak")
public class NQ01_QuestionHomeActivity extends BaseActivity
{
    com.example.examda.module.newQuesBank.entitys.UserSession tikuData;
    /**
     * Statistics text read from local storage for classId; refreshUserState sets it to null so
     * loadStatistics reads the file again, while a non-empty value is reused without reading.
     */
    String statisticsJson;
    String statisticsSummary;
    ViewPager bannerPager;
    QuestionHomePagerAdapter bannerAdapter;
    ImageView[] indicatorViews;
    /**
     * Two rows of banner image views, each holding one view per advert, both built by
     * buildBannerPages from the same bannerItems.
     */
    View[][] bannerViews;
    /**
     * Index of the indicator dot that is currently disabled; buildPageIndicators resets it to 0.
     */
    int currentIndicator;
    List<Advert> bannerItems;
    private TextView doneCountText;
    private TextView wrongCountText;
    TextView titleText;
    private TextView rightCountText;
    private TextView blankCountText;
    private TextView progressText;
    private TextView rateText;
    String classId;
    private LinearLayout practiceLayout;
    LinearLayout extraLayout;
    private View vipView;
    View hiddenView;
    private ImageView iconView;
    /**
     * 0 while AppConfig.hasUser is true, otherwise the current user's flag; 1 shows the disabled
     * chapter icon, and 1 or 2 shows the practice and VIP views.
     */
    int tikuFlag = 0;
    /**
     * Set in onResume and cleared in onPause, so it tells whether the screen is in the foreground.
     */
    boolean resumed = true;
    /**
     * Set true in initViews and cleared by the first loadBannerData call, so only that call can
     * request banners.
     */
    boolean firstLoad = true;
    /**
     * User id seen by the last refreshUserState, empty for guests; onResume compares against it to
     * detect a different user.
     */
    private String lastUserId = "";
    Handler uiHandler = new NavHandler(this);
    private NetworkCallback requestCallback = new QuestionHomeCallback(this);
    private View.OnClickListener clickListener = new HomeMenuClickListener(this);
    /**
     * initViews posts message 1 to this handler with a 5 second delay.
     */
    @SuppressLint("HandlerLeak")
    final Handler autoScrollHandler = new AutoScrollHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq01_question_home_activity);
        initViews();
    }

    /**
     * Sets the header back action and the personal question bank button, then refreshes
     * user-dependent views, requests and banner data.
     */
    final void loadData()
    {
        setupHeader(new QuestionHomeBackListener(this));
        setImageButton(new OpenMyQuesDbListener(this), R.drawable.personal_quesdb_icon);
        refreshUserState();
        loadBannerData();
    }

    @Override
    protected void onContextReady(Context context, int stack)
    {
        // Only stack value 3 starts loading; any other value is ignored.
        switch (stack)
        {
            case 3:
                loadData();
                break;
            default:
                break;
        }
    }

    private void initViews()
    {
        ImageButton imageButton = (ImageButton) findViewById(R.id.nq01_question_home_activity_image_button);
        imageButton.setVisibility(View.VISIBLE);
        // With the extra type equal to 1 the top-left button closes this screen; otherwise it only
        // shows the logo and has no click action.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getInt("type", 0) == 1)
        {
            // Padding is twice dp4 on the left, dp4 on top and bottom and none on the right, e.g.
            // if dp4 resolves to 8 px the padding is 16, 8, 0, 8.
            int paddingLeftRight = (int) getResources().getDimension(R.dimen.dp4);
            imageButton.setPadding(paddingLeftRight * 2, paddingLeftRight, 0,
                    paddingLeftRight);
            imageButton.setImageResource(R.drawable.ico_information_returnlogo);
            imageButton.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });

        }
        else
        {
            int padding = (int) getResources().getDimension(R.dimen.title_button_leftmargin);
            imageButton.setPadding(padding, padding, padding, padding);
            imageButton.setImageResource(R.drawable.nav_logo2);
            imageButton.setOnClickListener(null);
            // Here the icon does nothing, so its word 返回 is hidden.
            findViewById(R.id.nq01_back_word).setVisibility(View.GONE);
        }

        ImageButton more = (ImageButton) findViewById(R.id.d04_cache_public_activity_cached_view);
        int paddingMore = (int) getResources().getDimension(R.dimen.dp16);
        more.setPadding(paddingMore, paddingMore, paddingMore, paddingMore);

        bannerPager = (ViewPager) findViewById(R.id.nq01_question_home_activity_banner_pager);
        // The banner spans the screen width and is a quarter as tall, e.g. 1080 px wide gives 270
        // px; it stays hidden until banner data arrives.
        int width = new ScreenUtils()
                .getScreenWidth(hostActivity);
        bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(width,
                (int) (width / 4.0)));
        bannerPager.setVisibility(View.GONE);
        // The auto-scroll message is queued here, before any banner data has been loaded.
        autoScrollHandler.sendEmptyMessageDelayed(1, 5000L);
        titleText = ((TextView) findViewById(R.id.nq01_question_home_activity_view_14));
        doneCountText = ((TextView) findViewById(R.id.nq01_question_home_activity_view_2));
        wrongCountText = ((TextView) findViewById(R.id.nq01_question_home_activity_view_3));
        rightCountText = ((TextView) findViewById(R.id.nq01_question_home_activity_view_17));
        blankCountText = ((TextView) findViewById(R.id.nq01_question_home_activity_view_19));
        progressText = ((TextView) findViewById(R.id.nq01_question_home_activity_view_23));
        rateText = ((TextView) findViewById(R.id.nq01_question_home_activity_view_24));
        practiceLayout = ((LinearLayout) findViewById(R.id.nq01_question_home_activity_view_5));
        vipView = findViewById(R.id.nq01_question_home_activity_vip_view);
        iconView = ((ImageView) findViewById(R.id.nq01_question_home_activity_view_11));
        hiddenView = findViewById(R.id.nq01_question_home_activity_hidden_view);
        extraLayout = ((LinearLayout) findViewById(R.id.nq01_question_home_activity_view_4));
        extraLayout.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);

        // All 17 menu views share clickListener; each id must exist in the layout, because a null
        // from findViewById would throw inside the loop.
        int[] arrayOfClick = new int[17];
        arrayOfClick[0] = R.id.question_chapterExe;
        arrayOfClick[1] = R.id.question_offCity;
        arrayOfClick[2] = R.id.question_tiku;
        arrayOfClick[3] = R.id.question_chapterExi;
        arrayOfClick[4] = R.id.question_daily;
        arrayOfClick[5] = R.id.question_vip;
        arrayOfClick[6] = R.id.question_errProne;
        arrayOfClick[7] = R.id.question_online_mockexam;
        arrayOfClick[8] = R.id.question_modify_report;
        arrayOfClick[9] = R.id.question_mock_history;
        arrayOfClick[10] = R.id.home_menu_click_listener_view;
        arrayOfClick[11] = R.id.question_like;
        arrayOfClick[12] = R.id.question_faulty;
        arrayOfClick[13] = R.id.question_ranking;
        arrayOfClick[14] = R.id.question_time_remind;
        arrayOfClick[15] = R.id.question_specialised_train;
        arrayOfClick[16] = R.id.question_battle_win_integral;
        for (int id : arrayOfClick)
        {
            findViewById(id).setOnClickListener(clickListener);
        }
        // Zeros stay on screen until stored statistics are loaded.
        showStatistics("0", "0", "0", "0", "0", "0", "0", "0");
        // Reset so the next loadBannerData may send the banner request.
        firstLoad = true;
    }


    /**
     * 需要先选择考试类别的功能：未选类别时提示并返回 true
     */
    final boolean isFeatureBlocked(String message)
    {
        // Blocks when AppConfig.hasUser is true, the same condition under which refreshUserState
        // uses tikuFlag 0 and an empty classId.
        if (AppConfig.hasUser(hostActivity))
        {
            ToastUtil.showToast(hostActivity, message);
            return true;
        }
        return false;
    }

    /**
     * 需要登录的功能：未登录时提示并打开登录页，返回 true
     */
    final boolean checkLogin(String message)
    {
        // When no login is needed this returns false without showing anything; otherwise the login
        // screen is started on top of this one.
        if (appSession.needLogin(hostActivity))
        {
            ToastUtil.showToast(hostActivity, message);
            startActivity(new Intent(hostActivity, NO01_UserLoginActivity.class));
            return true;
        }
        return false;
    }


    private void refreshUserState()
    {
        // Guests record an empty id, so the user-id check in onResume is skipped for them and a
        // later real user id will differ.
        lastUserId = !AppConfig.isGuest(hostActivity) ? AppConfig.getUser(hostActivity)
                .getUserId() : "";

        // With hasUser true the flag is 0 and classId is empty, so the chapter icon stays enabled
        // and the practice and VIP views are hidden.
        tikuFlag = AppConfig.hasUser(hostActivity) ? 0
                : AppConfig.getCurrentUser(
                CrashApplication.getInstance()).getTikuFlag();
        classId = AppConfig.hasUser(hostActivity) ? "" : AppConfig
                .getCurrentUser(hostActivity).getClassId();
        iconView.setImageResource(tikuFlag == 1 ? R.drawable.png_tk_zjlx_disabled
                : R.drawable.png_tk_zjlx);
        practiceLayout.setVisibility(tikuFlag == 1 || tikuFlag == 2 ? View.VISIBLE
                : View.GONE);
        vipView.setVisibility(tikuFlag == 1 || tikuFlag == 2 ? View.VISIBLE
                : View.GONE);
        // Requests page data through QuestionHomeCallback, then clears the statistics cache so
        // loadStatistics reads the file for the new classId.
        networkManager.load(1, requestCallback);
        statisticsJson = null;
        loadStatistics();
    }


    /**
     * All eight values are display strings and shows must not be null. The first four go straight
     * into the count views, while progressNum and one of surplusNum or wapuNum are formatted into
     * string resources whose numbers are styled with common_color_2.
     */
    final void showStatistics(String doneNum, String wrongNum,
                              String rightNum, String blanksNum, String progressNum,
                              String surplusNum, String shows, String wapuNum)
    {
        doneCountText.setText(doneNum);
        wrongCountText.setText(wrongNum);
        rightCountText.setText(rightNum);
        blankCountText.setText(blanksNum);

        //这边处理两个富文本显示的问题
        String progressTmp = getString(R.string.nq01_question_home_activity_text, progressNum);
        SpannableString ssProgrss = com.example.examda.util.TextDateUtil
                .styleNumbers(hostActivity, progressTmp, 0.0F, 0, R.color.common_color_2);

        // shows equal to "1" selects text_3 with surplusNum; any other value selects text_2 with
        // wapuNum, e.g. shows "0" ignores surplusNum.
        String accuracyTmp = shows.equals("1") ? getString(R.string.nq01_question_home_activity_text_3,
                surplusNum) : getString(R.string.nq01_question_home_activity_text_2,
                wapuNum);
        SpannableString ssSurplus = com.example.examda.util.TextDateUtil
                .styleNumbers(hostActivity, accuracyTmp, 0.0F, 0, R.color.common_color_2);

        progressText.setText(ssProgrss);
        rateText.setText(ssSurplus);
    }

    private void loadBannerData()
    {
        //不是第一次过来的不进行请求回调
        if (bannerItems != null)
        {
            // Clearing first means that, when a list exists, the size check below depends only on
            // firstLoad.
            bannerItems.clear();
        }
        if (firstLoad && (bannerItems == null || bannerItems.size() == 0))
        {
            // Cleared before the logged-out check, so a logged-out first visit also uses up the
            // only request.
            firstLoad = false;
            if (UserSession.getInstance(hostActivity).isLoggedOut())
            {
                return;
            }
            // The adverts arrive later in QuestionHomeCallback2; this method only sends the
            // request and redraws the pager.
            new HttpRequest().send(1, new QuestionHomeCallback2(this));
        }
        bannerPager.invalidate();
    }


    /**
     * Requires bannerItems to be set; an empty list gives rows of length zero.
     */
    final void buildBannerPages()
    {
        int bannerSize = bannerItems.size();
        // Each row gets its own ImageView for every advert, so each picture is loaded twice, e.g.
        // 3 adverts create 6 views.
        bannerViews = new View[2][];
        bannerViews[0] = new View[bannerSize];
        bannerViews[1] = new View[bannerSize];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //实例化轮播的imageview
        for (int pageIndex = 0; pageIndex < bannerViews.length; pageIndex++)
        {
            for (int index = 0; index < bannerViews[pageIndex].length; index++)
            {
                final Advert advert = bannerItems.get(index);
                ImageView subImageView = new ImageView(
                        hostActivity);
                subImageView.setLayoutParams(layoutParams);
                subImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.displayImage(
                        advert.getPicture(), subImageView,
                        Integer.valueOf(R.drawable.imformation_moren_advertisement));
                // Each view is bound to its own advert through QuestionHomeEntryListener.
                subImageView.setOnClickListener(new QuestionHomeEntryListener(
                        this, advert));
                bannerViews[pageIndex][index] = subImageView;
            }
        }
        bannerAdapter = new QuestionHomePagerAdapter(this);
        bannerPager.setAdapter(bannerAdapter);
        // Starts at a large multiple of getViewsPerRow, e.g. 3 per row gives item 30000.
        bannerPager.setCurrentItem(bannerAdapter.getViewsPerRow() * 10000);
        // Indicators are built only after the adapter is set, because their count comes from
        // getViewsPerRow.
        buildPageIndicators();
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
    }

    /**
     * Replaces any previous dots with one per page; getViewsPerRow must be at least 1, since index
     * 0 is read at the end.
     */
    private void buildPageIndicators()
    {
        indicatorViews = new ImageView[bannerAdapter.getViewsPerRow()];
        LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.nq01_question_home_activity_indicator_layout);
        indicatorLayout.removeAllViews();
        for (int index = 0; index < bannerAdapter.getViewsPerRow(); index++)
        {
            ImageView indicator = new ImageView(hostActivity);
            indicator.setImageResource(R.drawable.dot03);
            indicator.setScaleType(ImageView.ScaleType.FIT_CENTER);
            indicator.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    getResources().getDimensionPixelOffset(R.dimen.dp9)));
            indicator.setClickable(true);
            indicator.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp2_5), 0,
                    getResources().getDimensionPixelOffset(R.dimen.dp2_5), 0);
            // 只有一张轮播图时不显示指示点
            if (bannerAdapter.getViewsPerRow() == 1)
            {
                indicator.setVisibility(View.GONE);
            }
            indicatorLayout.addView(indicator);
            indicatorViews[index] = indicator;
            indicatorViews[index].setEnabled(true);
            // The tag stores the dot's index, and enabled marks a dot that is not current.
            indicatorViews[index].setTag(Integer.valueOf(index));
        }
        // The single disabled dot marks page 0 as current.
        currentIndicator = 0;
        indicatorViews[currentIndicator].setEnabled(false);
    }

    /**
     * 打开网页，成功打开返回 true
     */
    private boolean openWebPage(String title)
    {
        // Returns false without navigating for guests or when the session URL is empty; otherwise
        // opens O04_PublicWebActivity with the title, the session URL and type 1.
        boolean opened = true;
        UserSession session = UserSession.getInstance(hostActivity);
        if (!AppConfig.isGuest(hostActivity) && !session.getWebUrl().equals(""))
        {
            Intent intent = new Intent(hostActivity, O04_PublicWebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", session.getWebUrl());
            intent.putExtra("type", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            hostActivity.startActivity(intent);
        }
        else
        {
            opened = false;
        }
        return opened;
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        resumed = true;
        TextView tv = (TextView) findViewById(R.id.tv_title);
        // The title view is compared with the current class name; when hasUser is false and they
        // differ, banners are cleared and hidden and everything reloads.
        if (!AppConfig.hasUser(CrashApplication.getInstance())
                && !tv.getText().toString().trim()
                .equals(AppConfig.getCurrentUser(CrashApplication.getInstance())
                        .getClassCname()))
        {
            if (bannerItems != null)
            {
                bannerItems.clear();
            }
            if (bannerPager != null)
            {
                bannerPager.setVisibility(View.GONE);
            }
            loadData();
        }
        else
        {
            // Otherwise only a logged-in user id that differs from lastUserId triggers
            // refreshUserState, which also updates lastUserId.
            if (!AppConfig.isGuest(hostActivity)
                    && !AppConfig
                    .getUser(hostActivity).getUserId()
                    .equals(lastUserId))
            {
                refreshUserState();
            }
        }
        // Runs on every resume, each time on a new thread.
        new Thread(new QuestionCountRunnable(this)).start();
    }

    @Override
    protected void onPause()
    {
        // resumed is cleared before the base onPause runs.
        resumed = false;
        super.onPause();
    }

    /**
     * 加载统计数据
     */
    private void loadStatistics()
    {
        // 获取本地文件的数据
        if (statisticsJson == null || statisticsJson.equals(""))
        {
            // Runs only when the cache is empty; both values come from the same TongJi.json under
            // the storage path, selected by classId and told apart by the last argument.
            statisticsJson = com.example.examda.util.FileUtils.read(
                    new InputValidator()
                            .getStoragePath()
                            + "/.233/233"
                            + "/TongJi.json", classId, 3);
            statisticsSummary = com.example.examda.util.FileUtils.read(new InputValidator().getStoragePath()
                    + "/.233/233" + "/TongJi.json", classId, 1);
            // Nothing stored for this class leaves the zero statistics on screen and starts no
            // thread.
            if (statisticsJson == null || statisticsJson.equals(""))
            {
                return;
            }
        }
        //开启线程加载统计信息
        startStatsThread();
    }

    private void startStatsThread()
    {
        // Each call starts a new thread that runs LoadInfoRunnable with this activity.
        new Thread(new LoadInfoRunnable(this)).start();
    }


}
