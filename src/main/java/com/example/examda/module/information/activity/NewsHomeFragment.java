/*
 * Shows a news list whose header holds a paged banner of news cells with page dots and a page
 * counter, and builds its views lazily. onCreateView inflates the root and sets needLoad, and
 * lazyLoad runs initViews once the fragment is also visible. initViews reads ids from the
 * arguments or from AppManager, then starts two independent requests. Adapters, callbacks and
 * listeners are each built with a reference to this fragment, and refreshView, showBanners,
 * splitIntoPages and selectDot work on the fields they share (newsList, bannerPages, pageViews,
 * dots).
 */
package com.example.examda.module.information.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.manager.AppManager;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.information.entitys.RecommendCourse;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class NewsHomeFragment extends BaseFragment {

	View rootView;
	LinearLayout topNavLayout;

	XListView listView;
	int page;
	/**
	 * Total item count; getPageCount turns it into pages of ten.
	 */
	int totalCount;
	View headerView;
	ViewPager bannerPager;
	List<NewsListEntity> newsList;
	NewsListAdapter newsAdapter;
	List<List<NewsListEntity>> bannerPages;
	List<NewsListEntity> extraList;
	View leftEntryView, rightEntryView;
	List<View> pageViews;
	TextView pageIndicator;
	private LinearLayout dotsLayout;

	String horizonId;
	String areaClassId;
	String areaCode;
	String newsClassId;
	AppManager accountManager;
	/**
	 * Set in onCreateView and cleared by lazyLoad, so the header is inflated and added to the list
	 * at most once per created view.
	 */
	private boolean needLoad = false;

	protected HttpRequest requestHelper = new HttpRequest();
	
	RecommendCourse recommendCourse;
	private ImageView[] dots;

	/**
	 * Items per banner page in splitIntoPages, and the multiplier for the banner height in
	 * showBanners.
	 */
	int columnCount = 4;

	/**
	 * Handed to showErrorView together with requestHelper when there is nothing to show.
	 */
	NetworkCallback dataCallback = new NewsListCallback(NewsHomeFragment.this);
	private PagerAdapter bannerAdapter = new BannerPagerAdapter(
			NewsHomeFragment.this);

	@Override
	protected void lazyLoad() {
		// 实现数据懒加载
		if (!needLoad || !isVisibleToUser) {
			return;
		}
		// The flag is cleared before building, so a repeated lazyLoad call cannot inflate and add
		// a second header.
		needLoad = false;
		initViews();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_news_list, container,
				false);
		needLoad = true;
		// If the fragment is not yet visible, lazyLoad returns and leaves needLoad set, so a later
		// call can still build the views.
		lazyLoad();
		return rootView;
	}

	private void initViews() {
		headerView = View.inflate(getActivity(), R.layout.news_list_header,
				null);
		topNavLayout = (LinearLayout) headerView.findViewById(R.id.top_layout);
		dotsLayout = (LinearLayout) headerView.findViewById(R.id.ll_dots);
		bannerPager = (ViewPager) headerView.findViewById(R.id.view_pager);
		leftEntryView = headerView.findViewById(R.id.left_view);
		rightEntryView = headerView.findViewById(R.id.right_view);
		pageIndicator = (TextView) headerView.findViewById(R.id.page_indicator);
		headerView.setVisibility(View.GONE);
		newsList = new ArrayList<NewsListEntity>();
		listView = (XListView) rootView.findViewById(R.id.news_list);
		listView.addHeaderView(headerView);
		newsAdapter = new NewsListAdapter(NewsHomeFragment.this);
		listView.setAdapter(newsAdapter);
		// Pull-up loading starts disabled; only pull-down refresh is wired at this point.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new ListRefreshListener(
				NewsHomeFragment.this));
		accountManager = AppManager.getInstance();

		// getArguments must be non-null. With horizonId "-1", areaCode comes from the current area
		// or "-1", areaClassId loses one trailing comma ("12,34," becomes "12,34"), and
		// newsClassId comes from the current marks or "0". Otherwise areaCode is "-1" and
		// newsClassId is the "secondNavId" argument.
		horizonId = getArguments().getString("horizonId");
		// 根据horizonId判断取值方式
		if (!TextUtils.isEmpty(horizonId) && horizonId.equals("-1") && isAdded()) {
			areaCode = accountManager.isCurrentAreaEmpty(getActivity()) ? "-1"
					: accountManager.getCurrentArea(getActivity()).getAreaCode()
							+ "";
			areaClassId = getArguments().getString("areaClassId");
			if (!TextUtils.isEmpty(areaClassId) && areaClassId.endsWith(",")) {
				// 截取最后的逗号
				areaClassId = areaClassId.substring(0, areaClassId.length() - 1);
			}
			newsClassId = accountManager.isCurrentMarksEmpty(getActivity()) ? "0"
					: accountManager.getCurrentMarks(getActivity()).getNewsClassId();
		} else {
			areaCode = "-1";
			newsClassId = getArguments().getString("secondNavId");
		}
		loadBanner();
		loadGridData();
	}

	/**
	 * 根据数据刷新view
	 */
	final void refreshView() {
		// A load mode below 3 empties the list here; at 3 or above the existing items are kept.
		if (requestHelper.getLoadMode() < 3) {
			newsList.clear();
		}
		addRecommendEntry();
		// The error view appears only when there are no banner pages and no list rows, and only
		// while attached; otherwise content is shown and the adapter is told to redraw.
		if ((bannerPages == null || bannerPages.size() <= 0)
				&& newsList.size() <= 0) {
			if (isAdded()) {
				showErrorView(R.drawable.empty_search, getString(R.string.empty_news),
						dataCallback, true, rootView, requestHelper);
			}
		} else {
			showContentView(rootView);
			newsAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 添加推荐内容
	 */
	final void addRecommendEntry() {
		NewsListEntity entity = new NewsListEntity();
		// Added only when the recommended course has an id and the load mode is below 3, so an
		// append-mode refresh adds no second copy. With 10 rows it goes in at index 3 as the
		// fourth row; with 3 or fewer it is appended at the end.
		entity.setId("000000"); // 用来标记 是一个推荐课程
		if (recommendCourse != null && recommendCourse.getCourseId() != null
				&& requestHelper.getLoadMode() < 3) {
			if (newsList.size() > 3) {
				newsList.add(3, entity);
			} else {
				newsList.add(entity);
			}
		}
	}

	private void loadBanner() {
		// Uses its own HttpRequest in mode 1 instead of requestHelper.
		HttpRequest request = new HttpRequest();
		request.execute(1, new RecommendCourseCallback(this));
	}

	final int getPageCount() {
		// Ten items per page, rounded up: 25 gives 3, 20 gives 2, 0 gives 0.
		int pageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
		return pageCount;
	}

	// 加载网格界面,网格中间的图片
	private void loadGridData() {
		HttpRequest request = new HttpRequest();
		request.execute(1, new HeaderInfoCallback(this));
	}

	/**
	 * 显示Banner
	 * 
	 * @param pages
	 */
	void showBanners(List<List<NewsListEntity>> pages) {
		// 创建下方的圆点
		createDots(pages);
		pageViews = new ArrayList<View>();
		// 80 px is used only while detached. Otherwise the height is four icon widths, and the
		// pager later gets this plus width_pd; with a 60 px icon that is 240 px plus padding.
		int cellHeight = 80;
		if (isAdded()) {
			cellHeight = columnCount
					* getResources().getDimensionPixelOffset(
							R.dimen.width_info_icon);
		}
		// The counter, the dots and the page bar are shown only when there is more than one page.
		// The counter starts at "1/N".
		pageIndicator.setVisibility(pages.size() > 1 ? View.VISIBLE
				: View.GONE);
		pageIndicator.setText("1/" + pages.size());
		dotsLayout.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
		headerView.findViewById(R.id.ll_banner_pages).setVisibility(
				pages.size() > 1 ? View.VISIBLE : View.GONE);
		// When detached, no page views are built and no adapter or listener is set on the pager.
		if (!isAdded()) {
			return;
		}
		for (int pageIndex = 0; pageIndex < pages.size(); pageIndex++) {
			View pageView = View.inflate(getActivity(),
					R.layout.view_banner_news_page, null);
			List<NewsListEntity> pageList = pages.get(pageIndex);
			LinearLayout pageLayout = (LinearLayout) pageView
					.findViewById(R.id.page_layout);
			pageLayout.removeAllViews();
			if (pageList != null && pageList.size() > 0) {
				for (int newsIndex = 0; newsIndex < pageList.size(); newsIndex++) {
					final NewsListEntity newsEntity = pageList.get(newsIndex);
					View cellView = View.inflate(getActivity(),
							R.layout.view_banner_news_list, null);
					ImageView newsImage = (ImageView) cellView
							.findViewById(R.id.news_image);
					ImageLoader.display(newsEntity.getPicPath(), newsImage, R.drawable.abc_cover_default);
					TextView newsDate = (TextView) cellView
							.findViewById(R.id.news_date);
					final TextView newsTitle = (TextView) cellView
							.findViewById(R.id.news_title);
					TextView newsSpecial = (TextView) cellView
							.findViewById(R.id.news_special);
					TextView newsTopic = (TextView) cellView
							.findViewById(R.id.news_topic);
					TextView newsHot = (TextView) cellView
							.findViewById(R.id.news_hot);
					TextView newsTop = (TextView) cellView
							.findViewById(R.id.news_top);
					newsTitle.setText(newsEntity.getTitle());
					newsDate.setText(TextDateUtil.formatMonthDayFromTime(newsEntity.getAddDate()));
					newsSpecial
							.setVisibility(newsEntity.getSpecialFlag() == 1 ? View.VISIBLE
									: View.GONE);
					newsTopic
							.setVisibility(newsEntity.getTopicTf() == 1 ? View.VISIBLE
									: View.GONE);
					newsTop.setVisibility(newsEntity.getIndexTopTf() == 1 ? View.VISIBLE
							: View.GONE);
					newsHot.setVisibility(newsEntity.getHotTf() == 1 ? View.VISIBLE
							: View.GONE);
					// The listener gets the entity and its title view along with the fragment.
					cellView.setOnClickListener(new NewsItemClickListener(
							NewsHomeFragment.this, newsEntity, newsTitle));

					// The divider inside a cell shows only when its page holds more than one cell.
					cellView.findViewById(R.id.news_middle_line).setVisibility(
							pageList.size() > 1 ? View.VISIBLE : View.GONE);
					pageLayout.addView(cellView);
				}
			}
			pageViews.add(pageView);
		}
		// The adapter is set only after pageViews has been rebuilt for the new pages.
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setCurrentItem(0);
		// selectDot reads the bannerPages field, not the pages argument, so bannerPages must be
		// non-null before showBanners runs.
		selectDot(0);
		bannerPager.setOnPageChangeListener(new InfoPageChangeListener(
				NewsHomeFragment.this));
		if (isAdded()) {
			LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) bannerPager
					.getLayoutParams();
			pagerParams.height = cellHeight
					+ getResources().getDimensionPixelOffset(R.dimen.width_pd);
			bannerPager.setLayoutParams(pagerParams);
		}
	}

	/**
	 * 创建pageview下方小圆点
	 */
	private void createDots(List<List<NewsListEntity>> list) {
		// For null or empty input, dots is left as it was.
		if (list == null || list.size() == 0) {
			return;
		}
		int len = list.size();
		dots = new ImageView[len];
		if (!isAdded()) {
			return;
		}
		for (int i = 0; i < len; i++) {
			// 创建一个导航点视图
			LinearLayout.LayoutParams lpMargin = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					getResources().getDimensionPixelOffset(R.dimen.height_half));
			lpMargin.gravity = Gravity.CENTER_VERTICAL;

			ImageView imgView = new ImageView(getActivity());
			imgView.setImageResource(R.drawable.dot_selectort);
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			imgView.setLayoutParams(lpMargin);
			imgView.setClickable(true);
			imgView.setPadding(
					getResources().getDimensionPixelOffset(R.dimen.width_1),
					getResources().getDimensionPixelOffset(R.dimen.width_1),
					getResources().getDimensionPixelOffset(R.dimen.width_1),
					getResources().getDimensionPixelOffset(R.dimen.width_1));
			// 添加图片进layoutview
			dotsLayout.addView(imgView);
			// 保存在数组，监听onpager选择哪页
			dots[i] = imgView;
			// Every dot starts enabled; selectDot marks the current page by disabling its dot.
			// Each dot is tagged with its page index.
			dots[i].setEnabled(true);
			dots[i].setTag(Integer.valueOf(i));
		}
	}

	/**
	 * 选择指定的导航点
	 * 
	 * @param selectPostion
	 *            选择点的下标
	 */
	void selectDot(int selectPostion) {
		// Nothing changes when there are no dots, the index is out of range, there is only one
		// page, or there are more than ten. Otherwise, with 3 pages and index 1, dots 0 and 2 are
		// enabled and dot 1 is disabled.
		int count = bannerPages.size();
		if (dots == null || selectPostion < 0 || dots.length <= selectPostion
				|| count == 1 || count > 10) {
			return;
		}
		for (ImageView dot : dots) {
			dot.setEnabled(true);
		}
		dots[selectPostion].setEnabled(false);
	}

	/**
	 * 将list分为多块
	 * 
	 * @param news
	 */
	final List<List<NewsListEntity>> splitIntoPages(List<NewsListEntity> news) {
		// Returns null, not an empty list, for null or empty input.
		if (news == null || news.size() == 0) {
			return null;
		}
		List<List<NewsListEntity>> pages = new ArrayList<List<NewsListEntity>>();
		List<NewsListEntity> pageList = null;
		for (int index = 0; index < news.size(); index++) {
			if (pageList == null) {
				pageList = new ArrayList<NewsListEntity>();
			}
			// A full page is flushed only when the next item arrives, and the last page is added
			// after the final item. With columnCount 4, 9 items give pages of 4, 4 and 1, and 8
			// items give 4 and 4.
			if (pageList.size() == columnCount) {
				pages.add(pageList);
				pageList = new ArrayList<NewsListEntity>();
			}
			pageList.add(news.get(index));
			if (index == news.size() - 1) {
				pages.add(pageList);
			}
		}
		return pages;
	}

	@Override
	public void onDestroy() {
		// The shared request is cancelled before the fragment is torn down.
		requestHelper.cancel();
		super.onDestroy();
	}
}
