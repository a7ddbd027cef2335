package com.example.examda.module.newQuesBank.activity;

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

    public ErrorProneExpandableAdapter(NQ14_ErrorProneActivity nq14_erroproneactivity)
    {
        super();
        activity = nq14_erroproneactivity;
    }

    public void refresh()
    {
        notifyDataSetChanged();
    }

    public Object getChild(int i, int j)
    {
        // Assumes the group and its children are not null. getChildView checks both, but this
        // method does not.
        return ((ChapterEntity2)activity.questions.get(i)).getChildren().get(j);
    }

    public long getChildId(int i, int j)
    {
        return (long)j;
    }

    public View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup)
    {
        ItemHolder itemholder;
        if(view == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)activity.getSystemService("layout_inflater");
            view = layoutinflater.inflate(0x7f03011f, null);
            itemholder = new ItemHolder(this);
            itemholder.icon = (ImageView)view.findViewById(0x7f0b0639);
            itemholder.arrow = (ImageView)view.findViewById(0x7f0b063c);
            itemholder.title = (TextView)view.findViewById(0x7f0b063d);
            itemholder.divider = view.findViewById(0x7f0b0645);
            itemholder.subtitle = (TextView)view.findViewById(0x7f0b0643);
            itemholder.progress = (ProgressBar)view.findViewById(0x7f0b063f);
            itemholder.line = view.findViewById(0x7f0b0640);
            itemholder.lastLayout = (LinearLayout)view.findViewById(0x7f0b0646);
            itemholder.middleLayout = (LinearLayout)view.findViewById(0x7f0b0644);
            view.setTag(itemholder);
        } else
        {
            itemholder = (ItemHolder)view.getTag();
        }
        ChapterEntity2 chapterentity;
label0:
        {
            chapterentity = (ChapterEntity2)activity.questions.get(i);
            // Views whose entity or child is missing are returned with the recycled contents left
            // unchanged.
            if(chapterentity != null && chapterentity.getChildren() != null && j < chapterentity.getChildren().size())
            {
                ChapterEntity2 childentity = (ChapterEntity2)chapterentity.getChildren().get(j);
                if(childentity == null)
                {
                    break label0;
                }
                // The last child shows the end layout and hides the divider. Other children show
                // the middle layout with an invisible divider.
                if(j == -1 + chapterentity.getChildren().size())
                {
                    itemholder.divider.setVisibility(8);
                    itemholder.lastLayout.setVisibility(0);
                    itemholder.middleLayout.setVisibility(8);
                } else
                {
                    itemholder.lastLayout.setVisibility(8);
                    itemholder.middleLayout.setVisibility(0);
                    itemholder.divider.setVisibility(4);
                }
                if(j == 0)
                {
                    itemholder.icon.setVisibility(0);
                } else
                {
                    itemholder.icon.setVisibility(8);
                }
                itemholder.title.setText(childentity.getChapterName());
                // The count strings are formatted as given, so "null" or "" show up literally in
                // the subtitle.
                String s = String.format(activity.getString(0x7f080554), new Object[] {
                    childentity.getDownCount(), childentity.getExamCount()
                });
                itemholder.subtitle.setText(s);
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
                    itemholder.arrow.setBackgroundDrawable(activity.getResources().getDrawable(0x7f0205fa));
                } else
                if(childentity.getDownCount().equals(childentity.getExamCount()))
                {
                    itemholder.arrow.setBackgroundDrawable(activity.getResources().getDrawable(0x7f020609));
                } else
                {
                    itemholder.arrow.setBackgroundDrawable(activity.getResources().getDrawable(0x7f020608));
                }
                view.setOnClickListener(new ExamItemClickListener(this, childentity));
                // The whole row and the line view start the same test through two separate
                // listeners.
                itemholder.line.setOnClickListener(new ExamItemActionListener(this, childentity));
            }
        }
        return view;
    }

    public int getChildrenCount(int i)
    {
        int count = 0;
        // A null group yields zero children. questions itself must not be null here, unlike in
        // getGroupCount.
        if(activity.questions.get(i) != null && ((ChapterEntity2)activity.questions.get(i)).getChildren() != null)
        {
            count = ((ChapterEntity2)activity.questions.get(i)).getChildren().size();
        }
        return count;
    }

    public Object getGroup(int i)
    {
        return activity.questions.get(i);
    }

    public int getGroupCount()
    {
        int i;
        if(activity.questions != null)
        {
            i = activity.questions.size();
        } else
        {
            i = 0;
        }
        return i;
    }

    public long getGroupId(int i)
    {
        return (long)i;
    }

    public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup)
    {
        ChapterHolder chapterholder;
        if(view == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)activity.getSystemService("layout_inflater");
            view = layoutinflater.inflate(0x7f0300f1, null);
            chapterholder = new ChapterHolder(this);
            chapterholder.icon = (ImageView)view.findViewById(0x7f0b051b);
            chapterholder.title = (TextView)view.findViewById(0x7f0b051f);
            chapterholder.divider = view.findViewById(0x7f0b0520);
            chapterholder.line = view.findViewById(0x7f0b051c);
            view.setTag(chapterholder);
        } else
        {
            chapterholder = (ChapterHolder)view.getTag();
        }
        ChapterEntity2 chapterentity = (ChapterEntity2)activity.questions.get(i);
        if(chapterentity != null)
        {
            if(chapterholder.title != null)
            {
                TextView textview = chapterholder.title;
                String s = chapterentity.getChapterName();
                textview.setText(s);
            }
            // Expanded groups with children hide the divider so it runs into the first child.
            // Collapsed groups always show it.
            if(flag)
            {
                if(chapterentity.getChildren() != null && chapterentity.getChildren().size() > 0)
                {
                    chapterholder.divider.setVisibility(4);
                } else
                {
                    chapterholder.divider.setVisibility(0);
                }
                chapterholder.icon.setImageDrawable(activity.getResources().getDrawable(0x7f02060b));
            } else
            {
                if(chapterentity.getChildren() != null && chapterentity.getChildren().size() > 0)
                {
                    chapterholder.icon.setImageDrawable(activity.getResources().getDrawable(0x7f02060a));
                } else
                {
                    chapterholder.icon.setImageDrawable(activity.getResources().getDrawable(0x7f02060b));
                }
                chapterholder.divider.setVisibility(0);
            }
            chapterholder.line.setOnClickListener(new GroupItemClickListener(this, chapterentity));
        }
        return view;
    }

    public boolean hasStableIds()
    {
        return false;
    }

    public boolean isChildSelectable(int i, int j)
    {
        return false;
    }
}
