/*
 * Tab selection handler. It slides an indicator under the chosen radio button, sizes the indicator
 * to that button's width, switches the view pager, records the selection in the activity and
 * scrolls the tab strip.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class TabCheckedListener2 implements RadioGroup.OnCheckedChangeListener{
    final Q25_QuestionPGActivity activity;

    TabCheckedListener2(Q25_QuestionPGActivity activity){
        this.activity = activity;
    }
    /**
     * The second argument is used as a child position within tabGroup. If there is no child at
     * that position, nothing changes.
     */
    public void onCheckedChanged(RadioGroup group, int index) {
        if (activity. tabGroup.getChildAt(index) != null) {
            // Moves from the previous left edge kept in currentIndex to the new button's left edge
            // over 100 ms. Fill-after keeps the indicator at the end point.
            TranslateAnimation animation = new TranslateAnimation(activity.currentIndex,
                    ((RadioButton) activity.tabGroup.getChildAt(index)).getLeft(), 0f, 0f);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(100);
            animation.setFillAfter(true);

            // Measuring with unspecified specs gives the button's natural width, which becomes the
            // indicator's width.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            ((RadioButton) activity.tabGroup.getChildAt(index)).measure(w, h);
            h = ((RadioButton) activity.tabGroup.getChildAt(index)).getMeasuredHeight();
            w = ((RadioButton) activity.tabGroup.getChildAt(index)).getMeasuredWidth();

            ViewGroup.LayoutParams params = activity.indicator
                    .getLayoutParams();
            params.width = w;
            activity.indicator.setLayoutParams(params);
            activity.indicator.startAnimation(animation);
            activity.viewPager.setCurrentItem(index);

            // currentIndex is overwritten only after the animation is built, because the animation
            // needs the old left edge.
            activity.pendingIndex = index;
            activity.currentIndex = ((RadioButton) activity.tabGroup
                    .getChildAt(index)).getLeft();
            // Scrolls the strip so the chosen tab lines up where the second tab starts. With tab 1
            // at x 120 and tab 3 at x 360, choosing tab 3 scrolls to 240, and tabs 0 and 1 scroll
            // to 0 minus 120. A second child must exist when there is more than one category.
            if (activity.categories.size() > 1)
                activity.tabScrollView.smoothScrollTo(
                        ((index > 1) ? ((RadioButton) activity.tabGroup
                                .getChildAt(index)).getLeft() : 0)
                                - ((RadioButton) activity.tabGroup.getChildAt(1)).getLeft(),
                        0);
        }
    }
}
