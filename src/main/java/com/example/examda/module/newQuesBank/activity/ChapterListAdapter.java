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

    public View getView(int i, View view, ViewGroup viewgroup)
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
            obj = (ClassNode)chapters.get(i);
        } else
        {
            obj = null;
        }
        if(obj != null)
        {
            String s = ((ClassNode) (obj)).getClassName();
            TextView textview = (TextView)view.findViewById(R.id.chapter_list_adapter_textview);
            boolean flag;
            // A row is highlighted when its position matches or its name equals chapterId. Rows
            // sharing a name with the selection are all highlighted.
            if(activity.selectedSubCategory == i || s.equals(activity.chapterId))
            {
                flag = true;
            } else
            {
                flag = false;
            }
            if(textview != null)
            {
                textview.setText(s);
                int j;
                if(flag)
                {
                    j = activity.getResources().getColor(R.color.common_color);
                } else
                {
                    j = activity.getResources().getColor(R.color.common_text_normal);
                }
                textview.setTextColor(j);
            }
            int k;
            if(flag)
            {
                k = activity.getResources().getColor(android.R.color.white);
            } else
            {
                k = activity.getResources().getColor(R.color.common_bg);
            }
            view.setBackgroundColor(k);
            // A new listener is attached on every bind, so it always holds this row's current
            // position and node.
            view.setOnClickListener(new ChapterItemClickListener(this, i, s, ((ClassNode) (obj))));
        }
        return view;
    }

    private List chapters;
}
