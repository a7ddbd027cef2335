/*
 * Bound to a whole child row. It requests questions for the activity's keyword and this item's
 * chapter id, using extract type 4 when the chapter id is "0" and 1 otherwise. The chapter id must
 * be non-null, or the equals call throws.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity2;

class ExamItemClickListener
    implements android.view.View.OnClickListener
{
    final ErrorProneExpandableAdapter parent;

    ExamItemClickListener(ErrorProneExpandableAdapter parent, ChapterEntity2 item)
    {
        this.parent = parent;
        this.item = item;
    }

    public void onClick(View view)
    {
        int i;
        if(item.getChapterId().equals("0"))
        {
            i = 4;
        } else
        {
            i = 1;
        }
        parent.activity.requestQuestions(parent.activity.keyword, item.getChapterId(), i);
    }

    private final ChapterEntity2 item;
}
