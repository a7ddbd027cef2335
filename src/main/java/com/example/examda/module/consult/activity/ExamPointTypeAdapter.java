/*
 * Lists the exam point types as text rows and marks the row whose index equals
 * activity.countStatus with a visible indicator and orange text. Items are cast to CharSequence,
 * so the list must hold text.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;

class ExamPointTypeAdapter extends BaseAdapter {
    final C24_ExamPoint_Type activity;

    ExamPointTypeAdapter(final C24_ExamPoint_Type examPoint_Type) {
        this.activity = examPoint_Type;
    }


    /**
     * 获取item总数
     */
    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ExamPointTypeViewHolder holder;
        // A new row gets a holder that looks up its views once; recycled rows take it back from
        // the tag.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_exampoint, null);
            holder = new ExamPointTypeViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExamPointTypeViewHolder) convertView.getTag();
        }
        // 展示标题内容
        holder.labelView.setText((CharSequence) activity.items.get(position));

        // 判断是否是当前选中的类别，如果是当前选中的类别就显示一个勾
        if (position == activity.countStatus) {
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.labelView.setTextColor(activity.getResources().getColor(R.color.oriange));
        } else {
            // INVISIBLE keeps the indicator's space, so labels stay aligned; both branches set
            // colour and visibility because recycled rows keep their last state. With countStatus
            // 2, only the third row is marked.
            holder.indicatorView.setVisibility(View.INVISIBLE);
            holder.labelView.setTextColor(activity.getResources().getColor(R.color.telegram_gray_text));
        }

        return convertView;
    }
}
