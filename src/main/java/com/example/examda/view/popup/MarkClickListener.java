/*
 * Click handler shared by a group label and its close icon. Its effect depends on popup.expanded:
 * when expanded it saves the mark to the record (at most ten), recolors the label and rebuilds the
 * saved section; otherwise it passes the mark to the callback and closes the popup. In both
 * branches an unsaved mark with ten or more already saved gets the record-full toast instead.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.db.MarksDatabaseHelper;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.AppManager;
import com.example.examda.view.ToastUtil;

class MarkClickListener implements View.OnClickListener {
    final MarksPopup popup;
    private final Activity activity;
    private final GetMarks mark;
    private final AppManager store;
    private final TextView label;
    private final View container;
    private final PopupWindow window;
    private final MarksCallback listener;

    MarkClickListener(MarksPopup popup, Activity context, GetMarks level2Child, AppManager appStatus, TextView clickedView, View allView, PopupWindow pWindow, MarksCallback listen) {
        this.popup = popup;
        this.activity = context;
        this.mark = level2Child;
        this.store = appStatus;
        this.label = clickedView;
        this.container = allView;
        this.window = pWindow;
        this.listener = listen;
    }

    @Override
    public void onClick(View v) {
        if (popup.expanded) {
            // busy is set at once and cleared by ResetMarkClickThread 500 ms later, so repeated
            // taps in that half second are ignored.
            if (!popup.busy) {
                popup.busy = true;

                new ResetMarkClickThread(this).start();

                // proceed if mark is already saved or record isn't full
                if (AppManager.getInstance().hasClassId(activity, mark.getClassId())
                        || store.loadClassMarks(activity).size() < 10) {
                    // if mark isn't saved to record
                    if (!AppManager.getInstance().hasClassId(activity, mark.getClassId())) {
                        // Calls addUserTag for the mark in the background, alongside the
                        // database insert.
                        new MarkRemovalThread(this, activity, mark).start();

                        // The local insert runs alongside the thread's server call, neither
                        // waiting on the other.
                        MarksDatabaseHelper dbHandler = MarksDatabaseHelper.getInstance(activity);
                        dbHandler.insertMarks(mark);
                        store.loadClassMarks(activity);
                    }

                    // Orange for the current mark, blue if saved, gray otherwise; each branch also
                    // replaces the label's touch listener with one for that state. A mark that is
                    // both current and saved gets orange.
                    if (!store.isCurrentMarksEmpty(activity)
                            && store.getCurrentMarks(activity).getClassId().equals(mark.getClassId())) {
                        label.setTextColor(activity.getResources().getColor(R.color.my_orange));
                        label.setOnTouchListener(new SameColorTouchListener(this, label, activity));
                    } else if (AppManager.getInstance().hasClassId(activity, mark.getClassId())) {
                        label.setTextColor(activity.getResources().getColor(R.color.my_blue_5));
                        label.setOnTouchListener(new ReleaseColorTouchListener(this, label, activity));
                    } else {
                        label.setTextColor(activity.getResources().getColor(R.color.my_gray_middle));
                        label.setOnTouchListener(new ReleaseHighlightTouchListener(this, label, activity));
                    }

                    // Rebuild the saved-marks section so it lists the newly added mark.
                    popup.fillTopMarks(activity, container, window, listener);

                } else {
                    // Reached when the mark is unsaved and ten or more are saved: e.g. nine saved
                    // lets a tenth in, ten saved blocks an eleventh.
                    ToastUtil.showToastById(activity, R.string.toast_marks_record);
                }
            }

        } else {
            // if record is full, add nothing
            if (!AppManager.getInstance().hasClassId(activity, mark.getClassId())
                    && store.loadClassMarks(activity).size() >= 10) {
                ToastUtil.showToastById(activity, R.string.toast_marks_record);
            } else {
                // execute callback and close popup
                if (listener != null) {
                    // With no callback the popup still closes, just without reporting a choice.
                    listener.onMarksLoaded(mark);
                }

                window.dismiss();
            }
        }
    }
}
