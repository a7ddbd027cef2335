/*
 * Binds a list of ClassNode entries to rows that show each class name. A row is highlighted when
 * its index equals the activity's selectedSubCategory or its name equals the activity's chapterId.
 * Each bound row gets a ChapterItemClickListener that carries its position, name and node. The
 * adapter keeps its own list reference but reads the selection state from the activity, so a row
 * reflects the selection only as of its last bind.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.ClassNode;

import java.util.List;

class ChapterListAdapter extends BaseAdapter
{
    final NQ14_ErrorProneActivity activity;

    public ChapterListAdapter(NQ14_ErrorProneActivity activity, List chapters)
    {
        super();
        this.activity = activity;
        this.chapters = chapters;
    }

    /**
     * A null list counts as empty, so the list shows no rows instead of throwing.
     */
    public int getCount()
    {
        int count;
        if(chapters != null)
        {
            count = chapters.size();
        } else
        {
            count = 0;
        }
        return count;
    }

    /**
     * The position is passed straight to List.get, so it must be inside the list when the list is
     * present.
     */
    public Object getItem(int position)
    {
        Object item;
        if(chapters != null)
        {
            item = chapters.get(position);
        } else
        {
            item = null;
        }
        return item;
    }

    public long getItemId(int position)
    {
        return (long)position;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        // A recycled view is reused as is, and only a missing one is inflated.
        if(view == null)
        {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.chapter_list_adapter_view, null);
        }
        // The normal background is set first, so a recycled row whose item is null does not keep
        // an earlier row's highlight.
        view.setBackgroundColor(activity.getResources().getColor(R.color.common_bg));
        Object item;
        if(chapters != null)
        {
            item = (ClassNode)chapters.get(position);
        } else
        {
            item = null;
        }
        if(item != null)
        {
            String className = ((ClassNode) (item)).getClassName();
            TextView nameView = (TextView)view.findViewById(R.id.chapter_list_adapter_textview);
            boolean selected;
            // With selectedSubCategory -1 and chapterId equal to row 3's name, only row 3 passes
            // this test.
            if(activity.selectedSubCategory == position || className.equals(activity.chapterId))
            {
                selected = true;
            } else
            {
                selected = false;
            }
            if(nameView != null)
            {
                nameView.setText(className);
                int textColor;
                if(selected)
                {
                    textColor = activity.getResources().getColor(R.color.common_color);
                } else
                {
                    textColor = activity.getResources().getColor(R.color.common_text_normal);
                }
                nameView.setTextColor(textColor);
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
            // A fresh listener is set on every bind, so a recycled view reports the position and
            // node it shows now, not the ones from its earlier use.
            view.setOnClickListener(new ChapterItemClickListener(this, position, className, ((ClassNode) (item))));
        }
        return view;
    }

    private List chapters;
}
