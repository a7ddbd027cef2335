/*
 * Click handler for one favourite course. It picks the target screen and extras from two flags on
 * the CourseFavorites. When both isBuy and ZhuHeTf are 1, it opens NR05_VIPIamelloseActivity with
 * the class id and name. Every other case opens NR10_CourseDetailsActivity with a free code,
 * placing the class id in either courseId or myclassid.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.entitys.CourseFavorites;

class CourseItemClickListener
    implements android.view.View.OnClickListener {
    final CourseListAdapter adapter;
    private final CourseFavorites favorites;

    CourseItemClickListener(CourseListAdapter courselistadapter, CourseFavorites coursefavorites) {
        adapter = courselistadapter;
        favorites = coursefavorites;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Routing works as follows. isBuy 1 with ZhuHeTf 1 opens NR05. isBuy 1 otherwise gives
        // free 0. isBuy not 1 with ZhuHeTf 1 gives free 1. isBuy not 1 otherwise gives free 3.
        if (favorites.getIsBuy() == 1) {
            if (favorites.getZhuHeTf() == 1) {
                intent = new Intent(adapter.activity.hostActivity, NR05_VIPIamelloseActivity.class);
                intent.putExtra("myclassid", favorites.getMyClassId());
                intent.putExtra("myClassName", favorites.getMyClassName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.activity.startActivity(intent);
            } else {
                intent = new Intent(adapter.activity.hostActivity, NR10_CourseDetailsActivity.class);
                intent.putExtra("free", 0);
                intent.putExtra("courseId", favorites.getMyClassId());
                // Ids that are not used are sent as the string "0", which is what the
                // StringBuilder produces.
                intent.putExtra("myclassid", (new StringBuilder()).append(0).toString());
                intent.putExtra("teacherid", (new StringBuilder()).append(0).toString());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.activity.startActivity(intent);
            }
        } else {
            intent = new Intent(adapter.activity.hostActivity, NR10_CourseDetailsActivity.class);
            if (favorites.getZhuHeTf() == 1) {
                // For free 1, the class id travels as myclassid and courseId is "0". Free 0 and
                // free 3 do the reverse.
                intent.putExtra("free", 1);
                intent.putExtra("courseId", (new StringBuilder()).append(0).toString());
                intent.putExtra("myclassid", favorites.getMyClassId());
                intent.putExtra("teacherid", (new StringBuilder()).append(0).toString());
            } else {
                intent.putExtra("free", 3);
                intent.putExtra("courseId", favorites.getMyClassId());
                intent.putExtra("myclassid", (new StringBuilder()).append(0).toString());
                intent.putExtra("teacherid", (new StringBuilder()).append(0).toString());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.activity.startActivity(intent);
        }
    }
}
