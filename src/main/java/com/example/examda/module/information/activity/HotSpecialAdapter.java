/*
 * Backs the hot-specials list with IF09_HotSpecialActivity's newsList, reading the list live on
 * every call so that changes appear after notifyDataSetChanged. Rows are inflated once and
 * recycled through a NewsItemViewHolder2 kept in the view's tag. Each bind loads the picture,
 * title and date, sets every badge's visibility, and attaches a NewsItemClickListener3 for that
 * entity.
 */
package com.example.examda.module.information.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravoza.library.image.ImageLoader;
import com.example.examda.R;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.util.TextDateUtil;

class HotSpecialAdapter extends BaseAdapter {
    final IF09_HotSpecialActivity activity;

    HotSpecialAdapter(IF09_HotSpecialActivity iF09_HotSpecialActivity) {
        this.activity = iF09_HotSpecialActivity;
    }

    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return this.activity.newsList != null ? this.activity.newsList.size() : 0;
    }

    public Object getItem(int position) {
        return this.activity.newsList != null ? this.activity.newsList.get(position) : null;
    }

    /**
     * Ids are positions, not entity ids, so an item's id changes when the items before it change.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItemViewHolder2 viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout params are not resolved
            // against the ListView.
            convertView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hot_special_adapter_item, null);
            viewHolder = new NewsItemViewHolder2(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NewsItemViewHolder2) convertView.getTag();
        }
        // Unlike getCount, this read has no null check on newsList; it is reached only for
        // positions below a positive count. A null element leaves a recycled row showing its
        // previous content.
        NewsListEntity newsListEntity = this.activity.newsList.get(position);
        if (newsListEntity != null) {
            ImageLoader.display(newsListEntity.getPicPath(), viewHolder.thumbnail, Integer.valueOf(R.drawable.imformation_moren_advertisement));
            viewHolder.titleText.setText(newsListEntity.getTitle());
            // formatDateOnly is applied to the entity's add date.
            viewHolder.dateText.setText(TextDateUtil.formatDateOnly(newsListEntity.getAddDate()));
            // Each badge is visible only when its flag equals 1 and is otherwise gone, so
            // recycled rows never keep badges from an earlier item.
            viewHolder.specialBadge.setVisibility(newsListEntity.getSpecialFlag() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.specialIcon.setVisibility(newsListEntity.getSpecialFlag() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.videoIcon.setVisibility(newsListEntity.getVideoTf() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.videoBadge.setVisibility(newsListEntity.getVideoTf() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.topicBadge.setVisibility(newsListEntity.getTopicTf() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.hotBadge.setVisibility(newsListEntity.getHotTf() == 1 ? View.VISIBLE : View.GONE);
            // A new listener is made on each bind, so a recycled row opens the entity it now
            // shows, not the one it showed before.
            viewHolder.clickArea.setOnClickListener(new NewsItemClickListener3(this, newsListEntity, viewHolder.titleText));
        }
        return convertView;
    }
}
