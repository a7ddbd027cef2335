/*
 * Handler that renders one HTML string into a TextView when it receives message 1. It uses an
 * image getter bound to that TextView and a tag handler.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.example.examda.module.newQuesBank.utils.HtmlImageGetter;
import com.example.examda.module.newQuesBank.utils.HtmlTagHandler;

/**
 * HTML 文本渲染
 */
class HtmlTextHandler extends Handler {

    final NQ04_NewExActivity activity;
    private final String html;
    private final TextView textView;

    HtmlTextHandler(NQ04_NewExActivity host, String html, TextView textView) {
        this.activity = host;
        this.html = html;
        this.textView = textView;
    }

    @Override
    public void handleMessage(Message msg) {
        HtmlTagHandler htmlTagHandler = new HtmlTagHandler(activity.hostActivity);
        // When hasLargeText is set, the default tag handler is replaced by one built with the
        // large-text flag.
        if (activity.hasLargeText) {
            htmlTagHandler = new HtmlTagHandler(activity.hostActivity, activity.hasLargeText);
        }
        // Any other message code is ignored, so no text is set.
        if (msg.what == 1) {
            Spanned txtHtml = Html.fromHtml(html,
                    new HtmlImageGetter(activity.hostActivity, textView, "/.233/233/TIKU"),
                    htmlTagHandler);
            textView.setText(txtHtml);
        }
    }
}
