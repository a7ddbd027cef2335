/*
 * Touch handler on the report's left arrow that animates the chart pager to page 0. It returns
 * false, so the touch is not consumed and can reach other handlers.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

class FirstTabTouchListener implements View.OnTouchListener{
    private final ViewPager pager;
    final ExamReportFragment fragment;
    FirstTabTouchListener(ExamReportFragment fragment, ViewPager pager){
        this.fragment = fragment;
        this.pager = pager;
    }
    public boolean onTouch(View v, MotionEvent event) {
        pager.setCurrentItem(0, true);
        return false;
    }
}
