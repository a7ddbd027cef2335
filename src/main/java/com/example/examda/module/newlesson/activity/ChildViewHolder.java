/*
 * Holds the views of one applied-course child row. They are looked up once when the row is
 * inflated and the holder is kept as the view's tag, so getChildView can rebind recycled rows
 * without searching again.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 子项持有器
 */
class ChildViewHolder {
	final AppliedCourseAdapter adapter;
	public View itemLayout;
	public View lastDivider;
	public ImageView coverImage;
	/**
	 * Update icon, shown only when the course has a usable new class id and zhuHeTf is not 1.
	 */
	public ImageView statusIcon;
	public TextView nameText;
	public TextView endDateText;
	public ProgressBar progressBar;
	/**
	 * The three status views are switched by xieyi id for courses that have not expired; the first
	 * and second also open the protocol screens.
	 */
	public View firstStatusView;
	public View secondStatusView;
	public View thirdStatusView;
	/**
	 * Shown only for expired courses; its text and style follow the relearn code.
	 */
	public Button relearnButton;

	public ChildViewHolder(AppliedCourseAdapter adapter, View view) {
		this.adapter = adapter;
		itemLayout = view.findViewById(R.id.item_base_click_view);
		lastDivider = view.findViewById(R.id.item_new_center_last_divider);
		coverImage = (ImageView) view
				.findViewById(R.id.item_new_class_image_view);
		statusIcon = (ImageView) view
				.findViewById(R.id.item_new_class_update_image_view);
		nameText = (TextView) view
				.findViewById(R.id.item_new_class_name_text_view);
		endDateText = (TextView) view
				.findViewById(R.id.item_new_class_progress_text_view);
		progressBar = (ProgressBar) view
				.findViewById(R.id.item_new_class_progress_bar);
		firstStatusView = view
				.findViewById(R.id.item_new_class_first_status_view);
		secondStatusView = view
				.findViewById(R.id.item_new_class_second_status_view);
		relearnButton = (Button) view
				.findViewById(R.id.item_new_class_relearn_button);
		thirdStatusView = view
				.findViewById(R.id.item_new_class_texture_status_view);
	}
}
