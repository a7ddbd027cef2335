/*
 * Applies the reading theme picked in the radio group and saves it as themeMode: 0 for default, 1
 * for the sepia button, 2 for night. It then rebuilds the screen.
 */
package com.example.examda.module.eBook.newActivity;

import com.example.examda.R;
import android.widget.RadioGroup;

class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final NEB03_EbookReadActivity activity;

    ThemeChangeListener(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.neb03_ebook_read_activity_theme_button_night) {
            this.activity.setTheme(R.style.doquesmode_nighttheme);
            this.activity.themeMode = 2;
        } else if (checkedId == R.id.neb03_ebook_read_activity_theme_button_sepia) {
            this.activity.setTheme(R.style.doquesmode_eyeshieldtheme);
            this.activity.themeMode = 1;
        } else {
            this.activity.setTheme(R.style.doquesmode_defaulttheme);
            this.activity.themeMode = 0;
        }
        // setTheme comes before setContentView because a theme only affects views inflated after
        // it is set. The new layout replaces every view, so the chapter is reloaded to fill it
        // again.
        this.activity.appSession.setReadTheme(this.activity.hostActivity, this.activity.themeMode);
        this.activity.setContentView(R.layout.neb03_ebook_read_activity);
        this.activity.reloadChapter();
    }
}
