/*
 * Binds the activity's shared items list to the collection list view, one news item per row,
 * reading the activity's editing flag on every bind to show or hide the row checkboxes. Row views
 * are recycled with an ItemViewHolder kept as the view's tag.
 */
package com.example.examda.module.consult.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.entitys.News;
import com.example.examda.util.TextDateUtil;

class InfoListAdapter extends BaseAdapter {
    final C21_InformationCollectionActivity activity;

    public InfoListAdapter(C21_InformationCollectionActivity c21_InformationCollectionActivity) {
        this.activity = c21_InformationCollectionActivity;
    }

    @Override
    public int getCount() {
        return this.activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items are removed or reloaded.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int visibility;
        ItemViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity.hostActivity).inflate(R.layout.info_list_adapter_item, parent, false);
            viewHolder = new ItemViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        News news = this.activity.items.get(position);
        if (this.activity.editing) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.checkBox.setChecked(false);
            news.setFlagged(false);
        }
        // Listeners are recreated on each bind because a recycled row may now show a different
        // item.
        viewHolder.itemView.setOnClickListener(new InfoItemClickListener(this, viewHolder, news));
        View dateView = viewHolder.countView;
        // visibility holds View.VISIBLE (0) or View.GONE (8): countView shows for special or topic
        // items, timeView for index-top items, and statusView for hot items.
        if (news.getSpecialFlag() == 1 || news.getTopicTf() == 1) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        dateView.setVisibility(visibility);
        View tagView = viewHolder.timeView;
        if (news.getIndexTopTf() == 1) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        tagView.setVisibility(visibility);
        tagView = viewHolder.statusView;
        if (news.getHotTf() == 1) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        tagView.setVisibility(visibility);
        viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this, viewHolder, news));
        // A null or empty subtitle falls back to the title.
        if (news.getSubTitle() == null || news.getSubTitle().equals("")) {
            viewHolder.nameView.setText(news.getTitle());
        } else {
            viewHolder.nameView.setText(news.getSubTitle());
        }
        viewHolder.codeView.setText(news.getSummary());
        viewHolder.dateView.setText(TextDateUtil.formatMonthDayFromTime(news.getCollectTime()));
        return convertView;
    }
}
