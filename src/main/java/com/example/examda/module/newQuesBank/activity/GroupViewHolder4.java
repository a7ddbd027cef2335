/*
 * Caches the views of one group row of the battle list; they are found once when the row is
 * inflated and reused through the row's tag. The adapter fills the icons and texts from an entity
 * and hangs the toggle listener on expandArea rather than on the row view itself.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 页面 - 集 - UI  */
class GroupViewHolder4 {
	final BattleListAdapter adapter;

	ImageView levelIcon;
	RatingBar ratingBar;
	ImageView updateIcon;
	TextView titleText;
	TextView progressText;
	/**
	 * toggleGroup swaps this image when the group is opened or closed from the expand area.
	 */
	ImageView arrowIcon;
	LinearLayout expandArea;
	View divider;

	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 页面 - 集 - UI  */
	public GroupViewHolder4(BattleListAdapter adapter, View view) {
		this.adapter = adapter;
		levelIcon = (ImageView) view.findViewById(R.id.battle_item01_level_icon);
		ratingBar = (RatingBar) view.findViewById(R.id.battle_item01_difficulty_rating);
		titleText = (TextView) view.findViewById(R.id.battle_item01_text_title);
		progressText = (TextView) view.findViewById(R.id.battle_item01_text_process);
		arrowIcon = (ImageView) view.findViewById(R.id.battle_item01_status_image);
		expandArea = (LinearLayout) view.findViewById(R.id.battle_item01_right_area);
		divider = view.findViewById(R.id.battle_item01_divider);
		updateIcon = (ImageView) view.findViewById(R.id.battle_item01_issuing);
	}
}
