/*
 * Runs the personal page. On each resume it rebuilds the menu if the question-bank or book
 * switches changed, loads or shows the banner strip, and redraws the user card. For a logged-in
 * user the card starts a MyPronLoadTask request, while updateCounts writes badge numbers and
 * points onto menu items picked by fixed list index. Banners go from loadBanners through
 * EntryLoadTask into banners; showBanners then builds bannerViews, the adapter and the dot
 * indicators, and currentIndicator keeps the dots in step with the pager. The menuItems list is
 * created once, and its views are moved between rows on each rebuild.
 */
package com.example.examda.module.own.newActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Advert;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.UserSession;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.screen.ScreenUtils;
import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

import org.json.JSONObject;

/**
 * 我的
 */
public class NO09_MyPronActivity extends BaseActivity {

    /**
     * True between onResume and onPause.
     */
    boolean resumed = true;
    /**
     * Created once by MenuItemView.createItems and reused; updateCounts indexes into this full
     * list, not only into the items on screen.
     */
    private List<MenuItemView> menuItems;
    /**
     * Switch values used for the last menu layout; refreshMenu compares against them to decide
     * whether to rebuild.
     */
    private boolean tikuEnabled;
    private boolean bookEnabled;

//------------Banner begin------------

    ViewPager viewPager;
    /**
     * Created on the first showBanners call and refreshed on later calls.
     */
    BannerPagerAdapter bannerAdapter;
    // 指示器
    ImageView[] indicators;
    /**
     * Index into indicators of the dot drawn as selected, which is the one set disabled.
     */
    int currentIndicator;
    // 滚动间隔时间
    private final static int DELAY_TIME = 5000;
    List<Advert> banners;
    /**
     * Two rows of ImageViews, each with one view per banner at the same index; every showBanners
     * call builds them anew.
     */
    View[][] bannerViews;

    /**
     * Auto-scroll handler; initViews posts its first message, with what 1, after DELAY_TIME (5000
     * ms).
     */
    @SuppressLint("HandlerLeak")
    final Handler bannerHandler = new BannerAutoScrollHandler(this);

    /**
     * Gate for the banner fetch: it is cleared when a request starts so loadBanners starts no
     * second one, and it is set again in initViews.
     */
    boolean loadingBanners = true;

//------------Banner end------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_my);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
       // refreshMenu runs before updateUserCard so that menuItems exists when updateUserCard calls
       // updateCounts; in the other order, updateCounts would return at once on the first resume.
       refreshMenu();
       // With false, a fetch starts only when no banners are held yet; otherwise the held banners
       // are shown.
       loadBanners(false);
        updateUserCard();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 分享回调
        if (appSession.needRefresh) {
            new ShareHelper().reportShareEvent(hostActivity);
            // 登录回调
            appSession.getTencentAuth(hostActivity).onActivityResult(requestCode, resultCode, data);
            appSession.needRefresh = false;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 刷新用户信息布局
     */
    private void updateUserCard() {
        // 个人信息
        View myInfoLayout = findViewById(R.id.my_info_layout);
        View settingLayout = findViewById(R.id.my_setting_layout);
        View svipLayout = findViewById(R.id.my_svip_layout);
        ImageView avatarView = (ImageView) findViewById(R.id.small_head_image);
        ImageView avatarCircledView = (ImageView) findViewById(R.id.header_img);
        ImageView svipImageView = (ImageView) findViewById(R.id.my_users_img_svip);
        TextView userNameView = (TextView) findViewById(R.id.my_users_text);
        TextView dingdanTextView = (TextView) findViewById(R.id.my_users_text_dingdan);
        TextView myInfoTip = (TextView) findViewById(R.id.tv_myinfo_tip);
        TextView phoneNo = (TextView) findViewById(R.id.tv_my_phone);
        // 将小头像设置为正方形尺寸
        int imgSize = new ScreenUtils().getSize(hostActivity);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(imgSize, imgSize);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        avatarView.setLayoutParams(rlParams);
        // 刷新信息
        UserInfo2 user = appSession.getMemberInfo(hostActivity);
        // 手机号
        if (UserSession.getSession(hostActivity).isPhoneLogin()) {
            phoneNo.setText(UserSession.getSession(hostActivity).getPhone());
        }else{
            phoneNo.setText("");
        }

        // 没有积分数据，均显示未登录状态
        if (user == null) {
            // The null counts become an empty JSONObject, so every badge reads 0 once updateCounts
            // gets past its size check.
            updateCounts(null);
            myInfoLayout.setVisibility(View.GONE);
            svipLayout.setVisibility(View.GONE);
            settingLayout.setVisibility(View.VISIBLE);
            avatarCircledView.setImageResource(R.drawable.wd_120);
            avatarView.setImageBitmap(null);
            myInfoTip.setText(getString(R.string.no09_my_pron_activity_text, getString(R.string.click_logg_on)));
        } else {
           // A logged-in user triggers a fresh MyPronLoadTask request on every card refresh.
           new HttpRequest().execute(1, new MyPronLoadTask(this));

           myInfoLayout.setVisibility(View.VISIBLE);
           svipLayout.setVisibility(View.VISIBLE);
            settingLayout.setVisibility(View.GONE);
            ImageLoader.load(user.getAvatar(), avatarCircledView, ImageLoader.STYLE_AVATAR, R.drawable.wd_120);
            ImageLoader.load(user.getAvatar(), avatarView);


            // Identity 0 shows no badge, 1 shows the ico_man icon, and any other value shows the
            // ico_wowen icon.
            if (user.getIdentity() == 0) {
                svipImageView.setImageBitmap(null);
            } else if (user.getIdentity() == 1) {
                svipImageView.setImageResource(R.drawable.ico_man);
            } else {
                svipImageView.setImageResource(R.drawable.ico_wowen);
            }

            // 用户名
            userNameView.setText(user.getUserName());
            // 积分
            dingdanTextView.setText(user.getIntegral() + "");
            // 签到提示
            if (user.isLoginReward()) {
                myInfoTip.setText(getString(R.string.sign_over, "+" + user.getIntegralValue()));
            } else {
                myInfoTip.setText(getString(R.string.no09_my_pron_activity_text, "+" + user.getIntegralValue()));
            }
        }
    }



    private void initViews() {
        // 广告图Pager
        viewPager = (ViewPager) findViewById(R.id.vp_banner);
        // 发送消息
        bannerHandler.sendEmptyMessageDelayed(1, DELAY_TIME);
        // 允许重新获取广告
        loadingBanners = true;

        // QRCode
        findViewById(R.id.ll_right).setOnClickListener(new OpenCaptureClickListener(
                this));
        // setting
        findViewById(R.id.ivu_settting).setOnClickListener(new OpenSettingsClickListener(
                this));

        // 头部登录栏点击监听
        findViewById(R.id.headimg_login_select).setOnClickListener(new LoginOrProfileClickListener(this));
        // 信封
        findViewById(R.id.my_users_img).setOnClickListener(
                new MsgCenterClickListener(this));

        findViewById(R.id.my_svip_renew).setOnClickListener(new SignInClickListener(this));
        // 考试提醒
        findViewById(R.id.autonym_layout).setOnClickListener(new ExamRemindClickListener(this));


    }

    /**
     * 刷新菜单：菜单为空或题库、图书开关改变时重排菜单
     */
    private void refreshMenu() {

        boolean tiku = false;
        boolean book = false;
        int tikuFlag = appSession.getCurrentMarks(hostActivity).getTikuFlag();
        // Tiku flag values 1 and 2 both enable question-bank items, and any other value disables
        // them.
        if (tikuFlag == 1 || tikuFlag == 2) {
            tiku = true;
        }
        if (appSession.getCurrentMarks(hostActivity).getIsBookEnable() == 1) {
            book = true;
        }
        // Rebuilds only when there is no menu yet or a switch changed since the last build;
        // otherwise the current rows stay.
        if (menuItems == null || menuItems.size() <= 0 || tikuEnabled != tiku || bookEnabled != book) {
            tikuEnabled = tiku;
            bookEnabled = book;
            if (menuItems == null || menuItems.size() <= 0) {
                menuItems = MenuItemView.createItems(hostActivity);
            }

            // 重排菜单顺序
            LinearLayout menuRow1 = (LinearLayout) findViewById(R.id.menu_row_1);
            LinearLayout menuRow2 = (LinearLayout) findViewById(R.id.menu_row_2);
            LinearLayout menuRow3 = (LinearLayout) findViewById(R.id.menu_row_3);
            FlowLayout menuRow4 = (FlowLayout) findViewById(R.id.orange_menu_flowlayout_row4);
            // Every row is emptied before items are re-added, because a view that still has a
            // parent cannot be added to another row.
            menuRow1.removeAllViews();
            menuRow2.removeAllViews();
            menuRow3.removeAllViews();
            menuRow4.removeAllViews();

            for (MenuItemView item : menuItems) {
                // An item is skipped if it is highlighted while tiku is off, or if it is a VIP
                // item while books are off.
                boolean noDark = tikuEnabled || !item.highlighted;
                boolean noVip = bookEnabled || !item.isVip;
                if (!noDark || !noVip) {
                    continue;
                }
                // The first five items shown fill row 1, the next five row 2 and the next five row
                // 3; the rest go to the flow layout.
                if (menuRow1.getChildCount() < 5) {
                    menuRow1.addView(item.view);
                    item.iconHolder.setVisibility(View.GONE);
                    item.labelView.setVisibility(View.VISIBLE);
                    item.redDot.setVisibility(View.GONE);
                    item.extraView.setVisibility(View.VISIBLE);
                } else if (menuRow2.getChildCount() < 5) {
                    menuRow2.addView(item.view);
                    // getChildCount is read after addView, so only the second item in this row
                    // gets its icon holder shown.
                    item.iconHolder.setVisibility(menuRow2.getChildCount() == 2 ? View.VISIBLE : View.GONE);
                    item.labelView.setVisibility(View.VISIBLE);
                    item.redDot.setVisibility(View.GONE);
                    item.extraView.setVisibility(View.VISIBLE);
                } else if (menuRow3.getChildCount() < 5) {
                    menuRow3.addView(item.view);
                    item.iconHolder.setVisibility(menuRow3.getChildCount() == 2 ? View.VISIBLE : View.GONE);
                    item.labelView.setVisibility(View.VISIBLE);
                    item.redDot.setVisibility(View.GONE);
                    item.extraView.setVisibility(View.VISIBLE);
                } else {
                    menuRow4.addView(item.view);
                    item.iconHolder.setVisibility(View.GONE);

                    // In the flow layout the first five items keep their label, and the sixth item
                    // onward hides it.
                    if (menuRow4.getChildCount() > 5) {
                        item.labelView.setVisibility(View.GONE);
                    } else {
                        item.labelView.setVisibility(View.VISIBLE);
                    }
                    // The red dot hides on every fifth item of the flow layout: it shows at counts
                    // 1 to 4, hides at 5 and shows again at 6.
                    if (menuRow4.getChildCount() % 5 == 0) {
                        item.redDot.setVisibility(View.GONE);
                    } else {
                        item.redDot.setVisibility(View.VISIBLE);
                    }
                    item.extraView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Takes a JSON object of counts; a null argument is treated as an empty object, so every
     * optInt below falls back to 0.
     */
    void updateCounts(JSONObject counts) {
        if (counts == null) {
            counts = new JSONObject();
        }

        // The fixed indices below go up to 16, so the method returns unless there are more than
        // 16 items; with fewer items no badge or integral is updated.
        if (menuItems == null || menuItems.size() <= 16) {
            return;
        }

        TextView myInfoMsgCount = (TextView) findViewById(R.id.tv_msg_total_count);
        // These fixed positions in the full menu list depend on the order that createItems
        // returns.
        MenuItemView orderItem = menuItems.get(0);
        MenuItemView redPacketItem = menuItems.get(2);
        MenuItemView couponItem = menuItems.get(3);
        MenuItemView studyItem = menuItems.get(8);
        MenuItemView courseCommentItem = menuItems.get(9);
        MenuItemView wrongExamItem = menuItems.get(13);
        MenuItemView historyItem = menuItems.get(14);
        MenuItemView noteItem = menuItems.get(15);
        MenuItemView favoriteItem = menuItems.get(16);

        // A missing key reads as 0, which hides the total message count.
        int msgCount = counts.optInt("messageCount");
        if (msgCount > 0) {
            myInfoMsgCount.setVisibility(View.VISIBLE);
            myInfoMsgCount.setText(msgCount + "");
        } else {
            myInfoMsgCount.setVisibility(View.GONE);
        }
        // 通知数目
        updateBadge(orderItem, counts.optInt("orderCount"));
        updateBadge(redPacketItem, counts.optInt("redPacketCount"));
        updateBadge(couponItem, counts.optInt("couponCount"));
        updateBadge(studyItem, counts.optInt("studyCount"));
        updateBadge(courseCommentItem, counts.optInt("courseCommentCount"));
        updateBadge(wrongExamItem, counts.optInt("wrongExamCount"));
        updateBadge(historyItem, counts.optInt("historyCount"));
        updateBadge(noteItem, counts.optInt("noteCount"));
        updateBadge(favoriteItem, counts.optInt("favoriteCount"));

       // 更新用户积分
        int integral = counts.optInt("userIntegral");
        UserInfo2 user = appSession.getMemberInfo(hostActivity);

        if (user != null) {
            user.setIntegral(integral);
            ((TextView) findViewById(R.id.my_users_text_dingdan)).setText(user.getIntegral() + "");
            // Saving keeps the session copy in step with the number just shown.
            appSession.saveUserInfo(hostActivity, user);
        }


    }

    /**
     * Example: count 3 sets the text "3" and shows the view if the item has an icon. Count 0 hides
     * the view on icon items and writes "0" on the others, whose visibility stays as it was.
     */
    private void updateBadge(MenuItemView view, int count) {
        if (count > 0) {
            if (view.hasIcon) {
                view.countView.setVisibility(View.VISIBLE);
            }
            view.countView.setText(String.valueOf(count));
        } else {
            if (view.hasIcon) {
                view.countView.setVisibility(View.GONE);
            } else {
                view.countView.setText("0");
            }
        }
    }

    private void loadBanners(boolean reload) {

        View bannerLayout = findViewById(R.id.rl_banner);
        // 成功获取后不再主动获取
        if (loadingBanners && (banners == null || reload)) {
            loadingBanners = false;
            // 查询中，不显示广告条
            if (!reload) {
                // A first load hides the strip until results arrive, while a reload keeps the
                // current strip on screen.
                bannerLayout.setVisibility(View.GONE);
            }
            // The banner layout is handed to EntryLoadTask along with this activity.
            new HttpRequest().execute(1, new EntryLoadTask(this, bannerLayout));
        } else if (banners != null && banners.size() <= 0) {
            bannerLayout.setVisibility(View.GONE);
        } else if (banners != null) {
            showBanners();
        }

        // Runs on every path, including while a request is still pending.
        viewPager.invalidate();
    }

    /**
     * 显示广告列表
     */
    final void showBanners() {

        // Both rows are sized to the current banner count and filled with new ImageViews on every
        // call, replacing any earlier set.
        bannerViews = new View[2][];
        bannerViews[0] = new View[banners.size()];
        bannerViews[1] = new View[banners.size()];
        // 单张广告布局size
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        for (int q = 0; q < bannerViews.length; q++) {
            for (int w = 0; w < bannerViews[q].length; w++) {
                Advert p = banners.get(w);
                ImageView imgView = new ImageView(hostActivity);
                imgView.setLayoutParams(lp);
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.load(p.getPicture(), imgView, R.drawable.bankuai_img);

                // Each view keeps its own Advert for the click handler.
                imgView.setOnClickListener(new BannerClickListener(this, p));

                bannerViews[q][w] = imgView;
            }
        }

        if (bannerAdapter == null) {
            bannerAdapter = new BannerPagerAdapter(this);
            viewPager.setAdapter(bannerAdapter);
            // The first position is a large multiple of the real count, so the position modulo the
            // count is 0 and matches indicator 0 from buildIndicators; with 3 banners it is 30000,
            // and 30000 % 3 = 0.
            viewPager.setCurrentItem(bannerAdapter.getRealCount() * 10000);
            buildIndicators();
        } else {
            bannerAdapter.refresh();
            // With one banner or none, there is no indicator to move.
            if (bannerAdapter.getRealCount() > 1) {
                // The pager position folds back onto a banner index; for example, position 30004
                // with 3 banners gives 1.
                int current = viewPager.getCurrentItem() % bannerAdapter.getRealCount();
                // An out-of-range or unchanged index returns before the page listener is set
                // again, so the listener from an earlier call stays.
                if (current < 0 || current > bannerAdapter.getRealCount() - 1
                        || currentIndicator == current) {
                    return;
                }
                // Disabled marks the selected dot, so the new dot is disabled and the old one
                // enabled again.
                indicators[current].setEnabled(false);
                indicators[currentIndicator].setEnabled(true);
                currentIndicator = current;
            }
        }
        // Each call that gets here replaces the pager's page-change listener with a new one.
        viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
    }


    /**
     * 构建指示器
     */
    private void buildIndicators() {
        // 初始化指示器
        indicators = new ImageView[bannerAdapter.getRealCount()];
        // 加入指示器布局
        LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.iv_banner_dot_layout);
        // Old dots are removed first so that repeated builds do not stack them.
        indicatorLayout.removeAllViews();
        // 建立指示器
        for (int i = 0; i < bannerAdapter.getRealCount(); i++) {
            ImageView ivIndicator = new ImageView(hostActivity);
            ivIndicator.setImageResource(R.drawable.banner_dot_selector);
            ivIndicator.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, getResources()
                    .getDimensionPixelOffset(R.dimen.margin_left_10));
            ivIndicator.setLayoutParams(layoutParams);
            ivIndicator.setClickable(true);
            ivIndicator.setPadding(getResources().getDimensionPixelOffset(
                    R.dimen.margin_left_5), 0, getResources()
                    .getDimensionPixelOffset(R.dimen.margin_left_5), 0);
            // A single banner gets a GONE dot, so no indicator row shows.
            if (bannerAdapter.getRealCount() == 1) {
                ivIndicator.setVisibility(View.GONE);
            }
            indicatorLayout.addView(ivIndicator);
            indicators[i] = ivIndicator;
            indicators[i].setEnabled(true);
            // Each dot carries its index as its tag.
            indicators[i].setTag(i);
        }
        // The first dot starts out selected.
        currentIndicator = 0;
        indicators[currentIndicator].setEnabled(false);
    }

}
