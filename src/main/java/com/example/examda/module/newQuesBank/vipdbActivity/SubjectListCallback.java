/*
 * Loads the VIP subject list page by page into the activity's adapter. The request type from
 * activity.networkManager sets the flow: 1 shows a loading view and full-screen retry errors,
 * while 2 (refresh) and 3 (load more) report errors as toasts. The activity's pageMode tracks the
 * last page loaded; doRequest moves it forward before each call and onFailure steps it back for a
 * failed type 3. A tabId of 3 fetches error questions as one plain List instead of a PageResult.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class SubjectListCallback extends NetworkCallback {
    final VA04_VipSubjectListActivity activity;

    SubjectListCallback(VA04_VipSubjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.networkManager.getRequestType() == 1)
            activity.showLoading();
    }

    @Override
    public void onFinish() {
        activity.listView.onLoad();
    }

    @Override
    public void onNetworkError(Message m) {
        // For types other than 1, each error level hands down to the next, network to server to
        // data to onFailure, which shows the toast.
        if (activity.networkManager.getRequestType() == 1)
            activity.showErrorWithRetry(R.drawable.tip_sign, activity.getString(R.string.HOMEACTIVITY_NETWORKEXCEPTION), activity.requestCallback, true);
        else
            onServerError(m);
    }

    @Override
    public void onServerError(Message m) {
        if (activity.networkManager.getRequestType() == 1)
            activity.showErrorWithRetry(R.drawable.tip_sign, activity.getString(R.string.HOMEACTIVITY_NETWORKEXCEPTION), activity.requestCallback, true);
        else
            onDataError(m);
    }

    @Override
    public void onDataError(Message m) {
        if (activity.networkManager.getRequestType() == 1)
            activity.showErrorWithRetry(R.drawable.bad_network_sign, activity.getString(R.string.API_TIMEOUTEXCEPTION), activity.requestCallback, true);
        else
            onFailure(m);
    }

    @Override
    public void onFailure(Message m) {
        if (activity.appSession.isLoginExpired(activity.hostActivity)) {
            ToastUtil.showToastById(activity.hostActivity, R.string.VR_LOGONERROR);
            activity.finish();
        }

        // A failed load-more undoes the step from doRequest: pageMode 2 went to 3 to fetch page 3,
        // and returns to 2 so the next load-more asks for page 3 again.
        switch (activity.networkManager.getRequestType()) {
            case 3:
                activity.pageMode--;
                break;
        }

        if (activity.networkManager.getRequestType() == 1)
            activity.showErrorWithRetry(R.drawable.blank, activity.getString(R.string.RL_SERVICEEXCEPTION), activity.requestCallback, true);
        else
            ToastUtil.showToast(activity.hostActivity, (String) m.obj);
    }

    @Override
    public void onSuccess(Message m) {
        // Only one of data and listInfo is set, chosen by tabId, and each branch below reads only
        // the matching one.
        PageResult data = null;
        if (activity.tabId != 3)
            data = (PageResult) m.obj;
        List listInfo = null;
        if (activity.tabId == 3)
            listInfo = (List) m.obj;

        if ((activity.tabId != 3 && (data == null || data.getList() == null || data.getList().size() <= 0)) ||
                (activity.tabId == 3 && (listInfo == null || listInfo.size() == 0)))
            activity.showError(R.drawable.content_empty, activity.getString(R.string.RL_EMPTY));
        else {
            switch (activity.networkManager.getRequestType()) {
                // Falls through: a refresh resets pageMode to 1 and then replaces the adapter data
                // as the first load does.
                case 2:
                    activity.pageMode = 1;

                case 1:
                    activity.showContent();
                    if (activity.expandAdapter instanceof KnowledgeStatAdapter)
                        ((KnowledgeStatAdapter) activity.expandAdapter).setData(data.getList());
                    else
                        ((ChapterAdapter) activity.expandAdapter).setData(listInfo);
                    break;
                case 3:
                    if (activity.expandAdapter instanceof KnowledgeStatAdapter)
                        ((KnowledgeStatAdapter) activity.expandAdapter).appendData(data.getList());
                    else
                        ((ChapterAdapter) activity.expandAdapter).appendData(listInfo);
                    break;
            }
            // Load-more stays on while pages remain: a total of 25 gives 3 pages, so it turns off
            // once pageMode reaches 3.
            if (activity.tabId != 3)
                activity.listView.setPullLoadEnable(activity.pageMode < pageCount(data.getTotal()));
            else
                activity.listView.setPullLoadEnable(false);
        }
    }

    private int pageCount(int count) {
        // Rounds up by 10, the page size doRequest sends: 20 gives 2 pages, 21 gives 3.
        return count % 10 == 0 ? count / 10 : count / 10 + 1;
    }

    @Override
    public Message doRequest() {
        int pageNo = 0;
        switch (activity.networkManager.getRequestType()) {
            // Type 1 sets pageMode to 1 and falls through to fetch page 1; type 2 also fetches
            // page 1 but leaves pageMode until onSuccess.
            case 1:
                activity.pageMode = 1;
            case 2:
                pageNo = 1;
                break;
            case 3:
                pageNo = activity.pageMode + 1;
                activity.pageMode++;
                break;
        }
        // The error-question request takes no page number, so pageNo goes unused for tab 3.
        if (activity.tabId == 3)
            return new QuestionBankApi().getVipErrorQuestions(activity.hostActivity, activity.classId,
                    1, 0);
        return new QuestionBankApi().getVipQuestionList(activity.hostActivity,
                String.valueOf(activity.classId), activity.vipType, pageNo, 10);
    }
}
