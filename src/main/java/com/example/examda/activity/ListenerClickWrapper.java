/*
 * When the more button is tapped, makes it unclickable and sends message 1 to a new
 * ClickDelayHandler with a 300 ms delay. It then shows a MarksPopup anchored to that button, with
 * a class-select callback built by the session around the wrapped listener.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.popup.MarksPopup;

/**
 * 更多按钮点击监听器 — 暂时禁用按钮并弹出菜单
 */
class ListenerClickWrapper implements View.OnClickListener {

    private final View.OnClickListener listener;
    final BaseActivity activity;

    ListenerClickWrapper(BaseActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.more).setClickable(false);
        new ClickDelayHandler(this).sendEmptyMessageDelayed(1, 300L);
        new MarksPopup().show(activity.hostActivity, activity.findViewById(R.id.more), activity.appSession.createClassSelectCallback(activity.hostActivity, listener));
    }
}
