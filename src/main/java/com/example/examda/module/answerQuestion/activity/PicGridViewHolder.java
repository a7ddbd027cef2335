/*
 * Keeps the image and mask views of one grid cell, so binding and the toggle listener can change
 * them directly.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;
import android.widget.ImageView;

class PicGridViewHolder {
    public ImageView image;
    public View mask;
    final PicGridAdapter adapter;

    PicGridViewHolder(PicGridAdapter adapter) {
        this.adapter = adapter;
    }
}
