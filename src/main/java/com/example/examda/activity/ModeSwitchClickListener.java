/*
 * Chooses which of the given views to show on a tap. The choice depends on the newQuesBank
 * UserSession and on the tikuFlag of the current class.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.manager.UserSession;

/**
 * 点击后根据当前题库状态和班级题库标志切换视图显示
 */
class ModeSwitchClickListener implements View.OnClickListener {

    private final View statusView;
    private final View contentView;
    private final View lockedView;
    private final View emptyView;
    final E03_HomeActivity activity;

    ModeSwitchClickListener(E03_HomeActivity activity, View statusView, View contentView, View lockedView, View emptyView) {
        this.activity = activity;
        this.statusView = statusView;
        this.contentView = contentView;
        this.lockedView = lockedView;
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        boolean hasAuth = true;
        com.example.examda.module.newQuesBank.entitys.UserSession session = com.example.examda.module.newQuesBank.entitys.UserSession.getInstance();
        String classId = "";
        // classId is read only when the session holds current marks; otherwise it keeps its
        // initial value.
        if (!activity.appSession.isCurrentMarksEmpty(activity.hostActivity)) {
            classId = activity.appSession.getCurrentMarks(activity.hostActivity).getClassId();
        }
        // With a session at level 1 whose token equals the current class id, the content view is
        // shown and the status and locked views are hidden. The flag check is then skipped.
        if (session != null && session.getLevel() == 1 && session.getToken().equals(classId)) {
            statusView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            lockedView.setVisibility(View.GONE);
            return;
        }
        // Only a tikuFlag of 1 or 2 keeps hasAuth true, which shows the locked view. Any other
        // value, such as 0, turns off setQuesBankEnabled in the app's UserSession and hides the
        // empty view.
        int tikuFlag = activity.appSession.getCurrentMarks(activity.hostActivity).getTikuFlag();
        if (tikuFlag != 1 && tikuFlag != 2) hasAuth = false;
        if (hasAuth) {
            statusView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            lockedView.setVisibility(View.VISIBLE);
        } else {
            UserSession.getInstance(activity.hostActivity).setQuesBankEnabled(false);
            emptyView.setVisibility(View.GONE);
        }
    }
}
