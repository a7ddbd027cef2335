/*
 * Starts a whole-set question request for the current keyword. It first compares the two text
 * views that ErrorProneCallback fills with a ChapterGroup's name and code. When they are equal,
 * for example both "12", it shows the animated dialog in mode 1, and the request is made only
 * through that dialog's confirm listener. Otherwise it requests questions with object id "0" and
 * extract type 3 at once.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class ErrorProneSubmitListener
    implements android.view.View.OnClickListener
{

    ErrorProneSubmitListener(NQ14_ErrorProneActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        TextView nameView = (TextView)activity.findViewById(R.id.error_prone_callback_textview1);
        String name = nameView.getText().toString();
        TextView codeView = (TextView)activity.findViewById(R.id.error_prone_callback_textview2);
        if(name.equals(codeView.getText().toString()))
        {
            DialogHelper.showAnimatedVipDialog(activity.hostActivity, new ErrorProneSubmitConfirmListener(this), 1);
            return;
        } else
        {
            activity.requestQuestions(activity.keyword, "0", 3);
            return;
        }
    }

    final NQ14_ErrorProneActivity activity;
}
