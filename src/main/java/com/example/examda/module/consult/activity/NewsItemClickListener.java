package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.entitys.CourseInfo;
import com.example.examda.module.consult.cache.ConsultRequest;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final ClassTagFragment fragment;

	NewsItemClickListener(ClassTagFragment paramClassTagFragment) {
		this.fragment = paramClassTagFragment;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		if (paramInt <= 0)
			return;
		Intent localIntent = new Intent(this.fragment.getActivity(),
				IF02_NewsDetailActivity.class);
		new ConsultRequest(this.fragment.getActivity())
				.markRead(this.fragment.newsItems.get(paramInt - 1).getId());
		if (!this.fragment.readIds.contains(this.fragment.newsItems
				.get(paramInt - 1).getId()))
			this.fragment.readIds
					.add(this.fragment.newsItems.get(paramInt - 1).getId());
		this.fragment.newsAdapter.notifyDataSetChanged();
		localIntent.putExtra("id", this.fragment.newsItems
				.get(paramInt - 1).getId());
		localIntent.putExtra("title", this.fragment.newsItems
				.get(paramInt - 1).getTitle());
		localIntent.putExtra("summary", this.fragment.newsItems
				.get(paramInt - 1).getSummary());
		localIntent.putExtra("picPath", this.fragment.newsItems
				.get(paramInt - 1).getPicPath());
		this.fragment.startActivity(localIntent);
	}
}
