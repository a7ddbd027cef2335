/*
 * Handles a tap on a group header by collapsing or expanding that group in the activity's list,
 * using the expanded flag captured when the header view was bound.
 */
package com.example.examda.module.newVideo.activity;

import android.view.View;

class GroupToggleListener implements View.OnClickListener {

	final VideoListAdapter adapter;

	GroupToggleListener(VideoListAdapter p, boolean e, int n) {
		adapter = p;
		expanded = e;
		groupPosition = n;
	}

	private final boolean expanded;
	private final int groupPosition;

	@Override
	public void onClick(View v) {
		if (expanded) {
			adapter.activity.listView.collapseGroup(groupPosition);
		} else {
			adapter.activity.listView.expandGroup(groupPosition);
		}
	}}
