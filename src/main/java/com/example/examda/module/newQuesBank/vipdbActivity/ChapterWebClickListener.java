/*
 * Opens the full vip forecast web page for one knowledge-stat chapter in the public web activity,
 * passing a title, the URL and type 1 as extras. If the session says login is needed, it opens the
 * login screen instead.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * Listener: open chapter web page (vip forecast full)
 */
class ChapterWebClickListener implements View.OnClickListener {

    final KnowledgeStatAdapter adapter;
    private final KnowledgeStatEntity child;

    ChapterWebClickListener(KnowledgeStatAdapter adapter, KnowledgeStatEntity child) {
        this.adapter = adapter;
        this.child = child;
    }

    @Override
    public void onClick(View view) {
        // When needLogin is true, only the login screen opens and the web page does not, so the
        // user must click again after logging in.
        boolean nologin = adapter.activity.appSession.needLogin(adapter.activity.hostActivity);
        if (nologin) {
            Intent intent = new Intent(adapter.activity.hostActivity,
                    NO01_UserLoginActivity.class);
            adapter.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.activity.hostActivity,
                    O04_PublicWebActivity.class);
            intent.putExtra("title", adapter.activity.getString(R.string.zh_khyqt));
            // Query text is appended directly to urlVipForecast, so that base must already accept
            // parameters; for example, chapter id 7 gives urlVipForecast +
            // "type=full&chapterId=7".
            intent.putExtra("url", new ApiConfig().urlVipForecast
                    + "type=full&chapterId=" + child.getChapterId());
            intent.putExtra("type", 1);
            adapter.activity.startActivity(intent);
        }
    }
}
