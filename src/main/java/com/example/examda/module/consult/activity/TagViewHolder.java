/*
 * Holds the tag TextView of one recycled TagAdapter row.
 */
package com.example.examda.module.consult.activity;

import android.widget.TextView;

class TagViewHolder {
	final TagAdapter adapter;
	TextView tagText;

	TagViewHolder(TagAdapter adapter) {
		this.adapter = adapter;
	}
}
