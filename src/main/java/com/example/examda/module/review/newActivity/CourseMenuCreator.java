package com.example.examda.module.review.newActivity;

import com.example.examda.R;
import android.graphics.drawable.ColorDrawable;

import com.bravoza.library.view.swipemenulistview.SwipeMenu;
import com.bravoza.library.view.swipemenulistview.SwipeMenuCreator;
import com.bravoza.library.view.swipemenulistview.SwipeMenuItem;

/**
 * Builds the two swipe actions; their add order sets the menu index handled in
 * CourseMenuItemClickListener.
 */
class CourseMenuCreator implements SwipeMenuCreator {
    final NR08_CourseCollectionActivity activity;

    CourseMenuCreator(NR08_CourseCollectionActivity nr08_coursecollectionactivity) {
        activity = nr08_coursecollectionactivity;
    }

    @Override
    public void create(SwipeMenu swipemenu) {
        // Index 0 in the click listener, handled as share.
        SwipeMenuItem swipemenuitem = new SwipeMenuItem(activity.getApplicationContext());
        swipemenuitem.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.course_menu_creator_bg)));
        swipemenuitem.setWidth((int)activity.getResources().getDimension(R.dimen.dp50));
        swipemenuitem.setTitle(R.string.course_menu_creator_title_2);
        swipemenuitem.setTitleSize(14);
        swipemenuitem.setTitleColor(-1);
        swipemenu.addMenuItem(swipemenuitem);
        // Index 1 in the click listener, handled as removal from favorites.
        SwipeMenuItem swipemenuitem1 = new SwipeMenuItem(activity.getApplicationContext());
        swipemenuitem1.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.course_menu_creator_bg_2)));
        swipemenuitem1.setWidth((int)activity.getResources().getDimension(R.dimen.dp71));
        swipemenuitem1.setTitle(R.string.course_menu_creator_title);
        swipemenuitem1.setTitleSize(14);
        swipemenuitem1.setTitleColor(-1);
        swipemenu.addMenuItem(swipemenuitem1);
    }
}
