/*
 * Builds the message center rows from the center's msgList of Paging entries. A row is inflated
 * only when none is offered for reuse, and a MsgCenterViewHolder stored in its tag is reused. Each
 * row shows the entry's label, an unread marker chosen from its pageSize, and a type label and
 * icon chosen from its pageNo. The request callback admits only entries whose pageNo is 2, 5 or 8,
 * and those are the only values this adapter draws.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.entitys.Paging;

@SuppressLint({"InlinedApi"})
class MsgCenterAdapter extends BaseAdapter {
    final O14_MsgCenter center;

    MsgCenterAdapter(O14_MsgCenter o14_MsgCenter) {
        center = o14_MsgCenter;
    }

    @Override
    public int getCount() {
        return center.msgList.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public Object getItem(int position) {
        return center.msgList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgCenterViewHolder vh;
        View taskView;
        if (convertView == null) {
            taskView = center.hostActivity.getLayoutInflater().inflate(R.layout.msg_center_adapter_task, null);
            vh = new MsgCenterViewHolder(this, taskView);
            taskView.setTag(vh);
        } else {
            vh = (MsgCenterViewHolder) convertView.getTag();
            taskView = convertView;
        }
        Paging item = center.msgList.get(position);
        // A positive pageSize draws the round marker, and zero or less draws the arrow. Opening a
        // row sets the value to 0, so an entry with 3 switches to the arrow.
        if (item.getPageSize() > 0) {
            vh.statusIcon.setImageResource(R.drawable.audio_round);
        } else {
            vh.statusIcon.setImageResource(R.drawable.ico_arrow_right);
        }
        vh.contentText.setText(item.getLabel());
        // Other pageNo values set no label or icon. A recycled row relies on the request
        // callback's filter to always reach one of these cases.
        switch (item.getPageNo()) {
            case 2:
                vh.typeLabel.setText(center.getResources().getString(R.string.msg_center_adapter_text_3));
                vh.typeIcon.setImageResource(R.drawable.ico_tiku_information);
                break;
            case 5:
                vh.typeLabel.setText(center.getResources().getString(R.string.msg_center_adapter_text));
                vh.typeIcon.setImageResource(R.drawable.ico_assistant_information);
                break;
            case 8:
                vh.typeLabel.setText(center.getResources().getString(R.string.msg_center_adapter_text_2));
                vh.typeIcon.setImageResource(R.drawable.ico_active_information);
                break;
        }
        return taskView;
    }
}
