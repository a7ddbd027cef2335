package com.example.examda.module.review.newActivity;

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
        swipemenuitem.setBackground(new ColorDrawable(activity.getResources().getColor(2131099745)));
        swipemenuitem.setWidth((int)activity.getResources().getDimension(2131165247));
        swipemenuitem.setTitle(2131230895);
        swipemenuitem.setTitleSize(14);
        swipemenuitem.setTitleColor(-1);
        swipemenu.addMenuItem(swipemenuitem);
        // Index 1 in the click listener, handled as removal from favorites.
        SwipeMenuItem swipemenuitem1 = new SwipeMenuItem(activity.getApplicationContext());
        swipemenuitem1.setBackground(new ColorDrawable(activity.getResources().getColor(2131099748)));
        swipemenuitem1.setWidth((int)activity.getResources().getDimension(2131165268));
        swipemenuitem1.setTitle(2131230894);
        swipemenuitem1.setTitleSize(14);
        swipemenuitem1.setTitleColor(-1);
        swipemenu.addMenuItem(swipemenuitem1);
    }
}
