/*
 * Supplies the rows of the assistant message list from the item list of the O15_Assistant it is
 * given. A row is inflated only when no view is offered for reuse, and its view holder is stored
 * as the view's tag. Each bound row shows the entry's add time formatted as time ago and its
 * title. Clicking a row opens R14_MyOrdersActivity.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.entitys.Message2;
import com.example.examda.module.consult.utils.TimeAgoUtils;
import com.bravoza.library.model.SlideItem;

@SuppressLint({"InlinedApi"})
class AssistantAdapter extends BaseAdapter {
    final O15_Assistant assistant;

    AssistantAdapter(O15_Assistant o15_Assistant) {
        assistant = o15_Assistant;
    }

    @Override
    public int getCount() {
        return assistant.itemList.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public Object getItem(int position) {
        return assistant.itemList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssistantViewHolder vh;
        View taskView;
        if (convertView == null) {
            taskView = assistant.hostActivity.getLayoutInflater().inflate(R.layout.assistant_adapter_task, null);
            vh = new AssistantViewHolder(this, taskView);
            taskView.setTag(vh);
        } else {
            vh = (AssistantViewHolder) convertView.getTag();
            taskView = convertView;
        }
        // Every list entry must be a SlideItem wrapping a Message2, or these casts throw.
        Message2 entity = (Message2) ((SlideItem) assistant.itemList.get(position)).getData();
        vh.timeText.setText(TimeAgoUtils.formatTimeAgo(entity.getAddTime()));
        vh.titleText.setText(entity.getTitle());
        // A new listener is built on every bind. It takes no entry data, so every row opens the
        // same screen.
        vh.container.setOnClickListener(new OpenMyOrdersClickListener(this));
        return taskView;
    }
}
