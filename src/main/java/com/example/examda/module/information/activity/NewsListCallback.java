/*
 * Fetches one page of ten news items for the fragment and merges it into newsList. Task type 1 is
 * the initial load, 2 a pull-to-refresh and 3 a load-more. Types 1 and 2 replace the list and type
 * 3 appends to it. After merging, the fragment's recommend entry is added, and a group-news
 * placeholder row is inserted when the extra data holds more than two items. Load-more is then
 * enabled only while the current page is below the page count.
 */
package com.example.examda.module.information.activity;

import android.os.Message;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class NewsListCallback extends NetworkCallback {
    final NewsHomeFragment owner;

    NewsListCallback(NewsHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        if (1 == owner.requestHelper.getTaskType())
            owner.showLoadingView(owner.rootView);
    }

    @Override
    public void onFinish() {
        // Types 2 and 3 stop the list's pull indicator; type 1 uses the full loading view instead.
        if (!(1 == owner.requestHelper.getTaskType()))
            owner.listView.onLoad();
    }

    @Override
    public void onFailure(Message message) {
        // The error view appears only on the initial load and only while the fragment is attached,
        // since getString needs its context.
        if (1 == owner.requestHelper.getTaskType() && owner.isAdded())
            owner.showErrorView(R.drawable.network_fail, owner.getString(R.string.upgrade_message), owner.dataCallback, true, owner.rootView, owner.requestHelper);
    }

    @Override
    public void onSuccess(Message message) {
        switch (owner.requestHelper.getTaskType()) {
            default:
                break;
            case 1:
            case 2:
            case 3:
                // A result code of 10009 or a missing result object leads to refreshView without
                // touching the list.
                if (10009 == message.arg2 || null == message.obj) owner.refreshView();
                else {
                    PageResult entity = (PageResult) message.obj;
                    List<NewsListEntity> list = null;
                    if (null != entity.getData())
                        list = (List<NewsListEntity>) entity.getData();
                    // An empty page also goes to refreshView and leaves newsList unchanged.
                    if (null == list || 0 == list.size()) {
                        owner.refreshView();
                        break;
                    }
                    owner.showContentView(owner.rootView);
                    owner.totalCount = entity.getTotalCount();
                    // Types 1 and 2 clear the list first, so a refresh replaces it; type 3 keeps
                    // the existing rows.
                    if (owner.requestHelper.getTaskType() < 3)
                        owner.newsList.clear();
                    owner.newsList.addAll(list);
                    owner.addRecommendEntry();

                    owner.extraList = null != entity.getExtraData() ? entity.getExtraData() : null;
                    // The placeholder needs at least 3 extra items and is added only on types 1
                    // and 2. With a recommended course and 10 rows it goes at index 4. Without
                    // one, but with more than 3 rows, it goes at index 3. With 3 rows or fewer it
                    // is appended at the end.
                    if (null != owner.extraList && 2 < owner.extraList.size()) {
                        NewsListEntity recommendEntity = new NewsListEntity();
                        recommendEntity.setGroupTf(1);
                        recommendEntity.setId("groupNews");
                        if (owner.requestHelper.getTaskType() < 3)
                            if (4 < owner.newsList.size() && null != owner.recommendCourse)
                                owner.newsList.add(4, recommendEntity);
                            else if (3 < owner.newsList.size())
                                owner.newsList.add(3, recommendEntity);
                            else owner.newsList.add(recommendEntity);
                    }

                    owner.newsAdapter.notifyDataSetChanged();
                    // Load-more stays on while page is below the fragment's page count; on the
                    // last page it turns off.
                    if (owner.page < owner.getPageCount())
                        owner.listView.setPullLoadEnable(true);
                    else owner.listView.setPullLoadEnable(false);
                }
                break;
        }
    }

    @Override
    public Message doRequest() {
        Message message = null;
        switch (owner.requestHelper.getTaskType()) {
            case 1:
                // Type 1 advances page and then falls through to the shared request, so the
                // initial load fetches the page after the stored value.
                owner.page++;
            case 2:
            case 3:
                String classId = owner.newsClassId;
                // A horizon id of "-1" with a non-empty areaClassId requests that area class
                // instead of newsClassId.
                if (!TextUtils.isEmpty(owner.horizonId) && owner.horizonId.equals("-1") && !TextUtils.isEmpty(owner.areaClassId)) {
                    classId = owner.areaClassId;
                }
                // The page size is fixed at 10 items.
                message = new InformationApi().loadNewsColumnPage(owner.getActivity(), classId, owner.areaCode, owner.page, 10);
                break;
        }
        // Task types other than 1 to 3 return a null message.
        return message;
    }
}
