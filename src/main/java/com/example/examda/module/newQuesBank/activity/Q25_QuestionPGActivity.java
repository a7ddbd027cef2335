/*
 * Screen that shows one exam report page per category in a ViewPager, with a scrolling row of
 * radio-button tabs above it. onCreate reads the GetMarks extra "data" and stores its class id in
 * UserSession. It then starts request type 1 with ChapterLoadCallback as the callback, registers a
 * receiver for the share broadcast and binds the views. showTabs builds the fragments, tabs,
 * listeners and pager adapter from the categories list. It does this once, the first time that
 * list is non-empty. showLoading, showContent and showEmptyState each make exactly one of the
 * loading, content and error layouts visible.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newQuesBank.entitys.ClassNode;
import com.example.examda.module.newQuesBank.entitys.StringPair;
import com.example.examda.view.owmDefile.SyncHorizontalScrollView;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

public class Q25_QuestionPGActivity extends FragmentActivity {
	Context context;
	HttpRequest requestController;
	List<Fragment> fragments;
	RadioGroup tabGroup;
	SyncHorizontalScrollView tabScrollView;
	// 用于展示当前分类标题的HorizontalScrollView
	int currentIndex = 0; // 保存当前选项卡的索引值
	int pendingIndex = 0; // 即将打开的选项卡索引

	private int tabWidth;

	ImageView indicator;
	// IndicatorImageView 指示器动画效果

	private LayoutInflater inflater;
	// LayoutInflater用于方便加载RadioButton

	private QuestionPagerAdapter2 pagerAdapter;
	ViewPager viewPager;
	/**
	 * Stays -1 until showTabs first builds the tabs; showTabs checks for -1 and then sets it to 0,
	 * so tabs and fragments are built only once.
	 */
	int selectedIndex = -1;
	// 选项卡索引
	GetMarks marks;

	/**
	 * Tab labels, one StringPair per tab; showTabs creates one fragment and one radio button per
	 * entry, in list order.
	 */
	List<StringPair> categories;
	// knowledge points
	List<ClassNode> topics;

	/**
	 * Created during field initialization, so it already exists when onCreate passes it to
	 * startRequest.
	 */
	NetworkCallback requestCallback = new ChapterLoadCallback(this);

	private ShareStateReceiver shareReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.q25_question_pgactivity);

		categories = new ArrayList<StringPair>();
		fragments = new ArrayList<Fragment>();
		requestController = new HttpRequest();
		context = this;
		// finish() only marks the activity to close; the rest of onCreate still runs, including
		// reading the "data" extra and registering the receiver.
		if (AppManager.getInstance().isMemberInfoEmpty(this)) {
			finish();
		}

		setTitleBar(getString(R.string.home_menu_click_listener_text_10),
				R.color.title_bg_white, R.color.title_text_dark);
		setLeftButton(R.drawable.btn_arrow_left);
		setRightButton(new ShareReportClickListener(this),
				R.drawable.nav_btn_tk_share_2x);

		ImageButton btnShare = (ImageButton) findViewById(R.id.btn_right);
		int padding = (int) getResources().getDimension(R.dimen.dp16);
		btnShare.setPadding(padding, padding, padding, padding);

		((View) findViewById(R.id.btn_right).getParent()).setVisibility(View.INVISIBLE);

		// The "data" extra must be present, because getClassId is called on it right away.
		marks = (GetMarks) getIntent().getSerializableExtra("data");
		UserSession.getInstance(this).setCurrentClassId(marks.getClassId());

		// 配置命令类型
		requestController.startRequest(1, requestCallback);

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		currentIndex = 0;
		// 初始状态，当前页为第一页

		registerShareReceiver();
		initViews();
	}

	/**
	 * Any earlier fragments get onDestroy and are removed before one new ExamReportFragment is
	 * added per category. Afterwards fragments.size() equals categories.size(), and with no
	 * categories the list is left empty.
	 */
	private void initFragments() {
		if (fragments.size() > 0) {
			for (int i = 0; i < fragments.size(); i++) {
				fragments.get(i).onDestroy();
			}
			fragments.clear();
		}
		for (int j = 0; j < categories.size(); j++) {
			fragments.add(new ExamReportFragment());
		}
	}

	/*
	 * 初始化视图组件
	 */
	private void initViews() {
		tabScrollView = (SyncHorizontalScrollView) findViewById(R.id.layout_tab_scroll_view);
		tabGroup = (RadioGroup) findViewById(R.id.layout_radio_group);
		indicator = (ImageView) findViewById(R.id.image_indicator_mover);
		viewPager = (ViewPager) findViewById(R.id.view_pages);

		tabScrollView.bindViews(
				(RelativeLayout) findViewById(R.id.layout_choose),
				(ImageView) findViewById(R.id.image_black_left),
				(ImageView) findViewById(R.id.image_black_right), this);
	}

	/*
	 * 展开所有知识点
	 */
	List<StringPair> flattenTopics(List<ClassNode> input) {
		// Depth-first, each parent before its children: A with children B and C, where C has child
		// D, gives A, B, C, D. Each pair holds the class id as key and the class name as value. A
		// null list gives an empty result, and a null entry is skipped.
		List<StringPair> result = new ArrayList<StringPair>();
		int count = input != null ? input.size() : 0;
		for (int i = 0; i < count; i++) {
			StringPair node = new StringPair();
			ClassNode tempNode = input.get(i);
			if (tempNode != null) {
				node.setKey(tempNode.getClassId());
				node.setValue(tempNode.getClassName());
				result.add(node);
				if (tempNode.getChildren() != null
						&& tempNode.getChildren().size() > 0) {
					result.addAll(flattenTopics(tempNode.getChildren()));
				}
			}
		}
		return result;
	}

	/*
	 * 加载标签、配置适配器和监听器
	 */
	final void showTabs() {
		// Runs only while categories is non-empty and selectedIndex is still -1, so later calls do
		// nothing. This also guarantees that buildTabs has a tab at currentIndex 0.
		if (categories.size() > 0 && selectedIndex == -1) {
			selectedIndex = 0;
			initFragments();
			// 配置 viewpager 的 fragment
			tabScrollView.setVisibility(View.VISIBLE);
			buildTabs();
			bindListeners();
			setupPager(fragments);
		}
	}

	/*
	 * 设置标签
	 */
	private void buildTabs() {
		tabGroup.removeAllViews();
		// 移除RadioButton集合中的视图
		RadioButton radioBtn = null;
		for (int i = 0; i < categories.size(); i++) {
			radioBtn = (RadioButton) inflater.inflate(
					R.layout.q25_question_pgactivity_radio_btn, null);
			// The button id equals its tab position, so the RadioGroup's checked id is the tab
			// index.
			radioBtn.setId(i);
			// 设置RadioButton的id
			radioBtn.setText(categories.get(i).getValue());
			radioBtn.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// 宽度由标签文字决定
			if (i == categories.size() - 1) {
				// 设置最后一个RadioButton的背景
				radioBtn.setBackgroundResource(R.color.common_bg_2);

			}
			tabGroup.addView(radioBtn);
		}
		// ---------animation---------------------
		TranslateAnimation animation = new TranslateAnimation(tabWidth
				* currentIndex, tabWidth * currentIndex, 0, 0);
		// 当前位置移动到指定位置(fromX是开始的位置，toX是结束后到位置,fromY和toY是动画的运行轴的位置)
		animation.setInterpolator(new LinearInterpolator());
		// 动画插值,设定为线性变化
		animation.setDuration(100);
		// 动画时间
		animation.setFillAfter(true);
		// 动画结束后保持当前状态

		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		((RadioButton) tabGroup.getChildAt(currentIndex)).measure(w, h);
		// Measuring with UNSPECIFIED specs gives the button's natural size from its text. That
		// width is copied to the indicator so it matches the current tab.
		int height = ((RadioButton) tabGroup.getChildAt(currentIndex))
				.getMeasuredHeight();
		int width = ((RadioButton) tabGroup.getChildAt(currentIndex))
				.getMeasuredWidth();

		ViewGroup.LayoutParams params = indicator.getLayoutParams();
		params.width = width;
		indicator.setLayoutParams(params);

		// fromX equals toX, so the animation just places the indicator at tabWidth * currentIndex,
		// and setFillAfter keeps it there.
		indicator.startAnimation(animation);
		// The page is selected first and then the current tab is clicked; performClick checks that
		// button in the RadioGroup.
		viewPager.setCurrentItem(currentIndex);

		// 滚动标签栏
		tabScrollView.smoothScrollTo(currentIndex, 0);
		// 初始化当前页面

		((RadioButton) tabGroup.getChildAt(currentIndex)).performClick();
	}

	/*
	 * 绑定RadioButton和ViewPager的监听器 mainTab 点击页面tab的时候，ViewPager也滚动到相应界面，
	 * tabLayoutGroup 滑动ViewPager相应界面，tab也会选中相应页面
	 */
	private void bindListeners() {
		// buildTabs runs before this method, so its performClick on the first tab happens before
		// the checked-change listener is set.
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener2(this));

		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * 当内容处于网络加载状态时，视图状态为：1显示loading界面，2隐藏内容，3隐藏错误界面
	 */
	protected void showLoading() {
		// Exceptions, for example from a layout lacking one of the three views, are caught and
		// ignored, leaving the views as far as they were set.
		try {
			findViewById(R.id.layout_data_loading).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_content).setVisibility(View.GONE);
			findViewById(R.id.layout_data_error).setVisibility(View.GONE);
		} catch (Exception e) {
		}

	}

	/**
	 * 当网络数据加载返回，需要将视图设置为可显示内容状态，此时视图状态为：
	 * 1隐藏loading界面，2显示内容，3隐藏错误界面
	 */
	protected void showContent() {
		try {
			findViewById(R.id.layout_data_loading).setVisibility(View.GONE);
			findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_data_error).setVisibility(View.GONE);
		} catch (Exception e) {
		}

	}

	/**
	 * 载入错误时的界面
	 * 
	 * @param resId
	 *            错误图片资源ID
	 * @param string
	 *            错误提示文字
	 * @param rate
	 *            点击重试时使用的回调
	 * @param clickable
	 *            是否可点击重试
	 */
	protected void showEmptyState(Integer resId, String string,
			NetworkCallback rate, boolean clickable) {
		try {
			// Resets the controller's task type to 1, the same type onCreate requests.
			requestController.setTaskType(1);
			findViewById(R.id.layout_data_loading).setVisibility(View.GONE);
			findViewById(R.id.layout_content).setVisibility(View.GONE);
			findViewById(R.id.layout_data_error).setVisibility(View.VISIBLE);
			if (resId != null) {
				((ImageView) findViewById(R.id.image_data_error))
						.setImageResource(resId);
			}
			if (string != null) {
				((TextView) findViewById(R.id.text_data_error)).setText(string);
			}
			// A retry listener is attached only when clickable is true and a callback is given.
			// Otherwise any earlier listener is removed, so a tap on the error layout does
			// nothing.
			if (clickable && rate != null) {

				findViewById(R.id.layout_data_error).setOnClickListener(
						new RetryClickListener8(this, rate));
			} else {
				findViewById(R.id.layout_data_error).setOnClickListener(null);
			}
		} catch (Exception e) {
		}

	}

	/*
	 * pager初始化页面
	 */
	private void setupPager(List<Fragment> tabs) {
		FragmentManager fm = getSupportFragmentManager();
		// The adapter receives the same list object that initFragments fills.
		pagerAdapter = new QuestionPagerAdapter2(this, fm, tabs);
		viewPager.setAdapter(pagerAdapter);
	}

	/**
	 * 配置标题栏
	 */
	private void setTitleBar(String s, Integer bgColorId, Integer textColorId) {
		// Any failure, such as a missing view or color, is caught, which can leave the title bar
		// partly configured.
		try {
			((TextView) findViewById(R.id.text_title)).setText(s);
			((TextView) findViewById(R.id.text_title)).setTextColor(getResources().getColor(
					textColorId.intValue()));
			findViewById(R.id.text_logo).setVisibility(View.GONE);
			findViewById(R.id.text_title).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_bar).setBackgroundColor(getResources()
					.getColor(bgColorId.intValue()));
		} catch (Exception e) {
		}

	}

	/**
	 * 配置左边按钮
	 */
	private void setLeftButton(Integer drawableResId) {

		ImageButton img = (ImageButton) findViewById(R.id.btn_left);
		img.setVisibility(View.VISIBLE);

		if (drawableResId != null) {
			img.setImageResource(drawableResId.intValue());
		}
		// The dimension is read in pixels and truncated to int; the left padding is 0 and the
		// other three sides use this value.
		int id = (int) getResources().getDimension(
				R.dimen.dp16);
		img.setPadding(0, id, id, id);

		img.setOnClickListener(new BackClickListener6(this));

	}

	/**
	 * 配置跟多按钮
	 * 
	 * @param clickListener
	 *            点击监听时间
	 * @param drawableResId
	 *            drawable 资源ID
	 */
	protected void setRightButton(View.OnClickListener clickListener,
			int drawableResId) {
		try {
			ImageButton imageButton = (ImageButton) findViewById(R.id.btn_right);
			((View) imageButton.getParent()).setVisibility(View.VISIBLE);
			imageButton.setImageResource(drawableResId);
			if (clickListener != null) {
				imageButton.setOnClickListener(clickListener);
			}
			findViewById(R.id.image_right).setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}

	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver from onCreate, then cancels pending requests before the
		// controller is dropped.
		unregisterReceiver(shareReceiver);

		requestController.cancelAll();
		requestController = null;
		super.onDestroy();
	}

	// 接收分享成功广播
	private void registerShareReceiver() {
		shareReceiver = new ShareStateReceiver(this);

		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts sent with exactly this action string reach ShareStateReceiver.
		intentFilter.addAction("android.intent.action.share");

		registerReceiver(shareReceiver, intentFilter);
	}

}
