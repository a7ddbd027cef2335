/*
 * Looks up every view of one inflated consult list row once, so ConsultListAdapter can bind
 * recycled rows without searching again. The fields fall into the four sections the adapter
 * switches between (plain news, image news, course card and picture group), plus the section
 * containers themselves.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

class NewsViewHolder2 {
	/**
	 * Views of the plain news section.
	 */
	public ImageView thumbnail;
	public TextView title;
	public TypesetTextView summary;
	public TextView dateText;
	public ImageView tagIcon;
	public TextView tagText;
	
	/**
	 * Section containers; getView leaves exactly one of them visible.
	 */
	public View layoutSingle;
	public View layoutCourse;
	public View layoutGroup;
	public View layoutImageNews;
	
	/**
	 * Views of the image news section, used for entries with special flag 1.
	 */
	public TextView imageNewsTitle;  
	public TextView imageNewsSummary;  
	public TextView imageNewsDate;  
	public ImageView imageNewsPhoto;  
	public TextView imageNewsTag;  
	public ImageView imageNewsIcon;
	
	/**
	 * Course card views, filled from the first course entry.
	 */
	public TextView courseTitle;
	public TextView courseTeacher;
	public ImageView courseCover;
	
	/**
	 * Group section: each layout is clickable and pairs with a title and a cover, which getView
	 * sizes from itemWidth.
	 */
	public LinearLayout groupLayout1;
	public LinearLayout groupLayout2;
	public LinearLayout groupLayout3;
	public TextView groupTitle1;
	public TextView groupTitle2;
	public TextView groupTitle3;
	public ImageView groupCover1;
	public ImageView groupCover2;
	public ImageView groupCover3;
	
	/**
	 * Always hidden by getView.
	 */
	public TextView extraTag;
	
	final ConsultListAdapter adapter;
	public NewsViewHolder2(ConsultListAdapter adapter, View itemView) {
		this.adapter = adapter;
		thumbnail = (ImageView)itemView.findViewById(R.id.img_news_thumbnail);
		title = (TextView)itemView.findViewById(R.id.txt_news_title);
		// The summary view must be a TypesetTextView in the layout, or this cast throws
		// ClassCastException.
		summary = (TypesetTextView)itemView.findViewById(R.id.txt_news_summary);
		tagIcon = (ImageView)itemView.findViewById(R.id.img_news_icon);
		dateText = (TextView)itemView.findViewById(R.id.txt_news_date);
		tagText = (TextView)itemView.findViewById(R.id.txt_news_tag);
		
		layoutSingle = itemView.findViewById(R.id.layout_single);
		layoutCourse = itemView.findViewById(R.id.layout_course);
		layoutGroup = itemView.findViewById(R.id.layout_group);
		layoutImageNews = itemView.findViewById(R.id.layout_image1);
		
		// The divider is hidden once here, and nothing in getView shows it again, so recycled rows
		// keep it hidden.
		itemView.findViewById(R.id.layout_divider).setVisibility(View.GONE);
		
		imageNewsTitle = (TextView)itemView.findViewById(R.id.txt_image_title);
		imageNewsSummary = (TextView)itemView.findViewById(R.id.txt_image_summary);
		imageNewsDate = (TextView)itemView.findViewById(R.id.txt_image_date);
		imageNewsTag = (TextView)itemView.findViewById(R.id.txt_image_tag);
		
		courseTitle = (TextView)itemView.findViewById(R.id.txt_course_name);
		courseTeacher = (TextView)itemView.findViewById(R.id.txt_course_teacher);
		courseCover = (ImageView)itemView.findViewById(R.id.img_course_cover);
		imageNewsPhoto = (ImageView)itemView.findViewById(R.id.img_image_photo);
		imageNewsIcon = (ImageView)itemView.findViewById(R.id.img_image_icon);
		
		groupLayout1 = (LinearLayout)itemView.findViewById(R.id.layout_group1);
		groupLayout2 = (LinearLayout)itemView.findViewById(R.id.layout_group2);
		groupLayout3 = (LinearLayout)itemView.findViewById(R.id.layout_group3);
		groupTitle1 = (TextView)itemView.findViewById(R.id.txt_news_title_1);
		groupTitle2 = (TextView)itemView.findViewById(R.id.txt_news_title_2);
		groupTitle3 = (TextView)itemView.findViewById(R.id.txt_news_title_3);
		groupCover1 = (ImageView)itemView.findViewById(R.id.img_news_cover_1);
		groupCover2 = (ImageView)itemView.findViewById(R.id.img_news_cover_2);
		groupCover3 = (ImageView)itemView.findViewById(R.id.img_news_cover_3);
		
		extraTag = (TextView)itemView.findViewById(R.id.txt_news_extra_tag);
	}
}
