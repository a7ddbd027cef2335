/*
 * Loads the recommended banner news for the column named by the owner's "secondNavId" argument. It
 * splits the entries into pages with groupNews and shows or hides the fragment's header to match.
 * Whether the request succeeds or fails, it then starts the first news-list page on the shared
 * dataLoader with request type 1, so the banner request always comes before the list request.
 */
package com.example.examda.module.information.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class BannerCallback extends NetworkCallback {
    final NewsListFragment owner ;
    BannerCallback(NewsListFragment owner) {
        this.owner = owner ;
    }

    @Override
    public void onStart() {
        // Reads the request type of the fragment's shared dataLoader, not of the separate
        // HttpRequest that runs this callback.
        if(owner.dataLoader.getRequestType() == 1){
            owner.showLoadingView(owner.rootView);
        }
    }

    @Override
    public void onFailure(Message msg) {
        // A failed banner still leads on to loading the first news page.
        owner.dataLoader.execute(1 , owner.networkCallback );
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message msg) {
        List<NewsListEntity> entities = (List<NewsListEntity>) msg.obj;
        if(entities != null && entities.size() != 0){
            owner.headerView.setVisibility(View.VISIBLE);
            // Grouping uses the current pageSize before it is lowered; e.g. 3 entries with
            // pageSize 4 give one page of 3, then pageSize drops to 3 so showBanner sizes the
            // pager for 3 rows.
            owner.bannerGroups = owner.groupNews( entities);
            if (owner.pageSize > entities.size()) {
                owner.pageSize = entities.size();
            }

            if(owner.bannerGroups != null && owner.bannerGroups .size() > 0 ){
                owner.bannerHeader.setVisibility(View.VISIBLE);
                owner.topDivider.setVisibility(View.VISIBLE);
                owner.bottomDivider.setVisibility(View.VISIBLE);

                owner.showBanner(owner.bannerGroups);
            }
        }else {
            owner.bannerHeader.setVisibility(View.GONE);
            owner.topDivider.setVisibility(View.GONE);
            owner.bottomDivider.setVisibility(View.GONE);
            owner.headerView.setVisibility(View.GONE);
        }
        owner.dataLoader.execute(1, owner.networkCallback);
    }

    @Override
    public Message doRequest() {
        InformationApi api = new InformationApi() ;
        return api.loadRecommend(owner.getActivity() , owner.getArguments().getString("secondNavId") , "-1" );
    }
}
