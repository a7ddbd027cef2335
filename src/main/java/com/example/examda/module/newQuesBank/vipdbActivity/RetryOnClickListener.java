/*
 * Retry button for the load-failure dialog. It keeps a copy of the request arguments and, when
 * clicked, sends the same request again through the activity.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class RetryOnClickListener implements View.OnClickListener {
    private final String objectId;
    private final int examType;
    private final int mode;
    private final int sort;
    private final boolean displayAnalyze;
    private final boolean autoDelete;
    final VipPaperStartHandler owner;

    RetryOnClickListener(VipPaperStartHandler owner, String objectId, int examType, int mode, int sort, boolean displayAnalyze, boolean autoDelete) {
        this.owner = owner;
        this.objectId = objectId;
        this.examType = examType;
        this.mode = mode;
        this.sort = sort;
        this.displayAnalyze = displayAnalyze;
        this.autoDelete = autoDelete;
    }

    @Override
    public void onClick(View v) {
        // loaded is set before the new request. If that request fails again with code 20001 in
        // VipPaperStartHandler, the one-button finish dialog appears instead of another retry.
        owner.activity.loaded = true;
        owner.activity.requestPaperList(objectId, examType, mode, sort,
                displayAnalyze, autoDelete);
    }
}
