/*
 * Looks up the views of one inflated row once, so a list adapter can reuse them when it binds data
 * and attaches click listeners. Most fields are public, and ReviewItemClickListener reads
 * animationLayout's tag to decide what a tap does.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationLinearLayout;

class ReviewViewHolder3 {
	final CurriculumAdapter adapter;
	public TextView name;
	public TextView status;
	public TextView price;
	public TextView studyCount;
	public ImageView image;
	TextView subtitle;
		
	LinearLayout actionLayout;
	public AnimationLinearLayout animationLayout;

	/**
	 * Each findViewById returns null when the layout lacks that id, and the casts require the
	 * matching widget types in the row layout.
	 */
	public ReviewViewHolder3(CurriculumAdapter adapter, View convertView){
		this.adapter = adapter;
		image = (ImageView)convertView.findViewById(R.id.iv_image);
		name = (TextView)convertView.findViewById(R.id.tv_name);
		status = (TextView) convertView.findViewById(R.id.tv_status);
		price = (TextView)convertView.findViewById(R.id.tv_price);
		studyCount = (TextView)convertView.findViewById(R.id.tv_study_count);
		subtitle = (TextView) convertView.findViewById(R.id.tv_subTitle);
		// Its tag ("next" or another value) is read on every click by ReviewItemClickListener, so
		// whoever binds the row must set it.
		animationLayout = (AnimationLinearLayout)convertView.findViewById(R.id.animation_ll);
		actionLayout = (LinearLayout)convertView.findViewById(R.id.action_ll);
	}
}
