/*
 * Handles selection on both time wheels. The selected item is enlarged, its immediate neighbours
 * are shrunk, and the minute options are then matched to the hour. One instance serves both wheels
 * and always drives the minute wheel's adapter.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.module.examinationRemind.view.WheelOptionsAdapter;
import com.bravoza.library.view.galleryWidget.TosAdapterView;
import com.bravoza.library.view.galleryWidget.WheelTextView;

class RemindWheelSelectedListener implements TosAdapterView.OnItemSelectedListener {
    final ER04_ExaminationRemind remind;
    private final WheelOptionsAdapter adapter;
    RemindWheelSelectedListener(ER04_ExaminationRemind remind, WheelOptionsAdapter adapter) {
        this.remind = remind;
        this.adapter = adapter;
    }
    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        ((WheelTextView) view).setTextSize(24F);
        // The view's tag is parsed as its child index in the parent. Neighbours at that index plus
        // or minus one drop to size 20 when they exist.
        int pItem = Integer.parseInt(view.getTag().toString());
        if (pItem < parent.getChildCount() - 1) {
            ((WheelTextView) parent.getChildAt(pItem + 1)).setTextSize(20F);
        }
        if (pItem > 0) {
            ((WheelTextView) parent.getChildAt(pItem - 1)).setTextSize(20F);
        }
        syncWheelOptions();
    }

    /**
     * At hour position 0 the minute wheel gets minutesFiltered, with its selection clamped to the
     * last entry. Any other hour restores minutesAll.
     */
    public void syncWheelOptions() {
        int h = remind.hourWheel.getSelectedItemPosition();
        int m = remind.minuteWheel.getSelectedItemPosition();
        if (h == 0 && remind.minutesFiltered.size() != 0) {
            adapter.setItems(remind.minutesFiltered);
            if (m >= remind.minutesFiltered.size()) {
                remind.minuteWheel.setSelection(remind.minutesFiltered.size() - 1, true);
                remind.minuteWheel.getSelectedItemPosition();
            }
        } else {
            adapter.setItems(remind.minutesAll);
        }
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {
    }
}
