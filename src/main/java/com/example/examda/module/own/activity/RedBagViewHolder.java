/*
 * Caches the views of one red-packet row so they are looked up only once per inflated row. The
 * adapter stores this holder as the row view's tag.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationButton;

class RedBagViewHolder {
    /**
     * A back reference only; the holder reads nothing from it.
     */
    final RedBagAdapter adapter;
    public ImageView statusIcon;
    public TextView labelText;
    public TextView amountText;
    public TextView nameText;
    public TextView dateText;
    public AnimationButton actionButton;
    public ImageView actionIcon;
    public ImageView checkIcon;
    /**
     * Summary text that getView shows only at position 0.
     */
    public TextView headerText;
    public View footer;
    /**
     * hintText and subHintText carry the same limit text, and the item's status picks which one is
     * visible.
     */
    public TextView hintText;
    public TextView subHintText;
    /**
     * Toggle icon for the limit text, switching between the unfold and pack-up images.
     */
    public ImageView pointIcon;
    TextView tagText;
    /**
     * The row background that receives the select click in selection mode.
     */
    public View rootView;

    public RedBagViewHolder(RedBagAdapter adapter, View view) {
        this.adapter = adapter;
        rootView = view.findViewById(R.id.item_bg);
        headerText = (TextView) view.findViewById(R.id.text_desc);
        labelText = (TextView) view.findViewById(R.id.text_h_id);
        amountText = (TextView) view.findViewById(R.id.text_h_amount);
        nameText = (TextView) view.findViewById(R.id.text_h_type);
        dateText = (TextView) view.findViewById(R.id.text_h_time);
        statusIcon = (ImageView) view.findViewById(R.id.image_h_status);
        actionIcon = (ImageView) view.findViewById(R.id.image_h_icon);
        checkIcon = (ImageView) view.findViewById(R.id.checkbox);
        footer = view.findViewById(R.id.layout_limit);
        actionButton = (AnimationButton) view.findViewById(R.id.text_h_status);
        hintText = (TextView) view.findViewById(R.id.text_detail);
        subHintText = (TextView) view.findViewById(R.id.text_detail2);
        pointIcon = (ImageView) view.findViewById(R.id.image_point);
        tagText = (TextView) view.findViewById(R.id.text_tag);
        // The amount button is set not to react to clicks itself and only displays the amount.
        actionButton.setClickable(false);
        actionButton.setRectAdius(3.0F);
    }
}
