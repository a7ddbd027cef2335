/*
 * Closes the news detail overlay by hiding both menuPanel and bottomBar. The activity itself stays
 * open.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class NewsDetailCloseListener implements View.OnClickListener{
    final IF02_NewsDetailActivity owner;

    NewsDetailCloseListener(IF02_NewsDetailActivity activity) {
        this.owner = activity;
    }
    @Override
    public void onClick(View view) {
        this.owner.menuPanel.setVisibility(View.GONE);
        this.owner.bottomBar.setVisibility(View.GONE);
    }
}
