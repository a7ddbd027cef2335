/*
 * Runs the home page load as a chain of requests on one callback, choosing both the request and
 * the handling by networkHelper.getAction(). Stage 0 or 5 loads the category grid, 1 the focus-map
 * ads, 2 the top news, and 3 or 4 the paged news list. Each success stores its result on the
 * fragment and requests the next stage. Errors fall through the network, server, data and failure
 * handlers in turn.
 */
package com.example.examda.module.information.activity.home;

import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.PageResult;
import com.example.examda.manager.AppManager;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.AdFlashNewViewModel;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.module.information.entitys.adapter.HomeAdapter;
import com.example.examda.module.information.entitys.adapter.InformationGridViewAdpater;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.Vector;

class HomeDataCallback extends NetworkCallback {

	final HomeFragment fragment;

	HomeDataCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNetworkError(Message msg) {
		fragment.onRefreshComplete();
		int ac = fragment.networkHelper.getAction();
		// For stages 0, 2 and 3 the whole page shows a retry view; any other stage is passed down
		// the chain toward onFailure.
		if (ac == 0 || ac == 2 || ac == 3) {
			if (fragment.isAdded()) {
				fragment.activity.showErrorView( R.drawable.effect_tv_connect_fail,
						fragment.dataCallback, true);
			}
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		fragment.onRefreshComplete();
		int ac = fragment.networkHelper.getAction();
		if (ac == 0 || ac == 2 || ac == 3) {
			if (fragment.isAdded()) {
				fragment.activity.showErrorView( R.drawable.effect_tv_connect_fail,
						fragment.dataCallback, true);
			}
		} else {
			onDataError(msg);
		}
	}

	@Override
	public void onDataError(Message msg) {
		fragment.onRefreshComplete();
		int ac = fragment.networkHelper.getAction();
		if (ac == 0 || ac == 2 || ac == 3) {
			if (fragment.isAdded()) {
				fragment.activity.showErrorView(R.drawable.effect_tv_no_more,
						fragment.dataCallback, true);
			}
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		fragment.onRefreshComplete();
		int ac = fragment.networkHelper.getAction();
		// Stage 5 also lands on the error view here, so a failed stage-5 request ends on this view
		// whichever handler fired first.
		if (ac == 0 || ac == 2 || ac == 3 || ac == 5) {
			if (fragment.isAdded()) {
				fragment.activity.showErrorView( R.drawable.effect_tv_load_fail,
						fragment.dataCallback, true);
			}
		} else {
			if (ac == 4) {
				// A failed next-page request undoes the increment made in doRequest, so the same
				// page is asked for again; e.g. pageNumber 2 became 3 and goes back to 2.
				fragment.pageNumber = fragment.pageNumber - 1;
			}
			FragmentActivity activity = fragment.getActivity();
			ToastUtil.showToast( activity == null ? CrashApplication
					.getInstance().getApplicationContext() : activity,
					(String) msg.obj);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Message msg) {
		switch (fragment.networkHelper.getAction()) {
		case 0:
		case 5:
			if (msg.obj instanceof Vector<?>) {
				fragment.navList.clear();
				fragment.navList = (Vector) msg.obj;
				fragment.gridAdapter = new InformationGridViewAdpater(fragment.navList);
				fragment.gridView.setAdapter(fragment.gridAdapter);
				// Each stage fires the next one only on success; an empty ad or top-news list
				// still goes on to the news list.
				fragment.networkHelper.request(1, fragment.dataCallback);
			}
			break;
		case 1:
			if (msg.obj instanceof ArrayList<?>) {
				fragment.adFlashList = (ArrayList<AdFlashNewViewModel>) msg.obj;
				fragment.networkHelper.request(2, fragment.dataCallback);
			}
			break;
		case 2:
			if (msg.obj instanceof PageResult<?>) {
				fragment.newsList.clear();
				PageResult<NewsListEntity> page = (PageResult<NewsListEntity>) msg.obj;
				fragment.newsList = (ArrayList<NewsListEntity>) page.getList();
				fragment.networkHelper.request(3, fragment.dataCallback);
			}
			break;
		default:
			if (msg.obj instanceof PageResult<?>) {
				fragment.onRefreshComplete();
				fragment.activity.showContent();
				int ac = fragment.networkHelper.getAction();
				// Stage 4 only appends the next page; any other final stage rebuilds the header
				// and restarts the list at page 1 before adding rows.
				if (ac != 4) {
					fragment.setupAds();
					fragment.bindTopNews();
					fragment.resetPageIndicator();
					fragment.pageNumber = 1;
					fragment.itemList.clear();
					fragment.loadDayCountdown();
					fragment.loadTopicBar();
				}
				PageResult<NewsListEntity> msgPage = (PageResult<NewsListEntity>) msg.obj;
				ArrayList<NewsListEntity> tempList = (ArrayList<NewsListEntity>) msgPage.getList();
				if (tempList != null && tempList.size() > 0) {
					fragment.itemList.addAll(tempList);
					// With a header added, the list view holds a HeaderViewListAdapter wrapper, so
					// the real HomeAdapter is taken from inside it before notifying.
					if (fragment.listView.getAdapter() instanceof HeaderViewListAdapter) {
						HeaderViewListAdapter wrapperAdapter = (HeaderViewListAdapter) fragment.listView.getAdapter();
						fragment.adapter = (HomeAdapter) wrapperAdapter.getWrappedAdapter();
					}
					fragment.gridAdapter.notifyDataSetChanged();
					fragment.adapter.notifyDataSetChanged();
				}
				// Pull-to-load stays on while fewer pages are loaded than exist; e.g. a total of
				// 25 gives 3 pages, so it stays on through pageNumber 2 and turns off at 3.
				fragment.listView.setPullLoadEnable(fragment.pageNumber < computePageCount(msgPage.getTotal()));
			}
			break;
		}
	}

	// 计算一共有多少页（每页10条）
	private int computePageCount(int a) {
		// Rounds the item total up to whole pages of 10: 20 gives 2, 25 gives 3 and 0 gives 0.
		return a % 10 == 0 ? a / 10
				: a / 10 + 1;
	}

	@Override
	public void onStart() {
		// Only the first load, stage 0, shows the loading view; stage 5 makes the same request
		// without it.
		if (fragment.networkHelper.getAction() == 0) {
			fragment.activity.showLoading();
		}
	}

	@Override
	public Message doRequest() {
		Message msg = null;
		String newsClassId = AppManager.getInstance()
				.getCurrentMarks(fragment.getActivity()).getNewsClassId();
		int ac = fragment.networkHelper.getAction();
		switch (ac) {
		case 0:
		case 5:
			msg = new InformationApi().loadClassNav(fragment.getActivity(), newsClassId);
			break;
		case 1:
			msg = new InformationApi().loadFocusMap(fragment.getActivity(), newsClassId);
			break;
		case 2:
			msg = new InformationApi().loadNewsList(fragment.getActivity(), newsClassId, 0, 0, 0);
			break;
		default:
			int pageIndex = 1;
			if (ac == 4 && fragment.itemList != null) {
				// Stage 4 increments pageNumber before requesting, so it already names the page in
				// flight; every other final-stage request asks for page 1 with 10 items.
				pageIndex = ++fragment.pageNumber;// 计算页数
			}
			msg = new InformationApi().loadNewsList(fragment.getActivity(), newsClassId, pageIndex, 10, 1);
			break;
		}
		return msg;
	}
}
