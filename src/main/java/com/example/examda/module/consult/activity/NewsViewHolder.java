package com.example.examda.module.consult.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.TextView;

class NewsViewHolder {
	public TextView summaryView;
	public TextView titleView;
	final NewsAdapter owner;

	public NewsViewHolder(NewsAdapter paramNewsAdapter, View paramView) {
		this.owner = paramNewsAdapter;
		this.titleView = ((TextView) paramView.findViewById(R.id.news_view_holder_view));
		this.summaryView = ((TextView) paramView.findViewById(R.id.news_view_holder_view_2));
	}
}
