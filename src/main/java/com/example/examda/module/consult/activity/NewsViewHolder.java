package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.TextView;

class NewsViewHolder {
	public TextView summaryView;
	public TextView titleView;
	final NewsAdapter owner;

	public NewsViewHolder(NewsAdapter paramNewsAdapter, View paramView) {
		this.owner = paramNewsAdapter;
		this.titleView = ((TextView) paramView.findViewById(2131427681));
		this.summaryView = ((TextView) paramView.findViewById(2131427682));
	}
}
