/*
 * Opens R14_MyOrdersActivity from an assistant row, started from the O15_Assistant that the
 * adapter holds. It carries no row data, so every row leads to the same screen.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.activity.R14_MyOrdersActivity;

class OpenMyOrdersClickListener implements View.OnClickListener {
    final AssistantAdapter adapter;

    OpenMyOrdersClickListener(AssistantAdapter assistantAdapter) {
        adapter = assistantAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.assistant.hostActivity, R14_MyOrdersActivity.class);
        adapter.assistant.startActivity(intent);
    }
}
