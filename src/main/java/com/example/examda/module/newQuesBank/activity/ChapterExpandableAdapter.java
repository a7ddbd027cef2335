/*
 * Feeds a two-level expandable chapter list from the owning activity's sections list: each section
 * is a group, and its getChildren list supplies the child rows. Both row builders reuse views
 * through a holder kept in the view tag. They then choose texts, colours and backgrounds from the
 * exam and done counts, and attach listeners that open the chapter filter screen. Counts, groups
 * and rows are read live from activity.sections, so callers change that list and then call refresh
 * to redraw. A null sections list yields zero groups.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ChapterEntity3;

import java.util.List;

class ChapterExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * The activity is both the data source and the context for inflating layouts and reading
     * resources; the adapter keeps no copy of the chapter data.
     */
    public ChapterExpandableAdapter(NQ02_ChapterExerciseActivity activity) {
        this.activity = activity;
    }
    final NQ02_ChapterExerciseActivity activity;

    /**
     * Call this after activity.sections changes, since every count and row is read from that list
     * at draw time.
     */
    public void refresh() {
        notifyDataSetChanged();// update adapter
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not follow an item when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return activity.sections.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child position, which identifies a child only within its group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder4 childViewHolder = null;
        // Inflate and look up views only when no recycled row is given; otherwise reuse the holder
        // saved in the tag, so the findViewById calls run once per row view.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.news_list_exercises_second_group_item, null);
            childViewHolder = new ChildViewHolder4(this);
            childViewHolder.firstItemIcon = (ImageView) convertView.findViewById(R.id.iv_first_item);
            childViewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_last_item);
            childViewHolder.backgroundIcon = (ImageView) convertView.findViewById(R.id.iv_middle_item);
            childViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_chapter_name);
            childViewHolder.countText = (TextView) convertView.findViewById(R.id.tv_chapter_do_num);
            childViewHolder.clickRow = convertView.findViewById(R.id.rl_child_parent_layout_item);
            childViewHolder.bottomLine = convertView.findViewById(R.id.view_child_chapter_item);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder4) convertView.getTag();
        }

        // 安全化获取子列表
        List<ChapterEntity3> children = null;
        // Any null along the sections, group or children chain leaves children null, and the row
        // is returned without being rebound.
        if (activity.sections != null
                && activity.sections.get(groupPosition) != null
                && activity.sections.get(groupPosition).getChildren() != null) {
            children = activity.sections.get(groupPosition).getChildren();
        }

        // 安全化获取当前子项
        ChapterEntity3 childItem = null;
        // An empty child list also leaves childItem null, so nothing below is bound.
        if (children != null && children.size() > 0) {
            childItem = children.get(childPosition); // 当前子项
        }

        // The bottom line shows only under the last child; with 3 children only position 2 shows
        // it, and INVISIBLE keeps the space on the others.
        if (childItem != null) {
            // 处理 bottomLine 可见性
            if (childPosition == children.size() - 1) {
                childViewHolder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.bottomLine.setVisibility(View.INVISIBLE);
            }

            // 仅第一个子项显示首项图标
            int isFirst;
            // isFirst is fixed at 0, so only the child at position 0 shows the first-item icon,
            // and the others drop it from layout with GONE.
            isFirst = 0;
            if (isFirst == childPosition) {
                childViewHolder.firstItemIcon.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.firstItemIcon.setVisibility(View.GONE);
            }

            childViewHolder.titleText.setText(children.get(childPosition).getChapterName());

            // 处理做题数量逻辑
            if (children.get(childPosition).getExamNum() < 1) {
                // An exam count below 1 gives the placeholder text in gray with white backgrounds;
                // both click listeners compare against this exact text to ignore the tap.
                childViewHolder.countText.setText("暂无");
                childViewHolder.countText.setTextColor(activity.getResources().getColor(R.color.gray_color));
                childViewHolder.clickRow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.white_padding_5_selector));
                childViewHolder.backgroundIcon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.news_border_right_white_bg));
                childViewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.chapter_study_categroy_nipan_icon));
            } else {
                // With questions present, status follows the done count. For exam 10: done 4 gives
                // the unfinished text, done 10 or more gives the done text, and done 0 or less
                // gives the not-started text.
                int doTotal = childItem.getDoneNum(); // 使用 childItem
                int subTotal = childItem.getExamNum(); // 使用 childItem

                if (doTotal > 0 && doTotal < subTotal) {
                    childViewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.chapter_study_categroy_weiwan_icon));
                    childViewHolder.countText.setText(activity.getString(R.string.chapter_study_done_un_finish));
                } else if (doTotal > 0 && doTotal >= subTotal) {
                    childViewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.chapter_study_categroy_nipan_icon));
                    childViewHolder.countText.setText(activity.getString(R.string.chapter_study_n_done));
                } else {
                    childViewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.chapter_study_categroy_nipan_icon));
                    childViewHolder.countText.setText(activity.getString(R.string.chapter_study_un_start));
                }
                // Every row with questions gets the same orange text and grey backgrounds,
                // whatever its progress.
                childViewHolder.countText.setTextColor(activity.getResources().getColor(R.color.orange_color));
                childViewHolder.clickRow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_padding_5_selector));
                childViewHolder.backgroundIcon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.news_border_right_grey_bg));
            }
            // A new listener is attached on every bind because recycled rows move between
            // chapters; it captures this holder and the current child.
            childViewHolder.clickRow.setOnClickListener(new ChapterChildClickListener(this, childViewHolder, childItem));
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same null chain as getChildView, so a missing group or null child list reports
        // no rows.
        return activity.sections != null
                && activity.sections.get(groupPosition) != null
                && activity.sections.get(groupPosition).getChildren() != null
                ? activity.sections.get(groupPosition).getChildren().size()
                : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // A null sections list gives a null group instead of an exception.
        return activity.sections != null
                ? activity.sections.get(groupPosition)
                : null;
    }

    @Override
    public int getGroupCount() {
        return activity.sections != null
                ? activity.sections.size()
                : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is its position, matching the child ids' position scheme.
        return groupPosition;
    }

    /**
     * 分组条目
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // The GroupViewHolder5 constructor does the view lookups, so this only inflates, or reuses
        // the tagged holder.
        GroupViewHolder5 holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.news_list_exercises_group_item2_layout, null);
            holder = new GroupViewHolder5(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder5) convertView.getTag();
        }

        // A null sections list or a null entry leaves para null, and the view is returned as it
        // was.
        ChapterEntity3 para = null;
        if (this.activity.sections != null) {// 目录
            para = this.activity.sections.get(groupPosition);
        }
        if (para != null) {

            ImageView ivNode = holder.arrowIcon;
            TextView countNum = holder.countText;
            TextView tvTitle = holder.titleText;
            View view = holder.clickRow;
            View bomLine = holder.divider;
            ImageView right = holder.backgroundIcon;

            // The listener is replaced on each bind so it refers to the group now shown.
            if (view != null) {
                view.setOnClickListener(new ChapterGroupClickListener(this, holder, para));
            }
            if (tvTitle != null) {
                tvTitle.setText(para.getChapterName());
            }

            // When expanded, the divider stays visible only for a group whose child list exists
            // but is empty; with children it is made invisible. The arrow shows the hide icon.
            if (isExpanded) {// 展开状态
                if (para.getChildren() != null && para.getChildren().size() < 1) {
                    bomLine.setVisibility(View.VISIBLE);
                } else {
                    bomLine.setVisibility(View.INVISIBLE);
                }
                ivNode.setImageDrawable(this.activity.getResources()
                        .getDrawable(R.drawable.v2_exc_hide_icon));
            } else {
                // Collapsed groups always show the divider. The show icon appears only when there
                // are children to expand; null or empty children keep the hide icon.
                if (para.getChildren() != null && para.getChildren().size() > 0) {
                    ivNode.setImageDrawable(this.activity.getResources()
                            .getDrawable(R.drawable.v2_exc_show_icon));
                } else {
                    ivNode.setImageDrawable(this.activity.getResources()
                            .getDrawable(R.drawable.v2_exc_hide_icon));
                }
                bomLine.setVisibility(View.VISIBLE);
            }
            // 是否有题目
            if (para.getExamNum() < 1) {
                // No questions: placeholder text in gray, white backgrounds, and the row made
                // non-clickable.
                countNum.setText("暂无");
                countNum.setTextColor(this.activity.getResources().getColor(
                        R.color.gray_color));
                view.setBackgroundDrawable(this.activity.getResources()
                        .getDrawable(
                                R.drawable.white_padding_5_selector));
                right.setBackgroundDrawable(this.activity.getResources()
                        .getDrawable(
                                R.drawable.news_border_right_white_bg));
                // This must follow setOnClickListener above, because setting a listener makes the
                // view clickable again.
                view.setClickable(false);

            } else {
                // Groups test done against exam with equality. For exam 10: done 4 is unfinished,
                // done 10 is done, and done 0 or less, or above 10, shows the not-started text.
                int doTotal = para.getDoneNum();
                int subTotal = para.getExamNum();
                if (doTotal > 0 && doTotal < subTotal) {
                    countNum.setText(this.activity.getString(R.string.chapter_study_done_un_finish));
                } else if (doTotal > 0 && doTotal == subTotal) {
                    countNum.setText(this.activity.getString(R.string.chapter_study_n_done));
                } else {
                    countNum.setText(this.activity.getString(R.string.chapter_study_un_start));
                }
                countNum.setTextColor(this.activity.getResources().getColor(
                        R.color.orange_color));
                view.setBackgroundDrawable(this.activity.getResources()
                        .getDrawable(
                                R.drawable.grey_padding_5_selector));
                right.setBackgroundDrawable(this.activity.getResources()
                        .getDrawable(
                                R.drawable.news_border_right_grey_bg));
                // Re-enables clicks on a recycled row that was last bound as a no-question group.
                view.setClickable(true);
            }
        }
        return convertView;

    }

}
