/*
 * List adapter for image folders that reads every row from the static folders list on
 * AQ06_ImagerLoader instead of holding its own data. Each row shows the folder's first image as
 * its cover, the title, and the type value as the count text. A tap opens the picture grid for
 * that folder's position.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.image.ImageLoader;

class ImageFolderAdapter extends BaseAdapter {
    final AQ06_ImagerLoader owner;

    ImageFolderAdapter(AQ06_ImagerLoader owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return AQ06_ImagerLoader.folders.size();
    }

    @Override
    public Object getItem(int position) {
        return AQ06_ImagerLoader.folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageFolderViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so the lookups run only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(owner.hostActivity).inflate(R.layout.image_folder_adapter_item, null);
            holder = new ImageFolderViewHolder(this);
            holder.cover = (ImageView) convertView.findViewById(R.id.AQ06DE_Cover);
            holder.title = (TextView) convertView.findViewById(R.id.AQ06DE_DirName);
            holder.count = (TextView) convertView.findViewById(R.id.AQ06DE_ImageCount);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.AQ06DE_Container);
            convertView.setTag(holder);
        } else {
            holder = (ImageFolderViewHolder) convertView.getTag();
        }
        // items.get(0) needs each folder to hold at least one image, or it throws
        // IndexOutOfBoundsException.
        ImageLoader.displayImage(AQ06_ImagerLoader.folders.get(position).items.get(0).imagePath, holder.cover);
        holder.title.setText(AQ06_ImagerLoader.folders.get(position).title);
        holder.count.setText(String.valueOf(AQ06_ImagerLoader.folders.get(position).type));
        // A fresh listener is attached on every bind so that a recycled row always opens the
        // folder at its current position.
        holder.container.setOnClickListener(new OpenPicPickerClickListener(this, position));
        return convertView;
    }
}
