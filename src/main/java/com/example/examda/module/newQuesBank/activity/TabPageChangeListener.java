package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class TabPageChangeListener implements ViewPager.OnPageChangeListener{
    final Q25_QuestionPGActivity activity;
    TabPageChangeListener(Q25_QuestionPGActivity activity){
        this.activity = activity;
    }
    public void onPageScrollStateChanged(int arg0) {
    }
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
    public void onPageSelected(int arg0) {
        if (activity.tabGroup != null && activity.tabGroup.getChildCount() > arg0)
            ((RadioButton) activity.tabGroup.getChildAt(arg0)).performClick();
    }
}
