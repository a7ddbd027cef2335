/*
 * Holds the views of one child row of the knowledge-stat list, looked up once when the row is
 * inflated and kept in the row's tag by KnowledgeStatAdapter. The adapter fills in the name,
 * forecast score, ratio, progress bar and progress text, sets the vip tag and the last-row
 * divider, and wires the detail click.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder  {
    final KnowledgeStatAdapter adapter;

    TextView nameView;
    TextView countView;
    TextView rateView;
    TextView progressText;
    ProgressBar progressBar;
    View detailView;
    View vipTagView;
    View dividerView;

    public ChildViewHolder(KnowledgeStatAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.knowledge_forecast_item_name);
        countView = (TextView) view.findViewById(R.id.child_knowledge_forecast_score);
        rateView = (TextView) view.findViewById(R.id.child_knowledge_forecast_rate);
        progressText = (TextView) view.findViewById(R.id.pb_metro_text);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_metro);
        detailView = view.findViewById(R.id.detail);
        vipTagView = view.findViewById(R.id.knowledge_forecast_score_vip_tag);
        dividerView = view.findViewById(R.id.list_last_divider);
    }
}
