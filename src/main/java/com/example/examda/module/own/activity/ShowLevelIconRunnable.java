/*
 * Runs on the UI thread after LoadLevelIconRunnable. It reads the level from UserSession and puts
 * the matching icon on the right side of the tv_level text.
 */
package com.example.examda.module.own.activity;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.manager.UserSession;

class ShowLevelIconRunnable implements Runnable {
	final LoadLevelIconRunnable task;

    ShowLevelIconRunnable(LoadLevelIconRunnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		int level = UserSession.getInstance(task.activity.hostActivity).getLevel();
		Drawable drawable = null;
        // Levels 1, 2 and 3 map to ico_1, ico_2 and ico_3. Any other value, such as 0 or 4, falls
        // back to ico_1, so drawable is never null below.
        if (level == 1) {
            drawable = task.activity.getResources().getDrawable(R.drawable.ico_1);
        } else if (level == 2) {
            drawable = task.activity.getResources().getDrawable(R.drawable.ico_2);
        } else if (level == 3) {
            drawable = task.activity.getResources().getDrawable(R.drawable.ico_3);
        } else {
            drawable = task.activity.getResources().getDrawable(R.drawable.ico_1);
        }
        // setCompoundDrawables draws each drawable within its bounds, so bounds must be set first.
        // Here they are the drawable's minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) task.activity.findViewById(R.id.tv_level)).setCompoundDrawables(null, null, drawable, null); //设置右侧图标
	}
}
