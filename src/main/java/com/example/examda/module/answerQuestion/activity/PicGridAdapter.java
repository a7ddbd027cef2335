/*
 * Grid adapter over the activity's images list that shows each picture and its selection state.
 * The state is read from the static selectedPaths collection, which is shared with the toggle and
 * submit handlers. Each bind attaches a TogglePicSelectClickListener that holds the cell's holder,
 * so a tap updates that cell in place without reloading the grid.
 */
package com.example.examda.module.answerQuestion.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.examda.R;
import com.bravoza.library.image.ImageLoader;

class PicGridAdapter extends BaseAdapter {
    final AQ07_GridviewPicLoader activity;

    public PicGridAdapter(AQ07_GridviewPicLoader activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.images.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicGridViewHolder holder;
        // A recycled cell reuses the holder stored in its tag and skips inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.hostActivity).inflate(R.layout.pic_grid_adapter_item, null);
            holder = new PicGridViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.AQ07IE_Image);
            holder.mask = convertView.findViewById(R.id.AQ07IE_Mask);
            convertView.setTag(holder);
        } else {
            holder = (PicGridViewHolder) convertView.getTag();
        }
        ImageLoader.displayImage(activity.images.get(position).imagePath, holder.image);
        // A recycled cell may still show the selection look of its previous picture. The branch
        // below sets both the mask and the filter for this picture in either case.
        holder.image.setColorFilter(null);
        holder.image.setOnClickListener(new TogglePicSelectClickListener(this, position, holder));
        // Selected images show the mask and a translucent black filter.
        if (AQ07_GridviewPicLoader.selectedPaths.contains(activity.images.get(position).imagePath)) {
            holder.mask.setVisibility(View.VISIBLE);
            holder.image.setColorFilter(Color.parseColor("#77000000"));
        } else {
            holder.mask.setVisibility(View.GONE);
            holder.image.setColorFilter(null);
        }
        return convertView;
    }
}
