/*
 * Routes clicks from the reader's toolbar, tips and settings controls to activity actions by view
 * id. Each case returns after one action, and unknown ids are ignored.
 */
package com.example.examda.module.eBook.newActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class ToolbarClickListener implements View.OnClickListener {
    final NEB03_EbookReadActivity activity;

    ToolbarClickListener(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.neb03_ebook_read_activity_goto_file_layout:
                this.activity.openDirectory();
                return;
            case R.id.neb03_ebook_read_activity_my_directory_layout:
                this.activity.openBookmarks();
                return;
            case R.id.neb03_ebook_read_activity_directory_mode_layout:
                this.activity.showSettingsPanel();
                return;
            // Passing false decreases the font size and passing true increases it.
            case R.id.neb03_ebook_read_activity_font_decrease_button:
                this.activity.changeFontSize(false);
                return;
            case R.id.neb03_ebook_read_activity_font_increase_button:
                this.activity.changeFontSize(true);
                return;
            // Each tip hides its own view when it is tapped.
            case R.id.neb03_ebook_read_activity_first_tip:
                this.activity.hideView(this.activity.firstTip);
                return;
            case R.id.neb03_ebook_read_activity_first_tip_set:
                this.activity.hideView(this.activity.firstTipSet);
                return;
            // This view behaves like the system back key, unlike the close button, which finishes
            // the activity directly.
            case R.id.neb03_ebook_read_activity_view_3:
                this.activity.onBackPressed();
                return;
            case R.id.neb03_ebook_read_activity_close_button:
                this.activity.finish();
                return;
            case R.id.neb03_ebook_read_activity_service_button:
                // Opens customer service through ShareHelper, passing the host activity and a
                // string resource as its text.
                new ShareHelper().openCustomerService(this.activity.hostActivity, 1, this.activity.getString(R.string.toolbar_click_listener_text), null, null);
                return;
            // Tapping the collect icon only calls updateCollectIcon, so any collecting it does
            // happens in that method.
            case R.id.neb03_ebook_read_activity_collect_icon:
                this.activity.updateCollectIcon();
                return;
            default:
                return;
        }
    }
}
