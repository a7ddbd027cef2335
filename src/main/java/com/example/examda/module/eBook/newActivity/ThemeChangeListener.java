package com.example.examda.module.eBook.newActivity;

import android.widget.RadioGroup;

/**
 * Applies the chosen reading theme, saves it, then rebuilds the layout so the new theme takes
 * effect.
 */
class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final NEB03_EbookReadActivity activity;

    ThemeChangeListener(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == 2131427938) {
            this.activity.setTheme(2131296298);
            // Saved modes: 2 and 1 for the two named buttons, 0 for any other choice.
            this.activity.themeMode = 2;
        } else if (checkedId == 2131427937) {
            this.activity.setTheme(2131296297);
            this.activity.themeMode = 1;
        } else {
            this.activity.setTheme(2131296296);
            this.activity.themeMode = 0;
        }
        this.activity.appSession.setReadTheme(this.activity.hostActivity, this.activity.themeMode);
        // setContentView recreates the views, so the chapter must be reloaded to fill them again.
        this.activity.setContentView(2130903149);
        this.activity.reloadChapter();
    }
}
