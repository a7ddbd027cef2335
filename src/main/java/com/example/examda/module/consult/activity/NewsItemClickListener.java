/*
 * Opens IF02_NewsDetailActivity for a tapped news row and marks it as read, both in
 * ConsultRequest's store and in the fragment's readIds, so the row changes color at once.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.module.consult.cache.ConsultRequest;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final ClassTagFragment fragment;

	NewsItemClickListener(ClassTagFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// List positions run one ahead of newsItems: position 0 is ignored and position n maps to
		// item n - 1.
		if (position <= 0)
			return;
		Intent intent = new Intent(this.fragment.getActivity(),
				IF02_NewsDetailActivity.class);
		new ConsultRequest(this.fragment.getActivity())
				.markRead(this.fragment.newsItems.get(position - 1).getId());
		// The check keeps readIds free of duplicates when a row is opened again.
		if (!this.fragment.readIds.contains(this.fragment.newsItems
				.get(position - 1).getId()))
			this.fragment.readIds
					.add(this.fragment.newsItems.get(position - 1).getId());
		this.fragment.newsAdapter.notifyDataSetChanged();
		// The detail screen receives the id, title, summary and picPath as extras.
		intent.putExtra("id", this.fragment.newsItems
				.get(position - 1).getId());
		intent.putExtra("title", this.fragment.newsItems
				.get(position - 1).getTitle());
		intent.putExtra("summary", this.fragment.newsItems
				.get(position - 1).getSummary());
		intent.putExtra("picPath", this.fragment.newsItems
				.get(position - 1).getPicPath());
		this.fragment.startActivity(intent);
	}
}
