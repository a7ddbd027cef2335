/*
 * Fetches recommended courses for the current course class and stores the first one on the
 * fragment, where addRecommendItem and the adapter pick it up. Failures and other responses leave
 * recommendCourse unchanged.
 */
package com.example.examda.module.information.activity;

import android.os.Message;

import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.RecommendCourse;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class  RecommendCallback extends NetworkCallback {
    final NewsListFragment owner ;
    RecommendCallback(NewsListFragment owner) {
        this.owner = owner ;
    }

    @Override
    public void onFailure(Message msg) {

    }

    @Override
    public void onSuccess(Message msg) {

        // Only an arg2 of 10006 that comes with a payload is accepted.
        if(msg.arg2 != 10006 ||msg.obj == null){
            return ;
        }

        @SuppressWarnings("unchecked")
        List<RecommendCourse> list = (List<RecommendCourse>) msg.obj;
        if(list != null && list.size() > 0){
            // recommendCourse is read when a news page is applied; if this response arrives after
            // that, the course row appears on the next first load or refresh.
            owner.recommendCourse = list.get(0);
        }
    }

    @Override
    public Message doRequest() {
        // An empty class id is sent when no current marks are stored.
        String currentChildCid = "";
        if(!owner.appManager.isCurrentMarksEmpty(owner.getActivity())){
            currentChildCid = owner.appManager.getCurrentMarks(owner.getActivity()).getCourseClassId();
        }
        InformationApi api = new InformationApi() ;
        return api.loadRecommendCourse(owner.getActivity(), currentChildCid);
    }
}
