package com.example.examda.module.newQuesBank.activity;

import com.example.examda.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

/**
 * Lists the subcategories shown in the filter popup. A null list is treated as empty.
 */
class ChapterListAdapter extends BaseAdapter
{
    final NQ14_ErrorProneActivity activity;

    public ChapterListAdapter(NQ14_ErrorProneActivity nq14_erroproneactivity, List list)
    {
        super();
        activity = nq14_erroproneactivity;
        chapters = list;
    }

    public int getCount()
    {
        int i;
        if(chapters != null)
        {
            i = chapters.size();
        } else
        {
            i = 0;
        }
        return i;
    }

    public Object getItem(int i)
    {
        Object obj;
        if(chapters != null)
        {
            obj = chapters.get(i);
        } else
        {
            obj = null;
        }
        return obj;
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int position, View view, ViewGroup viewgroup)
    {
        if(view == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.chapter_list_adapter_view, null);
        }
        // Resets the background first, because recycled rows may still carry the highlight from
        // another position.
        view.setBackgroundColor(activity.getResources().getColor(R.color.common_bg));
        Object obj;
        if(chapters != null)
        {
            obj = (ClassNode)chapters.get(position);
        } else
        {
            obj = null;
        }
        if(obj != null)
        {
            String className = ((ClassNode) (obj)).getClassName();
            TextView textview = (TextView)view.findViewById(R.id.chapter_list_adapter_textview);
            boolean selected;
            // A row is highlighted when its position matches or its name equals chapterId. Rows
            // sharing a name with the selection are all highlighted.
            if(activity.selectedSubCategory == position || className.equals(activity.chapterId))
            {
                selected = true;
            } else
            {
                selected = false;
            }
            if(textview != null)
            {
                textview.setText(className);
                int textColor;
                if(selected)
                {
                    textColor = activity.getResources().getColor(R.color.common_color);
                } else
                {
                    textColor = activity.getResources().getColor(R.color.common_text_normal);
                }
                textview.setTextColor(textColor);
            }
            int backgroundColor;
            if(selected)
            {
                backgroundColor = activity.getResources().getColor(android.R.color.white);
            } else
            {
                backgroundColor = activity.getResources().getColor(R.color.common_bg);
            }
            view.setBackgroundColor(backgroundColor);
            // A new listener is attached on every bind, so it always holds this row's current
            // position and node.
            view.setOnClickListener(new ChapterItemClickListener(this, position, className, ((ClassNode) (obj))));
        }
        return view;
    }

    private List chapters;
}
