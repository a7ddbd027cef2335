/*
 * Runs the queued mock-exam paper download for NQ07_MockExamActivity as a chain of httpRequest
 * modes. Mode 5 exchanges points. Mode 1 fetches the paper and saves its JSON offline. Mode 2
 * fetches the paper's questions and an md5, saves the paper entity and calls
 * requestQuestionDetail. Mode 6 reports whether the download finished. The item in progress is
 * index 0 of the activity's queues (downloadIds, with paperMap keyed by that id, pendingPositions
 * giving the adapter row, paperIds and downloadList), and each stage moves the row's exam flag
 * through 25, 50 and 100, resetting it to 0 on rollback. After onFailure or a successful mode 6,
 * the next queued id restarts at mode 5, either directly or after a points confirmation dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.ExamApi3;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.manager.UserSession;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DownloadPointsDialogs;
import com.example.examda.view.dialog.InsufficientPointsDialogs;
import com.bravoza.library.methods.networking.NetworkCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：试卷下载任务回调处理类
 */
class MockExamTaskCallback extends NetworkCallback {

    /**
     * IntegralClickListener, RetryClickListener2 and ReloadClickListener reach the activity
     * through this field.
     */
    final NQ07_MockExamActivity activity;

    MockExamTaskCallback(NQ07_MockExamActivity activity) {
        this.activity = activity;
    }

    /**
     * Network, server and data errors all end in onFailure, so every error path runs the same
     * rollback.
     */
    @Override
    public void onNetworkError(Message message) {
        onServerError(message);
    }

    @Override
    public void onServerError(Message message) {
        onDataError(message);
    }

    @Override
    public void onDataError(Message message) {
        onFailure(message);
    }

    @Override
    public void onFailure(Message message) {
        // 重置任务状态
        if (activity.downloadIds.size() > 0 && activity.adapter != null) {
            // The head item is rolled back: it is removed from paperMap and its row's flag is
            // reset to 0.
            activity.paperMap.remove(activity.downloadIds.get(0));
            ((PaperEntity) activity.adapter.getItem(activity.pendingPositions.get(0)))
                    .setExamFlag(0);
            activity.adapter.notifyDataSetChanged();
        }

        // 清理待处理队列
        if (activity.downloadIds.size() > 0) {
            // All four queues drop their head so they stay aligned by index.
            // pendingPositions.get(0) must keep naming the row of downloadIds.get(0).
            activity.downloadIds.remove(0);
        }

        if (activity.pendingPositions.size() > 0) {
            activity.pendingPositions.remove(0);
        }

        if (activity.paperIds.size() > 0) {
            activity.paperIds.remove(0);
        }

        if (activity.downloadList.size() > 0) {
            activity.downloadList.remove(0);
        }

        // 更新提交状态
        activity.loadingMore = false;

        // 处理待处理任务
        if (activity.downloadIds.size() > 0) {
            // If more ids are queued, the next one starts at the points exchange (mode 5). This
            // happens immediately when the session skips confirmation; otherwise it waits for the
            // user to confirm in DownloadPointsDialogs through RetryClickListener2.
            if (UserSession.getInstance(activity.hostActivity).isSkipPointsConfirm()) {
                activity.httpRequest.request(5, activity.mockExamTaskCallback);
            } else {
                DownloadPointsDialogs.showDownloadPointsDialog(
                        activity.hostActivity,
                        new RetryClickListener2(this),
                        activity.downloadPoints);
            }
        }

        // 刷新列表
        activity.adapter.notifyDataSetChanged();
        // The toast text is message.obj's toString, so obj must be non-null on failure.
        ToastUtil.showToast(activity.hostActivity,
                message.obj.toString());
    }

    @Override
    public void onSuccess(Message message) {
        // Stages: 1 paper fetched, 2 questions and md5 fetched, 5 points exchanged, 6 completion
        // reported.
        switch (activity.httpRequest.getMode()) {
            case 1:
                if (message.obj instanceof NewPaperDetailEntity) {
                    NewPaperDetailEntity detailEntity = (NewPaperDetailEntity) message.obj;

                    NewPaperDetailEntity paperDetailEntity = new NewPaperDetailEntity();
                    // The detail becomes a JSON string through a fresh NewPaperDetailEntity and is
                    // stored offline under the head download id. An empty string or a
                    // JSONException skips the save, but the chain still continues.
                    String jsonStr = paperDetailEntity.getJsonStr(detailEntity);

                    if (jsonStr != null && jsonStr.length() > 0) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            new OfflineCacheStore().savePaper(
                                    activity.hostActivity,
                                    activity.downloadIds.get(0),
                                    jsonObj);
                        } catch (JSONException e) {
                            // 忽略异常
                        }
                    }

                    // 更新UI
                    if (activity.adapter.getItems().size() > activity.pendingPositions
                            .get(0).intValue()) {
                        ((PaperEntity) activity.adapter.getItem(
                                activity.pendingPositions.get(0)))
                                .setExamFlag(25);
                        // The row flag moves to 25 only if the pending position is still inside
                        // the adapter's item list. The chain then continues with mode 2 either
                        // way.
                        activity.adapter.notifyDataSetChanged();
                    }

                    // 继续下一阶段
                    activity.httpRequest
                            .request(2, activity.mockExamTaskCallback);
                }
                break;

            case 2:
                if (message.obj instanceof String) {
                    String md5 = message.obj.toString();

                    // Mode 2 proceeds only when arg2 equals 10006, the md5 is non-empty and the
                    // head id is still in paperMap. Otherwise nothing further is requested from
                    // here.
                    if (message.arg2 == 10006 && md5 != null && md5.length() > 0) {
                        if (activity.paperMap.containsKey(activity.downloadIds.get(0))) {
                            PaperEntity paperEntity = (PaperEntity) activity.adapter
                                    .getItem(activity.pendingPositions.get(0));

                            if (paperEntity != null) {
                                paperEntity.setExamFlag(50);
                            }
                            activity.adapter.notifyDataSetChanged();

                            // 保存试卷数据
                            PaperEntity saveEntity = activity.paperMap
                                    .get(activity.downloadIds.get(0));
                            // The md5 is set on the paperMap entity, not on the adapter row. That
                            // entity is saved offline under classId before requestQuestionDetail
                            // is called with the same id and md5.
                            saveEntity.setMd5(md5);

                            new OfflineCacheStore().savePaperEntity(
                                    activity.hostActivity,
                                    activity.classId,
                                    saveEntity, true);

                            activity.requestQuestionDetail(
                                    activity.downloadIds.get(0), md5);
                        }
                    }
                }
                break;

            case 5:
                // The exchange succeeds only if arg2 is 10006 and obj is an Integer of at least
                // downloadPoints. For example, with downloadPoints 10, a value of 12 goes on to
                // mode 1 while 8 is rolled back.
                if (message.arg2 == 10006
                        && message.obj instanceof Integer
                        && Integer.parseInt(message.obj.toString()) >= activity.downloadPoints) {
                    activity.httpRequest.request(1, activity.mockExamTaskCallback);
                } else {
                    // This rollback removes only the heads of downloadIds and pendingPositions;
                    // paperIds and downloadList keep theirs, and no further queued item is
                    // started.
                    if (activity.downloadIds.size() > 0 && activity.adapter != null) {
                        activity.paperMap.remove(activity.downloadIds.get(0));
                        ((PaperEntity) activity.adapter.getItem(activity.pendingPositions.get(0)))
                                .setExamFlag(0);

                        activity.downloadIds.remove(0);
                        activity.pendingPositions.remove(0);
                        activity.adapter.notifyDataSetChanged();
                    }
                    activity.loadingMore = false;

                    // The insufficient-points dialog appears only while the activity is in the
                    // foreground and the returned Integer is below downloadPoints. Its button
                    // opens the points task screen through IntegralClickListener.
                    if (activity.isForeground && message.obj instanceof Integer
                            && Integer.parseInt(message.obj.toString()) < activity.downloadPoints) {
                        InsufficientPointsDialogs.showInsufficientPointsDialog(
                                activity.hostActivity,
                                new IntegralClickListener(this));
                    }
                }
                break;

            case 6:
                // The result is compared as text, so only the exact string "true" counts as
                // success.
                String isSuccess = message.obj.toString();

                if (isSuccess.equals("true")) {
                    // 更新任务状态
                    if (activity.downloadIds.size() > 0) {
                        activity.paperMap.remove(activity.downloadIds.get(0));
                        activity.downloadIds.remove(0);
                    }

                    if (activity.adapter != null && activity.pendingPositions.size() > 0) {
                        PaperEntity paperEntity = (PaperEntity) activity.adapter
                                .getItem(activity.pendingPositions.get(0));

                        if (paperEntity != null) {
                            paperEntity.setExamFlag(100);
                            activity.adapter.notifyDataSetChanged();
                            activity.pendingPositions.remove(0);
                        }
                    }

                    // 清理未处理队列
                    if (activity.retryState == 0) {
                        if (activity.paperIds.size() > 0) {
                            activity.paperIds.remove(0);
                        }

                        if (activity.downloadList.size() > 0) {
                            activity.downloadList.remove(0);
                        }
                    }

                    // 更新用户积分
                    if (!activity.appSession.isMemberInfoEmpty(activity.hostActivity)) {
                        activity.appSession.getMemberInfo(activity.hostActivity).setIntegral(
                                activity.appSession.getMemberInfo(activity.hostActivity).getIntegral()
                                        - activity.downloadPoints);
                        activity.appSession.setMemberInfo(activity.hostActivity,
                                activity.appSession.getMemberInfo(activity.hostActivity));
                    }

                    // 重置状态
                    activity.loadingMore = false;

                    // 处理待处理任务
                    if (activity.downloadIds.size() > 0) {
                        if (UserSession.getInstance(activity.hostActivity).isSkipPointsConfirm()) {
                            activity.httpRequest.request(5, activity.mockExamTaskCallback);
                        } else {
                            DownloadPointsDialogs.showDownloadPointsDialog(
                                    activity.hostActivity,
                                    new ReloadClickListener(this),
                                    activity.downloadPoints);
                        }
                    }

                } else {
                    // 恢复未处理队列
                    if (activity.downloadIds.size() > 0 &&
                            activity.adapter != null &&
                            activity.pendingPositions.size() > 0) {

                        // A result other than "true" rolls the head item back like a failed
                        // exchange and starts no further item.
                        activity.paperMap.remove(activity.downloadIds.get(0));
                        ((PaperEntity) activity.adapter.getItem(activity.pendingPositions.get(0)))
                                .setExamFlag(0);

                        activity.downloadIds.remove(0);
                        activity.pendingPositions.remove(0);
                        activity.adapter.notifyDataSetChanged();
                    }
                    activity.loadingMore = false;
                }
                break;
        }
    }

    @Override
    public Message doRequest() { // 构建请求
        // Returns null when the queue is empty in modes 1, 2 and 6, and for any other mode. Mode 5
        // builds its request without checking the queue.
        Message request = null;

        switch (activity.httpRequest.getMode()) {
            case 1:
                if (activity.downloadIds.size() != 0) {
                    request = new ExamApi3().fetchPaper(
                            activity.hostActivity,
                            activity.downloadIds.get(0));
                }
                break;

            case 2:
                if (activity.downloadIds.size() != 0) {
                    PaperEntity paperEntity = null;

                    if (activity.paperMap.containsKey(activity.downloadIds.get(0))) {
                        paperEntity = activity.paperMap.get(activity.downloadIds.get(0));
                    }

                    // Questions are fetched for the paper's own classify id when the paper is in
                    // paperMap, otherwise for the activity's classId.
                    String questionBankId = (paperEntity != null) ?
                            paperEntity.getClassifyId() : activity.classId;

                    request = new ExamApi3().fetchExtractedQuestions(
                            activity.hostActivity, questionBankId,
                            ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE,
                            activity.downloadIds.get(0),
                            0, 1, 0, false, false, 0, "0");
                }
                break;

            case 5:
                // loadingMore is set as the exchange is built. It is cleared by every rollback
                // path and by mode 6.
                activity.loadingMore = true;
                QuestionBankApi api = new QuestionBankApi();
                request = api.exchangeIntegral(activity.hostActivity, activity.downloadPoints);
                break;

            case 6:
                // The head id is sent as a string through toString.
                if (activity.downloadIds != null && activity.downloadIds.size() > 0) {
                    request = new QuestionBankApi().getPaperInfo(
                            activity.hostActivity,
                            activity.downloadIds.get(0).toString());
                }
                break;
        }
        return request;
    }
}
