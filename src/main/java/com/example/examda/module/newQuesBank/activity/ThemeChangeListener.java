/*
 * Switches the exam screen among three themes chosen in a radio group. On a new choice it stops
 * the timer, releases the media player, applies the style, then records and saves themeMode 0, 1
 * or 2. It then closes the popup, stores the current page and rebuilds the layout.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.example.examda.R;

/**
 * 主题切换监听器。
 */
class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final PopupWindow popup;
    final NQ09_NewExamActivity activity;

    ThemeChangeListener(NQ09_NewExamActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Picking the theme that is already active does nothing.
        if (checkedId != activity.themeRadioId) {
            activity.stopTimer();
            // The player is released and set to null before the rebuild, so no old instance is
            // left behind.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }

            if (checkedId == R.id.theme_3) {
                // A style set on a running activity applies only to views inflated afterwards, so
                // the layout is rebuilt below.
                activity.setTheme(R.style.doquesmode_nighttheme);
                activity.themeMode = 2;
            } else if (checkedId == R.id.theme_2) {
                activity.setTheme(R.style.doquesmode_eyeshieldtheme);
                activity.themeMode = 1;
            } else {
                activity.setTheme(R.style.doquesmode_defaulttheme);
                activity.themeMode = 0;
            }
            activity.themeRadioId = checkedId;
            activity.appSession.saveThemeIndex(activity.hostActivity, activity.themeMode);

            popup.dismiss();
            // The current pager item is saved in correctCount before the rebuild, or 0 when there
            // is no pager.
            activity.correctCount = activity.viewPager != null ? activity.viewPager.getCurrentItem() : 0;
            activity.isRedo = false;
            activity.initLayoutStateAndRefresh();
        }
    }
}
