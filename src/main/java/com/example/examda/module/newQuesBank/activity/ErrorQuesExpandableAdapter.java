/*
 * Expandable list adapter for the chapter view of the error-question screen. It reads the
 * activity's chapterList on every call and keeps no copy: each ChapterEntity is a group, and the
 * entries of its getChildren() are that group's children. Both row types reuse views through a
 * holder kept in the view tag, restyle the action button on every bind and attach new click
 * listeners carrying the current positions. ErrorQuesCallback assigns chapterList and then calls
 * refresh, which only triggers a redraw.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ChapterEntity;
import com.bravoza.library.view.animation.AnimationButton;

import java.util.List;

public class ErrorQuesExpandableAdapter extends BaseExpandableListAdapter
{
  public ErrorQuesExpandableAdapter(NQ20_QuestErrorActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The flag is ignored; the list redraws from whatever chapterList holds at that moment.
   */
  public void refresh(boolean flag)
  {
    notifyDataSetChanged();
  }
  
  public Object getChild(int groupPosition, int childPosition)
  {
    return this.activity.chapterList.get(groupPosition).getChildren().get(childPosition);
  }
  
  public long getChildId(int groupPosition, int childPosition)
  {
    return this.activity.chapterList == null ? 0 : this.activity.chapterList.get(groupPosition) == null ? 0 : this.activity.chapterList.get(groupPosition).getChildren() == null ? 0 : this.activity.chapterList.get(groupPosition).getChildren().size();
  }
  
  public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
  {
    final GroupHolder holder;
    // A new row is inflated and its views looked up once; a recycled row gets its holder back from
    // the tag, so the holder type cast here must match the one stored.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.activity.hostActivity).inflate(R.layout.error_ques_expandable_adapter_item, null);
      holder = new GroupHolder(this);
      holder.titleText = ((TextView)convertView.findViewById(R.id.error_ques_expandable_adapter_view_3));
      holder.countText = ((TextView)convertView.findViewById(R.id.error_ques_expandable_adapter_view_5));
      holder.actionButton = ((AnimationButton)convertView.findViewById(R.id.error_ques_expandable_adapter_view_4));
      holder.topView = convertView.findViewById(R.id.error_ques_expandable_adapter_top_view);
      holder.bottomView = convertView.findViewById(R.id.error_ques_expandable_adapter_bottom_view);
      holder.iconView = ((ImageView)convertView.findViewById(R.id.error_ques_expandable_adapter_view));
      convertView.setTag(holder);
    }
    else
    {
      holder = (GroupHolder)convertView.getTag();
    }
    // Styling is applied on every bind, not only on inflate, so a recycled row always ends with
    // the same background, icon and padding.
    holder.actionButton.setBackgroundDrawable(this.activity.hostActivity.getResources().getDrawable(R.drawable.tk_btn_icon_test_bg_nor));
    Drawable drawable = this.activity.getResources().getDrawable(R.drawable.tk_btn_icon_test_nor);
    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
    // minimum size first; without them the icon would have empty bounds.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    holder.actionButton.setCompoundDrawables(drawable, null, null, null);
    holder.actionButton.setPadding(this.activity.hostActivity.getResources().getDimensionPixelSize(R.dimen.dp10), 0, 0, 0);
    ChapterEntity entity = null;
    // Every index and null is checked before the child is read, so an out-of-range position leaves
    // entity null and the row keeps its previous text.
    if ((this.activity.chapterList != null) && (groupPosition < this.activity.chapterList.size()) && (this.activity.chapterList.get(groupPosition) != null) && (this.activity.chapterList.get(groupPosition).getChildren() != null) && (childPosition < this.activity.chapterList.get(groupPosition).getChildren().size()) && (this.activity.chapterList.get(groupPosition).getChildren().get(childPosition) != null))
    {
      // Only the last child of a group shows bottomView and only the first shows iconView; in a
      // group of three, child 0 gets the icon, child 2 the bottom view and child 1 neither.
      if (childPosition == this.activity.chapterList.get(groupPosition).getChildren().size() - 1) {
        holder.bottomView.setVisibility(View.VISIBLE);
      } else {
        holder.bottomView.setVisibility(View.INVISIBLE);
      }
      if (childPosition == 0) {
        holder.iconView.setVisibility(View.VISIBLE);
      } else {
        holder.iconView.setVisibility(View.GONE);
      }
      entity = this.activity.chapterList.get(groupPosition).getChildren().get(childPosition);
    }
    if (entity != null)
    {
      holder.titleText.setText(entity.getChapterName());
      // The count is wrapped in an HTML font tag, so Html.fromHtml renders the fixed label and
      // count in the colour #f64f00.
      Spanned spanned = Html.fromHtml("<font color=#f64f00>错题：" + entity.getExamCount() + "</font>");
      holder.countText.setText(spanned);
    }
    // Listeners are recreated on each bind so a recycled row reports its current group and child
    // positions, not those of the row it was built for.
    holder.topView.setOnClickListener(new ChildQuestionClick(this, groupPosition, childPosition));
    holder.actionButton.setOnClickListener(new ChildAnswerDialogClick(this, groupPosition, childPosition));
    return convertView;
  }
  
  public int getChildrenCount(int groupPosition)
  {
    // A null list, a null group or a null children list each count as zero children.
    return this.activity.chapterList == null ? 0 : this.activity.chapterList.get(groupPosition) == null ? 0 : this.activity.chapterList.get(groupPosition).getChildren() == null ? 0 : this.activity.chapterList.get(groupPosition).getChildren().size();
  }
  
  public Object getGroup(int groupPosition)
  {
    return this.activity.chapterList != null ? this.activity.chapterList.get(groupPosition) : null;
  }
  
  public int getGroupCount()
  {
    // Returns 0 until chapterList is assigned, so the list is empty before the first type 3
    // response.
    return this.activity.chapterList != null ? this.activity.chapterList.size() : 0;
  }
  
  public long getGroupId(int groupPosition)
  {
    return groupPosition;
  }
  
  public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent)
  {
    final ChildHolder holder;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.activity.hostActivity).inflate(R.layout.error_ques_expandable_adapter_item_2, null);
      holder = new ChildHolder(this);
      holder.titleText = ((TextView)convertView.findViewById(R.id.error_ques_expandable_adapter_view_6));
      holder.countText = ((TextView)convertView.findViewById(R.id.error_ques_expandable_adapter_view_8));
      holder.actionButton = ((AnimationButton)convertView.findViewById(R.id.error_ques_expandable_adapter_view_7));
      holder.topView = convertView.findViewById(R.id.error_ques_expandable_adapter_top_view_2);
      holder.bottomView = convertView.findViewById(R.id.error_ques_expandable_adapter_bottom_view_2);
      holder.iconView = ((ImageView)convertView.findViewById(R.id.error_ques_expandable_adapter_view_2));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ChildHolder)convertView.getTag();
    }
    // The whole row toggles the group, using the expansion state captured when the row was bound.
    convertView.setOnClickListener(new GroupToggleClick(this, isExpanded, groupPosition));
    holder.actionButton.setBackgroundDrawable(this.activity.hostActivity.getResources().getDrawable(R.drawable.tk_btn_icon_test_bg_nor));
    Drawable drawable = this.activity.getResources().getDrawable(R.drawable.tk_btn_icon_test_nor);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    holder.actionButton.setCompoundDrawables(drawable, null, null, null);
    holder.actionButton.setPadding(this.activity.hostActivity.getResources().getDimensionPixelSize(R.dimen.dp10), 0, 0, 0);
    ChapterEntity entity = this.activity.chapterList.get(groupPosition);
    Object children = null;
    if (entity != null)
    {
      holder.titleText.setText(entity.getChapterName());
      Spanned spanned = Html.fromHtml("<font color=#f64f00>错题：" + entity.getExamCount() + "</font>");
      holder.countText.setText(spanned);
      children = entity.getChildren();
    }
    // A group with no children gets the same tk_ico_jian icon as an expanded group; only a
    // collapsed group with children shows tk_ico_jia and a visible bottomView.
    if ((children == null) || (((List)children).size() < 1) || (isExpanded))
    {
      holder.iconView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tk_ico_jian));
      if (isExpanded) {
        holder.bottomView.setVisibility(View.INVISIBLE);
      }
    }
    else
    {
      holder.iconView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.tk_ico_jia));
      if (!isExpanded) {
        holder.bottomView.setVisibility(View.VISIBLE);
      }
    }
    holder.topView.setOnClickListener(new ItemQuestionClick(this, groupPosition));
    holder.actionButton.setOnClickListener(new ItemAnswerDialogClick(this, groupPosition));
    return convertView;
  }
  
  public boolean hasStableIds()
  {
    return false;
  }
  
  public boolean isChildSelectable(int groupPosition, int childPosition)
  {
    // Children cannot be selected through the list itself; their clicks go only through the
    // listeners attached in getChildView.
    return false;
  }
  
 final NQ20_QuestErrorActivity activity;
}
