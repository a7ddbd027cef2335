/*
 * Click handler shared by a saved-mark label and its close icon. When the popup is expanded, a tap
 * deletes the mark from the record: the row is removed, its database entry deleted, a new current
 * mark chosen if needed, the server told through MarkSelectionThread, and both sections rebuilt.
 * When not expanded, it reports the mark to the callback and closes the popup, subject to the
 * record-full check.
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
import com.bravoza.library.view.custom.FlowLayout;

import java.util.List;

class MarkItemClickListener implements View.OnClickListener {
    final MarksPopup popup;
    private final List marks;
    private final View divider;
    private final TextView label;
    private final FlowLayout container;
    private final View item;
    private final Activity activity;
    private final GetMarks mark;
    private final AppManager store;
    private final View root;
    private final PopupWindow window;
    private final MarksCallback listener;

    MarkItemClickListener(MarksPopup topMarksPopup, List<GetMarks> marks, View markCancel, TextView markText, FlowLayout topList, View markView, Activity context, GetMarks mark, AppManager appStatus, View popupView, PopupWindow popupWindow, MarksCallback callback) {
        this.popup = topMarksPopup;
        this.marks = marks;
        this.divider = markCancel;
        this.label = markText;
        this.container = topList;
        this.item = markView;
        this.activity = context;
        this.mark = mark;
        this.store = appStatus;
        this.root = popupView;
        this.window = popupWindow;
        this.listener = callback;
    }

    @Override
    public void onClick(View view) {

        if (popup.expanded) {
            // only allows removing if there's more than one mark in record
            if (marks.size() > 1 && !popup.busy) {
                popup.busy = true;

                new ResetClickThread(this).start();

                // Detach both click targets before removing the row so the removed views can't run
                // this delete again.
                divider.setOnClickListener(null);
                label.setOnClickListener(null);
                container.removeView(item);

                //delete from db
                MarksDatabaseHelper dbHandler = MarksDatabaseHelper.getInstance(activity);
                dbHandler.deleteByClassId(mark.getClassId());

                // reset current mark
                if (store.isCurrentMarksEmpty(activity)
                        || mark.getClassId().equals(store.getCurrentMarks(activity).getClassId())) {
                    // With no current mark, or when the deleted one was current, the first entry
                    // loadClassMarks returns after the delete becomes current; then broadcast 3 is
                    // sent, the title updated and the default tag set in the background.
                    store.setCurrentMarks(activity, store.loadClassMarks(activity).get(0));
                    store.sendMessageBroadcast(activity, 3);

                    ((TextView) root.findViewById(R.id.marks_title)).setText(store.getCurrentMarks(activity).getClassCname());

                    new CurrentClassUpdateThread(this, activity, store).start();
                }

                new MarkSelectionThread(this, activity, mark).start();

                // Groups are rebuilt too because their label colors depend on which marks are
                // saved and current.
                popup.fillTopMarks(activity, root, window, listener);
                popup.fillMarkGroups(activity, root, window, listener);
            }

        } else {
            // if record is full, add nothing
            if (!AppManager.getInstance().hasClassId(activity, mark.getClassId())
                    && store.loadClassMarks(activity).size() >= 10) {
                ToastUtil.showToastById(activity, R.string.toast_marks_record);
            } else {
                // execute callback and close popup
                if (listener != null) {
                    // No callback: the popup closes without reporting.
                    listener.onMarksLoaded(mark);
                }

                window.dismiss();
            }
        }
    }
}
