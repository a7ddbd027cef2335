/*
 * Shows the download queue that the poll task passes in, and turns each row's button and check box
 * into changes to the item's state and requests to DownloadService. Queue-wide actions change
 * every item's state, send one service type in an Intent under the extra "servicetype", and then
 * redraw. getView picks one of four button listeners from the item's state and progress. In edit
 * mode, each row's check box sets the item's checked flag, and deleteSelected moves those flags
 * into the selected flag before calling the service.
 */
package com.example.examda.module.down.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.example.examda.R;
import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadManager;
import com.example.examda.module.down.service.DownloadService;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the download queue: title, progress and one action button by state (pause while
 * loading, stop while waiting, start when paused, restart after a failure); in edit mode a check
 * box per row for deleting.
 */
class DownloadAdapter extends BaseAdapter {
	final D03_DownloadActivity activity;
	final Activity context;
	/**
	 * Starts empty, so getCount is 0 until the first updateItems call.
	 */
	private List<DownloadMovieItem> items = new ArrayList<DownloadMovieItem>();

	DownloadAdapter(D03_DownloadActivity activity, Activity context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Shows the current queue; called by the poll task. The screen opens loading: an empty queue
	 * shows the error view, as the cache list does, any other shows the rows.
	 */
	public void updateItems(List<DownloadMovieItem> items) {
		// The list is kept without copying, and it must not be null, since size() is called on it
		// next.
		this.items = items;
		if (items.size() == 0) {
			activity.showError(R.drawable.bg_kecheng_down_datafeedback, activity.getString(R.string.expandable_cache_adapter_error));
		} else {
			activity.showContent();
		}
		notifyDataSetChanged();
	}

	public void setAllChecked(boolean checked) {
		for (DownloadMovieItem item : items) {
			item.setChecked(checked);
		}
		// The screen's buttons are refreshed from the new check states before the list is redrawn.
		activity.updateButtons();
		notifyDataSetChanged();
	}

	public boolean isAllChecked() {
		// An empty queue is never "all checked", although hasUncheckedItems alone would be false
		// for it.
		return !items.isEmpty() && !hasUncheckedItems();
	}

	public boolean hasCheckedItems() {
		for (DownloadMovieItem item : items) {
			if (item.isChecked()) {
				return true;
			}
		}
		return false;
	}

	public boolean hasUncheckedItems() {
		for (DownloadMovieItem item : items) {
			if (!item.isChecked()) {
				return true;
			}
		}
		return false;
	}

	/** Hands the checked items to the service for removal and leaves edit mode. */
	public void deleteSelected() {
		for (DownloadMovieItem item : items) {
			// Unchecked items also have their selected flag cleared, so an earlier selection
			// cannot carry into this delete. The service is called only after every flag is set.
			item.setSelected(item.isChecked());
		}
		sendToService(8);
		activity.editMode = false;
		activity.updateViews();
	}

	/** True when every queued item is loading or waiting to load. */
	public boolean isAllSelected() {
		for (DownloadMovieItem item : items) {
			if (item.getDownloadState() != 3) {
				return false;
			}
		}
		// Reached only when no item has another state. An empty queue still gives false.
		return !items.isEmpty();
	}

	/** Starts every item. */
	public void selectAll() {
		for (DownloadMovieItem item : items) {
			item.setDownloadState(3);
			// Each item is handed to DownloadManager again along with its new state, before one
			// service request covers the whole queue.
			DownloadManager.getInstance().addItem(item);
		}
		sendToService(3);
		notifyDataSetChanged();
	}

	/** Pauses every item. */
	public void deselectAll() {
		for (DownloadMovieItem item : items) {
			item.setDownloadState(4);
		}
		// Pausing changes only each item's state and the service request. DownloadManager is not
		// called.
		sendToService(7);
		notifyDataSetChanged();
	}

	private void sendToService(int type) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("servicetype", type);
		// Each call delivers a new Intent to the service, which may already be running.
		context.startService(intent);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadViewHolder holder;
		if (convertView == null) {
			convertView = context.getLayoutInflater().inflate(R.layout.consult_download_item, parent, false);
			holder = new DownloadViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (DownloadViewHolder) convertView.getTag();
		}
		final DownloadMovieItem item = items.get(position);
		holder.titleView.setText(item.getCourseName());

		long count = item.getProgressCount();
		long current = item.getCurrentProgress();
		holder.progressBar.setMax(100);
		// With current 512 and count 2048 this gives 100 × 512 / 2048 = 25. When count is zero or
		// less the bar shows 0, which also avoids dividing by zero.
		holder.progressBar.setProgress(count > 0 ? (int) (100L * current / count) : 0);
		holder.sizeView.setText(Formatter.formatFileSize(context, current) + "/"
				+ Formatter.formatFileSize(context, count));

		// The text is cleared because the button shows its state only through the background
		// image.
		holder.actionButton.setText("");
		// A loading item that already has bytes gets the pause listener. One with none yet gets
		// the stop listener, using the same image. A paused item gets the start listener, and any
		// other state gets restart.
		if (item.getDownloadState() == 3 && current > 0) {
			holder.actionButton.setBackgroundResource(R.drawable.consult_pause);
			holder.actionButton.setOnClickListener(new PauseDownloadListener(this, holder, item));
		} else if (item.getDownloadState() == 3) {
			holder.actionButton.setBackgroundResource(R.drawable.consult_pause);
			holder.actionButton.setOnClickListener(new StopDownloadListener(this, holder, item));
		} else if (item.getDownloadState() == 4) {
			holder.actionButton.setBackgroundResource(R.drawable.consult_start);
			holder.actionButton.setOnClickListener(new StartDownloadListener(this, holder, item));
		} else {
			holder.actionButton.setBackgroundResource(R.drawable.consult_download);
			holder.actionButton.setOnClickListener(new RestartDownloadListener(this, holder, item));
		}

		holder.container.setVisibility(activity.editMode ? View.VISIBLE : View.GONE);
		// A recycled row still carries the previous item's listener. Removing it before setChecked
		// keeps that listener from writing this row's state into the other item.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(item.isChecked());
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				item.setChecked(isChecked);
				// Only the buttons are refreshed, with no notifyDataSetChanged, so the row is not
				// rebuilt while it is being tapped.
				activity.updateButtons();
			}
		});
		return convertView;
	}
}
