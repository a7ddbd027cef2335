/*
 * Toggles one picture in the static selectedPaths collection, which is shared with the grid
 * adapter and the submit handler. It updates the cell's mask and filter directly through the
 * holder.
 */
package com.example.examda.module.answerQuestion.activity;

import android.graphics.Color;
import android.view.View;

import com.example.examda.view.ToastUtil;

class TogglePicSelectClickListener implements View.OnClickListener {
    final PicGridAdapter adapter;
    private final PicGridViewHolder holder;
    private final int position;

    TogglePicSelectClickListener(PicGridAdapter adapter, int position, PicGridViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A path that is already selected is removed and its mask hidden, whatever the count.
        if (AQ07_GridviewPicLoader.selectedPaths.contains(adapter.activity.images.get(position).imagePath)) {
            AQ07_GridviewPicLoader.selectedPaths.remove(adapter.activity.images.get(position).imagePath);
            holder.mask.setVisibility(View.GONE);
            holder.image.setColorFilter(null);
        } else if (AQ07_GridviewPicLoader.selectedPaths.size() > 2) {
            ToastUtil.showToast(adapter.activity.hostActivity, "只能上传3张图片");
        } else {
            // The path is added and the cell switched to the selected look, matching what
            // PicGridAdapter shows on the next bind.
            AQ07_GridviewPicLoader.selectedPaths.add(adapter.activity.images.get(position).imagePath);
            holder.mask.setVisibility(View.VISIBLE);
            holder.image.setColorFilter(Color.parseColor("#77000000"));
        }
    }
}
