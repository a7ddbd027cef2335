/*
 * Toggles whether the current page's URL is in the activity's selectedUrls, updates the check
 * mark, and rewrites the count label. The label is the selected string followed by the count, a
 * slash and maxNum.
 */
package com.example.examda.activity;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

/**
 * 选择按钮触摸监听器 — 切换照片选中/取消状态
 */
class SelectionTouchListener implements View.OnTouchListener {

    private final ViewPager pager;
    private final View checkView;
    private final TextView countText;
    final E04_CoolViewActivity activity;

    SelectionTouchListener(E04_CoolViewActivity activity, ViewPager pager, View checkView, TextView countText) {
        this.activity = activity;
        this.pager = pager;
        this.checkView = checkView;
        this.countText = countText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // If the URL is already selected, it is removed by the index that indexOfUrl found, and
        // the mark is cleared.
        if (activity.indexOfUrl(activity.urls[pager.getCurrentItem()]) != -1) {
            activity.selectedUrls.remove(activity.indexOfUrl(activity.urls[pager.getCurrentItem()]));
            checkView.setBackgroundResource(R.drawable.checked_press_black);
        } else {
            // At the limit, for example maxNum 9 with 9 already selected, a toast shows and true
            // is returned before the label is touched.
            if (activity.selectedUrls.size() >= activity.maxNum) {
                ToastUtil.showToastById(activity.hostActivity, R.string.max_photo_selected);
                return true;
            }
            if (activity.indexOfUrl(activity.urls[pager.getCurrentItem()]) == -1) {
                activity.selectedUrls.add(activity.urls[pager.getCurrentItem()]);
            }
            checkView.setBackgroundResource(R.drawable.checked_delete);
        }
        // With 3 of 9 selected, for example, the label reads the phote_selected string, then 3/9.
        countText.setText(activity.getString(R.string.phote_selected) + activity.selectedUrls.size() + "/" + activity.maxNum);
        // Returns false after a change, so the event is left unconsumed for the view's own
        // handling.
        return false;
    }
}
