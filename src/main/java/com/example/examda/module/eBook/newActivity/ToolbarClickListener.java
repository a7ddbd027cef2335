package com.example.examda.module.eBook.newActivity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

/**
 * Routes taps on the reader's toolbar and tip views by view id; ids it does not list are ignored.
 */
class ToolbarClickListener implements View.OnClickListener {
    final NEB03_EbookReadActivity activity;

    ToolbarClickListener(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131427926:
                this.activity.openDirectory();
                return;
            case 2131427927:
                this.activity.openBookmarks();
                return;
            case 2131427928:
                this.activity.showSettingsPanel();
                return;
            case 2131427932:
                // false makes the text smaller and true makes it larger, matching the two adjacent
                // buttons.
                this.activity.changeFontSize(false);
                return;
            case 2131427934:
                this.activity.changeFontSize(true);
                return;
            case 2131427947:
                // Each tip overlay is dismissed by its own view, so the matching tip field is
                // passed in.
                this.activity.hideView(this.activity.firstTip);
                return;
            case 2131427954:
                this.activity.hideView(this.activity.firstTipSet);
                return;
            case 2131427958:
                this.activity.onBackPressed();
                return;
            case 2131427959:
                this.activity.finish();
                return;
            case 2131427960:
                new ShareHelper().openCustomerService(this.activity.hostActivity, 1, this.activity.getString(2131232078), null, null);
                return;
            case 2131427961:
                // Only the collect icon is updated here; no other collect handling is done in this
                // listener.
                this.activity.updateCollectIcon();
                return;
            default:
                return;
        }
    }
}
