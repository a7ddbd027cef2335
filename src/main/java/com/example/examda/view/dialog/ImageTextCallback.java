/*
 * Receives the image and text views of a tapped dialog row.
 */
package com.example.examda.view.dialog;

import android.widget.ImageView;
import android.widget.TextView;

public interface ImageTextCallback {

    public void onSelected(ImageView image, TextView text);

}
