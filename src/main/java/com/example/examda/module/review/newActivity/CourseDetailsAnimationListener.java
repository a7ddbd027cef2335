/*
 * Handles the circular menu's animation events on the course details screen. Whenever an open or
 * close animation starts, the screen is held in sensor portrait orientation. When a close
 * animation finishes, the video controller is asked to hide after 5000.
 */
package com.example.examda.module.review.newActivity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.bravoza.library.view.menu.CircularMenu.OnCircuarAnimationListener;

class CourseDetailsAnimationListener implements OnCircuarAnimationListener {
    final NR10_CourseDetailsActivity activity;
    
    CourseDetailsAnimationListener(NR10_CourseDetailsActivity activity){
        this.activity = activity;
    }
    
    // The menu items carry their own click listeners (CourseMenuClickListener), so touches on
    // them need nothing here.
    @Override
    public void click(View v) {
    }

    @Override
    public void longClick(View v) {
    }

    @Override
    public void onStart(boolean isOpen) {
    	activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void onEnd(boolean isOpen) {
        // When the menu finishes opening, the controller is left as it is; only a finished close
        // schedules the delayed hide.
        if(!isOpen){
        	activity.videoController.hideAfter(5000L);	
        }
    }
}
