/*
 * Per-row holder for WaypointFolderAdapter, keeping one row's label text and container layout
 * together.
 */
package com.example.examda.module.own.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class ItemViewHolder {
	final WaypointFolderAdapter owner;

	TextView label;
	LinearLayout container;

    ItemViewHolder(WaypointFolderAdapter owner) {
		this.owner = owner;
	}
}
