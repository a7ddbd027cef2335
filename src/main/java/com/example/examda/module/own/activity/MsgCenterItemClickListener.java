/*
 * Opens the screen for a tapped message center row and clears that row's unread marker. Positions
 * are shifted by one to index msgList. The row's pageNo picks the screen: 2 opens O16_QuesHome, 5
 * opens O15_Assistant, and 8 opens O17_NewsAction.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class MsgCenterItemClickListener implements AdapterView.OnItemClickListener {
    final O14_MsgCenter center;

    MsgCenterItemClickListener(O14_MsgCenter o14_MsgCenter) {
        center = o14_MsgCenter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position 0 is the list header
        if (position >= 1) {
            Intent intent;
            // Setting pageSize to 0 makes the adapter draw the arrow in place of the marker. The
            // adapter is notified only when the value actually changed.
            if (center.msgList.get(position - 1).getPageSize() > 0) {
                center.msgList.get(position - 1).setPageSize(0);
                center.msgAdapter.notifyDataSetChanged();
            }
            // For example, a tap at position 3 reads msgList index 2. Any other pageNo opens
            // nothing.
            if (center.msgList.get(position - 1).getPageNo() == 2) {
                intent = new Intent(center.hostActivity, O16_QuesHome.class);
                center.startActivity(intent);
            } else if (center.msgList.get(position - 1).getPageNo() == 5) {
                intent = new Intent(center.hostActivity, O15_Assistant.class);
                center.startActivity(intent);
            } else if (center.msgList.get(position - 1).getPageNo() == 8) {
                intent = new Intent(center.hostActivity, O17_NewsAction.class);
                center.startActivity(intent);
            }
        }
    }
}
