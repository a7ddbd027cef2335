/*
 * Main-thread Handler for the exam pager. A message with what 1 carries a string in obj holding
 * two ids joined by an underscore. It may move to the next page, or it may fetch more exams when
 * the last loaded page is shown. Other codes only reach the base Handler.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class AnswerClickListener4 extends Handler {

    final NQ04_NewExActivity activity;

    AnswerClickListener4(NQ04_NewExActivity activity) {

        this.activity = activity;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                String result = msg.obj.toString();
                // The text before the first underscore becomes qId and the text after it becomes
                // eId; for "12_34" qId is "12" and eId is "34".
                String qId = result != null ? result.substring(0, result
                        .indexOf("_")) : "";
                String eId = result != null ? result
                        .substring(result.indexOf("_") + 1) : "";
                int pos = activity.currentPosition + 1;
                int pageCount = activity.pagerHelper != null ? activity.pagerHelper.getPageCount() : 0;
                // With currentPosition 4 and 5 pages, pos is 5 and hasNext is false, so control
                // falls to the load-more branch.
                boolean hasNext = pos < pageCount;

                if (hasNext && activity.showAnswerCard) {
                    // When requireSameExam is set, the page only advances if both ids match.
                    if (!activity.requireSameExam
                            || (activity.requireSameExam && eId.equals(qId))) {
                        activity.pagerHelper.selectPage(pos);
                    }
                } else if (activity.currentPosition == pageCount - 1) {
                    if (pageCount < activity.totalCount && !activity.isLoading) {
                        // Loading more pages starts only when fewer pages are loaded than
                        // totalCount and no load is running; correctCount is set to the index of
                        // the last page first. A non-empty md5 picks the md5 request; otherwise
                        // the network request is used.
                        activity.correctCount = pageCount - 1;
                        if (activity.md5 != null && activity.md5.length() > 0) {
                            activity.loadExamByMd5();
                        } else {
                            activity.loadExamFromNet();
                        }
                    }
                }
            }
            break;
        }
        super.handleMessage(msg);
    }
}
