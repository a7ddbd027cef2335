/*
 * List adapter for the mock-exam paper rows, backed by a PaperEntity list and the activity's
 * download state. getView fills a recycled row through ViewHolder, attaches new detail and item
 * click listeners, and chooses the state icon from downloadIds and downloadedPaperIds. selectPaper
 * is the queueing step the click handlers share: it sets the row's progress to 1 and records the
 * paper in downloadIds, paperMap and pendingPositions.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.util.TextDateUtil;

import java.util.List;

class QuestionListAdapter extends BaseAdapter {
		
	/**
	 * Replaced as a whole by setItems and read directly by the click handlers, so it stays null
	 * until set.
	 */
	List<PaperEntity> items;
	final NQ07_MockExamActivity activity;
	
	public QuestionListAdapter(NQ07_MockExamActivity activity) {
		super();
		this.activity = activity;
	}
	
	
	public void setItems(List<PaperEntity> items) {
		this.items = items;
	}


	public List<PaperEntity> getItems() {
		return this.items;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (items != null) {
			count = items.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		PaperEntity item = null;
		// Returns null for a null list or a position at or past the end. DownloadReceiver and
		// QuestionDetailCallback cast this result directly.
		if (items != null && position < items.size()) {
			item = items.get(position);
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;

		ViewHolder holder = null;
		// A row is inflated only when no view is recycled; after that it reuses the ViewHolder
		// stored in its tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.newsa32_item_pull_list, null);
			holder = new ViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		PaperEntity item = null;

		if (items != null) {
			item = items.get(position);
		}

		if (item != null) {
			final String paperName = item.getPaperId();

			boolean isSpecial = false;
			if (activity.isSpecial) {
				isSpecial = true;
			}
			// A row is special when the activity is in special mode or the paper has its course,
			// new or rec flag at 1. Special rows get three leading tabs in the title and a visible
			// type icon.
			if ((item.getIsCourse() == 1) || (item.getIsNew() == 1)
					|| (item.getIsRec() == 1)) {
				isSpecial = true;
			}

			String name = null;
			if (isSpecial)
				name = new StringBuilder("\t\t\t")
						.append(item.getImageUrl()).toString();
			else
				name = item.getImageUrl();

			holder.titleView.setText(name);
			int icon = R.drawable.icon_try_zhuan;
			// In special mode every row uses icon_try_zhuan. Otherwise course wins over new and
			// new over rec, with icon_try_tuijian as the default. Example: isNew 1 and isRec 1
			// gives icon_try_xin.
			if (activity.isSpecial) {
				icon = R.drawable.icon_try_zhuan;
			} else {
				if (item.getIsCourse() == 1) {
					icon = R.drawable.icon_try_zhuan;
				} else if (item.getIsNew() == 1) {
					icon = R.drawable.icon_try_xin;
				} else if (item.getIsRec() == 1) {
					icon = R.drawable.icon_try_tuijian;
				} else {
					icon = R.drawable.icon_try_tuijian;
				}
			}

			holder.typeIcon.setVisibility(isSpecial ? View.VISIBLE : View.GONE);

			holder.typeIcon.setImageDrawable(activity.getResources().getDrawable(
					icon));

			holder.countView.setText(new StringBuilder()
					.append(item.getQuestionCount())
					.append(activity.getString(
							R.string.front_category_subject_choice)).toString());
			String strTime = TextDateUtil.formatDateOnly(item.getUrl());
			holder.timeView.setText(new StringBuilder().append(strTime)
					.toString());

			if (!activity.isDownload) {
				holder.stateIcon.setVisibility(View.GONE);
			} else {
				holder.stateIcon.setVisibility(View.VISIBLE);
			}

			holder.detailArea
					.setOnClickListener(new PaperDetailClickListener(this,
							item));

			// Status 1 shows the complete label, 0 or 2 the undo label, and any other value a
			// third text.
			if (item.getPaperStatus() == 1) {
				holder.tagView.setText(activity.getString(
						R.string.qb_paper_status_complete));
			} else if ((item.getPaperStatus() == 0) || (item.getPaperStatus() == 2)) {
				holder.tagView.setText(activity.getString(
						R.string.qb_paper_status_undo));
			} else {
				holder.tagView.setText(activity.getString(R.string.question_list_adapter_text));
			}

			holder.clickArea.setOnClickListener(new QuestionItemClickListener(this,
					position, item, paperName, holder));

			// Queued papers show the animated loading icon once progress is past 0 and 1, and the
			// unfinished icon at 0 or 1. Downloaded papers stop any running animation before the
			// finished icon is set. All other papers show the lock icon.
			if (activity.downloadIds.contains(paperName)) {
				if ((item.getDownloadProgress() != 0) && (item.getDownloadProgress() != 1)) {
					Drawable drawable = activity.getResources().getDrawable(
							R.drawable.icon_loading_found_lists_action_proses);
					holder.stateIcon.setImageDrawable(drawable);
					if ((drawable instanceof AnimationDrawable)) {
						((AnimationDrawable) drawable).start();
					}
				} else {
					holder.stateIcon
							.setImageDrawable(activity.getResources().getDrawable(
									R.drawable.icon_unfinished_found_lists));
				}
			} else if (activity.downloadedPaperIds.contains(paperName)) {
				Drawable drawable = holder.stateIcon.getDrawable();
				if ((drawable instanceof AnimationDrawable)) {
					((AnimationDrawable) drawable).stop();
				}
				holder.stateIcon.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.icon_finished_found_lists));
			} else {
				holder.stateIcon
						.setImageDrawable(activity.getResources().getDrawable(
								R.drawable.icon_lock_found_lists));
			}
		}

		return view;
	}

	/**
	 * The position must lie inside items, because the list is indexed directly. Each collection is
	 * checked before adding, so repeated calls keep one entry per paper, but progress is set back
	 * to 1 every time.
	 */
	final void selectPaper(ViewHolder holder, String paperName, int position,
			PaperEntity item) {
		items.get(position).setDownloadProgress(1);
		holder.stateIcon
				.setImageResource(R.drawable.icon_unfinished_found_lists);
		if (!activity.downloadIds.contains(paperName))
			activity.downloadIds.add(paperName);
		if (!activity.paperMap.containsKey(paperName))
			activity.paperMap.put(paperName, item);
		if (!activity.pendingPositions.contains(position))
			activity.pendingPositions.add(position);
	}
}
