/*
 * Binds the fragment's newsItems to list rows, drawing news entries as news and one marker entry
 * as the recommended course. A new row is inflated once and its subviews are cached in a
 * ViewHolder stored as the view's tag. Later calls for a recycled row reuse that holder. Clicks go
 * to NewsItemClickListener4 for news and to RecommendClickListener for the course row.
 */
package com.example.examda.module.information.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.image.ImageLoader;

class NewsListAdapter2 extends BaseAdapter {
    final NewsListFragment owner ;
    NewsListAdapter2(NewsListFragment owner) {
        this.owner = owner ;
    }
    @Override
    public int getCount() {
        // newsItems stays null until initViews runs, so the list reports zero rows before then.
        return owner.newsItems != null ? owner.newsItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return owner.newsItems != null ? owner.newsItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) owner.getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_news_list, null);
            holder = new ViewHolder(this , convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewsListEntity e = (NewsListEntity) getItem(position);
        if(e==null) return convertView;

        // The id "000000" marks the entry added by addRecommendItem; it is drawn as a course only
        // while recommendCourse is set, otherwise it falls through to the news branch.
        if(e.getId().equals("000000") && owner.recommendCourse != null ){
            ImageLoader.loadImage(
                    owner.recommendCourse.getCoverpic(), holder.coverImage, R.drawable.bg_shape);
            // Both branches set the visibility of the same nine views, because a recycled row
            // keeps whatever the previous item left.
            holder.tagText.setVisibility(View.GONE);
            holder.titleText.setText(owner.recommendCourse.getMyClassName());
            holder.hotTag.setVisibility(View.GONE);
            holder.specialTag.setVisibility(View.GONE);
            holder.indexTopTag.setVisibility(View.GONE);
            holder.topicTag.setVisibility(View.GONE);
            holder.teacherName.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.GONE);
            holder.recommendTitle.setVisibility(View.VISIBLE);
            holder.classLabel.setVisibility(View.VISIBLE);
            // The teacher line is the label string followed directly by the teacher's name.
            holder.teacherName.setText(owner.getString(R.string.label_teacher_name) + owner.recommendCourse.getTeacher());

            holder.clickArea.setOnClickListener((new RecommendClickListener(this)));
        }else{
            ImageLoader.loadImage(
                    e.getPicPath(), holder.coverImage, R.drawable.bg_shape);
            holder.teacherName.setVisibility(View.GONE);
            holder.titleText.setText(e.getTitle());
            // Resets a title color that a click may have changed on this recycled view.
            holder.titleText.setTextColor(owner.getResources().getColor(R.color.color_6));
            holder.dateText.setText(TextDateUtil.formatMonthDayFromTime(e.getAddDate()));
            holder.dateText.setVisibility(View.VISIBLE);
            // tagText and specialTag both follow special flag 1.
            holder.tagText.setVisibility(e.getSpecialFlag()==1?View.VISIBLE:View.GONE);
            holder.specialTag.setVisibility(e.getSpecialFlag()==1?View.VISIBLE:View.GONE);
            holder.indexTopTag.setVisibility(e.getIndexTopTf()==1?View.VISIBLE:View.GONE);
            holder.classLabel.setVisibility(View.GONE);
            holder.recommendTitle.setVisibility(View.GONE);

            holder.topicTag.setVisibility(e.getTopicTf()==1?View.VISIBLE:View.GONE);
            holder.hotTag.setVisibility(e.getHotTf()==1?View.VISIBLE:View.GONE);

            // The title view goes to the click listener so it can recolor this row's title.
            final TextView titleView = holder.titleText;

            holder.clickArea.setOnClickListener(new NewsItemClickListener4(this, e, titleView));
        }
        return convertView;
    }
}
