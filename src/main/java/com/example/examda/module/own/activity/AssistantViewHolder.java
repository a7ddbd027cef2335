/*
 * Holds the three views of one assistant row, looked up once when the row is inflated. This lets
 * AssistantAdapter rebind a recycled row without searching its layout again.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;

public class AssistantViewHolder {
    final AssistantAdapter adapter;
    public RelativeLayout container;
    public TextView timeText;
    public TextView titleText;

    public AssistantViewHolder(AssistantAdapter assistantAdapter, View v) {
        adapter = assistantAdapter;
        titleText = (TextView) v.findViewById(R.id.title_text);
        timeText = (TextView) v.findViewById(R.id.time_text);
        // container is the row area that the adapter wires to open the orders screen.
        container = (RelativeLayout) v.findViewById(R.id.the_item);
    }
}
