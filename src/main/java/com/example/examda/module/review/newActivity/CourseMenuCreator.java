/*
 * Builds the two swipe actions on each favourites row. The first is a 50dp item titled
 * course_menu_creator_title_2, and the second is a 71dp item titled course_menu_creator_title.
 * Both use size-14 white text on their own background colour. The order matters, because
 * CourseMenuItemClickListener treats index 0 as share and index 1 as remove.
 */
package com.example.examda.module.review.newActivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bravoza.library.view.swipemenulistview.SwipeMenu;
import com.bravoza.library.view.swipemenulistview.SwipeMenuCreator;
import com.bravoza.library.view.swipemenulistview.SwipeMenuItem;
import com.example.examda.R;

class CourseMenuCreator implements SwipeMenuCreator {
    final NR08_CourseCollectionActivity activity;

    CourseMenuCreator(NR08_CourseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem shareItem = new SwipeMenuItem(activity.getApplicationContext());
        shareItem.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.course_menu_creator_bg)));
        // getDimension returns pixels as a float, which is cast to int for the item width.
        shareItem.setWidth((int)activity.getResources().getDimension(R.dimen.dp50));
        shareItem.setTitle(R.string.course_menu_creator_title_2);
        shareItem.setTitleSize(14);
        shareItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(shareItem);
        SwipeMenuItem removeItem = new SwipeMenuItem(activity.getApplicationContext());
        removeItem.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.course_menu_creator_bg_2)));
        removeItem.setWidth((int)activity.getResources().getDimension(R.dimen.dp71));
        removeItem.setTitle(R.string.course_menu_creator_title);
        removeItem.setTitleSize(14);
        removeItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(removeItem);
    }
}
