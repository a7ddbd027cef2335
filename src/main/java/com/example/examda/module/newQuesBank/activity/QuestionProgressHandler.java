/*
 * Handles message 1 from the exam activity: it selects the next page, or starts a remote load once
 * the last loaded page is reached and more questions remain.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler，用于处理自动翻页和分页加载。
 */
class QuestionProgressHandler extends Handler {
    final NQ09_NewExamActivity activity;

    QuestionProgressHandler(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 自动翻页
                int next = activity.currentPosition + 1;
                int pageCount = 0;
                if (activity.pagerHelper != null) {
                    pageCount = activity.pagerHelper.getPageCount();
                }
                // It advances only while showAnswerCard is set and a next page exists; for
                // example, position 4 with 10 pages selects page 5.
                if (next < pageCount && activity.showAnswerCard) {
                    activity.pagerHelper.selectPage(next);
                } else {
                    // 已到最后一页且未全部加载时，加载后续题目
                    if (activity.currentPosition == pageCount - 1
                            && pageCount < activity.totalCount
                            && !activity.isLoading) {
                        // With 20 loaded pages of 50, at position 19 and no load running,
                        // correctCount becomes 19 before loadRemotePaper is called.
                        activity.correctCount = pageCount - 1;
                        activity.loadRemotePaper();
                    }
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
