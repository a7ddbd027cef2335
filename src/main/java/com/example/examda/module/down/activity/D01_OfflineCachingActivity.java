/*
 * Shows offline-cached classes in a list and lets the user enter an edit mode to check items,
 * select them all and delete them. On every resume the host D04_CachePublicActivity's shared view
 * gets an EditToggleListener, which flips editMode, and refresh returns to normal mode with
 * reloaded data and no checked items. Listeners in this package read and write the package-private
 * adapter and editMode fields directly.
 */
package com.example.examda.module.down.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

/**
 * 离线课程
 */
@SuppressLint("NewApi")
public class D01_OfflineCachingActivity extends BaseActivity {
	private ListView listView;
	// 适配器
	OfflineCachingAdapter adapter;
	// 是否是编辑模式
	boolean editMode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offline_caching);
		this.initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the host's shared view is not available, the exception is swallowed and the refresh
		// below is skipped as well.
		try {
			// 点击标题栏按钮时切换编辑栏
			D04_CachePublicActivity.getCachedView().setOnClickListener(new EditToggleListener(this));
			this.refresh();// 刷新
		} catch(Exception e) {}
	}

	@Override
	protected void onContextReady(Context context, int kind) {
		switch(kind) {
		// Context kind 5 triggers a refresh; every other kind is ignored.
		case 5:
			D01_OfflineCachingActivity.this.refresh();
			break;
		default:
			break;
		}
	}

	/**
	 * 刷新，这个方法会：<br />
	 * 1、编辑模式设为false；<br />
	 * 2、重新加载数据；<br />
	 * 3、刷新编辑栏；<br />
	 * 4、如果不在编辑模式，那么设置适配器的所有数据为未选中状态。
	 */
	final void refresh() {
		// Edit mode is cleared before updateEditBar so the bar is hidden, and the adapter reloads
		// first so the notify inside updateEditBar shows the new data.
		this.editMode = false;
		// 加载数据
		adapter.reload();
		// 刷新编辑栏
		this.updateEditBar();
		
		if(this.editMode == false) {
			// 取消所有已选
			adapter.setAllChecked(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 切换编辑栏（显示或隐藏）
	 */
	final void updateEditBar() {
		View editBar = findViewById(R.id.consult_dle_bottom_bar);
		if(editMode) {
			editBar.setVisibility(View.VISIBLE);
		} else {
			editBar.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}

	protected void initViews() {
		// 删除所选
		findViewById(R.id.consult_dle_download_button).setOnClickListener(new BatchDownloadClickListener(this));
		// 全选
		findViewById(R.id.consult_dle_select_button).setOnClickListener(new SelectAllClickListener(this));
		this.adapter = new OfflineCachingAdapter(this, this);
		this.listView = (ListView) findViewById(R.id.consult_my_list_view);
		this.listView.setAdapter(adapter);
	}

	/**
	 * 更新按钮状态
	 */
	final void updateButtons() {
		// 处理按钮
		Button downloadBtn = (Button) findViewById(R.id.consult_dle_download_button);
		// The delete button is clickable only while at least one item is checked; otherwise it is
		// made unclickable and given a fixed color.
		if(adapter.hasCheckedItems()) {
			downloadBtn.setClickable(true);
			downloadBtn.setBackgroundColor(this.getResources().getColor(R.color.color_list_selected_text));
		} else {
			downloadBtn.setClickable(false);
			downloadBtn.setBackgroundColor(Color.parseColor("#b0e13b29"));
		}
		Button selectBtn = (Button) findViewById(R.id.consult_dle_select_button);
		// With no item left unchecked the button offers to cancel all; otherwise it offers select
		// all.
		if(!adapter.hasUncheckedItems()) {
			selectBtn.setText(R.string.consult_cancel_all);
		} else {
			selectBtn.setText(R.string.consult_select_all);
		}
	}
	
	/**
	 * 重写物理返回键<br />
	 * 如果是编辑模式点击物理返回则返回到正常模式
	 */
	@Override
	public void onBackPressed() {
		if(editMode) {
			// 回到正常模式
			this.refresh();
		} else {
			super.onBackPressed();
		}
	}
		
}
