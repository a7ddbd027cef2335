/*
 * Caches the views of a chapter group row, so getGroupView skips the lookups on reused rows. These
 * are the arrow image, the hidden checkbox, the title and the container that takes the toggle
 * click.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder
{

	public ImageView imageView;
	public CheckBox checkBox;
	public TextView titleView;
	public View container;
	final ChapterExpandableAdapter adapter;

	public GroupViewHolder(
			ChapterExpandableAdapter adapter,
			View convertView)
	{
		this.adapter = adapter;
		imageView = (ImageView)convertView.findViewById(R.id.groupToggleView);
		checkBox = (CheckBox)convertView.findViewById(R.id.checkBox);
		container = convertView.findViewById(R.id.container);
		titleView = (TextView) convertView.findViewById(R.id.textView);
	}
}
