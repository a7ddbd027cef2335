/*
 * Shows the home news list under a header built in initExtra: an auto-scrolling ad pager with
 * dots, an exam countdown, a two-page top-news pager, a topic bar, a web ad and a category grid.
 * HomeDataCallback runs the chained load started by getExtraData. Its last stage calls setupAds,
 * bindTopNews, resetPageIndicator, loadDayCountdown and loadTopicBar. loadData starts the web ad
 * separately. Helper classes in this package read and write the package-private fields directly,
 * so adPosition, pageNumber, adFlashList and lastScrollY are shared state. onExtraReady starts
 * auto-scroll, onDataReady stops it, and onStart and onStop pair them with visibility.
 */
package com.example.examda.module.information.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.manager.AppManager;
import com.example.examda.module.consult.activity.C09_ExamCalend;
import com.example.examda.module.consult.activity.C18_Special;
import com.example.examda.module.eBook.activity.EB01_EBookActivity;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;
import com.example.examda.module.information.entitys.AdFlashNewViewModel;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.information.entitys.adapter.BasicAdapter;
import com.example.examda.module.information.entitys.adapter.HomeAdapter;
import com.example.examda.module.information.entitys.adapter.HomeHeaderAdapter;
import com.example.examda.module.information.entitys.adapter.HomeTitleNewAdapter;
import com.example.examda.module.information.view.NewsPageBuilder;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

@SuppressLint({ "SimpleDateFormat", "SetJavaScriptEnabled", "HandlerLeak" })
public class HomeFragment extends BaseListFragment<NewsListEntity> implements
		View.OnClickListener {

	private ArrayList<NewsListEntity> topNewsList, moreNewsList;
	private ViewPager titlePager;
	private View headerView2;
	// First visible list row at the last grid show or hide change, kept by HomeScrollListener.
	int lastScrollY = 0;
	private LinearLayout dotsLayout, calendarLayout;
	// 广告 与 页签数量
	private ImageView[] adDots;
	// Page index in the ad pager, not an ad index; the highlighted dot is adPosition %
	// adList.size(). setupAds sets it large, and both the auto-scroll handler and user paging move
	// it.
	int adPosition = 0;
	// Last page of the news list that has been loaded. HomeDataCallback increments it for
	// next-page requests, reverts it on failure and resets it to 1 on a full reload.
	int pageNumber = 1;
	// Ads from the focus-map stage, copied into adList only when the final stage calls setupAds.
	ArrayList<AdFlashNewViewModel> adFlashList;
	// Controls
	WebView webView;
	LinearLayout webLayout,eBookLayout;
	ImageView topicImage;
	
	RelativeLayout dayCountLayout;
	TextView digitHundreds, digitTens, digitOnes;
	ViewPager adPager;
	ImageView pagerDot1, pagerDot2;
	TextView pageCounter;
	TextView topicTitle1,topicTitle4,topicTitle3,topicTitle2;
	View topicBar;
	private ArrayList<View> titlePages;
	// Only message what=1 is used; it is the auto-scroll tick.
	Handler autoScrollHandler = new AutoScrollHandler(this);
	// One callback serves every stage of the chain and is also handed to the error view as its
	// retry action.
	NetworkCallback dataCallback = new HomeDataCallback(this);

	@Override
	public BasicAdapter<NewsListEntity> createAdapter() {
		return new HomeAdapter(itemList);
	}

	@Override
	public void initExtra() {
		// 头部
		headerView2 = View.inflate(getActivity(), R.layout.home_header_grid,
				null);
		// 倒计时
		dayCountLayout = (RelativeLayout) headerView2
				.findViewById(R.id.adapter_holder_day_count);
		// 广告滚动控件
		adPager = (ViewPager) headerView2.findViewById(R.id.adapter_holder_ad);
		// 按屏幕宽度设置ViewPage的高
		int width = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		ViewGroup.LayoutParams p = adPager.getLayoutParams();
		// Keeps the ad pager at a 2.5:1 ratio to the screen width; e.g. 1080 px wide gives 432 px
		// high.
		p.height = (int) (width / 2.5f);
		adPager.setLayoutParams(p);
		digitHundreds = (TextView) headerView2
				.findViewById(R.id.digit_hundreds);
		digitTens = (TextView) headerView2.findViewById(R.id.digit_tens);
		digitOnes = (TextView) headerView2.findViewById(R.id.digit_ones);
		titlePager = (ViewPager) headerView2.findViewById(R.id.titlePager);
		pagerDot1 = (ImageView) headerView2.findViewById(R.id.pager_dot1);
		pagerDot2 = (ImageView) headerView2.findViewById(R.id.pager_dot2);
		pageCounter = (TextView) headerView2
				.findViewById(R.id.adapter_holder_ad_tv_page_counter);
		calendarLayout = (LinearLayout) headerView2
				.findViewById(R.id.adapter_holder_calender);
		dotsLayout = (LinearLayout) headerView2.findViewById(R.id.ll_ad_dot);
		calendarLayout.setOnClickListener(this);
		//[start] topic
		eBookLayout = (LinearLayout) headerView2.findViewById(R.id.adapter_holder_eBooks);
		topicImage = (ImageView) headerView2.findViewById(R.id.adapter_holder_topic_imgIcon);
		topicTitle1 = (TextView) headerView2.findViewById(R.id.adapter_holder_topic_line1);
		topicTitle4 = (TextView) headerView2.findViewById(R.id.adapter_holder_topic_line4);
		topicTitle3 = (TextView) headerView2.findViewById(R.id.adapter_holder_topic_line3);
		topicTitle2 = (TextView) headerView2.findViewById(R.id.adapter_holder_topic_line2);
		topicBar = headerView2.findViewById(R.id.adapter_holder_topic_top);
		eBookLayout.setOnClickListener(this);
		//[end] topic
		//[start] webView
		webView = (WebView) headerView2.findViewById(R.id.home_web_webView);
		webLayout = (LinearLayout) headerView2.findViewById(R.id.home_web_layout);
		//[end]
		// 增加头部
		listView.addHeaderView(headerView2);
		listView.setOnScrollListener(new HomeScrollListener(this));
	}

	public ArrayList<NewsListEntity> getMoreNewsList() {
		return moreNewsList;
	}

	public ArrayList<NewsListEntity> getTopNewsList() {
		return topNewsList;
	}

	public TextView getPageCounter() {
		return pageCounter;
	}

	@Override
	public Object getExtraData(int start) {
		// The result arrives through dataCallback, not the return value; start picks the stage the
		// chain begins at.
		networkHelper.request(start, dataCallback);
		return null;
	}

	// First-page state of the top-news indicator, also used when the title pager returns to page
	// 0.
	final void resetPageIndicator() {
		pagerDot1.setImageResource(R.drawable.pager_dot_normal);
		pagerDot2.setImageResource(R.drawable.pager_dot_seleted);
		pageCounter.setText("1/2");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Auto-scroll resumes only when ads were already loaded; otherwise setupAds starts it.
		if (adList.size() > 0) {
			onExtraReady();
		}
	}

	@Override
	public void onExtraReady() {
		autoScrollHandler.sendEmptyMessageDelayed(1, 5000);
	}

	@Override
	public void onDataReady() {
		autoScrollHandler.removeMessages(1);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancels the pending tick so the pager stops advancing while the fragment is stopped.
		onDataReady();
	}

	/**
	 * Event Handler
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.adapter_holder_eBooks:
			MobclickAgent.onEvent(getActivity(), "course_eBook");
			Intent goToVideo = new Intent(getActivity(),
					EB01_EBookActivity.class);
			goToVideo.putExtra("id", R.id.top);
			startActivity(goToVideo);
			break;
		case R.id.adapter_holder_calender:
			MobclickAgent.onEvent(getActivity(), "news_calendar");
			// 默认的班级名称
			String objectName = "";
			// With no current selection the calendar gets an empty name; otherwise the class name
			// and id are joined by "_".
			if (!AppManager.getInstance().isCurrentMarksEmpty(getActivity())) {
				objectName = AppManager.getInstance()
						.getCurrentMarks(getActivity()).getClassCname()
						+ "_"
						+ AppManager.getInstance()
								.getCurrentMarks(getActivity()).getClassId();
			}
			Intent goToCalendar = new Intent(getActivity(),
					C09_ExamCalend.class);
			goToCalendar.putExtra("objectName", objectName);
			startActivity(goToCalendar);
			break;
		}
	}

	/** Server Communication */
	final void loadDayCountdown() {
		new HttpRequest().execute(4, new SiteTimeCallback(this));
	}

	final void loadTopicBar(){
		new HttpRequest().execute(4, new TopicBarCallback(this));
	}

	@Override
	public void loadData() {
		String cName = "";
		if (!AppManager.getInstance().isCurrentMarksEmpty(getActivity()))
			cName = AppManager.getInstance().getCurrentMarks(getActivity())
					.getClassId();
		// The web ad stays hidden unless WebAdCallback succeeds, since its failure handler does
		// nothing.
		webView.setVisibility(View.GONE);
		webLayout.setVisibility(View.GONE);
		new HttpRequest().execute(1, new WebAdCallback(this, cName));
	}

	final void bindTopNews() {
		ArrayList<ArrayList<NewsListEntity>> list = new ArrayList<ArrayList<NewsListEntity>>();
		moreNewsList = new ArrayList<NewsListEntity>();
		topNewsList = new ArrayList<NewsListEntity>();
		for (int i = 0; i < newsList.size(); i++) {
			// Items 0 to 5 fill the first title page and the rest the second; e.g. 10 news items
			// split 6 and 4.
			if (i > 5) {
				moreNewsList.add(newsList.get(i));
			} else {
				topNewsList.add(newsList.get(i));
			}
		}
		list.add(topNewsList);
		list.add(moreNewsList);
		NewsPageBuilder builder = new NewsPageBuilder(this);
		titlePages = builder.createPages(list);
		HomeTitleNewAdapter titleNewAdapter = new HomeTitleNewAdapter(titlePages);
		titlePager.setAdapter(titleNewAdapter);
		titlePager.setCurrentItem(0);
		titlePager.setOnPageChangeListener(new TitlePageChangeListener(this));
	}

	// 创建广告指示点
	private void createDots() {
		// No dots are built for a missing list, a single ad or more than 12 ads.
		if (adList == null) {

		} else if (adList.size() == 1 || adList.size() > 12) {

		} else {
			adDots = new ImageView[adList.size()];
			dotsLayout.removeAllViews();
			for (int i = 0; i < adList.size(); i++) {
				ImageView iv = new ImageView(CrashApplication.getInstance()
						.getApplicationContext());
				iv.setImageResource(R.drawable.ad_gallery_point);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				iv.setClickable(true);
				// getResources needs the fragment to be attached, so dots built while detached get
				// no padding.
				Resources resources = isAdded() ? getResources() : null;
				if (resources != null) {
					int padding = resources
							.getDimensionPixelOffset(R.dimen.margin_padding_medium);
					iv.setPadding(padding, padding, padding, padding);
				}
				dotsLayout.addView(iv);
				adDots[i] = iv;
				adDots[i].setEnabled(true);
				adDots[i].setTag(i);
			}
			selectDot(adPosition % adList.size());
		}
	}

	final void selectDot(int position) {
		// A disabled dot marks the selected ad. The call does nothing for an index outside adDots,
		// or when there is one ad or more than 10.
		if (adDots == null || position < 0 || adDots.length <= position) {

		} else if (adList.size() == 1 || adList.size() > 10) {

		} else {
			for (ImageView image : adDots) {
				image.setEnabled(true);
			}
			adDots[position].setEnabled(false);
		}
	}

	final void setupAds() {
		// Stops auto-scroll while the ad list and adapter are swapped; onExtraReady at the end
		// restarts it.
		onDataReady();
		// 清空集合
		adList.clear();
		adList.addAll(adFlashList);
		// 创建点
		if (adList != null && adList.size() > 1) {
			createDots();
			if (headerAdapter == null) {
				headerAdapter = new HomeHeaderAdapter(adList, this);
			} else {
				headerAdapter.setList(adList, this);
			}
			adPager.setAdapter(headerAdapter);
			// A multiple of the ad count makes position % size 0, so the first ad shows; e.g. 3
			// ads give 3000000.
			adPosition = adList.size() * 1000000;
			adPager.setCurrentItem(adPosition);
			adPager.setOnPageChangeListener(new AdPageChangeListener(this));
		}
		onExtraReady();
	}

	// Built once and reused across reloads through setList.
	private HomeHeaderAdapter headerAdapter;

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Position 0 is the header row; other rows are looked up in itemList by their row id.
		if (position != 0) {
			if (itemList.get((int) id).getSpecialFlag() == 2) {// 超链接--跳转至webView
				// 跳转
				Intent goToNewsDetail = new Intent(getActivity(),
						O04_PublicWebActivity.class);
				goToNewsDetail.putExtra("title", itemList.get((int) id)
						.getTitle());
				goToNewsDetail.putExtra("url", itemList.get((int) id)
						.getContent());
				goToNewsDetail.putExtra("type", 3);
				startActivity(goToNewsDetail);
			} else {
				// 跳转
				Intent goToNewsDetail = null;
				if (itemList.get((int) id).getSpecialFlag() == 1) {
					// 跳转至特殊页面(直播、模拟考试、回放)
					goToNewsDetail = new Intent(getActivity(),
							C18_Special.class);
				} else {
					// 跳转至文章详情页面
					goToNewsDetail = new Intent(getActivity(),
							IF02_NewsDetailActivity.class);
				}
				goToNewsDetail.putExtra("id", itemList.get((int) id).getId());
				goToNewsDetail.putExtra("title", itemList.get((int) id)
						.getTitle());
				goToNewsDetail.putExtra("summary", itemList.get((int) id)
						.getSummary());
				goToNewsDetail.putExtra("picPath", itemList.get((int) id)
						.getPicPath());
				startActivity(goToNewsDetail);
			}
		}
	}

	final void onRefreshComplete() {
		// Collapses the pull-down header only while a pull refresh is running; the toggle clears
		// loading, since it is true inside this branch. listView.onLoad runs either way.
		if (loading) {
			headerView.setVisiableHeight(0);
			loading = !loading;
		}
		listView.onLoad();
	}
}
