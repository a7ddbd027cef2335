/*
 * Points screen with a balance counter, four shortcut icons and three tabs. Each tab embeds a
 * child activity (pay detail, income or expenditure) in its own ViewPager page through the
 * LocalActivityManager. initViews wires the icons and requests code 1 through DetailsHandler.
 * onRestart repeats that request so the figures refresh after returning from another screen.
 * initViewPager builds the three page containers and wires the tabs; it must run before selectTab,
 * whose show methods index pageContainers.
 */
package com.example.examda.module.integral.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.module.integral.view.RiseNumberTextView;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;

/**
 * 积分明细界面
 */
public class I02_integralDetails extends BaseActivityGroup {

    RiseNumberTextView riseNumberView;
    /**
     * Holds exactly three containers. Index 0 is pay detail, 1 is income and 2 is expenditure, the
     * same order selectTab and the show methods use.
     */
    ArrayList<ViewGroup> pageContainers;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.integral_details_layout);
        showTitleRes(R.string.integral_details, R.color.white, R.color.title_text_white);
        showIconBar(R.drawable.back);
        initViews();
    }

    public void initViews() {
        this.riseNumberView = (RiseNumberTextView) findViewById(R.id.idIntegralText);
        findViewById(R.id.iconLayer1).setOnClickListener(new OpenRechargeListener(this));
        findViewById(R.id.iconLayer2).setOnClickListener(new OpenTaskListener(this));
        findViewById(R.id.iconLayer3).setOnClickListener(new LotteryClickListener(this));
        findViewById(R.id.iconLayer4).setOnClickListener(new WebClickListener(this));
        networkManager.request(1, requestCallback);
    }

    /**
     * A field initializer, so the handler exists before onCreate calls initViews and sends the
     * request.
     */
    NetworkCallback requestCallback = new DetailsHandler(this);

    @Override
    protected void onRestart() {
        // Each return from the stopped state requests code 1 again through the same handler.
        networkManager.request(1, requestCallback);
        super.onRestart();
    }

    final void initViewPager() {
        this.pageContainers = new ArrayList<>();
        // One full-size LinearLayout per tab; each show method swaps its tab's activity window
        // into one of these.
        for (int idx = 0; idx < 3; idx++) {
            ViewGroup pageContainer = new LinearLayout(this.hostActivity);
            pageContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.pageContainers.add(pageContainer);
        }
        this.viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        // pageContainers is filled before the adapter is created and before selectTab needs it.
        this.viewPager.setAdapter(new DetailsPagerAdapter(this));
        this.viewPager.clearAnimation();
        TabClickListener clickListener = new TabClickListener(this);
        this.findViewById(R.id.button1).setOnClickListener(clickListener);
        this.findViewById(R.id.button2).setOnClickListener(clickListener);
        this.findViewById(R.id.button3).setOnClickListener(clickListener);
        this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
        // Opens on the first page and first tab; selectTab then loads the pay detail activity
        // straight away.
        this.viewPager.setCurrentItem(0);
        selectTab(R.id.button1);
    }

    /**
     * Unchecks all three radio buttons and checks the chosen one. For a known tab it then gives
     * that button the active text color and selected background, gives the other two the normal
     * color and no background, and loads the tab's child activity. The default branch changes no
     * colors and loads nothing.
     */
    @SuppressLint("ResourceAsColor")
    protected void selectTab(int tabId) {
        ((RadioButton) findViewById(R.id.button1)).setChecked(false);
        ((RadioButton) findViewById(R.id.button2)).setChecked(false);
        ((RadioButton) findViewById(R.id.button3)).setChecked(false);
        ((RadioButton) findViewById(tabId)).setChecked(true);
        switch (tabId) {
            case R.id.button1:
                ((RadioButton) findViewById(R.id.button1)).setChecked(true);
                ((RadioButton) findViewById(R.id.button1)).setTextColor(getResources().getColor(R.color.localActiveTextColor));
                ((RadioButton) findViewById(R.id.button2)).setTextColor(getResources().getColor(R.color.indicatorNormalTextColor));
                ((RadioButton) findViewById(R.id.button3)).setTextColor(getResources().getColor(R.color.indicatorNormalTextColor));
                ((RadioButton) findViewById(R.id.button1)).setBackgroundResource(R.drawable.btn_jf_list_sel);
                ((RadioButton) findViewById(R.id.button2)).setBackgroundDrawable(null);
                ((RadioButton) findViewById(R.id.button3)).setBackgroundDrawable(null);
                showPayDetailTab();
                break;
            case R.id.button2:
                ((RadioButton) findViewById(R.id.button2)).setChecked(true);
                ((RadioButton) findViewById(R.id.button2)).setTextColor(getResources().getColor(R.color.localActiveTextColor));
                ((RadioButton) findViewById(R.id.button1)).setTextColor(getResources().getColor(R.color.indicatorNormalTextColor));
                ((RadioButton) findViewById(R.id.button3)).setTextColor(getResources().getColor(R.color.indicatorNormalTextColor));
                ((RadioButton) findViewById(R.id.button2)).setBackgroundResource(R.drawable.btn_jf_list_sel);
                ((RadioButton) findViewById(R.id.button1)).setBackgroundDrawable(null);
                ((RadioButton) findViewById(R.id.button3)).setBackgroundDrawable(null);
                showIncomeTab();
                break;
            case R.id.button3:
                ((RadioButton) findViewById(R.id.button3)).setChecked(true);
                ((RadioButton) findViewById(R.id.button3)).setTextColor(getResources().getColor(R.color.localActiveTextColor));
                ((RadioButton) findViewById(R.id.button2)).setTextColor(getResources().getColor(R.color.indicatorNormalTextColor));
                ((RadioButton) findViewById(R.id.button1)).setTextColor(getResources().getColor(R.color.indicatorNormalTextColor));
                ((RadioButton) findViewById(R.id.button3)).setBackgroundResource(R.drawable.btn_jf_list_sel);
                ((RadioButton) findViewById(R.id.button2)).setBackgroundDrawable(null);
                ((RadioButton) findViewById(R.id.button1)).setBackgroundDrawable(null);
                showExpenditureTab();
                break;
            default:
                break;
        }
    }

    /**
     * Empties container 0, starts the pay detail activity under a fixed id string and embeds its
     * window's decor view. removeAllViews keeps the container to one window at a time. On a
     * RuntimeException the activity under that id is destroyed and the method calls itself to
     * start it afresh.
     */
    private void showPayDetailTab() {
        ViewGroup pageContainer = this.pageContainers.get(0);
        pageContainer.removeAllViews();
        try {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            Intent intent = new Intent(this.hostActivity, I06_integralPayDetail.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Window window = getLocalActivityManager().startActivity("2131428150", intent);
            View view = window.getDecorView();
            pageContainer.addView(view, params);
        } catch (RuntimeException re) {
            getLocalActivityManager().destroyActivity("2131428150", true);
            showPayDetailTab();
        }
    }

    /**
     * Follows the same pattern as showPayDetailTab, but for container 1, the income activity and
     * its own fixed id string.
     */
    private void showIncomeTab() {
        ViewGroup pageContainer = this.pageContainers.get(1);
        pageContainer.removeAllViews();

        try {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            Intent intent = new Intent(this.hostActivity, I04_integralIncome.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Window window = getLocalActivityManager().startActivity("2131428151", intent);
            View view = window.getDecorView();
            pageContainer.addView(view, params);
        } catch (RuntimeException re) {
            getLocalActivityManager().destroyActivity("2131428151", true);
            showIncomeTab();
        }
    }

    /**
     * Follows the same pattern as showPayDetailTab, but for container 2, the expenditure activity
     * and its own fixed id string.
     */
    private void showExpenditureTab() {
        ViewGroup pageContainer = this.pageContainers.get(2);
        pageContainer.removeAllViews();
        try {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            Intent intent = new Intent(this.hostActivity, I05_integralExpenditure.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Window window = getLocalActivityManager().startActivity("2131428152", intent);
            View view = window.getDecorView();
            pageContainer.addView(view, params);
        } catch (RuntimeException re) {
            getLocalActivityManager().destroyActivity("2131428152", true);
            showExpenditureTab();
        }
    }
}
