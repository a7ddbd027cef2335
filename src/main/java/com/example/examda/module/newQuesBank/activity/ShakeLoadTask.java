/*
 * Handles the network side of each shake on NQ28_ShakeQuesActivity. It fetches today's record list
 * for the session's exam class only when the activity's record cache is empty; otherwise it
 * returns an empty success so the next cached record is shown. On success it plays the end sound,
 * stops vibration, resumes shake detection and binds the first cached record to the content panel.
 * On failure it stops vibration and resumes detection the same way, then shows the error text in a
 * dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.newQuesBank.entitys.DailyRecordEntity;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class ShakeLoadTask extends NetworkCallback {
    final NQ28_ShakeQuesActivity activity;

    ShakeLoadTask(NQ28_ShakeQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The indicator shown during the animation gives way to the loading panel until onFinish
        // hides it.
        activity.findViewById(R.id.indicator_panel).setVisibility(View.GONE);
        activity.findViewById(R.id.loading_panel).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        activity.findViewById(R.id.loading_panel).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Message msg) {
        // Stopping the vibration and resuming shake detection undoes what onShake started.
        activity.vibrator.cancel();
        if (activity.shakeDetector != null)
            activity.shakeDetector.resume();

        DialogHelper.showOneButtonRes(activity.hostActivity, R.string.common_dialog_title, (String) msg.obj,
                R.string.common_dialog_button, null);
    }

    @Override
    public void onSuccess(Message msg) {
        if (msg.what == NetworkCallback.SUCCESS) {
            RelativeLayout contentPanel = (RelativeLayout) activity.findViewById(R.id.content_panel);
            contentPanel.setVisibility(View.VISIBLE);

            // The end sound is at index 1 of soundIds, which SoundLoadThread fills, so it plays
            // only when at least two ids are present.
            if (null != activity.soundPool && null != activity.soundIds && activity.soundIds.size() > 1)
                activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);

            activity.vibrator.cancel();

            if (activity.shakeDetector != null)
                activity.shakeDetector.resume();

            List<DailyRecordEntity> records = (List<DailyRecordEntity>) msg.obj;
            // New records go only into an empty cache, so a cached-path success (obj null) leaves
            // the list unchanged. More than one record sets hasMore, which shows the more panel.
            if (records != null && records.size() > 0 && activity.dailyRecords.size() == 0) {
                activity.dailyRecords.addAll(records);
                if (records != null && records.size() > 1)
                    activity.hasMore = true;
            }

            activity.findViewById(R.id.category_more_panel).setVisibility(activity.hasMore ? View.VISIBLE : View.GONE);

            // With an empty cache, the panel gets a blank title, a blank subtitle and an empty
            // dailyId.
            DailyRecordEntity record = null;
            if (null != activity.dailyRecords && activity.dailyRecords.size() > 0)
                record = activity.dailyRecords.get(0);

            String recordTitle = "";
            String subContent = "";
            if (null != record) {
                recordTitle = record.getClassCname();
                // This uses the same format as DailyExamAdapter rows. For example, a count of 12
                // and an average of 0.5 give 12 and "50%".
                subContent = String.format(activity.getString(R.string.daily_exam_adapter_format), record.getCount(),
                        (int) (record.getAvgCorrect() * 100.0) + "%");
            }

            TextView categoryTitle = (TextView) activity.findViewById(R.id.category_title);
            categoryTitle.setText(recordTitle);

            TextView subTitle = (TextView) activity.findViewById(R.id.category_subtitle);
            subTitle.setText(subContent);

            String dailyId = record != null ? record.getId() : "";

            contentPanel.setOnClickListener(new DailyItemClickListener(this, dailyId));
        }
    }

    @Override
    public Message doRequest() {
        Message message = new Message();
        if (activity.dailyRecords.size() == 0) {
            String classId = activity.appSession.getExamClass(CrashApplication.getInstance()).getClassId();
            // Today's date, formatted as yyyy-MM-dd in the device's default time zone, selects the
            // list.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            message = (new QuestionBankApi()).getClassDateList(activity.hostActivity, classId, today);
        } else {
            // A bare SUCCESS with a null obj skips the request; onSuccess then keeps the cache and
            // shows its head.
            message.what = NetworkCallback.SUCCESS;
            message.obj = null;
        }

        return message;
    }
}
