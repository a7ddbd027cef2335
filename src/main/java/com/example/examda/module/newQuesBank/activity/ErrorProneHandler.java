/*
 * Handler whose dispatchMessage, for any message, finds a linear layout in the given container and
 * compares the layout's height, converted by InputValidator.pxToDip, with the dp350 dimension in
 * pixels. When the converted height is larger, that dimension is written into the layout params'
 * height field.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravoza.library.methods.util.InputValidator;
import com.example.examda.R;

class ErrorProneHandler extends Handler
{
    final NQ14_ErrorProneActivity activity;
    /**
     * Searched on each message, so it must contain the target layout or the lookup returns null.
     */
    private final ViewGroup container;

    ErrorProneHandler(NQ14_ErrorProneActivity activity, ViewGroup container)
    {
        super();
        this.activity = activity;
        this.container = container;
    }

    @SuppressLint({ "HandlerLeak" })
    public void dispatchMessage(Message message)
    {
        LinearLayout layout = (LinearLayout)container.findViewById(R.id.error_prone_handler_linearlayout);
        android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams)layout.getLayoutParams();
        if(((double)(new InputValidator()).pxToDip(activity.hostActivity, layout.getHeight())) > (double)activity.getResources().getDimensionPixelOffset(R.dimen.dp350))
        {
            params.height = activity.getResources().getDimensionPixelOffset(R.dimen.dp350);
        }
    }
}
