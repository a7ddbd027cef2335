package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

/**
 * Selects a subcategory: it stores the position, name and id, updates the label, reloads the
 * chapter list and closes the popup.
 */
class ChapterItemClickListener
    implements android.view.View.OnClickListener
{
    final ChapterListAdapter parent;

    ChapterItemClickListener(ChapterListAdapter chapterlistadapter, int i, String s, ClassNode classnode)
    {
        parent = chapterlistadapter;
        position = i;
        chapterName = s;
        chapter = classnode;
    }

    public void onClick(View view)
    {
        parent.activity.selectedSubCategory = position;
        parent.activity.chapterId = chapterName;
        parent.activity.keyword = chapter.getClassId();
        TextView textview = parent.activity.filterView;
        String s = chapterName;
        textview.setText(s);
        // The keyword must be set before this request, because doRequest reads it for type 2.
        parent.activity.networkManager.startRequest(2, parent.activity.networkCallback);
        parent.activity.filterPopup.dismiss();
    }

    private final String chapterName;
    private final ClassNode chapter;
    private final int position;
}
