/*
 * Keeps the cover, title, count and container views of one folder row so that a recycled row skips
 * findViewById. It also keeps a reference to its adapter.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ImageFolderViewHolder {
    final ImageFolderAdapter adapter;
    public ImageView cover;
    public TextView count;
    public RelativeLayout container;
    public TextView title;

    ImageFolderViewHolder(ImageFolderAdapter adapter) {
        this.adapter = adapter;
    }
}
