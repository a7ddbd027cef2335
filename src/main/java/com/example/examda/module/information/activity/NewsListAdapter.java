/*
 * Feeds the news fragment's list into a list view, using two row layouts: a normal news row and a
 * three-image grid row. Data is read on every call from the fragment's newsList, extraList and
 * recommendCourse, so the fragment owns the data and changes show only when the list is redrawn.
 * getView picks the layout by view type and reuses a recycled row's holder from its tag. It then
 * binds the recommended course, a plain news item or the grid of extra items. Click handlers are
 * created on each bind and carry the entity they open.
 */
package com.example.examda.module.information.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.information.entitys.NewsListEntity;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.image.ImageLoader;

class NewsListAdapter extends BaseAdapter {

    final NewsHomeFragment adapterOwner;
    /**
     * The two type values must stay within 0 to getViewTypeCount() minus 1, because the list view
     * uses them to index its pools of recycled rows.
     */
    private int normalViewType = 0;
    private int groupViewType = 1;

    NewsListAdapter(NewsHomeFragment fragment) {
        adapterOwner = fragment;
    }

    /**
     * A row whose id is "groupNews" is a grid row, and every other entity is a normal row; with no
     * list or a null entity the method returns -1.
     */
    @Override
    public int getItemViewType(int position) {
        NewsListEntity entity = null;
        if (adapterOwner.newsList != null) {
            entity = adapterOwner.newsList.get(position);
        }
        if (entity != null) {
            if (entity.getId().equals("groupNews")) {
                return groupViewType;
            } else {
                return normalViewType;
            }
        }
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct types above, or recycled rows could be handed to the
        // wrong layout.
        return 2;
    }

    @Override
    public int getCount() {
        if (adapterOwner.newsList != null) {
            return adapterOwner.newsList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (adapterOwner.newsList != null) {
            return adapterOwner.newsList.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NewsItemViewHolder normalHolder = null;
        NewsGridViewHolder groupHolder = null;

        NewsListEntity entity = adapterOwner.newsList.get(i);
        int type = getItemViewType(i);

        // The list view hands back only a row of the same view type, so the tag can be cast to the
        // holder for that type.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) adapterOwner.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (type == normalViewType) {
                view = inflater.inflate(R.layout.hot_special_adapter_item, null);
                normalHolder = new NewsItemViewHolder(this, view);
                view.setTag(normalHolder);
            } else {
                view = inflater.inflate(R.layout.news_list_adapter_view, null);
                groupHolder = new NewsGridViewHolder(this, view);
                view.setTag(groupHolder);
            }
        } else {
            if (type == normalViewType) {
                normalHolder = (NewsItemViewHolder) view.getTag();
            } else {
                groupHolder = (NewsGridViewHolder) view.getTag();
            }
        }
        if (entity != null) {
            if (type == normalViewType) {
                // id "000000" marks the recommended course row
                if (entity.getId().equals("000000") && adapterOwner.recommendCourse != null) {
                    // Every view gets an explicit visibility in both branches, because a recycled
                    // row may still carry the other kind's settings.
                    ImageLoader.displayImage(adapterOwner.recommendCourse.getCoverpic(), normalHolder.coverImage, Integer.valueOf(R.drawable.imformation_moren_advertisement));
                    normalHolder.topBadge.setVisibility(View.GONE);
                    normalHolder.titleText.setText(adapterOwner.recommendCourse.getMyClassName());
                    normalHolder.teacherText.setVisibility(View.VISIBLE);
                    normalHolder.dateText.setVisibility(View.GONE);
                    normalHolder.indexTopTag.setVisibility(View.GONE);
                    normalHolder.bottomLabel.setVisibility(View.VISIBLE);
                    normalHolder.hotTag.setVisibility(View.GONE);
                    normalHolder.specialText.setVisibility(View.GONE);
                    normalHolder.topicTag.setVisibility(View.GONE);
                    normalHolder.reviewCountText.setVisibility(View.VISIBLE);
                    // The teacher line is a fixed prefix string followed by the course's teacher
                    // name.
                    normalHolder.teacherText.setText(adapterOwner.getString(R.string.common_text) + adapterOwner.recommendCourse.getTeacher());
                    normalHolder.clickArea.setOnClickListener(new GroupHeaderClickListener(this));
                } else {
                    // Plain news rows take this branch, and so does a "000000" row while no
                    // recommended course has loaded.
                    ImageLoader.displayImage(entity.getPicPath(), normalHolder.coverImage, Integer.valueOf(R.drawable.imformation_moren_advertisement));
                    normalHolder.topBadge.setVisibility(View.GONE);
                    normalHolder.titleText.setText(entity.getTitle());
                    // The title colour is reset because a tap on a plain news row greys it, and a
                    // recycled row would otherwise keep that grey.
                    normalHolder.titleText.setTextColor(adapterOwner.getResources().getColor(R.color.common_text_normal));
                    normalHolder.teacherText.setVisibility(View.GONE);
                    // The date shows only the month and day, formatted from the item's add time.
                    normalHolder.dateText.setText(TextDateUtil.formatMonthDayFromTime(entity.getAddDate()));
                    normalHolder.dateText.setVisibility(View.VISIBLE);
                    // This overrides the GONE set earlier in this branch, so the badge shows only
                    // for special flag 1.
                    normalHolder.topBadge.setVisibility(entity.getSpecialFlag() == 1 ? View.VISIBLE : View.GONE);
                    normalHolder.specialText.setVisibility(entity.getSpecialFlag() == 1 ? View.VISIBLE : View.GONE);
                    normalHolder.reviewCountText.setVisibility(View.GONE);
                    normalHolder.indexTopTag.setVisibility(entity.getIndexTopTf() == 1 ? View.VISIBLE : View.GONE);
                    normalHolder.bottomLabel.setVisibility(View.GONE);
                    normalHolder.topicTag.setVisibility(entity.getTopicTf() == 1 ? View.VISIBLE : View.GONE);
                    normalHolder.hotTag.setVisibility(entity.getHotTf() == 1 ? View.VISIBLE : View.GONE);
                    TextView finalNormalHolderTv = normalHolder.titleText;
                    normalHolder.clickArea.setOnClickListener(new NewsItemClickListener2(this, entity, finalNormalHolderTv));
                }
            } else {
                // Grid slots take extraList items 0, 1 and 2 in order, whatever the row's own
                // entity is. A slot with no item is made INVISIBLE, so it keeps its space and the
                // other blocks stay in place. For example, with two extra items the first two
                // blocks show and the third is blank.
                if (adapterOwner.extraList != null && adapterOwner.extraList.size() > 0) {
                    NewsListEntity slot1Entity = adapterOwner.extraList.get(0);
                    ImageLoader.displayImage(slot1Entity.getPicPath(), groupHolder.image1, Integer.valueOf(R.drawable.imformation_moren_advertisement));
                    groupHolder.title1.setText(slot1Entity.getTitle());
                    groupHolder.block1.setOnClickListener(new NewsSlot1ClickListener(this, slot1Entity));
                    groupHolder.block1.setVisibility(View.VISIBLE);
                } else {
                    groupHolder.block1.setVisibility(View.INVISIBLE);
                }
                if (adapterOwner.extraList != null && adapterOwner.extraList.size() > 1) {
                    NewsListEntity slot2Entity = adapterOwner.extraList.get(1);
                    ImageLoader.displayImage(slot2Entity.getPicPath(), groupHolder.image2, Integer.valueOf(R.drawable.imformation_moren_advertisement));
                    groupHolder.title2.setText(slot2Entity.getTitle());
                    groupHolder.block2.setOnClickListener(new NewsSlot2ClickListener(this, slot2Entity));
                    groupHolder.block2.setVisibility(View.VISIBLE);
                } else {
                    groupHolder.block2.setVisibility(View.INVISIBLE);
                }
                if (adapterOwner.extraList != null && adapterOwner.extraList.size() > 2) {
                    NewsListEntity slot3Entity = adapterOwner.extraList.get(2);
                    ImageLoader.displayImage(slot3Entity.getPicPath(), groupHolder.image3, Integer.valueOf(R.drawable.imformation_moren_advertisement));
                    groupHolder.title3.setText(slot3Entity.getTitle());
                    groupHolder.block3.setOnClickListener(new NewsSlot3ClickListener(this, slot3Entity));
                    groupHolder.block3.setVisibility(View.VISIBLE);
                } else {
                    groupHolder.block3.setVisibility(View.INVISIBLE);
                }
            }
        }
        return view;
    }

    /**
     * Shared by the three grid slot listeners. It passes the same four extras as a plain news tap
     * but leaves the title colour alone.
     */
    final void openNewsDetail(NewsListEntity entity) {
        Intent intent = new Intent(adapterOwner.getActivity(), IF02_NewsDetailActivity.class);
        intent.putExtra("id", entity.getId());
        intent.putExtra("title", entity.getTitle());
        intent.putExtra("summary", entity.getSummary());
        intent.putExtra("picPath", entity.getPicPath());
        adapterOwner.startActivity(intent);
    }
}
