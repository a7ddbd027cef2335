package com.example.examda.module.newQuesBank.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.TextView;

import com.example.examda.view.dialog.DialogHelper;

/**
 * Starts the error-prone test for the current keyword, with "0" as the object id and extract type
 * 3.
 */
class ErrorProneSubmitListener
    implements android.view.View.OnClickListener
{

    ErrorProneSubmitListener(NQ14_ErrorProneActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        TextView textview = (TextView)activity.findViewById(R.id.error_prone_callback_textview1);
        String s = textview.getText().toString();
        TextView textview1 = (TextView)activity.findViewById(R.id.error_prone_callback_textview2);
        // Equal texts in the two header views lead to a confirmation dialog first. Otherwise the
        // test starts at once.
        if(s.equals(textview1.getText().toString()))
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
