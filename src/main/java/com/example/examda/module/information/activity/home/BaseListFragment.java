/*
 * Serves as the abstract base for information list tabs: a layout with a nav grid above a
 * pull-to-refresh XListView. onCreateView calls initFields, createContentView, loadData and
 * getExtraData(0), in that order. Subclasses must supply loadData and createAdapter, and may
 * override the setup and extra-data hooks. startRefresh expands the list header from code and
 * reloads as if the user had pulled down.
 */
package com.example.examda.module.information.activity.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.module.information.activity.IF01_InformationActivity;
import com.example.examda.module.information.entitys.AdFlashNewViewModel;
import com.example.examda.module.information.entitys.NavEntity;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.information.entitys.adapter.BasicAdapter;
import com.example.examda.module.information.entitys.adapter.InformationGridViewAdpater;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.view.XListView.XListView;
import com.bravoza.library.view.XListView.XListViewHeader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表选项卡界面的基类
 *
 * @param <T>
 */
public abstract class BaseListFragment<T> extends Fragment implements
		AdapterView.OnItemClickListener {

	protected View contentView;
	protected LinearLayout rootLayout;
	protected GridView gridView;
	protected XListView listView;

	protected IF01_InformationActivity activity;
	protected List<NavEntity> navList;
	protected BasicAdapter<T> adapter;
	protected ArrayList<T> itemList;
	protected ArrayList<AdFlashNewViewModel> adList;// 下拉刷新界面顶部的广告List
	protected ArrayList<NewsListEntity> newsList;
	protected XListViewHeader headerView; // 刷新顶部箭头
	protected InformationGridViewAdpater gridAdapter;
	protected HttpRequest networkHelper;

	/**
	 * Set to true when startRefresh begins a reload.
	 */
	protected Boolean loading = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// initFields runs first, so the lists, activity and networkHelper are non-null before
		// subclass code in createContentView and loadData runs.
		initFields();
		contentView = createContentView();
		loadData();
		getExtraData(0);
		return contentView;
	}

	@SuppressWarnings("unchecked")
	protected View createContentView() {
		rootLayout = (LinearLayout) View.inflate(getActivity(),
				R.layout.fragment_islist, null);
		gridView = (GridView) rootLayout.findViewById(R.id.pic_grid);
		listView = (XListView) rootLayout.findViewById(R.id.list);
		// setupListView and initExtra run before setAdapter, the point by which older ListView
		// versions require header views to be added.
		setupListView();
		initExtra();
		adapter = createAdapter();
		listView.setAdapter(adapter);
		gridView.setOnItemClickListener(new NavItemClickListener(
				BaseListFragment.this));
		listView.setXListViewListener(new RefreshListener(
				BaseListFragment.this));
		listView.setOnItemClickListener(BaseListFragment.this);
		return rootLayout;
	}

	protected void initFields() {
		// The host activity must be an IF01_InformationActivity, or this cast throws
		// ClassCastException.
		activity = (IF01_InformationActivity) getActivity();
		navList = new ArrayList<NavEntity>();
		itemList = new ArrayList<T>();
		adList = new ArrayList<AdFlashNewViewModel>();
		newsList = new ArrayList<NewsListEntity>();
		networkHelper = new HttpRequest();
	}
	
	public void startRefresh() {
        // Scrolling to the top first lets the refresh header be the first child.
        if (listView.getFirstVisiblePosition() != 0) {
        	listView.setSelection(0);
        }
        
        // The header is looked up once and cached. It is either the first visible child or,
        // through reflection, the list's private mHeaderView field, and its touch and click
        // listeners are removed. If neither lookup works, data reloads with type 5 and no header
        // animation.
        if (headerView == null) {
            View firstView = listView.getChildAt(0);
            if (firstView instanceof XListViewHeader) {
                headerView = (XListViewHeader) firstView;
                headerView.setOnTouchListener(null);
                headerView.setOnClickListener(null);
            } else {
            	Object headerViewObj = null;
                try {
                    Field field = listView.getClass().getDeclaredField(
                            "mHeaderView");
                    field.setAccessible(true);
                    headerViewObj = field.get(listView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (headerViewObj == null || !(headerViewObj instanceof XListViewHeader)) {
                    loadData();
                    getExtraData(5);
                    return;
                }

                headerView = (XListViewHeader) headerViewObj;
                headerView.setOnTouchListener(null);
                headerView.setOnClickListener(null);
            }
        }

        Resources resources = isAdded() ? getResources() : null;
        // Falls back to 50 dp when detached. At density 2.0 that is 50 × 2 + 0.5 = 100.5,
        // truncated to 100 px.
        int defaultHeight = resources != null ? resources.getDimensionPixelOffset(R.dimen.height_list_header) : (int)(50 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        
        //当前正在刷新，则取消刷新。
        if (headerView.getVisiableHeight() > 0) {
            networkHelper.cancel();
        }
        
        // The header is put into its refreshing state and opened to its default height before the
        // reload starts.
        headerView.setState(XListViewHeader.STATE_REFRESHING);
        headerView.setVisiableHeight(defaultHeight);
        loading = true;
        loadData();
        getExtraData(5);
    }
	
	protected abstract void loadData();

	protected abstract BasicAdapter<T> createAdapter();

	protected void initExtra() {
	}

	/**
	 * 可以请求其他内容
	 * 
	 * @param type
	 *            0初始。1头部刷新。4底部加载More，5头部刷新
	 * @return
	 */
	protected Object getExtraData(int type) {
		return null;
	}

	protected void onExtraReady() {
	}

	protected void onDataReady() {
	}

	protected void setupListView() {
		// White background, with a transparent selector so tapped rows get no highlight.
		listView.setBackgroundColor(0xffffffff);
		listView.setSelector(android.R.color.transparent);
	}
}
