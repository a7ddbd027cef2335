/*
 * Binds the activity's shared items list of questions to list rows, reusing each row's
 * ReviewViewHolder3 through the view tag. Each row shows the abbreviated nickname, relative time,
 * other title and avatar. The row switches between an unanswered and an answered layout according
 * to the answer count. A new ReviewItemClickListener is attached on every bind, so it always
 * carries the current position and item.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.entitys.Question;
import com.example.examda.module.consult.utils.PushUtils;
import com.example.examda.module.consult.utils.TimeAgoUtils;
import com.bravoza.library.image.ImageLoader;

class CurriculumAdapter extends BaseAdapter {
    final R08_CurriculumAnsweringActivity activity;

    CurriculumAdapter(R08_CurriculumAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReviewViewHolder3 holder = null;
        // A null convertView means a fresh row, so the layout is inflated and its holder is stored
        // in the tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = activity.hostActivity.getLayoutInflater().inflate(
                    R.layout.curriculum_adapter_item, null);
            holder = new ReviewViewHolder3(this, convertView);
            convertView.setTag(holder);
        } else
            holder = (ReviewViewHolder3) convertView.getTag();
        final Question item = activity.items.get(position);

        holder.name.setText(PushUtils.abbreviate(item.getNickname()));
        holder.status.setText(TimeAgoUtils.formatTimeAgo(item.getAddTime()));

        // With 0 answers only subtitle shows and the tag is "answer". Otherwise actionLayout shows
        // the count (3 answers gives "3") and the tag is "next".
        if (item.getAnswerNum() == 0) {
            holder.actionLayout.setVisibility(View.GONE);
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.animationLayout.setTag("answer");
        } else {
            holder.actionLayout.setVisibility(View.VISIBLE);
            holder.subtitle.setVisibility(View.GONE);
            holder.animationLayout.setTag("next");
            holder.price.setText(item.getAnswerNum() + "");
        }
        holder.studyCount.setText(item.getOtherTitle());

        ImageLoader.loadImage(item.getPicPath(), holder.image,ImageLoader.STYLE_AVATAR, Integer.valueOf(R.drawable.ico_course_head));

        holder.animationLayout.setOnClickListener(new ReviewItemClickListener(this, holder, position, item));
        return convertView;
    }
}
