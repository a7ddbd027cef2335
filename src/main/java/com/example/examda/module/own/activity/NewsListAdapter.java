/*
 * Binds the activity's itemList to rows that can slide. Each row is a SlideView wrapping the
 * item_news_own layout, with its ItemHolder stored as the tag. Each list entry is a SlideItem
 * whose data is a Message2. Binding attaches the current SlideView to that item and shrinks it,
 * fills in the text and image, and sets the tap listener, plus the delete listener for signed-in
 * users.
 */
package com.example.examda.module.own.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.entitys.Message2;
import com.bravoza.library.image.ImageLoader;
import com.bravoza.library.view.animation.SlideView;

@SuppressLint("InlinedApi")
class NewsListAdapter extends BaseAdapter {
    final O17_NewsAction outer;

    NewsListAdapter(O17_NewsAction activity) {outer = activity;
    }

    @Override
    public int getCount() {
        // The count comes straight from the shared list, so NewsRequestCallback calls
        // notifyDataSetChanged after each change.
        return outer.itemList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return outer.itemList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        // A non-null convertView is cast to SlideView, as every row this method returns is one.
        SlideView slideView = (SlideView) convertView;
        if (slideView == null) {
            View itemView = outer.hostActivity.getLayoutInflater().inflate(
                    R.layout.item_news_own, null);
            slideView = new SlideView(outer.hostActivity);
            slideView.setContentView(itemView);
            itemHolder = new ItemHolder(this, slideView);

            // A slide listener is set only when a row is created; recycled rows keep theirs.
            slideView.setOnSlideListener(new ItemSlideListener(this));
            slideView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) slideView.getTag();
        }

        com.bravoza.library.model.SlideItem item = (com.bravoza.library.model.SlideItem) outer.itemList.get(position);
        Message2 newsEntity = (Message2) ((com.bravoza.library.model.SlideItem) outer.itemList.get(position))
                .getData();
        // A recycled SlideView now points at the new item, and shrink closes any state left from
        // its previous item.
        item.setSlideView(slideView);// 设置滑动控件
        item.getSlideView().shrink();
        itemHolder.titleView.setText(newsEntity.getTitle());
        itemHolder.contentView.setText(newsEntity.getDescription());
        itemHolder.timeView.setText(newsEntity.getAddTime());
        ImageLoader.displayImage(newsEntity.getImgUrl(), itemHolder.imageView, R.drawable.t_newslist_default);

        // Captures position so a later delete removes this index; the listener is created for
        // every row but attached only for non-guests.
        ItemDeleteClickListener deleteLis = new ItemDeleteClickListener(this, newsEntity, position);
        if (!outer.appSession.isGuest(outer.hostActivity)) {
            item.getSlideView().setDeleteOnClickListener(
                    deleteLis);
        }
        // The whole SlideView is the tap target.
        item.getSlideView().setOnClickListener(new ItemClickListener(this, newsEntity));
        return slideView;
    }

}
