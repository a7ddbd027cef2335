/*
 * Shows the battle screen as a row of radio-button tabs above a ViewPager, with one tab and one
 * BattleListFragment per question class. onCreate sets the layout, binds the views through
 * initViews and sends request 1 to networkManager with loadCallback. The other helpers share the
 * questions, fragments and selectedIndex state. flattenQuestions builds a flat class list, and
 * rebuildFragments and buildTabs size themselves from questions. setupPager attaches a fragment
 * list to the pager, and bindListeners installs the tab-check and page-change listeners.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseFragmentActivity;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/*
 *挑战赛战币Activity
 */
public class NQ33_BattleWinIntegralActivity extends BaseFragmentActivity {
    private int tabWidth;
    private BattlePagerAdapter pagerAdapter;
    private LayoutInflater inflater;
    SyncHorizontalScrollView tabScrollView;
    RadioGroup tabGroup;
    RadioButton indicatorButton;
    ViewPager viewPager;
    /**
     * Index of the shown tab and page. buildTabs uses it for the indicator, the pager position and
     * the clicked tab, so it must stay below the number of tabs.
     */
    int selectedIndex = 0;
    /**
     * Flat list of classes, one per tab and page. rebuildFragments and buildTabs both read its
     * size, so it must be non-null before either runs.
     */
    List<ClassNode> questions;
    List<Fragment> fragments;

    /**
     * Built at field initialisation with this activity passed in, before onCreate runs. It
     * receives the answer to request 1.
     */
    NetworkCallback loadCallback=new BattleDataHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nq33_activity_battle);
        initViews();
        // The request goes out after initViews, so the views and the empty fragments list already
        // exist when the answer is handled.
        this.networkManager.request(1, loadCallback);
    }

    private void initViews() {
        showTitleRes(R.string.app_battle, R.color.white, R.color.battle_title_bg);
        showIconBar(R.drawable.ic_arrow_back);
        setImageButton(new RulesClickListener(NQ33_BattleWinIntegralActivity.this),
                R.drawable.btn_nq_rankings);
        ImageButton red = (ImageButton) findViewById(R.id.btn_image);
        int pad = (int) getResources().getDimension(R.dimen.app_image_pad);
        red.setPadding(pad, pad, pad, pad);

        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        selectedIndex = 0;
        tabScrollView = (SyncHorizontalScrollView) findViewById(R.id.syn_horizontalscrollview);

        tabGroup = (RadioGroup) findViewById(R.id.tabs_rg);
        indicatorButton = (RadioButton) findViewById(R.id.btn_radio);
        viewPager = (ViewPager) findViewById(R.id.battle_vp);
        fragments = new ArrayList<Fragment>();
        tabScrollView.bindViews((RelativeLayout) findViewById(R.id.tabs_layout),
                (ImageView) findViewById(R.id.iv_left),
                (ImageView) findViewById(R.id.iv_right),
                this);
    }

    /**
     * Replaces the contents of fragments with fresh BattleListFragment instances, one per entry in
     * questions. Old fragments get onDestroy called directly and are then dropped. The list object
     * itself is kept, so an adapter that setupPager built on it sees the new contents.
     */
    final void rebuildFragments(){
        if(fragments.size()>0){
            for(int i=0;i<fragments.size();i++){
                fragments.get(i).onDestroy();
            }
            fragments.clear();
        }
        for(int i=0;i<questions.size();i++){
            BattleListFragment chapterFragment = new BattleListFragment();
            fragments.add(chapterFragment);
        }
    }

    /**
     * Rebuilds the tabs from questions and selects selectedIndex. Each RadioButton's id is its
     * index, so a checked id equals the page position. The last tab gets its own background
     * colour. questions must hold more than selectedIndex entries, or getChildAt returns null and
     * the casts below fail.
     */
    final void buildTabs(){
        tabGroup.removeAllViews();
        for (int i = 0; i < questions.size(); i++) {
            RadioButton rb = (RadioButton) inflater.inflate(
                    R.layout.nq33_rb_indicator, null);
            rb.setId(i);
            rb.setText(questions.get(i).getClassName());
            rb.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            if (i == questions.size() - 1) {
                rb.setBackgroundResource(R.color.chanllege_tab_pager_time_bg);
            }
            tabGroup.addView(rb);
        }

        // Start and end x are equal, so together with fillAfter the animation only holds the
        // indicator at tabWidth times selectedIndex.
        TranslateAnimation animation = new TranslateAnimation(
                tabWidth * selectedIndex, tabWidth * selectedIndex, 0f, 0f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        animation.setFillAfter(true);

        // UNSPECIFIED specs let the selected tab report its natural width before the group has
        // laid it out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        ((RadioButton) tabGroup.getChildAt(selectedIndex))
                .measure(widthSpec, heightSpec);

        int w = ((RadioButton) tabGroup.getChildAt(selectedIndex))
                .getMeasuredWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorButton
                .getLayoutParams();
        // The indicator is 10 narrower than the tab and starts 10 in. For example, a tab measured
        // at 120 gives an indicator 110 wide with a left margin of 10.
        params.width = w - 10;
        params.leftMargin = 10;
        indicatorButton.setLayoutParams(params);
        indicatorButton.startAnimation(animation);
        // The pager position and the tab check both follow selectedIndex. The performClick below
        // checks the selected tab, and that check reaches TabCheckedListener once bindListeners
        // has run.
        viewPager.setCurrentItem(selectedIndex);
        tabScrollView.smoothScrollTo(selectedIndex, 0);
        ((RadioButton) tabGroup.getChildAt(selectedIndex)).performClick();
    }

    final void bindListeners(){
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    void setupPager(List<Fragment> fragmentList) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new BattlePagerAdapter(this,
                fragmentManager, fragmentList);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Expands one level only. A class without children is kept, and a class with children is
     * replaced by those children in order. For [A, B(b1, b2)] the result is [A, b1, b2], and any
     * children of b1 are not opened. A null input fails on size().
     */
    final List<ClassNode> flattenQuestions(List<ClassNode> classNodes){
        List<ClassNode> nodes=new ArrayList<ClassNode>();
        for(int i=0;i<classNodes.size();i++){
            if(classNodes.get(i).getChildren()==null
                    ||classNodes.get(i).getChildren().size()==0){
                nodes.add(classNodes.get(i));
            }else{
                nodes.addAll(classNodes.get(i).getChildren());
            }
        }
        return nodes;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean b = false;
        // A back key press is handled here on ACTION_DOWN by onBackPressed and reported as not
        // consumed. Every other event goes to the default dispatch, including the back key's
        // ACTION_UP.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                b = false;
                return b;
            }
        }
        b = super.dispatchKeyEvent(event);
        return b;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the session flag that NQ36_BattleResultsActivity sets to true when it is left
        // with back.
        this.appSession.battleExited = false;
    }
}
