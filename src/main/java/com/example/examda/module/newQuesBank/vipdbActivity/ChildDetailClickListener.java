/*
 * Opens the point detail for a child knowledge-stat row through the activity's openPointDetail,
 * but only when the session needs no login; otherwise it starts the login screen and returns
 * without opening the detail. Unlike onGroupClick, it makes no payment check.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.entitys.KnowledgeStatEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * Listener: navigate to point detail for child
 */
class ChildDetailClickListener implements View.OnClickListener {

    final KnowledgeStatAdapter adapter;
    private final KnowledgeStatEntity child;

    ChildDetailClickListener(KnowledgeStatAdapter adapter, KnowledgeStatEntity child) {
        this.adapter = adapter;
        this.child = child;
    }

    @Override
    public void onClick(View view) {
        boolean nologin = adapter.activity.appSession.needLogin(adapter.activity.hostActivity);
        if (nologin) {
            Intent intent = new Intent(adapter.activity.hostActivity,
                    NO01_UserLoginActivity.class);
            adapter.activity.startActivity(intent);
        } else {
            adapter.activity.openPointDetail(child);
        }
    }
}
