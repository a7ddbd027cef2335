/*
 * Hosts a three-tab course detail screen (intro, audition, evaluate). Each tab embeds a child
 * activity's window inside one of three FrameLayout containers shown by a CustomViewPager.
 * onCreate queues two delayed messages, then loadIntentExtras reads the extras and calls
 * initViews, which builds the containers, wires the tab, pager and action buttons to listener
 * objects, moves the pager to the requested page and calls selectTab. selectTab checks the radio
 * buttons and starts the matching child activity through the LocalActivityManager, keyed by the
 * tab's resource id. Every resume sends a network request, and onDestroy clears the static
 * instance and several appSession fields.
 */
package com.example.examda.module.newlesson.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.example.examda.R;
import com.example.examda.activity.BaseActivityGroup;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.viewPager.CustomViewPager;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;

/**
 * 专业课程特色详情主类
 */
public class NL01_LessonDetailActivity extends BaseActivityGroup
{
  /**
   * Reset to null in onDestroy so the static field does not keep a destroyed activity reachable.
   */
  public static NL01_LessonDetailActivity instance;
  public Handler handler = new LessonDetailHandler(this);
  public CustomViewPager viewPager;
  /**
   * Holds a tab resource id, replaced from the "tabid" extra with the intro tab as default; it
   * picks both the starting pager page and the tab that selectTab opens.
   */
  int tabId = R.id.lessonIntroTab, lastTab = 0;
  LoadingDialog loadingDialog;
  ArrayList<ViewGroup> tabContainers;

  /**
   * These initial values last only until loadIntentExtras overwrites each field with
   * getStringExtra, which gives null for an absent extra rather than keeping the default.
   */
  String bzNum = "", fsClassId = "0", childCid = "0", cityId = "0",
  cityName;
  /**
   * myClassId (extra "myClassId") feeds the intro tab when appSession.classTitle is unusable, and
   * myClassIdFallback (extra "myclassid") goes to the audition tab; teacherId is never reassigned
   * here, so the audition tab always gets "0".
   */
  private String myClassId = "", myClassIdFallback = "", teacherId="0";
  /**
   * Set only while a failed tab open is being retried, so each failure triggers at most one nested
   * retry.
   */
  private boolean retryingIntro, retryingEvaluate;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lesson_detail);

    // This local Handler shadows the handler field; the same empty message with what 1 is queued
    // twice, at 500 ms and at 1000 ms.
    Handler handler = new DelayedHandler(this);
    handler.sendEmptyMessageDelayed(1, 500);
    handler.sendEmptyMessageDelayed(1, 1000);

    loadIntentExtras();
  }

  private void loadIntentExtras()
  {
    tabContainers = new ArrayList<ViewGroup>();
    bzNum = getIntent().getStringExtra("bznum");
    fsClassId = getIntent().getStringExtra("fsclassid");
    childCid = getIntent().getStringExtra("childcid");
    cityId = getIntent().getStringExtra("cityId");
    cityName = getIntent().getStringExtra("cityName");
    myClassId = getIntent().getStringExtra("myClassId");
    myClassIdFallback = getIntent().getStringExtra("myclassid");
    tabId = getIntent().getIntExtra("tabid", R.id.lessonIntroTab);

    initViews();
  }

  @SuppressLint("NewApi")
  private void initViews()
  {
    // Drops any child activities still registered under the three tab ids, so the rebuild starts
    // with none registered under those keys.
    getLocalActivityManager().destroyActivity(String.valueOf(R.id.lessonIntroTab), true);
    getLocalActivityManager().destroyActivity(String.valueOf(R.id.lessonAuditionTab), true);
    getLocalActivityManager().destroyActivity(String.valueOf(R.id.lessonEvaluateTab), true);

    tabContainers = new ArrayList<ViewGroup>();
    // Three containers: index 0 is intro, 1 is audition and 2 is evaluate. The open methods rely
    // on these positions and on the list being filled before selectTab runs.
    for (int i = 0; i < 3; i++)
    {
      ViewGroup root = new FrameLayout(hostActivity);
      root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

      tabContainers.add(root);
    }

    viewPager = (CustomViewPager) findViewById(R.id.tabs_viewpager);
    PagerAdapter adapter = new TabPagerAdapter(this);
    viewPager.setAdapter(adapter);
    viewPager.clearAnimation();

    OnClickListener tabbarClick = new TabClickListener(this);
    findViewById(R.id.tabInfo).setOnClickListener(tabbarClick);
    findViewById(R.id.tabExperience).setOnClickListener(tabbarClick);
    findViewById(R.id.tabEvaluate).setOnClickListener(tabbarClick);

    RadioGroup tabsGroup = (RadioGroup) findViewById(R.id.tabs);
    OnCheckedChangeListener checkListener = new TabCheckListener(this);
    tabsGroup.setOnCheckedChangeListener(checkListener);

    viewPager.setOnPageChangeListener(new PageChangeListener(this));

    findViewById(R.id.order).setOnClickListener(new OrderClickListener(this));
    findViewById(R.id.service).setOnClickListener(new ServiceClickListener(this));
    findViewById(R.id.consult).setOnClickListener(new ConsultClickListener(this));
    findViewById(R.id.share).setOnClickListener(new LessonDetailClickListener(this));
    findViewById(R.id.lessonBuy).setOnClickListener(new LessonBuyClickListener(this));
    findViewById(R.id.help).setOnClickListener(new HelpClickListener(this));

    // Maps the requested tab to a pager page: intro to 0, audition to 1, and any other id,
    // evaluate included, to 2. For example, with no "tabid" extra, tabId stays lessonIntroTab and
    // the pager starts on page 0.
    if (tabId == R.id.lessonIntroTab)
      viewPager.setCurrentItem(0);
    else if (tabId == R.id.lessonAuditionTab)
      viewPager.setCurrentItem(1);
    else
      viewPager.setCurrentItem(2);

    selectTab(tabId);
  }

  NetworkCallback networkCallback = new DetailNetCallback(this);

  /**
   * Unchecks the three tabbar buttons and checks the view whose id is tagId. For each of the three
   * known tab ids it then checks the matching tabbar button and opens that tab's child activity;
   * any other id opens nothing. tagId must name a RadioButton in this layout for the cast to
   * succeed.
   */
  void selectTab(int tagId)
  {
    ((RadioButton) findViewById(R.id.tabInfo)).setChecked(false);
    ((RadioButton) findViewById(R.id.tabExperience)).setChecked(false);
    ((RadioButton) findViewById(R.id.tabEvaluate)).setChecked(false);

    RadioButton rb = (RadioButton) findViewById(tagId);
    rb.setChecked(true);
    switch (tagId)
    {
    case R.id.lessonIntroTab:
      rb = (RadioButton) findViewById(R.id.tabInfo);
      rb.setChecked(true);
      openIntroTab();
      break;
    case R.id.lessonAuditionTab:
      rb = (RadioButton) findViewById(R.id.tabExperience);
      rb.setChecked(true);
      openAuditionTab();
      break;
    case R.id.lessonEvaluateTab:
      rb = (RadioButton) findViewById(R.id.tabEvaluate);
      rb.setChecked(true);
      openEvaluateTab();
      break;
    }
  }

  /**
   * 介绍
   */
  private void openIntroTab()
  {
    // Emptying container 0 first keeps an earlier decor view from staying beside the new one when
    // the tab is reopened.
    ViewGroup root = tabContainers.get(0);
    root.removeAllViews();
    try
    {
      Intent i = new Intent(hostActivity, NL07_LessonIntroActivity.class);
      i.putExtra("cityId", cityId);
      i.putExtra("cityName", cityName);
      // A non-empty appSession.classTitle other than "0" wins over the intent's myClassId; for
      // example, a classTitle of "0" or null sends the intent value.
      if (TextUtils.isEmpty(appSession.classTitle) || appSession.classTitle.equals("0")){
    	  i.putExtra("myClassId", myClassId);
      }
      else{
    	  i.putExtra("myClassId", appSession.classTitle);
      }
      i.putExtra("bznum", bzNum);
      i.putExtra("fsclassid", fsClassId);
      i.putExtra("childcid", childCid);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The manager starts the child activity under the intro tab's id and returns its Window,
      // whose decor view becomes the container's child.
      Window w = getLocalActivityManager().startActivity(String.valueOf(R.id.lessonIntroTab), i);
      root.addView(w.getDecorView());
    }
    catch (RuntimeException e)
    {
      // On failure the embedded activity is destroyed and the open is retried once.
      getLocalActivityManager().destroyActivity(String.valueOf(R.id.lessonIntroTab), true);
      // The flag is set around the nested call so a second failure stops here, and it is cleared
      // afterwards so a later open can again retry once.
      if (!retryingIntro)
      {
        retryingIntro = true;
        openIntroTab();
        retryingIntro = false;
      }
    }
  }

  /**
   * 试听
   */
  private void openAuditionTab()
  {
    ViewGroup root = tabContainers.get(1);
    root.removeAllViews();
    try
    {
      Intent i = new Intent(hostActivity, NL02_LessonAuditionActivity.class);
      i.putExtra("cityId", cityId);
      i.putExtra("cityName", cityName);
      i.putExtra("teacherId", teacherId);
      // Forwarded from this activity's own intent, or an empty string when that extra is absent.
      i.putExtra("selBzNum",
			  getIntent().hasExtra("selBzNum") ? getIntent()
					  .getStringExtra("selBzNum") : "");
      i.putExtra("myclassid", myClassIdFallback);
      i.putExtra("bznum", bzNum);
      i.putExtra("fsclassid", fsClassId);
      i.putExtra("childcid", childCid);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      Window w = getLocalActivityManager().startActivity(String.valueOf(R.id.lessonAuditionTab), i);
      root.addView(w.getDecorView());
    }
    catch (RuntimeException e)
    {
      // A failed audition open is not retried: its child activity is destroyed and the evaluate
      // tab is opened instead, filling container 2 rather than container 1.
      getLocalActivityManager().destroyActivity(String.valueOf(R.id.lessonAuditionTab), true);
      openEvaluateTab();
    }
  }

  /**
   * 评价
   */
  private void openEvaluateTab()
  {

    ViewGroup root = tabContainers.get(2);
    root.removeAllViews();
    try
    {
      Intent i = new Intent(hostActivity, NL03_LessonEvaluateActivity.class);
      // The evaluate tab receives only fsClassId, under the key "classId".
      i.putExtra("classId", fsClassId);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      Window w = getLocalActivityManager().startActivity(String.valueOf(R.id.lessonEvaluateTab), i);
      root.addView(w.getDecorView());
    }
    catch (RuntimeException e)
    {
      getLocalActivityManager().destroyActivity(String.valueOf(R.id.lessonEvaluateTab), true);
      // Same single-retry guard as the intro tab, using its own flag.
      if (!retryingEvaluate)
      {
        retryingEvaluate = true;
        openEvaluateTab();
        retryingEvaluate = false;
      }
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // A new HttpRequest runs with code 1 and IntroNetCallback on every resume, including the first
    // one after onCreate.
    HttpRequest request = new HttpRequest();
    request.execute(1, new IntroNetCallback(this));
  }

  @Override
  protected void onDestroy()
  {
    // Clears the static instance and the session's classTitle, tag, token and schoolName before
    // the superclass teardown; openIntroTab reads classTitle.
    instance = null;
    appSession.classTitle = null;
    appSession.tag = null;
    appSession.token = null;
    appSession.schoolName = null;
    super.onDestroy();
  }

  @SuppressLint("SimpleDateFormat")
  @Override
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    // Only the back key's down event is consumed: it calls onBackPressed and returns false without
    // reaching super, while every other event goes through super.
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK))
    {
      this.onBackPressed();
      return false;
    }
    return super.dispatchKeyEvent(event);
  }
}
