/*
 * Click handler for one circular-menu button on the course details screen. It defers the work by
 * posting message 1 to a new ReviewMenuHandler after 100 ms, passing along the button position and
 * the menu.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.bravoza.library.view.menu.CircularMenu;

class CourseMenuClickListener
    implements android.view.View.OnClickListener {
    final NR10_CourseDetailsActivity activity;
    private final CircularMenu menu;
    private final int position;

    CourseMenuClickListener(NR10_CourseDetailsActivity activity, int position, CircularMenu menu) {
        this.activity = activity;
        this.position = position;
        this.menu = menu;
    }

    /**
     * 点击按钮监听函数
     */
    @Override
    public void onClick(View view) {
        (new ReviewMenuHandler(this, position, menu)).sendEmptyMessageDelayed(1, 100L);
    }
}
