/*
 * Click handler that toggles deleteMode on the clusters activity and redraws the clusters, which
 * switches what a tap on a class label does.
 */
package com.example.examda.activity;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final E10_SelectClustersActivity activity;

    ImageClickListener(E10_SelectClustersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.deleteMode = !this.activity.deleteMode;
        this.activity.renderClusters();
    }
}
