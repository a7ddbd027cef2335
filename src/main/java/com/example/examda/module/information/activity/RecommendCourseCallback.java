/*
 * Fetches recommended courses for the student's course class and keeps the first one on the
 * fragment, but only if none is stored yet. A logged-out user sends an empty class id. Failures
 * are ignored, leaving recommendCourse as it was.
 */
package com.example.examda.module.information.activity;

import android.os.Message;

import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.RecommendCourse;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class RecommendCourseCallback extends NetworkCallback {
    final NewsHomeFragment owner;

    RecommendCourseCallback(NewsHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        // Only result code 10006 with a non-null object is used.
        if (10006 == message.arg2 && null != message.obj) {
            List<RecommendCourse> entity = (List<RecommendCourse>) message.obj;
            // The first course stored stays; later successful loads do not replace it.
            if (null != entity && 0 < entity.size() && null == owner.recommendCourse)
                owner.recommendCourse = entity.get(0);
        }
    }

    @Override
    public Message doRequest() {
        String studentClassId = "";
        // The class id is read from the current marks only when a user is logged in.
        if (!owner.accountManager.isNotLoggedIn(owner.getActivity()))
            studentClassId = owner.accountManager.getCurrentMarks(owner.getActivity()).getCourseClassId();
        return new InformationApi().loadRecommendCourse(owner.getActivity(), studentClassId);
    }
}
