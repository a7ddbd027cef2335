/*
 * Draws each news row: getView inflates row_news_list only when no view is recycled, caches its
 * child views in a ViewHolder stored as the view's tag, then fills cover image, title, formatted
 * date and four tag labels from the NewsListEntity at that position, taken from the list passed to
 * the constructor.
 */
package com.example.examda.module.information.entitys.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;

/**
 * News rows of the news home list; HomeFragment handles the taps.
 */
public class HomeAdapter extends BasicAdapter<NewsListEntity> {

	public HomeAdapter(ArrayList<NewsListEntity> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.row_news_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row carries its holder in the tag, so no findViewById runs again.
			holder = (ViewHolder) convertView.getTag();
		}
		NewsListEntity e = getItem(position);
		// Every field is set on each bind, since a reused row still shows the values of the item
		// it last held.
		ImageLoader.loadImage(e.getPicPath(), holder.coverImage, R.drawable.bg_shape);
		holder.titleText.setText(e.getTitle());
		holder.dateText.setText(TextDateUtil.formatMonthDayFromTime(e.getAddDate()));
		// Each tag is shown only when its flag equals 1; any other value hides it, and visibility
		// is set both ways so a reused row drops tags it showed before.
		holder.specialTag.setVisibility(e.getSpecialFlag() == 1 ? View.VISIBLE : View.GONE);
		holder.topicTag.setVisibility(e.getTopicTf() == 1 ? View.VISIBLE : View.GONE);
		holder.hotTag.setVisibility(e.getHotTf() == 1 ? View.VISIBLE : View.GONE);
		holder.indexTopTag.setVisibility(e.getIndexTopTf() == 1 ? View.VISIBLE : View.GONE);
		return convertView;
	}

	static class ViewHolder {
		ImageView coverImage;
		TextView titleText;
		TextView dateText;
		TextView specialTag;
		TextView topicTag;
		TextView hotTag;
		TextView indexTopTag;

		ViewHolder(View convertView) {
			coverImage = (ImageView) convertView.findViewById(R.id.image_cover);
			titleText = (TextView) convertView.findViewById(R.id.txt_newslist_item);
			dateText = (TextView) convertView.findViewById(R.id.txt_newslist_datetime);
			specialTag = (TextView) convertView.findViewById(R.id.special);
			topicTag = (TextView) convertView.findViewById(R.id.subject);
			hotTag = (TextView) convertView.findViewById(R.id.hot);
			indexTopTag = (TextView) convertView.findViewById(R.id.top);
		}
	}
}
