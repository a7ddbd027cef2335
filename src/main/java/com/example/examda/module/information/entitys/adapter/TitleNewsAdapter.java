/*
 * Shows each news entity as one row of the platform's single-line list item, with the entity's
 * title as the row text.
 */
package com.example.examda.module.information.entitys.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.module.information.entitys.NewsListEntity;

import java.util.ArrayList;

/**
 * One title per row on a page of the news home title pager.
 */
public class TitleNewsAdapter extends BasicAdapter<NewsListEntity> {

	public TitleNewsAdapter(ArrayList<NewsListEntity> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated once and then reused, so the title is set on every bind, not only
			// on inflation.
			convertView = View.inflate(parent.getContext(), android.R.layout.simple_list_item_1, null);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
		return convertView;
	}
}
