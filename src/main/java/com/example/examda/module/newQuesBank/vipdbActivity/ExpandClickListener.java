/*
 * Toggles one list row open or closed and stores the new state under its position in the adapter's
 * mCheckStates.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.examda.R;

class ExpandClickListener implements View.OnClickListener {
    private final ImageView arrowIcon;
    private final LinearLayout contentLayout;
    private final int position;

    final VipListAdapter owner;

    ExpandClickListener(VipListAdapter adapter, int pos, ImageView arrow, LinearLayout layout) {
        this.owner = adapter;
        this.position = pos;
        this.arrowIcon = arrow;
        this.contentLayout = layout;
    }

    @Override
    public void onClick(View v) {
        // The old state drives every change: an open row gets the down arrow, a hidden body and a
        // hidden bottom bar in the activity; a closed row gets the opposite.
        boolean isOpen = owner.mCheckStates.get(position);
        owner.mCheckStates.put(position, !isOpen);
        arrowIcon.setImageResource(isOpen ? R.drawable.question_down : R.drawable.question_up);
        contentLayout.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        owner.activity.bottomBar.setVisibility(isOpen ? View.GONE : View.VISIBLE);
    }
}
