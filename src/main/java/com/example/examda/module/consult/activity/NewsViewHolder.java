/*
 * Caches the title and summary TextViews of one news row so NewsAdapter can rebind recycled rows
 * without repeating findViewById lookups.
 */
package com.example.examda.module.consult.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.TextView;

class NewsViewHolder {
	public TextView summaryView;
	public TextView titleView;
	final NewsAdapter owner;

	public NewsViewHolder(NewsAdapter owner, View view) {
		this.owner = owner;
		this.titleView = ((TextView) view.findViewById(R.id.news_view_holder_view));
		this.summaryView = ((TextView) view.findViewById(R.id.news_view_holder_view_2));
	}
}
