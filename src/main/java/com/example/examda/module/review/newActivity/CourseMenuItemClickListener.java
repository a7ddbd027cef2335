/*
 * Handles taps on a favourites row's swipe menu and looks up the row's CourseFavorites by
 * position. Index 0 fills two session fields and opens the share dialog with the course's name,
 * explanation, study URL and cover. Index 1 starts a removal request handled by
 * CourseRemoveCallback.
 */
package com.example.examda.module.review.newActivity;

import com.example.examda.module.review.entitys.CourseFavorites;
import com.example.examda.wxapi.ShareHelper;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.view.swipemenulistview.SwipeMenu;
import com.bravoza.library.view.swipemenulistview.SwipeMenuListView;

class CourseMenuItemClickListener
    implements SwipeMenuListView.OnMenuItemClickListener {
    final NR08_CourseCollectionActivity activity;

    CourseMenuItemClickListener(NR08_CourseCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The position indexes the adapter's current list, so it must match what the list view is
        // showing.
        CourseFavorites favorites = activity.adapter.getCourses().get(position);
        // 0: share, 1: remove from favorites
        switch (index) {
            // Any index other than 0 or 1 matches no case and does nothing.
            case 0: 
                // Both session fields are set to fixed values before the dialog opens.
                // CourseShareClickListener sets the same pair.
                activity.appSession.name = "300";
                activity.appSession.imageUrl = "\u8BB2\u8BFE\u7A0B\u677F\u5757\u5206\u4EAB\u5230\u5404\u5927\u5FAE\u535A\uFF0C\u5FAE\u4FE1\u5E73\u53F0\u7B49";
                (new ShareHelper()).showShareDialogDefault(activity.hostActivity, favorites.getMyClassName(), favorites.getExplain(), favorites.getStudyUrl(), favorites.getCoverpic());
                break;
            // Removal uses a new HttpRequest with code 1, separate from the activity's
            // networkManager.
            case 1: 
                (new HttpRequest()).request(1, new CourseRemoveCallback(this, favorites));
                break;
        }
    }
}
