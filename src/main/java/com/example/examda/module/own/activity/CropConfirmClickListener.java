/*
 * On confirm, takes the cropped bitmap from the activity's clip layout and saves it through
 * saveBitmap to a fixed headPhoto2.jpg path under the validator's root path. It returns
 * saveBitmap's result as the "data" extra with result code 3, then closes the screen.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.bravoza.library.methods.util.InputValidator;

class CropConfirmClickListener implements View.OnClickListener {
    final O13_CutPictureActivity activity;

    CropConfirmClickListener(O13_CutPictureActivity o13_CutPictureActivity) {
        activity = o13_CutPictureActivity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bmp = activity.clipLayout.clip();
        Intent intent = new Intent();
        intent.putExtra("data", activity.saveBitmap(bmp,
                new InputValidator().getRootPath() + "/.233/233/USERIMAGE" + "/headPhoto2.jpg"));
        // The calling screen must check result code 3 to read the extra.
        activity.setResult(3, intent);
        activity.finish();
    }
}
