/*
 * Renders one fixed HTML string into one TextView when a message with what equal to 1 arrives;
 * other messages are ignored. Image loading is delegated to HtmlImageGetter and custom tags to
 * HtmlTagHandler.
 */
package com.example.examda.module.eBook.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.example.examda.module.eBook.view.HtmlImageGetter;
import com.example.examda.module.newQuesBank.utils.HtmlTagHandler;

/**
 * 设置带有Html的文本分发器
 */
class HtmlTextHandler extends Handler {
    final EB07_EBookDirMarkActivity activity; //宿主
    private final TextView view;
    private final String text;

    /**
     * 创建设置带有Html的文本分发器新实例
     * @param activity [Activity]指定宿主
     * @param text [String]指定正文
     * @param view [TextView]指定控件
     */
    HtmlTextHandler(EB07_EBookDirMarkActivity activity, String text, TextView view){
        this.activity = activity;
        this.text = text;
        this.view = view;
    }

    /**
     * 将Html正文设置到控件中
     * @param message [Message]指定消息
     */
    @Override
    public void handleMessage(Message message) {
        // The conversion and setText run on the looper this handler is bound to, which for the
        // default constructor is the creating thread's looper.
        if (message.what == 1) {
            Spanned spanned = Html.fromHtml(text, new HtmlImageGetter(activity.hostActivity, view, "/.233/233/eBook"), new HtmlTagHandler(activity.hostActivity));
            view.setText(spanned);
        }
    }
}
