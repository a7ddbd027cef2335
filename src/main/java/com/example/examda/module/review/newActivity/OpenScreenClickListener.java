/*
 * Handles a click by opening NR11_ScreenActivity for a result with request code 1011. It passes
 * the activity's courseId and entries 1 and 2 of the play-info array parsed from its current url.
 * ReviewMenuHandler builds the same intent for menu items 4 and 5.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

class OpenScreenClickListener implements View.OnClickListener{
    final NR10_CourseDetailsActivity activity;
    
    OpenScreenClickListener(NR10_CourseDetailsActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent popIntent = new Intent(activity.hostActivity,
                NR11_ScreenActivity.class);
        popIntent.putExtra("myclassid", activity.courseId);
        String[] playInfo4 = activity.getPlayInfo(activity.url);
        popIntent.putExtra("myclassid2", playInfo4[1]);
        popIntent.putExtra("teacherid", playInfo4[2]);
        activity.startActivityForResult(popIntent,
        		1011);
    }
}
