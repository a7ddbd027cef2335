/*
 * Handles taps on a group's line view in the expandable list. A group whose down count equals its
 * exam count shows the animated dialog in mode 0 with a BankItemClickListener. Any other group
 * requests its questions at once.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ChapterEntity2;
import com.example.examda.view.dialog.DialogHelper;

class GroupItemClickListener
    implements android.view.View.OnClickListener
{
    final ErrorProneExpandableAdapter parent;

    GroupItemClickListener(ErrorProneExpandableAdapter parent, ChapterEntity2 group)
    {
        this.parent = parent;
        this.group = group;
    }

    public void onClick(View view)
    {
        // The counts are compared as strings, so "8" and "8" open the dialog. Both values must be
        // non-null.
        if(group.getDownCount().equals(group.getExamCount()))
        {
            DialogHelper.showAnimatedVipDialog(parent.activity.hostActivity, new BankItemClickListener(this, group), 0);
            return;
        } else
        {
            int i;
            // A chapter id of "0" selects extract type 4, and any other id selects type 1, the
            // same rule the child listeners use.
            if(group.getChapterId().equals("0"))
            {
                i = 4;
            } else
            {
                i = 1;
            }
            parent.activity.requestQuestions(parent.activity.keyword, group.getChapterId(), i);
            return;
        }
    }

    private final ChapterEntity2 group;
}
