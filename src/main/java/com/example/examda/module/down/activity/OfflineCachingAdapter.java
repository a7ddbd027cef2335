/*
 * Backs the flat list of classes that have offline data. reload swaps in the class list from the
 * offline database and switches the activity between its error and content views. getView binds
 * each row for the current editMode and attaches listeners that change the tick flags on items.
 * The select helpers read and write those same flags and tell the activity to refresh its buttons.
 */
package com.example.examda.module.down.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.db.OfflineDbHelper;
import com.example.examda.module.down.entitys.ClassItem;

import java.util.ArrayList;
import java.util.List;

class OfflineCachingAdapter extends BaseAdapter {

	final D01_OfflineCachingActivity activity;
    /**
	 * 保存数据
	 */
    List<ClassItem> items;
    
    private Context context;

    /**
	 * 构造方法
	 */
    public OfflineCachingAdapter(D01_OfflineCachingActivity activity,
			Context context) {
		this.activity = activity;
		// The context is cast to Activity when rows are inflated, so an Activity has to be passed
		// in.
		this.context = context;
		this.items = new ArrayList<ClassItem>();
	}
    
	/**
	 * 是否有未选中子条目 
	 */
	public boolean hasUncheckedItems() {
		// Returns true at the first unticked class; an empty list gives false, so select-all then
		// unticks nothing.
		for (ClassItem item : items) {
			if (!item.isChecked()) {
				return true;
			}
		}
		return false;
	}

	public List<ClassItem> getItems() {
		return items;
	}

	public boolean hasCheckedItems() {
		for (ClassItem item : items) {
			if (item.isChecked()) {
				return true;
			}
		}
		return false;
	}

	public void setAllChecked(boolean isChecked) {
		for (ClassItem item : items) {
			item.setChecked(isChecked);
		}
		activity.updateButtons();
		this.notifyDataSetChanged();
	}

	public void reload() {
		activity.showLoading();
		// The list is replaced rather than merged. Unlike the chapter screen, an empty result
		// shows the error but leaves the activity open.
		this.items = OfflineDbHelper.getInstance(context).getOfflineMyClasses();
		if (items.size() == 0) {
			activity.showError(R.drawable.bg_kecheng_down_datafeedback, activity.getString(R.string.expandable_cache_adapter_error));
		} else {
			activity.showContent();			
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder itemViewholder;
		// Recycled rows reuse the holder stored in their tag.
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.offline_caching_adapter_item, null);

			itemViewholder = new ItemViewHolder(this, convertView);
			convertView.setTag(itemViewholder);
		} else {
			itemViewholder = (ItemViewHolder) convertView.getTag();
		}

		ClassItem item = items.get(position);

		if (activity.editMode) {
			itemViewholder.checkBox.setChecked(item.isChecked());
			itemViewholder.checkBox.setVisibility(View.VISIBLE);
			itemViewholder.arrowIcon.setVisibility(View.GONE);
		} else {
			itemViewholder.checkBox.setVisibility(View.GONE);
			itemViewholder.arrowIcon.setVisibility(View.VISIBLE);
		}

		// Listeners are rebuilt on every bind because a recycled row may now show a different
		// position and item.
		itemViewholder.checkBox.setOnTouchListener(new ItemCheckTouchListener(this, itemViewholder, position));
		itemViewholder.container.setOnClickListener(new ItemClickListener(this, itemViewholder, position, item));

		itemViewholder.primaryText.setText(item.getClassName());
		itemViewholder.secondaryText.setText(item.getSecondaryText());
		itemViewholder.tertiaryText.setText(item.getTertiaryText());

		return convertView;
	}
}
