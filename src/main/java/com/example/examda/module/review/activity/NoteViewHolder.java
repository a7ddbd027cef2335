/*
 * Holds the five views of one note row; they are found once when the row is inflated and kept as
 * its tag, so recycled rows skip the lookups.
 */
package com.example.examda.module.review.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class NoteViewHolder {
    final MyNotesAdapter adapter;

    public NoteViewHolder(MyNotesAdapter adapter) {
        this.adapter = adapter;
    }

	/*
	 * 头像展示
	 */
	public ImageView avatarView;
	/*
	 * 姓名展示
	 */
	public TextView nameView;
	/*
	 * 笔记标题展示
	 */
	public TextView titleView;
	/*
	 * 笔记内容展示
	 */
	public TextView contentView;
	/*
	 * 日期展示
	 */
	public TextView dateView;

}
