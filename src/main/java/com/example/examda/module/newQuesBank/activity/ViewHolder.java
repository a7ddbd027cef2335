/*
 * Row view cache for QuestionListAdapter. The constructor looks up, once per inflated row, the
 * state and type icons, the title, count, date and tag texts, and the two clickable areas. getView
 * stores the holder as the row's tag and reads it back for recycled views.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

//视图对象
class ViewHolder {

	final QuestionListAdapter adapter;

	public ImageView stateIcon;
	public ImageView typeIcon;
	public TextView titleView;
	public TextView countView;
	public TextView timeView;
	/**
	 * clickArea receives the queue-or-open listener and detailArea the detail listener; getView
	 * assigns new ones on every bind.
	 */
	View clickArea;
	View detailArea;
	public TextView tagView;

	public ViewHolder(QuestionListAdapter adapter, View view) {
		this.adapter = adapter;
		stateIcon = (ImageView) view
				.findViewById(R.id.newsa32_item_pull_list_layout_description_image);
		typeIcon = (ImageView) view
				.findViewById(R.id.newsa32_item_pull_list_layout_ico_image);
		titleView = (TextView) view
				.findViewById(R.id.newsa32_item_pull_list_layout_title_tv);
		countView = (TextView) view
				.findViewById(R.id.newsa32_item_pull_list_layout_details_tv);
		timeView = (TextView) view
				.findViewById(R.id.newsa32_item_pull_list_layout_date_tv);
		this.tagView = ((TextView) view
				.findViewById(R.id.newsa32_item_pull_list_layout_person_tv));
		clickArea = view
				.findViewById(R.id.newsa32_item_pull_list_layout_description_introduce_layout);
		detailArea = view
				.findViewById(R.id.newsa32_item_pull_list_layout_details_btn);
	}

}
