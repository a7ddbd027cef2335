package com.example.examda.module.newQuesBank.activity;

import com.example.examda.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity2;

/**
 * Two-level list of chapters (groups) and their children, backed directly by the activity's
 * questions list.
 */
class ErrorProneExpandableAdapter extends BaseExpandableListAdapter
{
    final NQ14_ErrorProneActivity activity;

    public ErrorProneExpandableAdapter(NQ14_ErrorProneActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void refresh()
    {
        notifyDataSetChanged();
    }

    public Object getChild(int groupPosition, int childPosition)
    {
        // Assumes the group and its children are not null. getChildView checks both, but this
        // method does not.
        return activity.questions.get(groupPosition).getChildren().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition)
    {
        return (long)childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewgroup)
    {
        ItemHolder itemholder;
        if(view == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.error_prone_expandable_adapter_view_2, null);
            itemholder = new ItemHolder(this);
            itemholder.icon = (ImageView)view.findViewById(R.id.error_prone_expandable_adapter_icon_2);
            itemholder.arrow = (ImageView)view.findViewById(R.id.error_prone_expandable_adapter_arrow);
            itemholder.title = (TextView)view.findViewById(R.id.error_prone_expandable_adapter_title_2);
            itemholder.divider = view.findViewById(R.id.error_prone_expandable_adapter_divider_2);
            itemholder.subtitle = (TextView)view.findViewById(R.id.error_prone_expandable_adapter_subtitle);
            itemholder.progress = (ProgressBar)view.findViewById(R.id.error_prone_expandable_adapter_progress);
            itemholder.line = view.findViewById(R.id.error_prone_expandable_adapter_line_2);
            itemholder.lastLayout = (LinearLayout)view.findViewById(R.id.error_prone_expandable_adapter_last_layout);
            itemholder.middleLayout = (LinearLayout)view.findViewById(R.id.error_prone_expandable_adapter_middle_layout);
            view.setTag(itemholder);
        } else
        {
            itemholder = (ItemHolder)view.getTag();
        }
        ChapterEntity2 chapterentity;
label0:
        {
            chapterentity = activity.questions.get(groupPosition);
            // Views whose entity or child is missing are returned with the recycled contents left
            // unchanged.
            if(chapterentity != null && chapterentity.getChildren() != null && childPosition < chapterentity.getChildren().size())
            {
                ChapterEntity2 childentity = chapterentity.getChildren().get(childPosition);
                if(childentity == null)
                {
                    break label0;
                }
                // The last child shows the end layout and hides the divider. Other children show
                // the middle layout with an invisible divider.
                if(childPosition == -1 + chapterentity.getChildren().size())
                {
                    itemholder.divider.setVisibility(View.GONE);
                    itemholder.lastLayout.setVisibility(View.VISIBLE);
                    itemholder.middleLayout.setVisibility(View.GONE);
                } else
                {
                    itemholder.lastLayout.setVisibility(View.GONE);
                    itemholder.middleLayout.setVisibility(View.VISIBLE);
                    itemholder.divider.setVisibility(View.INVISIBLE);
                }
                if(childPosition == 0)
                {
                    itemholder.icon.setVisibility(View.VISIBLE);
                } else
                {
                    itemholder.icon.setVisibility(View.GONE);
                }
                itemholder.title.setText(childentity.getChapterName());
                // The count strings are formatted as given, so "null" or "" show up literally in
                // the subtitle.
                itemholder.subtitle.setText(String.format(activity.getString(R.string.error_prone_expandable_adapter_format), new Object[] {
                    childentity.getDownCount(), childentity.getExamCount()
                }));
                // Both counts must be numeric here, or Integer.valueOf throws. The max is set
                // after the progress, so a progress above the old max is clamped.
                if(childentity.getDownCount().equals("") || childentity.getDownCount().equals("null"))
                {
                    itemholder.progress.setProgress(0);
                } else
                {
                    itemholder.progress.setProgress(Integer.valueOf(childentity.getDownCount()).intValue());
                    itemholder.progress.setMax(Integer.valueOf(childentity.getExamCount()).intValue());
                }
                // The icon has three states: none done ("", "0", "null"), all done (down equals
                // exam, compared as strings), and partly done.
                if(childentity.getDownCount().equals("") || childentity.getDownCount().equals("0") || childentity.getDownCount().equals("null"))
                {
                    itemholder.arrow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tk_btn_error_nor));
                } else
                if(childentity.getDownCount().equals(childentity.getExamCount()))
                {
                    itemholder.arrow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tk_ico_grade_sel));
                } else
                {
                    itemholder.arrow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tk_ico_grade_no));
                }
                view.setOnClickListener(new ExamItemClickListener(this, childentity));
                // The whole row and the line view start the same test through two separate
                // listeners.
                itemholder.line.setOnClickListener(new ExamItemActionListener(this, childentity));
            }
        }
        return view;
    }

    public int getChildrenCount(int groupPosition)
    {
        int count = 0;
        // A null group yields zero children. questions itself must not be null here, unlike in
        // getGroupCount.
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

    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewgroup)
    {
        ChapterHolder chapterholder;
        if(view == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.error_prone_expandable_adapter_view, null);
            chapterholder = new ChapterHolder(this);
            chapterholder.icon = (ImageView)view.findViewById(R.id.error_prone_expandable_adapter_icon);
            chapterholder.title = (TextView)view.findViewById(R.id.error_prone_expandable_adapter_title);
            chapterholder.divider = view.findViewById(R.id.error_prone_expandable_adapter_divider);
            chapterholder.line = view.findViewById(R.id.error_prone_expandable_adapter_line);
            view.setTag(chapterholder);
        } else
        {
            chapterholder = (ChapterHolder)view.getTag();
        }
        ChapterEntity2 chapterentity = activity.questions.get(groupPosition);
        if(chapterentity != null)
        {
            if(chapterholder.title != null)
            {
                chapterholder.title.setText(chapterentity.getChapterName());
            }
            // Expanded groups with children hide the divider so it runs into the first child.
            // Collapsed groups always show it.
            if(isExpanded)
            {
                if(chapterentity.getChildren() != null && chapterentity.getChildren().size() > 0)
                {
                    chapterholder.divider.setVisibility(View.INVISIBLE);
                } else
                {
                    chapterholder.divider.setVisibility(View.VISIBLE);
                }
                chapterholder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.tk_ico_jian));
            } else
            {
                if(chapterentity.getChildren() != null && chapterentity.getChildren().size() > 0)
                {
                    chapterholder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.tk_ico_jia));
                } else
                {
                    chapterholder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.tk_ico_jian));
                }
                chapterholder.divider.setVisibility(View.VISIBLE);
            }
            chapterholder.line.setOnClickListener(new GroupItemClickListener(this, chapterentity));
        }
        return view;
    }

    public boolean hasStableIds()
    {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return false;
    }
}
