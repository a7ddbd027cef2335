/*
 * Caches the click area, title and indicator views found in an inflated row layout, so
 * VideoListAdapter can rebind a recycled row through its tag without repeating findViewById
 * lookups.
 */
package com.example.examda.module.newVideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder {
	final VideoListAdapter adapter;

	public View clickArea;
	public TextView title;
	public ImageView indicator;

	public ChildViewHolder(VideoListAdapter p, View convertView) {
		adapter = p;
		clickArea = convertView.findViewById(R.id.js_root_view);
		title = (TextView) convertView.findViewById(R.id.js_title);
		indicator = (ImageView) convertView.findViewById(R.id.js_indicator);
	}

}
