/*
 * Caches the views of one inflated task row so TaskExpandableAdapter can rebind a recycled row
 * without looking each view up again. The adapter creates one holder per new row, stores it as the
 * row's tag and fetches it back on reuse. The click listeners read the detail panels and the arrow
 * from it.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationButton;

class ChildViewHolder {
    final TaskExpandableAdapter adapter;
    public TextView titleView;
    public TextView pointsView;
    public TextView statusView;
    public ImageView iconView;
    /**
     * Whole-row area; ChildExpandListener is attached here to toggle the two detail layouts.
     */
    RelativeLayout rowLayout;
    ImageView arrowView;
    LinearLayout detailLayout;
    LinearLayout extraDetailLayout;
    /**
     * Receives the ChildClickListener that opens the task's screen.
     */
    AnimationButton actionButton;
    TextView descriptionView;

    /**
     * view must come from listview_reward_child. Each lookup is cast to the declared widget type,
     * so a layout with a different widget under one of these ids fails here with
     * ClassCastException.
     */
    public ChildViewHolder(TaskExpandableAdapter adapter, View view) {
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.text_reward_child_title);
        pointsView = (TextView) view.findViewById(R.id.text_reward_child_points);
        statusView = (TextView) view.findViewById(R.id.text_reward_child_status);

        rowLayout = (RelativeLayout) view.findViewById(R.id.layout_reward_child_row);
        iconView = (ImageView) view.findViewById(R.id.image_reward_icon);

        arrowView = (ImageView) view.findViewById(R.id.image_reward_arrow);

        detailLayout = (LinearLayout) view.findViewById(R.id.layout_reward_child_detail_main);
        extraDetailLayout = (LinearLayout) view.findViewById(R.id.layout_reward_child_detail);
        actionButton = (AnimationButton) view.findViewById(R.id.btn_reward_child_action);
        descriptionView = (TextView) view.findViewById(R.id.text_reward_child_description);
    }
}
