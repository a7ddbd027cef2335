package com.example.examda.entitys;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the images of question HTML from their addresses; null (no image) when one cannot be read.
 */
class UrlImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        try {
            // The download blocks the calling thread. Html.fromHtml waits for each image, so the
            // text exists only after every image has loaded or failed.
            InputStream in = new URL(source).openStream();
            try {
                Drawable drawable = Drawable.createFromStream(in, source);
                if (drawable != null) {
                    // Without bounds a Drawable is zero by zero and draws nothing. The intrinsic
                    // size shows the image at its own pixel size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                return drawable;
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
