/*
 * Binds the exam check screen's entries list to rows that show each entry's title, reusing
 * recycled rows through a holder kept in the row's tag.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;

public class ExamCheckAdapter extends BaseAdapter {
    final C22_ExamCheck activity;

    public ExamCheckAdapter(final C22_ExamCheck activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.entries.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExamCheckViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout parameters on the row's root in XML are
            // not applied.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_system_classify, null);
            holder = new ExamCheckViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.textView_title);
            convertView.setTag(holder);
        } else {
            holder = (ExamCheckViewHolder) convertView.getTag();
        }
        holder.titleView.setText(activity.entries.get(position).getTitle());

        // Only the last row hides its bottom line; both branches set visibility because a recycled
        // row may carry the other state. With 3 entries, position 2 hides it and positions 0 and 1
        // show it.
        if (position == activity.entries.size() - 1) {
            convertView.findViewById(R.id.listView_line).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.listView_line).setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
