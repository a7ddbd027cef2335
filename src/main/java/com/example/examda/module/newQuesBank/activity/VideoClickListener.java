/*
 * Opens the video player activity each time the attached view is clicked. It passes the stored url
 * unchanged, the type 0 and a display name taken from string resources. Each click starts a new
 * activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newVideo.activity.NVD01_VideoActivity;

/** Click listener that opens the video player for an analysis video */
class VideoClickListener implements View.OnClickListener {

    final NQ09_NewExamActivity activity;
    private final String url;

    VideoClickListener(NQ09_NewExamActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.hostActivity, NVD01_VideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 0);
        intent.putExtra("name", activity.getString(R.string.video_click_listener_text));
        activity.startActivity(intent);
    }
}
