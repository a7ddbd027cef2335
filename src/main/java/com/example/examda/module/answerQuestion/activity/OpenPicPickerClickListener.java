/*
 * Opens the picture grid screen for one folder. It passes the folder's list position as the
 * mImgDir extra and starts the screen for a result with request code 1.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenPicPickerClickListener implements View.OnClickListener {
    private final int position;
    final ImageFolderAdapter adapter;

    OpenPicPickerClickListener(ImageFolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.owner.hostActivity, AQ07_GridviewPicLoader.class);
        Bundle b = new Bundle();
        // The extra holds the index into the static folders list, not a path.
        i.putExtra("mImgDir", position);
        i.putExtras(b);
        adapter.owner.startActivityForResult(i, 1);
    }
}
