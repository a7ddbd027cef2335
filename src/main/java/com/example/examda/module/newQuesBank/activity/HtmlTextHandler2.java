/*
 * Renders the stored HTML into the given TextView when it receives a message whose what is 1, and
 * ignores any other value. An image getter loads pictures into that same view. The tag handler is
 * built with the screen's isNightMode flag only when that flag is set.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.example.examda.module.eBook.view.HtmlImageGetter;
import com.example.examda.module.newQuesBank.utils.HtmlTagHandler;

class HtmlTextHandler2 extends Handler {

    final NQ09_NewExamActivity activity;
    private final String html;
    private final TextView textView;

    HtmlTextHandler2(NQ09_NewExamActivity activity, String html, TextView textView) {
        this.activity = activity;
        this.html = html;
        this.textView = textView;
    }

    @Override
    public void handleMessage(Message msg) {
        HtmlTagHandler tagHandler = new HtmlTagHandler(activity.hostActivity);
        if (activity.isNightMode) {
            tagHandler = new HtmlTagHandler(activity.hostActivity, activity.isNightMode);
        }
        if (msg.what == 1) {
            Spanned spanned = Html.fromHtml(html,
                    new HtmlImageGetter(activity.hostActivity, textView, "/.233/233/TIKU"),
                    tagHandler);
            textView.setText(spanned);
        }
    }
}
