/*
 * Runs the paged news request on the fragment's dataLoader and applies the result according to its
 * request type. doRequest picks the page number. onSuccess replaces or appends newsItems, re-adds
 * the course row and keeps load-more on while pages remain. The loading view and the network error
 * view appear only for the first load.
 */
package com.example.examda.module.information.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class NewsPageCallback extends NetworkCallback {
    final NewsListFragment owner;
    NewsPageCallback(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        if(owner.dataLoader.getRequestType() == 1){
            owner.showLoadingView(owner.rootView);
        }
    }

    @Override
    public void onFinish() {
        // Refresh and load-more requests end the list's loading state here; the first load used
        // the loading view instead.
        if(owner.dataLoader.getRequestType() !=1 ){
            owner.listView.onLoad();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // Only a failed first load shows the retry view, which reuses this callback and
        // dataLoader; refresh and load-more failures leave the list as it was.
        if(owner.dataLoader.getRequestType() == 1 && owner.isAdded() ){
            owner.showErrorView(
                    R.drawable.icon_network_fail,
                    owner.getString(R.string.title_network_fail),
                    owner.networkCallback, true, owner.rootView, owner.dataLoader);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        switch (owner.dataLoader.getRequestType()) {
            case 1:
            case 2:
            case 3:
                // An arg2 of 10009 or a missing payload goes through updateContent, which clears
                // the list for types 1 and 2 and may show the no-result view.
                if(msg.arg2 == 10009 ||msg.obj == null){
                    owner.updateContent();
                    break;
                }
                PageResult resultEntity = (PageResult) msg.obj;
                List<NewsListEntity> entities = resultEntity.getList() != null ? (List<NewsListEntity>) resultEntity.getList() : null;

                if(entities == null || entities.size() == 0){
                    owner.updateContent();
                }else {

                    owner.showContentView(owner.rootView);
                    owner.totalCount = resultEntity.getTotal();
                    if(owner.dataLoader.getRequestType() < 3){
                        owner.newsItems.clear();
                    }
                    owner.newsItems.addAll(entities);
                    owner.addRecommendItem();
                    owner.listAdapter.notifyDataSetChanged();

                    // 判断是否最后一页
                    if (owner.pageIndex < owner.getPageCount()) {
                        // e.g. a totalCount of 25 gives 3 pages, so pulling stays on at pageIndex
                        // 1 and 2 and turns off at 3.
                        owner.listView.setPullLoadEnable(true);
                    } else {
                        owner.listView.setPullLoadEnable(false);
                    }
                }
                break;

        }
    }

    @Override
    public Message doRequest() {
        Message msg = null;

        switch (owner.dataLoader.getRequestType()) {
            // Type 1 advances pageIndex and falls through, so the first load moves it from 0 to 1;
            // types 2 and 3 use the value ListRefreshListener2 already set.
            case 1:
                owner.pageIndex++;
            case 2:
            case 3:
                // Ten items per page, the same size getPageCount divides by.
                InformationApi api = new InformationApi() ;
                msg = api.loadNewsColumnPage(owner.getActivity() , owner.getArguments().getString("secondNavId") , "-1" ,
                        owner.pageIndex , 10);
                break;
        }
        return msg;
    }
}
