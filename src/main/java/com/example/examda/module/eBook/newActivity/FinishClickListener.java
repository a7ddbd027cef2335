/*
 * Closes the reader activity on click; goNextChapter passes it as the button action of the dialog
 * shown when no next chapter exists.
 */
package com.example.examda.module.eBook.newActivity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final NEB03_EbookReadActivity activity;

    FinishClickListener(NEB03_EbookReadActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
