/*
 * Counts the cached papers across every marked class and reports the total to the home activity's
 * uiHandler as a what=1 message holding an Integer. When a current class is chosen, it first fills
 * the offline cache with that class's papers and the question details.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.application.CrashApplication;
import com.example.examda.entitys.GetMarks;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheSync;

import java.util.List;

class QuestionCountRunnable implements Runnable {
    final NQ01_QuestionHomeActivity activity;

    QuestionCountRunnable(NQ01_QuestionHomeActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        int count;
        // Fills the offline cache first when a class is chosen, so the counts below read filled data.
        if (!this.activity.appSession.isCurrentMarksEmpty(CrashApplication.getInstance())) {
            OfflineCacheSync.getInstance(this.activity.hostActivity).cachePaperEntities(this.activity.hostActivity, this.activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId());
            OfflineCacheSync.getInstance(this.activity.hostActivity).cacheQuestionDetails(this.activity.hostActivity);
        }
        List<GetMarks> markedClasses = this.activity.appSession.getMarkedClasses(CrashApplication.getInstance());
        // A null or empty marked-class list gives a count of 0.
        if (markedClasses == null || markedClasses.size() <= 0) {
            count = 0;
        } else {
            count = 0;
            for (int index = 0; index < markedClasses.size(); index++) {
                String classId = markedClasses.get(index).getClassId();
                // Each class adds its paper list size only when the load returns arg2 of 10006.
                // Any other result, or a null message, adds 0; for example, two classes with 3 and
                // 5 papers give 8.
                Message result = new OfflineCacheStore().loadPaperEntities(this.activity.hostActivity, classId);
                List list = (result == null || result.arg2 != 10006) ? null : (List) result.obj;
                count += list != null ? list.size() : 0;
            }
        }
        // A fresh Message carries the total to the handler.
        Message message = new Message();
        message.what = 1;
        message.obj = Integer.valueOf(count);
        this.activity.uiHandler.sendMessage(message);
    }
}
