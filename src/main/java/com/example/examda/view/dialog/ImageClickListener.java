/*
 * Handles the options dialog's image-and-text row: passes that row's ImageView and TextView to the
 * ImageTextCallback so the caller can act on or restyle them, then dismisses the shared
 * OptionsDialogHelper.currentDialog.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ImageClickListener implements View.OnClickListener {

    private final ImageTextCallback callback;
    private final ImageView image;
    private final TextView text;

    ImageClickListener(ImageTextCallback callback, ImageView option7Image, TextView option7Text) {
        this.callback = callback;
        this.image = option7Image;
        this.text = option7Text;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onSelected(image, text);
        }

        OptionsDialogHelper.currentDialog.dismiss();
    }

}
