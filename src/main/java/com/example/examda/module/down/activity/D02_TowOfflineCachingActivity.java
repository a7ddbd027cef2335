/*
 * Shows cached courses in an ExpandableListView whose children can be checked in an edit mode for
 * deletion. The title bar's image button goes to CacheEditClickListener, while the bottom bar's
 * buttons delete or select children; refresh, run on every resume and on context kind 5, returns
 * to normal mode with reloaded data and no checks. updateButtons mirrors the adapter's checked
 * children in the bottom bar.
 */
package com.example.examda.module.down.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;

/**
 * 离线课程
 */
@SuppressLint("NewApi")
public class D02_TowOfflineCachingActivity extends BaseActivity {
	ExpandableListView expandableList;
	// 适配器
	ExpandableCacheAdapter adapter;
	// 是否是编辑模式
	boolean editMode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_cache);
		this.showTitleRes(R.string.new_offline_caching, R.color.colorWhite, R.color.colorRed);
		this.initViews();
	}

	@Override
	protected void onContextReady(Context context, int kind) {
		switch(kind) {
		case 5:
			D02_TowOfflineCachingActivity.this.refresh();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// refresh runs before super.onResume, so the data reloads each time the screen comes back.
		this.refresh();
		super.onResume();
	}

	/**
	 * 刷新，这个方法会：<br />
	 * 1、编辑模式设为false；<br />
	 * 2、重新加载数据；<br />
	 * 3、刷新编辑栏；<br />
	 * 4、如果不在编辑模式，那么设置适配器的所有数据为未选中状态。
	 */
	final void refresh() {
		// Edit mode is cleared first so updateEditBar hides the bar; the reload comes before it so
		// notifyDataSetChanged shows fresh data.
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
		// Sets up the title bar's icon and image button; clicks on the image button go to
		// CacheEditClickListener.
		super.showIconBar(R.drawable.title_edit);
		super.setImageButton(new CacheEditClickListener(this), R.drawable.title_cache_done);
		// 删除
		findViewById(R.id.consult_dle_download_button).setOnClickListener(new CacheDeleteClickListener(this));
		// 全选
		findViewById(R.id.consult_dle_select_button).setOnClickListener(new CacheSelectAllClickListener(this));

		this.adapter = new ExpandableCacheAdapter(this, this.hostActivity);
		this.expandableList = (ExpandableListView) findViewById(R.id.consult_cache_list_view);
		// A null group indicator removes the list's default expand arrow.
		this.expandableList.setGroupIndicator(null);
		this.expandableList.setAdapter(adapter);
	}

	/**
	 * 更新按钮状态
	 */
	final void updateButtons() {
		// 处理按钮
		Button downloadBtn = (Button) findViewById(R.id.consult_dle_download_button);
		// Deletion is enabled only while some child is checked, and the select button switches to
		// cancel-all once no child is left unchecked.
		if(adapter.hasCheckedChildren()) {
			downloadBtn.setClickable(true);
			downloadBtn.setBackgroundColor(this.getResources().getColor(R.color.color_list_selected_text));
		} else {
			downloadBtn.setClickable(false);
			downloadBtn.setBackgroundColor(Color.parseColor("#b0e13b29"));
		}
		Button selectBtn = (Button) findViewById(R.id.consult_dle_select_button);
		if(!adapter.hasUncheckedChildren()) {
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
