/*
 * Shows a news column as a paged list under a header of recommended news in swipeable pages, with
 * an optional recommended course inserted into the list. initViews builds the header and list,
 * then fires the recommend and banner requests, each on its own HttpRequest. The banner callback
 * starts the first list page on the shared dataLoader, and pull gestures start later pages. The
 * dataLoader's request type decides whether results replace or extend newsItems and whether the
 * course row is inserted: 1 is the first load, 2 is refresh and 3 is load more. Separate callback
 * and listener classes read and write this fragment's fields directly.
 */
package com.example.examda.module.information.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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

public class NewsListFragment extends BaseFragment {

    /**
     * Set when a view is created and cleared just before initViews, so initViews runs at most once
     * per created view.
     */
    private boolean pendingLoad = false;
    LinearLayout bannerHeader;
    /**
     * Created with the fragment; it reads pageViews on every call, so it needs no rebuilding when
     * showBanner replaces that list.
     */
    private PagerAdapter bannerAdapter = new BannerPagerAdapter2(this);
    private LinearLayout indicatorLayout ;
    /**
     * One dot per banner page, filled by buildIndicators.
     */
    private ImageView[] indicatorDots;

    //视图
    XListView listView;
    View headerView;
    View rootView;
    TextView pageCounter;
    ViewPager bannerPager;
    View topDivider;
    View bottomDivider;

    NewsListAdapter2 listAdapter;

    //数据载体
    protected HttpRequest dataLoader = new HttpRequest() ;

    //classz 数据
    RecommendCourse recommendCourse;
    /**
     * Backs the list adapter; besides news it may hold the course marker entry.
     */
    List<NewsListEntity> newsItems;
    List<View> pageViews;
    /**
     * Banner entries cut by groupNews into pages of at most pageSize.
     */
    List<List<NewsListEntity>> bannerGroups;
    AppManager appManager;

    //页面设置
    int pageIndex;
    /**
     * Rows per banner page and the row count for the first pager height; BannerCallback lowers it
     * when fewer entries arrive.
     */
    int pageSize = 4;
    /**
     * Total news count from the last non-empty page response, used by getPageCount.
     */
    int totalCount;

    //回掉网络
    NetworkCallback networkCallback = new NewsPageCallback( this );

    @Override
    protected void lazyLoad() {
        if (userVisible && pendingLoad) {
            pendingLoad = false;
            initViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_news_list, container ,
                false);
        // The flag is set before lazyLoad runs, so a fragment that is already visible builds its
        // views immediately.
        pendingLoad = true;
        lazyLoad();
        return rootView;
    }

    private void initViews() {

        //header view
        headerView = View.inflate(getActivity() , R.layout.view_news_header , null);
        bannerHeader = (LinearLayout) headerView.findViewById(R.id.strip_location);
        indicatorLayout  = (LinearLayout) headerView.findViewById(R.id.strip_bottom);
        bannerPager = (ViewPager) headerView.findViewById(R.id.pager_content);
        pageCounter = (TextView) headerView.findViewById(R.id.txt_strip_label);
        topDivider = headerView.findViewById(R.id.view_serve_level);
        bottomDivider = headerView.findViewById(R.id.view_serve_level_bottom);
        // The header starts hidden; BannerCallback shows it only when banner entries arrive.
        headerView.setVisibility(View.GONE);
        newsItems = new ArrayList<>();


        //设置listView
        listView = (XListView) rootView.findViewById(R.id.list_news);
        listView.addHeaderView(headerView);
        listAdapter = new NewsListAdapter2( this);
        listView.setAdapter(listAdapter);
        // Load-more stays off until NewsPageCallback finds more pages than pageIndex.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new ListRefreshListener2(this));
        // appManager must be set before loadRecommend, because RecommendCallback.doRequest reads
        // it.
        appManager = AppManager.getInstance();
        loadRecommend();
        // No list request is issued here; the banner callback starts it.
        loadBanner();
    }

    final void updateContent() {

        // Types 1 and 2 replace the list; type 3 keeps what is already shown.
        if(dataLoader.getRequestType() < 3){
            newsItems.clear();
        }
        addRecommendItem();

        // The no-result view appears only when both the banner and the list are empty; after a
        // clear, the course row alone counts as content.
        if((bannerGroups == null || bannerGroups .size() <= 0) && newsItems.size() <= 0 ){
            if(isAdded()) showErrorView(
                    R.drawable.icon_no_result,
                    getString(R.string.title_no_result),
                    networkCallback, true, rootView, dataLoader);
        }else {
            showContentView(rootView );
            listAdapter.notifyDataSetChanged();
        }
    }

    final void addRecommendItem() {

        // Marker entry whose id "000000" the adapter draws as the recommended course row.
        NewsListEntity e = new NewsListEntity();
        e.setId("000000");
        // Inserted only on a first load or refresh and only when a course with an id is known, so
        // load-more pages never add a second marker.
        if(null != recommendCourse && recommendCourse.getCourseId() != null && dataLoader.getRequestType() < 3){
            // Puts the course fourth when there are more than three items, otherwise at the end;
            // e.g. 10 news place it at index 3, and 2 news at index 2.
            if(newsItems.size() > 3){
                newsItems.add(3 , e);
            }else {
                newsItems.add(e);
            }
        }
    }

    private void loadRecommend() {
        new HttpRequest().execute(1, new RecommendCallback( this));
    }

    /**
     * The page size of 10 matches the size requested in NewsPageCallback.doRequest, not the
     * banner pageSize field. Example: totalCount 25 gives 3 pages, 30 gives 3.
     */
    final int getPageCount() {
        int pageSize = 10;
        return totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;
    }

    private void loadBanner() {
        new HttpRequest().execute(1, new BannerCallback( this ));
    }

    void showBanner(List<List<NewsListEntity>> entityPages) {

        buildIndicators( entityPages );
        pageViews = new ArrayList<>();

        // The first pager height fits pageSize rows plus a margin; the fallback 80 applies only
        // when the fragment is not added, and then the page loop below is skipped.
        int keyHeight = isAdded() ? getResources().getDimensionPixelOffset(R.dimen.key_height) * pageSize : 80;

        // With a single page the counter, the dots and the strip are hidden.
        pageCounter.setVisibility(entityPages.size() > 1 ? View.VISIBLE : View.GONE);
        indicatorLayout.setVisibility(entityPages.size() > 1 ? View.VISIBLE : View.GONE);
        headerView.findViewById(R.id.view_strip).setVisibility(entityPages.size() > 1 ? View.VISIBLE : View.GONE);

        pageCounter.setText("1/" + entityPages.size());
        List<NewsListEntity> pageEntities ;
        if(isAdded()) {
            for(int i = 0 ; i < entityPages.size() ; i++){

                View pageView = View.inflate(getActivity(), R.layout.view_strip_page, null);
                View itemView;
                pageEntities = entityPages.get(i);
                LinearLayout content = (LinearLayout) pageView.findViewById(R.id.strip_content);
                content.removeAllViews();

                if(pageEntities != null && pageEntities.size() > 0) for (int j = 0; j < pageEntities.size(); j++) {

                    NewsListEntity entity = pageEntities.get(j);
                    itemView = View.inflate(getActivity(), R.layout.row_news_list, null);
                    ImageView coverImage = (ImageView) itemView.findViewById(R.id.image_cover);
                    ImageLoader.loadImage(entity.getPicPath(),
                            coverImage, R.drawable.bg_shape);
                    TextView datetime = (TextView) itemView.findViewById(R.id.txt_newslist_datetime);
                    TextView itemT = (TextView) itemView.findViewById(R.id.txt_newslist_item);
                    TextView special = (TextView) itemView.findViewById(R.id.special);
                    TextView item1 = (TextView) itemView.findViewById(R.id.subject);
                    TextView item2 = (TextView) itemView.findViewById(R.id.hot);
                    TextView item3 = (TextView) itemView.findViewById(R.id.top);


                    itemT.setText(entity.getTitle());
                    datetime.setText(TextDateUtil.formatMonthDayFromTime(entity.getAddDate()));
                    special.setVisibility(entity.getSpecialFlag() == 1 ? View.VISIBLE : View.GONE);
                    item3.setVisibility(entity.getIndexTopTf() == 1 ? View.VISIBLE : View.GONE);
                    item1.setVisibility(entity.getTopicTf() == 1 ? View.VISIBLE : View.GONE);
                    item2.setVisibility(entity.getHotTf() == 1 ? View.VISIBLE : View.GONE);


                    // Each row gets its own listener, which holds that row's entity and title
                    // view.
                    itemView.setOnClickListener(new BannerClickListener( this , entity, itemT));

                    View lineH1 = itemView.findViewById(R.id.line_news_divide_horizontal1);

                    // The row divider shows only on pages with more than one row.
                    lineH1.setVisibility(pageEntities.size() > 1 ? View.VISIBLE : View.GONE);

                    content.addView(itemView);
                }
                pageViews.add(pageView);
            }
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.setCurrentItem(0);
            // Marks the first dot; PageChangeListener moves the mark on later swipes.
            selectIndicator(0);
            bannerPager.setOnPageChangeListener(new PageChangeListener( this ));
            if(isAdded()){
                LinearLayout.LayoutParams
                        pp = (LinearLayout.LayoutParams) bannerPager.getLayoutParams();
                pp.height = keyHeight + getResources().getDimensionPixelOffset(R.dimen.key_margin);
                bannerPager.setLayoutParams(pp);
            }
        }
    }

    private void buildIndicators( List<List<NewsListEntity>> entityPages) {

        // With no pages no dots are built, and indicatorDots keeps its previous value.
        if(entityPages == null || entityPages.size() == 0){
            return;
        }
        int size = entityPages.size();
        indicatorDots = new ImageView[size];
        if(isAdded()) for(int i = 0 ; i < size ; i++ ){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    getResources().getDimensionPixelOffset(R.dimen.dd_height));
            params.gravity = Gravity.CENTER_VERTICAL;
            ImageView iv = new ImageView(getActivity());
            iv.setImageResource(R.drawable.shape_indicator);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setLayoutParams(params);
            iv.setClickable(true);
            iv.setPadding(
                    getResources().getDimensionPixelOffset(R.dimen.key_normal),
                    getResources().getDimensionPixelOffset(R.dimen.key_normal),
                    getResources().getDimensionPixelOffset(R.dimen.key_normal),
                    getResources().getDimensionPixelOffset(R.dimen.key_normal)
            );
            indicatorLayout.addView(iv);

            // The tag records the page index of each dot.
            indicatorDots[i] = iv;
            indicatorDots[i].setEnabled(true);
            indicatorDots[i].setTag(i);
        }
    }

    void selectIndicator(int selIdx) {
        int numOfPages = bannerGroups.size();
        // Does nothing for an out-of-range index, a single page or more than ten pages; otherwise
        // the selected dot ends up as the only disabled one.
        if(indicatorDots==null
                ||selIdx < 0
                ||indicatorDots.length <=selIdx
                ||numOfPages==1
                ||numOfPages>10) {
            return;
        }

        for(ImageView iv : indicatorDots){
            iv.setEnabled(true);
        }
        indicatorDots[selIdx].setEnabled(false);
    }

    final List<List<NewsListEntity>> groupNews(List<NewsListEntity> newsList) {
        // Cuts newsList into consecutive pages of pageSize entries and keeps their order; e.g. 9
        // entries with pageSize 4 give pages of 4, 4 and 1. A null or empty list returns null
        // rather than an empty list.
        List<NewsListEntity> tmpPages = null;
        List<List<NewsListEntity>> entityPages = null;
        if(newsList!=null && newsList .size() != 0){

            entityPages = new ArrayList<>();
            for(int i = 0 ; i < newsList .size() ; i++){
                if(tmpPages == null){
                    tmpPages = new ArrayList<>();
                }
                // A full page is closed before the next entry is added, so no page exceeds
                // pageSize.
                if(tmpPages.size()==pageSize){
                    entityPages.add(tmpPages);
                    tmpPages = new ArrayList<>();
                }
                tmpPages.add(newsList.get(i));
                // The last entry closes the final page, which may be short.
                if(i == (newsList.size()-1)){
                    entityPages.add(tmpPages);
                }
            }
        }
        return entityPages;
    }

    @Override
    public void onDestroy() {
        // Stops the shared news loader before the fragment is torn down.
        dataLoader.cancel();
        super.onDestroy();
    }
}
