/*
 * Backs NR15's learning-record list and keeps the delete selection on the records themselves,
 * through each Studylog's canRemove flag. Selection queries and bulk changes read and write that
 * flag, and data changes update the activity's summary before the list redraws. In editing mode
 * each row shows a check box that mirrors the flag.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.review.entitys.Studylog;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class StudylogAdapter extends BaseAdapter {
    private List<Studylog> records = new ArrayList<>();
    final NR15_LearningRecordActvity activity;

    public StudylogAdapter(NR15_LearningRecordActvity activity) {
        this.activity = activity;
    }

    public void setRecords(List<Studylog> records) {
        // The given list is kept by reference, so appendRecords later adds into that same list
        // object.
        this.records = records;
        activity.updateSummary();
        notifyDataSetChanged();
    }

    public void appendRecords(List<Studylog> list) {
        this.records.addAll(list);
        activity.updateSummary();
        notifyDataSetChanged();
    }

    /**
     * Joins the marked records' dCourseIds with commas and trims the trailing one; ids 12 and 40
     * give "12,40", and no marks give an empty string.
     */
    public String getSelectedIds() {
        StringBuilder builder = new StringBuilder();
        for (Studylog record : records) {
            if (record.isCanRemove()) {
                builder.append(record.getdCourseId() + ",");
            }
        }
        if (builder.length() > 0) {
            return builder.toString().substring(0, builder.length() - 1);
        }
        return "";
    }

    /**
     * Returns true as soon as one marked record is found, and false for an empty list.
     */
    public boolean hasRemovable() {
        boolean result = false;
        for (Studylog record : records) {
            if (record.isCanRemove()) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean allRemovable() {
        // Starts as true, so an empty list counts as all removable.
        boolean result = true;
        for (Studylog record : records) {
            if (!record.isCanRemove()) {
                result = false;
                break;
            }
        }
        return result;
    }

    public int countRemovable() {
        int result = 0;
        for (Studylog record : records) {
            if (record.isCanRemove()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Writes the flag onto every record and redraws; the caller is the one that refreshes the
     * summary.
     */
    public void setAllRemovable(boolean removable) {
        for (Studylog record : records) {
            record.setCanRemove(removable);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as zero rows.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudylogViewHolder viewHolder;
        if (null == convertView) {
            convertView = View.inflate(activity, R.layout.item_study_log, null);
            viewHolder = new StudylogViewHolder(activity, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StudylogViewHolder) convertView.getTag();
        }

        final Studylog studylog = records.get(position);
        viewHolder.titleText.setText(studylog.getAddTime());
        viewHolder.className.setText(studylog.getMyClassName());
        viewHolder.subjectText.setText(studylog.getSubject());
        viewHolder.playTimeText.setText(studylog.getPlayTime());
        // fromweb values 1 and 3 share the playing icon, and 2 uses the play-time icon.
        switch (studylog.getFromweb()) {
            case 1:
                viewHolder.statusIcon.setBackgroundResource(R.drawable.playing);
                break;
            case 2:
                viewHolder.statusIcon.setBackgroundResource(R.drawable.play_time_icon);
                break;
            case 3:
                viewHolder.statusIcon.setBackgroundResource(R.drawable.playing);
                break;
        }
        ImageLoader.displayImage(studylog.getCoverpic(), viewHolder.coverImage, Integer.valueOf(R.drawable.list_default_img));

        // Each bind also sets the activity's emptyLayout visibility to match the editing state.
        if (activity.editing) {
            viewHolder.selectCheckBox.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectCheckBox.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.GONE);
        }
        // The check box is set from the record's flag on every bind, because a recycled row may
        // still show another record's state.
        viewHolder.selectCheckBox.setChecked(studylog.isCanRemove());

        // A new click listener on each bind ties the recycled row to its current record.
        viewHolder.rootView.setOnClickListener(new StudylogItemClickListener(this, studylog));
        // 显示或隐藏顶部间隔
        if (position == 0) {
            viewHolder.topDivider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.topDivider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
