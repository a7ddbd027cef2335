/*
 * Caches the views of one download row, looked up by id once in the constructor, so
 * DownloadAdapter and the download listeners can update a row's button, progress bar, title, size
 * and checkbox without searching again; it also keeps its adapter.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 下载主界面Holder
 */
class DownloadViewHolder {
	final DownloadAdapter adapter;
	/**
	 * The start, pause, restart and stop listeners switch this button's background.
	 */
	public Button actionButton;
	public ProgressBar progressBar; // 进度条
	// 编辑区域容器
	public View container;
	public TextView titleView; // 课程标题
	public TextView sizeView; // 视频大小
	public CheckBox checkBox; // 选择框
	
	/**
	 * 构造器
	 * @param adapter 适配器
	 * @param view 容器
	 */
	public DownloadViewHolder(DownloadAdapter adapter, View view) {
		this.adapter = adapter;
		this.actionButton = (Button) view.findViewById(R.id.consult_download_bar_action);
		this.progressBar = (ProgressBar) view.findViewById(R.id.consult_download_bar_view);
		this.container = view.findViewById(R.id.consult_edit_container);
		this.titleView = (TextView) view.findViewById(R.id.consult_course_item_title);
		this.sizeView = (TextView) view.findViewById(R.id.consult_course_item_size);
		this.checkBox = (CheckBox) view.findViewById(R.id.consult_course_item_check_box);
	}
	
}
