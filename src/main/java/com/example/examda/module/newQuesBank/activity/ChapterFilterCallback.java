/*
 * Runs the chapter filter screen's load as a NetworkCallback: onStart shows the loading view,
 * doRequest picks the chapter id and fetches it, and onSuccess or a failure handler draws the
 * result. All branching uses the network manager's task type, and only type 1 is handled fully. On
 * success the entity becomes a row of chapter buttons, a row of count buttons and a statistics
 * line, all set on the activity. The callback reads and writes the activity's fields directly,
 * including the session's remembered chapter.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.newDto.ChapterFilterEntity;
import com.example.examda.module.newQuesBank.newDto.ChapterFilterEntity.Statistics;
import com.example.examda.module.newQuesBank.newDto.ChapterFilterEntity.TypesName;
import com.example.examda.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Load callback for the chapter filter screen; each failure handler passes on to the next one when
 * the manager state is not 1.
 */
class ChapterFilterCallback extends com.bravoza.library.methods.networking.NetworkCallback {

    /**
     * The screen whose fields this callback reads and writes: networkManager, appSession,
     * selectedName and the retry callback.
     */
    final NQ03_ChapterFilterActivity activity;

    ChapterFilterCallback(NQ03_ChapterFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Runs before doRequest, so the loading view shows while the fetch runs.
        activity.showLoading();
    }

    @Override
    public void onNetworkError(Message message) {
        // For state 1, each failure type shows its own retry screen; any other state falls through
        // onNetworkError to onServerError to onDataError to onFailure.
        if (activity.networkManager.getTaskType() == 1) {
            // Network and server errors show the same picture and text.
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.loading_error), activity.getString(R.string.network_123), activity.networkCallback,true);
        } else {
            this.onServerError(message);
        }
    }

    @Override
    public void onServerError(Message message) {
        if (activity.networkManager.getTaskType() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.loading_error), activity.getString(R.string.network_123), activity.networkCallback,true);
        } else {
            this.onDataError(message);
        }
    }

    @Override
    public void onDataError(Message message) {
        if (activity.networkManager.getTaskType() == 1) {
            // A parse failure gets its own picture and text, so it looks different from a
            // connection problem.
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.loading_bad), activity.getString(R.string.network_parseerror), activity.networkCallback,true);
        } else {
            onFailure(message);
        }
    }

    @Override
    public void onFailure(Message message) {
        // The final fallback shows a server message string in a dialog whose button closes the
        // screen.
        if (activity.networkManager.getTaskType() == 1) {
            // A failure in task 1 is shown as the no-information screen with a retry.
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.bravoza_nodata), activity.getString(R.string.text_no_information), activity.networkCallback,true);
        } else if (message != null && message.obj instanceof String) {
            // With a null message or a non-String obj nothing is shown.
            DialogHelper.showOneButtonRes(activity.hostActivity, R.string.prompt_title,
                    (String) message.obj, R.string.text_confirm,
                    new TouchListener2(this));
        }
    }

    @Override
    public void onSuccess(Message message) {
        switch (activity.networkManager.getTaskType()) {
            case 1: {
                // Only result code 10006 is handled as success; any other code falls to the
                // empty-content screen below.
                if (message.arg2 == 10006) {
                    // The remembered chapter is cleared once a load succeeds.
                    if (!activity.appSession.lastChapterId.equals("")) {
                        activity.appSession.lastChapterId = "";
                    }
                    ChapterFilterEntity entity = (ChapterFilterEntity) message.obj;
                    // A result code of 10006 with no entity shows the same empty screen as any
                    // other code, with false as the last argument instead of the true that error
                    // screens pass.
                    if (entity == null) {
                        activity.showErrorWithRetry(Integer.valueOf(R.drawable.layer_cloud),
                                activity.getString(R.string.text_load_nothing), activity.networkCallback,false);
                        break;
                    } else {
                        activity.showContent();
                    }

                    // Three buttons per row: screen width minus 15dp padding on each side, split
                    // into thirds. For example, (1080 - 2*45) / 3 = 330 px.
                    int width = (activity.getWindowManager().getDefaultDisplay().getWidth() - (int) activity.getResources().getDimension(R.dimen.dp_15) * 2) / 3;
                    // The chapter and count buttons share these params: a third of the usable
                    // width by 25dp high.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, (int) activity.getResources().getDimension(R.dimen.dp_25));
                    if (entity != null) {
                        List<TypesName> chapters = entity.getqTypesName();
                        List<Integer> counts = entity.getqNum();
                        List<String> chapterData = new ArrayList<String>();
                        // The first entry is always the whole exercise option, so the chapter
                        // buttons start at index 1 compared with chapters.
                        chapterData.add(activity.getString(R.string.until_exercise));
                        if (chapters != null && chapters.size() > 0) {
                            for (TypesName chapter : chapters) {
                                chapterData.add(chapter.getTypeName());
                            }
                        }
                        if (chapterData != null) {
                            activity.populateChapterButtons(chapterData, params, chapters);
                        }
                        if (counts != null) {
                            // The counts are laid out with the same button size as the chapter
                            // labels.
                            activity.populateCountButtons(counts, params);
                        }
                    }
                    // getStatistics may be null; the statistics line is then left as it is.
                    Statistics statistics = entity.getStatistics();
                    if (statistics != null) {
                        // The two placeholders of nq_text_statistic get the exam count and the
                        // down exam count, in that order.
                        String content = String.format(activity.getString(R.string.nq_text_statistic),statistics.getExamCount(),statistics.getDownExamCount());
                        TextView chapterSizeTv = (TextView) activity.findViewById(R.id.nq01_tv_chaptersize);
                        chapterSizeTv.setText(content);
                    }
                    break;
                }
                activity.showErrorWithRetry(Integer.valueOf(R.drawable.layer_cloud),
                        activity.getString(R.string.text_load_nothing), activity.networkCallback,false);
            }
            // Other task types show nothing on success.
            break;
        }

    }

    @Override
    public Message doRequest() {
        Intent i = activity.getIntent();

        // If the intent has no chapterId, the chapter last saved in the session is used instead.
        activity.selectedName = i.getStringExtra("chapterId");
        // An empty lastChapterId counts as no saved chapter, so selectedName can stay null or
        // empty and is passed on as it is.
        if (activity.selectedName == null || activity.selectedName.length() == 0) {
            if (!activity.appSession.lastChapterId.equals("")) {
                activity.selectedName = activity.appSession.lastChapterId;
            }
        }
        // Stays null for every task type but 1.
        Message msg = null;
        switch (activity.networkManager.getTaskType()) {
            case 1: {
                // selectedName is set just above, so the fetch always uses the id picked in this
                // call.
                msg=new ExamApi3().fetchChapter(activity.hostActivity,activity.selectedName);
            }
            break;
        }
        return msg;
    }
}
