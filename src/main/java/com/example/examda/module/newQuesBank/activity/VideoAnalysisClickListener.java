/*
 * Opens the video screen for a question's video analysis. It passes the url given at construction,
 * type 0 and the localized video-analysis title as intent extras.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newVideo.activity.NVD01_VideoActivity;

class VideoAnalysisClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;
    private final String url;

    VideoAnalysisClickListener(NQ04_NewExActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The intent's context is hostActivity, while the launch goes through the owning
        // activity's startActivity.
        Intent intent = new Intent(this.activity.hostActivity, NVD01_VideoActivity.class);
        intent.putExtra("url", this.url);
        intent.putExtra("type", 0);
        intent.putExtra("name", this.activity.getString(R.string.video_analysis));
        this.activity.startActivity(intent);
    }
}
