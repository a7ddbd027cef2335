/*
 * Renders activity.questions as a two-level list: each ChapterEntity2 is a group and its children
 * are the rows below it. The adapter holds no data of its own, so ErrorProneCallback replaces the
 * list's contents and then calls refresh. Group views show the expand state through a plus or
 * minus icon. Child views show a progress bar, a done-count text and a status arrow built from the
 * child's down and exam counts. Taps are not routed through list selection: group views and child
 * views get their own listeners, which call activity.requestQuestions.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ChapterEntity2;

class ErrorProneExpandableAdapter extends BaseExpandableListAdapter
{
    final NQ14_ErrorProneActivity activity;

    public ErrorProneExpandableAdapter(NQ14_ErrorProneActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * Must be called after activity.questions changes, or the list keeps drawing the old rows.
     */
    public void refresh()
    {
        notifyDataSetChanged();
    }

    /**
     * The group and its children list must both be present here, or this call throws.
     */
    public Object getChild(int groupPosition, int childPosition)
    {
        return activity.questions.get(groupPosition).getChildren().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition)
    {
        // Child ids are only positions inside their group, which matches hasStableIds returning
        // false.
        return (long)childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent)
    {
        ItemHolder holder;
        // The holder is stored as the view's tag, so a recycled view skips the findViewById
        // lookups.
        if(view == null)
        {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.error_prone_expandable_adapter_view_2, null);
            holder = new ItemHolder(this);
            holder.icon = (ImageView)view.findViewById(R.id.error_prone_expandable_adapter_icon_2);
            holder.arrow = (ImageView)view.findViewById(R.id.error_prone_expandable_adapter_arrow);
            holder.title = (TextView)view.findViewById(R.id.error_prone_expandable_adapter_title_2);
            holder.divider = view.findViewById(R.id.error_prone_expandable_adapter_divider_2);
            holder.subtitle = (TextView)view.findViewById(R.id.error_prone_expandable_adapter_subtitle);
            holder.progress = (ProgressBar)view.findViewById(R.id.error_prone_expandable_adapter_progress);
            holder.line = view.findViewById(R.id.error_prone_expandable_adapter_line_2);
            holder.lastLayout = (LinearLayout)view.findViewById(R.id.error_prone_expandable_adapter_last_layout);
            holder.middleLayout = (LinearLayout)view.findViewById(R.id.error_prone_expandable_adapter_middle_layout);
            view.setTag(holder);
        } else
        {
            holder = (ItemHolder)view.getTag();
        }
        ChapterEntity2 chapter;
label0:
        {
            chapter = activity.questions.get(groupPosition);
            // When the group, its children or the child is missing, or the position is out of
            // range, the view is returned without binding new data.
            if(chapter != null && chapter.getChildren() != null && childPosition < chapter.getChildren().size())
            {
                ChapterEntity2 child = chapter.getChildren().get(childPosition);
                if(child == null)
                {
                    break label0;
                }
                // The last child gets the closing layout and a gone divider, and the others get
                // the middle layout and an invisible divider that keeps its space. With 3
                // children, index 2 is the last.
                if(childPosition == -1 + chapter.getChildren().size())
                {
                    holder.divider.setVisibility(View.GONE);
                    holder.lastLayout.setVisibility(View.VISIBLE);
                    holder.middleLayout.setVisibility(View.GONE);
                } else
                {
                    holder.lastLayout.setVisibility(View.GONE);
                    holder.middleLayout.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.INVISIBLE);
                }
                // Only the first child of a group shows the icon.
                if(childPosition == 0)
                {
                    holder.icon.setVisibility(View.VISIBLE);
                } else
                {
                    holder.icon.setVisibility(View.GONE);
                }
                holder.title.setText(child.getChapterName());
                holder.subtitle.setText(String.format(activity.getString(R.string.error_prone_expandable_adapter_format), new Object[] {
                    child.getDownCount(), child.getExamCount()
                }));
                // Both counts must be numeric here, or Integer.valueOf throws. The max is set
                // before the progress, so the progress is not clamped to an earlier row's max.
                if(child.getDownCount().equals("") || child.getDownCount().equals("null"))
                {
                    holder.progress.setProgress(0);
                } else
                {
                    holder.progress.setMax(Integer.valueOf(child.getExamCount()).intValue());
                    holder.progress.setProgress(Integer.valueOf(child.getDownCount()).intValue());
                }
                // The arrow state comes from comparing strings. An empty, "0" or "null" down count
                // gets the error icon. Equal counts such as "5" and "5" get the done icon. A
                // partial count such as "3" of "5" gets the not-done icon.
                if(child.getDownCount().equals("") || child.getDownCount().equals("0") || child.getDownCount().equals("null"))
                {
                    holder.arrow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tk_btn_error_nor));
                } else
                if(child.getDownCount().equals(child.getExamCount()))
                {
                    holder.arrow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tk_ico_grade_sel));
                } else
                {
                    holder.arrow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tk_ico_grade_no));
                }
                // The row and its line view get separate listeners, but both request questions
                // with the same keyword, chapter id and extract type.
                view.setOnClickListener(new ExamItemClickListener(this, child));
                holder.line.setOnClickListener(new ExamItemActionListener(this, child));
            }
        }
        return view;
    }

    /**
     * A null group entry counts as zero children, but activity.questions itself must be non-null
     * here.
     */
    public int getChildrenCount(int groupPosition)
    {
        int count = 0;
        if(activity.questions.get(groupPosition) != null && activity.questions.get(groupPosition).getChildren() != null)
        {
            count = activity.questions.get(groupPosition).getChildren().size();
        }
        return count;
    }

    public Object getGroup(int groupPosition)
    {
        return activity.questions.get(groupPosition);
    }

    /**
     * A null list means no groups, so the list draws nothing.
     */
    public int getGroupCount()
    {
        int count;
        if(activity.questions != null)
        {
            count = activity.questions.size();
        } else
        {
            count = 0;
        }
        return count;
    }

    public long getGroupId(int groupPosition)
    {
        return (long)groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent)
    {
        ChapterHolder holder;
        if(view == null)
        {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.error_prone_expandable_adapter_view, null);
            holder = new ChapterHolder(this);
            holder.icon = (ImageView)view.findViewById(R.id.error_prone_expandable_adapter_icon);
            holder.title = (TextView)view.findViewById(R.id.error_prone_expandable_adapter_title);
            holder.divider = view.findViewById(R.id.error_prone_expandable_adapter_divider);
            holder.line = view.findViewById(R.id.error_prone_expandable_adapter_line);
            view.setTag(holder);
        } else
        {
            holder = (ChapterHolder)view.getTag();
        }
        ChapterEntity2 chapter = activity.questions.get(groupPosition);
        if(chapter != null)
        {
            if(holder.title != null)
            {
                holder.title.setText(chapter.getChapterName());
            }
            // An expanded group always shows the minus icon and hides its divider only when
            // children follow it. A collapsed group shows plus only if it has children and always
            // shows its divider.
            if(isExpanded)
            {
                if(chapter.getChildren() != null && chapter.getChildren().size() > 0)
                {
                    holder.divider.setVisibility(View.INVISIBLE);
                } else
                {
                    holder.divider.setVisibility(View.VISIBLE);
                }
                holder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.tk_ico_jian));
            } else
            {
                if(chapter.getChildren() != null && chapter.getChildren().size() > 0)
                {
                    holder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.tk_ico_jia));
                } else
                {
                    holder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.tk_ico_jian));
                }
                holder.divider.setVisibility(View.VISIBLE);
            }
            // Only the line view reacts to taps, and it starts the GroupItemClickListener flow for
            // this group.
            holder.line.setOnClickListener(new GroupItemClickListener(this, chapter));
        }
        return view;
    }

    public boolean hasStableIds()
    {
        return false;
    }

    /**
     * Children are not selectable through the list; taps go to the listeners set in getChildView.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return false;
    }
}
