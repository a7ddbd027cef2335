/*
 * Adapts nav entries to a grid that can fold down to one cell. setFlagHide and setFlagShow switch
 * a static flag and redraw the grid. getCount, getItem and getView all read that flag to choose
 * between the nav list and a single down-arrow cell.
 */
package com.example.examda.module.information.entitys.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.information.entitys.NavEntity;
import com.bravoza.library.image.ImageLoader;

import java.util.List;

/**
 * The nav grid above the news home list. While the list is scrolled down the grid is folded
 * (showOrHideFlag 1): it then holds a single cell that is no nav entry.
 */
public class InformationGridViewAdpater extends BaseAdapter {

	/**
	 * Static, so every instance of this adapter shares it and it outlives any one adapter. A value
	 * of 1 folds the grid, and any other value shows the nav list.
	 */
	public static int showOrHideFlag = 0;

	private List<NavEntity> navList;

	public InformationGridViewAdpater(List<NavEntity> navList) {
		this.navList = navList;
	}

	public void setFlagHide() {
		showOrHideFlag = 1;
		// Redraws the grid at once, so getCount drops from the list size to 1.
		notifyDataSetChanged();
	}

	public void setFlagShow() {
		showOrHideFlag = 0;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (showOrHideFlag == 1) {
			return 1;
		}
		return navList == null ? 0 : navList.size();
	}

	@Override
	public Object getItem(int position) {
		// When folded, the single cell stands for no nav entry, so position 0 returns null.
		return showOrHideFlag == 1 ? null : navList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.information_grid_item, null);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.grid_item_icon);
		TextView title = (TextView) convertView.findViewById(R.id.grid_item_title);
		// The folded cell also clears the title, so a recycled view does not keep an old nav
		// title.
		if (showOrHideFlag == 1) {
			icon.setImageResource(R.drawable.ico_arrow_down);
			title.setText("");
		} else {
			NavEntity nav = navList.get(position);
			ImageLoader.display(nav.getPicPath(), icon, Integer.valueOf(R.drawable.bg_shape));
			title.setText(nav.getTitle());
		}
		return convertView;
	}
}
