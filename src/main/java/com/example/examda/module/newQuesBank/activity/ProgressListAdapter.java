/*
 * Shows the activity's statList as rows with a progress bar, percentage, exam count and exam-type
 * name. The adapter holds no copy of the list and reads the activity's field on every call. Each
 * row and its start button get listeners that carry that row's ExamTypeStat.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ExamTypeStat;
import com.bravoza.library.view.animation.AnimationButton;

public class ProgressListAdapter extends BaseAdapter {
	final NQ20_QuestErrorActivity activity;

	/***
	 * 有参构造函数
	 */
	public ProgressListAdapter(NQ20_QuestErrorActivity mActivity) {
		this.activity = mActivity;
	}

	/**
	 * Call this after the activity's statList changes, since the adapter reads the list live.
	 */
	public void refresh(){
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return activity.statList != null ? activity.statList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.statList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProgressViewHolder holder;
		// Views are looked up once per inflated row and kept in the tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.hostActivity).inflate(R.layout.nq20_view_zhenti_item, null);
			holder = new ProgressViewHolder(this);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.list_item_progress);
			holder.titleView = (TextView)convertView.findViewById(R.id.list_item_title);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.list_item_text);
			holder.countView = (TextView)convertView.findViewById(R.id.nq20_current_count);
			holder.itemView = convertView.findViewById(R.id.nq20_item_view);
			holder.actionButton = (AnimationButton)convertView.findViewById(R.id.nq20_start_practice);
			convertView.setTag(holder);
		} else {
			holder = (ProgressViewHolder)convertView.getTag();
		}
		ExamTypeStat examTypeStat = activity.statList.get(position);
		if (examTypeStat != null) {
			// The error rate drives both the bar and the label; for example, 35 sets the bar to 35
			// and the text to "35%".
			int curProgress = examTypeStat.getErrorRate();
			holder.progressBar.setProgress(curProgress);
			holder.countView.setText(examTypeStat.getErrorRate() + "%");
			holder.subtitleView.setText(activity.getString(R.string.nq1_str_tigroup_count)
					+ "： " + examTypeStat.getExamCount());
			holder.titleView.setText(examTypeStat.getExamTypeName());
		}
		// Listeners are attached even when the stat is null, and then they receive null. In that
		// case the row keeps the texts of the recycled view.
		holder.itemView.setOnClickListener(new ShowPracticeDialogListener(this, examTypeStat));
		holder.actionButton.setOnClickListener(new ChapterStartListener(this, examTypeStat));
		return convertView;
	}
}
