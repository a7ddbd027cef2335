/*
 * Applies a theme picked in the popup's radio group. On a new choice it keeps the pager position
 * in correctCount and releases the media player. It sets the theme style and themeMode (2 for
 * night, 1 for eye, 0 for any other id) and saves the mode. Finally it closes the popup, clears
 * isRedo and rebuilds the layout.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.example.examda.R;

class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final PopupWindow popupWindow;
    final NQ04_NewExActivity activity;

    ThemeRadioListener(NQ04_NewExActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Picking the theme that is already active does nothing.
        if (checkedId != this.activity.themeRadioId) {
            this.activity.correctCount = this.activity.viewPager != null ? this.activity.viewPager.getCurrentItem() : 0;
            if (this.activity.mediaPlayer != null) {
                // The player is released and set to null; PlayToggleListener treats a null player
                // as not loaded and loads the audio again.
                this.activity.mediaPlayer.release();
                this.activity.mediaPlayer = null;
            }
            if (checkedId == R.id.rb_theme_night) {
                this.activity.setTheme(R.style.HFFullStyle_night);
                this.activity.themeMode = 2;
            } else if (checkedId == R.id.rb_theme_eye) {
                this.activity.setTheme(R.style.HFFullStyle_eye);
                this.activity.themeMode = 1;
            } else {
                this.activity.setTheme(R.style.HFFullStyle_green);
                this.activity.themeMode = 0;
            }
            // themeRadioId is updated before the rebuild, so a later event for the same id is
            // ignored by the check above.
            this.activity.themeRadioId = checkedId;
            this.activity.appSession.saveThemeIndex(this.activity.hostActivity, this.activity.themeMode);
            this.popupWindow.dismiss();
            this.activity.isRedo = false;
            this.activity.initLayoutStateAndRefresh();
        }
    }
}
