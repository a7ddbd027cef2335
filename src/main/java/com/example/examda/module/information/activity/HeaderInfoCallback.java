/*
 * Loads the recommended header items for the news fragment and then starts the news list request
 * as task type 1, on success and on failure alike. A non-empty result is split into banner pages,
 * and the header, top nav and both entry views are shown. An empty or failed result hides those
 * four views. The column count is capped at the number of items.
 */
package com.example.examda.module.information.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.module.information.api.InformationApi;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class HeaderInfoCallback extends NetworkCallback {
    final NewsHomeFragment owner;

    HeaderInfoCallback(NewsHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        // Only the initial load (task type 1) shows the full loading view; other task types keep
        // the current content on screen.
        if (1 == owner.requestHelper.getTaskType())
            owner.showLoadingView(owner.rootView);
    }

    @Override
    public void onFailure(Message message) {//loaded fail
        // The list request still runs after a failed header load, so the news list appears even
        // without banners.
        owner.requestHelper.execute(1, owner.dataCallback);
        owner.headerView.setVisibility(View.GONE);
        owner.topNavLayout.setVisibility(View.GONE);
        owner.leftEntryView.setVisibility(View.GONE);
        owner.rightEntryView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Message message) {//loaded success
        List list = (List) message.obj;
        if (null == list || 0 == list.size()) {
            owner.headerView.setVisibility(View.GONE);
            owner.topNavLayout.setVisibility(View.GONE);
            owner.leftEntryView.setVisibility(View.GONE);
            owner.rightEntryView.setVisibility(View.GONE);
        } else {
            owner.bannerPages = owner.splitIntoPages(list);
            // For example, a columnCount of 4 with 3 items becomes 3, so the header never lays out
            // more columns than there are items.
            if (owner.columnCount > list.size())
                owner.columnCount = list.size();

            if (null != owner.bannerPages && 0 < owner.bannerPages.size()) {
                owner.headerView.setVisibility(View.VISIBLE);
                owner.topNavLayout.setVisibility(View.VISIBLE);
                owner.leftEntryView.setVisibility(View.VISIBLE);
                owner.rightEntryView.setVisibility(View.VISIBLE);
                owner.showBanners(owner.bannerPages);
            }
        }
        // The list request is chained after the header result is applied rather than run alongside
        // it.
        owner.requestHelper.execute(1, owner.dataCallback);
    }

    @Override
    public Message doRequest() {
        String areaClassId = owner.areaCode;
        // A horizon id of "-1" sends the area class "0" instead of the fragment's area code.
        if (!TextUtils.isEmpty(owner.horizonId) && owner.horizonId.equals("-1")) {
            areaClassId = "0";
        }
        return new InformationApi().loadRecommend(owner.getActivity(), owner.newsClassId, areaClassId);
    }

}
