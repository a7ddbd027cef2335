/*
 * Lists video downloads with storage figures, per-item actions and an edit mode for multi-select
 * deletion. initViews fills the storage text, attaches DownloadAdapter, starts DownloadService
 * with servicetype 10 when DownloadManager has no list, and posts a DownloadPollTask on the
 * handler after 300 ms; onDestroy removes that task. onResume gives the host's shared title view a
 * DownloadEditClickListener, and updateViews swaps the bottom edit bar with the header's select
 * button, clearing every check in normal mode.
 */
package com.example.examda.module.down.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.newQuesBank.base.StorageUtils;

/**
 * 下载列表
 */
@SuppressLint("NewApi")
public class D03_DownloadActivity extends BaseActivity {
	DownloadAdapter adapter; // 适配器
	boolean editMode; // 是否是编辑模式
	/**
	 * Created when the activity is constructed on the main thread, so its posts run on the main
	 * looper.
	 */
	Handler handler = new Handler();
	/**
	 * Captures this activity at construction; onDestroy removes any pending run of it.
	 */
	private Runnable refreshTask = new DownloadPollTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		this.initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// If the host's shared view is not available, the exception is swallowed and editMode is
		// not reset.
		try {
			// 标题栏按钮切换编辑模式
			D04_CachePublicActivity.getCachedView().setOnClickListener(new DownloadEditClickListener(this));
			this.editMode = false;
			this.updateViews();
		} catch(Exception e) {}
	}

	@Override
	public void onDestroy() {
		this.handler.removeCallbacks(this.refreshTask);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if(editMode) {
			editMode = false;
			this.updateViews();
		} else {
			super.onBackPressed();
		}
	}

	protected void initViews() {
		showLoading();
		this.editMode = false;
		// 存储空间情况
		TextView usedView = (TextView) findViewById(R.id.consult_download_storage_used_text_view);
		usedView.setText(this.getString(R.string.consult_storage_used) + StorageUtils.getUsedStorage(this.hostActivity));
		TextView availViewT = (TextView) findViewById(R.id.consult_download_storage_available_text_view);
		availViewT.setText(this.getString(R.string.consult_storage_available) + StorageUtils.getAvailableStorage(this.hostActivity));
		// 初始化组件
		this.adapter = new DownloadAdapter(this, this.hostActivity);
		ListView listView = (ListView) findViewById(R.id.consult_my_list_view);
		listView.setAdapter(adapter);
		
		// DownloadService is started to build the list only when DownloadManager's list is missing
		// or empty.
		if(DownloadManager.getInstance().getDownloadList() == null ||
			DownloadManager.getInstance().getDownloadList().size() <= 0) {
			// 初始化下载列表
			Intent init = new Intent(this.hostActivity, DownloadService.class);
			init.putExtra("servicetype", 10);
			this.startService(init);
		}
		this.handler.postDelayed(refreshTask, 300);
		
		// ------- 编辑状态 -------
		findViewById(R.id.consult_dle_select_button).setOnClickListener(new DownloadSelectAllListener(this));
		findViewById(R.id.consult_dle_download_button).setOnClickListener(new DownloadDeleteClickListener(this));
		// -----------------------------

		// ------- 正常状态 -------
		// 选择
		findViewById(R.id.consult_list_edit_right).setOnClickListener(new DownloadSelectClickListener(this));
		// -----------------------------
		this.editMode = false;
		// With editMode false this hides the edit bar and clears every check before the first
		// draw.
		this.updateViews();
	}
	
	/**
	 * 更新视图<br />
	 * 主要是编辑模式和非编辑模式的切换
	 */
	final void updateViews() {
		View editView = findViewById(R.id.consult_dle_bottom_bar);
		View editBtn = findViewById(R.id.consult_list_edit_right);
		TextView downloadCountView = (TextView) findViewById(R.id.consult_list_download_count);

		// In normal mode all checks are cleared before the count text is chosen, so the text
		// reflects the adapter's state after clearing.
		if(this.editMode) { // 编辑模式
			editView.setVisibility(View.VISIBLE);
			editBtn.setVisibility(View.GONE);
		} else {
			editView.setVisibility(View.GONE);
			editBtn.setVisibility(View.VISIBLE);
			// 取消所有已选
			this.adapter.setAllChecked(false);
			// 更新提示文字
			if(this.adapter.isAllChecked()) {
				downloadCountView.setText(R.string.d03_download_activity_text);
			} else {
				downloadCountView.setText(R.string.d03_download_activity_text_2);
			}
		}
	}
	
	/**
	 * 更新按钮状态
	 */
	final void updateButtons() {
		// 处理按钮
		Button downloadBtn = (Button) findViewById(R.id.consult_dle_download_button);
		// Same rules as the offline lists: delete is enabled only with checked items, and the
		// select label flips to cancel-all when none are unchecked.
		if(this.adapter.hasCheckedItems()) {
			downloadBtn.setClickable(true);
			downloadBtn.setBackgroundColor(this.getResources().getColor(R.color.color_list_selected_text));
		} else {
			downloadBtn.setClickable(false);
			downloadBtn.setBackgroundColor(Color.parseColor("#b0e13b29"));
		}
		Button selectBtn = (Button) findViewById(R.id.consult_dle_select_button);
		if(!this.adapter.hasUncheckedItems()) {
			selectBtn.setText(R.string.consult_cancel_all);
		} else {
			selectBtn.setText(R.string.consult_select_all);
		}
	}
	
}
